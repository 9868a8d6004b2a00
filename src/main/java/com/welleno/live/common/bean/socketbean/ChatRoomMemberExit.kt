/*
 * Immutable record of a member's uid, nickname, room, online count and time.
 */
package com.welleno.live.common.bean.socketbean

data class ChatRoomMemberExit(
    val room_id: Int,
    val uid: String,
    val nickname: String,
    val online_num: Int,
    val timestamp: Long)
