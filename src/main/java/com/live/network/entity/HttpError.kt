package com.live.network.entity

import b7.n_2

import com.live.network.toast

import if_.j_2

import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * The receiver Int is ignored; it toasts only when msg is not null.
 */
fun Int?.handlingApiExceptions(msg: String?) = msg?.let { toast(it) }

fun handlingExceptions(e: Throwable) {
    // Only j_2 shows a toast; all other throwables are dropped silently.
    when (e) {
        is j_2 -> {
            toast(e.b())
        }

        is CancellationException, is SocketTimeoutException, is n_2 -> {
        }
    }
}
