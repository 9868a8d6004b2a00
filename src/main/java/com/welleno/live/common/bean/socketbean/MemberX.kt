/*
 * Holds one member's profile, level, role and decoration values as an immutable data class. Every
 * property has a default of zero, an empty string or false, so an instance can be built with no
 * arguments or with only some named ones.
 */
package com.welleno.live.common.bean.socketbean

/**
 * Equality and hashCode compare every property, so two instances with the same uid but different
 * enter_time are unequal. The has flags are not tied to their matching URL strings. Constructor
 * position and componentN follow declaration order, so reordering properties changes positional
 * calls and destructuring.
 */
data class MemberX(
    val account: Int = 0,
    val avatar: String = "",
    val bubbleFontColor: String = "",
    val bubbleNameColor: String = "",
    val bubblePicUrl: String = "",
    val bubblePicUrlAndroid: String = "",
    val bubbleVggUrl: String = "",
    val car_name: String = "",
    val car_url: String = "",
    val charm_level: Int = 0,
    val charm_level_url: String = "",
    val def_user: Int = 0,
    val enter_time: Long = 0L,
    val erbanNo: Int = 0,
    val exper_level: Int = 0,
    val exper_level_url: String = "",
    val gender: Int = 0,
    val hasBubbleVggUrl: Boolean = false,
    val hasHeadwearVgg: Boolean = false,
    val hasTaillightVggUrl: Boolean = false,
    val has_shenhao: Boolean = false,
    val headwearVggUrl: String = "",
    val headwear_name: String = "",
    val headwear_url: String = "",
    val is_admission: Int = 0,
    val is_black_list: Boolean = false,
    val is_creator: Boolean = false,
    val is_manager: Boolean = false,
    val is_mute: Boolean = false,
    val is_new_user: Boolean = false,
    val is_online: Boolean = false,
    val labelUrl: String = "",
    val medalId: Int = 0,
    val mx_url: String = "",
    val nick: String = "",
    val roomPicUrl: String = "",
    val shenhao_url: String = "",
    val taillightPicUrl: String = "",
    val taillightVggUrl: String = "",
    val uid: Long = 0L
)
