/*
 * Runs a suspending API call and sorts its outcome into one ApiResponse subtype. executeHttp runs
 * the block: a thrown error other than cancellation goes through handleHttpError and becomes
 * ApiErrorResponse, and a returned response goes to handleHttpOk. Only code 200 reaches
 * getHttpSuccessResponse, which separates real data from empty data. Any other code goes to
 * handleErrorCode and then becomes ApiFailedResponse with the server code and message.
 */
package com.live.network.base

import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.entity.handlingExceptions
import kotlin.coroutines.cancellation.CancellationException

open class BaseRepository {

    // 返回数据正确处理 ， 处理data == null, data是list类型 的size == 0的情况, 返回 ApiSuccessResponse or ApiEmptyResponse
    private fun <T : Any> getHttpSuccessResponse(response: ApiResponse<T>): ApiResponse<T> {
        // Null data, or a List with no elements, gives ApiEmptyResponse; for example, data =
        // emptyList() with code 200 gives ApiEmptyResponse(200), while a non-List object counts as
        // success even if it holds nothing.
        return response.data?.let { data ->
            if (data is List<*>) {
                if (data.isNotEmpty()) {
                    ApiSuccessResponse(response = data)
                } else {
                    ApiEmptyResponse(code = response.code ?: 200)
                }
            } else {
                ApiSuccessResponse(response = data)
            }
        } ?: ApiEmptyResponse(code = response.code ?: 200)
    }

    private fun handleErrorCode(code: Int?) {
        when (code) {
            // Both coin codes post a null payload on the "no enough coins" channel, so an observer
            // can react before the caller sees ApiFailedResponse.
            Not_ENOUGH_COINS, Not_ENOUGH_COINS_ROOM_PAY -> LiveEventBus.get<Any>("no enough coins")
                .post(null)
            else -> {
                //do nothing
            }
        }
    }

    // 接口请求异常处理
    private fun <T : Any> handleHttpError(e: Throwable): ApiErrorResponse<T> {
        // The toast side effect happens here, before the caller gets the error wrapper.
        handlingExceptions(e)
        return ApiErrorResponse(e)
    }

    // 接口请求成功处理：包含数据正常 和 数据失败的情况
    private fun <T : Any> handleHttpOk(response: ApiResponse<T>): ApiResponse<T> {
        return if (response.isSuccess()) {
            getHttpSuccessResponse(response = response)
        } else {
            handleErrorCode(response.code)
            ApiFailedResponse(code = response.code, message = response.message)
        }
    }

    companion object {
        /**
         * Server codes that make handleErrorCode post the coin event.
         */
        const val Not_ENOUGH_COINS = 2103
        const val Not_ENOUGH_COINS_ROOM_PAY = 20008
    }

    // 请求真正的执行逻辑
    public suspend fun <T : Any> executeHttp(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        // Every throwable from block except cancellation ends up as ApiErrorResponse; cancellation is rethrown.
        runCatching { block() }
            .onSuccess { response ->
                return handleHttpOk(response)
            }
            .onFailure { e ->
                if (e is CancellationException) throw e
                return handleHttpError(e)
            }
        // Both callbacks above return from executeHttp directly, so a finished block never reaches
        // this fallback.
        return ApiEmptyResponse()
    }
}
