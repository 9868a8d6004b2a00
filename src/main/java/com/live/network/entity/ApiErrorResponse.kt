/*
 * Carries a thrown error as the base error, with no data or code.
 */
package com.live.network.entity

data class ApiErrorResponse<T : Any>(val throwable: Throwable) : ApiResponse<T>(error = throwable)
