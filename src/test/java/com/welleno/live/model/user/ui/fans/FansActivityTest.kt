/*
 * Robolectric tests of FansActivity against the fake server. idol creates a signed-in user plus
 * count fans who follow them. The tests compare the adapter's nicknames with those fans in
 * creation order. One test opens a fan's profile and follows a fan back. The other loads past a
 * first page of 20 to get the remaining 5, then reaches the nothing-more footer.
 */
package com.welleno.live.model.user.ui.fans

import android.view.View
import app.base.adapter.BaseAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.welleno.live.R
import com.welleno.live.common.bean.Fans
import com.welleno.live.model.user.ui.UserActivity
import com.welleno.live.model.user.ui.rows
import com.welleno.live.model.user.ui.shows
import com.welleno.live.support.Backend
import com.welleno.live.support.idleUntil
import com.welleno.live.support.newUser
import com.welleno.live.support.serverUser
import com.welleno.live.support.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import servers.User

/** One's fans (FansActivity, from the Me tab). */
@RunWith(RobolectricTestRunner::class)
class FansActivityTest {
    /**
     * A getter, so each use reads Backend.servers.state at that moment.
     */
    private val state get() = Backend.servers.state

    /** A new user with [count] new fans (oldest first); signed in. */
    private fun idol(count: Int): Pair<User, List<User>> {
        val phone = newUser()
        val me = serverUser(phone)
        // Fans are created under the state lock; each gets the nick Fan plus its uid and follows
        // me.
        val fans = synchronized(state) { (1..count).map { state.newUser().apply { nick = "Fan$uid"; following += me.uid } } }
        signIn(phone)
        return me to fans
    }

    @Suppress("UNCHECKED_CAST")
    private fun FansActivity.shown() = (binding.recyclerView.adapter as BaseAdapter<Fans, *>).items.map { it.nick }

    @Test
    fun listsFansOpensOneAndFollowsBack() {
        val (me, fans) = idol(2)
        val screen = Robolectric.buildActivity(FansActivity::class.java).setup().get()
        idleUntil("the fans") { screen.shown() == fans.map { it.nick } }

        // rows lays the list out at 1080 by 4000 so both rows exist. Clicking row 1 must open the
        // second fan's profile with that fan's uid.
        screen.binding.recyclerView.rows()[1].performClick()
        shadowOf(screen).nextStartedActivity.let {
            assertEquals(UserActivity::class.java.name, it.component?.className)
            assertEquals(fans[1].uid.toString(), it.getStringExtra("queryUid"))
        }

        // The follow button on row 0 must leave exactly that fan in me's following list.
        screen.binding.recyclerView.rows()[0].findViewById<View>(R.id.follow).performClick()
        idleUntil("the follow back") { synchronized(state) { me.following.toList() } == listOf(fans[0].uid) }
        idleUntil("the toast") { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.follow_success) }
    }

    /** The user scrolls to the end of the list (when it rests), and it loads more until [done]. */
    private fun loadMore(layout: SmartRefreshLayout, what: String, done: () -> Boolean) {
        // Load more starts only once the layout's state is None. Both polls step every 100 ms.
        idleUntil("the list to rest", stepMs = 100) { layout.state == RefreshState.None }
        layout.autoLoadMore()
        idleUntil(what, stepMs = 100, done = done)
    }

    @Test
    fun scrollingToTheEndAddsTheNextPageUntilThereIsNone() {
        val (_, fans) = idol(25)
        val screen = Robolectric.buildActivity(FansActivity::class.java).setup().get()
        // With 25 fans the first page holds 20. The first load appends the last 5 for all 25, and
        // the next shows the nothing-more footer with the list unchanged.
        idleUntil("the first page") { screen.shown() == fans.take(20).map { it.nick } }
        val layout = screen.binding.refreshLayout
        loadMore(layout, "the second page") { screen.shown() == fans.map { it.nick } }
        loadMore(layout, "the end of the list") { layout.shows(screen.getString(R.string.srl_footer_nothing)) }
        assertEquals(fans.map { it.nick }, screen.shown())
    }
}
