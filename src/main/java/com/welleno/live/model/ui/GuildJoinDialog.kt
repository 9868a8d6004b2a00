/*
 * Shows a full-screen card for a guild join, with the guild's picture, its name as the subtitle
 * and its id as the title, plus a back control that closes the dialog. Callers build it through
 * create, which stores the model that initView later reads.
 */
package com.welleno.live.model.ui

import android.view.LayoutInflater
import app.ui.binding.ImageCardBinding
import app.util.loadImage
import app.util.onClick as setDebounceClick
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.welleno.live.common.bean.GuildJoinModel
import com.welleno.live.common.base.dialog.BaseBindingDialog

class GuildJoinDialog : BaseBindingDialog<ImageCardBinding, BaseViewModel>() {
    private var guild: GuildJoinModel? = null

    override fun isFullScreen():Boolean = true

    override fun getViewBinding(inflater: LayoutInflater, container: android.view.ViewGroup?): ImageCardBinding = ImageCardBinding.inflate(inflater)

    override fun initData() {
        super.initData()

    }

    override fun initView() {
        super.initView()
        // The model is held only in this field, not in fragment arguments. So an instance made
        // without create, or one rebuilt by the system, dismisses itself instead of binding.
        val guild = guild?:run{
            dismissAllowingStateLoss()
            return
        }
        bind.apply {
            ivGuild.loadImage(requireContext(),guild.picture)
            subtitleText.text = guild.name
            titleText.text = guild.id.toString()
            setDebounceClick(ivBack) {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        fun create(guildJoinModel: GuildJoinModel) = GuildJoinDialog().apply {
            guild = guildJoinModel
        }
    }
}
