/*
 * Has a host change the room's title, tag, access type, password and announcement from the
 * settings screen, and checks that the server's room holds them. HostRoom resets the shared state
 * before each test and closes its screens after each one. The host opens settings from the room
 * menu, and the announcement is saved by its own dialog before the settings are saved from the
 * title bar. The room screen then shows the saved announcement.
 */
package com.welleno.live.model.room.ui

import android.view.View
import android.widget.EditText
import app.room.dialog.RoomAnnouncementSetDialog
import app.room.dialog.RoomMenuDialog
import app.room.dialog.RoomPlayInfoDialog
import com.welleno.live.R
import com.welleno.live.model.room.ui.HostRoom.dialog
import com.welleno.live.model.room.ui.HostRoom.room
import com.welleno.live.model.room.ui.HostRoom.signInNew
import com.welleno.live.model.room.ui.HostRoom.tap
import com.welleno.live.model.room.ui.HostRoom.texts
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The host edits the room's settings and its announcement; viewers' rooms show them. */
@RunWith(RobolectricTestRunner::class)
class RoomSettingTest {

    @Before
    fun setUp() = HostRoom.reset()

    @After
    fun tearDown() = HostRoom.finish()

    @Test
    fun savesTitleTagTypeAndTheAnnouncementShownInTheRoom() {
        val me = signInNew()
        val (room, _) = HostRoom.goLive()
        room.findViewById<View>(R.id.iv_more).performClick()
        room.dialog(RoomMenuDialog::class.java).tap(R.id.ly_room_set)
        val settings = HostRoom.started(RoomSettingActivity::class.java)
        // The settings screen lists two tags, and the title field starts with the room's current
        // title, "Tonight".
        idleUntil("the tags") { settings.binding.listView.childCount == 2 }
        assertEquals("Tonight", settings.binding.searchInput.text.toString())

        settings.binding.searchInput.setText("Late show")
        settings.binding.listView.getChildAt(1).performClick()
        // Choosing the second tag and tab 2 is saved as tagId 3 and viewType 2, with the typed
        // password.
        settings.binding.roomTypeTabs.getTabAt(2)!!.select()
        settings.findViewById<EditText>(R.id.et_password_set).setText("246810")

        settings.binding.llLiveAnnouncement.performClick()
        val announcement = settings.dialog(RoomAnnouncementSetDialog::class.java)
        announcement.bind.inputField.setText("Songs on request")
        announcement.tap(R.id.btn_sure)
        // The announcement is saved as soon as its dialog confirms, before the settings themselves
        // are saved.
        idleUntil("the announcement to save") { room(me).playInfo == "Songs on request" }

        settings.binding.titleBar.findViewById<View>(R.id.lin_right).performClick()
        idleUntil("the settings to save") { settings.isFinishing }
        with(room(me)) {
            assertEquals("Late show", title)
            assertEquals(3, tagId)
            assertEquals(2, viewType)
            assertEquals("246810", password)
        }

        // A short idle lets the room take in the saved announcement before its dialog is opened.
        idle(600)
        room.findViewById<View>(R.id.iv_announcement).performClick()
        val shown = room.dialog(RoomPlayInfoDialog::class.java)
        assertTrue(shown.texts().toString(), "Songs on request" in shown.texts())
    }
}
