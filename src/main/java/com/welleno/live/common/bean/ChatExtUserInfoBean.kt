/*
 * Holds a user's uid, avatar and nick as var fields, which can change after construction.
 */
package com.welleno.live.common.bean

data class ChatExtUserInfoBean(
    var uid: Long,
    var avatar: String,
    var nick: String,
)
