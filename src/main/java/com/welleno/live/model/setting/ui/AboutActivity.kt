/*
 * Shows an About screen with app info text and four rows, and each row opens a web page with its
 * own title. The overridden hooks split the setup: inflateBinding supplies the layout,
 * initObserver fills the info text, and initData wires the back button and adds the rows.
 */
package com.welleno.live.model.setting.ui

import android.content.Context
import android.content.Intent
import live.api.WebUrls
import app.base.activity.BaseBindingVMActivity
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import app.ui.binding.ImageTitleBarBinding
import app.resources.StringIds
import app.util.AppInfo as AppUtils
import com.welleno.live.common.base.viewmodel.BaseViewModel
import ui.widget.SettingItemView

class AboutActivity : BaseBindingVMActivity<ImageTitleBarBinding, BaseViewModel>() {

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }

    override fun inflateBinding(): ImageTitleBarBinding {
        return ImageTitleBarBinding.inflate(layoutInflater)
    }

    override fun initObserver() {
        super.initObserver()
        // The displayed text comes entirely from the app info helper, given this activity as
        // context.
        binding.text.text = AppUtils.appInfoText(this)
    }

    override fun initData() {
        super.initData()
        // The title bar's left button closes the screen through a reference to finish.
        binding.titleBar.setOnLeftClick(::finish)
        // Rows are added in this order, so they stack top to bottom as listed. Each row's click
        // opens the web view with a URL from WebUrls and a title string.
        binding.container.addView(SettingItemView(this).buildItem(getString(StringIds.firstItemLabel)) {
            BaseWebViewActivity.start(this@AboutActivity, WebUrls.firstItemUrl(), getString(StringIds.firstItemTitle))
        })
        binding.container.addView(SettingItemView(this).buildItem(getString(StringIds.secondItemLabel)) {
            BaseWebViewActivity.start(this@AboutActivity, WebUrls.secondItemUrl(), getString(StringIds.secondItemTitle))
        })
        binding.container.addView(SettingItemView(this).buildItem(getString(StringIds.thirdItemLabel)) {
            BaseWebViewActivity.start(this@AboutActivity, WebUrls.thirdItemUrl(), getString(StringIds.thirdItemTitle))
        })
        binding.container.addView(SettingItemView(this).buildItem(getString(StringIds.fourthItemTitle)) {
            BaseWebViewActivity.start(this@AboutActivity, WebUrls.fourthItemUrl(), getString(StringIds.fourthItemTitle))
        })
    }

}
