/*
 * Sends each ApiResponse that carries a list of room tags to the ResultBuilder callback for its
 * subtype, then calls onComplete. RoomSettingActivity uses it to fill its tag list.
 */
package com.welleno.live.model.room.ui

import androidx.lifecycle.Observer
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.RoomTagModel

class RoomTagObserver(
    private val builder: ResultBuilder<List<RoomTagModel>>,
) : Observer<ApiResponse<List<RoomTagModel>>?> {
    override fun onChanged(value: ApiResponse<List<RoomTagModel>>?) {
        // A null emission matches no branch and falls into the empty else, yet onComplete still
        // runs below for it.
        when (value) {
            is ApiSuccessResponse -> {
                builder.onSuccess.invoke(value.response)
            }

            is ApiErrorResponse -> {
                builder.onError.invoke(value.throwable)
            }

            is ApiEmptyResponse -> {
                builder.onDataEmpty.invoke(value.code)
            }

            is ApiFailedResponse -> {
                builder.onFailed.invoke(value.code, value.message)
            }

            else -> {}
        }
        // Called after every emission, whatever the outcome, so completion handling needs no
        // per-branch code.
        builder.onComplete.invoke()
    }
}
