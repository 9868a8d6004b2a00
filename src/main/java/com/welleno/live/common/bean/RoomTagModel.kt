/*
 * Describes a room tag; every field is a defaulted var, so instances can be changed in place.
 */
package com.welleno.live.common.bean

data class RoomTagModel(
    var id: Int = 0,
    var name: String = "",
    var pict: String = "",
    var type: Int = 0,
    var status: Int = 0,
    var istop: Int = 0,
    var children: Int = 0,
    var optPic: String = "",
    var defPic: String = "",
    var roomType: Int = 0,
    var isSelected: Boolean = false
)
