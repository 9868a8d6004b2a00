/*
 * Mutable data holders for a lucky-fight gift state: coin reward pairs, the current streak and
 * winner entries.
 */
package com.welleno.live.common.bean

/**
 * Every parameter has a default, so a no-argument instance exists, with both lists null.
 */
data class GiftLuckyFightBean(
    var rewardConfigList: MutableList<RewardConfigListDTO>? = null,
    /**
     * 连续赢金币
     */
    var currWheelCoin: Long = 0L,
    /**
     * 连胜次数
     */
    var currWheel: Int = 0,
    /**
     * 中奖记录
     */
    var rewardUserList: MutableList<RewardUserListDTO>? = null
) {
    /**
     * Pairs a targetCoin with a rewardCoin.
     */
    data class RewardConfigListDTO(
        var targetCoin: Long = 0L,
        var rewardCoin: Long = 0L
    )

    /**
     * One winner entry; nick and avatar may be null.
     */
    data class RewardUserListDTO(
        var wheel: Int = 0,
        var nick: String? = null,

        var avatar: String? = null,
        var targetCoin: Long = 0L,
        var rewardCoin: Long = 0L,
        var createTime: Long = 0L

    )
}
