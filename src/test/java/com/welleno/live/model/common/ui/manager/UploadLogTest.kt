/*
 * Signs in a fresh user, opens MainActivity, writes a unique line to the app log with L.i, and has
 * Bob send a CMD message whose action is "log". The test waits for the backend state to hold a log
 * report for the user. It then downloads the reported URL and looks for the line, which shows that
 * the uploaded file holds log written before the command.
 */
package com.welleno.live.model.common.ui.manager

import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMMessage
import com.welleno.live.common.utils.L
import com.welleno.live.model.chat.message.BOB
import com.welleno.live.model.chat.message.Screens
import com.welleno.live.model.chat.message.imDeliver
import com.welleno.live.model.ui.MainActivity
import com.welleno.live.support.Backend
import com.welleno.live.support.idleUntil
import com.welleno.live.support.newUser
import com.welleno.live.support.signIn
import live.api.WebUrls
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Remote log upload: the log command another user sends makes the app upload its log and report it. */
@RunWith(RobolectricTestRunner::class)
class UploadLogTest {
    private val screens = Screens()

    @After
    fun closeScreens() = screens.close()

    @Test
    fun theLogCommandUploadsTheLogAndReportsIt() {
        val me = signIn(newUser()).uid
        screens.open(MainActivity::class.java)
        // nanoTime makes the line unique to this run, so a log from another run cannot match.
        val marker = "before the log command ${System.nanoTime()}"
        L.i("UploadLogTest", marker)
        imDeliver(BOB, me, EMMessage.Type.CMD, EMCmdMessageBody("log"))
        val state = Backend.servers.state
        idleUntil("the log report", 20_000) { synchronized(state) { state.logs.any { it["uid"].toString() == me } } }
        // The newest report for this uid, in case there are several.
        val url = synchronized(state) { state.logs.last { it["uid"].toString() == me } }["url"].toString()
        // The address must lie under WebUrls.ossAssets in log/.
        assertTrue(url, url.startsWith(WebUrls.ossAssets + "log/"))
        val uploaded = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(uploaded.contains(marker))
    }
}
