/*
 * Read-only record of avatar, nick and price; every field has a default, so a no-argument instance
 * is valid.
 */
package com.welleno.live.common.bean

data class PayInfoModel(
    val avatar: String = "",
    val nick: String = "",
    val price: Long = 0
)
