package com.welleno.live.model.room.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.dialog.ConfirmDialog
import app.util.MmkvUtils
import com.welleno.live.R
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.socket.SocketManager
import com.welleno.live.model.common.ui.manager.LiveTimeManager
import com.welleno.live.model.room.ui.fragment.LiveRoomView
import com.welleno.live.support.Backend
import com.welleno.live.support.idle
import com.welleno.live.support.galleryReady
import com.welleno.live.support.idleUntil
import com.welleno.live.support.loadServerConfig
import com.welleno.live.support.newUser
import com.welleno.live.support.signIn
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import servers.Room
import servers.User

/** What the host tests share: a new anchor going live from the start screen, and what it sees. */
object HostRoom {
    val app get() = RuntimeEnvironment.getApplication()
    val state get() = Backend.servers.state

    private val screens = mutableListOf<ActivityController<*>>()
    private val hosts = mutableSetOf<Long>()

    /** A fresh process for the room: no socket, room or live timer left from an earlier test; camera and mic granted. */
    fun reset() {
        Backend.servers
        galleryReady()
        SocketManager.destroySocket()
        RoomDataManager.reset()
        RoomDataManager.anchors = null
        RoomDataManager.roomId = ""
        LiveTimeManager.stopTimer()
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES)
    }

    /** Signs in a new user set up by [setup] (a verified anchor by default), loads the server config and waits for its room socket. */
    fun signInNew(setup: User.() -> Unit = { liveVerifyStatus = 2 }): User {
        val uid = signIn(newUser(setup)).uid.toLong()
        loadServerConfig()
        hosts += uid
        idleUntil("the room socket to log in") { Backend.servers.socketOnline(uid) }
        return synchronized(state) { state.users.getValue(uid) }
    }

    fun room(host: User): Room = synchronized(state) { state.rooms.getValue(host.uid) }

    /** A user [nick] of the servers (not signed in here) hosting a live room. */
    fun liveRoomOf(nick: String): User = synchronized(state) {
        state.newUser().also { u ->
            u.nick = nick
            state.roomOf(u.uid).apply { title = "Room of $nick"; liveStatus = 1; openTime = System.currentTimeMillis(); members += u.uid }
            hosts += u.uid
        }
    }

    /** Builds and shows [type] (with [intent]); [finish] destroys it. */
    fun <T : Activity> show(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /**
     * Ends what a test left: its screens are destroyed (their views stop observing the app's event
     * bus) and the rooms of its users are closed on the servers (home lists stay short).
     */
    fun finish() {
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        screens.clear()
        synchronized(state) { hosts.forEach { uid -> state.rooms[uid]?.apply { liveStatus = 0; members.clear() } } }
        hosts.clear()
        idle()
    }

    /** The screen an activity started last, built and shown. */
    fun <T : Activity> started(type: Class<T>, what: String = type.simpleName): T {
        var intent: Intent? = null
        idleUntil("$what to start", 20_000) {
            intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            intent != null
        }
        return show(type, intent)
    }

    /**
     * The signed-in anchor goes live from the start screen with the title and cover kept from its
     * last stream (MMKV "startLiveTitle"/"startLiveCover"), and lands in its own room.
     */
    fun goLive(tryLive: Int = 0): Pair<LiveRoomActivity, LiveRoomView> = goLive {
        show(StarLiveActivity::class.java, Intent(app, StarLiveActivity::class.java).putExtra("tryLive", tryLive))
    }

    /** The same, from the start screen [open] shows (one the app started). */
    fun goLive(open: () -> StarLiveActivity): Pair<LiveRoomActivity, LiveRoomView> {
        MmkvUtils.putString("startLiveTitle", "Tonight")
        MmkvUtils.putString("startLiveCover", "${Backend.servers.storeUrl}/live-assets/cover.jpg")
        val start = open()
        idle(1000)
        start.findViewById<View>(R.id.btn_go_live).performClick()
        val room = started(LiveRoomActivity::class.java, "the room")
        return room to room.shown()
    }

    /** The room view of [this] once it shows. */
    fun LiveRoomActivity.shown(): LiveRoomView {
        var view: LiveRoomView? = null
        idleUntil("the live room view", 20_000) {
            view = window.decorView.allViews().filterIsInstance<LiveRoomView>().firstOrNull { it.isShown }
            view != null
        }
        idle(600)
        return view!!
    }

    fun View.allViews(): Sequence<View> = sequence {
        yield(this@allViews)
        if (this@allViews is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).allViews())
    }

    fun View.shownTexts(): List<String> =
        allViews().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    fun DialogFragment.texts(): List<String> = requireDialog().window!!.decorView.shownTexts()

    /** The dialog of type [T] once it shows. */
    fun <T : DialogFragment> FragmentActivity.dialog(type: Class<T>): T {
        var d: T? = null
        idleUntil("${type.simpleName} to show") {
            d = supportFragmentManager.fragments.allDialogs().filterIsInstance(type).firstOrNull { it.dialog?.isShowing == true }
            d != null
        }
        idle(600)
        return d!!
    }

    fun <T : DialogFragment> FragmentActivity.showing(type: Class<T>) =
        supportFragmentManager.fragments.allDialogs().filterIsInstance(type).any { it.dialog?.isShowing == true }

    /**
     * Taps the view until [done]: the app's click listeners drop a tap that comes within 500 ms of
     * wall-clock time after the last one on the same view, and Robolectric's clock runs faster.
     */
    fun View.tapUntil(what: String, done: () -> Boolean) {
        var last = 0L
        idleUntil(what) {
            if (done()) return@idleUntil true
            if (System.nanoTime() - last > 600_000_000L) { performClick(); last = System.nanoTime() }
            false
        }
    }

    private fun List<androidx.fragment.app.Fragment>.allDialogs(): List<androidx.fragment.app.Fragment> =
        flatMap { listOf(it) + if (it.isAdded) it.childFragmentManager.fragments.allDialogs() else emptyList() }

    /** Taps the view [id] of the dialog. */
    fun DialogFragment.tap(id: Int) {
        requireDialog().findViewById<View>(id).performClick()
        idle(600)
    }

    /** Confirms the confirm dialog that shows. */
    fun FragmentActivity.confirm() = dialog(ConfirmDialog::class.java).tap(R.id.deter)
}
