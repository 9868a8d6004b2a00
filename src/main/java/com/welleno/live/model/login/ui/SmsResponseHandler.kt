/*
 * Does the same dispatch as SignupResponseHandler for the SMS code result, with the success
 * payload typed as Any since startCountDown ignores its value.
 */
package com.welleno.live.model.login.ui

import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder

/**
 * 按短信验证码请求的响应类型分发到对应回调。
 *
 * 成功、空数据、失败和异常分别处理后，统一调用完成回调。
 */
internal class SmsResponseHandler(
    private val builder: ResultBuilder<Any>
) : (ApiResponse<Any>) -> Unit {
    override fun invoke(response: ApiResponse<Any>) {
        when (response) {
            is ApiSuccessResponse -> builder.onSuccess(response.response)
            is ApiEmptyResponse -> builder.onDataEmpty(response.code)
            is ApiFailedResponse -> builder.onFailed(response.code, response.message)
            is ApiErrorResponse -> builder.onError(response.throwable)
        }
        // Called for every response, after its branch.
        builder.onComplete()
    }
}
