/*
 * Base response with data, code, message and error; error is left out of serialization, and
 * success means code exactly 200.
 */
package com.live.network.entity

import java.io.Serializable

open class ApiResponse<out T>(open val data: T? = null, open val code: Int? = null, open val message: String? = null, @field:Transient open val error: Throwable? = null) : Serializable {
    fun isSuccess(): Boolean {
        return code != null && code == 200
    }
}
