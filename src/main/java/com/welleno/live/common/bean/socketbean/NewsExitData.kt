/*
 * Carries only a room id, which is 0 when none is passed.
 */
package com.welleno.live.common.bean.socketbean

data class NewsExitData(
    val room_id: Long = 0
)
