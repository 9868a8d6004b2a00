/*
 * Immutable data holder wrapping a single required Long value.
 */
package com.welleno.live.common.bean

data class SignAwardModel(
    val data: Long
)
