package com.welleno.live.common.bean

/**
 * 是否在其他房间已关播
 * Pk提示框消息
 */
data class AnchorTipsMsgBean(
    val alertMsg: String,
)
