package com.welleno.live.model.pay.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welleno.live.R
import com.welleno.live.support.Backend
import com.welleno.live.support.idleUntil
import com.welleno.live.support.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import servers.User

@RunWith(RobolectricTestRunner::class)
class WalletTest {

    private fun newUser(gold: Long): User {
        val state = Backend.servers.state
        val u = synchronized(state) { state.newUser(phone = "", password = Backend.PASSWORD).also { it.goldNum = gold; it.phone = "6289${it.uid}" } }
        signIn("89${u.uid}")
        return u
    }

    @Test
    fun explore() {
        val u = newUser(0)
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        val list = wallet.findViewById<RecyclerView>(R.id.title_bar_list_recycler_view)
        idleUntil("packages") { list.adapter?.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil("toast") { ShadowToast.getTextOfLatestToast() != null }
        println("TOAST " + ShadowToast.getTextOfLatestToast())
        println("ORDERS " + Backend.servers.state.orders.values.filter { it.uid == u.uid }.map { it.orderNo + " " + it.token })
    }
}
