/*
 * Wraps a single required Int type value with no default.
 */
package com.welleno.live.common.bean

data class ShowChargeBean(
    val type: Int
)
