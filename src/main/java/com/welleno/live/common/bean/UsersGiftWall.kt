/*
 * Immutable per-gift wall entry; hasLightUp is a Boolean while hasShow is an Int.
 */
package com.welleno.live.common.bean

data class UsersGiftWall(
    val colorType: Int,
    val giftId: Int,
    val giftName: String,
    val hasLightUp: Boolean,
    val hasShow: Int,
    val picUrl: String,
    val reciveCount: Int,
    val starNum: Int
)
