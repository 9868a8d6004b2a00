/*
 * Immutable holder pairing gift-wall totals and rank with a list of per-gift UsersGiftWall
 * entries.
 */
package com.welleno.live.common.bean

data class UserGiftWallBean(
    val giftTotal: Int,
    val lightUpStar: Int,
    val rank: Int,
    val receiveGiftTotal: Int,
    val starTotal: Int,
    val usersGiftWalls: List<UsersGiftWall>
)
