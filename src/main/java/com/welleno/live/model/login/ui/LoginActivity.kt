/*
 * Entry screen that gates account login, registration and Google sign-in behind an agreement flag
 * stored in MMKV under "AgreeProtocol". The checkbox writes that flag, and onResume, initData and
 * isAgreed read it back. Google sign-in passes the credential's idToken to the view model. The
 * view model's userResult is observed in initListener and routed through a ResultBuilder, whose
 * success handler saves the login info and opens the next screen. The agreement sentence gets two
 * clickable spans that open the agreement and privacy pages in a web view.
 */
package com.welleno.live.model.login.ui

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import app.ui.App
import app.base.activity.BaseBindingVMActivity
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.UserModel
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.welleno.live.model.ui.MainActivity
import live.api.WebUrls
import app.ui.binding.FilterItemBinding
import app.ui.loading.launchWithLoading
import manager.GoogleSignManager
import com.welleno.live.R
import app.util.ActionClickableSpan
import app.util.MmkvUtils
import app.util.ToastUtils
import app.util.onClick as singleClick
import app.login.viewmodel.LoginViewModel

class LoginActivity : BaseBindingVMActivity<FilterItemBinding, LoginViewModel>() {
    override fun inflateBinding(): FilterItemBinding {
        return FilterItemBinding.inflate(layoutInflater)
    }

    override fun shouldUseImmersionBar(): Boolean {
        return true
    }

    /**
     * Re-reads the stored flag each time the screen returns to the foreground, so the checkbox
     * matches the persisted value.
     */
    override fun onResume() {
        super.onResume()
        val b = MmkvUtils.getBoolean("AgreeProtocol", false)
        binding!!.checkBox
            .setChecked(b)
    }

    /**
     * Read from storage on every access rather than cached, so it always reflects the checkbox
     * listener's latest write.
     */
    private val isAgreed: Boolean
        get() = MmkvUtils.getBoolean("AgreeProtocol", false)

    // Runs the action only once the user has accepted the agreement
    private fun agreeThen(action: () -> Unit) {
        // For example, with the box unchecked the stored value is false, so the action is skipped
        // and a centered toast is shown instead.
        if (isAgreed) {
            action()
        } else {
            ToastUtils.showToast(getString(R.string.agree_protocol_tip), ToastUtils.ToastPosition.CENTER)
        }
    }

    override fun initObserver() {
    }

    override fun initListener() {
        super.initListener()
        // Only onSuccess is assigned here; the other outcomes go to the builder's own handlers.
        val builder = ResultBuilder<UserModel?>()
        // Null data returns early, so nothing is saved and no screen is opened.
        builder.onSuccess = success@{ data: UserModel? ->
            if (data == null) return@success
            // Login info is saved before either next screen is started.
            MmkvUtils.saveLoginInfo(
                data.tokenHead,
                data.token,
                data.uid.toString(),
                data.erBanNo.toString()
            )
            // When hasNews is true the user goes to PerfectInformationActivity; otherwise they go
            // to MainActivity.
            if (data.hasNews) {
                PerfectInformationActivity.start(this)
            } else {
                MainActivity.start(this)
            }
        }
        // Each ApiResponse subtype is mapped to its matching builder callback, and onComplete runs
        // after whichever branch matched.
        viewModel!!.userResult.observe(this) { response: ApiResponse<UserModel> ->
            when (response) {
                is ApiSuccessResponse -> builder.onSuccess(response.response)
                is ApiEmptyResponse -> builder.onDataEmpty(response.code)
                is ApiFailedResponse -> builder.onFailed(response.code, response.message)
                is ApiErrorResponse -> builder.onError(response.throwable)
            }
            builder.onComplete()
        }
    }

    override fun initData() {
        initAgreementText()
        singleClick(binding!!.showControlFl) {
            // Toggles on the badge's selected state. When unselected it becomes selected and
            // leftLayout shows; pressing again hides it with INVISIBLE, which keeps its layout
            // space.
            val status = !binding!!.badgeText.isSelected

            binding!!.badgeText.setSelected(status)

            binding!!.leftLayout.setVisibility(if (status) View.VISIBLE else View.INVISIBLE)
        }
        singleClick(binding!!.btnLogin) {
            // 账号登录
            agreeThen { AccountLoginActivity.start(this) }
        }

        singleClick(binding!!.btnRegister) {
            //立即注册
            agreeThen { RegisterActivity.start(this) }
        }

        singleClick(binding!!.googleSignBtn) {
            agreeThen {
                // The sign-in runs inside launchWithLoading. Its result does not come back here
                // but arrives through userResult, observed in initListener.
                launchWithLoading(this) {
                    GoogleSignManager.getInstance().signIn(this) { credential ->
                        viewModel!!.googleSign(credential.idToken)
                    }
                }
            }
        }

        // Set before the listener is attached, so this initial sync does not trigger a write.
        binding!!.checkBox.setChecked(
            MmkvUtils.getBoolean(
                "AgreeProtocol",
                false
            )
        )
        // Persists every toggle; isAgreed reads this key.
        binding!!.checkBox.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            MmkvUtils.putBoolean(
                "AgreeProtocol",
                isChecked
            )
        }
    }

    private fun initAgreementText() {
        val tv = binding!!.txAgreementPrivacy
        val full = getString(R.string.agreement_privacy)

        val spannable = SpannableStringBuilder(full)

        val userAgreement = getString(R.string.user_agreement)
        val privacyPolicy = getString(R.string.privacy_policy)

        // indexOf finds the first occurrence, and the span covers [start, start + length). For
        // example, a 6-character phrase found at index 10 spans 10 up to 16.
        val startUser = full.indexOf(userAgreement)
        val endUser = startUser + userAgreement.length

        // EXCLUSIVE_EXCLUSIVE keeps text inserted at the span's edges from joining the link.
        spannable.setSpan(
            ActionClickableSpan(
                App.getAppInstance().getColor(R.color.link_color)
            ) { BaseWebViewActivity.start(this, WebUrls.userAgreementUrl()) },
            startUser,
            endUser,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val startPolicy = full.indexOf(privacyPolicy)
        val endPolicy = startPolicy + privacyPolicy.length

        spannable.setSpan(
            ActionClickableSpan(
                App.getAppInstance().getColor(R.color.link_color)
            ) { BaseWebViewActivity.start(this, WebUrls.privacyPolicyUrl()) },
            startPolicy,
            endPolicy,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tv.setText(spannable)
        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans.
        tv.setMovementMethod(LinkMovementMethod.getInstance())
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // Combined with NEW_TASK, this clears the existing task so this screen becomes its
            // root and Back cannot return to earlier screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
