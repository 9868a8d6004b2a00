/*
 * Holds one chat message for display: sender, receiver, time, the Hyphenate body and type, extra
 * user info and an unread flag.
 */
package com.welleno.live.common.bean

import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMMessageBody

/**
 * Every field has a default, so a message can be built empty and filled in.
 */
data class ChatMessageBean constructor(
    var from: String? = null,
    var to: String? = null,
    var msgTime: Long = 0,
    var body: EMMessageBody? = null,
    var type: EMMessage.Type? = null,  // 消息类型
    var userInfo: ChatExtUserInfoBean? = null,
    var isUnread:Boolean=false,//是否未读
    var msgId:String? = null,//消息id
    var conversationId:String? = null,//会话id
)
