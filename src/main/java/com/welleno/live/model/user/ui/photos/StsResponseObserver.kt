/*
 * Dispatches a typed ApiResponse<StsInfoModel> to a ResultBuilder so the activity gets upload
 * credentials. Success hands the StsInfoModel to onSuccess, while empty, failed and error
 * responses go to onDataEmpty, onFailed and onError with their code, message or throwable.
 */
package com.welleno.live.model.user.ui.photos

import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.StsInfoModel

internal class StsResponseObserver(private val builder: ResultBuilder<StsInfoModel>) : (ApiResponse<StsInfoModel>) -> Unit {
    override fun invoke(response: ApiResponse<StsInfoModel>) {
        when (response) {
            is ApiSuccessResponse -> {
                val it = response.response
                builder.onSuccess.invoke(it)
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
        // Runs after the chosen branch, so every response ends with onComplete.
        builder.onComplete.invoke()
    }
}
