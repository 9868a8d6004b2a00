package com.welleno.live.common.bean

/**加入公会成功消息*/
data class ChatMessageGuildJoinBean(
    var messageType: String,
    val content: String,
    val uid: Long,
    val guildId: Long,
    val guildName: String,
    val guildPicture: String
)
