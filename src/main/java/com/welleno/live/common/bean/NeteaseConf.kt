/*
 * Wraps one required appKey string, which has no default and must be passed.
 */
package com.welleno.live.common.bean

data class NeteaseConf(
    val appKey: String
)
