/*
 * Carries a non-200 server code and message, with no data.
 */
package com.live.network.entity

data class ApiFailedResponse<T : Any>(override val code: Int?, override val message: String?) : ApiResponse<T>(code = code, message = message)
