package com.welleno.live.common.bean

/**
 * uid is a String here, unlike the Long uid in RankingModel.
 */
data class RefreshTokenModel(
    val hasMobile: Boolean,//是否有手机号
    val netEaseToken: String,//网易token
    val token: String,//TOKEN
    val tokenHead: String,//TOKEN
    val uid: String,//uid
    val erBanNo: String,
)
