/*
 * Holds guild values; every property has a default, so a no-argument instance gets false, zeros
 * and empty strings.
 */
package com.welleno.live.common.bean

data class GuildJoinModel(
    val coinRecharge: Boolean = false,
    val createBy: Int = 0,
    val createTime: String = "",
    val guildNumber: String = "",
    val id: Int = 0,
    val level: Int = 0,
    val medalName: String = "",
    val name: String = "",
    val notice: String = "",
    val picture: String = "",
    val sort: Int = 0,
    val updateBy: Int = 0,
    val updateTime: String = ""
)
