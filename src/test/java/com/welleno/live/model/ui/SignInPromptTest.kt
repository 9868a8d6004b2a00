/*
 * Follows the main screen's daily sign-in prompt from the click to the coin reward dialog and on
 * to the task centre. It then opens the main screen again and checks that no prompt appears. Coins
 * start at 0, so the server's goldNum after signing equals the reward, and the dialog must show it
 * as "+" followed by that number. The second screen waits for its task-list response, which is
 * expected to report today as signed.
 */
package com.welleno.live.model.ui

import android.widget.TextView
import app.award.dialog.CoinRewardDialog
import app.award.dialog.SignInDialog
import com.live.network.entity.ApiResponse
import com.welleno.live.R
import com.welleno.live.model.award.ui.TaskCenterActivityV2
import com.welleno.live.model.user.ui.click
import com.welleno.live.model.user.ui.dialog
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
import org.robolectric.shadows.ShadowToast

/** The daily sign-in prompt of the main screen. */
@RunWith(RobolectricTestRunner::class)
class SignInPromptTest {

    @Test
    fun promptSignsInShowsTheRewardAndStaysAwayForTheDay() {
        val phone = newUser { goldNum = 0 }
        signIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.dialog<SignInDialog>().click(R.id.btn_sign)

        val reward = main.dialog<CoinRewardDialog>()
        // Read under the state lock; since goldNum was 0 at creation, any positive value is the
        // reward.
        val coins = synchronized(Backend.servers.state) { serverUser(phone).goldNum }
        assertEquals(true, coins > 0)
        assertEquals("+$coins", reward.requireView().findViewById<TextView>(R.id.hint_text).text.toString())
        assertEquals(main.getString(R.string.sign_in_success_toast), ShadowToast.getTextOfLatestToast())
        reward.click(R.id.btn_go)
        assertEquals(TaskCenterActivityV2::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)

        // The main screen again, the same day: the task list says today is signed, so no prompt.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var loaded: ApiResponse<*>? = null
        // observeForever only records that a response arrived; its content is not checked here.
        again.viewModel.taskData.observeForever { loaded = it }
        idleUntil("the main screen's task list") { loaded != null }
        // A further 500 ms gives the screen time to act on the response before the dialogs are
        // counted.
        idle(500)
        assertEquals(emptyList<SignInDialog>(), again.supportFragmentManager.fragments.filterIsInstance<SignInDialog>())
    }
}
