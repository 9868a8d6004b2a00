/*
 * Lets the user type a new password twice and submits it once both entries are filled in and
 * identical. Each failed check shows a centred toast and stops the submit. A passing check calls
 * the view model's setNewPasswordID inside launchWithLoading. A separate observer on
 * changePasswordResult handles the outcome: a success or empty response closes this screen and
 * opens SuccessResultActivity with the value 3.
 */
package com.welleno.live.model.login.ui

import android.content.Context
import android.content.Intent
import app.base.activity.BaseBindingVMActivity
import app.login.viewmodel.LoginViewModel
import app.resources.StringIds
import app.ui.binding.EditFormBinding
import app.ui.loading.launchWithLoading
import app.util.ToastUtils
import app.util.onClick as setOnClick
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.model.ui.SuccessResultActivity

class IDSetNewPasswordActivity : BaseBindingVMActivity<EditFormBinding, LoginViewModel>() {
    override fun inflateBinding(): EditFormBinding {
        return EditFormBinding.inflate(layoutInflater)
    }

    override fun initObserver() {
        super.initObserver()
    }

    override fun initListener() {
        super.initListener()
        // Only onSuccess and onDataEmpty are assigned here, and both are treated as a finished
        // password change.
        val builder = ResultBuilder<Any>()
        builder.onSuccess = {
            finish()
            SuccessResultActivity.start(this@IDSetNewPasswordActivity, 3)
        }
        builder.onDataEmpty = {
            finish()
            SuccessResultActivity.start(this@IDSetNewPasswordActivity, 3)
        }
        // Dispatch each response state to the matching callback, then signal completion
        viewModel.changePasswordResult.observe(this) { response ->
            if (response is ApiSuccessResponse) {
                builder.onSuccess(response.response)
            } else if (response is ApiEmptyResponse) {
                builder.onDataEmpty(response.code)
            } else if (response is ApiFailedResponse) {
                builder.onFailed(response.code, response.message)
            } else if (response is ApiErrorResponse) {
                builder.onError(response.throwable)
            }
            builder.onComplete()
        }
    }

    override fun initData() {
        super.initData()

        binding.ivBack.setOnClick {
            finish()
        }

        binding.btnSure.setOnClick {
            binding.firstInput.clearFocus()
            binding.secondInput.clearFocus()
            // secondInput is checked first and reported as the password. firstInput is reported as
            // the confirmation, as the two message ids show.
            if (binding.secondInput.text.isNullOrEmpty()) {
                ToastUtils.show(
                    getString(StringIds.passwordEmpty),
                    ToastUtils.ToastPosition.CENTER
                )
                return@setOnClick
            }
            if (binding.firstInput.text.isNullOrEmpty()) {
                ToastUtils.show(
                    getString(StringIds.confirmPasswordEmpty),
                    ToastUtils.ToastPosition.CENTER
                )
                return@setOnClick
            }
            // Editable is compared through toString with no trimming, so "abc1" and "abc1 " count
            // as a mismatch.
            if (binding.secondInput.text.toString() != binding.firstInput.text.toString()) {
                ToastUtils.show(
                    getString(StringIds.passwordMismatch),
                    ToastUtils.ToastPosition.CENTER
                )
                return@setOnClick
            }
            // Only secondInput is sent, because it is known to equal firstInput by this point.
            launchWithLoading { viewModel.setNewPasswordID(binding.secondInput.text.toString()) }
        }
    }

    companion object Launcher {
        /**
         * Starts the screen with no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, IDSetNewPasswordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
