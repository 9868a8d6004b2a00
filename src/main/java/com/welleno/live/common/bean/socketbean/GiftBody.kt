package com.welleno.live.common.bean.socketbean

import com.welleno.live.common.bean.MagicGiftGameConfigsBean
import java.io.Serializable

//礼物
data class GiftBody(
        var uid: Long? = null,// 礼物发送者ID
        var targetUids: List<Long>? = null, //多个被送人、点赞用
        var giftId: Int? = null, // 礼物ID
        var giftNum: Int? = null, // 送出礼物数量--总赠送数量
        var nick: String? = null,// 礼物发送者昵称
        var avatar: String? = null,// 礼物发送者头像
        var userGiftPurseNum: Int? = null,// 用户此时的红包数量
        var useGiftPurseGold: Int? = null,// 送出红包的数量
        var goldPrice: Int? = null,// 送出礼物的金币价格/单个价格
        var targetNick: String? = null,// 受礼人昵称
        var targetAvatar: String? = null,// 受礼人头像
        var targetUid: Long? = null,// 受礼人id
        var giftSendTime: Long? = null,// 送礼时间
        var experLevel: Int? = null,// 当前赠送人经验等级
        var giftPic: String? = null,// 礼物图标
        var giftName: String? = null,// 礼物名称
        var type: Int? = null,// 类型
        var members: List<SendBody>? = null,
        var giftBoxName: String? = null,//礼物盒名称
        var giftBoxVggTime: Int? = null,//幸运礼物播放时长 秒
        var magicGiftGameConfigs: List<MagicGiftGameConfigsBean>? = null,//幸运礼物投注配置
        var countdown: Long? = null,//礼物下注倒计时时间/s
        var giftVggUrl: String? = null,//礼物特效
        var userWalletGold: Double? = null,
        var isDoubleHit: Boolean? = null,//是否触发连击 true触发 false未触发
        var doubleNum: Int? = null,//幸运礼物触发连击次数
        var giftType: Int? = null,//礼物类型
        var recordMap: String? = null,
        var bubblePic: String? = null,//礼物背景
        var isBelriLor: Boolean? = null,//是否幸运礼物
        var totalMultiple: Double? = null,//中奖协议的 总倍数
        var totalDiamondNum: Double? = null,//中奖協議的 總送禮鑽石数
        var totalGoldNum: Int? = null,
        ) : Serializable
