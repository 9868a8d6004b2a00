package com.welleno.live.common.bean

//礼物奖励信息
data class RewardModel(
    val num:Int = 0,//吃了多少个
    val rewardIconUrl:String = "",//吃的信息
    val type:Int = 0 //type 0 COMM 1 RARE 2 EPIC 3 LEGEN
)
