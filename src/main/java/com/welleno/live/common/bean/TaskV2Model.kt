/*
 * Pairs the sign task with daily, recharge and total-sign task lists. Only signTask has no
 * default, so it must always be passed.
 */
package com.welleno.live.common.bean

data class TaskV2Model(
    val signTask: SignModel,
    val dailyTaskList: List<TaskItemModel> = emptyList(),
    val rechargeTaskList: List<TaskItemModel> = emptyList(),
    val totalSignTaskList: List<TaskItemModel> = emptyList(),
    val todayRechargeCoin: Long = 0
)
