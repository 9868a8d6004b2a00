/*
 * Robolectric test of the Me tab in MainActivity. A user with 1234 coins, verify status 2 and two
 * followings signs in, the tab is selected, and the test waits for UserFragment's view. It checks
 * the tab's text fields, then clicks each entry and reads the intent that click started.
 */
package com.welleno.live.model.user.ui

import android.content.Intent
import android.view.View
import com.welleno.live.R
import com.welleno.live.model.award.ui.TaskCenterActivityV2
import com.welleno.live.model.pay.ui.DecorateActivity
import com.welleno.live.model.pay.ui.WalletActivity
import com.welleno.live.model.setting.ui.SettingCenterActivity
import com.welleno.live.model.ui.MainActivity
import com.welleno.live.model.user.ui.fans.FansActivity
import com.welleno.live.model.user.ui.follow.FollowActivity
import com.welleno.live.model.user.ui.livedata.RoomDataActivity
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.newUser
import com.welleno.live.support.serverUser
import com.welleno.live.support.signIn
import live.api.WebUrls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Me tab of the main screen. */
@RunWith(RobolectricTestRunner::class)
class UserFragmentTest {

    @Test
    fun meTabShowsCountsAndCoinsAndOpensItsEntries() {
        val phone = newUser { nick = "Meg"; goldNum = 1234; liveVerifyStatus = 2; following += listOf(100001L, 100002L) }
        val me = serverUser(phone)
        signIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigation.selectedItemId = R.id.navMe
        // Selecting navMe creates UserFragment. The wait allows up to 30 s for it to have a view
        // before single() reads it.
        idleUntil("the Me tab", 30_000) { main.supportFragmentManager.fragments.any { it is UserFragment && it.view != null } }
        val tab = main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single().requireView()
        idleUntil("the Me tab to show the profile and coins", 30_000) { tab.text(R.id.tag_text) == "Meg" && tab.text(R.id.name_text) == "1234" }
        // Each view shows the value checked here: tag_text the nick, name_text the coins,
        // signature_text 2, id_text 0, and follow_text the id_format line built from erbanNo.
        assertEquals("2", tab.text(R.id.signature_text))
        assertEquals("0", tab.text(R.id.id_text))
        assertEquals(main.getString(R.string.id_format, me.erbanNo), tab.text(R.id.follow_text))

        val shadow = shadowOf(main)
        // open clicks, idles 100 ms and takes the started intent, failing if nothing was started.
        // opens reduces that intent to its class name.
        fun open(view: View): Intent {
            view.performClick(); idle(100)
            return shadow.nextStartedActivity ?: throw AssertionError("the click opened nothing")
        }
        fun opens(view: View) = open(view).component?.className
        assertEquals(WalletActivity::class.java.name, opens(tab.findViewById(R.id.btn_charge)))
        assertEquals(FollowActivity::class.java.name, opens(tab.findViewById(R.id.ll_follow)))
        assertEquals(FansActivity::class.java.name, opens(tab.findViewById(R.id.ll_fans)))
        assertEquals(UserActivity::class.java.name, opens(tab.findViewById(R.id.iv_head)))
        // The level and live-center entries are checked by the intent's URL extra against WebUrls,
        // not by activity class.
        assertEquals(WebUrls.levelUrl(), open(tab.findViewById(R.id.level_lin)).getStringExtra("URL"))
        // Entries are found by label through byText, which climbs from the label to the nearest
        // ancestor with a click listener.
        assertEquals(TaskCenterActivityV2::class.java.name, opens(tab.byText(main.getString(R.string.task_center))))
        assertEquals(DecorateActivity::class.java.name, opens(tab.byText(main.getString(R.string.decorate))))
        assertEquals(WebUrls.liveCenterUrl(), open(tab.byText(main.getString(R.string.live_center))).getStringExtra("URL"))
        assertEquals(RoomDataActivity::class.java.name, opens(tab.byText(main.getString(R.string.live_data))))
        assertEquals(SettingCenterActivity::class.java.name, opens(tab.byText(main.getString(R.string.settings))))
    }
}
