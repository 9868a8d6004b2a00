/*
 * Drives BaseWebViewActivity under Robolectric and calls the JSInterface that the page registers
 * as "androidJsObj" directly, as page script would. openPage starts the activity with a URL extra,
 * checks that the web view loaded that URL, and replays the page start. assertOpened then drains
 * the started intents until the expected screen shows up. The tests check the session values given
 * to the page, that a foreign site gets no ticket, and that picked media is uploaded and reported
 * back through a JavaScript callback.
 */
package com.welleno.live.model.common.ui.webview

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.socket.SocketManager
import com.welleno.live.model.pay.ui.WalletActivity
import com.welleno.live.model.room.ui.LiveRoomActivity
import com.welleno.live.model.room.ui.StarLiveActivity
import com.welleno.live.model.ui.MainActivity
import com.welleno.live.model.ui.trylive.TryLiveApplyActivity
import com.welleno.live.model.ui.trylive.TryLiveApplyVideoActivity
import com.welleno.live.support.Backend
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.galleryReady
import com.welleno.live.support.pickPicture
import com.welleno.live.support.signIn
import live.api.WebUrls
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A web page and what it asks of the app through the JS bridge ("androidJsObj"). */
@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The backend state is read and changed from the test thread, so every access below is wrapped
     * in synchronized(state).
     */
    private val state get() = Backend.servers.state

    private fun openPage(url: String): Pair<BaseWebViewActivity, JSInterface> {
        val intent = Intent(app, BaseWebViewActivity::class.java).putExtra("URL", url)
        val page = Robolectric.buildActivity(BaseWebViewActivity::class.java, intent).setup().get()
        val web = shadowOf(page.binding.webView)
        assertEquals(url, web.lastLoadedUrl)
        // The shadow web view only records the loaded URL, so the client callback is fired by
        // hand. The second test shows that the ticket depends on the URL passed here.
        web.webViewClient.onPageStarted(page.binding.webView, url, null) // as the web view does
        return page to web.getJavascriptInterface("androidJsObj") as JSInterface
    }

    /** Waits for the app to start a screen of class [cls] (other starts are passed over). */
    private fun assertOpened(cls: Class<*>) = idleUntil(cls.simpleName) {
        // generateSequence stops at the first null, so each poll drains the starts queued so far,
        // and any() stops at the first match. Starts before the match are consumed and dropped.
        generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == cls.name }
    }

    @Test
    fun thePageReadsTheSessionAndOpensTheAppScreens() {
        val user = signIn(Backend.PHONE_1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup() // it answers recharge
        idle()
        // Drains the starts queued by signing in and by MainActivity's setup, so the assertOpened
        // calls below see only starts the page causes.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val (_, js) = openPage(WebUrls.levelUrl())

        assertEquals(user.uid, js.getUid())
        // The ticket is checked by resolving it in the backend state, so it must map to the
        // signed-in user's uid rather than equal a fixed string.
        assertEquals(user.uid.toLong(), synchronized(state) { state.byToken(js.getTicket()) }?.uid)
        assertEquals("en", js.getLanguage())
        assertEquals(io.agora.utils2.internal.DeviceUtils.getDeviceId(), js.getDeviceId())

        js.recharge()
        assertOpened(WalletActivity::class.java)
        js.openRoomCreateShowActivity()
        assertOpened(StarLiveActivity::class.java)
        // The argument picks the screen: 1 opens TryLiveApplyActivity and 2 opens
        // TryLiveApplyVideoActivity.
        js.openTryLiveApplyActivity(1)
        assertOpened(TryLiveApplyActivity::class.java)
        js.openTryLiveApplyActivity(2)
        assertOpened(TryLiveApplyVideoActivity::class.java)

        val host = synchronized(state) { state.users.values.first { it.phone.endsWith(Backend.PHONE_2) } }
        // The host is the PHONE_2 user. Its room's liveStatus is set to 1 so that openRoom has a
        // live room to enter, and the finally block sets it back to 0.
        val room = synchronized(state) { state.roomOf(host.uid).also { it.liveStatus = 1 } }
        try {
            js.openRoom(host.uid.toString())
            assertOpened(LiveRoomActivity::class.java)
            // A started LiveRoomActivity is not enough here; the wait ends only when
            // RoomDataManager reports this room as the current one.
            idleUntil("the room to be entered") { RoomDataManager.currentRoomId == room.roomId }
        } finally {
            // Runs even when an assertion fails: it leaves the socket room, resets RoomDataManager
            // and destroys MainActivity, so later tests do not start inside this room.
            SocketManager.leaveRoom(room.roomId.toString())
            RoomDataManager.reset()
            synchronized(state) { room.liveStatus = 0 }
            main.destroy()
        }
    }

    @Test
    fun aSiteThatALinkLeadsToGetsNoSession() {
        val user = signIn(Backend.PHONE_1)
        val (page, js) = openPage(WebUrls.helpUrl())
        val web = page.binding.webView
        // A page start on another host must blank the ticket. A start back on the app's help page
        // must bring back a ticket that resolves to the user.
        shadowOf(web).webViewClient.onPageStarted(web, "http://example.com/", null)
        assertEquals("", js.getTicket())
        shadowOf(web).webViewClient.onPageStarted(web, WebUrls.helpUrl(), null)
        assertEquals(user.uid.toLong(), synchronized(state) { state.byToken(js.getTicket()) }?.uid)
    }

    @Test
    fun aSelectedPhotoOrVideoIsUploadedAndHandedToThePage() {
        signIn(Backend.PHONE_1)
        // Without these grants the picker would not open to show the files.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val (page, js) = openPage(WebUrls.verifyUrl())
        val web = shadowOf(page.binding.webView)
        val photo = File(app.cacheDir, "id.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Byte i is i truncated to a byte, so the 4096 bytes cycle through 0..255 sixteen times,
        // and any truncated or reordered upload fails the comparison below.
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        // Photo and video go through the same steps; only the bridge method, the callback name and
        // the file differ.
        for ((select, callback, file) in listOf(Triple(js::selectPhoto, "onSelectPhotoResult", photo),
                Triple(js::selectVideo, "onSelectVideoResult", video))) {
            galleryReady()
            select()
            assertOpened(PictureSelectorSupporterActivity::class.java)
            pickPicture(file) // the user picks the file in the picker
            // The upload counts as done when the last evaluated script calls this round's
            // callback. It gets a 20_000 limit because a real upload runs.
            idleUntil("the upload", 20_000) { web.lastEvaluatedJavascript?.startsWith("$callback(") == true }
            val url = JSONArray("[" + web.lastEvaluatedJavascript.substringAfter("(").substringBeforeLast(")") + "]").getString(0)
            // The file is fetched back from the returned URL and must match the local file byte
            // for byte.
            val stored = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
            assertArrayEquals(file.readBytes(), stored)
        }
    }
}
