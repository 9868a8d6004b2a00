/*
 * Exercises the photo wall in Robolectric against the replacement servers. Each test gives a new
 * user an empty wall (0/9) and adds a photo through the permission dialog and the gallery, whose
 * pick is handed straight to the app's result listener. The first test follows an upload to the
 * URL stored on the servers, the profile banner and its full-size preview, then deletes the photo.
 * The second breaks uploads by altering the app's server setting and expects the fail toast and an
 * unchanged wall.
 */
package com.welleno.live.model.user.ui.photos

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ConfirmDialog
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.welleno.live.R
import com.welleno.live.model.common.ui.activity.PhotoPreviewActivity
import com.welleno.live.model.user.ui.UserActivity
import com.welleno.live.model.user.ui.click
import com.welleno.live.model.user.ui.dialog
import com.welleno.live.model.user.ui.photoFile
import com.welleno.live.model.user.ui.rows
import com.welleno.live.support.Backend
import com.welleno.live.support.galleryReady
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.newUser
import com.welleno.live.support.pickPicture
import com.welleno.live.support.serverUser
import com.welleno.live.support.signIn
import live.api.WebUrls
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import servers.Servers
import servers.User
import java.net.URL

/** The photo wall (SetPhotoActivity, opened from the edit screen). */
@RunWith(RobolectricTestRunner::class)
class SetPhotoActivityTest {
    /**
     * Reads server state under the same lock that the servers' threads use.
     */
    private fun <T> server(read: () -> T): T = synchronized(Backend.servers.state) { read() }

    private fun openWall(): Pair<User, SetPhotoActivity> {
        val phone = newUser()
        signIn(phone)
        val wall = Robolectric.buildActivity(SetPhotoActivity::class.java).setup().get()
        idleUntil("the photo count") { wall.binding.photoCount.text == "0/9" }
        return serverUser(phone) to wall
    }

    /** The user taps "add", agrees to the permission note and picks [file] in the gallery. */
    private fun addPhoto(wall: SetPhotoActivity, file: java.io.File) {
        galleryReady()
        wall.binding.addPhoto.performClick()
        wall.dialog<ConfirmDialog>().click(R.id.deter)
        // Waits until the gallery activity has been started; pickPicture then answers in its place
        // without building that screen.
        idleUntil("the gallery") { shadowOf(wall).nextStartedActivity?.component?.className == PictureSelectorSupporterActivity::class.java.name }
        pickPicture(file)
    }

    @Test
    fun uploadsAPhotoThatTheProfileShowsAndDeletesIt() {
        val (me, wall) = openWall()
        val file = photoFile()
        addPhoto(wall, file)
        idleUntil("the photo on the wall", 30_000) { wall.binding.photoCount.text == "1/9" && wall.binding.recyclerView.adapter!!.itemCount == 1 }
        val url = server { me.photos.single().photoUrl }
        assertTrue(url.startsWith(WebUrls.ossAssets))
        // Downloads the stored file from that URL and requires exactly the bytes that were picked.
        assertArrayEquals(file.readBytes(), URL(url).readBytes())

        // the profile shows it, and a tap previews it
        val profile = Robolectric.buildActivity(UserActivity::class.java,
            Intent(wall, UserActivity::class.java).putExtra("queryUid", me.uid.toString())).setup().get()
        var photo: ImageView? = null
        idleUntil("the photo in the profile banner") {
            // Child 0 of the banner's ViewPager2 is its internal RecyclerView; its first row, once
            // bound, is the photo's ImageView.
            photo = (profile.binding.banner.viewPager2.getChildAt(0) as RecyclerView).rows().firstOrNull() as? ImageView
            photo != null
        }
        photo!!.performClick()
        val preview = shadowOf(profile).nextStartedActivity
        assertEquals(url, preview.getStringExtra("url"))
        val shown = Robolectric.buildActivity(PhotoPreviewActivity::class.java, preview).setup().get()
        idleUntil("the preview", 30_000) { shown.binding.imageView.drawable is BitmapDrawable }

        // The right-hand image of the only row deletes the photo; the wait covers both the
        // server's list and the count on the wall.
        wall.binding.recyclerView.rows().single().findViewById<ImageView>(R.id.dual_image_right_id).performClick()
        idleUntil("the photo to go") { server { me.photos.isEmpty() } && wall.binding.photoCount.text == "0/9" }
        assertEquals(0, wall.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun failedUploadShowsItsMessage() {
        val (me, wall) = openWall()
        val setting = System.getProperty(Servers.SETTING)
        // Replaces the last colon-separated field of the setting with 1 so that the upload fails;
        // the finally block restores it so that later requests reach the servers again.
        System.setProperty(Servers.SETTING, setting.substringBeforeLast(':') + ":1")
        try {
            addPhoto(wall, photoFile())
            idleUntil("the upload to fail", 30_000) { ShadowToast.getTextOfLatestToast() == "Upload fail" }
        } finally {
            System.setProperty(Servers.SETTING, setting)
        }
        // Gives late posts 500 ms to land, so that a stray save would show up before the checks.
        idle(500)
        assertTrue(server { me.photos.isEmpty() })
        assertEquals("0/9", wall.binding.photoCount.text.toString())
    }
}
