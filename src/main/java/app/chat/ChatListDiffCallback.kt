/*
 * Tells DiffUtil how to compare chat list rows. Two rows are the same conversation when
 * conversationId matches, and a row is unchanged only when pinned state, unread count, time,
 * avatar, name and body all match.
 */
package app.chat

import androidx.recyclerview.widget.DiffUtil
import com.welleno.live.common.bean.ChatListBean

class ChatListDiffCallback : DiffUtil.ItemCallback<ChatListBean>() {

    override fun areItemsTheSame(oldItem: ChatListBean, newItem: ChatListBean): Boolean {
        return oldItem.conversationId == newItem.conversationId
    }

    /**
     * Returning null gives no partial payload, so changed rows are rebound in full.
     */
    override fun getChangePayload(oldItem: ChatListBean, newItem: ChatListBean): Any? {
        return null
    }

    override fun areContentsTheSame(oldItem: ChatListBean, newItem: ChatListBean): Boolean {
        return oldItem.pinned == newItem.pinned &&
                oldItem.unreadMsgCount == newItem.unreadMsgCount &&
                oldItem.msgTime == newItem.msgTime &&
                oldItem.avatar == newItem.avatar &&
                oldItem.userName == newItem.userName &&
                oldItem.body == newItem.body
    }
}
