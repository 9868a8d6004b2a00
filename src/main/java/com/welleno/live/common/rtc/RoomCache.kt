package com.welleno.live.common.rtc

import java.util.concurrent.ConcurrentHashMap

/**
 * Values kept for the current room only: RoomDataManager.reset() clears them when the room is
 * left.
 */
object RoomCache {
    val entries: MutableMap<String, Any> = ConcurrentHashMap()

    fun clear() {
        entries.clear()
    }
}
