/*
 * Tests LoginActivity and AccountLoginActivity against the test backend. Until the agreement box
 * is ticked, every route only toasts the agreement tip, and the two links in the agreement text
 * open BaseWebViewActivity with their URLs. Phone login covers picking an area code from
 * PhoneCodeDialog, a wrong password, a success and the remembered phone history. The empty-field
 * test checks that nothing is sent. Google sign-in seeds one device account and checks whether a
 * new or an existing user lands on profile completion or on MainActivity.
 */
package com.welleno.live.model.login.ui

import android.accounts.Account
import android.accounts.AccountManager
import app.util.MmkvUtils
import com.welleno.live.R
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.welleno.live.model.ui.MainActivity
import com.welleno.live.support.Backend
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import dialog.PhoneCodeDialog
import live.api.WebUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The agreement, phone login, Google sign-in and the login screens' rules. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the string is read from the current application each time it is used.
     */
    private val agreeTip get() = app.getString(R.string.agree_protocol_tip)

    @Test
    fun agreementGatesEveryRouteAndItsLinksOpenWebPages() {
        Backend.servers
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = login.binding
        for (route in listOf(b.btnLogin, b.btnRegister, b.googleSignBtn)) {
            // Toasts are reset before each tap so the assertion reads this route's toast, not one
            // left over from the last route.
            ShadowToast.reset()
            LoginSteps.click(route)
            assertEquals(agreeTip, LoginSteps.toast())
            // A blocked route must not start any screen.
            assertNull(shadowOf(login).nextStartedActivity)
        }

        LoginSteps.clickLink(b.txAgreementPrivacy, login.getString(R.string.user_agreement))
        // follow builds the web page from the started intent, so its loaded URL can be checked.
        // The second link is checked only by the URL extra of the next intent.
        val web = LoginSteps.follow(login, BaseWebViewActivity::class.java)
        assertEquals(WebUrls.userAgreementUrl(), shadowOf(web.binding.webView).lastLoadedUrl)
        LoginSteps.clickLink(b.txAgreementPrivacy, login.getString(R.string.privacy_policy))
        assertEquals(WebUrls.privacyPolicyUrl(), LoginSteps.next(login).getStringExtra("URL"))

        // Once the box is ticked, both routes must open their screens.
        b.checkBox.performClick()
        LoginSteps.click(b.btnLogin)
        assertEquals(AccountLoginActivity::class.java.name, LoginSteps.next(login).component?.className)
        LoginSteps.click(b.btnRegister)
        assertEquals(RegisterActivity::class.java.name, LoginSteps.next(login).component?.className)
    }

    @Test
    fun phoneLoginWithPickedAreaCodeOpensMainAndRemembersThePhone() {
        Backend.servers
        // With the stored agreement flag set, this screen's checkbox does not need ticking.
        MmkvUtils.putBoolean("AgreeProtocol", true)
        val screen = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        val b = screen.binding
        // Picking Philippines and then Indonesia shows that the label follows each pick rather
        // than keeping a default: +63, then +62.
        LoginSteps.pick(screen, b.llArea, PhoneCodeDialog::class.java, "Philippines")
        assertEquals("+63", b.tvAreaCode.text.toString())
        LoginSteps.pick(screen, b.llArea, PhoneCodeDialog::class.java, "Indonesia")
        assertEquals("+62", b.tvAreaCode.text.toString())

        b.dropdownInput.setText(Backend.PHONE_2)
        b.inputText.setText("wrong-password")
        LoginSteps.click(b.btnLogin)
        // The toast text comes from the server's reply, so the wait polls until the reply arrives.
        idleUntil("the server's message") { LoginSteps.toast() == "Wrong phone number or password" }
        assertNull(shadowOf(screen).nextStartedActivity)

        b.inputText.setText(Backend.PASSWORD)
        LoginSteps.click(b.btnLogin)
        assertEquals(MainActivity::class.java.name, LoginSteps.next(screen).component?.className)
        assertTrue(screen.isFinishing)
        // A non-empty "Token" in MMKV is the saved session.
        assertTrue(MmkvUtils.getString("Token").isNotEmpty())

        val again = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        val history = again.binding.dropdownInput.adapter
        // A second instance of the screen must list exactly this one phone in the dropdown's
        // history.
        assertEquals(listOf(Backend.PHONE_2), (0 until history.count).map { history.getItem(it) })
    }

    @Test
    fun uncheckedAgreementAndEmptyFieldsToastAndSendNothing() {
        Backend.servers
        val screen = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        val b = screen.binding
        b.dropdownInput.setText(Backend.PHONE_1)
        b.inputText.setText(Backend.PASSWORD)
        LoginSteps.click(b.btnLogin)
        assertEquals(agreeTip, LoginSteps.toast())

        // From here the agreement is accepted, so the next two taps reach the field checks. The
        // empty phone is tested before the empty password.
        b.agreeCheckBox.performClick()
        b.dropdownInput.setText("")
        LoginSteps.click(b.btnLogin)
        assertEquals(app.getString(R.string.phone_empty_tip), LoginSteps.toast())

        b.dropdownInput.setText(Backend.PHONE_1)
        b.inputText.setText("")
        LoginSteps.click(b.btnLogin)
        assertEquals(app.getString(R.string.password_empty_tip), LoginSteps.toast())

        // A second of idle gives any request that slipped out time to complete before the test
        // checks that nothing happened: no login result, no new screen and no token.
        idle(1000)
        assertNull(screen.viewModel.loginPhoneResult.value)
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals("", MmkvUtils.getString("Token"))
    }

    /** Signs in with the device's Google account [email] from the login screen; returns the screen it opens. */
    private fun googleSignIn(email: String): String? {
        Backend.servers
        MmkvUtils.putBoolean("AgreeProtocol", true)
        val accounts = AccountManager.get(app)
        // Earlier Google accounts are removed so that [email] is the only one on the device.
        accounts.getAccountsByType("com.google").forEach { accounts.removeAccountExplicitly(it) }
        accounts.addAccountExplicitly(Account(email, "com.google"), null, null)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        LoginSteps.click(login.binding.googleSignBtn)
        return LoginSteps.next(login).component?.className
    }

    @Test
    fun googleSignInOpensProfileCompletionForANewUserElseMain() {
        val email = "g${System.nanoTime()}@example.com"
        // A new email must lead to profile completion, and the saved token must resolve to a
        // backend user with that email.
        assertEquals(PerfectInformationActivity::class.java.name, googleSignIn(email))
        val token = MmkvUtils.getString("Token")
        assertEquals(email, synchronized(Backend.servers.state) { Backend.servers.state.byToken(token)?.email })

        // This fixed address must already belong to a backend user, so the sign-in goes straight
        // to MainActivity.
        assertEquals(MainActivity::class.java.name, googleSignIn("dan@example.com"))
    }
}
