/*
 * Runs RegisterActivity against the test backend. It covers a sign-up with the SMS code read from
 * the backend, including the countdown on the send button. It also checks that an empty or short
 * phone stops any code from being sent.
 */
package com.welleno.live.model.login.ui

import app.util.MmkvUtils
import com.welleno.live.R
import com.welleno.live.support.Backend
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Sign-up with an SMS code, and the sign-up form's rules. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    @Test
    fun registerWithSmsCodeOpensProfileCompletion() {
        Backend.servers
        val phone = LoginSteps.freshPhone()
        val screen = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val b = screen.binding
        b.etPhoneNum.setText(phone)
        LoginSteps.click(b.tvSmsCode)
        idleUntil("the SMS code") { !b.tvSmsCode.isEnabled }
        // Codes are kept under the number with the 62 prefix; null would mean none was sent.
        val code = Backend.servers.smsCode("62$phone")!!
        idle(1000)
        // The button shows a countdown: one second after sending, it reads a number in 50..59.
        assertTrue(b.tvSmsCode.text.toString().toInt() in 50..59)
        // After 60 more seconds the countdown has ended, so the label and the enabled state are
        // back.
        idle(60_000)
        assertEquals(screen.getString(R.string.get_sms_code), b.tvSmsCode.text.toString())
        assertTrue(b.tvSmsCode.isEnabled)

        b.etPassword.setText("secret-1")
        b.etVerification.setText(code)
        // Phone, password and code are all filled, which enables the register button.
        assertTrue(b.btnRegister.isEnabled)
        LoginSteps.click(b.btnRegister)
        assertEquals(PerfectInformationActivity::class.java.name, LoginSteps.next(screen).component?.className)
        assertEquals(screen.getString(R.string.register_success), LoginSteps.toast())
        // The saved token must resolve to a backend user whose phone is the 62-prefixed number.
        val user = synchronized(Backend.servers.state) { Backend.servers.state.byToken(MmkvUtils.getString("Token")) }
        assertEquals("62$phone", user?.phone)
    }

    @Test
    fun missingOrShortPhoneAsksForItAndSendsNoCode() {
        Backend.servers
        val screen = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val b = screen.binding
        LoginSteps.click(b.tvSmsCode)
        assertEquals(screen.getString(R.string.phone_empty_tip), LoginSteps.toast())
        // A three-digit number is too short and must get the invalid-phone tip.
        b.etPhoneNum.setText("812")
        LoginSteps.click(b.tvSmsCode)
        assertEquals(screen.getString(R.string.phone_invalid_tip), LoginSteps.toast())
        idle(1000)
        // No code may be stored for the short number.
        assertNull(Backend.servers.smsCode("62812"))
        assertTrue(b.tvSmsCode.isEnabled)
        assertFalse(b.btnRegister.isEnabled)
    }
}
