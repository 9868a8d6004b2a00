/*
 * Holds one banner's values; only bannerPic, secondType and skipUri can be reassigned after
 * construction.
 */
package com.welleno.live.common.bean

data class GiftTipBanner(
    val bannerId: Int,
    val bannerName: String,
    var bannerPic: String,
    val isNewUser: Int,
    var secondType: String,
    val seqNo: Int,
    val showAppId: String,
    val skipType: Int,
    var skipUri: String,
    val viewType: Int
)
