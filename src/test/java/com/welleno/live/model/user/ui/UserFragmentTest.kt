package com.welleno.live.model.user.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welleno.live.R
import com.welleno.live.model.award.ui.TaskCenterActivityV2
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.welleno.live.model.pay.ui.DecorateActivity
import com.welleno.live.model.pay.ui.WalletActivity
import com.welleno.live.model.setting.ui.SettingCenterActivity
import com.welleno.live.model.ui.MainActivity
import com.welleno.live.model.user.ui.livedata.RoomDataActivity
import com.welleno.live.support.Backend
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.signIn
import live.api.WebUrls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J44: the Me tab of the main screen. */
@RunWith(RobolectricTestRunner::class)
class UserFragmentTest {

    @Test
    fun meTabShowsCountsAndCoinsAndOpensItsEntries() {
        signIn(Backend.PHONE_1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigation.selectedItemId = R.id.navMe
        val root = main.window.decorView
        val me = synchronized(Backend.servers.state) { Backend.servers.state.users[100001L]!! }
        idleUntil("the Me tab to show the profile") { root.text(R.id.tag_text) == me.nick && root.text(R.id.name_text) == me.goldNum.toString() }
        assertEquals(me.following.size.toString(), root.text(R.id.signature_text))
        assertEquals("ID ${me.erbanNo}", root.text(R.id.follow_text))

        val app = shadowOf(main)
        fun opens(view: View): android.content.Intent {
            view.performClick(); idle(600)
            return app.nextStartedActivity ?: throw AssertionError("nothing opened")
        }
        assertEquals(WalletActivity::class.java.name, opens(root.findViewById(R.id.btn_charge)).component?.className)
        assertEquals(WebUrls.levelUrl(), opens(root.findViewById(R.id.level_lin)).getStringExtra("URL"))
        assertEquals(TaskCenterActivityV2::class.java.name, opens(root.byText(main.getString(R.string.task_center))).component?.className)
        assertEquals(DecorateActivity::class.java.name, opens(root.byText(main.getString(R.string.decorate))).component?.className)
        assertEquals(WebUrls.liveCenterUrl(), opens(root.byText(main.getString(R.string.live_center))).getStringExtra("URL"))
        assertEquals(RoomDataActivity::class.java.name, opens(root.byText(main.getString(R.string.live_data))).component?.className)
        assertEquals(SettingCenterActivity::class.java.name, opens(root.byText(main.getString(R.string.settings))).component?.className)
    }
}

private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

/** The clickable view that holds the text [text]. */
private fun View.byText(text: String): View {
    fun find(v: View): TextView? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v: View = find(this) ?: throw AssertionError("no view shows \"$text\"")
    while (!v.hasOnClickListeners()) v = v.parent as View
    return v
}
