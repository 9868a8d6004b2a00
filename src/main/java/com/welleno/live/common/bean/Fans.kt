/*
 * Immutable record of one user's profile fields; every property is required and none has a
 * default.
 */
package com.welleno.live.common.bean

data class Fans(
    val avatar: String,
    val charmLevel: Int,
    val erbanNo: Long,
    val experLevel: Int,
    val gender: Int,
    val nick: String,
    val uid: Long,
    val valid: Boolean,
    val userDesc: String
)
