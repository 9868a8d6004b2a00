/*
 * Runs the phone sign-up screen. Three text watchers keep the register button enabled only while
 * the form looks complete. The send-code link asks the view model for an SMS code, and two
 * LiveData observers turn the view model's results into UI changes. A successful SMS response
 * starts a 60-second countdown held in countDownTimer, which is cancelled on successful sign-up
 * and in onDestroy. The register button hands off to RegisterClickHandler, and the signUpResult
 * observer then saves the login info and opens PerfectInformationActivity.
 */
package com.welleno.live.model.login.ui

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import app.base.activity.BaseBindingVMActivity
import app.login.viewmodel.LoginViewModel
import app.resources.StringIds
import app.ui.binding.FormLayoutBinding
import app.ui.loading.launchWithLoading
import app.util.MmkvUtils
import app.util.ToastUtils
import app.util.onClick as singleClick
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.SignupModel
import dialog.PhoneCodeDialog

/**
 * 手机号注册页面。
 */
class RegisterActivity : BaseBindingVMActivity<FormLayoutBinding, LoginViewModel>() {

    // 短信验证码倒计时控制
    private var countDownTimer: CountDownTimer? = null

    /**
     * 关闭验证码发送倒计时。
     *
     * 该函数负责取消定时任务并清理引用。
     */
    private fun stopCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * 发起短信验证码请求。
     *
     * 该函数负责校验当前手机号是否可用，并在校验通过后以 loading 状态调用验证码接口。
     */
    private fun requestSmsCode() {
        // The second branch's !! cannot fail because the first branch already caught null or empty
        // text: "123" shows the invalid tip, while "1234" goes on to request a code.
        when {
            binding.etPhoneNum.text.isNullOrEmpty() ->
                ToastUtils.show(getString(StringIds.phone_empty_tip))
            binding.etPhoneNum.text!!.length < 4 ->
                ToastUtils.show(getString(StringIds.phone_invalid_tip))
            else -> {
                // The countdown is not started here; it starts only when smsCodeResult reports
                // success through the observer set up in initObserver.
                launchWithLoading(context = this) {
                    viewModel.getSmsCode(binding.etPhoneNum.text.toString())
                }
            }
        }
    }

    /**
     * 根据手机号、密码和验证码的输入内容，控制注册按钮是否可用。
     */
    private fun updateSubmitState() {
        // Uses the same four-character phone minimum as requestSmsCode, so "123" with filled code
        // and password still leaves the button disabled.
        binding.btnRegister.isEnabled = run {
            val isPhoneValid = !binding.etPhoneNum.text.isNullOrEmpty() &&
                binding.etPhoneNum.text?.length!! >= 4
            val isCodeValid = !binding.etVerification.text.isNullOrEmpty()
            val isPasswordValid = !binding.etPassword.text.isNullOrEmpty()
            isPhoneValid && isCodeValid && isPasswordValid
        }
    }

    /**
     * 注册接口响应处理。
     *
     * 该处理逻辑用于注册成功后的本地数据保存、状态重置以及页面跳转。
     */
    private fun signupCallback(): (SignupModel) -> Unit = { data ->
        if (data.tokenHead.isNotEmpty() && data.token.isNotEmpty() && data.uid.isNotEmpty()) {
            // Reached only when tokenHead, token and uid are all non-empty; erBanNo is saved but
            // not part of that check.
            ToastUtils.show(getString(StringIds.register_success), ToastUtils.ToastPosition.CENTER)
            MmkvUtils.saveLoginInfo(data.tokenHead, data.token, data.uid, data.erBanNo)
            // The countdown and send button are reset before leaving, and this activity does not
            // call finish here.
            stopCountDown()
            resetSendButton()
            PerfectInformationActivity.start(context = this)
        } else {
            // A success response lacking any of the three login fields ends up here, not in
            // onFailed.
            ToastUtils.show(
                getString(StringIds.register_failed),
                ToastUtils.ToastPosition.CENTER
            )
        }
    }

    /**
     * 恢复发送验证码按钮的默认文案和可点击状态。
     *
     * 在倒计时结束或注册成功后调用。
     */
    private fun resetSendButton() {
        binding.tvSmsCode.text = getString(StringIds.get_sms_code)
        binding.tvSmsCode.isEnabled = true
    }

    /**
     * 监听手机号、密码和验证码输入变化，实时刷新注册按钮状态。
     */
    private fun initTextWatchers() {
        binding.etPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })

        binding.etVerification.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    /**
     * 打开区号选择对话框。
     *
     * 选择后刷新页面上的区号显示。
     */
    private fun showAreaCodeDialog() {
        PhoneCodeDialog.newInstance {
            // Rereads AreaCode from MmkvUtils with the same "62" fallback used in initData,
            // instead of taking a value from the dialog callback.
            binding.subtitleText.text = "+" + MmkvUtils.getString("AreaCode", "62")
        }.show(supportFragmentManager, "")
    }

    /**
     * 短信验证码发送成功后的处理。
     *
     * 禁用按钮并进入 60 秒倒计时，倒计时结束后恢复按钮。
     */
    private fun startCountDown() {
        // The button stays disabled until onFinish or a successful sign-up calls resetSendButton,
        // which blocks repeat code requests during the countdown.
        binding.tvSmsCode.isEnabled = false
        // Ticks every 1000 ms over 60000 ms; integer division shows whole seconds left, so 59400
        // ms shows 59.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSmsCode.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                resetSendButton()
            }
        }.start()
    }

    override fun inflateBinding(): FormLayoutBinding = FormLayoutBinding.inflate(layoutInflater)
    override fun shouldUseImmersionBar(): Boolean = true


    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer so it does not keep ticking and writing to this activity's views after
        // destruction.
        stopCountDown()
    }

    override fun initObserver() {
        super.initObserver()
        // Only onSuccess is assigned for SMS codes, so the countdown starts only after an
        // ApiSuccessResponse reaches SmsResponseHandler.
        viewModel.smsCodeResult.observe(this, Observer(SmsResponseHandler(ResultBuilder<Any>().apply {
            onSuccess = { startCountDown() }
        })))
        viewModel.signUpResult.observe(this, Observer(SignupResponseHandler(ResultBuilder<SignupModel>().apply {
            // signupCallback() is called once here to build the lambda; onFailed shows the server
            // message through ToastFailureHandler.
            onSuccess = signupCallback()
            onFailed = ToastFailureHandler
        })))
    }

    override fun initListener() {
        super.initListener()
    }

    override fun initData() {
        super.initData()
        initTextWatchers()

        binding.ivBack.singleClick {
            finish()
        }


        // Shows the stored area code with a + prefix, falling back to "62" when none is stored.
        binding.subtitleText.text = "+" + MmkvUtils.getString("AreaCode", "62")
        binding.llArea.singleClick {
            showAreaCodeDialog()
        }

        binding.tvSmsCode.singleClick {
            requestSmsCode()
        }
        binding.llLogin.singleClick {
            AccountLoginActivity.start(context = this)
        }

        // Gets the binding and this activity so it can read the form and reach viewModel.
        binding.btnRegister.singleClick(RegisterClickHandler(binding, this))
    }

    companion object {
        /**
         * 启动注册页面。
         *
         * @param context 页面启动所需的上下文。
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    RegisterActivity::class.java
                )
            )
        }
    }
}
