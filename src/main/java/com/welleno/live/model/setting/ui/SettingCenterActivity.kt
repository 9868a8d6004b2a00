/*
 * Shows the settings screen: a title bar, a logout button and a row of menu items that open other
 * screens or clear the cache. Pressing logout reads the stored uid and passes it to the view
 * model. The result comes back through logoutResult, which is observed in initListener and routed
 * into one reused ResultBuilder. Success and empty replies both clear the stored session keys and
 * open the login screen. Failed replies show their message as a centered toast.
 */
package com.welleno.live.model.setting.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base.activity.BaseBindingVMActivity
import app.ui.binding.TitleBarBinding
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.model.login.ui.LoginActivity
import com.welleno.live.model.login.ui.LoginManagerActivity
import com.welleno.live.model.user.ui.BlackActivity
import app.dialog.ConfirmDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.loading.launchWithNoLoading
import app.resources.DrawableIds
import app.resources.ResourceIdsTwo
import app.util.CacheHelper
import app.util.MmkvUtils
import app.util.ToastUtils
import app.util.onClick
import app.login.viewmodel.LoginViewModel
import ui.widget.MenuItemView

/**
 * @Description: 设置中心
 */
class SettingCenterActivity : BaseBindingVMActivity<TitleBarBinding, LoginViewModel>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingCenterActivity::class.java))
        }
    }

    override fun inflateBinding(): TitleBarBinding {
        return TitleBarBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun initObserver() {
        super.initObserver()
    }

    override fun shouldUseImmersionBar(): Boolean {
        return true
    }

    override fun initListener() {
        super.initListener()
        // The builder is built once and reused for every emission of logoutResult, so its
        // callbacks apply to every later logout attempt on this screen.
        val resultBuilder = ResultBuilder<Any>().apply {
            // An empty reply is treated like success, so the local session is cleared even when
            // the server sends no data.
            onSuccess = {
                logout()
            }
            onDataEmpty = {
                logout()
            }
            onFailed = { _, message ->
                ToastUtils.show(message.toString(), ToastUtils.ToastPosition.CENTER)
            }
        }
        // The observer is tied to this activity's lifecycle. Each response type goes to its
        // matching callback, and onComplete runs after whichever one fired.
        viewModel.logoutResult.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> resultBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> resultBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> resultBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> resultBuilder.onError(response.throwable)
            }
            resultBuilder.onComplete()
        }
    }

    override fun initView() {
        super.initView()
        binding.titleBar.setOnLeftClick {
            finish()
        }

        binding.btnLogout.onClick {
            launchWithNoLoading(this) {
                // This is the same "uid" key that logout() removes, so after a completed logout
                // the stored value is gone.
                val uid = MmkvUtils.getString("uid")
                // Nothing is returned here; the outcome reaches the observer registered in
                // initListener.
                viewModel.logout(uid)
            }
        }

        binding.contentRow.apply {
            // Items are added in this order, so login manager comes first and clear cache comes
            // last.
            addView(MenuItemView(this@SettingCenterActivity).setup(getString(ResourceIdsTwo.login_manager), DrawableIds.ic_login_manager) {
                LoginManagerActivity.start(this@SettingCenterActivity)
            })
            addView(MenuItemView(this@SettingCenterActivity).setup(getString(ResourceIdsTwo.blacklist), DrawableIds.ic_blacklist) {
                BlackActivity.start(this@SettingCenterActivity)
            })

            addView(MenuItemView(this@SettingCenterActivity).setup(getString(ResourceIdsTwo.feedback), DrawableIds.ic_feedback) {
                FeedbackActivity.start(this@SettingCenterActivity)
            })

            addView(MenuItemView(this@SettingCenterActivity).setup(getString(ResourceIdsTwo.about), DrawableIds.ic_about) {
                AboutActivity.start(this@SettingCenterActivity)
            })

            // The size shown as this item's value is read once, when the item is built. After that
            // it changes only through clearCache.
            addView(
                MenuItemView(this@SettingCenterActivity)
                .setup(getString(ResourceIdsTwo.clear_cache), DrawableIds.ic_clear_cache) {
                    // An empty cache only shows a toast; no dialog opens.
                    if (CacheHelper.getCacheSize(this@SettingCenterActivity) == 0L) {
                        ToastUtils.showToast(getString(ResourceIdsTwo.cache_empty))
                    } else {
                        // The item itself is passed in so that clearCache can refresh its value
                        // text after a successful clear.
                        clearCache(it)
                    }

                }
                .setValue(CacheHelper.formatSize(CacheHelper.getCacheSize(this@SettingCenterActivity)))
            )
        }

    }

    /**
     * 展示清除缓存提示框
     */
    private fun clearCache(item: MenuItemView) {
        // The cancel button is made visible, so the user can dismiss the dialog without clearing
        // anything.
        ConfirmDialog()
            .setMessage(getString(ResourceIdsTwo.clear_cache_confirm))
            .setLeftCancelVisible(true)
            .setOnConfirm {
                // Clearing runs off the main thread; the toast and item update switch to Main
                // below because views must be touched there.
                lifecycleScope.launch(Dispatchers.Default) {
                    // If some files could not be deleted, confirming shows nothing.
                    if (CacheHelper.clearCache(this@SettingCenterActivity)) {
                        withContext(Dispatchers.Main) {
                            ToastUtils.showToast(getString(ResourceIdsTwo.clear_cache_success))

                            // The size is read again after clearing, so the item shows whatever
                            // the cache now reports rather than a fixed zero.
                            item.setValue(CacheHelper.formatSize(CacheHelper.getCacheSize(this@SettingCenterActivity)))
                        }
                    }

                }
            }.show(supportFragmentManager, "")
    }

    /**
     * Removes the uid, Token and TokenHead keys, then opens the login screen. This method does not
     * call finish on this activity.
     */
    private fun logout() {
        //移除uid
        MmkvUtils.remove("uid")
        //移除token
        MmkvUtils.remove("Token")
        MmkvUtils.remove("TokenHead")

        LoginActivity.start(this)
    }


}
