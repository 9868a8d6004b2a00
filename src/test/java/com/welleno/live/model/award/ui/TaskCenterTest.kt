/*
 * Tests TaskCenterActivityV2's three tabs (sign-in, daily and recharge) against the backend. page
 * selects a tab and waits for its fragment's view. task searches every list in that view for the
 * row that shows a task's text, and button returns that row's title_text, whose text is the task's
 * state or progress. coins reads the server-side goldNum under the state lock, so each claim is
 * checked by the change in balance, not only by the button. One test signs in and claims; the
 * other shows that a double claim pays once and that unfinished tasks lead to other screens.
 */
package com.welleno.live.model.award.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.award.dialog.CoinRewardDialog
import award.signin.DailyTaskFragment
import award.signin.RechargeTaskFragment
import award.signin.SignInFragment
import com.welleno.live.R
import com.welleno.live.model.pay.ui.WalletActivity
import com.welleno.live.model.ui.MainActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import servers.dayStart

/** The task centre (sign-in, daily and recharge tasks), its texts from the task language file. */
@RunWith(RobolectricTestRunner::class)
class TaskCenterTest {

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * F is reified so filterIsInstance can test for it at run time. The tab index must exist, or
     * the null from getTabAt fails at once.
     */
    private inline fun <reified F : Fragment> TaskCenterActivityV2.page(tab: Int): View {
        binding.tabLayout.getTabAt(tab)!!.select()
        var view: View? = null
        // A fragment can be attached before its view is created, so the wait is for a non-null
        // view and not just for the fragment.
        idleUntil("tab $tab") { view = supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.view; view != null }
        return view!!
    }

    /** The task row that shows [text] (its description from the task language file). */
    private fun View.task(text: String): View {
        // A page can hold several RecyclerViews at any depth, and the rows of all of them are
        // searched.
        fun lists(v: View): List<RecyclerView> = when (v) {
            is RecyclerView -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
            else -> emptyList()
        }
        var row: View? = null
        // The first row whose texts contain text wins, so task texts must be distinct on a page.
        // The search repeats while the lists load.
        idleUntil("the task \"$text\"") { row = lists(this).flatMap { it.rows() }.firstOrNull { text in texts(it) }; row != null }
        return row!!
    }

    /**
     * The row's title_text acts as the task's button; its text is task_go, task_claim, task_done
     * or a progress such as "0/10".
     */
    private fun View.button(text: String) = task(text).findViewById<TextView>(R.id.title_text)

    private fun coins(phone: String) = synchronized(Backend.servers.state) { serverUser(phone).goldNum }

    private fun open(): TaskCenterActivityV2 = Robolectric.buildActivity(TaskCenterActivityV2::class.java).setup().get()

    @Test
    fun signInThenClaimFinishedTasks() {
        // Today's FOLLOW_LIVE counter at 1 makes the follow task claimable without following
        // anyone. A goldNum of 0 makes the balance equal the sum of the rewards.
        val phone = newUser { goldNum = 0; counters["FOLLOW_LIVE@${dayStart()}"] = 1 }
        signIn(phone)
        val center = open()
        val sign = center.page<SignInFragment>(0)
        val claim = center.getString(R.string.task_claim)
        val done = center.getString(R.string.task_done)
        // Before the user signs in, the sign-in task offers task_go.
        assertEquals(center.getString(R.string.task_go), sign.button("Sign in today").text.toString())
        val button = sign.findViewById<TextView>(R.id.btn_sign)
        // The sign-in button is used only once it is enabled and shows sign_in, which happens
        // after the page loads.
        idleUntil("the sign-in button") { button.isEnabled && button.text == center.getString(R.string.sign_in) }

        button.performClick()
        var dialog: CoinRewardDialog? = null
        idleUntil("the reward") {
            // The reward dialog lives in a fragment's child fragment manager, so the search goes
            // one level down. isResumed skips any dialog that has already been dismissed.
            dialog = center.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<CoinRewardDialog>().firstOrNull { it.isResumed }
            dialog != null
        }
        val reward = dialog!!.requireView().findViewById<TextView>(R.id.hint_text).text.toString()
        // Since goldNum starts at 0, the shown reward equals the whole balance: a balance of 20
        // after signing in would need "+20".
        assertEquals("+${coins(phone)}", reward)
        assertEquals(center.getString(R.string.sign_in_success), ShadowToast.getTextOfLatestToast())
        idleUntil("the signed state") { !button.isEnabled && button.text == center.getString(R.string.signed_today) }
        idleUntil("the sign-in task to be claimable") { sign.button("Sign in today").text == claim }
        // A snapshot taken after the sign-in reward, so the claim below can be checked as exactly
        // 10 more.
        val signed = coins(phone)
        sign.button("Sign in today").performClick()
        idleUntil("the sign-in task claimed") { sign.button("Sign in today").text == done }
        assertEquals(signed + 10, coins(phone))

        val daily = center.page<DailyTaskFragment>(1)
        assertEquals(claim, daily.button("Follow an anchor").text.toString())
        daily.button("Follow an anchor").performClick()
        idleUntil("the daily task claimed") { daily.button("Follow an anchor").text == done }
        // The claim leaves empty_data_tip as the latest toast.
        assertEquals(center.getString(R.string.empty_data_tip), ShadowToast.getTextOfLatestToast())
        assertEquals(signed + 10 + 10, coins(phone))
    }

    @Test
    fun aTaskIsClaimedOnceAndUnfinishedTasksGo() {
        val phone = newUser { goldNum = 0; counters["FOLLOW_LIVE@${dayStart()}"] = 1 }
        signIn(phone)
        val center = open()
        val daily = center.page<DailyTaskFragment>(1)
        val follow = daily.button("Follow an anchor")
        idleUntil("the claim button") { follow.text == center.getString(R.string.task_claim) }
        // Two clicks are made before the first claim answers; the balance must still rise by 10
        // only.
        follow.performClick()
        follow.performClick()
        idleUntil("the daily task claimed") { daily.button("Follow an anchor").text == center.getString(R.string.task_done) }
        // A click on a task that is already done must leave it done and leave the balance
        // unchanged.
        daily.button("Follow an anchor").performClick()
        idleUntil("the task list again") { daily.button("Follow an anchor").text == center.getString(R.string.task_done) }
        assertEquals(10L, coins(phone))

        val watch = daily.button("Watch lives for 10 minutes")
        // An unfinished task shows its progress in place of a claim text, and a click on it starts
        // MainActivity.
        assertEquals("0/10", watch.text.toString())
        watch.performClick()
        // nextStartedActivity takes the intent off Robolectric's queue, so each started screen is
        // read only once.
        assertEquals(MainActivity::class.java.name, shadowOf(center).nextStartedActivity?.component?.className)

        val recharge = center.page<RechargeTaskFragment>(2)
        // The recharge task shows task_go on its button and its progress, "(0/100)", in
        // primary_text. A click on it starts WalletActivity.
        assertEquals(listOf(center.getString(R.string.task_go), "(0/100)"),
            listOf(recharge.button("Recharge 100 coins today").text.toString(),
                recharge.task("Recharge 100 coins today").findViewById<TextView>(R.id.primary_text).text.toString()))
        recharge.button("Recharge 100 coins today").performClick()
        assertEquals(WalletActivity::class.java.name, shadowOf(center).nextStartedActivity?.component?.className)
    }
}
