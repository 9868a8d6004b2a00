/*
 * Immutable pairing of a MemberX with the room id, held as text.
 */
package com.welleno.live.common.bean.socketbean

data class ChatManagerModel(
    val member: MemberX,
    val room_id: String
)
