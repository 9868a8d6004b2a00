/*
 * Immutable invite record for one room; every field defaults to empty or zero.
 */
package com.welleno.live.common.bean

data class InviteModel(
    val avatar: String = "",
    val erbanNo: Long = 0L,
    val nick: String = "",
    val onlineNum: Int = 0,
    val roomId: Long = 0L,
    val tagPic: String = "",
    val title: String = "",
    val uid: Long = 0L
)
