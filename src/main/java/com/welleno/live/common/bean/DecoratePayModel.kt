package com.welleno.live.common.bean

//购买装扮 返回
data class DecoratePayModel(
    val chargeGoldNum: Int,
    val depositNum: Int,
    val diamondNum: Double,
    val goldNum: Int,
    val isFirstCharge: Boolean,
    val nobleGoldNum: Int,
    val uid: Int
)
