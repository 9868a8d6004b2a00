/*
 * Holds one chat list row, pairing a Hyphenate message body and its type with display fields, a
 * pin flag and an unread count.
 */
package com.welleno.live.common.bean

import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMMessageBody

/**
 * Every property has a default, so an empty row can be built first.
 */
data class ChatListBean constructor(
    var pinned: Boolean = false,
    var conversationId: String? = null,
    var userId: String? = null,
    var avatar: String? = null,
    var userName: String? = null,
    var msgTime: Long = 0,
    var unreadMsgCount: Int = 0,
    var body: EMMessageBody? = null,
    var type: EMMessage.Type? = null,
)
