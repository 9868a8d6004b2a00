/*
 * Holds one member record as immutable values: numeric ids and levels, string image and color
 * fields, boolean flags, and several Any? fields that accept any value or null.
 */
package com.welleno.live.common.bean

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; equals, hashCode,
 * copy and toString cover all properties, so instances with equal values compare equal.
 */
data class MemberZ(
    val account: Long = 0,
    val avatar: String = "",
    val bubbleFontColor: String = "",
    val bubbleNameColor: String = "",
    val bubblePicUrl: String = "",
    val bubblePicUrlAndroid: String = "",
    val bubbleVggUrl: String = "",
    val car_name: String = "",
    val car_url: String = "",
    val charm_level: Int = 0,
    val charm_level_url: Any? = null,
    val def_user: Int = 0,
    val erbanNo: Long = 0,
    val exper_level: Int = 0,
    val exper_level_url: Any? = null,
    val gender: Int = 0,
    val hasBubbleVggUrl: Boolean = false,
    val hasHeadwearVgg: Boolean = false,
    val hasTaillightVggUrl: Boolean = false,
    val has_shenhao: Any? = null,
    val headwearVggUrl: String = "",
    val headwear_name: String = "",
    val headwear_url: String = "",
    val is_admission: Int = 0,
    val is_new_user: Boolean = false,
    val labelUrl: Any? = null,
    val medalId: Any? = null,
    val mx_url: String = "",
    val nick: String = "",
    val roomPicUrl: Any? = null,
    val shenhao_url: String = "",
    val taillightPicUrl: String = "",
    val taillightVggUrl: String = "",
    val uid: Long = 0
)
