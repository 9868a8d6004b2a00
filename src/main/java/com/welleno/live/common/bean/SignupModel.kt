/*
 * Immutable holder of account identifiers, tokens, profile strings and two boolean flags, all
 * non-null.
 */
package com.welleno.live.common.bean

data class SignupModel(
    val avatar: String,
    val erBanNo: String,
    val hasMobile: Boolean,
    val hasNews: Boolean,
    val netEaseToken: String,
    val nick: String,
    val roomUid: Long,
    val token: String,
    val tokenHead: String,
    val uid: String
)
