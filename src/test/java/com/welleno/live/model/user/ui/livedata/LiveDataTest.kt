/*
 * Checks the live data screens in Robolectric. A verified user gets one session recorded on the
 * replacement servers, and the dashboard must show its totals. Tapping the details row must start
 * the detail screen, which the test then builds from the started intent to check its single row
 * and header. A second test checks a week range that crosses a year end.
 */
package com.welleno.live.model.user.ui.livedata

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.WeekUtils
import com.welleno.live.R
import com.welleno.live.support.Backend
import com.welleno.live.support.idle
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
import servers.Session

/** The live data dashboard (totals by period) and the detail pages (totals and list). */
@RunWith(RobolectricTestRunner::class)
class LiveDataTest {

    /**
     * Gathers the text of every TextView under v, depth first, so a check can look for a value
     * anywhere on the screen.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTodaysTotalsAndTheDetailOfTheDay() {
        val phone = newUser { liveVerifyStatus = 2 }
        val uid = serverUser(phone).uid
        val now = System.currentTimeMillis()
        synchronized(Backend.servers.state) {
            // The session starts 3,000,000 ms (50 minutes) and ends 1,000,000 ms (about 17
            // minutes) before now; the state is locked because the servers' threads read it too.
            Backend.servers.state.sessions += Session(uid, now - 3_000_000, now - 1_000_000, 17, 40, 4, 3, 0)
        }
        signIn(phone)
        val dashboard = Robolectric.buildActivity(RoomDataActivity::class.java).setup().get()
        idleUntil("the totals of today") { "17" in texts(dashboard.window.decorView) }
        assertEquals("User$uid", dashboard.binding.subtitleText.text.toString())
        val page = texts(dashboard.window.decorView)
        assertEquals(true, "40" in page && "4" in page && "3" in page)

        dashboard.findViewById<View>(R.id.ll_details).performClick()
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(RoomDetailsActivity::class.java.name, next.component?.className)
        val details = Robolectric.buildActivity(RoomDetailsActivity::class.java, next).setup().get()
        idleUntil("the detail of the day") {
            details.findViewById<RecyclerView>(R.id.item_list)?.adapter?.itemCount == 1 &&
                details.findViewById<TextView>(R.id.empty_text)?.text.toString() == "17"
        }
        idle(100)
        assertEquals("40", details.findViewById<TextView>(R.id.header_text).text.toString())
    }

    @Test
    fun theLastWeekOfAYearEndsInTheNextJanuary() {
        // 30 December 2024 falls in the week shown as 12/29-01/04, so the end date of that range
        // must take the next year, 2025.
        val week = WeekUtils.findWeekRange(2024, 12, 30)
        assertEquals("12/29-01/04", week)
        assertEquals(listOf("2024-12-29", "2025-01-04"), WeekUtils.toDateRangeWithYear(2024, week!!).toList())
    }
}
