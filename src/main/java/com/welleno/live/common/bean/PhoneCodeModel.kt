/*
 * Immutable pair of code and name with no defaults, so both values must be passed on construction.
 */
package com.welleno.live.common.bean

data class PhoneCodeModel(
    val code: String,
    val name: String
)
