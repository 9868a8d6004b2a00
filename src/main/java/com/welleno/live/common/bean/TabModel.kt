/*
 * Mutable record where only id is required; strings default empty, numbers zero, flags false.
 */
package com.welleno.live.common.bean

data class TabModel(
    var id: Int,
    var name: String = "",
    var pict: String = "",
    var seq: Int = 0,
    var type: Int = 0,
    var status: Boolean = false,
    var istop: Boolean = false,
    var createTime: Long = 0,
    var loadPict: Int = 0
)
