/*
 * Mutable Serializable record of one weekly mission and its reward fields; every property has a
 * default, so it can be built with no arguments.
 */
package com.welleno.live.common.bean

import java.io.Serializable

data class WeeklyMissionsModel(
    var missionId: Int = 0,
    var missionName: String? = null,
    var mcoinAmount: Int = 0,
    var completeDate: Long = 0,
    var scheme: String? = null,
    var missionStatus :Int = 1,

    var freebiesType: Int = 0,
    var freebiesId: Int = 0,
    var freebiesUrl: String? = null,
    var itemType: Int = 0,

    var freebiesName: String? = null,
    var freebiesDay: Int = 0,
    var lastDayIsSign: Boolean = false,

    var finalMcoinAmount: Int = 0,
    var finalFreebiesName: String? = null,
    var finalFreebiesDay: Int = 0,
    var finalPicUrl: String? = null,
    var finalChipUrl: String? = null,

    ) : Serializable
