/*
 * Seeds the backend with a gift sent, a decoration bought and a gift received, then makes one
 * Google Play recharge through WalletActivity. It then reads BillActivity's record dialogs. The
 * gifts list must hold only the gift sent to Bob and must empty when the date moves a year back.
 * The recharges list must show the Play channel. Each list is opened by tapping a row and waiting
 * inside the RecordDialogFragment.
 */
package com.welleno.live.model.pay.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.decorate.RecordDialogFragment
import com.android.billingclient.api.TestOnlyBilling
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.welleno.live.R
import com.welleno.live.model.user.ui.dialog
import com.welleno.live.model.user.ui.drag
import com.welleno.live.model.user.ui.rows
import com.welleno.live.support.Backend
import com.welleno.live.support.idleUntil
import com.welleno.live.support.newUser
import com.welleno.live.support.serverUser
import com.welleno.live.support.signIn
import dialog.DateWheelDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import servers.GiftEvent

/** The bills of the wallet: gifts sent and recharges, by the chosen date. */
@RunWith(RobolectricTestRunner::class)
class BillTest {

    /**
     * Collects the text of every TextView under v, depth-first.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun giftsSentAndRechargesShowUnderTheirKindsAndFollowTheChosenDate() {
        // The user starts with 1000 gold.
        val phone = newUser { goldNum = 1000 }
        val state = Backend.servers.state
        // All seeding happens under the state lock, before the app signs in and reads it.
        synchronized(state) {
            val me = serverUser(phone)
            val bob = state.user(100002)
            // Charges 100 gold for two Hearts to Bob. The GiftEvent records the same send, and the
            // gifts list shows it as -100.
            state.pay(me, 100, "Heart", num = 2, other = bob)
            state.gifts += GiftEvent(me.uid, bob.uid, bob.uid, 2, 2, 100, 0)
            state.pay(me, 500, "Crown") // a decoration: not a gift
            state.creditDiamonds(me, 30.0, "Rose", "", 3, bob) // a gift received: not a recharge
        }
        signIn(phone)
        // a recharge in the wallet, paid on Google Play
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        val packages = wallet.findViewById<RecyclerView>(R.id.title_bar_list_recycler_view)
        idleUntil("the recharge packages") { (packages.adapter?.itemCount ?: 0) > 0 }
        // The next purchase is marked paid on the backend before a package is tapped, so the
        // purchase flow can complete.
        Backend.servers.markPurchasePaid(TestOnlyBilling.payNextPurchase())
        packages.rows().first { it.findViewById<TextView>(R.id.first_text).text == "550" }.performClick()
        // The awaited 950 is 1000 − 100 − 500 + 550: the starting gold, less the two payments,
        // plus the package tapped above.
        idleUntil("the recharge") { synchronized(state) { serverUser(phone).goldNum } == 950L }
        val bills = Robolectric.buildActivity(BillActivity::class.java).setup().get()

        // Taps the row titled [title], then waits until the dialog's list shows a row containing
        // [shows].
        fun open(title: Int, shows: String): RecyclerView {
            val rows = bills.findViewById<ViewGroup>(R.id.title_bar_content)
            (0 until rows.childCount).map { rows.getChildAt(it) }.first { bills.getString(title) in texts(it) }
                .findViewById<View>(R.id.view_item).performClick()
            val list = bills.dialog<RecordDialogFragment>().requireView().findViewById<RecyclerView>(R.id.list)
            idleUntil("the records") { list.rows().any { shows in texts(it) } }
            return list
        }
        val gifts = open(R.string.bill_record_type1, "Heart")
        // single() proves that the decoration and the gift received are not listed as gifts sent.
        val sent = gifts.rows().map(::texts).single()
        assertTrue(sent.toString(), sent.containsAll(listOf(bills.getString(R.string.gift_target_format, "Bob"),
            bills.getString(R.string.gold_amount_format, "-100"))))

        // A date a year back: nothing was recorded by then.
        val record = bills.dialog<RecordDialogFragment>()
        // as a user does, once the list has settled: a pull-to-refresh layout refreshes only at rest
        val refresh = record.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        idleUntil("the list to rest") { refresh.state == RefreshState.None }
        record.requireView().findViewById<View>(R.id.lin_right).performClick()
        val picker = bills.dialog<DateWheelDialog>().requireView()
        (picker.findViewById<FrameLayout>(R.id.button_bar_frame).getChildAt(0) as ViewGroup).getChildAt(0).drag(-1)
        picker.findViewById<View>(R.id.btn_sure).performClick()
        // The wait ends once no row mentions Heart for the earlier date.
        idleUntil("the records of that date") { gifts.rows().none { "Heart" in texts(it) } }
        record.requireView().findViewById<View>(R.id.lin_left).performClick()

        val recharges = open(R.string.bill_record_type4, "550")
        val recharge = recharges.rows().map(::texts).single()
        // The recharge row must name its channel as the prefix followed by " Google Play".
        assertTrue(recharge.toString(), bills.getString(R.string.channel_prefix) + " Google Play" in recharge)
    }
}
