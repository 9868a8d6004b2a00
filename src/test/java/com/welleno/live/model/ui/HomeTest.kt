/*
 * Covers the main screen's start-up and tabs, anchor search, the ranking pages, and the game entry
 * with its review-mode switch. Each test prepares users, rooms, gift events or seed switches
 * directly in Backend.servers.state, signs in, and opens activities through open, which records
 * their controllers. It then polls the views with idleUntil. close tears the recorded activities
 * down, newest first, after every test, and tests that change seed switches set them back in
 * finally.
 */
package com.welleno.live.model.ui

import anchor.content.AnchorRankFragment
import anchor.content.FamilyRankTabFragment
import anchor.content.UserRankTabFragment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.award.dialog.SignInDialog
import app.util.MmkvUtils
import com.google.android.material.tabs.TabLayout
import com.welleno.live.R
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.model.common.ui.manager.GiftManager
import com.welleno.live.model.common.ui.manager.MainManager
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.welleno.live.model.room.ui.LiveRoomActivity
import com.welleno.live.support.Backend
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.newUser
import com.welleno.live.support.serverUser
import com.welleno.live.support.signIn
import live.api.WebUrls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import servers.GiftEvent
import ui.home.AnchorListAdapter

/** The main screen, search, rankings and the game entry. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Every activity that open() builds, in build order.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // Reversed so that activities opened later, such as the second search screen, end before
        // the ones opened earlier.
        opened.reversed().forEach { it.pause().stop().destroy() }
    }

    /**
     * intent may be null, in which case Robolectric builds the activity with a default intent.
     */
    private fun <T : FragmentActivity> open(cls: Class<T>, intent: android.content.Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().also { opened += it }.get()

    @Test
    fun mainScreenLoadsAndSwitchesTabs() {
        val phone = newUser { nick = "Main ${System.nanoTime()}"; goldNum = 4321 }
        signIn(phone)
        // Set before the main screen opens, so its start-up offers the guild dialog; the assertion
        // below then checks that the backend recorded the join.
        MainManager.getInstance().setGuildInfo(guildId = "6640256")
        val main = open(MainActivity::class.java)
        idleUntil("the start-up load") {
            val fragments = main.supportFragmentManager.fragments
            // Start-up counts as done only when both dialogs are present and the gift list and
            // config are both loaded.
            fragments.any { it is SignInDialog } && fragments.any { it is GuildJoinDialog } &&
                GiftManager.getInstance().currentGiftList != null && MainManager.getInstance().config != null
        }
        assertEquals(6640256L, serverUser(phone).guildId)

        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        idleUntil("the go-live button") { main.findViewById<View>(R.id.btn_play).isShown }
        // The home page must show at least one visible text starting with "#".
        assertTrue(shownTexts(page(pager, 0)).any { it.startsWith("#") })
        main.findViewById<View>(R.id.navMessage).performClick()
        // 100 ms lets the pager settle on the new page before currentItem is read.
        idle(100)
        assertEquals(1, pager.currentItem)
        assertTrue(page(pager, 1).findViewById<View>(R.id.message_list).isShown)
        main.findViewById<View>(R.id.navMe).performClick()
        idleUntil("the Me tab to show the user and the coins") {
            // The Me tab must show the server's nick and the 4321 gold set when the user was
            // created, as plain texts.
            shownTexts(page(pager, 2)).containsAll(listOf(serverUser(phone).nick, "4321"))
        }
        assertEquals(2, pager.currentItem)
        main.findViewById<View>(R.id.navHome).performClick()
        idle(100)
        assertEquals(0, pager.currentItem)
    }

    private val state get() = Backend.servers.state

    /** A new user whose room is live under [tagId]; the nick and the room title are [name]. */
    private fun liveAnchor(name: String, tagId: Int = 2): servers.User {
        val anchor = serverUser(newUser { nick = name })
        synchronized(state) {
            state.roomOf(anchor.uid).apply { title = name; this.tagId = tagId; liveStatus = 1; openTime = System.currentTimeMillis() }
        }
        return anchor
    }

    private fun startedAfter(activity: android.app.Activity, cls: Class<*>): android.content.Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }

    @Test
    fun searchShowsRecommendationsResultsAndKeepsHistory() {
        val name = "Seeker ${System.nanoTime()}"
        val anchor = liveAnchor(name)
        signIn(newUser())
        // Clears the stored history so the later checks see only this search.
        MmkvUtils.putString("searchHistory", "")
        val search = open(AnchorSearchActivity::class.java)
        val recommended = search.findViewById<RecyclerView>(R.id.rv_recommend)
        // Waits until the recommendation adapter holds an item titled with the new anchor's room
        // name.
        idleUntil("the recommendations") { (recommended.adapter as AnchorListAdapter).items.any { it.title == name } }
        assertTrue(shownTexts(recommended).isNotEmpty())

        search.findViewById<View>(R.id.change_view).performClick()
        search.findViewById<EditText>(R.id.et_search).setText(name)
        search.findViewById<View>(R.id.iv_search).performClick()
        val results = search.findViewById<RecyclerView>(R.id.rv_search)
        idleUntil("the search result") { shownTexts(results).contains(name) }
        // After the search, the query also appears in the history panel.
        assertTrue(shownTexts(search.findViewById(R.id.cl_history)).contains(name))

        results.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.clItem).performClick()
        idleUntil("the room to open") { startedAfter(search, LiveRoomActivity::class.java) != null }
        // Opening the result sets RoomDataManager.roomKey to the anchor's uid as text.
        assertEquals(anchor.uid.toString(), RoomDataManager.roomKey)

        // A second search screen must read the saved history back.
        val again = open(AnchorSearchActivity::class.java)
        val history = again.findViewById<View>(R.id.cl_history)
        assertTrue(shownTexts(history).contains(name))
        again.findViewById<View>(R.id.iv_delete).performClick()
        // After delete, the panel is hidden and the stored history is an empty string.
        assertFalse(history.isShown)
        assertEquals("", MmkvUtils.getString("searchHistory"))
    }

    @Test
    fun searchWithNoMatchShowsTheEmptyView() {
        signIn(newUser())
        val search = open(AnchorSearchActivity::class.java)
        search.findViewById<View>(R.id.change_view).performClick()
        // nanoTime gives a query that no nick or room title matches.
        search.findViewById<EditText>(R.id.et_search).setText("nobody-${System.nanoTime()}")
        search.findViewById<View>(R.id.iv_search).performClick()
        idleUntil("the empty view") { search.findViewById<View>(R.id.search_empty).isShown }
        assertEquals(0, search.findViewById<RecyclerView>(R.id.rv_search).adapter!!.itemCount)
    }

    @Test
    fun rankingsShowUsersAnchorsFamiliesAndOwnRank() {
        val phone = newUser { nick = "Spender ${System.nanoTime()}" }
        val me = serverUser(phone)
        // 6640256 is the guild shown as "Star guild" elsewhere in these tests; moon's guild
        // 6640257 is expected as "Moon guild".
        val anchor = liveAnchor("Star ${System.nanoTime()}").apply { guildId = 6640256 }
        val moon = serverUser(newUser { guildId = 6640257 })
        val others = (1..3).map { serverUser(newUser { nick = "Fan $it ${System.nanoTime()}" }) }
        synchronized(state) {
            // The values to the anchor fall from me through the fans: 1,000,000,000, then
            // 999,999,999, 999,999,998 and 999,999,997. That matches the expected order, me first
            // and others[2] below the top three. Me's event to moon also gives the second family a
            // non-zero entry.
            state.gifts += GiftEvent(me.uid, anchor.uid, anchor.uid, 1, 1, 1_000_000_000L, 0)
            state.gifts += GiftEvent(me.uid, moon.uid, moon.uid, 1, 1, 10, 0)
            others.forEachIndexed { i, u -> state.gifts += GiftEvent(u.uid, anchor.uid, anchor.uid, 1, 1, 999_999_999L - i, 0) }
        }
        signIn(phone)
        val rank = open(AnchorRankActivity::class.java)

        val tabClasses = listOf(UserRankTabFragment::class.java, AnchorRankFragment::class.java, FamilyRankTabFragment::class.java)
        // Tabs are found by fragment class, indexed as in tabClasses: 0 users, 1 anchors, 2
        // families.
        fun tabOf(tab: Int) = rank.supportFragmentManager.fragments.firstOrNull { it.javaClass == tabClasses[tab] }
        fun rankPage(tab: Int, period: Int): View? =
            tabOf(tab)?.childFragmentManager?.fragments?.firstOrNull { it.arguments?.getInt("data_type") == period }?.view
        // A missing tab, page or view anywhere in the chain gives null, so idleUntil just keeps
        // polling.
        fun top(tab: Int, period: Int) = rankPage(tab, period)?.findViewById<TextView>(R.id.title_text)?.text?.toString()

        idleUntil("the user ranking of the day") { top(0, 1) == me.nick }
        val day = rankPage(0, 1)!!
        assertTrue(day.findViewById<View>(R.id.panel).isShown)
        // The panel shows the user's own rank as "1" next to the nick.
        assertEquals("1", day.findViewById<TextView>(R.id.label9).text.toString())
        assertEquals(me.nick, day.findViewById<TextView>(R.id.label8).text.toString())
        idleUntil("the rows after the top three") { shownTexts(day.findViewById(R.id.list)).contains(others[2].nick) }

        val periods = tabOf(0)!!.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // Period tab index 2 is the one whose page has data_type 3, the month.
        periods.getTabAt(2)!!.view.performClick()
        idleUntil("the user ranking of the month") { top(0, 3) == me.nick }

        val tabs = rank.findViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(1)!!.view.performClick()
        idleUntil("the anchor ranking") { top(1, 1) == anchor.nick }
        tabs.getTabAt(2)!!.view.performClick()
        // The family tab is checked on period 3 straight away, with no day page.
        idleUntil("the family ranking") { top(2, 3) == "Star guild" }
        // the second family shows how far it is from the first
        val second = rankPage(2, 3)!!.findViewById<TextView>(R.id.label2)
        idleUntil("the second family") { rankPage(2, 3)!!.findViewById<TextView>(R.id.subtitle_text).text == "Moon guild" }
        // The label must differ from distance_format filled with "0", so the gap to the first
        // family is not shown as zero.
        assertTrue(second.text.toString(), second.text != rank.getString(R.string.distance_format, "0"))
    }

    @Test
    fun gameEntryOpensTheWebGameWithItsBridge() {
        val seed = state.seed
        // Switched on in the seed before sign-in, so the config the app loads carries it.
        seed.otherSwitch["ggmmTrilateralSwitch"] = true
        try {
            signIn()
            val main = open(MainActivity::class.java)
            val game = main.findViewById<View>(R.id.iv_game)
            idleUntil("the game entry") { game.isShown }
            game.performClick()
            val intent = startedAfter(main, BaseWebViewActivity::class.java)!!
            assertEquals(WebUrls.ggmmTrilateralUrl, intent.getStringExtra("URL"))
            // The intent from the main screen builds the web activity. Its WebView must load the
            // same URL and have a "JsBridge" interface registered.
            val web = open(BaseWebViewActivity::class.java, intent).findViewById<android.webkit.WebView>(R.id.web_view)
            assertEquals(WebUrls.ggmmTrilateralUrl, shadowOf(web).lastLoadedUrl)
            assertTrue(shadowOf(web).getJavascriptInterface("JsBridge") != null)
        } finally {
            seed.otherSwitch["ggmmTrilateralSwitch"] = false
        }
    }

    @Test
    fun reviewModeHidesTheGameEntry() {
        val seed = state.seed
        seed.otherSwitch["ggmmTrilateralSwitch"] = true
        // The test waits until both values reach MainManager, so a hidden entry is tied to arraign
        // rather than to a switch that has not loaded yet.
        seed.config["arraign"] = true
        try {
            signIn()
            val main = open(MainActivity::class.java)
            idleUntil("the config and the switch") {
                MainManager.getInstance().config?.arraign == true && MainManager.getInstance().otherConfig?.ggmmTrilateralSwitch == true
            }
            // A further 100 ms lets the view react to the loaded config before its visibility is
            // read.
            idle(100)
            assertFalse(main.findViewById<View>(R.id.iv_game).isShown)
        } finally {
            seed.otherSwitch["ggmmTrilateralSwitch"] = false
            seed.config["arraign"] = false
        }
    }

    private fun page(pager: ViewPager2, index: Int): View =
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView

    private fun shownTexts(v: View): List<String> = when {
        // isShown checks the view and all its ancestors, so anything under a hidden parent yields
        // nothing.
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { shownTexts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
