package com.welleno.live.common.bean.socketbean

//房间信息
data class RoomInfo (
    val agoraKey: String="",
    val audioChannel: Int,
    val audioLevel: Int,
    val avatar: String?=null,
    val backPic: String,
    val backPicUrl: String,
    var charm: Long=0, //魅力
    val charmOpen: Int,
    val charmSwitch: Int,
    val contribution: Int,//贡献
    val coverUrl: String,
    val erbanNo: Long=0,//id
    val gender: Int,
    val giftCarSwitch: Int=0,//礼物坐骑开关
    var officeUser: Int,
    val giftEffectSwitch: Int,
    val hasPay: Boolean,
    val hasRingBellSwitch: Boolean=false,
    val hideFace: List<Int>,
    val isPermitRoom: Int,
    val liveUserLevelId: Int,
    val meetingName: String,
    val nick: String,
    val onlineNum: Int,
    val openTime: String,
    val operatorStatus: Int,
    val playGachaSwitch: Boolean = false,
    val playInfo: String,
    val playPolymericSwitch: Boolean = false,
    val price: Long,
    val publicChatSwitch: Int,
    val recomSeq: Int,
    val roomBan: Boolean,
    val roomId: Long,
    val roomPwd: String,
    val roomTag: String,
    val sweetTravelSwitch: Boolean=false,//甜蜜环游开关
    val tagId: Int,
    val tagPict: String,
    val title: String,
    val type: Int,
    val uid: Long=0,
    val valid: Boolean,
    val viewType: Int,
    val liveStatus:Int=0,
)
