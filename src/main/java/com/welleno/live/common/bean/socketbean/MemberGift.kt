/*
 * One gift recipient; every field defaults to false, empty or zero, never null.
 */
package com.welleno.live.common.bean.socketbean

data class MemberGift(
    val sendToHost: Boolean = false,
    val targetAvatar: String = "",  //被赠送者的头像
    val targetNick: String = "",    //被赠送者的名字
    val targetUid: Int = 0, //被赠送者的id
)
