/*
 * Socket message shape with an errno, typed data and a mutable errmsg.
 */
package com.live.network.entity

data class SocketResponse<T>(val errno: Int, val data: T, var errmsg: String = "")
