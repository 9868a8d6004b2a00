package com.welleno.live.common.bean

/**开播提醒*/
data class ChatMessageOpenRemindBean(
    var messageType: String,
    val content: String,
    val uid: Long,
    val biuId: Long,
    val nick: String,
    val roomTitle: String,
    val roomId: Long,
    val roomType: Int,
    val coverUrl: String,
    val roomTag: String
)
