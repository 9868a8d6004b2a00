/*
 * Drives the live-room screens under Robolectric as a signed-in viewer, while a local backend
 * plays the server, the hosts and the other viewers. Each test makes hosts by writing live rooms
 * straight into the server state. It then enters a room through RoomManager, a home card or a
 * swipe, builds the started LiveRoomActivity by hand, and polls its view tree until the expected
 * text, view or dialog appears. Guest clients talk to the room socket over a WebSocket, so other
 * users can enter and chat. Changes to the server state are made under its lock, and the teardown
 * closes every built screen and takes every host's room offline.
 */
package com.welleno.live.model.room.ui

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ConfirmDialog
import app.room.dialog.RoomContainerDialog
import app.room.dialog.RoomHelperDialog
import app.room.dialog.RoomMenuDialog
import app.room.dialog.RoomMiniDialog
import app.room.dialog.RoomRankDialog
import app.room.dialog.RoomReportDialog
import app.room.ui.LiveRoomFragment
import app.room.dialog.RoomUserDialog
import app.room.dialog.RoomUserListDialog
import app.ui.binding.LiveRoomBinding
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.welleno.live.R
import com.welleno.live.common.bean.AnchorModel
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.rtc.RtcManager
import com.welleno.live.common.socket.SocketManager
import com.welleno.live.model.chat.message.ChatMessageActivity
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.welleno.live.model.room.ui.fragment.LiveRoomView
import com.welleno.live.model.room.ui.fragment.PassWordRoomView
import com.welleno.live.model.room.ui.fragment.PayRoomView
import com.welleno.live.model.ui.MainActivity
import com.welleno.live.model.pay.ui.WalletActivity
import com.welleno.live.model.user.ui.UserActivity
import com.welleno.live.support.Backend
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.loadServerConfig
import com.welleno.live.support.signIn
import manager.RoomManager
import ui.home.AnchorListAdapter
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import servers.Ed
import servers.User
import servers.gson
import java.net.URI
import java.util.concurrent.TimeUnit

/** Watching a live room: a viewer enters rooms that other users host. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads Backend.servers.state at that moment.
     */
    private val state get() = Backend.servers.state
    /**
     * The signed-in viewer's server-side record, set before each test; tests check its uid against
     * members, following and payers, and read its coin balance.
     */
    private lateinit var me: User

    @Before
    fun signInViewer() {
        Backend.servers
        // a fresh process: no socket and no room left from an earlier test's screens
        SocketManager.destroySocket()
        RoomDataManager.reset()
        RoomDataManager.anchors = null
        RoomDataManager.roomId = ""
        // signIn returns the uid as text; as a Long it keys the server's user map.
        val uid = signIn(Backend.PHONE_3).uid.toLong()
        loadServerConfig()
        me = state.users.getValue(uid)
        // Room entry, chat and pushes reach the app over the room socket, so no test may start
        // before the server sees this uid online there.
        idleUntil("the room socket to log in") { Backend.servers.socketOnline(uid) }
    }

    /**
     * Every controller built is kept here so the teardown can close it, even when a test fails
     * midway.
     */
    private val mains = mutableListOf<ActivityController<MainActivity>>()
    private val rooms = mutableListOf<ActivityController<LiveRoomActivity>>()

    /** The home screen, closed again after the test (it holds the socket and the room state). */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().also { mains += it }

    /**
     * Every user made by host(), so the teardown can empty their rooms.
     */
    private val hosts = mutableListOf<User>()

    @After
    fun closeScreensAndRooms() {
        // Releases entries that enterSlowly held, so no entry is left waiting when a test stops
        // early.
        Backend.servers.answerRoomEntries()
        (rooms + mains).forEach { runCatching { it.pause() }; runCatching { it.stop() }; it.destroy() }
        // Sets each host's room to not live and empties its members, so later tests on the same
        // server state see none of them.
        synchronized(state) { hosts.forEach { state.rooms.getValue(it.uid).apply { liveStatus = 0; members.clear() } } }
    }

    // ---- the other side: hosts and other viewers, through the server's state and socket ----

    /** A new user hosting a live room (viewType 1 public, 2 password, 3 ticket). */
    private fun host(viewType: Int = 1, password: String = "", price: Long = 0): User = synchronized(state) {
        // The host is added as a member of its own room, so a room holding the viewer and one
        // guest counts three members.
        state.newUser().also { u ->
            hosts += u
            u.nick = "Host${u.uid}"
            state.roomOf(u.uid).apply {
                title = "Room of ${u.nick}"; this.viewType = viewType; this.password = password; this.price = price
                liveStatus = 1; openTime = System.currentTimeMillis(); members.add(u.uid)
            }
        }
    }

    /**
     * getValue throws when the uid has no room; every user from host() gets one through roomOf.
     */
    private fun room(host: User) = synchronized(state) { state.rooms.getValue(host.uid) }

    /** Another user on the room socket, speaking the app's `ed` frames. */
    private inner class Guest : WebSocketClient(URI(Backend.servers.socketUrl)) {
        /**
         * The guest's user is created under the state lock before the socket connects.
         */
        val user: User = synchronized(state) { state.newUser().also { it.nick = "Guest${it.uid}" } }
        /**
         * Request id for the frames: it starts at 1 and grows by one per call, so the login frame
         * carries 1 and the next call carries 2.
         */
        private var id = 1

        init {
            // connectBlocking waits at most ten seconds, and the test fails here if the socket
            // does not open.
            assertTrue(connectBlocking(10, TimeUnit.SECONDS))
            // Logs in with a ticket issued by the server state for this user;
            // aSocketDropKeepsTheRoom sends the same frame again after a reconnect.
            call("login", "ticket" to synchronized(state) { state.login(user) }, "uid" to user.uid)
        }

        /**
         * Serialises route, id and req_data to JSON, passes that text through Ed.encrypt, and
         * sends the result as the "ed" field of an outer JSON object.
         */
        fun call(route: String, vararg data: Pair<String, Any?>) =
            send(gson.toJson(mapOf("ed" to Ed.encrypt(gson.toJson(mapOf("route" to route, "id" to id++, "req_data" to mapOf(*data)))))))

        /**
         * Addresses the room by the host's uid, while say addresses it by the room id held in the
         * server state.
         */
        fun enter(host: User) = call("newsEnterChatRoom", "room_uid" to host.uid, "type" to 10)
        fun say(host: User, text: String) = call("sendText", "room_id" to room(host).roomId, "content" to text)
        /**
         * Incoming frames and errors are ignored; tests check outcomes through the server state
         * and the app's views.
         */
        override fun onOpen(handshake: ServerHandshake?) {}
        override fun onMessage(message: String?) {}
        override fun onClose(code: Int, reason: String?, remote: Boolean) {}
        override fun onError(ex: Exception?) {}
    }

    // ---- what the viewer sees ----

    private fun View.tree(): Sequence<View> = sequence {
        // Pre-order walk: the view first, then each child's subtree in index order, so first{}
        // returns the outermost match.
        yield(this@tree)
        if (this@tree is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).tree())
    }

    private fun Activity.views() = window.decorView.tree()
    private fun DialogFragment.views() = requireDialog().window!!.decorView.tree()
    /**
     * Keeps only TextViews that are currently shown, in tree order; empty texts stay in the list.
     */
    private fun Sequence<View>.texts() = filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    /** The room screen RoomManager (or a swipe) started. */
    private fun startedRoom(): LiveRoomActivity {
        var intent: Intent? = null
        idleUntil("the live room screen to start") {
            // nextStartedActivity removes one intent from the queue, so intents for other screens
            // are taken and dropped until the live room's appears.
            intent = shadowOf(app).nextStartedActivity
            intent?.component?.className == LiveRoomActivity::class.java.name
        }
        // Robolectric records the start without launching it, so the screen is built and set up
        // here from that intent and recorded for teardown.
        return Robolectric.buildActivity(LiveRoomActivity::class.java, intent).setup().also { rooms += it }.get()
    }

    private inline fun <reified T : View> LiveRoomActivity.shown(what: String): T {
        var view: T? = null
        // Waits with the longer 20_000 limit for the first shown view of type T.
        idleUntil(what, 20_000) { view = views().filterIsInstance<T>().firstOrNull { it.isShown }; view != null }
        return view!!
    }

    private val LiveRoomView.b: LiveRoomBinding get() = bind

    /** Enters [host]'s room as a room card does (RoomManager.enterRoom) and waits for the live view. */
    private fun watch(host: User, anchors: List<AnchorModel>? = null): Pair<LiveRoomActivity, LiveRoomView> {
        // anchors becomes the list of rooms the screen can swipe through; it is null when the test
        // does not swipe.
        RoomManager.getInstance().enterRoom(host.uid.toString(), app, anchors = anchors)
        val room = startedRoom()
        return room to room.shown("the live room of ${host.nick}")
    }

    /**
     * Enters [host]'s room from [from] on a network slower than the screen: the server answers the
     * entry once the room page is up.
     */
    private fun enterSlowly(host: User, from: android.content.Context = app): LiveRoomActivity {
        // Holding entries keeps the server from answering, so the page comes up before the entry
        // result.
        Backend.servers.holdRoomEntries()
        RoomManager.getInstance().enterRoom(host.uid.toString(), from)
        val room = startedRoom()
        // The answer is released only once LiveRoomFragment is resumed, so the result reaches an
        // open room page, as on a slow network.
        idleUntil("the room page") { room.supportFragmentManager.fragments.any { it is LiveRoomFragment && it.isResumed } }
        Backend.servers.answerRoomEntries()
        return room
    }

    /**
     * Expects one EditText per character and fills them in tree order; the password needs at least
     * as many characters as there are boxes, or indexing throws.
     */
    private fun typePassword(view: PassWordRoomView, password: String) =
        view.bind.passwordInput.tree().filterIsInstance<android.widget.EditText>().toList()
            .forEachIndexed { i, edit -> edit.setText(password[i].toString()) }

    private inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T {
        var d: T? = null
        idleUntil("${T::class.java.simpleName} to show") {
            // Only a fragment whose dialog is showing counts, so a dismissed instance still held
            // by the manager is never returned.
            d = supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }
            d != null
        }
        return d!!
    }

    private fun RecyclerView.texts() = tree().texts()

    private fun nextStarted(cls: Class<*>): Intent {
        var intent: Intent? = null
        // Pops started intents until one targets cls, dropping any others on the way.
        idleUntil("${cls.simpleName} to start") { intent = shadowOf(app).nextStartedActivity; intent?.component?.className == cls.name }
        return intent!!
    }

    // ---- enter a room from a room card ----

    /** Taps [host]'s room card on the home list, as a user does; the server answers the entry at once. */
    private fun enterFromHome(host: User): LiveRoomActivity {
        // Each call builds a fresh home screen and records it for teardown.
        val main = main().get()
        var card: View? = null
        idleUntil("the room card of ${host.nick}", 20_000) {
            val list = main.views().filterIsInstance<RecyclerView>().firstOrNull { it.isShown && it.adapter is AnchorListAdapter }
            // The index is -1 while the list or the card is missing; the list is then not scrolled
            // and the holder lookup gives null, so the wait goes on.
            val at = (list?.adapter as? AnchorListAdapter)?.items?.indexOfFirst { it.title == "Room of ${host.nick}" } ?: -1
            if (at >= 0) list!!.scrollToPosition(at)
            // Right after a scroll the holder may not be laid out yet; a null card means the next
            // poll tries again.
            card = list?.findViewHolderForAdapterPosition(at)?.itemView
            card?.isShown == true
        }
        // The tap goes to the card's anchorRoot view.
        card!!.tree().first { it.id == R.id.anchorRoot }.performClick()
        return startedRoom()
    }

    @Test
    fun roomCardOpensTheLiveRoom() {
        // The fan enters first, so the room already has another member; the RTC channel must be
        // the room id as text.
        val host = host()
        val fan = Guest().apply { enter(host) }
        val room = enterFromHome(host)
        val live = room.shown<LiveRoomView>("the live room")
        // countText is where the live view shows the anchor's nick.
        idleUntil("the anchor's name") { live.b.countText.text == host.nick }
        assertTrue(me.uid in room(host).members)
        assertTrue(RtcManager.isJoined)
        assertEquals(room(host).roomId.toString(), RtcManager.channelId)
        fan.close()
    }

    // ---- swipe between rooms; activity banners ----

    @Test
    fun swipingUpOpensTheNextRoomAndBannersShowActivities() {
        val first = host()
        val second = host()
        // The swipe list pads each end with an AnchorModel of uid "-1", so the pages run padding,
        // first, second, padding: page 1 is the first host and page 2 the second.
        val anchors = listOf(first, second).map { AnchorModel(uid = it.uid.toString(), roomId = room(it).roomId.toString(), viewType = 1) }
        val (room, live) = watch(first, listOf(AnchorModel(uid = "-1")) + anchors + AnchorModel(uid = "-1"))
        idleUntil("the first anchor's name") { live.b.countText.text == first.nick }

        // activity banners of type 2 and 5
        idleUntil("the activity banners") { live.b.bannerView.bind.bannerOne.realCount == 1 && live.b.bannerView.bind.bannerTwo.realCount == 1 }
        var banner: View? = null
        // The first shown, clickable view inside bannerOne is taken as the banner picture.
        idleUntil("the banner picture") { banner = live.b.bannerView.bind.bannerOne.tree().firstOrNull { it.isShown && it.hasOnClickListeners() }; banner != null }
        banner!!.performClick()
        assertTrue(nextStarted(BaseWebViewActivity::class.java).getStringExtra("URL")!!.endsWith("h5/party.html"))

        // Page 2 of the padded list is the second host's room.
        room.binding!!.viewPager.viewpager.currentItem = 2
        // Entering the second room must also take the viewer out of the first.
        idleUntil("the second room to be entered") { me.uid in room(second).members && me.uid !in room(first).members }
        idleUntil("the second room's live view") {
            room.views().filterIsInstance<LiveRoomView>().any { it.isShown && it.b.countText.text == second.nick }
        }
    }

    // ---- anchor info, follow, contributors, online list, charm, likes ----

    @Test
    fun watchingShowsTheAnchorContributorsOnlineListCharmAndLikes() {
        val host = host()
        val fan = Guest()
        // One gift from the fan to the host is seeded before watching, so the contributor list
        // loads with exactly one row.
        synchronized(state) { state.gifts += servers.GiftEvent(fan.user.uid, host.uid, host.uid, 1, 1, 300, 0) }
        val (room, live) = watch(host)
        idleUntil("the anchor's name") { live.b.countText.text == host.nick }
        idleUntil("the top contributor") { live.b.listView.adapter?.itemCount == 1 }

        // follow the anchor
        idleUntil("the follow button") { live.b.ivFollow.visibility == View.VISIBLE }
        live.b.ivFollow.performClick()
        // Following hides the button, so GONE shows that the app took in the follow.
        idleUntil("the anchor to be followed") { host.uid in me.following && live.b.ivFollow.visibility == View.GONE }

        // someone comes in: the online count, then the online list
        fan.enter(host)
        // Three members: the host, added by host(), plus the viewer and the fan.
        idleUntil("the online count") { live.b.tvOlineNum.text == "3" }
        live.b.tvOlineNum.performClick()
        val online = room.dialog<RoomUserListDialog>()
        idleUntil("the online list") { online.bind.rvData.texts().containsAll(listOf(fan.user.nick, me.nick)) }
        online.dismiss()

        // charm pushed by the server
        synchronized(state) { state.push(room(host).members, "sendMessageReport", mapOf("custom" to mapOf("first" to 80, "second" to 1, "data" to mapOf("charm" to "2500")))) }
        idleUntil("the charm") { live.b.titleText.text.toString() == "2.5K" }
        live.b.llCharm.performClick()
        val ranks = room.dialog<RoomRankDialog>()
        idleUntil("the contribution ranking") { ranks.views().texts().contains(fan.user.nick) }
        ranks.dismiss()

        // a tap on the screen floats a like
        live.b.pager.tree().first { it.isShown && it.hasOnClickListeners() }.performClick()
        assertTrue(live.b.likeAnimView.tree().filterIsInstance<android.widget.ImageView>().count() > 0)
        fan.close()
    }

    // ---- chat and @mention ----

    @Test
    fun chatMessagesGoOutAndComeInAndANickCanBeMentioned() {
        val host = host()
        val other = Guest().apply { enter(host) }
        val (_, live) = watch(host)
        // second_list_view is the list that holds chat lines.
        val list = live.b.pager.tree().filterIsInstance<RecyclerView>().first { it.id == R.id.second_list_view }

        live.b.tvInput.performClick()
        // Tapping tvInput must open the input panel before text can be typed.
        assertEquals(View.VISIBLE, live.b.roomInputView.visibility)
        val input = live.b.roomInputView.tree().filterIsInstance<android.widget.EditText>().first()
        input.setText("hello room")
        live.b.roomInputView.findViewById<View>(R.id.tv_send).performClick()
        idleUntil("my message in the list") { list.texts().contains("hello room") }

        other.say(host, "hi from ${other.user.nick}")
        idleUntil("the other's message in the list") { list.texts().contains("hi from ${other.user.nick}") }

        // tapping the other's line opens their card; @ puts their nick into the input
        val line = list.tree().filterIsInstance<TextView>().first { it.text == "hi from ${other.user.nick}" }
        var row: View = line
        // Climbs the parents from the text until the next parent is the list itself, which gives
        // the row's item view.
        while ((row.parent as View) !== list) row = row.parent as View
        // Pre-order, so the row itself is clicked when it has a listener, or else its first
        // clickable descendant.
        row.tree().first { it.hasOnClickListeners() }.performClick()
        // The card is looked up on the activity that hosts the live view.
        val card = (live.context as FragmentActivity).dialog<RoomUserDialog>()
        // The card shows the user's nick in priceText.
        idleUntil("the card's @ button") { card.bind.priceText.text == other.user.nick }
        card.bind.btnAt.performClick()
        idleUntil("the mention in the input") { input.text.toString() == "@${other.user.nick}" && live.b.roomInputView.visibility == View.VISIBLE }
        other.close()
    }

    // ---- the user card ----

    @Test
    fun theUserCardFollowsChatsGivesAndOpensTheProfile() {
        val host = host()
        val (room, live) = watch(host)
        live.b.ivAvatar.performClick()
        var card = room.dialog<RoomUserDialog>()
        idleUntil("the card of ${host.nick}") { card.bind.priceText.text == host.nick && card.bind.nameText.text == app.getString(R.string.follow_label) }

        card.bind.btnFollow.performClick()
        idleUntil("the follow") { host.uid in me.following && live.b.ivFollow.visibility == View.GONE }
        card.dismiss()
        // The card is opened again through create, so it loads the follow state afresh.
        RoomUserDialog.create(host.uid.toString()).show(room.supportFragmentManager, "")
        card = room.dialog()
        idleUntil("the card to show the follow") { card.bind.priceText.text == host.nick && card.bind.nameText.text == app.getString(R.string.followed_label) }
        card.bind.btnFollow.performClick()
        idleUntil("the unfollow") { host.uid !in me.following && live.b.ivFollow.visibility == View.VISIBLE }

        card.bind.btnChat.performClick()
        nextStarted(ChatMessageActivity::class.java)
        card.bind.btnUserMain.performClick()
        nextStarted(UserActivity::class.java)

        card.bind.btnGift.performClick()
        // Only the presence of a GiftDialog in the fragment manager is checked, not whether it is
        // showing.
        idleUntil("the gift dialog") { room.supportFragmentManager.fragments.any { it is app.gift.GiftDialog } }
    }

    // ---- report a user ----

    @Test
    fun aUserIsReportedFromTheirCard() {
        val host = host()
        val other = Guest().apply { enter(host) }
        val (room, _) = watch(host)
        // The guest's card is opened directly, with no tap in the room.
        RoomUserDialog.create(other.user.uid.toString()).show(room.supportFragmentManager, "")
        val card = room.dialog<RoomUserDialog>()
        idleUntil("the card") { card.bind.priceText.text == other.user.nick }
        card.bind.ivMore.performClick()
        val helper = room.dialog<RoomHelperDialog>()
        helper.bind.e.performClick()
        val report = room.dialog<RoomReportDialog>()
        report.bind.btn4.performClick()
        report.bind.btnSure.performClick()
        idleUntil("the report to be saved") {
            // The saved report must name this viewer as reporter, the guest's uid as text, and the
            // type sent for the fourth reason button.
            synchronized(state) { state.reports.any { it["by"] == me.uid && it["reportUid"] == other.user.uid.toString() && it["reportType"] == "3" } }
        }
        idleUntil("the report dialog to close") { report.dialog?.isShowing != true }
        other.close()
    }

    @Test
    fun theHostIsReportedFromTheRoomMenuUnderTheReasonShownSelected() {
        val host = host()
        val (room, view) = watch(host)
        view.b.ivMore.performClick()
        room.dialog<RoomMenuDialog>().requireDialog().findViewById<View>(R.id.ly_room_report).performClick()
        val report = room.dialog<RoomReportDialog>()
        // btn1 is selected before any tap, so confirming at once sends that reason.
        assertTrue(report.bind.btn1.isSelected)
        report.bind.btnSure.performClick()
        idleUntil("the report to be saved") {
            synchronized(state) { state.reports.any { it["by"] == me.uid && it["reportUid"] == host.uid.toString() && it["reportType"] == "7" } }
        }
    }

    // ---- password room ----

    @Test
    fun aPasswordRoomAsksForThePassword() {
        val host = host(viewType = 2, password = "246810")
        val room = enterFromHome(host)
        val pass = room.shown<PassWordRoomView>("the password view")
        idleUntil("the host's name") { pass.bind.titleText.text == host.nick }

        // A six-digit wrong password must bring the error toast and leave the viewer outside the
        // room.
        typePassword(pass, "135791")
        idleUntil("the wrong-password toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.password_error) }
        assertFalse(me.uid in room(host).members)

        // Asking for the password opens a private chat screen.
        pass.bind.llAskPassword.performClick()
        nextStarted(ChatMessageActivity::class.java)

        typePassword(pass, "246810")
        val live = room.shown<LiveRoomView>("the live room")
        idleUntil("the anchor's name") { live.b.countText.text == host.nick }
        assertTrue(me.uid in room(host).members)
    }

    // ---- ticket room ----

    @Test
    fun aTicketRoomIsPaidFromTheCoins() {
        val host = host(viewType = 3, price = 100)
        // The balance is read before entry, so the later check sees exactly the ticket price
        // deducted: before minus 100.
        val before = me.goldNum
        val room = enterFromHome(host)
        val pay = room.shown<PayRoomView>("the ticket view")
        idleUntil("the price") { pay.bind.priceText.text == "100" && pay.bind.nameText.text == host.nick }
        pay.bind.btnCharge.performClick()
        room.shown<LiveRoomView>("the live room")
        assertEquals(before - 100, me.goldNum)
        assertTrue(me.uid in room(host).payers)
    }

    @Test
    fun aTicketDearerThanTheCoinsLeadsToTheWallet() {
        // The price is one coin more than the balance, so paying must fail and offer the wallet.
        val host = host(viewType = 3, price = me.goldNum + 1)
        val room = enterFromHome(host)
        val pay = room.shown<PayRoomView>("the ticket view")
        idleUntil("the price") { pay.bind.priceText.text == (me.goldNum + 1).toString() }
        pay.bind.btnCharge.performClick()
        val noCoins = room.dialog<ConfirmDialog>()
        noCoins.views().filterIsInstance<TextView>().first { it.text == app.getString(R.string.go_to_wallet_text) }.performClick()
        nextStarted(WalletActivity::class.java)
        // Going to the wallet must not enter the room.
        assertFalse(me.uid in room(host).members)
    }

    // ---- leave, or minimise to the floating window and come back ----

    @Test
    fun backMinimisesToTheFloatingWindowWhichReopensTheRoomOrClosesIt() {
        val host = host()
        val main = main()
        RoomManager.getInstance().enterRoom(host.uid.toString(), main.get())
        val room = startedRoom()
        // The home screen is paused and stopped, as it would be behind the room.
        main.pause().stop()
        val live = room.shown<LiveRoomView>("the live room")

        live.b.ivBack.performClick()
        (ShadowDialog.getLatestDialog() as RoomMiniDialog).bind.mini.performClick()
        assertTrue(room.isFinishing)
        main.restart().start().resume()
        val float = main.get().binding.floatWindow
        assertEquals(View.VISIBLE, float.bind.cardView.visibility)
        assertTrue(me.uid in room(host).members)

        // a tap on the floating window opens the room again
        float.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        float.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val again = startedRoom()
        // The home screen is stopped again behind the reopened room.
        main.pause().stop()
        val live2 = again.shown<LiveRoomView>("the live room again")
        idleUntil("the anchor's name") { live2.b.countText.text == host.nick }

        // close leaves the room
        live2.b.ivBack.performClick()
        (ShadowDialog.getLatestDialog() as RoomMiniDialog).bind.close.performClick()
        // Closing, unlike minimising, must both leave the room on the server and finish the
        // screen.
        idleUntil("the room to be left") { me.uid !in room(host).members && again.isFinishing }
        main.restart().start().resume()
        // After the close, the home screen's floating window stays hidden.
        assertEquals(View.GONE, float.bind.cardView.visibility)
    }

    // ---- private chats inside the room ----

    @Test
    fun thePrivateChatListOpensInsideTheRoom() {
        val host = host()
        val (room, live) = watch(host)
        // The message is addressed to the viewer with the host set as sender, so a conversation
        // with the host appears.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTextSendMessage("see you", me.uid.toString()).apply { setFrom(host.uid.toString()) })
        live.b.ivPrivateChat.performClick()
        val box = room.dialog<RoomContainerDialog>()
        var chats: RecyclerView? = null
        idleUntil("the conversation") {
            chats = box.views().filterIsInstance<RecyclerView>().firstOrNull { (it.adapter?.itemCount ?: 0) > 0 && it.tree().texts().any { t -> t.contains("see you") } }
            chats != null
        }
        // The first row of the conversation list opens the private chat screen.
        chats!!.getChildAt(0).performClick()
        nextStarted(ChatMessageActivity::class.java)
    }

    // ---- the PK view ----

    @Test
    fun thePkViewShowsItsRankRows() {
        val (_, live) = watch(host())
        // The RecyclerViews are collected once, and each must end up with three items.
        val rows = live.b.pkView.tree().filterIsInstance<RecyclerView>().toList()
        idleUntil("the PK rank rows") { rows.all { it.adapter?.itemCount == 3 } }
        // Only shown, non-empty texts of list_view are compared, so rows without text drop out.
        assertEquals(listOf("3", "2"), rows.first { it.id == R.id.list_view }.tree().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.filter { it.isNotEmpty() }.toList())
    }

    // ---- rules and error paths ----

    @Test
    fun aTicketRoomLeftEarlierDoesNotTurnAPasswordRoomIntoATicketRoom() {
        val first = enterFromHome(host(viewType = 3, price = 1))
        // The ticket view is closed without paying.
        first.shown<PayRoomView>("the ticket view").bind.ivClose.performClick()
        // The closed screen is finished here and removed from rooms, so the teardown does not
        // pause, stop or destroy it again.
        rooms.removeAt(rooms.lastIndex).pause().stop().destroy()
        val room = enterFromHome(host(viewType = 2, password = "246810"))
        room.shown<PassWordRoomView>("the password view")
        // Waits a second so that a late ticket view would have time to appear before the check.
        idle(1000)
        assertTrue(room.views().none { it is PayRoomView })
    }

    @Test
    fun aBlacklistedViewerIsTurnedAway() {
        val host = host()
        // The viewer is blacklisted before entering.
        synchronized(state) { room(host).blacklist.add(me.uid) }
        val main = main()
        // Entering from the home screen, so the notice has a screen to appear on after the room
        // closes.
        val room = enterSlowly(host, main.get())
        idleUntil("the room screen to close") { room.isFinishing }
        // The notice is a ConfirmDialog on the home screen, not on the finished room.
        val notice = main.get().dialog<ConfirmDialog>()
        assertTrue(notice.views().texts().contains(app.getString(R.string.room_black_add_tip)))
        assertFalse(me.uid in room(host).members)
    }

    @Test
    fun aSocketDropKeepsTheRoom() {
        val host = host()
        val other = Guest().apply { enter(host) }
        val (_, live) = watch(host)
        // The server drops every socket, the app's included, and the app must log in again by
        // itself within the longer 20_000 limit.
        Backend.servers.dropSockets()
        idleUntil("the socket to log in again", 20_000) { Backend.servers.socketOnline(me.uid) }
        // The guest reconnects and sends a new login with a fresh ticket, since the old session
        // went with the dropped socket.
        other.reconnectBlocking()
        other.call("login", "ticket" to synchronized(state) { state.login(other.user) }, "uid" to other.user.uid)
        other.say(host, "still here?")
        val list = live.b.pager.tree().filterIsInstance<RecyclerView>().first { it.id == R.id.second_list_view }
        // A message sent after the drop still reaching the chat list shows the room kept working.
        idleUntil("the message after the drop") { list.texts().contains("still here?") }
        assertTrue(me.uid in room(host).members)
        other.close()
    }
}
