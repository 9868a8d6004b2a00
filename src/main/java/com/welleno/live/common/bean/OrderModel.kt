/*
 * Wraps a single order number string as one immutable value.
 */
package com.welleno.live.common.bean

data class OrderModel(
    val orderNo: String
)
