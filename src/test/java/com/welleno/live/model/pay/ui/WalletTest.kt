/*
 * Tests the wallet's coin recharge under Robolectric. A user with a known balance is signed in,
 * and WalletActivity is opened and polled until its package list fills. A package row is then
 * tapped, and the test waits on the toast, the balance label, the servers' orders and refused
 * purchases, and the MMKV "OrderToken" entry. TestOnlyBilling.payNextPurchase makes the next
 * purchase paid and returns its token. Backend.servers.markPurchasePaid lets the servers accept
 * that token, either before the tap or, in the retry test, only after a refusal.
 */
package com.welleno.live.model.pay.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.MmkvUtils
import com.android.billingclient.api.TestOnlyBilling
import com.welleno.live.R
import com.welleno.live.model.ui.MainActivity
import com.welleno.live.model.user.ui.rows
import com.welleno.live.support.Backend
import com.welleno.live.support.idleUntil
import com.welleno.live.support.newUser
import com.welleno.live.support.serverUser
import com.welleno.live.support.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Recharge coins through Google Play billing (the stand-in answers unpaid unless a test pays). */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    /**
     * Returns the controller rather than the activity, so the retry test can pause, stop and
     * destroy the first wallet.
     */
    private fun openWallet(): ActivityController<WalletActivity> {
        val controller = Robolectric.buildActivity(WalletActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.title_bar_list_recycler_view)
        // A missing adapter counts as zero items, so the wait continues until the packages have
        // loaded.
        idleUntil("the recharge packages") { list.adapter?.itemCount ?: 0 > 0 }
        return controller
    }

    private fun WalletActivity.balance() = findViewById<TextView>(R.id.title_bar_list_right_label).text.toString()

    /** Taps the package that shows [coins] coins. */
    private fun WalletActivity.buy(coins: String) {
        // first throws if no row's first_text equals the coins text, which fails the test at once.
        val row = findViewById<RecyclerView>(R.id.title_bar_list_recycler_view).rows()
            .first { it.findViewById<TextView>(R.id.first_text).text == coins }
        row.performClick()
    }

    /**
     * Reads the server-side balance under the state lock.
     */
    private fun coins(phone: String) = synchronized(Backend.servers.state) { serverUser(phone).goldNum }

    @Test
    fun unpaidPurchaseCreditsNothingAndTellsTheUser() {
        val phone = newUser { goldNum = 30 }
        signIn(phone)
        val wallet = openWallet().get()
        idleUntil("the balance") { wallet.balance() == "30" }
        val shown = wallet.findViewById<RecyclerView>(R.id.title_bar_list_recycler_view).rows()
            .map { it.findViewById<TextView>(R.id.first_text).text.toString() }
        assertEquals("the channel's last package is not offered", listOf("100", "550"), shown)

        wallet.buy("550")
        idleUntil("the user to be told") { ShadowToast.getTextOfLatestToast() == wallet.getString(R.string.pay_not_completed) }
        // single throws unless exactly one order belongs to this user, so a tap must create one
        // order, not zero or two.
        val order = synchronized(Backend.servers.state) { Backend.servers.state.orders.values.single { it.uid == serverUser(phone).uid } }
        assertEquals(550L, order.coins)
        assertNull("an unpaid order is never verified", order.token)
        // Neither the server balance nor the shown balance moves for an unpaid order.
        assertEquals(30L, coins(phone))
        assertEquals("30", wallet.balance())
    }

    @Test
    fun paidPurchaseIsVerifiedAndCredited() {
        val phone = newUser { goldNum = 30 }
        signIn(phone)
        val wallet = openWallet().get()
        // The purchase is paid and its token is registered with the servers before the tap, so the
        // first verification succeeds.
        val token = TestOnlyBilling.payNextPurchase()
        Backend.servers.markPurchasePaid(token)

        wallet.buy("100")
        // Worked balance: 30 + 100 = 130.
        idleUntil("the new balance") { wallet.balance() == "130" }
        assertEquals(130L, coins(phone))
        // The saved order token is cleared once the purchase is credited.
        assertEquals("", MmkvUtils.getString("OrderToken", ""))
    }

    @Test
    fun refusedVerificationIsRetriedAtStartUpAndCreditedOnce() {
        val phone = newUser { goldNum = 0 }
        signIn(phone)
        val first = openWallet()
        // Paid at billing but not yet known to the servers, so the servers put the token on their
        // refused list and credit nothing.
        val token = TestOnlyBilling.payNextPurchase()
        first.get().buy("100")
        idleUntil("the server to refuse the purchase it has no record of") {
            synchronized(Backend.servers.state) { token in Backend.servers.state.refusedPurchases }
        }
        assertEquals(0L, coins(phone))
        // The first wallet is torn down, so only the start-up check can finish the purchase.
        first.pause().stop().destroy()

        // Google Play records the payment; the next start of the app verifies the purchase again.
        Backend.servers.markPurchasePaid(token)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil("the start-up check to credit the purchase") { coins(phone) == 100L && MmkvUtils.getString("OrderToken", "") == "" }

        // Opening the wallet checks for unfinished purchases again: nothing is credited twice.
        val wallet = openWallet().get()
        idleUntil("the balance") { wallet.balance() == "100" }
        // The balance stays at 0 + 100 after both the start-up and wallet checks.
        assertEquals(100L, coins(phone))
    }
}
