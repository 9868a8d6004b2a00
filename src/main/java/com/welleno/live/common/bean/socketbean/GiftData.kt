package com.welleno.live.common.bean.socketbean

/**
 * Every property has a default, so the class gets a no-argument constructor and absent fields
 * become empty or zero. Only second is var and can change after construction. members may list
 * several recipients.
 */
data class GiftData(
    val avatar: String = "",    //发送者头像
    val doubleNum: Int = 0,
    val experLevel: Int = 0,    //主播经验等级
    val giftBoxVggTime: Int = 0,
    val giftId: Long = 0,   //礼物ID
    val giftName: String = "",  //礼物名称
    val giftNum: Int = 0,   //礼物数量
    val giftPic: String = "",   //礼物图片
    val giftSendTime: Long = 0, //礼物发送时间
    val giftType: Int = 0,  //礼物类型
    val giftVggUrl: String = "",    //vgg动画地址
    val goldPrice: Int = 0,     //金币价格
    val isDoubleHit: Boolean = false,
    val isBelriLor: Boolean = false,   //是否是幸运礼物
    val members: List<MemberGift> = emptyList(), //赠送对象，可能存在多个
    val nick: String = "",  //发送者名字
    val targetAvatar: String = "",  //赠送对象的头像
    val targetNick: String = "",    //赠送对象的名字
    val targetUid: Int = 0,    //赠送对象的id
    val totalGoldNum: Int = 0,  //礼物总金币数量
    val totalMultiple: Double = 0.0, //幸运礼物中奖倍数
    val totalDiamondNum: Double = 0.0, //幸运礼物中奖钻石
    val uid: Long = 0,  //发送者id
    var second: Int = 0,
    val gameName: String = "",
)
