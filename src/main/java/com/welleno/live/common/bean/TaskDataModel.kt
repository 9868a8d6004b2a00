/*
 * Holds a task-page snapshot: diamond balance, sign-in status and three mission lists. Every field
 * is mutable and defaults to zero, false or empty.
 */
package com.welleno.live.common.bean

import java.io.Serializable

data class TaskDataModel(
    var mcoinNum: Int = 0,//所持有的钻石
    var dayNum: Int = 0,//再签到的天数
    var weeklyMissions: List<WeeklyMissionsModel> = listOf(),
    var beginnerMissions: List<CommonMissions> = listOf(), //新手任务
    var dailyMissions: List<CommonMissions> = listOf(),
    var isDaySign: Boolean = false //是否已签到
) : Serializable
