/*
 * Pairs a member with a MicInfo; each Queue entry carries one Value.
 */
package com.welleno.live.common.bean.socketbean

data class Value(
    val member: Member,
    val mic_info: MicInfo
)
