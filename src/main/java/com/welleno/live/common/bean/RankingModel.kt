/*
 * Holds one ranking entry whose fields cover both guild rows and user rows; every field defaults
 * to zero, 0.0 or an empty string, so a value left unset never becomes null.
 */
package com.welleno.live.common.bean

data class RankingModel(
    val uid: Long = 0L,//用户id
    val id: Long = 0L,
    val guildNumber: String = "",//公会编号
    val name: String = "",//公会名字
    val picture: String = "",//头像
    val level: Int = 0,//等级
    val createTime: Long = 0L,
    val updateTime: Long = 0L,
    val medalName: String = "",
    val medalIcon: String = "",
    val totalNum: Long = 0L,
    val rank: Int = 0,
    val distance: Double = 0.0,//距离
    val erbanNo: String = "",//ID号
    val avatar: String = "",//头像
    val nick: String = "",//昵称
    val gender: Int = 0,//性别
    val experLevel: Int = 0,
    val charmLevel: Int = 0,
    val sumGold: Long = 0L,//金币
    val ctrbUid: Long = 0L,//用户id
)
