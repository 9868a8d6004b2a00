/*
 * Pairs a Long value with a signFlag that stays mutable after construction.
 */
package com.welleno.live.common.bean

data class SignTaskDetail(
    val data: Long,
    var signFlag: Boolean
)
