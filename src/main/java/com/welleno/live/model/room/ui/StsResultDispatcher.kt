/*
 * Does the same routing as ObjectResultDispatcher, but typed for a nullable StsInfoModel, so the
 * success callback may receive null and must check for it.
 */
package com.welleno.live.model.room.ui

import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.StsInfoModel

/** Routes an STS response to the matching callback of the builder. */
class StsResultDispatcher(
    private val builder: ResultBuilder<StsInfoModel?>
) : (ApiResponse<StsInfoModel?>) -> Unit {

    override fun invoke(response: ApiResponse<StsInfoModel?>) {
        when (response) {
            is ApiSuccessResponse -> builder.onSuccess.invoke(response.response)
            is ApiEmptyResponse -> builder.onDataEmpty.invoke(response.code)
            is ApiFailedResponse -> builder.onFailed.invoke(response.code, response.message)
            is ApiErrorResponse -> builder.onError.invoke(response.throwable)
        }
        // Invoked after the outcome callback for every response, so its work follows success,
        // empty, failure and error alike.
        builder.onComplete.invoke()
    }
}
