package com.welleno.live.common.bean

/**邀请进公会卡片消息*/
data class ChatMessageGuildInviteBean(
    var messageType: String,
    val content: String,
    val id: Long,
    val guildName: String,
    val guildPicture: String,
    val uid: Long,
    val clientInvokeUrl: String
)
