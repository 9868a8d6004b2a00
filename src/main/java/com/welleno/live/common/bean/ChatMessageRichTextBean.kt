package com.welleno.live.common.bean

/**
 * 富文本消息
 */
data class ChatMessageRichTextBean(
    var messageType: String,
    val content: String,
    val uid: Long,
    val ext: Ext
)
