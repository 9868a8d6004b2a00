package com.welleno.live.model.ui

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.award.dialog.SignInDialog
import app.util.MmkvUtils
import com.google.android.material.tabs.TabLayout
import com.welleno.live.R
import com.welleno.live.model.common.ui.manager.GiftManager
import com.welleno.live.model.common.ui.manager.MainManager
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.welleno.live.support.Backend
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.newUser
import com.welleno.live.support.serverUser
import com.welleno.live.support.signIn
import live.api.WebUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import servers.GiftEvent

/** J10 main screen, J13 search, J14 rankings, J15 the game entry. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private fun <T : FragmentActivity> open(cls: Class<T>, intent: android.content.Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    @Test
    fun mainScreenLoadsAndSwitchesTabs() {
        val phone = newUser { nick = "Main ${System.nanoTime()}"; goldNum = 4321 }
        signIn(phone)
        MainManager.getInstance().setGuildInfo(guildId = "6640256")
        val main = open(MainActivity::class.java)
        idleUntil("the start-up load") {
            val fragments = main.supportFragmentManager.fragments
            fragments.any { it is SignInDialog } && fragments.any { it is GuildJoinDialog } &&
                GiftManager.getInstance().currentGiftList != null && MainManager.getInstance().config != null
        }
        assertEquals(6640256L, serverUser(phone).guildId)
        MainManager.getInstance().setGuildInfo()
        main.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().forEach { it.dismissNow() }

        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        assertTrue(main.findViewById<View>(R.id.btn_play).isShown)
        assertTrue(shownTexts(page(pager, 0)).any { it.startsWith("#") })
        main.findViewById<View>(R.id.navMessage).performClick()
        idle(100)
        assertEquals(1, pager.currentItem)
        assertTrue(page(pager, 1).findViewById<View>(R.id.message_list).isShown)
        main.findViewById<View>(R.id.navMe).performClick()
        idleUntil("the Me tab to show the user and the coins") {
            shownTexts(page(pager, 2)).containsAll(listOf(serverUser(phone).nick, "4321"))
        }
        assertEquals(2, pager.currentItem)
        main.findViewById<View>(R.id.navHome).performClick()
        idle(100)
        assertEquals(0, pager.currentItem)
    }

    private fun page(pager: ViewPager2, index: Int): View =
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView

    private fun shownTexts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { shownTexts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
