/*
 * Holds one gift's fields as a value, with every property defaulted so an instance can be built
 * with no arguments.
 */
package com.welleno.live.common.bean

/**
 * Only selected is var, so it can be flipped in place, while other fields change only through
 * copy(). Data-class equals and hashCode include selected, so two gifts that match in every other
 * field compare unequal once their selected flags differ.
 */
data class GiftModel(
    val giftId: Int = 0,
    val giftType: Int = 2,
    val giftName: String = "",
    val goldPrice: Int = 0,
    val giftUrl: String = "",
    val seqNo: Int = 0,
    val hasGifPic: Boolean = false,
    val gifFile: String = "",
    val hasVggPic: Boolean = false,
    val vggUrl: String = "",
    val isWeekStar: Boolean = false,
    val tagUrl: String = "",
    val isDoubleHit: Boolean = false,
    val hasLatest: Boolean = false,
    val hasTimeLimit: Boolean = false,
    val hasEffect: Boolean = false,
    val userGiftPurseNum: Int = 0,
    val giftNum: Int = 0,
    var selected: Boolean = false,
    val createTime: Long = 0L,
    val isMedal: Boolean = false,
    val affinityType: Int = 5,
    val infoId: String = "",
    val totalNum: Int = 0,
    val sellNum: Int = 0,
    val floatScreenUrl: String = "",
    val content: String = "",
    val discount: String = ""
)
