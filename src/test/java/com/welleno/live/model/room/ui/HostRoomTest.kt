/*
 * Exercises the host side of a live room under Robolectric through the HostRoom helpers. Each test
 * starts with HostRoom.reset and ends with HostRoom.finish. The room tests sign in a new anchor
 * and go live to get a LiveRoomActivity with its LiveRoomView. They then change the servers' room
 * record or push socket messages to the host, and tap through the room menu and its dialogs.
 * Checks read liveStatus, members, managers and blacklist from the room record under the state
 * lock, or the shown texts of dialogs and views. One test shows a summary dialog on a bare
 * activity and recreates it. The last test joins someone else's room as a viewer and checks that
 * host controls are hidden.
 */
package com.welleno.live.model.room.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ConfirmDialog
import app.room.dialog.GiftRecordDialog
import app.room.dialog.RoomBlackDialog
import app.room.dialog.RoomEndDialog
import app.room.dialog.RoomHelperDialog
import app.room.dialog.RoomManagerDialog
import app.room.dialog.RoomMenuDialog
import app.room.dialog.RoomUserListDialog
import com.welleno.live.R
import com.welleno.live.common.bean.RoomEndModel
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.model.room.ui.HostRoom.allViews
import com.welleno.live.model.room.ui.HostRoom.confirm
import com.welleno.live.model.room.ui.HostRoom.dialog
import com.welleno.live.model.room.ui.HostRoom.room
import com.welleno.live.model.room.ui.HostRoom.shown
import com.welleno.live.model.room.ui.HostRoom.shownTexts
import com.welleno.live.model.room.ui.HostRoom.showing
import com.welleno.live.model.room.ui.HostRoom.signInNew
import com.welleno.live.model.room.ui.HostRoom.state
import com.welleno.live.model.room.ui.HostRoom.tap
import com.welleno.live.model.room.ui.HostRoom.tapUntil
import com.welleno.live.model.room.ui.HostRoom.texts
import com.welleno.live.model.ui.MainActivity
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import manager.RoomManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import servers.GiftEvent
import servers.User

/** The host in its own room, and what a viewer of it may not do. */
@RunWith(RobolectricTestRunner::class)
class HostRoomTest {

    /**
     * Clears the socket, room data and live timer an earlier test may have left, and grants camera
     * and microphone.
     */
    @Before
    fun setUp() = HostRoom.reset()

    /**
     * Destroys the screens shown and closes the rooms of the test's users, so the next test starts
     * without them.
     */
    @After
    fun tearDown() = HostRoom.finish()

    /** A user of the servers that is not signed in here. */
    private fun other(nick: String): User = synchronized(state) { state.newUser().also { it.nick = nick } }

    /**
     * The more button is tapped again until the menu dialog shows, because taps that come too
     * close together are dropped; then the shown dialog is returned.
     */
    private fun LiveRoomActivity.menu(): RoomMenuDialog {
        findViewById<View>(R.id.iv_more).tapUntil("the menu") { showing(RoomMenuDialog::class.java) }
        return dialog(RoomMenuDialog::class.java)
    }

    /**
     * Sends a socket message on the servers to the one user, under the state lock.
     */
    private fun push(to: User, route: String, data: Any) = synchronized(state) { state.push(listOf(to.uid), route, data) }

    @Test
    fun closingTheStreamShowsItsSummaryAndLeadsHome() {
        val me = signInNew()
        val (room, _) = HostRoom.goLive()
        val guest = other("Guest")
        // One audience member and one gift event are put straight into the servers' state; the
        // summary is expected to show 150 and the audience count of 1.
        synchronized(state) {
            room(me).audience += guest.uid
            state.gifts += GiftEvent(guest.uid, me.uid, me.uid, 2, 3, 150, 0)
        }
        // Closing needs the menu item and then the confirm dialog, in that order.
        room.menu().tap(R.id.ly_close_live)
        room.confirm()
        val summary = room.dialog(RoomEndDialog::class.java)
        assertTrue(summary.texts().toString(), summary.texts().containsAll(listOf("150", "1")))
        // The servers mark the room closed before the summary's home button is used.
        assertEquals(0, room(me).liveStatus)

        summary.tap(R.id.btn_home)
        // nextStartedActivity takes the intent the room started, which must be for MainActivity.
        val home = org.robolectric.Shadows.shadowOf(room).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertTrue(room.isFinishing)
    }

    @Test
    fun theSummaryThatTheSystemRecreatesStillShows() {
        // A plain AppCompatActivity hosts the dialog, so only the dialog's own saved arguments can
        // restore "Star" and 7 after recreate.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        RoomEndDialog.newInstance(RoomEndModel(nick = "Star", audience = 7)).show(screen.get().supportFragmentManager, "")
        screen.recreate()
        val summary = screen.get().dialog(RoomEndDialog::class.java)
        assertTrue(summary.texts().toString(), summary.texts().containsAll(listOf("Star", "7")))
    }

    @Test
    fun theMenuListsAndLiftsTheRoomBlacklistAndTheManagers() {
        val me = signInNew()
        val (room, _) = HostRoom.goLive()
        val banned = other("Banned")
        val helper = other("Helper")
        // The blacklist and managers are filled directly on the servers, so the dialogs must load
        // them from there.
        synchronized(state) { room(me).blacklist += banned.uid; room(me).managers += helper.uid }

        val black = room.menu().let { it.tap(R.id.ly_room_black); room.dialog(RoomBlackDialog::class.java) }
        idleUntil("the blacklist") { "Banned" in black.texts() }
        // findViewById returns the first matching removeButton, which belongs to the only row,
        // Banned.
        black.requireDialog().findViewById<View>(R.id.removeButton).performClick()
        idleUntil("the blacklist to empty") { "Banned" !in black.texts() }
        assertTrue(room(me).blacklist.isEmpty())
        // Dismissed before the menu is opened again for the managers dialog.
        black.dismiss()

        val managers = room.menu().let { it.tap(R.id.ly_room_manager); room.dialog(RoomManagerDialog::class.java) }
        idleUntil("the managers") { "Helper" in managers.texts() }
        managers.requireDialog().findViewById<View>(R.id.remove_manager_button).performClick()
        idleUntil("the managers to empty") { "Helper" !in managers.texts() }
        assertTrue(room(me).managers.isEmpty())
    }

    @Test
    fun theMenuShowsGiftRecordsClearsTheScreenAndTurnsTheSpeakerOff() {
        val me = signInNew()
        val (room, view) = HostRoom.goLive()
        val guest = other("Guest")
        // A chat message from the guest, pushed to the host's socket.
        push(me, "sendTextReport", mapOf("content" to "hello host", "room_id" to room(me).roomId,
            "member" to mapOf("account" to guest.uid, "nick" to "Guest")))
        // A gift message from the guest to the host, pushed on the same route.
        push(me, "sendMessageReport", mapOf("custom" to mapOf("first" to 3, "second" to 31, "data" to mapOf(
            "uid" to guest.uid, "nick" to "Guest", "giftId" to 2, "giftName" to "Heart", "giftNum" to 3, "goldPrice" to 50,
            "giftType" to 8, "targetUid" to me.uid, "targetNick" to me.nick))))
        // The chat line must be shown before clearing the screen can be checked.
        idleUntil("the chat line") { view.shownTexts().any { "hello host" in it } }

        room.menu().tap(R.id.ly_gift_record)
        val records = room.dialog(GiftRecordDialog::class.java)
        // Either the gift name or the sender must appear in the record list.
        assertTrue(records.texts().toString(), records.texts().any { "Heart" in it } || records.texts().any { "Guest" in it })
        records.dismiss()
        idle(600)

        room.menu().tap(R.id.ly_room_clear)
        // Clearing the screen hides the chat line that was shown.
        idleUntil("the screen to clear") { view.shownTexts().none { "hello host" in it } }

        val menu = room.menu()
        // The speaker item shows the two_r2 label while on and two_s2 after being turned off.
        assertTrue(menu.texts().contains(room.getString(R.string.two_r2)))
        menu.tap(R.id.ly_room_voice)
        assertFalse(RoomDataManager.isSpeakerEnabled)
        assertTrue(menu.texts().contains(room.getString(R.string.two_s2)))
    }

    @Test
    fun theHostMakesAViewerManagerKicksAndBlacklistsThem() {
        val me = signInNew()
        val (room, _) = HostRoom.goLive()
        val viewer = other("Viewer")
        // The viewer is added to the room's members so the online list shows them.
        synchronized(state) { room(me).members += viewer.uid }

        // Opens the online list, clicks the Viewer row, and returns the helper dialog for that
        // user with its actions loaded; the list is dismissed once the helper shows.
        fun helper(): RoomHelperDialog {
            room.findViewById<View>(R.id.tv_oline_num).tapUntil("the online list") { room.showing(RoomUserListDialog::class.java) }
            val list = room.dialog(RoomUserListDialog::class.java)
            idleUntil("the online list") { "Viewer" in list.texts() }
            // allViews yields every descendant, so filtering on parent == rv keeps only the list's
            // rows.
            list.requireDialog().window!!.decorView.allViews().filterIsInstance<RecyclerView>().first { it.adapter?.itemCount ?: 0 > 0 }
                .let { rv -> rv.allViews().filter { it.parent == rv }.toList() }
                .first { row -> row.shownTexts().contains("Viewer") }.performClick()
            val helper = room.dialog(RoomHelperDialog::class.java)
            list.dismiss()
            // its blacklist button shows once the room's blacklist has loaded
            idleUntil("the helper's actions") { helper.requireDialog().findViewById<View>(R.id.room_helper_black).isShown }
            return helper
        }

        helper().tap(R.id.room_helper_manager)
        idleUntil("the viewer to become a manager") { viewer.uid in room(me).managers }

        helper().tap(R.id.room_helper_kick)
        room.confirm()
        // Kicking removes the viewer from the room's members.
        idleUntil("the viewer to be kicked") { viewer.uid !in room(me).members }

        // The kicked viewer is put back into members so they appear in the online list again for
        // the blacklist step.
        synchronized(state) { room(me).members += viewer.uid }
        helper().tap(R.id.room_helper_black)
        room.confirm()
        idleUntil("the viewer to be blacklisted") { viewer.uid in room(me).blacklist }
    }

    @Test
    fun serverRemindersAndWarningsShowAndABanClosesTheRoom() {
        val me = signInNew()
        val (room, _) = HostRoom.goLive()
        // Pushes a server tip with the given second value; values 1, 2 and 3 are checked against
        // the remind, warn and ban titles.
        fun tip(second: Int, text: String) = push(me, "sendMessageReport",
            mapOf("custom" to mapOf("first" to 81, "second" to second, "data" to mapOf("alertMsg" to text))))

        tip(1, "Please keep the camera on")
        val remind = room.dialog(ConfirmDialog::class.java)
        assertTrue(remind.texts().containsAll(listOf(room.getString(R.string.remind_title), "Please keep the camera on")))
        remind.tap(R.id.deter)

        tip(2, "Second warning")
        val warn = room.dialog(ConfirmDialog::class.java)
        assertTrue(warn.texts().containsAll(listOf(room.getString(R.string.warn_title), "Second warning")))
        warn.tap(R.id.deter)
        // A warning leaves the room live.
        assertEquals(1, room(me).liveStatus)

        tip(3, "Banned for a day")
        val ban = room.dialog(ConfirmDialog::class.java)
        assertTrue(ban.texts().containsAll(listOf(room.getString(R.string.ban_title), "Banned for a day")))
        // The ban closes the room on the servers while the dialog still shows; tapping it then
        // finishes the activity.
        idleUntil("the room to close") { room(me).liveStatus == 0 }
        ban.tap(R.id.deter)
        assertTrue(room.isFinishing)
    }

    @Test
    fun aViewerOfTheRoomSeesNoHostControls() {
        // The host exists only on the servers with a live room; the signed-in user keeps the
        // default fields, since the empty setup does not make them a verified anchor.
        val host = HostRoom.liveRoomOf("Host")
        signInNew { }
        // The room activity is started by the app rather than built here, so started picks its
        // intent from the queue.
        RoomManager.getInstance().enterRoom(host.uid.toString(), HostRoom.app)
        val room = HostRoom.started(LiveRoomActivity::class.java, "the room")
        val view = room.shown()
        // A viewer gets no camera switch but does get the back button.
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_camera_switch).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iv_back).visibility)
        val menu = room.menu()
        // The close-live and room-blacklist menu items are hidden for a viewer.
        assertFalse(menu.requireDialog().findViewById<View>(R.id.ly_close_live).isShown)
        assertFalse(menu.requireDialog().findViewById<View>(R.id.ly_room_black).isShown)
    }
}
