/*
 * Holds one banner as an immutable data class with its image, ordering number, jump type and
 * target, and the creation, start and end times.
 */
package com.welleno.live.common.bean

data class BannerVO(
    val bannerId: Int,
    val bannerName: String,
    val bannerPic: String,
    val createTime: Long,
    val endTime: Long,
    val seqNo: Int,
    val skipType: Int,
    val skipUri: String,
    val startTime: Long
)
