/*
 * Binds chat conversation entries into list rows through a diffing adapter that takes a
 * ChatListDiffCallback. onCreateViewHolder inflates each row from
 * ResourceIdsOne.chatListItemLayout. onBindViewHolder fills that row from one ChatListBean:
 * avatar, user name, message preview, formatted time and unread badge.
 */
package app.chatlist

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.chat.ChatListDiffCallback
import app.chat.MessageFormatter
import app.resources.ResourceIdsOne
import app.ui.binding.ProfileBinding2
import app.util.loadImage
import com.chad.library.adapter4.BaseDifferAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.welleno.live.common.bean.ChatListBean
import app.util.viewbinding.bindView

class ChatListAdapter : BaseDifferAdapter<ChatListBean, QuickViewHolder>(ChatListDiffCallback()) {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ChatListBean?) {
        val binding = holder.itemView.bindView<ProfileBinding2>()
        // A null item rebinds nothing, so the row keeps whatever an earlier bind set.
        item?.let { item ->
            binding.avatar.loadImage(context, item.avatar.orEmpty())
            binding.levelText.text = item.userName
            MessageFormatter.bindMessagePreview(item, binding.message)
            binding.countText.text = MessageFormatter.formatConversationTime(item.msgTime)
            // The badge is shown only for a positive count: 0 hides it, while 3 shows the text
            // "3".
            binding.statusText.isVisible = item.unreadMsgCount > 0
            binding.statusText.text = "${item.unreadMsgCount}"
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(ResourceIdsOne.chatListItemLayout, parent)
    }
}
