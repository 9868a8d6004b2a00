/*
 * Shows a phone-and-password login form, keeping the area code, the agreement flag and the list of
 * earlier phone numbers in MmkvUtils under the keys "AreaCode", "AgreeProtocol" and
 * "phoneHistory". The login button checks the stored agreement flag and that both fields are
 * non-empty. It then saves the number to history and calls viewModel.phoneLogin inside
 * launchWithLoading. The answer comes back through the loginPhoneResult LiveData observed in
 * initListener, which routes each response type to one shared ResultBuilder. On success the login
 * info is saved, MainActivity is opened and this screen finishes.
 */
package com.welleno.live.model.login.ui

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.widget.ArrayAdapter
import live.api.WebUrls
import app.ui.App
import app.base.activity.BaseBindingVMActivity
import app.ui.binding.FormBinding
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.LoginPhoneModel
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.welleno.live.model.ui.MainActivity
import dialog.PhoneCodeDialog
import app.json.JsonMapper
import app.ui.loading.launchWithLoading
import com.google.gson.reflect.TypeToken
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.StringIds
import app.util.ActionClickableSpan
import app.util.MmkvUtils
import app.util.ToastUtils
import app.util.onClick
import app.login.viewmodel.LoginViewModel

/**
 * 账号登录页（FormBinding）— 手机号 + 密码
 */
class AccountLoginActivity : BaseBindingVMActivity<FormBinding, LoginViewModel>() {

    /**
     * Which transformation togglePasswordVisibility applied last; while false, the next toggle
     * reveals the text.
     */
    private var passwordVisible = false

    /** 手机号历史记录 JSON */
    private val phoneHistoryJson: String by lazy {
        // Lazy, so the stored JSON is read at most once per activity instance; later changes are
        // written back by addToPhoneHistory, not re-read.
        MmkvUtils.getString("phoneHistory")
    }

    /** 历史号码列表（下拉选择用） */
    private val phoneHistoryList: MutableList<String> by lazy {
        // If parsing yields null, an empty mutable list is used instead; this same list object is
        // handed to the ArrayAdapter in setupPhoneHistoryAdapter.
        JsonMapper().fromJson<MutableList<String>>(
            phoneHistoryJson,
            object : TypeToken<MutableList<String>>() {}.type
        ) ?: mutableListOf()
    }

    /**
     * 将手机号加入历史，去重
     */
    private fun addToPhoneHistory(phone: String) {
        // A number already present is neither moved nor re-saved, so the list keeps first-use
        // order; for example, with ["811", "822"], adding "811" leaves it unchanged.
        if (phoneHistoryList.contains(phone)) return
        phoneHistoryList.add(phone)
        // The whole list is serialized again and replaces the stored value.
        val json = JsonMapper().toJson(phoneHistoryList)
        MmkvUtils.putString("phoneHistory", json)
    }

    override fun inflateBinding(): FormBinding = FormBinding.inflate(layoutInflater)

    /**
     * 沉浸式状态栏
     */
    override fun shouldUseImmersionBar(): Boolean = true

    override fun initView() {
        super.initView()

        setupPhoneHistoryAdapter()
        setupAgreementText()

        binding.apply {
            // 返回键
            ivBack.onClick { finish() }

            // 默认区号 +62
            tvAreaCode.text = "+" + MmkvUtils.getString("AreaCode", "62")

            // 同意协议 Checkbox 状态恢复
            agreeCheckBox.isChecked = MmkvUtils.getBoolean("AgreeProtocol", false)
            // Each change is saved at once because isAgreedProtocol reads the stored flag, not the
            // checkbox.
            agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
                MmkvUtils.putBoolean("AgreeProtocol", isChecked)
            }

            // 区号选择弹窗
            llArea.onClick { openAreaPicker() }

            // 忘记密码 → ForgetPassWordActivity
            tvForget.onClick {
                ForgetPassWordActivity.start(this@AccountLoginActivity)
            }

            // 登录按钮：校验手机号 + 调用 LoginViewModel
            btnLogin.onClick {
                // The stored "AgreeProtocol" value gates login, and a toast shows if it is false.
                if (!isAgreedProtocol()) {
                    ToastUtils.show(getString(StringIds.agreeProtocolTip), ToastUtils.ToastPosition.CENTER)
                    return@onClick
                }
                // Clearing focus on both fields first ends any editing before their text is read.
                dropdownInput.clearFocus()
                inputText.clearFocus()
                val phone = dropdownInput.text
                if (phone.isNullOrEmpty()) {
                    ToastUtils.show(getString(StringIds.phoneEmptyTip))
                    return@onClick
                }
                val password = inputText.text
                if (password.isNullOrEmpty()) {
                    ToastUtils.show(getString(StringIds.passwordEmptyTip))
                    return@onClick
                }
                // The number enters history before the request runs, so it is kept even when login
                // fails.
                launchWithLoading {
                    addToPhoneHistory(dropdownInput.text.toString())
                    // The password is passed first and the phone number second.
                    viewModel.phoneLogin(inputText.text.toString(), dropdownInput.text.toString())
                }
            }

            // 密码显隐切换
            ivVisible.onClick { togglePasswordVisibility() }
        }
    }

    override fun onResume() {
        super.onResume()
        // The checkbox is refreshed from the stored flag, so a change made while this screen was
        // paused shows up on return.
        binding.agreeCheckBox.isChecked = MmkvUtils.getBoolean("AgreeProtocol", false)
    }

    override fun initListener() {
        super.initListener()
        // One builder serves every emission of loginPhoneResult; only onSuccess and onFailed are
        // set here.
        val resultBuilder = ResultBuilder<LoginPhoneModel>().apply {
            // data!! throws if a success response carries no body.
            onSuccess = { data ->
                MmkvUtils.saveLoginInfo(data!!.tokenHead, data.token, data.uid, data.erBanNo)
                MainActivity.start(this@AccountLoginActivity)
                finish()
            }
            onFailed = { _, msg -> ToastUtils.show(msg.toString(), ToastUtils.ToastPosition.CENTER) }
        }
        // 按响应类型分发到对应回调，最后统一回调 onComplete
        viewModel.loginPhoneResult.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> resultBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> resultBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> resultBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> resultBuilder.onError(response.throwable)
            }
            // onComplete runs after whichever branch matched, once per emission.
            resultBuilder.onComplete()
        }
    }

    private fun isAgreedProtocol(): Boolean = MmkvUtils.getBoolean("AgreeProtocol", false)

    // ===================== 手机号历史下拉 =====================

    private fun setupPhoneHistoryAdapter() {
        // The adapter shows phoneHistoryList as a one-line dropdown under the phone field.
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            phoneHistoryList
        )
        binding.dropdownInput.setAdapter(adapter)
    }

    // ===================== 区号弹窗 =====================

    private fun openAreaPicker() {
        // The callback gets no value; the label is rebuilt from the stored "AreaCode", falling
        // back to "62".
        val dialog = PhoneCodeDialog.newInstance {
            binding.tvAreaCode.text = "+" + MmkvUtils.getString("AreaCode", "62")
        }
        dialog.show(supportFragmentManager, "")
    }

    // ===================== 密码显隐 =====================

    private fun togglePasswordVisibility() {
        val cursor = binding.inputText.selectionStart
        if (passwordVisible) {
            binding.inputText.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.ivVisible.setImageResource(DrawableIds.eyeClosed)
            passwordVisible = false
        } else {
            // HideReturnsTransformationMethod shows the password as plain text.
            binding.inputText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.ivVisible.setImageResource(DrawableIds.eyeOpen)
            passwordVisible = true
        }
        binding.inputText.setSelection(cursor)
    }

    // ===================== 协议文字：用户协议 & 隐私政策 =====================

    private fun setupAgreementText() {
        val tv = binding.txAgreementPrivacy
        val fullText = getString(StringIds.agreementPrivacyText)
        val userAgreement = getString(StringIds.userAgreement)
        val privacyPolicy = getString(StringIds.privacyPolicy)

        val spannable = SpannableStringBuilder(fullText)

        // 《用户协议》→ WebView
        val userStart = fullText.indexOf(userAgreement)
        // The link text must appear in fullText; the end is exclusive, so a start of 4 with a
        // length of 6 gives the range 4 to 10.
        val userEnd = userStart + userAgreement.length
        // The span colours the matched text with the textLink colour and opens the user agreement
        // URL in BaseWebViewActivity when tapped.
        spannable.setSpan(
            ActionClickableSpan(App.getAppInstance().getColor(ColorIds.textLink)) {
                BaseWebViewActivity.start(this, WebUrls.userAgreementUrl())
            },
            userStart, userEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 《隐私政策》→ WebView
        val privacyStart = fullText.indexOf(privacyPolicy)
        val privacyEnd = privacyStart + privacyPolicy.length
        // This works like the user agreement span but opens the privacy policy URL.
        spannable.setSpan(
            ActionClickableSpan(App.getAppInstance().getColor(ColorIds.textLink)) {
                BaseWebViewActivity.start(this, WebUrls.privacyPolicyUrl())
            },
            privacyStart, privacyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tv.text = spannable
        tv.movementMethod = LinkMovementMethod.getInstance() // 让 ClickableSpan 可点击
    }

    companion object {
        /**
         * The caller's context starts the activity with an intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountLoginActivity::class.java))
        }
    }
}
