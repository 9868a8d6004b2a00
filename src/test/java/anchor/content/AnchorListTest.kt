/*
 * Drives the main screen under Robolectric to check the Home tab's anchor lists against the test
 * backend's shared state. A tag tab must list exactly the live rooms of its tag and open a room or
 * the banner's web page. The Music tab must load further pages until every live room shows, and
 * then stop. The followed list must open a live anchor's room but an away anchor's profile. Each
 * test first seeds anchors by changing Backend.servers.state under its lock, then signs in and
 * builds MainActivity, keeping its controller so close() can take it down.
 */
package anchor.content

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.welleno.live.R
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.welleno.live.model.room.ui.LiveRoomActivity
import com.welleno.live.model.ui.MainActivity
import com.welleno.live.model.user.ui.UserActivity
import com.welleno.live.support.Backend
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.newUser
import com.welleno.live.support.serverUser
import com.welleno.live.support.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ui.home.AnchorListAdapter

/** Rooms by tag with the banner, followed anchors, and paging to the last page. */
@RunWith(RobolectricTestRunner::class)
class AnchorListTest {
    /**
     * A getter, so each use reads Backend.servers.state afresh; the tests take this object's lock
     * whenever they read or change it.
     */
    private val state get() = Backend.servers.state
    /**
     * Set by openMain so close() can wind the activity down; it stays null in a test that never
     * opened the main screen.
     */
    private var controller: ActivityController<MainActivity>? = null

    /**
     * Runs after each test and moves the activity through pause, stop and destroy in lifecycle
     * order; the ?. chain does nothing when no main screen was opened.
     */
    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Creates a backend user nicknamed [name] and marks its room live under [tagId]. It sets the
     * title to the name and the open time to now, so the room is listed under that tag.
     */
    private fun liveAnchor(name: String, tagId: Int): servers.User {
        val anchor = serverUser(newUser { nick = name })
        // The room is changed under the state's lock, the same lock the tests take when they count
        // live rooms.
        synchronized(state) {
            state.roomOf(anchor.uid).apply { title = name; this.tagId = tagId; liveStatus = 1; openTime = System.currentTimeMillis() }
        }
        return anchor
    }

    /**
     * Signs [phone] in before the activity is built, so the main screen starts as that user; by
     * default it signs in a fresh user.
     */
    private fun openMain(phone: String = newUser()): MainActivity {
        signIn(phone)
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
    }

    /**
     * A ViewPager2 keeps its pages in an inner RecyclerView, its first child. This returns the
     * view bound at [index], or null while that page is not laid out.
     */
    private fun page(pager: ViewPager2, index: Int): View? =
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)?.itemView

    /** Opens the tag tab named [tag] on the Home tab; returns its page. */
    private fun tagPage(main: MainActivity, tag: String): View {
        // A tab matches when its visible texts include "#", the tag and a trailing space, e.g.
        // "#Chat " for Chat. The first wait lets the tabs load from the backend, and then the
        // first matching index is taken.
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        idleUntil("the tag tabs") { (0 until tabs.tabCount).any { texts(tabs.getTabAt(it)!!.view).contains("#$tag ") } }
        val index = (0 until tabs.tabCount).first { texts(tabs.getTabAt(it)!!.view).contains("#$tag ") }
        tabs.getTabAt(index)!!.view.performClick()
        val pager = main.findViewById<View>(R.id.tab_view_pager).findViewById<ViewPager2>(R.id.viewpager)
        // The click only starts the pager's move, so this waits until the pager is on that index
        // and the page is bound before reading it again.
        idleUntil("the page of $tag") { pager.currentItem == index && page(pager, index) != null }
        return page(pager, index)!!
    }

    /**
     * Collects the texts of visible TextViews under [v], depth first. A hidden view drops its
     * whole subtree, and leaf views that are not TextViews add nothing.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The rooms the list shows (the banner's slot holds no room). */
    private fun anchors(list: RecyclerView) = (list.adapter as AnchorListAdapter).items.filter { it.roomId.isNotEmpty() }

    /**
     * Finds the first item with this uid, scrolls to it and idles 100 ms so its row binds before
     * the holder is looked up. If no item matches, the position is -1 and the !! throws.
     */
    private fun itemOf(list: RecyclerView, uid: Long): View {
        val position = (list.adapter as AnchorListAdapter).items.indexOfFirst { it.uid == uid.toString() }
        list.scrollToPosition(position)
        idle(100)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The nanoTime suffix keeps the name apart from rooms left live by earlier tests. The test
     * pairs tag 3 with the Chat tab.
     */
    @Test
    fun tagTabListsItsLiveRoomsAndTheBannerOpensItsPage() {
        val name = "Chatter ${System.nanoTime()}"
        val anchor = liveAnchor(name, tagId = 3)
        val main = openMain()
        val chat = tagPage(main, "Chat")
        val list = chat.findViewById<RecyclerView>(R.id.rv_data)
        idleUntil("the rooms of the tag") { anchors(list).any { it.uid == anchor.uid.toString() } }
        // The expected count is taken under the lock and includes rooms that earlier tests left
        // live under tag 3, so the list must show all of them and nothing else.
        assertEquals(synchronized(state) { state.liveRooms().count { it.tagId == 3 } }, anchors(list).size)

        itemOf(list, anchor.uid).findViewById<View>(R.id.anchorRoot).performClick()
        // generateSequence ends at the first null, so each check drains every intent started so
        // far and looks for LiveRoomActivity among them; the room key must then be this anchor's
        // uid.
        idleUntil("the room to open") {
            generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == LiveRoomActivity::class.java.name }
        }
        assertEquals(anchor.uid.toString(), RoomDataManager.roomKey)

        // the banner holds a slot of its own in the list
        val slot = (list.adapter as AnchorListAdapter).items.indexOfFirst { it.roomId.isEmpty() }
        // The banner's slot is the first item with an empty roomId. Scrolling to it and idling 100
        // ms binds the slot so its Banner can be found.
        list.scrollToPosition(slot)
        idle(100)
        val banner = list.findViewHolderForAdapterPosition(slot)!!.itemView.findViewById<com.youth.banner.Banner<*, *>>(R.id.banner)
        // The banner gets its pages later. Its first page is the first child of its inner
        // RecyclerView, and clicking that must start the web screen with the first seeded banner's
        // skipUri as URL.
        idleUntil("the banner pages") { banner.itemCount > 0 }
        (banner.viewPager2.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        val web = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == BaseWebViewActivity::class.java.name }
        assertEquals(state.seed.banners[0]["skipUri"], web.getStringExtra("URL"))
    }

    @Test
    fun pagingStopsAtTheLastPage() {
        // only this test's rooms stay live under Music: an earlier test's viewer leaving one of its
        // rooms would reorder the pages (they are sorted by online count) while this one pages
        synchronized(state) { state.liveRooms().filter { it.tagId == 2 }.forEach { it.liveStatus = 0; it.members.clear() } }
        // Adds 21 rooms under tag 2, one more than the first page of 20, so at least one load-more
        // is needed to reach the last room.
        repeat(21) { liveAnchor("Singer $it ${System.nanoTime()}", tagId = 2) }
        // The total is counted under the lock after seeding rather than assumed, and the list must
        // end at exactly this number.
        val total = synchronized(state) { state.liveRooms().count { it.tagId == 2 } }
        val main = openMain()
        val music = tagPage(main, "Music")
        val list = music.findViewById<RecyclerView>(R.id.rv_data)
        val refresh = music.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        // The first page holds 20 rooms. For example, with 21 live rooms the loop runs once, the
        // list grows to 21, and shown becomes 21.
        idleUntil("the first page") { anchors(list).size == 20 }
        var shown = 20
        while (shown < total) {
            // Each round waits for the refresh layout to return to None before asking for more,
            // then waits for the list to grow past the last count.
            idleUntil("the layout to settle") { refresh.state == RefreshState.None }
            refresh.autoLoadMore()
            idleUntil("the next page") { anchors(list).size > shown }
            shown = anchors(list).size
        }
        assertEquals(total, shown)
        // After the last page, one more load is requested. Idling 3 s gives it time to answer, and
        // the count must stay at total.
        idleUntil("the layout to settle") { refresh.state == RefreshState.None }
        refresh.autoLoadMore()
        idle(3000)
        assertEquals(total, anchors(list).size)
    }

    @Test
    fun followedLiveAnchorOpensTheRoomOtherwiseTheProfile() {
        // One followed anchor is live under tag 2 and the other, away, gets no live room; the user
        // follows both.
        val live = liveAnchor("Live ${System.nanoTime()}", tagId = 2)
        val away = serverUser(newUser { nick = "Away ${System.nanoTime()}" })
        val phone = newUser { following += listOf(away.uid, live.uid) }
        val main = openMain(phone)
        // Page 0 of the main pager is taken as Home. Its Follow tab holds a pager whose first page
        // carries the followed list.
        val home = page(main.findViewById(R.id.view_pager), 0)!!
        home.findViewById<View>(R.id.tab_follow).performClick()
        val pager = home.findViewById<View>(R.id.view_pager_container).findViewById<ViewPager2>(R.id.viewpager)
        // Waits for exactly the two followed users, which shows the list has loaded from the
        // backend.
        idleUntil("the followed anchors") {
            page(pager, 0)?.findViewById<RecyclerView>(R.id.rv_data)?.let { (it.adapter as AnchorListAdapter).items.size } == 2
        }
        val list = page(pager, 0)!!.findViewById<RecyclerView>(R.id.rv_data)
        // The away anchor's row shows its shadow_view overlay.
        assertEquals(View.VISIBLE, itemOf(list, away.uid).findViewById<View>(R.id.shadow_view).visibility)

        // The away anchor's row opens UserActivity with its uid as queryUid. The live anchor's row
        // opens LiveRoomActivity with its uid as the room key.
        itemOf(list, away.uid).findViewById<View>(R.id.itemContent).performClick()
        val profile = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == UserActivity::class.java.name }
        assertEquals(away.uid.toString(), profile.getStringExtra("queryUid"))

        itemOf(list, live.uid).findViewById<View>(R.id.itemContent).performClick()
        idleUntil("the room to open") {
            generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == LiveRoomActivity::class.java.name }
        }
        assertEquals(live.uid.toString(), RoomDataManager.roomKey)
    }
}
