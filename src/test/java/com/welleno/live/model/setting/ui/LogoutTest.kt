/*
 * Drives a logout from SettingCenterActivity under Robolectric and checks the session is gone on
 * both sides. The test clicks the logout button and reads the next started intent. It expects that
 * intent to target LoginActivity in a fresh task, the stored uid and token keys to read back as
 * empty strings, and the backend to no longer resolve the user's token.
 */
package com.welleno.live.model.setting.ui

import android.content.Intent
import app.util.MmkvUtils
import com.welleno.live.model.login.ui.LoginActivity
import com.welleno.live.model.login.ui.LoginSteps
import com.welleno.live.support.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Logging out from the settings screen. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    @Test
    fun logoutEndsTheSessionAndOpensLoginInANewTask() {
        val user = LoginSteps.newUser()
        val settings = Robolectric.buildActivity(SettingCenterActivity::class.java).setup().get()
        LoginSteps.click(settings.binding.btnLogout)
        val next = LoginSteps.next(settings)
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertEquals(listOf("", "", ""), listOf("uid", "Token", "TokenHead").map { MmkvUtils.getString(it) })
        // The lookup is synchronized on the state object itself, so it is ordered against any
        // other code that locks that object.
        assertNull(synchronized(Backend.servers.state) { Backend.servers.state.byToken(user.token) })
    }
}
