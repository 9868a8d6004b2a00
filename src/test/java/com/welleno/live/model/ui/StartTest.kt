/*
 * Robolectric tests that build SplashActivity and check which activity it starts next. The outcome
 * depends on the saved token and on whether the server can be reached. Each test sets up that
 * token and the server setting first, then reads the result through splashLeadsTo.
 */
package com.welleno.live.model.ui

import app.util.MmkvUtils
import com.welleno.live.model.login.ui.LoginActivity
import com.welleno.live.support.Backend
import com.welleno.live.support.idleUntil
import com.welleno.live.support.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import servers.Servers

/** The start: App + SplashActivity, and where the token check leads. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Polls for up to 20 seconds until the splash screen has started another activity, then
     * returns that activity's class name. It uses peek, which leaves the intent queued.
     */
    private fun splashLeadsTo(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: String? = null
        idleUntil("the splash screen to open the next one", 20_000) {
            next = shadowOf(splash).peekNextStartedActivity()?.component?.className
            next != null
        }
        return next
    }

    @Test
    fun noSavedTokenOpensLogin() {
        assertEquals(LoginActivity::class.java.name, splashLeadsTo())
    }

    @Test
    fun savedSessionOpensMainAfterRestart() {
        signIn()
        assertEquals(MainActivity::class.java.name, splashLeadsTo())
    }

    @Test
    fun unreachableServerFallsBackToLoginAfterRetries() {
        Backend.servers
        MmkvUtils.putString("Token", "some-token")
        val setting = System.getProperty(Servers.SETTING)
        // A saved token alone sends the splash into the token check. The server setting then
        // points at port 1 on localhost, so every request fails and the retries end at login. The
        // finally block puts the earlier setting back.
        System.setProperty(Servers.SETTING, "127.0.0.1:1:1:1")
        try {
            assertEquals(LoginActivity::class.java.name, splashLeadsTo())
        } finally {
            System.setProperty(Servers.SETTING, setting)
        }
    }
}
