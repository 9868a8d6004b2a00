/*
 * Binds a phone number to the account: it loads the area-code list, sends an SMS code to the
 * entered number, then submits the number and code. `initObserver` starts the area-code fetch.
 * `initListener` observes three result LiveData streams, passing each response type to a
 * `ResultBuilder` callback and then calling `onComplete`. `initData` wires the click handlers. The
 * selected area code is read from `MmkvUtils` key "AreaCode" with default "62". The
 * `countDownTimer` is shared between `startCountdown` and `cancelCountdown`, and `onDestroy` stops
 * it.
 */
package com.welleno.live.model.login.ui

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import app.base.activity.BaseBindingVMActivity
import app.login.viewmodel.LoginViewModel
import app.ui.binding.FormBinding2
import app.ui.loading.launchWithLoading
import app.resources.ResourceIdsTwo
import app.util.MmkvUtils
import app.util.ToastUtils
import app.util.onClick as singleClick
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.PhoneCodeModel
import com.welleno.live.model.ui.SuccessResultActivity
import dialog.PhoneCodeDialog

class BindPhoneActivity : BaseBindingVMActivity<FormBinding2, LoginViewModel>() {
    companion object Starter {
        fun start(context: Context) {
            context.startActivity(Intent(context, BindPhoneActivity::class.java))
        }
    }

    /**
     * Starts empty, so `selectDefaultArea` finds nothing until the area-code fetch succeeds.
     */
    private var phoneCodes: List<PhoneCodeModel> = ArrayList()
    /**
     * Null whenever no countdown is held; `cancelCountdown` resets it to null.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun inflateBinding(): FormBinding2 = FormBinding2.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further `onTick` and `onFinish` calls from writing to this screen's
        // views after destroy.
        cancelCountdown()
    }

    override fun initObserver() {
        super.initObserver()
        // The list comes back through the `getPhoneCodeResult` observer registered in
        // `initListener`.
        launchWithLoading {
            viewModel.getPhoneCode()
        }
    }

    override fun initListener() {
        super.initListener()
        val phoneCodeBuilder = ResultBuilder<List<PhoneCodeModel>>().apply {
            // A null payload is skipped, which leaves `phoneCodes` and the area label unchanged.
            onSuccess = {
                it?.let {
                    phoneCodes = it
                    selectDefaultArea()
                }
            }
        }
        // Route each response state to the matching builder callback, then signal completion
        viewModel.getPhoneCodeResult().observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> phoneCodeBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> phoneCodeBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> phoneCodeBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> phoneCodeBuilder.onError(response.throwable)
                else -> {}
            }
            // Runs after every response, including types that match no branch.
            phoneCodeBuilder.onComplete()
        }

        val smsCodeBuilder = ResultBuilder<Any>().apply {
            // Both an empty body and a success count as a sent code and start the countdown.
            // Failed and error responses do not start it, so `tvSmsCode` stays enabled for a
            // retry.
            onDataEmpty = {
                startCountdown()
            }
            onSuccess = {
                startCountdown()
            }
        }
        viewModel.smsCodeResult.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> smsCodeBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> smsCodeBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> smsCodeBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> smsCodeBuilder.onError(response.throwable)
                else -> {}
            }
            smsCodeBuilder.onComplete()
        }

        // Success and empty both close this screen and open `SuccessResultActivity` with 4.
        val bindPhoneBuilder = ResultBuilder<Any>().apply {
            onSuccess = {
                finish()
                SuccessResultActivity.start(this@BindPhoneActivity, 4)
            }
            onDataEmpty = {
                finish()
                SuccessResultActivity.start(this@BindPhoneActivity, 4)
            }
        }
        viewModel.getBindPhoneResult().observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> bindPhoneBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> bindPhoneBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> bindPhoneBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> bindPhoneBuilder.onError(response.throwable)
                else -> {}
            }
            bindPhoneBuilder.onComplete()
        }
    }

    override fun initData() {
        super.initData()
        binding.run {
            ivBack.singleClick {
                finish()
            }

            tvSmsCode.singleClick {
                requestSmsCode()
            }

            txArea.singleClick {
                showAreaPicker()
            }
            // Shows the stored area code with a plus sign, so a stored "62" displays as "+62".
            txArea.text = "+${MmkvUtils.getString("AreaCode", "62")}"

            btnSure.singleClick {
                // Inside `binding.run`, `this` is the binding itself.
                bindPhone(this)
            }
        }
    }

    private fun requestSmsCode() {
        // Checks are applied in order. Empty text gives the enter-phone tip, "123" gives the
        // invalid tip, and "1234" passes.
        val num = binding.nameInput.text
        when {
            num.isNullOrEmpty() -> ToastUtils.show(getString(ResourceIdsTwo.tipEnterPhone))
            num.length < 4 -> ToastUtils.show(getString(ResourceIdsTwo.tipPhoneInvalid))
            else -> {
                launchWithLoading {
                    viewModel.getSmsCode(binding.nameInput.text.toString())
                }
            }
        }
    }

    private fun bindPhone(binding: FormBinding2) {
        binding.run {
            // Clears focus on both inputs before validating them.
            nameInput.clearFocus()
            emailInput.clearFocus()

            when {
                // The phone field is checked first, so when both fields are empty only the phone
                // tip appears.
                nameInput.text.isNullOrEmpty() -> ToastUtils.show(getString(ResourceIdsTwo.tipPhoneEmpty), ToastUtils.ToastPosition.CENTER)
                emailInput.text.isNullOrEmpty() -> ToastUtils.show(getString(ResourceIdsTwo.tipCodeEmpty), ToastUtils.ToastPosition.CENTER)
                else -> {
                    launchWithLoading {
                        viewModel.bindPhone(nameInput.text.toString(), emailInput.text.toString())
                    }
                }
            }
        }
    }

    /**
     * Does a linear search for the first entry whose `code` equals the stored area code. If no
     * entry matches, `label1` keeps its previous text.
     */
    private fun selectDefaultArea() {
        for (phoneCode in phoneCodes) {
            if (phoneCode.code == MmkvUtils.getString("AreaCode", "62")) {
                binding.label1.text = phoneCode.name
                break
            }
        }
    }

    private fun showAreaPicker() {
        // The callback takes no value; it re-reads the stored area code, so the label and the "+"
        // prefix show whatever is stored when the dialog calls back.
        val dialog = PhoneCodeDialog.newInstance {
            selectDefaultArea()
            binding.txArea.text = "+${MmkvUtils.getString("AreaCode", "62")}"
        }
        dialog.show(supportFragmentManager, "")
    }

    private fun startCountdown() {
        binding.run {
            tvSmsCode.isEnabled = false
            // Runs for 60 000 ms and ticks every 1000 ms; `tvSmsCode` stays disabled until
            // `onFinish`.
            countDownTimer = object : CountDownTimer(60 * 1000L, 1000) {
                override fun onFinish() {
                    resetSmsButton()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division drops the fraction, so 59 500 ms left shows "59".
                    val left = millisUntilFinished / 1000
                    tvSmsCode.text = left.toString()
                }
            }
            countDownTimer?.start()
        }
    }

    private fun cancelCountdown() {
        countDownTimer?.cancel()
        // Nulling the field means a later `cancelCountdown` call does nothing.
        countDownTimer = null
    }

    private fun resetSmsButton() {
        binding.run {
            // Restores the label and re-enables the button so another code can be requested.
            tvSmsCode.text = getString(ResourceIdsTwo.textGetCode)
            tvSmsCode.isEnabled = true
        }
    }
}
