/*
 * Routes one search response to the matching ResultBuilder callback by its subtype, then always
 * signals completion.
 */
package com.welleno.live.model.ui

import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.AnchorModel

/**
 * Implements the function type so the activity can call it directly with each observed search
 * response.
 */
internal class SearchResultHandler(private val builder: ResultBuilder<List<AnchorModel>>) :
    (ApiResponse<List<AnchorModel>>) -> Unit {
    override fun invoke(data: ApiResponse<List<AnchorModel>>) {
        when (data) {
            is ApiSuccessResponse -> builder.onSuccess(data.response)
            is ApiEmptyResponse -> builder.onDataEmpty(data.code)
            is ApiFailedResponse -> builder.onFailed(data.code, data.message)
            is ApiErrorResponse -> builder.onError(data.throwable)
        }
        // Called after the when block, whatever the response subtype was.
        builder.onComplete()
    }
}
