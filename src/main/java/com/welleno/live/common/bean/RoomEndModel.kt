package com.welleno.live.common.bean

import java.io.Serializable

/**
 * Every property is a var with a default, so a blank instance can be built without arguments.
 * Units and types differ: durations are seconds, gainDiamond is a Double, and periodicCoins is a
 * String, unlike the Long coins.
 */
data class RoomEndModel(
    var addValidDay: Int=0,//新增有效天数
    var addValidTime: Int=0,//新增有效时长 秒数
    var audience: Int=0,//累计观众
    var avatar: String="",//主播头像
    var coins: Long=0,//直播间金币
    var fans: Int=0,// 粉丝数量
    var level: String="",//用户等级
    var liveDuration: Int=0,// 直播时长 秒数
    var nick: String="",//主播昵称
    var periodicBan:Int=0,//3天封禁等级  0 未处罚  1 已处罚
    var periodicCoins: String="",//永久处罚直播间金币
    var periodicValidDay: Int=0,//单次3天违规增加的封禁天数
    var periodicValidDayCount: Int=0,//3天违规累计增加的封禁天数
    var periodicValidTime: Int=0,//单次3天违规增加的封禁时间秒数
    var periodicValidTimeCount: Int=0,//3天违规累计增加的封禁时间秒数
    var periodicWarning: Int=0,//0 违规无累计警告 1有违规 有警告
    var periodicReminder: Int=0,//0违规无累计提醒 有违规 有提醒
    var reminder: Int=0,//主播提醒
    var roomId: Int=0,//房间号
    var uid: Int=0,//用户id
    var warning: Int=0,//永久 警告
    var diamond: Long=0,//收益钻石数
    var gainDiamond: Double=0.0,//总收益
    var rate: Float=0f,//1金币换的美金
    var sendGiftUserNum: Int=0,
    var luckDiamond: Long=0,
    var liveVideoRecordId: Int=0,
    var tryLiveVideoUrl: String="",
) : Serializable
