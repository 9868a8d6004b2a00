package com.welleno.live.common.bean

/**图文icon配置*/
data class ChatMessageImgTxtActivityBean(
    val title: String,
    val desc: String,
    val picUrl: String,
    val webUrl: String
)
