/*
 * Bundles optional text report, gift and member-entry parts of one room message, each defaulting
 * to null.
 */
package com.welleno.live.common.bean

import com.welleno.live.common.bean.socketbean.GiftData
import com.welleno.live.common.bean.socketbean.MemberIn
import com.welleno.live.common.bean.socketbean.TextReportModel

data class RoomMessageModel(
    val textReportModel: TextReportModel? = null,
    val giftData: GiftData? = null,
    val enterData: MemberIn? = null
)
