/*
 * Opens guild and invite links through SplashActivity, follows its hand-off to MainActivity, and
 * checks what the backend state records. MainManager is cleared before each test. Every
 * MainActivity built here is kept in screens so it can be destroyed afterwards. The guild and
 * invite tests reset the user's guildId or inviteCode in finally, so the shared backend user
 * starts clean next time.
 */
package com.welleno.live.model.ui

import android.content.Intent
import android.net.Uri
import com.welleno.live.model.common.ui.manager.MainManager
import com.welleno.live.support.Backend
import com.welleno.live.support.idleUntil
import com.welleno.live.support.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Guild and invite links open the app through the splash screen and end on the main screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    /**
     * A getter, so each use reads the current Backend.servers.state rather than one captured when
     * the test object was built.
     */
    private val state get() = Backend.servers.state

    private val screens = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun forgetLinks() = MainManager.clearInstance()

    @After
    fun endMain() {
        screens.forEach { it.destroy() } // the main screen's end forgets the links too
        screens.clear()
    }

    /** Opens [link] with a saved session: the splash screen, and the main screen it hands over to. */
    private fun splash(link: String): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        var next: Intent? = null
        idleUntil("the main screen", 20_000) {
            // The sequence drains the started-activity queue until it finds the MainActivity
            // intent or hits null. Intents for other screens are taken off and discarded.
            next = generateSequence { shadowOf(splash).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }
            next != null
        }
        return next!!
    }

    private fun open(link: String): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, splash(link)).setup().also { screens += it }.get()

    @Test
    fun guildLinkJoinsTheGuildAndShowsIt() {
        val user = signIn(Backend.PHONE_2)
        // me is the backend's own user object, so later reads see the server's changes and finally
        // can reset it.
        val me = synchronized(state) { state.users[user.uid.toLong()]!! }
        try {
            val main = open("com.welleno.live://auto_add_guild?guildId=6640256")
            var dialog: GuildJoinDialog? = null
            idleUntil("the guild dialog") {
                // isResumed limits the match to a dialog that is actually on screen.
                dialog = main.supportFragmentManager.fragments.filterIsInstance<GuildJoinDialog>().firstOrNull { it.isResumed }
                dialog != null
            }
            assertEquals("Star guild", dialog!!.bind.subtitleText.text.toString())
            assertEquals("6640256", dialog!!.bind.titleText.text.toString())
            // The join is checked in the backend's record, not only in the dialog's text.
            assertEquals(6640256L, synchronized(state) { me.guildId })
        } finally {
            synchronized(state) { me.guildId = 0 }
        }
    }

    @Test
    fun inviteLinkBindsTheInviteCode() {
        val user = signIn(Backend.PHONE_3)
        val me = synchronized(state) { state.users[user.uid.toLong()]!! }
        try {
            open("com.welleno.live://invite?inviteCode=1000002")
            // The code is bound asynchronously, so the backend user is polled until it changes.
            idleUntil("the invite code to be bound") { synchronized(state) { me.inviteCode } == "1000002" }
        } finally {
            synchronized(state) { me.inviteCode = "" }
        }
    }

    @Test
    fun aLinkWithoutItsParameterIsIgnored() {
        signIn(Backend.PHONE_3)
        // The three links omit the parameter, put guildId on an invite link, or leave guildId
        // empty.
        for (link in listOf("com.welleno.live://auto_add_guild", "com.welleno.live://invite?guildId=6640256",
                "com.welleno.live://auto_add_guild?guildId=")) {
            // splash() still waits for the hand-off to MainActivity, but no main screen is built
            // from it.
            splash(link)
            // nothing is left for the main screen to join or bind
            assertEquals(link, "", MainManager.getInstance().guildId)
            assertEquals(link, "", MainManager.getInstance().inviteCode)
        }
    }
}
