/*
 * Submits the register form: invoke clears focus from the three inputs, then runs submitRegister
 * inside launchWithLoading, and as a (View) -> Unit it can be passed straight to singleClick.
 */
package com.welleno.live.model.login.ui

import android.view.View
import app.ui.binding.FormLayoutBinding
import app.ui.loading.launchWithLoading

/**
 * 承接注册按钮点击后的提交流程。
 *
 * 该逻辑负责清理输入焦点，并以 loading 状态执行注册协程任务。
 */
internal class RegisterClickHandler(
    private val binding: FormLayoutBinding,
    private val activity: RegisterActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.etPhoneNum.clearFocus()
        binding.etPassword.clearFocus()
        binding.etVerification.clearFocus()
        launchWithLoading(activity) {
            submitRegister(activity, binding)
        }
    }

}
