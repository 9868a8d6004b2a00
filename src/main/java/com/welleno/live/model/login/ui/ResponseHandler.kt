/*
 * Adapts a ResultBuilder of BindModel callbacks into a plain function that the activity wraps in
 * an Observer, turning each emitted response into one builder callback.
 */
package com.welleno.live.model.login.ui

import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.BindModel

/**
 * Dispatches an API response to the matching callback of the builder,
 * then always calls its completion callback.
 */
internal class ResponseHandler(private val builder: ResultBuilder<BindModel>) : Function1<ApiResponse<BindModel>, Unit> {
    override fun invoke(response: ApiResponse<BindModel>) {
        when (response) {
            is ApiSuccessResponse -> {
                // The success payload may be null; the activity's onSuccess ignores that case.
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
        // Runs after whichever branch matched, so completion handling fires for success, empty,
        // failed and error responses alike.
        builder.onComplete.invoke()

    }
}
