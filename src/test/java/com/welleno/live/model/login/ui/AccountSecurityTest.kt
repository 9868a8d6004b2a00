/*
 * Signs a fresh Google user in through LoginRepository and saves the session, then works through
 * LoginManagerActivity. It binds a phone with an SMS code read from the backend, sets a password,
 * cycles the lifecycle so the rows reload, and opens the account-management web page. Each screen
 * is reached by tapping a row and following the intent it started. The test ends with a repository
 * login that uses the bound phone and the new password.
 */
package com.welleno.live.model.login.ui

import android.view.View
import app.util.MmkvUtils
import com.live.network.entity.ApiSuccessResponse
import com.welleno.live.R
import com.welleno.live.common.bean.UserModel
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.welleno.live.model.ui.SuccessResultActivity
import com.welleno.live.support.Backend
import com.welleno.live.support.idleUntil
import kotlinx.coroutines.runBlocking
import live.api.WebUrls
import login.repository.LoginRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The account page (Settings → login management): bind a phone, set a password, manage the account. */
@RunWith(RobolectricTestRunner::class)
class AccountSecurityTest {

    @Test
    fun googleUserBindsAPhoneAndSetsAPasswordThenLogsInWithThem() {
        Backend.servers
        // The nanoTime suffix makes the email new on each run, so the account starts with no phone
        // and no password.
        val google = runBlocking { LoginRepository().googleSign("google:s${System.nanoTime()}@example.com") }
        val user = (google as ApiSuccessResponse<UserModel>).response
        // With the session saved, the screen opened next loads this user's account rows.
        MmkvUtils.saveLoginInfo(user.tokenHead, user.token, user.uid.toString(), user.erBanNo.toString())

        val controller = Robolectric.buildActivity(LoginManagerActivity::class.java).setup()
        val page = controller.get()
        val rows = page.binding.contentLayout
        fun subtitles() = (0 until rows.childCount).flatMap { LoginSteps.texts(rows.getChildAt(it)) }
        fun open(title: Int) = LoginSteps.click(LoginSteps.row(rows, page.getString(title)).findViewById<View>(R.id.view_item))
        // The rows fill in asynchronously, so three rows must be present before their subtitles
        // are read.
        idleUntil("the account rows") { rows.childCount == 3 }
        // A new Google user must show both the unbound phone and the unset password.
        assertTrue(subtitles().containsAll(listOf(page.getString(R.string.unbound), page.getString(R.string.not_set))))

        open(R.string.bind_phone)
        val bind = LoginSteps.follow(page, BindPhoneActivity::class.java)
        // The area label defaults to Indonesia, which is why the SMS code below is looked up under
        // "62" plus the number.
        idleUntil("the area name") { bind.binding.label1.text.toString() == "Indonesia" }
        val phone = LoginSteps.freshPhone()
        bind.binding.nameInput.setText(phone)
        LoginSteps.click(bind.binding.tvSmsCode)
        // The send button turning disabled shows that the code request went out.
        idleUntil("the SMS code") { !bind.binding.tvSmsCode.isEnabled }
        bind.binding.emailInput.setText(Backend.servers.smsCode("62$phone"))
        LoginSteps.click(bind.binding.btnSure)
        val bound = LoginSteps.follow(bind, SuccessResultActivity::class.java)
        assertEquals(bound.getString(R.string.page_four_title), bound.binding.titleText.text.toString())
        // The bind screen must finish once the success screen opens.
        assertTrue(bind.isFinishing)

        open(R.string.login_password)
        val password = LoginSteps.follow(page, IDSetNewPasswordActivity::class.java)
        password.binding.firstInput.setText("mine-123")
        password.binding.secondInput.setText("mine-123")
        LoginSteps.click(password.binding.btnSure)
        val set = LoginSteps.follow(password, SuccessResultActivity::class.java)
        assertEquals(set.getString(R.string.page_three_title), set.binding.titleText.text.toString())

        // Stopping and restarting makes the page reload its rows. They must now show the phone as
        // bound, and no row may still read "not set".
        controller.pause().stop().restart().start().resume()
        idleUntil("the page to show the bound phone") { page.getString(R.string.bound) in subtitles() }
        assertTrue(page.getString(R.string.not_set) !in subtitles())

        open(R.string.account_manage)
        val web = LoginSteps.follow(page, BaseWebViewActivity::class.java)
        // The page is checked only by the URL extra passed to BaseWebViewActivity.
        assertEquals(WebUrls.getAccountManageUrl(), web.intent.getStringExtra("URL"))

        // A successful login with these credentials shows that both the binding and the password
        // reached the backend.
        val login = runBlocking { LoginRepository().phoneLogin("mine-123", phone) }
        assertTrue("$login", login is ApiSuccessResponse)
    }
}
