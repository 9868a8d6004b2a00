/*
 * Holds one user's room-related profile and status fields as a mutable Kotlin data class; every
 * property has a default, so an instance can be built with no arguments or by naming only the
 * fields known.
 */
package com.welleno.live.common.bean

/**
 * Equality, hashCode and copy cover all properties, so two instances that differ only in timestamp
 * are unequal; not every default is empty or false: defUser starts at 1 and is_online at true.
 */
data class RoomManagerModel(
    var account: String = "",
    var nick: String = "",
    var avatar: String = "",
    var exper_level: Int = 0,
    var charm_level: Int = 0,
    var is_new_user: Boolean = false,
    var mx_url: String = "",
    var car_name: String = "",
    var car_url: String = "",
    var headwear_url: String = "",
    var defUser: Int = 1,
    var is_online: Boolean = true,
    var is_black_list: Boolean = false,
    var is_mute: Boolean = false,
    var is_manager: Boolean = false,
    var bubbleFontColor: String = "",
    var bubbleNameColor: String = "",
    var bubblePicUrlAndroid: String = "",
    var bubblePicUrl: String = "",
    var hasBubbleVggUrl: Boolean = false,
    var bubbleVggUrl: String = "",
    var taillightPicUrl: String = "",
    var hasTaillightVggUrl: Boolean = false,
    var taillightVggUrl: String = "",
    var enter_time: Long = 0,
    var gender: Int = 0,
    var online_num: Int = 0,
    var timestamp: Long = 0L,
    var is_admission: Int = 0,
    var hasHeadwearVgg: Boolean = false,
    var headwearVggUrl: String = "",
    var labelUrl: String = ""
)
