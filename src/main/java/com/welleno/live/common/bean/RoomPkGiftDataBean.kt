/*
 * Pairs a rank string with an avatar string, both defaulting to empty.
 */
package com.welleno.live.common.bean

data class RoomPkGiftDataBean(
    val rank: String = "",
    val avatar: String = ""
)
