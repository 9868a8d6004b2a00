/*
 * Turns each ApiResponse a LiveData emits into calls on lambdas held by a ResultBuilder, picking
 * the callback by the response's subtype and then calling onComplete. The two observeState
 * overloads, for LiveData and MutableLiveData, run the same dispatch. observeResult casts a
 * LiveData with a nullable payload and hands the callbacks of an already built builder to
 * observeState.
 */
package com.live.network.observer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse

/**
 * 监听请求结果，如成功、失败、异常
 */
fun <T> LiveData<ApiResponse<T>>.observeState(
    owner: LifecycleOwner,
    listenerBuilder: ResultBuilder<T>.() -> Unit
) {
    // The configuration block runs once, before subscribing, and every later emission reuses this
    // same builder.
    val resultBuilder = ResultBuilder<T>().also(listenerBuilder)
    // 订阅数据变更
    observe(owner) { it ->
        when (it) {
            is ApiSuccessResponse -> {
                resultBuilder.onSuccess.invoke(it.response)
            }
            is ApiEmptyResponse -> {
                resultBuilder.onDataEmpty.invoke(it.code)
            }
            is ApiFailedResponse -> {
                resultBuilder.onFailed.invoke(it.code, it.message)
            }
            is ApiErrorResponse -> {
                // A response matching none of these branches invokes no result callback but still
                // reaches onComplete below.
                resultBuilder.onError.invoke(it.throwable)
            }
        }
        // 数据接收处理完成后分发结束通知
        resultBuilder.onComplete.invoke()
    }
}

/**
 * 监听请求结果，如成功、失败、异常（MutableLiveData 版本）
 */
fun <T> MutableLiveData<ApiResponse<T>>.observeState(
    owner: LifecycleOwner,
    listenerBuilder: ResultBuilder<T>.() -> Unit
) {
    // Same dispatch as the LiveData overload, so changes to one should be mirrored in the other.
    val resultBuilder = ResultBuilder<T>().also(listenerBuilder)
    // 订阅数据变更
    observe(owner) { it ->
        when (it) {
            is ApiSuccessResponse -> {
                resultBuilder.onSuccess.invoke(it.response)
            }
            is ApiEmptyResponse -> {
                resultBuilder.onDataEmpty.invoke(it.code)
            }
            is ApiFailedResponse -> {
                resultBuilder.onFailed.invoke(it.code, it.message)
            }
            is ApiErrorResponse -> {
                resultBuilder.onError.invoke(it.throwable)
            }
        }
        // 数据接收处理完成后分发结束通知
        resultBuilder.onComplete.invoke()
    }
}

/**
 * 监听请求结果（传入已构建好的 ResultBuilder）；成功时的数据从不为 null
 */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<out ApiResponse<T?>>.observeResult(owner: LifecycleOwner, builder: ResultBuilder<T>) {
    (this as LiveData<ApiResponse<T>>).observeState(owner) {
        // These assignments copy the builder's current lambdas once, so reassigning its fields
        // later does not affect this observer.
        onSuccess = builder.onSuccess
        onDataEmpty = builder.onDataEmpty
        onFailed = builder.onFailed
        onError = builder.onError
        onComplete = builder.onComplete
    }
}
