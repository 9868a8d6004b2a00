package com.welleno.live.common.bean

/**
 * Every field has a default, so absent values read as zero, empty time text, or valid.
 */
data class LiveDetailsModel(
    val audience: Int = 0,//观赛人数
    val coinNum: Long = 0L,//赠送的钻石价值
    val endTime: String = "",//结束时间
    val fans: Int = 0,//新粉丝
    val openTime: String = "",//开启时间
    val personalDiamond: Double = 0.0,//个人号账号钻石余额
    val valid: Boolean = true,//有效
    val validTime: Int = 0,//有效时间
    val warning: Int = 0,//告警次数
    val diamond: Long = 0L,//盲盒钻石
    val luckDiamond: Long = 0L,//幸运礼物钻石
    val sendGiftUserNum: Int = 0,//送礼人数
    val liveNum: Int = 0,//直播场次
    val banNum: Int = 0,//禁播次数
)
