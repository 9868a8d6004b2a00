package com.welleno.live.support

import android.os.Looper
import app.util.MmkvUtils
import com.live.network.entity.ApiSuccessResponse
import com.welleno.live.common.bean.LoginPhoneModel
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
    val servers: Servers by lazy { Servers.start() }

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
 * as the login screen does (MmkvUtils.saveLoginInfo: token, uid, socket connect, IM login).
 */
fun signIn(phone: String = Backend.PHONE_1, password: String = Backend.PASSWORD): LoginPhoneModel {
    Backend.servers
    val result = runBlocking { LoginRepository().phoneLogin(password, phone) }
    val user = (result as? ApiSuccessResponse<LoginPhoneModel>)?.response
        ?: throw AssertionError("sign-in of $phone failed: $result")
    MmkvUtils.saveLoginInfo(user.tokenHead, user.token, user.uid, user.erBanNo)
    return user
}
