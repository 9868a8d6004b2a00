/*
 * Immutable holder of profile, token and mobile-flag fields; no field has a default value.
 */
package com.welleno.live.common.bean

data class LoginPhoneModel(
    val avatar: String,
    val erBanNo: String,
    val hasMobile: Boolean,
    val netEaseToken: String,
    val nick: String,
    val token: String,
    val tokenHead: String,
    val uid: String
)
