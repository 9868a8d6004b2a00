/*
 * Holds one gift's id, image url, type, count and name.
 */
package com.welleno.live.common.bean

data class ChatMessageGiftBean constructor(
    var giftId: Int,
    val giftUrl: String,// 礼物图片url
    val giftType: Int,// 礼物类型
    val giftNum: Int,//  礼物数量
    val giftName: String
)
