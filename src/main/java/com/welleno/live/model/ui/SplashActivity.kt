/*
 * Decides the first screen at launch. A deep link's guild id or invite code is handed to
 * MainManager first. Then a stored token triggers a refresh through LoginViewModel, while no token
 * goes straight to login. initListener observes the refresh result and routes each response state
 * to a callback. A complete token set is saved and opens the main screen; any other outcome
 * retries until the counter runs out and then opens login.
 */
package com.welleno.live.model.ui

import app.base.activity.BaseBindingVMActivity
import app.login.viewmodel.LoginViewModel
import app.ui.binding.EmptyLayoutBinding
import app.ui.loading.launchWithNoLoading
import app.util.MmkvUtils
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.RefreshTokenModel
import com.welleno.live.model.common.ui.manager.MainManager
import com.welleno.live.model.login.ui.LoginActivity

class SplashActivity : BaseBindingVMActivity<EmptyLayoutBinding, LoginViewModel>() {

    /**
     * Counts failed refresh attempts. Callers pass the value before incrementing it, so the first
     * failure sees 0.
     */
    private var retryCount = 0

    override fun shouldUseImmersionBar(): Boolean = true

    override fun inflateBinding(): EmptyLayoutBinding =
        EmptyLayoutBinding.inflate(layoutInflater)

    override fun initObserver() {
        super.initObserver()
        handleDeepLink()
        val token = MmkvUtils.getString("Token")
        if (token.isNotEmpty()) {
            launchWithNoLoading(this){
                viewModel.refreshToken()
            }
        } else {
            LoginActivity.start(this)
        }
    }

    /**
     * 处理深度链接，提取公会邀请码或ID
     */
    private fun handleDeepLink() {
        // Without a launch URI there is nothing to store. The method also returns early when the
        // expected query parameter is absent.
        val data = intent.data ?: return

        val host = data.host ?: ""
        val scheme = data.scheme ?: ""

        if (scheme == "com.welleno.live") {
            if (host == "auto_add_guild") {
                val guildId = data.getQueryParameter("guildId") ?: return
                if (guildId.isNotEmpty()) MainManager.getInstance().setGuildInfo(guildId = guildId)
            } else if (host == "invite") {
                val inviteCode = data.getQueryParameter("inviteCode") ?: return
                if (inviteCode.isNotEmpty()) MainManager.getInstance().setGuildInfo(inviteCode = inviteCode)
            }
        }
    }



    override fun initListener() {
        super.initListener()
        val builder = ResultBuilder<RefreshTokenModel>().apply {
            onSuccess = {
                if (it.tokenHead.isNotEmpty() && it.token.isNotEmpty() && it.uid.isNotEmpty()) {
                    saveTokenAndGoMain(it)
                } else {
                    handleRetry(retryCount++)
                }
            }
            onFailed = { code, _ ->
                handleRetry(retryCount++)
            }
            onDataEmpty = {
                handleRetry(retryCount++)
            }
            onError = {
                handleRetry(retryCount++)
            }
        }
        // 按响应状态分发到对应回调，最后回调完成
        viewModel.refreshTokenResult.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> builder.onSuccess(response.response)
                is ApiEmptyResponse -> builder.onDataEmpty(response.code)
                is ApiFailedResponse -> builder.onFailed(response.code, response.message)
                is ApiErrorResponse -> builder.onError(response.throwable)
            }
            builder.onComplete()
        }
    }

    private fun handleRetry(retryCount: Int) {
        // Trace: the first request fails and passes 0, then retries fail and pass 1 and 2, each
        // still retrying. The fourth failure passes 3 and opens login, so there are at most four
        // refresh requests.
        if (retryCount < 3) {
            launchWithNoLoading(this) {
                viewModel.refreshToken()
            }
        } else {
            LoginActivity.start(this)
        }
    }

    /**
     * 保存token并跳转主页
     */
    private fun saveTokenAndGoMain(it: RefreshTokenModel) {
        // Credentials are stored before leaving. The zero transition skips the animation, and
        // finish keeps back navigation from returning to the splash.
        MmkvUtils.saveLoginInfo(it.tokenHead, it.token, it.uid, it.erBanNo)
        MainActivity.start(this)
        overridePendingTransition(0, 0)
        finish()
    }
   
}
