/*
 * Generic holder pairing a payload of any type with two integers.
 */
package com.welleno.live.common.bean.socketbean

data class Custom<T>(
    val data: T,
    val first: Int,
    val second: Int)
