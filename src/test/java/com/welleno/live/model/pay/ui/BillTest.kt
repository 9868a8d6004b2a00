package com.welleno.live.model.pay.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.decorate.RecordDialogFragment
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J52: the bills of the wallet, by kind and by the chosen date. */
@RunWith(RobolectricTestRunner::class)
class BillTest {

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun billsOfEachKindShowAndFollowTheChosenDate() {
        val phone = newUser { goldNum = 1000 }
        val state = Backend.servers.state
        synchronized(state) {
            val me = serverUser(phone)
            state.credit(me, 550, "Recharge")
            state.pay(me, 500, "Crown")
            state.creditDiamonds(me, 30.0, "Rose", "", 3, state.user(100002))
        }
        signIn(phone)
        val bills = Robolectric.buildActivity(BillActivity::class.java).setup().get()

        fun open(title: Int, shows: String): RecyclerView {
            val rows = bills.findViewById<ViewGroup>(R.id.title_bar_content)
            (0 until rows.childCount).map { rows.getChildAt(it) }.first { bills.getString(title) in texts(it) }
                .findViewById<View>(R.id.view_item).performClick()
            val list = bills.dialog<RecordDialogFragment>().requireView().findViewById<RecyclerView>(R.id.list)
            idleUntil("the records") { list.rows().any { shows in texts(it) } }
            return list
        }
        val coins = open(R.string.bill_record_type1, "Crown")
        val rows = coins.rows().map(::texts)
        assertEquals(2, rows.size)
        assertEquals(true, rows.any { "Crown" in it && bills.getString(R.string.gold_amount_format, "-500") in it })
        assertEquals(true, rows.any { "Recharge" in it && bills.getString(R.string.gold_amount_format, "550") in it })

        // A date a year back: nothing was recorded by then.
        val record = bills.dialog<RecordDialogFragment>()
        record.requireView().findViewById<View>(R.id.lin_right).performClick()
        val picker = bills.dialog<DateWheelDialog>().requireView()
        (picker.findViewById<FrameLayout>(R.id.button_bar_frame).getChildAt(0) as ViewGroup).getChildAt(0).drag(-1)
        picker.findViewById<View>(R.id.btn_sure).performClick()
        idleUntil("the records of that date") { coins.rows().none { "Crown" in texts(it) || "Recharge" in texts(it) } }
        record.requireView().findViewById<View>(R.id.lin_left).performClick()

        val diamonds = open(R.string.bill_record_type4, "30")
        assertEquals(true, "30" in texts(diamonds.rows().single()))
    }
}
