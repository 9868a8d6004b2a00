/*
 * Holds binding status flags, all false by default, plus googleName, which defaults to empty.
 */
package com.welleno.live.common.bean

data class BindModel(
    val appleStatus: Boolean = false,
    val googleStatus: Boolean = false,
    val idPassword: Boolean = false,
    val phoneStatus: Boolean = false,
    val facebookStatus: Boolean = false,
    val googleName: String = ""
)
