/*
 * Holds id and uid; status defaults to -1, canTryLive 0, level null.
 */
package com.welleno.live.common.bean

data class StartPlayModel(
    val id: String,
    val status: Int = -1,
    val uid: String,
    val level: String? = null,
    /**能否试播*/
    val canTryLive: Int = 0,
)
