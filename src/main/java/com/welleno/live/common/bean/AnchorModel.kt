package com.welleno.live.common.bean

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and any field
 * absent from the input keeps its default.
 */
data class AnchorModel(
    val uid: String = "0",//	用户uid
    val roomId: String = "",//	房间id
    val title: String = "",//	房间名
    val type: Int = 0,//	房间类型 1:热门房间 2:音乐房，....
    val operatorStatus: Int = 0,//（魅力榜玩法）该房间参加了达人任务类型(按位)，0：无任务  1:排行
    val avatar: String = "",//	头貌
    val backPic: String = "",//	房间背景
    val roomDesc: String = "",//房间标签辅助介绍(目前是屏蔽词汇)
    val onlineNum: Int = 0,//	在线人数
    val gender: Int = 0,//用户性别（1男 2女  其他未知）
    val nick: String = "",//用户昵称
    val erbanNo: String = "",//二斑号
    /**
     * 用  erBanNo
     */
    val erBanNo: String = "",//二斑号
    val roomTag: String = "",//房间标签,例如：体育、游戏、唱歌
    val calcSumDataIndex:Int = 0,//热度值，无意义
    val tagId:Int = 0,//标签id，0表示不显示标签
    val tagPict:String = "",//标签icon:例如：HOT、新等
    val recomSeq:Int = 0,//推荐优先级的索引，无意义
    val badge:String = "",//房间标签背景
    val isPermitRoom:Int = 0,//房间权限：0公开，1加密，其他
    val score:Double = 0.0,//房间内贡献值(在线用户可见)
    val isRecom:Int = 0,//是否推荐，0不推荐，1推荐中
    val count: Int = 0,
    val content: String = "",
    /**
     * 0:未播 1:直播
     */
    val liveStatus: Int = 0,

    val viewType: Int = 1,
    /**
     * 是否是关注
     */
    val attentionStatus: Boolean = false,

    val defUse: Int = 0
){

    /**
     * Here uid is Int and erBanNo is Long, while AnchorModel stores both as String, so copying
     * between them needs conversion.
     */
    data class InfoUsers(
        val uid: Int = 0,
        val erBanNo: Long = 0,
        val nick: String = "",
        val avatar: String = "",
        val defUse: Int = 0
    )
}
