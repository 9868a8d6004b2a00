/*
 * Groups a member, queue entries and room info; mic_info is plain text here, unlike the MicInfo
 * object inside Value.
 */
package com.welleno.live.common.bean.socketbean

data class NewsEnterChat(
    val member: Member,
    val mic_info: String,
    val queue_list: List<Queue>,
    val room_info: RoomInfo
)
