/*
 * Holds one room's settings, owner profile and counters as a single immutable value; each field is
 * a read-only constructor parameter with no default, so all of them must be supplied when an
 * instance is built.
 */
package com.welleno.live.common.bean

/**
 * As a data class, its equality, hashCode, toString and copy cover all forty fields; fields named
 * as switches are Int in some cases and Boolean in others.
 */
data class OpenRoomModel(
    val agoraKey: String,
    val audioChannel: Int,
    val audioLevel: Int,
    val avatar: String,
    val backPic: String,
    val charmOpen: Int,
    val charmSwitch: Int,
    val contribution: Int,
    val coverUrl: String,
    val erbanNo: Long,
    val gender: Int,
    val giftCarSwitch: Int,
    val giftEffectSwitch: Int,
    val hasRingBellSwitch: Boolean,
    val hideFace: List<Int>,
    val isPermitRoom: Int,
    val liveUserLevelId: Int,
    val liveUserLevelRate: Double,
    val meetingName: String,
    val nick: String,
    val onlineNum: Int,
    val openTime: String,
    val operatorStatus: Int,
    val playGachaSwitch: Boolean,
    val playPolymericSwitch: Boolean,
    val price: Int,
    val publicChatSwitch: Int,
    val recomSeq: Int,
    val roomBan: Boolean,
    val roomId: Int,
    val roomPwd: String,
    val roomTag: String,
    val sweetTravelSwitch: Boolean,
    val tagId: Int,
    val tagPict: String,
    val title: String,
    val type: Int,
    val uid: Int,
    val valid: Boolean,
    val viewType: Int
)
