/*
 * Renders the system message entry row of the chat list, with a fixed icon and title. The preview,
 * time and unread badge come from ChatListBean values posted on the LiveEventBus key
 * onGetSystemConversationsSuccess. Tapping the row opens ChatMessageActivity for the conversation
 * id "500000", titled with the system message string.
 */
package com.welleno.live.model.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.ProfileBinding2
import app.chat.MessageFormatter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.bean.ChatListBean
import com.welleno.live.model.chat.message.ChatMessageActivity
import app.resources.DrawableIds
import app.resources.ResourceIdsTwo
import app.util.onClick as clickDebounced
import app.util.getString
import com.welleno.live.common.base.viewmodel.BaseViewModel

/**
 * 聊天列表系统消息入口 item。
 */
class ChatListSystemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseBindingVMFrameLayout<ProfileBinding2, BaseViewModel>(context, attrs) {

    override fun getViewBinding(): ProfileBinding2 {
        return ProfileBinding2.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initData() {
        // Only the icon and title are shown until a bus event arrives.
        bindSystemConversation(null)
    }

    override fun initListener() {
        bind.root.clickDebounced {
            ChatMessageActivity.start(context, "500000", context.getString(ResourceIdsTwo.systemMessageTitle))
        }

        // Observed with this view as the lifecycle owner; each posted bean rebinds the preview,
        // time and badge.
        LiveEventBus.get<ChatListBean>("onGetSystemConversationsSuccess")
            .observe(this) { result -> bindSystemConversation(result) }
    }

    // ==================== 绑定逻辑 ====================

    private fun bindSystemConversation(item: ChatListBean?) {
        bind.avatarImage.setImageResource(DrawableIds.iconSystem)
        bind.levelText.text = getString(ResourceIdsTwo.systemMessageTitle)
        // A null item leaves just the icon and title.
        if (item == null) return
        MessageFormatter.bindMessagePreview(item, bind.message)
        bind.countText.text = MessageFormatter.formatConversationTime(item.msgTime)
        // A count above zero shows the badge with that number; zero or less hides it.
        bind.statusText.visibility = if (item.unreadMsgCount > 0) View.VISIBLE else View.GONE
        bind.statusText.text = item.unreadMsgCount.toString()
    }
}
