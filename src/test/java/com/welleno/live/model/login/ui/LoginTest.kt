package com.welleno.live.model.login.ui

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Shared steps of the login tests: the screen an activity opens next, toasts, the area picker. */
internal object Steps {
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Waits for [from] to start another screen and returns its intent. */
    fun next(from: Activity, what: String = "the next screen", timeoutMs: Long = 10_000): Intent {
        var intent: Intent? = null
        idleUntil(what, timeoutMs) { intent = shadowOf(from).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Opens the screen [from] started next, as the system would. */
    fun <A : Activity> follow(from: Activity, cls: Class<A>): A {
        val intent = next(from, cls.simpleName)
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun click(view: android.view.View) {
        idle(600) // the screens drop a click within 500 ms of the last one on the same view
        view.performClick()
        idle()
    }

    /** Taps the link [linkText] inside [tv]'s text. */
    fun clickLink(tv: TextView, linkText: String) {
        val text = tv.text as Spanned
        val start = text.toString().indexOf(linkText)
        text.getSpans(start, start + linkText.length, ClickableSpan::class.java).single().onClick(tv)
        idle()
    }

    /** Picks [name] in the area-code picker that [open] shows. */
    fun pickArea(activity: FragmentActivity, open: android.view.View, name: String) {
        click(open)
        var list: RecyclerView? = null
        idleUntil("the area codes") {
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PhoneCodeDialog>().firstOrNull()
            list = dialog?.view?.let { findList(it) }
            (list?.adapter?.itemCount ?: 0) > 0 && list!!.childCount > 0
        }
        val row = (0 until list!!.childCount).map { list!!.getChildAt(it) }
            .first { v -> texts(v).any { it.startsWith(name) } }
        row.performClick()
        idleUntil("the picker to close") { activity.supportFragmentManager.fragments.none { it is PhoneCodeDialog } }
    }

    private fun findList(v: android.view.View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
        else -> null
    }

    fun texts(v: android.view.View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

/** J1 (agreement), J2 (phone login) and the login screen's rules. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val agreeTip get() = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.agree_protocol_tip)

    @Test
    fun agreementGatesEveryRouteAndItsLinksOpenWebPages() {
        Backend.servers
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = login.binding
        for (route in listOf(b.btnLogin, b.btnRegister, b.googleSignBtn)) {
            ShadowToast.reset()
            Steps.click(route)
            assertEquals(agreeTip, Steps.toast())
            assertNull(shadowOf(login).nextStartedActivity)
        }

        Steps.clickLink(b.txAgreementPrivacy, login.getString(R.string.user_agreement))
        val web = Steps.follow(login, BaseWebViewActivity::class.java)
        assertEquals(WebUrls.userAgreementUrl(), shadowOf(web.binding.webView).lastLoadedUrl)
        Steps.clickLink(b.txAgreementPrivacy, login.getString(R.string.privacy_policy))
        assertEquals(WebUrls.privacyPolicyUrl(), Steps.next(login).getStringExtra("URL"))

        b.checkBox.performClick()
        Steps.click(b.btnLogin)
        assertEquals(AccountLoginActivity::class.java.name, Steps.next(login).component?.className)
        Steps.click(b.btnRegister)
        assertEquals(RegisterActivity::class.java.name, Steps.next(login).component?.className)
    }

    @Test
    fun phoneLoginWithPickedAreaCodeOpensMainAndRemembersThePhone() {
        Backend.servers
        MmkvUtils.putBoolean("AgreeProtocol", true)
        val screen = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        val b = screen.binding
        Steps.pickArea(screen, b.llArea, "Philippines")
        assertEquals("+63", b.tvAreaCode.text.toString())
        Steps.pickArea(screen, b.llArea, "Indonesia")
        assertEquals("+62", b.tvAreaCode.text.toString())

        b.dropdownInput.setText(Backend.PHONE_2)
        b.inputText.setText("wrong-password")
        Steps.click(b.btnLogin)
        idleUntil("the server's message") { Steps.toast() == "Wrong phone number or password" }
        assertNull(shadowOf(screen).nextStartedActivity)

        b.inputText.setText(Backend.PASSWORD)
        Steps.click(b.btnLogin)
        assertEquals(MainActivity::class.java.name, Steps.next(screen).component?.className)
        assertTrue(screen.isFinishing)
        assertTrue(MmkvUtils.getString("Token").isNotEmpty())

        val again = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        val history = again.binding.dropdownInput.adapter
        assertEquals(listOf(Backend.PHONE_2), (0 until history.count).map { history.getItem(it) })
    }

    @Test
    fun uncheckedAgreementAndEmptyFieldsToastAndSendNothing() {
        Backend.servers
        val screen = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        val b = screen.binding
        b.dropdownInput.setText(Backend.PHONE_1)
        b.inputText.setText(Backend.PASSWORD)
        Steps.click(b.btnLogin)
        assertEquals(agreeTip, Steps.toast())

        b.agreeCheckBox.performClick()
        b.dropdownInput.setText("")
        Steps.click(b.btnLogin)
        assertEquals(screen.getString(R.string.phone_empty_tip), Steps.toast())

        b.dropdownInput.setText(Backend.PHONE_1)
        b.inputText.setText("")
        Steps.click(b.btnLogin)
        assertEquals(screen.getString(R.string.password_empty_tip), Steps.toast())

        idle(1000)
        assertNull(screen.viewModel.loginPhoneResult.value)
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals("", MmkvUtils.getString("phoneHistory"))
    }
}
