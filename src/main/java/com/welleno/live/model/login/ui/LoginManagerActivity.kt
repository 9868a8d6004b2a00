/*
 * Shows a scrolling page of account rows for phone binding, login password and account management.
 * The subtitles of the first two rows reflect bind status fetched by the view model. initData and
 * onRestart both request that status under a loading indicator, and initListener observes
 * bindResult through ResponseHandler. The first non-null success adds the rows to contentLayout,
 * and later ones only rewrite their subtitles, so returning from a child screen refreshes status
 * without duplicating rows.
 */
package com.welleno.live.model.login.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.Observer
import app.base.activity.BaseBindingVMActivity
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.BindModel
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import app.widget.ItemView as LoginManagerItemWeight
import live.api.WebUrls
import app.ui.binding.ScrollPageBinding
import app.ui.loading.launchWithLoading
import com.welleno.live.R
import app.login.viewmodel.LoginViewModel

class LoginManagerActivity :
    BaseBindingVMActivity<ScrollPageBinding, LoginViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginManagerActivity::class.java))
        }
    }

    override fun inflateBinding(): ScrollPageBinding =
        ScrollPageBinding.inflate(layoutInflater)

    /**
     * Fetches again on return from the screens the rows open, so a phone just bound or a password
     * just set shows up on this page.
     */
    override fun onRestart() {
        super.onRestart()
        launchWithLoading {
            viewModel.getBindData()
        }
    }

    override fun initData() {
        super.initData()
        launchWithLoading {
            viewModel.getBindData()
        }
    }

    override fun initListener() {
        super.initListener()
        val builder = ResultBuilder<BindModel>()
        // First result builds the item list, later results only refresh it
        builder.onSuccess = {
            if (it != null) {
                // An empty layout is the only sign the rows are not built yet; anything else added
                // to contentLayout first would send the first result to updateItems, which would
                // then find no rows.
                if (binding.contentLayout.childCount == 0) {
                    buildItems(it)
                } else {
                    updateItems(it)
                }
            }
        }
        viewModel.bindResult.observe(this, Observer(ResponseHandler(builder)))
    }

    override fun initView() {
        super.initView()
        binding.titleBar.setOnLeftClick {
            finish()
        }
    }

    /**
     * Adds rows in a fixed order: phone, password, account management. Only the first two take a
     * subtitle from bindModel, black when set and light grey when not; the account row opens a web
     * page and shows no status.
     */
    private fun buildItems(bindModel: BindModel) {
        binding.contentLayout.addView(LoginManagerItemWeight(this)
            .bind(getString(R.string.bind_phone), R.drawable.ic_phone) {
                BindPhoneActivity.start(this@LoginManagerActivity)
            }
            .setSubtitle(
                if (bindModel.phoneStatus) getString(R.string.bound) else getString(R.string.unbound),
                if (bindModel.phoneStatus) Color.BLACK else Color.parseColor("#C8C8C8")
            ))
        binding.contentLayout.addView(LoginManagerItemWeight(this)
            .bind(getString(R.string.login_password), R.drawable.ic_password) {
                IDSetNewPasswordActivity.start(this@LoginManagerActivity)
            }
            .setSubtitle(
                if (bindModel.idPassword) "" else getString(R.string.not_set),
                if (bindModel.idPassword) Color.BLACK else Color.parseColor("#C8C8C8")
            ))
        binding.contentLayout.addView(
            LoginManagerItemWeight(this)
                .bind(getString(R.string.account_manage), R.drawable.ic_account_manage) {
                    BaseWebViewActivity.start(
                        this@LoginManagerActivity,
                        WebUrls.getAccountManageUrl(),
                        getString(R.string.account_manage)
                    )
                }
        )
    }

    /**
     * Finds rows by comparing each item name with the same string resources used in buildItems, so
     * both methods must use matching labels; the account row matches neither and is left as is.
     * Each child is cast to the item view, so a child of another type would throw here.
     */
    private fun updateItems(bindModel: BindModel) {
        for (i in 0 until binding.contentLayout.childCount) {
            val childView = binding.contentLayout.getChildAt(i) as LoginManagerItemWeight
            val name = childView.getItemName()
            if (name == getString(R.string.bind_phone)) {
                childView.setSubtitle(
                    if (bindModel.phoneStatus) getString(R.string.bound) else getString(R.string.unbound),
                    if (bindModel.phoneStatus) Color.BLACK else Color.parseColor("#C8C8C8")
                )
            } else if (name == getString(R.string.login_password)) {
                childView.setSubtitle(
                    if (bindModel.idPassword) "" else getString(R.string.not_set),
                    if (bindModel.idPassword) Color.BLACK else Color.parseColor("#C8C8C8")
                )
            }
        }
    }

}
