/*
 * Holds three integer fields describing a mic: mic state, position state and position.
 */
package com.welleno.live.common.bean.socketbean

data class MicInfo(
    val micState: Int,
    val posState: Int,
    val position: Int
)
