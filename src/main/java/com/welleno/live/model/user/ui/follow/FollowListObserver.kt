/*
 * Passes each follow-list response to the ResultBuilder callback that matches its subtype;
 * FollowActivity feeds it from followListLiveData.
 */
package com.welleno.live.model.user.ui.follow

import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.FollowBean

class FollowListObserver(private val builder: ResultBuilder<List<FollowBean>>) : (ApiResponse<List<FollowBean>>?) -> Unit {


    override fun invoke(response: ApiResponse<List<FollowBean>>?) {
        when (response) {
            is ApiSuccessResponse -> builder.onSuccess.invoke(response.response)
            is ApiEmptyResponse -> builder.onDataEmpty.invoke(response.code)
            is ApiFailedResponse -> builder.onFailed.invoke(response.code, response.message)
            is ApiErrorResponse -> builder.onError.invoke(response.throwable)
        }
        // Called after every branch and for a null response too, so the completion hook runs once
        // per emission.
        builder.onComplete.invoke()
    }


}
