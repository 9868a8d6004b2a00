/*
 * Reads the phone, password and code fields as they are at call time and passes them to signUp in
 * password, phone, code order.
 */
package com.welleno.live.model.login.ui

import app.ui.binding.FormLayoutBinding

// 读取表单中的手机号、密码和验证码并提交注册
internal suspend fun submitRegister(activity: RegisterActivity, binding: FormLayoutBinding) {
    activity.viewModel.apply {
        val phoneNo = binding.etPhoneNum.text.toString()
        val password = binding.etPassword.text.toString()
        val code = binding.etVerification.text.toString()
        signUp(password, phoneNo, code)
    }
}
