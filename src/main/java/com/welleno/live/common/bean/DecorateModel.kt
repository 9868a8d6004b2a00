package com.welleno.live.common.bean

import java.io.Serializable

/**
 * 装扮
 */
data class DecorateModel(
    val headwearId: Int = 0,
    val headwearName: String = "",
    val carId: Int = 0,
    val carName: String = "",
    val goldPrice: Int = 0,
    val picUrl: String = "",
    val hasVggPic: Boolean = false,//是否有交互动画
    val vggUrl: String = "",
    val isTimeLimit: Boolean = false,
    val effectiveTime: Int = 0,
    val isPurse: Int = 0,
    val daysRemaining: Int = 0,
    val days: Int = 0,
    val allowPurse: Boolean = false,//是否可以购买钱包
    val leftLevel: Int = 0,//戴在左边
    val markPic: String = "",
    val buyType: Int = 0,//0 金币购买，1：华币购买
    val carType: Int = 0,//0：直播家园，1 私密空间
    val seqNo: Int = 0,
    val createTime: Long = 0,
    val hasShow: Int = 1,
    var isSelect: Boolean = false,
    var isPause: Boolean = false,//使用钱包时是否暂停
    val discount: String = ""
) : Serializable
