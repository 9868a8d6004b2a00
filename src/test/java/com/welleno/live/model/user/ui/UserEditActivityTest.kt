/*
 * Robolectric tests of UserEditActivity, which edits nickname, gender, birthday, signature and
 * avatar through dialogs. openEditor creates and signs in a user, refreshes UserManager, opens the
 * screen and waits for the nickname to show. After each save the tests check the fake server's
 * user (read under its state lock through server), the screen's text, and the copy returned by
 * stored. A second test confirms that an empty nickname is refused with a toast, leaves the input
 * dialog open and keeps the old value.
 */
package com.welleno.live.model.user.ui

import android.widget.EditText
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.welleno.live.R
import com.welleno.live.model.common.ui.manager.UserManager
import com.welleno.live.support.Backend
import com.welleno.live.support.galleryReady
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.newUser
import com.welleno.live.support.pickPicture
import com.welleno.live.support.serverUser
import com.welleno.live.support.signIn
import app.dialog.ConfirmDialog
import app.imagespan.BirthDayWheelLayout
import dialog.DateWheelDialog
import live.api.WebUrls
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import servers.User
import ui.dialog.InputDialog
import ui.dialog.WheelPickerDialog
import java.net.URL
import java.text.SimpleDateFormat

/** Editing one's profile (UserEditActivity, opened from one's own profile page). */
@RunWith(RobolectricTestRunner::class)
class UserEditActivityTest {
    /**
     * Birthdays are compared as the epoch millis this pattern parses from a date, which is local
     * midnight.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd")

    private fun openEditor(setup: User.() -> Unit): Pair<User, UserEditActivity> {
        val phone = newUser(setup)
        signIn(phone)
        UserManager.getInstance().updateUser()
        val screen = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
        val me = serverUser(phone)
        // The editor counts as loaded once its nickname field shows the server's nick.
        idleUntil("the profile on the edit screen") { screen.binding.idText.text == me.nick }
        return me to screen
    }

    /** The profile as the app last fetched it; each fetch overwrites the editor's fields. */
    private fun stored() = UserManager.getInstance().infoData.value

    /**
     * Reads server user fields under the fake server's state lock, the same lock the other tests
     * take when they read or change that state.
     */
    private fun <T> server(read: () -> T): T = synchronized(Backend.servers.state) { read() }

    @Test
    fun editsEachFieldAndShowsItAgain() {
        val (me, screen) = openEditor { nick = "Nadia"; gender = 1; birth = day.parse("1990-01-10")!!.time; signture = "Old sign" }
        val b = screen.binding

        b.clNickName.performClick()
        screen.dialog<InputDialog>().apply {
            requireView().findViewById<EditText>(R.id.et_text).setText("Nora")
            click(R.id.btn_sure)
        }
        idleUntil("the new nickname") { server { me.nick } == "Nora" && b.idText.text == "Nora" && stored()?.nick == "Nora" }

        b.clGender.performClick()
        screen.dialog<WheelPickerDialog>().apply {
            // Dragging the gender wheel up by one item moves gender 1 to 2, which the screen shows
            // as female.
            requireView().findViewById<OptionWheelLayout>(R.id.wheel_layout).wheelView.drag(1)
            click(R.id.btn_sure)
        }
        idleUntil("the new gender") { server { me.gender } == 2 && b.levelText.text == screen.getString(R.string.gender_female) && stored()?.gender == 2 }

        b.clBirthday.performClick()
        screen.dialog<DateWheelDialog>().apply {
            val wheels = requireView().findViewById<android.view.ViewGroup>(R.id.button_bar_frame).getChildAt(0) as BirthDayWheelLayout
            // The third wheel of the date layout is the day. Dragging it up two items turns 10
            // January into 12 January.
            wheels.getChildAt(2).drag(2)
            click(R.id.btn_sure)
        }
        idleUntil("the new birthday") { server { me.birth } == day.parse("1990-01-12")!!.time && b.nameText.text == "1990-01-12" && stored()?.birth == me.birth }

        b.clSign.performClick()
        screen.dialog<InputDialog>().apply {
            val field = requireView().findViewById<EditText>(R.id.et_text)
            // The signature dialog opens prefilled with the current value.
            assertEquals("Old sign", field.text.toString())
            field.setText("New sign")
            click(R.id.btn_sure)
        }
        idleUntil("the new signature") { server { me.signture } == "New sign" && stored()?.signture == "New sign" }

        galleryReady()
        b.flHead.performClick()
        screen.dialog<ConfirmDialog>().click(R.id.deter)
        // galleryReady runs before the avatar tap. Confirming the dialog with deter must start the
        // picture selector.
        idleUntil("the gallery") { shadowOf(screen).nextStartedActivity?.component?.className == PictureSelectorSupporterActivity::class.java.name }
        val photo = photoFile()
        pickPicture(photo)
        // The upload can take longer, so this wait allows 30 s. The avatar URL on the server must
        // then return exactly the bytes of the picked JPEG.
        idleUntil("the new avatar on the server", 30_000) { server { me.avatar }.startsWith(WebUrls.ossAssets) }
        assertArrayEquals(photo.readBytes(), URL(me.avatar).readBytes())

        // every save sent the whole profile, each value to its own field
        server {
            assertEquals(listOf("Nora", 2, day.parse("1990-01-12")!!.time, "New sign"), listOf(me.nick, me.gender, me.birth, me.signture))
        }
    }

    @Test
    fun emptyNicknameIsRefused() {
        val (me, screen) = openEditor { nick = "Kept" }
        screen.binding.clNickName.performClick()
        val input = screen.dialog<InputDialog>()
        input.requireView().findViewById<EditText>(R.id.et_text).setText("")
        // Confirming an empty text must not save. After 500 ms the tip toast is showing, the
        // dialog is still resumed, and both the server and the screen keep "Kept".
        input.click(R.id.btn_sure)
        idle(500)
        assertEquals(screen.getString(R.string.nickname_empty_tip), ShadowToast.getTextOfLatestToast())
        assertEquals(true, input.isResumed)
        assertEquals("Kept", server { me.nick })
        assertEquals("Kept", screen.binding.idText.text.toString())
    }
}
