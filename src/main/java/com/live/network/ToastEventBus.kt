/*
 * Posts toast text as a String event on the LiveEventBus channel named by SHOW_TOAST.
 */
package com.live.network

import com.jeremyliao.liveeventbus.LiveEventBus

const val SHOW_TOAST = "show_toast"

fun toast(msg: String) {
    LiveEventBus.get<String>(SHOW_TOAST).post(msg)
}

@JvmName("toastText")
fun String.toast() = toast(this)
