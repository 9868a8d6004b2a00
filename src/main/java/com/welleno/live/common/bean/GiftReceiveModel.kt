package com.welleno.live.common.bean

import com.welleno.live.common.bean.socketbean.SendBody

/**
 * A data class, so equals, hashCode and copy cover every field, including the mutable experLevel,
 * isBelriLor and members; changing them after use as a map key or set element alters its hash.
 * Only members has a default, a fresh empty list, which copy shares.
 */
data class GiftReceiveModel(
    val uid: Long,
    val targetUid: Long,
    val giftId: Int,
    val giftNum: Int,
    val targetNick: String,
    val targetAvatar: String,
    val nick: String,
    val avatar: String,
    val roomId: Long,
    val userNo: Long,
    val userGiftPurseNum: Int,// 礼物钱包中币的数量
    val useGiftPurseGold: Int,
    val giftSendTime: Long,
    var experLevel: Int,
    val giftVggUrl: String,
    val giftBoxName: String, // 礼物包名称
    val giftName: String, //礼物名称
    val giftUrl: String, //礼物入包时为静态图，单独发送时为礼物vgg
    val giftType: Int, //礼物类型，1平台礼物，2公会礼物
    val goldPrice: Int, //礼物价值（金币）
    val giftPic: String, //礼物图片(礼物左下角小图)
    val giftBoxVggUrl: String, //礼物包vgg动图地址
    val giftBoxPrice: Int, //礼物包价值/人民币/元
    val giftBoxVggTime: Int, //礼物包动图（vgg）长度，单位毫秒
    val members: MutableList<SendBody> = mutableListOf(),
    val magicGiftGameConfigs: MutableList<MagicGiftGameConfigsBean>,//魔法礼物配置
    val countdown: Long, //游戏倒计时，单位毫秒
    val userWalletGold: Double,//用户钱包金币数量
    val isAllMic: Boolean,//是否全麦中奖
    val isDoubleHit: Boolean,//是否双倍中奖,全麦才有双倍中奖
    val levelName: Int, //贡献值等级，1：小皇冠，2：大皇冠
    val chipNum: Int, //游戏获得映票数量
    val recordMap: String, //记录游戏结果的排序
    val bubblePic: String,//座驾气泡
    val targetUserMap: String,//多人礼物接受者，不包括全麦
    var isBelriLor: Boolean,//是否是幸运礼物
    val totalMultiple: Double,
    val totalDiamondNum: Double,
    val totalGoldNum: Int,
    val gameName: String
)
