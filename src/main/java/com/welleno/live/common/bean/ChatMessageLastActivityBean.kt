package com.welleno.live.common.bean

/**
 * 最后一条消息活动icon配置
 */
data class ChatMessageLastActivityBean(
    /**活动icon配置*/
    val bannerVO: BannerVO,
    /**未读消息数*/
    val unreadNum: Int
)
