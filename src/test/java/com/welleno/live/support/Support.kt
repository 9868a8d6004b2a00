package com.welleno.live.support

import android.os.Looper
import app.util.MmkvUtils
import com.live.network.entity.ApiSuccessResponse
import com.welleno.live.common.bean.LoginPhoneModel
import com.welleno.live.model.common.ui.manager.GiftManager
import com.welleno.live.model.common.ui.manager.MainManager
import com.welleno.live.model.common.ui.manager.UserManager
import kotlinx.coroutines.runBlocking
import login.repository.LoginRepository
import org.robolectric.Shadows.shadowOf
import servers.Servers
import java.time.Duration

/**
 * What the tests share: the replacement servers (started once, on free ports of 127.0.0.1; starting
 * them points the app's setting at them), looper idling, and a signed-in session.
 */
object Backend {
    private val started: Servers by lazy { Servers.start() }

    /**
     * Each Robolectric sandbox (one per graphics mode) has its own servers, while the app's setting
     * is a system property of the whole JVM: using them points the setting back at them.
     */
    val servers: Servers get() = started.also { System.setProperty(Servers.SETTING, it.setting) }

    /** Seed users (stubs/servers/servers/seed.json), all with the password 123456. */
    const val PHONE_1 = "81200000001"
    const val PHONE_2 = "81200000002"
    const val PHONE_3 = "81200000003"
    const val PASSWORD = "123456"
}

/** Runs the paused main looper for [ms] of Robolectric time. */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/**
 * Runs the main looper until [done] holds, for work that other threads (OkHttp, IO coroutines, the
 * IM and RTC stand-ins) post back to it; each round moves Robolectric's clock on by [stepMs].
 */
fun idleUntil(what: String = "condition", timeoutMs: Long = 10_000, stepMs: Long = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        idle(stepMs)
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(5)
    }
}

/**
 * Signs a seed user in through the app's own LoginRepository (area code 62) and saves the session
 * as the login screen does (MmkvUtils.saveLoginInfo: token, uid, socket connect, IM login), in a
 * new process: new UserManager, MainManager and GiftManager, as an earlier test may have left their
 * LiveData waiting for a post that never ran (Robolectric drops the main looper's queue between tests).
 */
fun signIn(phone: String = Backend.PHONE_1, password: String = Backend.PASSWORD): LoginPhoneModel {
    Backend.servers
    UserManager.clearInstance()
    MainManager.clearInstance()
    GiftManager.clearInstance()
    val result = runBlocking { LoginRepository().phoneLogin(password, phone) }
    val user = (result as? ApiSuccessResponse<LoginPhoneModel>)?.response
        ?: throw AssertionError("sign-in of $phone failed: $result")
    MmkvUtils.saveLoginInfo(user.tokenHead, user.token, user.uid, user.erBanNo)
    return user
}

/**
 * A new user on the servers, set up by [setup] (verification status, coins...): returns the phone
 * number to sign in with (area code 62, password [Backend.PASSWORD]). Tests that change a user's
 * coins, room or backpack use their own, as server state lasts the whole run.
 */
fun newUser(setup: servers.User.() -> Unit = {}): String {
    val state = Backend.servers.state
    return synchronized(state) {
        val phone = "813" + ((state.users.keys.maxOrNull() ?: 100000L) + 1)
        state.newUser(phone = "62$phone", password = Backend.PASSWORD).apply { hasNews = false; setup() }
        phone
    }
}

/** The user of [phone] on the servers (area code 62). */
fun serverUser(phone: String): servers.User =
    synchronized(Backend.servers.state) { Backend.servers.state.users.values.first { it.phone == "62$phone" } }

/**
 * The user picks [file] in PictureSelector's gallery (the library's own screen): the pick reaches
 * the result listener the app handed to forResult.
 */
fun pickPicture(file: java.io.File) {
    val media = com.luck.picture.lib.entity.LocalMedia().apply {
        path = file.path; realPath = file.path; compressPath = file.path; cutPath = file.path
        isCompressed = true; isCut = true; mimeType = "image/jpeg"; fileName = file.name; size = file.length()
    }
    com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.onResultCallListener
        .onResult(arrayListOf(media))
}

/**
 * Lets PictureSelector's gallery open: it ignores an opening within 600 ms (SystemClock) of the
 * one before, and keeps that time in a static field that outlives a test, while Robolectric's clock
 * starts again with each test. Call it before the tap that opens the gallery.
 */
fun galleryReady() {
    com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime")
        .apply { isAccessible = true }.setLong(null, 0L)
    idle(1000)
}

/**
 * As in a process that has passed the main screen, for tests that enter a room without that screen:
 * after [signIn], the server config loaded as MainActivity loads it on its start; the room's RTC
 * engine waits for it.
 */
fun loadServerConfig() {
    MainManager.getInstance().updateConfig()
    idleUntil("the server config") { MainManager.getInstance().config != null }
}
