/*
 * Shows the try-live certification success page. The subtitle formats the level extra, and the
 * icon depends on the level and the arraign config flag. The open-live button starts
 * StarLiveActivity and closes this page.
 */
package com.welleno.live.model.ui.trylive

import app.base.activity.BaseBindingVMActivity
import app.resources.DrawableIds
import app.resources.StringIds
import app.ui.binding.ScrollDetailBinding
import app.util.onClick as setOnSingleClick
import com.welleno.live.model.common.ui.manager.MainManager
import com.welleno.live.model.room.ui.StarLiveActivity
import com.welleno.live.model.ui.trylive.TryLiveViewModel

/**
 * 试播认证成功
 */
class TryLiveApplySuccessActivity : BaseBindingVMActivity<ScrollDetailBinding, TryLiveViewModel>() {

    private val level by lazy { intent.getStringExtra("level") }
    /**
     * A missing level extra counts as L, so both null and "L" select the L icon.
     */
    private val isLevelL by lazy { level == "L" || level == null }

    override fun inflateBinding(): ScrollDetailBinding {
        return ScrollDetailBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        binding.titleBar.setOnLeftClick {
            finish()
        }

        //发起直播
        binding.openLive.setOnSingleClick {
            StarLiveActivity.start(this)
            // Finishing right after the start call removes this page from the back stack behind
            // the live screen.
            finish()
        }
    }

    override fun initData() {
        binding.footerText.text =
            "Whatapps:${MainManager.getInstance().config?.officeContactInfo}"
        // If the extra is missing, format receives null as its argument.
        binding.subtitleText.text = getString(StringIds.levelFormat).format(level)
        if (MainManager.getInstance().config?.arraign == true) {
            // When arraign is true, resource id 0 clears the icon and the level is not used.
            binding.iconView.setImageResource(0)
        } else {
            binding.iconView.setImageResource(if (isLevelL) DrawableIds.levelLIcon else DrawableIds.levelDefaultIcon)
        }
    }

    companion object
}
