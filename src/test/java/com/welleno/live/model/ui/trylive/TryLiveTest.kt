/*
 * Robolectric tests of the trial stream. They cover applying with a recorded trial and photos, the
 * refusal of a manual end before 60 seconds, and the automatic end at 180 seconds. setUp swaps the
 * computation scheduler for a TestScheduler, so the live timer moves only when liveFor advances
 * it. tearDown finishes HostRoom's screens and resets the RxJava hooks. The room's state is read
 * from HostRoom through room(me).liveStatus: 3 while the trial is live, 0 once it has ended.
 */
package com.welleno.live.model.ui.trylive

import android.content.Intent
import android.view.View
import app.dialog.ConfirmDialog
import app.room.dialog.RoomMenuDialog
import com.welleno.live.R
import com.welleno.live.model.room.ui.HostRoom
import com.welleno.live.model.room.ui.HostRoom.dialog
import com.welleno.live.model.room.ui.HostRoom.room
import com.welleno.live.model.room.ui.HostRoom.showing
import com.welleno.live.model.room.ui.HostRoom.signInNew
import com.welleno.live.model.room.ui.HostRoom.state
import com.welleno.live.model.room.ui.HostRoom.tap
import com.welleno.live.model.room.ui.HostRoom.tapUntil
import com.welleno.live.model.room.ui.HostRoom.texts
import com.welleno.live.model.room.ui.LiveRoomActivity
import com.welleno.live.model.room.ui.StarLiveActivity
import com.welleno.live.support.galleryReady
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.pickPicture
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** A trial stream to apply as an anchor, and its time limits (60 s before a manual end, 180 s at most). */
@RunWith(RobolectricTestRunner::class)
class TryLiveTest {
    /** The live timer's clock (RxJava's computation scheduler). */
    private val clock = TestScheduler()

    @Before
    fun setUp() {
        HostRoom.reset()
        // Every lookup of the computation scheduler now returns clock. Timers created after this
        // point fire only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun tearDown() {
        HostRoom.finish()
        // Removes the scheduler hook so later tests get RxJava's usual schedulers.
        RxJavaPlugins.reset()
    }

    /**
     * Advances virtual time by the given seconds, then idles 100 ms so the main thread runs what
     * the timer posted. Example: liveFor(30) and then liveFor(31) put the timer at 61 s, past the
     * 60 s minimum.
     */
    private fun liveFor(seconds: Long) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        idle(100)
    }

    private fun LiveRoomActivity.endFromTheMenu() {
        // Taps the more button until the room menu dialog shows, then taps its close-live entry.
        findViewById<View>(R.id.iv_more).tapUntil("the menu") { showing(RoomMenuDialog::class.java) }
        dialog(RoomMenuDialog::class.java).tap(R.id.ly_close_live)
    }

    @Test
    fun recordsATrialThatEndsAfterAMinuteAddsAPhotoAndApplies() {
        val me = signInNew { }
        val apply = HostRoom.show(TryLiveApplyActivity::class.java,
            Intent(HostRoom.app, TryLiveApplyActivity::class.java).putExtra("level", "A"))
        idle(1000)
        apply.binding.addVideo.performClick()
        // Tapping addVideo on the apply screen starts StarLiveActivity. goLive waits for it and
        // returns the live room, whose status is 3.
        val (room, _) = HostRoom.goLive { HostRoom.started(StarLiveActivity::class.java) }
        assertEquals(3, room(me).liveStatus)

        // At 30 s the end is refused with the too-short toast, and the room stays live.
        liveFor(30)
        room.endFromTheMenu()
        assertEquals(room.getString(R.string.try_live_too_short), ShadowToast.getTextOfLatestToast())
        assertEquals(3, room(me).liveStatus)

        // Another 31 s brings the total to 61 s, over the 60 s minimum, so this end goes through
        // and the recording returns to the apply screen.
        liveFor(31)
        room.endFromTheMenu()
        idleUntil("the trial to end") { room(me).liveStatus == 0 }
        idleUntil("the recording on the apply screen") { apply.binding.deter.isSelected }
        // one end sends one closeRoom: a second is refused as "The room is not live"
        assertNotEquals("The room is not live", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, apply.binding.delVideo.visibility)

        // Tile 0 of the list is the add tile. After one photo is picked and uploaded, the adapter
        // holds two items.
        apply.binding.list.getChildAt(0).performClick()
        val photo = File.createTempFile("proof", ".jpg").apply { writeBytes(ByteArray(32) { 7 }) }
        pickPicture(photo)
        idleUntil("the photo to upload") { apply.binding.list.adapter!!.itemCount == 2 }

        apply.binding.deter.performClick()
        idleUntil("the application to be accepted") { apply.binding.finishTask.visibility == View.VISIBLE }
        // The last verify request from this user must carry the record id of their last session.
        // That links the application to the trial just recorded.
        val sent = synchronized(state) { state.verifyRequests.last { it["by"] == me.uid } }
        val record = synchronized(state) { state.sessions.last { it.uid == me.uid }.recordId }
        assertEquals(record.toString(), sent["liveVideoRecordId"])
        assertTrue(sent["materialUrl"].toString(), sent["materialUrl"].toString().endsWith(".jpg"))
        assertEquals(1, me.liveVerifyStatus)
    }

    @Test
    fun aThirdPhotoTakesThePlaceOfTheAddTile() {
        signInNew { }
        val apply = HostRoom.show(TryLiveApplyActivity::class.java,
            Intent(HostRoom.app, TryLiveApplyActivity::class.java).putExtra("level", "A"))
        idle(1000)
        val photos = apply.binding.list.adapter as TryLiveAdapter
        // Each pass picks one photo through the add tile at position 0, then waits until exactly
        // count non-empty items exist. The sleep keeps taps more than half a second apart in
        // wall-clock time.
        for (count in 1..3) {
            Thread.sleep(600)
            galleryReady()
            apply.binding.list.getChildAt(0).performClick()
            pickPicture(File.createTempFile("proof", ".jpg").apply { writeBytes(ByteArray(32) { 7 }) })
            idleUntil("photo $count to upload") { photos.items().count { it.isNotEmpty() } == count }
        }
        // With three photos the adapter still has three items and none of them is empty. The third
        // photo replaced the add tile rather than adding a fourth item.
        assertEquals(3, photos.itemCount)
        assertTrue(photos.items().none { it.isEmpty() })
    }

    @Test
    fun aTrialEndsByItselfAtThreeMinutes() {
        val me = signInNew { }
        val (room, _) = HostRoom.goLive(tryLive = 1)
        // tryLive = 1 starts the room as a trial. At 179 s it is still live; two more seconds pass
        // the 180 s cap. The end dialog shows, the status drops to 0, and confirming the dialog
        // finishes the room.
        liveFor(179)
        assertEquals(3, room(me).liveStatus)
        liveFor(2)
        val end = room.dialog(ConfirmDialog::class.java)
        assertTrue(end.texts().contains(room.getString(R.string.try_live_end_title)))
        assertEquals(0, room(me).liveStatus)
        end.tap(R.id.deter)
        assertTrue(room.isFinishing)
    }
}
