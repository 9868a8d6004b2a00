/*
 * Passes one follow-action response to the ResultBuilder callback that matches its subtype, so the
 * activity only fills in the cases it needs.
 */
package com.welleno.live.model.user.ui.follow

import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder

class FollowActionObserver(private val builder: ResultBuilder<Any>) : (ApiResponse<Any>?) -> Unit {
    override fun invoke(response: ApiResponse<Any>?) {
        when (response) {
            is ApiSuccessResponse -> builder.onSuccess.invoke(response.response)
            is ApiEmptyResponse -> builder.onDataEmpty.invoke(response.code)
            is ApiFailedResponse -> builder.onFailed.invoke(response.code, response.message)
            is ApiErrorResponse -> builder.onError.invoke(response.throwable)
        }
        // Runs after whichever branch matched, and also for a null response, which matches no
        // branch.
        builder.onComplete.invoke()
    }
}
