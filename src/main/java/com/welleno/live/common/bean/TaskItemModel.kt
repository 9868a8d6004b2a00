/*
 * One task with its progress (completedNum out of needCompletedNum) and its rewards. Every field
 * defaults to empty or zero.
 */
package com.welleno.live.common.bean

data class TaskItemModel(
    val code: String = "",
    val completedNum: Int = 0,
    val iconUrl: String = "",
    val needCompletedNum: Int = 0,
    val rewardInfoList: List<RewardModel> = emptyList(),
    val status: Int = 0,
    val type: Int = 0
)
