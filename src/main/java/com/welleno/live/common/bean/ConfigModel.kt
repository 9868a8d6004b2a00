/*
 * Holds one immutable set of app settings: feature switches, display and limit values, channel
 * values and three nested configuration objects. Every property is a read-only, non-nullable
 * constructor parameter, so an instance needs every value and never changes; a changed setting
 * means a new instance, for example via copy.
 */
package com.welleno.live.common.bean

/**
 * equals, hashCode, toString, copy and componentN come from all properties in declared order, so
 * inserting or reordering one shifts positional destructuring. No parameter has a default, so any
 * new property must be passed at each constructor call. Some switches are Boolean and others
 * String, so String ones such as micInListOption compare as text, e.g. "1", not 1.
 */
data class ConfigModel (val agoraConf: AgoraConf,
                        val aliPaySwitch: String,//支付宝支付开关
                        val aliSwitch: String,//报备开启
                        val arraign: Boolean,
                        val bannerActivityShow: String,
                        val dynamicDomain: String,val dynamicDomainConfig: String,
                        val gameTrilateralSwitch: Boolean,//游戏三方开关
                        val ggmmTrilateralSwitch: Boolean,//慢慢游戏三方开关
                        val giftBoxSwitch: Boolean,
                        val giftCarSwitch: String,//礼物是否折叠
                        val giftLuckySwitch: Boolean,  //幸运礼物开关
                        val greenRoomIndex : String, //荣耀绿色房间间隔
                        val isExchangeAwards: String,//奖励是否从余额转到兑换资格
                        val logReportSwitch: String,//数据上报开关
                        val lotteryBoxBigGift: String, //宝箱礼物大额展示
                        val lottery_box_option: String,
                        val makeFriendsFilterGiftSwitch: String,//交友模块是否过滤礼物消息
                        val menuActivityShow: String,
                        val micInListOption: String,//上下麦显示，0全显示  1隐藏
                        val moraTime: String,
                        val neteaseConf: NeteaseConf,
                        val payChannel: String,//充值通道
                        val payMoney: String,
                        val personalRoomShow: String,//直播间个播入口开关
                        val playPolymericVersionSwitch: Boolean,//玩法作品版本开关
                        val prohibitModification: String, //是否禁止改公屏名、签名
                        val publicChatHallLevel: String,//公屏消息厅等级限制
                        val publicChatHallTime: String,//公屏消息厅时长限制
                        val qiniuConf: QiniuConf,
                        val rewardSwitch: String,
                        val roomActivityShow: String,
                        val sendPicLeftLevel: String,
                        val sensitiveWordLevel: String,
                        val timestamps: String,
                        val treasureLandVersionSwitch: Boolean,//厅版本开关
                        val turntableSwitch: String,//转盘显示开关
                        val officeContactInfo: String
)
