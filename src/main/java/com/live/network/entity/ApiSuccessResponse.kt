/*
 * Wraps non-empty data from a successful call as the base data.
 */
package com.live.network.entity

data class ApiSuccessResponse<T>(val response: T) : ApiResponse<T>(response)
