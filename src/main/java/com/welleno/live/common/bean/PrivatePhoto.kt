/*
 * Immutable photo record with five required fields and no defaults; data class equality compares
 * all five.
 */
package com.welleno.live.common.bean

data class PrivatePhoto(
    val createTime: Long,
    val photoStatus: Int,
    val photoUrl: String,
    val pid: Int,
    val seqNo: Int
)
