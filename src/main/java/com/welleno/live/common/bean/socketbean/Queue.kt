/*
 * Pairs an integer key with a Value holding a member and its MicInfo.
 */
package com.welleno.live.common.bean.socketbean

data class Queue(
    val key: Int,
    val value: Value
)
