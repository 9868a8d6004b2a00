/*
 * A response with no usable data, whose code is 500 unless one is given.
 */
package com.live.network.entity

class ApiEmptyResponse<T : Any>(override val code: Int = 500) : ApiResponse<T>(code = code)
