/*
 * Groups forty read-only values into one immutable record that has no logic of its own.
 */
package com.welleno.live.common.bean

/**
 * As a data class, its equals, hashCode, toString and copy use every constructor property, so two
 * instances that differ only in enter_time are unequal. No property is nullable, so each needs a
 * non-null value, and the Any-typed ones accept a value of any type.
 */
data class Member(
    val account: Int,
    val avatar: String,
    val bubbleFontColor: String,
    val bubbleNameColor: String,
    val bubblePicUrl: String,
    val bubblePicUrlAndroid: String,
    val bubbleVggUrl: String,
    val car_name: String,
    val car_url: String,
    val charm_level: Int,
    val charm_level_url: Any,
    val def_user: Int,
    val enter_time: Long,
    val erbanNo: Long,
    val exper_level: Int,
    val exper_level_url: Any,
    val gender: Int,
    val hasBubbleVggUrl: Boolean,
    val hasHeadwearVgg: Boolean,
    val hasTaillightVggUrl: Boolean,
    val has_shenhao: Any,
    val headwearVggUrl: String,
    val headwear_name: String,
    val headwear_url: String,
    val is_admission: Int,
    val is_black_list: Boolean,
    val is_creator: Boolean,
    val is_manager: Boolean,
    val is_mute: Boolean,
    val is_new_user: Boolean,
    val is_online: Boolean,
    val labelUrl: Any,
    val medalId: Any,
    val mx_url: String,
    val nick: String,
    val roomPicUrl: Any,
    val shenhao_url: String,
    val taillightPicUrl: String,
    val taillightVggUrl: String,
    val uid: Int
)
