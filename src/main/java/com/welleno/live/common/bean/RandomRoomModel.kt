/*
 * Holds one room entry with an optional nested list of user records; every property is mutable and
 * has a default, so an instance can be built with no arguments and filled in later.
 */
package com.welleno.live.common.bean

/**
 * viewType defaults to 1 while every other numeric field defaults to 0; the generated equals and
 * hashCode cover all fields, including the infoUsers list.
 */
data class RandomRoomModel(
    var uid: Long = 0,
    var roomId: Long = 0,
    var title: String? = null,
    var type: Int = 0,
    var operatorStatus: Int = 0,
    var avatar: String? = null,
    var roomDesc: String? = null,
    var onlineNum: Int = 0,
    var gender: Int = 0,
    var nick: String? = null,
    var erbanNo: Long = 0,
    var roomTag: String? = null,
    var calcSumDataIndex: Int = 0,
    var tagId: Int = 0,
    var tagPict: String? = null,
    var recomSeq: Int = 0,
    var badge: String? = null,
    var isPermitRoom: Int = 0,
    var score: Double = 0.0,
    var isRecom: Int = 0,
    var count: Int = 0,
    var infoUsers: List<InfoUsers>? = null,
    var content: String? = null,
    var liveStatus: Int = 0,
    var viewType: Int = 1
) {
    /**
     * Like the outer class, each field here has a default, so a user record can be created empty.
     */
    data class InfoUsers(
        var uid: Long = 0,
        var erBanNo: Long = 0,
        var nick: String? = null,
        var avatar: String? = null,
        var defUse: Int = 0,
    )
}
