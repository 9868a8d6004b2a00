/*
 * Robolectric tests of FollowActivity against the fake server. follower creates count users, then
 * signs in a new user who follows them in order. The tests read the adapter's nicknames. They
 * cover opening a profile, unfollowing one row, unfollowing two rows in turn, pull-to-refresh
 * paging, and a refresh that fails after the server drops the session. Here a pull shows the next
 * page in place of the current one, while FansActivity appends.
 */
package com.welleno.live.model.user.ui.follow

import android.view.View
import app.base.adapter.BaseAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.network.SHOW_TOAST
import com.welleno.live.R
import com.welleno.live.common.bean.FollowBean
import com.welleno.live.model.user.ui.UserActivity
import com.welleno.live.model.user.ui.rows
import com.welleno.live.model.user.ui.shows
import com.welleno.live.support.Backend
import com.welleno.live.support.idleUntil
import com.welleno.live.support.newUser
import com.welleno.live.support.serverUser
import com.welleno.live.support.signIn
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import servers.User

/** The users one follows (FollowActivity, from the Me tab). */
@RunWith(RobolectricTestRunner::class)
class FollowActivityTest {
    private val state get() = Backend.servers.state

    /** A new user who follows [count] new users (in that order); signed in. */
    private fun follower(count: Int): Pair<User, List<User>> {
        // The followed users are created under the state lock before the follower, so their uids
        // can go into following when the follower is made.
        val followed = synchronized(state) { (1..count).map { i -> state.newUser().apply { nick = "Star$uid" } } }
        val phone = newUser { following += followed.map { it.uid } }
        signIn(phone)
        return serverUser(phone) to followed
    }

    @Suppress("UNCHECKED_CAST")
    private fun FollowActivity.shown() = (binding.recyclerView.adapter as BaseAdapter<FollowBean, *>).items.map { it.nick }

    /** The user pulls the list down (when it rests), and it refreshes until [done]. */
    private fun pull(layout: SmartRefreshLayout, what: String, done: () -> Boolean) {
        // A pull starts only once the layout's state is None. Both polls step every 100 ms.
        idleUntil("the list to rest", stepMs = 100) { layout.state == RefreshState.None }
        layout.autoRefresh()
        idleUntil(what, stepMs = 100, done = done)
    }

    @Test
    fun listsFollowedUsersOpensOneAndUnfollows() {
        val (me, followed) = follower(2)
        val screen = Robolectric.buildActivity(FollowActivity::class.java).setup().get()
        idleUntil("the followed users") { screen.shown() == followed.map { it.nick } }

        screen.binding.recyclerView.rows()[1].performClick()
        shadowOf(screen).nextStartedActivity.let {
            assertEquals(UserActivity::class.java.name, it.component?.className)
            assertEquals(followed[1].uid.toString(), it.getStringExtra("queryUid"))
        }

        // Unfollowing row 0 removes the first followed user on the server and drops that row,
        // leaving only the second.
        screen.binding.recyclerView.rows()[0].findViewById<View>(R.id.no_follow).performClick()
        idleUntil("the unfollow") { synchronized(state) { me.following.toList() } == listOf(followed[1].uid) }
        assertEquals(listOf(followed[1].nick), screen.shown())
        idleUntil("the toast") { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.cancel_follow_success) }
    }

    @Test
    fun unfollowingTwoRowsInTurnRemovesEachTappedRow() {
        val (me, followed) = follower(3)
        val screen = Robolectric.buildActivity(FollowActivity::class.java).setup().get()
        val list = screen.binding.recyclerView
        idleUntil("the followed users") { screen.shown() == followed.map { it.nick } }

        list.rows()[0].findViewById<View>(R.id.no_follow).performClick()
        idleUntil("the first row to go") { list.rows().size == 2 }
        // Keeps the second tap more than half a second after the first in wall-clock time. Once
        // the first row is gone, row 0 is the second followed user, so two taps leave only the
        // third.
        Thread.sleep(600)
        list.rows()[0].findViewById<View>(R.id.no_follow).performClick()
        idleUntil("both unfollows") { synchronized(state) { me.following.toList() } == listOf(followed[2].uid) }
        assertEquals(listOf(followed[2].nick), screen.shown())
    }

    @Test
    fun refreshingShowsTheNextPageUntilThereIsNone() {
        val (_, followed) = follower(25)
        val screen = Robolectric.buildActivity(FollowActivity::class.java).setup().get()
        // With 25 followed users the first page holds 20. The first pull shows only the last 5.
        // The second pull shows the nothing-more footer and leaves those 5 in place.
        idleUntil("the first page") { screen.shown() == followed.take(20).map { it.nick } }

        val layout = screen.binding.refreshLayout
        pull(layout, "the second page") { screen.shown() == followed.drop(20).map { it.nick } }
        pull(layout, "the end of the list") { layout.shows(screen.getString(R.string.srl_footer_nothing)) }
        assertEquals(followed.drop(20).map { it.nick }, screen.shown())
    }

    @Test
    fun aRefreshThatFailsEndsThePull() {
        val (me, followed) = follower(1)
        val screen = Robolectric.buildActivity(FollowActivity::class.java).setup().get()
        idleUntil("the followed user") { screen.shown() == followed.map { it.nick } }
        synchronized(state) { state.tokens.values.remove(me.uid) } // the session ends on the server
        var message: String? = null
        // Records each text posted on the SHOW_TOAST event, where the relogin message is expected
        // once the session is gone.
        LiveEventBus.get<String>(SHOW_TOAST).observeForever { message = it }

        val layout = screen.binding.refreshLayout
        // After the refresh fails with the relogin message, the pull must still end and return the
        // layout to None.
        pull(layout, "the failure") { message == "Please log in again" }
        idleUntil("the pull to end", stepMs = 100) { layout.state == RefreshState.None }
    }
}
