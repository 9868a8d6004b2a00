/*
 * Routes one ApiResponse to the matching ResultBuilder callback for use as a LiveData observer:
 * success passes the payload, empty passes its code, failure passes code and message, and error
 * passes the throwable.
 */
package com.welleno.live.model.user.ui.photos

import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder

internal class EmptyResponseObserver(private val builder: ResultBuilder<Any>) : (ApiResponse<Any>) -> Unit {
    override fun invoke(response: ApiResponse<Any>) {
        when (response) {
            is ApiSuccessResponse -> {
                builder.onSuccess.invoke(response.response)
            }
            is ApiEmptyResponse -> {
                builder.onDataEmpty.invoke(response.code)
            }
            is ApiFailedResponse -> {
                builder.onFailed.invoke(response.code, response.message)
            }
            is ApiErrorResponse -> {
                builder.onError.invoke(response.throwable)
            }
        }
        // Runs after whichever branch matched, so completion handling fires once per response.
        builder.onComplete.invoke()
    }
}
