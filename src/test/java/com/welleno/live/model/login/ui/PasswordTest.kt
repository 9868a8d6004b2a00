/*
 * Creates a user with a known password and clears the saved token. It then walks forgot-password
 * by SMS, setting the new password, the success screen and a fresh login. Each step follows the
 * intent the previous screen started, so the screens must open in exactly this order.
 */
package com.welleno.live.model.login.ui

import app.util.MmkvUtils
import com.welleno.live.R
import com.welleno.live.model.ui.MainActivity
import com.welleno.live.model.ui.SuccessResultActivity
import com.welleno.live.support.Backend
import com.welleno.live.support.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Forgotten password reset by SMS, then a login with the new one. */
@RunWith(RobolectricTestRunner::class)
class PasswordTest {

    @Test
    fun forgottenPasswordIsResetBySmsAndTheNewOneLogsIn() {
        val phone = LoginSteps.freshPhone()
        LoginSteps.newUser(phone, "old-pass")
        // Removing the token signs the app out, and the AgreeProtocol flag lets the login screen
        // skip the agreement check.
        MmkvUtils.remove("Token")
        MmkvUtils.putBoolean("AgreeProtocol", true)
        val login = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        LoginSteps.click(login.binding.tvForget)

        val forget = LoginSteps.follow(login, ForgetPassWordActivity::class.java)
        forget.binding.inputName.setText(phone)
        LoginSteps.click(forget.binding.tvSmsCode)
        // The send button turning disabled shows the code request was made, so the code can be
        // read from the backend.
        idleUntil("the SMS code") { !forget.binding.tvSmsCode.isEnabled }
        forget.binding.inputCode.setText(Backend.servers.smsCode("62$phone"))
        LoginSteps.click(forget.binding.btnSure)

        val set = LoginSteps.follow(forget, SetNewPasswordActivity::class.java)
        // Both fields get the same value, so the password and its repeat match.
        set.binding.emailEdit.setText("new-pass")
        set.binding.nameEdit.setText("new-pass")
        LoginSteps.click(set.binding.btnSure)

        val done = LoginSteps.follow(set, SuccessResultActivity::class.java)
        assertEquals(done.getString(R.string.page_one_title), done.binding.titleText.text.toString())
        // The success screen's button must lead back to the phone login screen.
        LoginSteps.click(done.binding.btnSure)

        val again = LoginSteps.follow(done, AccountLoginActivity::class.java)
        again.binding.dropdownInput.setText(phone)
        again.binding.inputText.setText("new-pass")
        LoginSteps.click(again.binding.btnLogin)
        assertEquals(MainActivity::class.java.name, LoginSteps.next(again).component?.className)
    }
}
