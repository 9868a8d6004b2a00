package com.welleno.live.model.ui

import android.content.Intent
import app.util.MmkvUtils
import com.welleno.live.R
import com.welleno.live.common.socket.SocketManager
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.welleno.live.model.common.ui.webview.JSInterface
import com.welleno.live.model.login.ui.LoginActivity
import com.welleno.live.model.login.ui.LoginSteps
import com.welleno.live.support.Backend
import com.welleno.live.support.idleUntil
import live.api.WebUrls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Logging out from a web page (its logout_app bridge call) and being kicked off by the server, both handled by the main screen. */
@RunWith(RobolectricTestRunner::class)
class SessionEndTest {

    private var controller: ActivityController<MainActivity>? = null

    /** The login screen clears the task, which ends the main screen (and its socket and IM session). */
    @After
    fun endMain() {
        controller?.takeUnless { it.get().isDestroyed }?.destroy()
    }

    private fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()

    private fun waitForLogin(main: MainActivity) {
        idleUntil("the login screen") { shadowOf(main).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertEquals(listOf("", "", ""), listOf("uid", "Token", "TokenHead").map { MmkvUtils.getString(it) })
    }

    @Test
    fun webPageLogoutClearsTheSessionAndOpensLogin() {
        SocketManager.destroySocket() // a fresh start has no socket yet; earlier tests leave theirs open
        val uid = LoginSteps.newUser().uid.toLong()
        val main = startMain()
        idleUntil("the socket login") { Backend.servers.socketOnline(uid) }
        val page = Intent().putExtra("URL", WebUrls.helpUrl())
        val web = Robolectric.buildActivity(BaseWebViewActivity::class.java, page).setup().get()
        (shadowOf(web.binding.webView).getJavascriptInterface("androidJsObj") as JSInterface).logout_app()
        waitForLogin(main)
        controller!!.destroy() // the login screen's new task ends the main screen
        idleUntil("the socket to close") { !Backend.servers.socketOnline(uid) }
    }

    @Test
    fun kickoffFromTheServerToastsAndOpensLogin() {
        SocketManager.destroySocket() // a fresh start has no socket yet; earlier tests leave theirs open
        val user = LoginSteps.newUser()
        val main = startMain()
        val uid = user.uid.toLong()
        idleUntil("the socket login") { Backend.servers.socketOnline(uid) }
        synchronized(Backend.servers.state) { Backend.servers.state.push(listOf(uid), "kickoff", emptyMap<String, Any>()) }
        waitForLogin(main)
        assertTrue(ShadowToast.showedToast(main.getString(R.string.kickoff_tip)))
    }
}
