/*
 * Serializable value holder for one mission's fields; it has no behaviour of its own.
 */
package com.welleno.live.common.bean

import java.io.Serializable

/**
 * Defaults give missionStatus 1, not 0, so a bare instance starts in the middle status.
 */
data class CommonMissions(
    //任务id
    var missionId: Int = 0,
    //任务名称
    var missionName: String? = null,
    //华币奖励
    var mcoinAmount: Int = 0,
    //任务图片
    var picUrl: String? = null,
//任务跳转链接；
    var scheme: String? = null,

    //0:未完成；1:待领取；2:已完成
    var missionStatus: Int = 1,
    //任务类型：1:日常任务;2:每日福利任务
    var itemType: Int = 0,
    //完成任务时间
    var completeDate: Long = 0,
    var tips: String? = null
) : Serializable {
}
