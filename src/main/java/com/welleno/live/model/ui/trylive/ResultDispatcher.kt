/*
 * Turns a network ApiResponse into calls on a ResultBuilder. The class is itself a function, so it
 * can be wrapped in an Observer. It runs the one callback that matches the response subtype, then
 * calls onComplete.
 */
package com.welleno.live.model.ui.trylive

import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder

class ResultDispatcher<T>(private val builder: ResultBuilder<T>) : (ApiResponse<T>) -> Unit {
    override fun invoke(response: ApiResponse<T>) {
        when (response) {
            is ApiSuccessResponse -> builder.onSuccess(response.response)
            is ApiEmptyResponse -> builder.onDataEmpty(response.code)
            is ApiFailedResponse -> builder.onFailed(response.code, response.message)
            is ApiErrorResponse -> builder.onError(response.throwable)
        }
        // This runs after the when, so onComplete fires once for each response, even one that no
        // branch matched.
        builder.onComplete()
    }
}
