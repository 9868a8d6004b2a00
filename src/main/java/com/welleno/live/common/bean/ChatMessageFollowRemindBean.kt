package com.welleno.live.common.bean

/**
 * No defaults, so every field must be supplied; only messageType can change afterwards.
 */
data class ChatMessageFollowRemindBean constructor(
    var messageType:String,
    val content: String,//消息展示内容
    val uid: Long,// 直播间账号id
    val biuId: Long,//  用户id
    val nick: String,//  用户昵称
    val avatar: String// 用户头像
)
