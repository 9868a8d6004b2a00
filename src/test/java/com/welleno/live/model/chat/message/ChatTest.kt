package com.welleno.live.model.chat.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.welleno.live.R
import com.welleno.live.model.ui.MainActivity
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.signIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    private fun textFrom(from: String, to: String, text: String) {
        val m = EMMessage.createSendMessage(EMMessage.Type.TXT)
        m.addBody(EMTextMessageBody(text))
        m.setFrom(from); m.setTo(to)
        EMClient.getInstance().chatManager().sendMessage(m)
    }

    @Test
    fun explore() {
        val me = signIn()
        idleUntil("IM login") { EMClient.getInstance().isLoggedIn }
        textFrom("100002", me.uid, "hello there")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        main.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        idle(2000)
        fun dump(v: View, d: Int = 0) {
            val t = if (v is TextView) " '" + v.text + "'" else ""
            println("  ".repeat(d) + v.javaClass.simpleName + " " + (if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else "") + " vis=" + v.visibility + t)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
        }
        dump(main.window.decorView)
    }
}
