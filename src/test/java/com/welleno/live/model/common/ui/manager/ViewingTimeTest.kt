/*
 * Replaces RxJava's computation scheduler with a TestScheduler, so the viewing timer moves only
 * when the test advances it, and runs io work on the calling thread. The test marks the PHONE_2
 * seed user's room as live, signs in PHONE_3, enters the room from MainActivity, and checks that
 * today's WATCH_LIVE counter on the server rises by one for each 60 s advanced. Leaving the room
 * must bring TimingManager's elapsed seconds back to 0. The finally block restores the room and
 * the default schedulers whatever the outcome.
 */
package com.welleno.live.model.common.ui.manager

import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.socket.SocketManager
import com.welleno.live.model.ui.MainActivity
import com.welleno.live.support.Backend
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.signIn
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import manager.RoomManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import servers.dayStart
import java.util.concurrent.TimeUnit

/** While the user is in a room, the main screen records the viewing time every 60 s. */
@RunWith(RobolectricTestRunner::class)
class ViewingTimeTest {

    @Test
    fun aRecordGoesToTheServerEveryMinuteInARoom() {
        val clock = TestScheduler() // the timer's minutes, moved on by the test
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Trampoline runs io work at once on the calling thread, so requests triggered by the
        // timer run synchronously.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val state = Backend.servers.state
        val host = synchronized(state) { state.users.values.first { it.phone.endsWith(Backend.PHONE_2) } }
        // liveStatus 1 marks the room as live so it can be entered; the finally block sets it back
        // to 0.
        val room = synchronized(state) { state.roomOf(host.uid).also { it.liveStatus = 1 } }
        val viewer = signIn(Backend.PHONE_3)
        val me = synchronized(state) { state.users[viewer.uid.toLong()]!! }
        // Reads the viewer's counter for today, or 0 when there is none yet.
        fun records() = synchronized(state) { me.counters["WATCH_LIVE@${dayStart()}"] ?: 0L }
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        try {
            val main = controller.setup().get()
            RoomManager.peekInstance().enterRoom(host.uid.toString(), main)
            idleUntil("the room to be entered") { RoomDataManager.currentRoomId == room.roomId }
            // An extra idle lets anything started by entering the room run before the baseline is
            // taken and the clock is moved.
            idle()
            // A baseline, so records counted before entering the room do not matter.
            val before = records()
            clock.advanceTimeBy(60, TimeUnit.SECONDS)
            idleUntil("the first record") { records() == before + 1 }
            clock.advanceTimeBy(60, TimeUnit.SECONDS)
            idleUntil("the second record") { records() == before + 2 }

            SocketManager.leaveRoom(room.roomId.toString())
            RoomDataManager.reset()
            idleUntil("the timer to stop") { TimingManager.elapsedSeconds == 0L }
        } finally {
            controller.destroy()
            synchronized(state) { room.liveStatus = 0 }
            RxJavaPlugins.setComputationSchedulerHandler(null)
            // Null handlers bring back RxJava's default schedulers for later tests.
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
    }
}
