package com.welleno.live.model.login.ui

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.MmkvUtils
import com.live.network.entity.ApiSuccessResponse
import com.welleno.live.common.bean.SignupModel
import com.welleno.live.support.Backend
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import kotlinx.coroutines.runBlocking
import login.repository.LoginRepository
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.WeakHashMap

/** What the account tests share: screens opened next, clicks, toasts, pickers, fresh users. */
internal object LoginSteps {
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Waits for [from] to start another screen and returns its intent. */
    fun next(from: Activity, what: String = "the next screen"): Intent {
        var intent: Intent? = null
        idleUntil(what) { intent = shadowOf(from).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Opens the screen [from] started next, as the system would. */
    fun <A : Activity> follow(from: Activity, cls: Class<A>): A {
        val intent = next(from, cls.simpleName)
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private val lastClick = WeakHashMap<View, Long>()

    /** A tap: the screens drop a tap within 500 ms (wall clock) of the last one on the same view. */
    fun click(view: View) {
        lastClick[view]?.let { last -> idleUntil("the tap throttle") { System.currentTimeMillis() - last > 520 } }
        view.performClick()
        lastClick[view] = System.currentTimeMillis()
        idle()
    }

    /** Taps the link [linkText] inside [tv]'s text. */
    fun clickLink(tv: TextView, linkText: String) {
        val text = tv.text as Spanned
        val start = text.toString().indexOf(linkText)
        text.getSpans(start, start + linkText.length, ClickableSpan::class.java).single().onClick(tv)
        idle()
    }

    /** Opens a list dialog of type [dialog] with [open] and taps the row whose text starts with [name]. */
    fun <D : Fragment> pick(activity: FragmentActivity, open: View, dialog: Class<D>, name: String) {
        click(open)
        var row: View? = null
        idleUntil("$name in ${dialog.simpleName}") {
            val list = activity.supportFragmentManager.fragments.firstOrNull { dialog.isInstance(it) }?.view?.let(::findList)
            row = list?.let { l -> (0 until l.childCount).map(l::getChildAt).firstOrNull { v -> texts(v).any { it.startsWith(name) } } }
            row != null
        }
        row!!.performClick()
        idleUntil("${dialog.simpleName} to close") { activity.supportFragmentManager.fragments.none { dialog.isInstance(it) } }
    }

    /** The row of a list of rows whose text contains [title]. */
    fun row(list: ViewGroup, title: String): View =
        (0 until list.childCount).map(list::getChildAt).first { v -> texts(v).any { it == title } }

    private fun findList(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
        else -> null
    }

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** A phone number (without area code) that no user has yet. */
    fun freshPhone(): String = "85" + (System.nanoTime() % 1_000_000_000L).toString().padStart(9, '0')

    /** Signs a new user up with [phone] (area code 62) through the app's LoginRepository and saves the session. */
    fun newUser(phone: String = freshPhone(), password: String = "pw-$phone"): SignupModel {
        Backend.servers
        val repo = LoginRepository()
        runBlocking { repo.getSmsVerifyCode(phone) }
        val code = Backend.servers.smsCode("62$phone")
        val result = runBlocking { repo.signup(password, phone, code!!) }
        val user = (result as? ApiSuccessResponse<SignupModel>)?.response ?: throw AssertionError("sign-up failed: $result")
        MmkvUtils.saveLoginInfo(user.tokenHead, user.token, user.uid, user.erBanNo)
        return user
    }
}
