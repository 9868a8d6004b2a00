/*
 * Immutable label record; implementing Serializable lets it pass through Java serialization.
 */
package com.welleno.live.common.bean

import java.io.Serializable

data class UserLabelBean(
    val createTime: Long,
    val id: Int,
    val language: String,
    val name: String,
    val type: Int,
) : Serializable
