/*
 * Immutable wrapper carrying a single alert message string.
 */
package com.welleno.live.common.bean

data class UserTipsAnchorMsgBean(
    val alertMsg: String
)
