/*
 * Renders the activity entry row of the chat list. It has a fixed icon and title, and when data
 * arrives it adds the latest banner name, its time and an unread badge. On each resume the row
 * asks ChatMessageVm for the latest activity message. The response arrives through
 * lastActivityMessage and passes through a ResultBuilder whose success handler binds a non-null
 * bean. Tapping the row opens a web page at WebUrls.helpUrl().
 */
package com.welleno.live.model.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import live.api.WebUrls
import app.ui.binding.ProfileBinding2
import app.chat.MessageFormatter
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.bean.ChatMessageLastActivityBean
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import app.resources.DrawableIds
import app.resources.ResourceIdsTwo
import app.util.onClick as clickDebounced
import app.util.getString
import chat.viewmodel.ChatMessageVm

/**
 * 聊天列表活动入口 item。
 */
class ChatListActivityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseBindingVMFrameLayout<ProfileBinding2, ChatMessageVm>(context, attrs) {

    override fun getViewBinding(): ProfileBinding2 {
        return ProfileBinding2.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Requests fresh data on each resume; the answer comes back through the observer set up in
        // initData.
        viewModel.getActivityLastMessage()
    }

    override fun initData() {
        // Shows the icon and title before any response has arrived.
        bindLastActivity(null)

        val builder = ResultBuilder<ChatMessageLastActivityBean>()
        // Only onSuccess is assigned here, and a null success payload leaves the row unchanged.
        builder.onSuccess = { result -> if (result != null) bindLastActivity(result) }
        viewModel.lastActivityMessage.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> builder.onSuccess(response.response)
                is ApiEmptyResponse -> builder.onDataEmpty(response.code)
                is ApiFailedResponse -> builder.onFailed(response.code, response.message)
                is ApiErrorResponse -> builder.onError(response.throwable)
            }
            // Called after every response type, once the matching branch has run.
            builder.onComplete()
        }
    }

    // ==================== 绑定逻辑 ====================

    private fun bindLastActivity(bean: ChatMessageLastActivityBean?) {
        bind.avatarImage.setImageResource(DrawableIds.iconActivity)
        bind.levelText.text = getString(ResourceIdsTwo.activityTitle)
        // Icon and title are bound before this check, so a null bean still leaves a labelled row.
        if (bean == null) return
        // When bannerVO is null, the message and time keep their earlier text.
        if (bean.bannerVO != null) {
            bind.message.text = bean.bannerVO!!.bannerName
            bind.countText.text = MessageFormatter.formatConversationTime(bean.bannerVO!!.createTime)
        }
        // For example, unreadNum 3 shows a badge reading "3", while 0 hides the badge even though
        // its text becomes "0".
        bind.statusText.visibility = if (bean.unreadNum > 0) View.VISIBLE else View.GONE
        bind.statusText.text = bean.unreadNum.toString()
    }

    // ==================== 初始化入口 ====================

    override fun initListener() {
        bind.root.clickDebounced {
            BaseWebViewActivity.start(context, WebUrls.helpUrl())
        }
    }
}
