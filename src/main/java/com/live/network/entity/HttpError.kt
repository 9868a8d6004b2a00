/*
 * Shows network error messages as toasts through the shared toast event. handlingApiExceptions
 * ignores its Int receiver and does nothing when the message is null.
 */
package com.live.network.entity

import com.google.gson.JsonParseException

import com.live.network.toast

import retrofit2.HttpException

import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

fun Int?.handlingApiExceptions(msg: String?) = msg?.let { toast(it) }

fun handlingExceptions(e: Throwable) {
    // Only HttpException shows a toast; all other throwables are dropped silently.
    when (e) {
        is HttpException -> {
            // Retrofit's message() gives the HTTP status message from the response, not the
            // throwable's own message.
            toast(e.message())
        }

        is CancellationException, is SocketTimeoutException, is JsonParseException -> {
        }
    }
}
