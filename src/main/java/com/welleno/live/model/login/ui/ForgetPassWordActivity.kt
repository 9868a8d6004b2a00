/*
 * Runs a password-recovery screen in which the user enters a phone number, requests an SMS code,
 * then submits the phone and code. initData wires the views, requests go to LoginViewModel inside
 * launchWithLoading, and replies come back through the observers registered in initObserver. A
 * successful code request starts a 60-second countdown that disables the code button. A successful
 * reset cancels the countdown and opens SetNewPasswordActivity with the first returned item's
 * erBanNo and the phone number. onDestroy cancels the timer so its callbacks stop updating the
 * views.
 */
package com.welleno.live.model.login.ui

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import app.base.activity.BaseBindingVMActivity
import com.live.network.observer.observeState
import app.ui.loading.launchWithLoading
import app.ui.binding.FormBinding3
import dialog.PhoneCodeDialog
import app.resources.AppStrings
import app.util.MmkvUtils
import app.util.ToastUtils
import app.util.ToastUtils.ToastPosition as Gravity
import app.util.onClick as setClickListener
import app.login.viewmodel.LoginViewModel

class ForgetPassWordActivity : BaseBindingVMActivity<FormBinding3, LoginViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ForgetPassWordActivity::class.java))
        }
    }

    private var countDownTimer: CountDownTimer? = null

    override fun inflateBinding(): FormBinding3 = FormBinding3.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        // 释放资源
        cancelCountDown()
    }

    override fun initObserver() {
        super.initObserver()

        viewModel.smsCodeResult.observeState(this) {
            onSuccess = { startCountDown() }
            // An empty reply is treated the same as a successful send, so the countdown starts in
            // both cases.
            onDataEmpty = { startCountDown() }
        }

        viewModel.resetAccountResult.observeState(this) {
            onSuccess = { data ->
                cancelCountDown()
                resetSmsButton()

                SetNewPasswordActivity.start(this@ForgetPassWordActivity, data!![0].erBanNo, binding.inputName.text.toString())
            }
            onFailed = { _, message -> ToastUtils.show(message.toString(), Gravity.CENTER) }
        }


    }

    override fun initListener() {
        super.initListener()

    }

    override fun initData() {
        super.initData()
        binding.apply {
            ivBack.setClickListener { finish() }

            tvSmsCode.setClickListener { requestSmsCode() }

            txArea.setClickListener { showAreaCodeDialog() }
            // The label shows the area code stored under "AreaCode", or 62 when none has been
            // saved.
            txArea.text = "+${MmkvUtils.getString("AreaCode", "62")}"

            btnSure.setClickListener { verifyAndFindPassword(binding)}
        }
    }

    private fun requestSmsCode() {
        if (binding.inputName.text.isNullOrEmpty()) {
            ToastUtils.show(getString(AppStrings.phoneEmptyTip))
            return
        }
        // The empty check above makes the non-null assertion hold here, and a number such as "123"
        // stops at this check with the too-short tip.
        if (binding.inputName.text!!.length < 4) {
            ToastUtils.show(getString(AppStrings.phoneTooShortTip))
            return
        }
        launchWithLoading {
            val phone = binding.inputName.text.toString()
            viewModel.getSmsCode(phone)
        }

    }

    private fun resetSmsButton() {
        binding.tvSmsCode.text = getString(AppStrings.getCodeText)
        binding.tvSmsCode.isEnabled = true
    }

    private fun showAreaCodeDialog() {
        PhoneCodeDialog.newInstance {
            // The callback re-reads the stored code rather than taking a value from the dialog.
            binding.txArea.text = "+${MmkvUtils.getString("AreaCode", "62")}"
        }.show(supportFragmentManager, "")
    }

    private fun startCountDown() {
        binding.tvSmsCode.isEnabled = false
        // The timer runs 60000 ms with 1000 ms ticks, and each tick shows whole seconds left, so
        // 59999 ms displays "59".
        countDownTimer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSmsCode.text = "${millisUntilFinished / 1000}"
            }

            override fun onFinish() {
                resetSmsButton()
            }
        }

        countDownTimer?.start()
    }

    private fun cancelCountDown() {
        // Nulling the field lets a later startCountDown build a fresh timer, and calling this with
        // no timer does nothing.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * The method only checks that both fields are non-empty and, unlike requestSmsCode, applies no
     * minimum length.
     */
    private fun verifyAndFindPassword(binding: FormBinding3) {
        binding.inputName.clearFocus()
        binding.inputCode.clearFocus()

        if (binding.inputName.text.isNullOrEmpty()) {
            ToastUtils.show(getString(AppStrings.enterPhoneTip), Gravity.CENTER)
            return
        }

        if (binding.inputCode.text.isNullOrEmpty()) {
            ToastUtils.show(getString(AppStrings.enterCodeTip), Gravity.CENTER)
            return
        }

        launchWithLoading {
            val phone = binding.inputName.text.toString()
            val code = binding.inputCode.text.toString()
            viewModel.forgetPassword(phone, code)
        }
    }


}
