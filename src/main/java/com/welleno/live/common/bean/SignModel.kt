package com.welleno.live.common.bean

/**
 * 签到实体
 */
data class SignModel(
    val signTaskDetails: MutableList<SignTaskDetail>,
    val today: Long
)
