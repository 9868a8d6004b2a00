/*
 * Only member is required; count, source and timestamp default to zero or empty.
 */
package com.welleno.live.common.bean.socketbean

data class ChatRoomMemberIn(
    val member: MemberIn,
    val online_num: Int = 0,
    val source: String = "",
    val timestamp: Int = 0
)
