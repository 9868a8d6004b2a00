package com.welleno.live.common.bean

/**
 * isManager is the only var and is part of equals and hashCode, so changing it on an instance held
 * in a HashSet or used as a map key breaks lookups. Every field lacks a default and must be
 * supplied; only the dynamic bubble and taillight fields accept null.
 */
data class ChatRoomMemberModel(
    val uid: String,  // 用户id
    val account: String,
    val nick: String,  // 昵称
    val avatar: String,  // 头像
    val experLevel: Int,  // 经验等级
    val charmLevel: Int,  // 魅力等级
    val isNewUser: Boolean, // 是否新用户
    val mxUrl: String,  // 麦序地址
    val carName: String,  // 车型
    val carUrl: String,  // 座驾地址
    val headwearUrl: String,  // 头饰地址
    val defUser: Int,
    val isOnline: Boolean,  // 是否在线
    val isBlackList: Boolean,  // 是否在黑名单
    val isMute: Boolean,  // 是否禁麦
    var isManager: Boolean,  // 是否为管理员
    /*气泡*/
    val bubbleFontColor: String,//聊天气泡字体颜色
    val bubbleNameColor: String,//聊天气泡昵称颜色
    val bubblePicUrlAndroid: String,//气泡图片地址
    val bubblePicUrl: String,//气泡图片地址
    val hasBubbleVggUrl: Boolean?,//是否有动态的气泡
    val bubbleVggUrl: String?,//动态气泡地址
    /*尾灯*/
    val taillightPicUrl: String,//尾灯图片地址
    val hasTaillightVggUrl: Boolean?,//是否有动态尾灯
    val taillightVggUrl: String?,//动态尾灯地址
    val enterTime: Long,// 房间中进入时间
    val gender: Int,
    val onlineNum: Int,
    val timestamp: Long,
    val isAdmission: Int,
    /*头饰*/
    val hasHeadwearVgg: Boolean,//是否有动态头饰
    val headwearVggUrl: String,//动态头饰地址
    /*标签*/
    val labelUrl: String,
)
