/*
 * Adapts a ResultBuilder<Any> into a plain function so it can be passed as a LiveData observer;
 * each response triggers at most one outcome callback, followed by onComplete.
 */
package com.welleno.live.model.room.ui

import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder

/** Routes a generic API response to the matching callback of the builder. */
class ObjectResultDispatcher(
    private val builder: ResultBuilder<Any>
) : (ApiResponse<Any>) -> Unit {

    override fun invoke(response: ApiResponse<Any>) {
        when (response) {
            is ApiSuccessResponse -> builder.onSuccess.invoke(response.response)
            is ApiEmptyResponse -> builder.onDataEmpty.invoke(response.code)
            is ApiFailedResponse -> builder.onFailed.invoke(response.code, response.message)
            is ApiErrorResponse -> builder.onError.invoke(response.throwable)
        }
        // Runs after the when block whatever the response type, so shared cleanup, such as hiding
        // a dialog, belongs in onComplete.
        builder.onComplete.invoke()
    }
}
