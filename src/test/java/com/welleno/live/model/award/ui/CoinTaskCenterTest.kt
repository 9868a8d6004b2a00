/*
 * Signs in a new user with an mcoinNum of 0 and a SEND_GIFT_CONSUME_COIN counter of 100 for today,
 * opens TaskCenterActivity, and waits for its week list and mission list to fill. It checks in on
 * day 1 through DailyCheckedDialog and CoinRewardDialog, then receives the gift mission's reward.
 * Finally it reads the server's balance under the state lock to see both rewards. texts flattens a
 * row into its TextView texts, so rows are matched by what they say and not by position or layout.
 */
package com.welleno.live.model.award.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.award.dialog.CoinRewardDialog
import app.award.dialog.DailyCheckedDialog
import com.welleno.live.R
import com.welleno.live.model.user.ui.click
import com.welleno.live.model.user.ui.dialog
import com.welleno.live.model.user.ui.rows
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
import servers.dayStart

/** The coin-task centre: the week's check-in, and the daily missions' rewards. */
@RunWith(RobolectricTestRunner::class)
class CoinTaskCenterTest {

    /**
     * Walks the view depth-first: a TextView gives its own text, a ViewGroup gives its children's
     * texts in child order, and any other view gives nothing. Hidden TextViews are included.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun checkInAndReceiveAMissionReward() {
        // The counter key carries today's dayStart, so the 100 counts as today's gift spending and
        // the gift mission can be received later in the test.
        val phone = newUser { mcoinNum = 0; counters["SEND_GIFT_CONSUME_COIN@${dayStart()}"] = 100 }
        signIn(phone)
        val center = Robolectric.buildActivity(TaskCenterActivity::class.java).setup().get()
        val week = center.findViewById<RecyclerView>(R.id.nested_scroll_list_c)
        val missions = center.findViewById<RecyclerView>(R.id.nested_scroll_list_a)
        // Both lists load asynchronously, so rows are indexed only after the week has all 7 days
        // and the missions list has both rows.
        idleUntil("the week and the missions") { week.rows().size == 7 && missions.rows().size == 2 }
        // The filter drops every other text in the row, so the day-1 row must show exactly its
        // label and a single "+10" amount.
        assertEquals(listOf("Day 1", "+10"), texts(week.rows()[0]).filter { it == "Day 1" || it.startsWith("+") })

        week.rows()[0].performClick()
        center.dialog<DailyCheckedDialog>().click(R.id.btn_check)
        val reward = center.dialog<CoinRewardDialog>()
        assertEquals("+10", reward.requireView().findViewById<TextView>(R.id.hint_text).text.toString())
        reward.click(R.id.btn_go)
        val claimed = center.getString(R.string.weekly_done_text)
        // The row is looked up again on each try, because a refreshed list may rebind it.
        idleUntil("day 1 checked in") { claimed in texts(week.rows()[0]) }
        assertEquals("1", center.findViewById<TextView>(R.id.nested_scroll_first_label).text.toString())

        // The mission is found by its text, so the order of the missions does not matter.
        val gift = missions.rows().first { "Send a gift" in texts(it) }
        assertEquals(View.VISIBLE, gift.findViewById<View>(R.id.action_sheet_button).visibility)
        gift.findViewById<View>(R.id.receive_button).performClick()
        idleUntil("the reward received") {
            // The row is found again inside the wait, because receiving the reward refreshes the
            // list.
            center.getString(R.string.mission_done_text) in texts(missions.rows().first { "Send a gift" in texts(it) })
        }
        // 10 from the check-in plus 5 from the mission, on top of a starting mcoinNum of 0.
        assertEquals(10L + 5, synchronized(Backend.servers.state) { serverUser(phone).mcoinNum })
        val watch = missions.rows().first { "Watch a live for 10 minutes" in texts(it) }
        // An unfinished mission hides its action sheet button.
        assertEquals(View.GONE, watch.findViewById<View>(R.id.action_sheet_button).visibility)
    }
}
