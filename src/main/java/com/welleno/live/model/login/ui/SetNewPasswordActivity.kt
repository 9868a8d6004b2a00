/*
 * Screen where the user types a new password twice and submits it for the account identified by
 * the erBanNo and phoneNum extras. The extras are read when observers are set up, the result
 * observer is attached when listeners are set up, and the submit button is wired when the view is
 * set up. A tap is checked locally first. Only input that passes is sent through
 * viewModel.setNewPasswordID. The answer comes back through resetPasswordResult, which either
 * opens the success screen or shows a toast.
 */
package com.welleno.live.model.login.ui

import android.content.Context
import android.content.Intent

import app.base.activity.BaseBindingVMActivity
import app.ui.loading.launchWithLoading
import app.ui.binding.FormBinding4
import app.resources.Strings
import app.util.ToastUtils
import app.util.onClick as onSingleClick
import app.login.viewmodel.LoginViewModel

import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.model.ui.SuccessResultActivity

class SetNewPasswordActivity : BaseBindingVMActivity<FormBinding4, LoginViewModel>() {

    companion object {
        /**
         * Both values travel as Intent extras under the same keys that initObserver reads back, so
         * the key strings must match on both sides.
         */
        fun start(context: Context, erBanNo: String, phoneNum: String) {
            val intent = Intent(context, SetNewPasswordActivity::class.java)
            intent.putExtra("erBanNo", erBanNo)
            intent.putExtra("phoneNum", phoneNum)
            context.startActivity(intent)
        }
    }

    private var erBanNo: String = ""
    private var phoneNum: String = ""

    override fun inflateBinding() = FormBinding4.inflate(layoutInflater)

    override fun initObserver() {
        super.initObserver()
        erBanNo = intent.getStringExtra("erBanNo") ?: ""
        phoneNum = intent.getStringExtra("phoneNum") ?: ""
        // A missing or empty phone number closes the screen at once. A missing erBanNo is only
        // replaced by an empty string.
        if (phoneNum.isEmpty()) finish()
    }

    override fun initListener() {
        super.initListener()
        val builder = ResultBuilder<Any>()
        // Success and empty-data responses are handled alike: both open SuccessResultActivity with
        // the value 1.
        builder.onSuccess = {
            SuccessResultActivity.start(this@SetNewPasswordActivity, 1)
        }
        builder.onDataEmpty = {
            SuccessResultActivity.start(this@SetNewPasswordActivity, 1)
        }
        builder.onFailed = { _, msg ->
            ToastUtils.show(
                    msg.toString(),
                    ToastUtils.ToastPosition.CENTER
            )
        }
        // The observer is tied to this activity's lifecycle and maps each response subtype to one
        // builder callback.
        viewModel.resetPasswordResult.observe(this) { response ->
            // Route each response state to the matching callback, then signal completion
            when (response) {
                is ApiSuccessResponse -> builder.onSuccess(response.response)
                is ApiEmptyResponse -> builder.onDataEmpty(response.code)
                is ApiFailedResponse -> builder.onFailed(response.code, response.message)
                is ApiErrorResponse -> builder.onError(response.throwable)
            }
            // onComplete runs after every response, whichever branch matched.
            builder.onComplete()
        }
    }

    override fun initView() {
        super.initView()
        val binding = binding
        binding.btnSure.onSingleClick {
            binding.nameEdit.clearFocus()
            binding.emailEdit.clearFocus()
            val text = binding.emailEdit.text
            val text2 = binding.nameEdit.text
            // Checks run in order and only the first failing one shows a toast. For example, "abc"
            // with an empty confirmation gives confirmPasswordEmpty, and "abc" with "abd" gives
            // passwordMismatch.
            when {
                text.isNullOrEmpty() -> {
                    ToastUtils.show(
                            getString(Strings.passwordEmpty),
                            ToastUtils.ToastPosition.CENTER
                    )
                }
                text2.isNullOrEmpty() -> {
                    ToastUtils.show(
                            getString(Strings.confirmPasswordEmpty),
                            ToastUtils.ToastPosition.CENTER
                    )
                }
                // Both fields are turned into Strings so the check compares their text.
                binding.emailEdit.text.toString() != binding.nameEdit.text.toString() -> {
                    ToastUtils.show(
                            getString(Strings.passwordMismatch),
                            ToastUtils.ToastPosition.CENTER
                    )
                }
                else -> {
                    launchWithLoading {
                        // The emailEdit text is sent as the new password. Its result reaches the
                        // resetPasswordResult observer.
                        viewModel.setNewPasswordID(
                                erBanNo,
                                binding.emailEdit.text.toString(),
                                phoneNum
                        )
                    }
                }
            }
        }
    }
}
