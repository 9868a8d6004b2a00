/*
 * Holds medal values; updateTime, typed Any, is the only required constructor argument.
 */
package com.welleno.live.common.bean

data class GuildMedal(
    val createTime: Long = 0,
    val id: Int = 0,
    val level: Int = 0,
    val medalIcon: String = "",
    val medalName: String = "",
    val status: Int = 0,
    val updateTime: Any
)
