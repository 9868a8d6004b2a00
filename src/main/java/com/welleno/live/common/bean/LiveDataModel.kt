/*
 * Immutable, Serializable snapshot of a streamer's stats, with one item shape reused for today,
 * this week and the current month.
 */
package com.welleno.live.common.bean

import java.io.Serializable

/**
 * Text fields default to null, while numbers and the three period items get zero-filled defaults.
 */
data class LiveDataModel(
    val avatar: String? = null,
    val currentMonth: LiveDataItemModel = LiveDataItemModel(),
    val guildName: String? = null,
    val guildPicture: String? = null,
    val levelName: String? = null,
    val myDiamond: Long = 0L,
    val nextDiamond: Long = 0L,
    val nextLevelName: String? = null,
    val nick: String? = null,
    val thisWeek: LiveDataItemModel = LiveDataItemModel(),
    val today: LiveDataItemModel = LiveDataItemModel()
):Serializable{
    /**
     * Must stay Serializable too, since the outer class holds three instances; all counters
     * default to zero.
     */
    data class LiveDataItemModel(
        val audience: Int = 0,
        val coinNum: Long = 0L,
        val diamond: Long = 0L,
        val fans: Int = 0,
        val personalDiamond: Long = 0L,
        val valid: Int = 0,
        val warning: Int = 0,
        val luckDiamond: Long = 0L,
        val sendGiftUserNum: Int = 0,//打赏人数
        val liveNum: Int = 0,//开播数
        val banNum: Int = 0  //封禁数
    ):Serializable
}
