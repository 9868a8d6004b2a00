/*
 * Generic room message; custom and member may be null, room_id and appVersion may not.
 */
package com.welleno.live.common.bean.socketbean

data class MessageReport<T>(
    val room_id: String,
    val custom: Custom<T>?,
    val member: Member?,
    val appVersion: String
)
