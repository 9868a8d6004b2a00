/*
 * Mutable holder for a user's gold, diamond, deposit and amount values; every field defaults to
 * zero or an empty string.
 */
package com.welleno.live.common.bean

data class CoinModel (
    var uid: Long = 0,//用户id
    var goldNum: Double = 0.00,//金币数量
    var diamondNum: String = "",//钻石数量
    var depositNum: Int = 0,
    var amount: Int = 0,
)
