/*
 * Completes a new user's profile on PerfectInformationActivity. Gallery, a ContentProvider
 * registered under MediaStore.AUTHORITY, serves as the device's media store, so the picture picker
 * finds and opens one PNG. The test fills nickname, gender, a birthday from DateWheelDialog, a
 * country from NationCodeDialog and an invite code. It then picks the photo, waits for the upload,
 * and checks the fields saved on the backend and the size of the uploaded avatar. Gallery.photo
 * must be set before the provider is queried.
 */
package com.welleno.live.model.login.ui

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.R as PickerR
import com.welleno.live.model.ui.MainActivity
import com.welleno.live.support.Backend
import com.welleno.live.support.galleryReady
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import dialog.DateWheelDialog
import dialog.NationCodeDialog
import live.api.WebUrls
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The profile completion screen after sign-up, with an avatar picked from the gallery. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest {

    /** The device's media store holding one photo ([photo]), as the picture picker queries and opens it. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * The URI, selection, arguments and sort are ignored; every query returns the same single
         * row.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val row = mapOf(
                MediaStore.MediaColumns._ID to 1L, MediaStore.MediaColumns.DATA to photo.absolutePath,
                MediaStore.MediaColumns.MIME_TYPE to "image/png", MediaStore.MediaColumns.WIDTH to 640,
                MediaStore.MediaColumns.HEIGHT to 480, MediaStore.MediaColumns.SIZE to photo.length(),
                MediaStore.MediaColumns.DISPLAY_NAME to photo.name, MediaStore.MediaColumns.BUCKET_ID to 7L,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME to "Camera", MediaStore.MediaColumns.DATE_ADDED to 1L,
            )
            // Only the requested columns are returned. A requested column missing from the row map
            // gets 0, so no cell is null.
            val columns = projection ?: row.keys.toTypedArray()
            return MatrixCursor(columns).apply { addRow(columns.map { row[it] ?: 0 }) }
        }
        /**
         * Every URI opens the same file, read-only.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/png"
        /**
         * Writes are ignored: insert returns null, and delete and update report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * lateinit: reading it before the test assigns it throws, so the assignment must come
             * before the provider is registered and queried.
             */
            lateinit var photo: File
        }
    }

    @Test
    fun profileWithPickedAvatarIsSavedAndOpensMain() {
        val user = LoginSteps.newUser()
        val app = RuntimeEnvironment.getApplication()
        // 640x480, the same size the provider reports in WIDTH and HEIGHT.
        Gallery.photo = File(app.filesDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        idle(1000) // the picker ignores calls within its first 600 ms of uptime

        val screen = Robolectric.buildActivity(PerfectInformationActivity::class.java).setup().get()
        val b = screen.binding
        assertFalse(b.btnEnter.isEnabled) // nothing filled in yet
        b.etNickName.setText("Nina")
        LoginSteps.click(b.llGirl)
        // Kept so the avatar change can be detected later by reference inequality.
        val defaultAvatar = b.ivHead.drawable
        LoginSteps.click(b.clBirthday)
        // single() asserts that exactly one date dialog is showing. Confirming it keeps the
        // wheel's default date.
        val wheel = screen.supportFragmentManager.fragments.filterIsInstance<DateWheelDialog>().single()
        LoginSteps.click(wheel.bind.btnSure)
        val birthday = b.labelOne.text.toString()
        // The label is year-month-day with a month and day of one or two digits, e.g. 2000-1-5.
        assertTrue(birthday, birthday.matches(Regex("\\d{4}-\\d{1,2}-\\d{1,2}")))
        LoginSteps.pick(screen, b.clCountry, NationCodeDialog::class.java, "Philippines")
        assertEquals("Philippines", b.labelThree.text.toString())
        b.etCode.setText("1000001")

        galleryReady()
        LoginSteps.click(b.flHead)
        val picker = LoginSteps.follow(screen, PictureSelectorSupporterActivity::class.java)
        var photo: View? = null
        idleUntil("the gallery") {
            val grid = findGrid(picker.window.decorView)
            // Takes the first grid item that has a check button. photo holds that button, which is
            // tapped below.
            photo = grid?.let { g -> (0 until g.childCount).map(g::getChildAt).firstNotNullOfOrNull { it.findViewById<View>(PickerR.id.btnCheck) } }
            photo != null
        }
        LoginSteps.click(photo!!)
        idle(1000) // the picker drops a tap within 600 ms of the last one
        // Confirms the selection, which starts the processing described below.
        LoginSteps.click(picker.findViewById<View>(PickerR.id.ps_complete_select)!!)
        // the picked photo is cropped, compressed and uploaded, then shown in place of the default
        idleUntil("the avatar upload", 20_000) { picker.isFinishing && b.ivHead.drawable !== defaultAvatar }

        // With every field filled, the enter button must now be enabled.
        assertTrue(b.btnEnter.isEnabled)
        LoginSteps.click(b.btnEnter)
        assertEquals(MainActivity::class.java.name, LoginSteps.next(screen).component?.className)
        val saved = synchronized(Backend.servers.state) { Backend.servers.state.byToken(user.token)!! }
        // Gender 2 follows the llGirl tap, and the country pick is stored as its code, PH.
        assertEquals(listOf("Nina", 2, "PH", "1000001"), listOf(saved.nick, saved.gender, saved.nationCode, saved.inviteCode))
        assertTrue(saved.birth > 0)
        // The avatar must live under the asset host and be a .jpg, even though the source photo is
        // a PNG.
        assertTrue(saved.avatar, saved.avatar.startsWith(WebUrls.ossAssets) && saved.avatar.endsWith(".jpg"))
        // the centred square of the 640x480 photo
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        OkHttpClient().newCall(Request.Builder().url(saved.avatar).build()).execute().use {
            assertEquals(200, it.code)
            BitmapFactory.decodeStream(it.body!!.byteStream(), null, size)
        }
        assertEquals(480 to 480, size.outWidth to size.outHeight)
    }

    /**
     * Searches depth-first and returns the first RecyclerView found, or null.
     */
    private fun findGrid(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findGrid(v.getChildAt(it)) }
        else -> null
    }
}
