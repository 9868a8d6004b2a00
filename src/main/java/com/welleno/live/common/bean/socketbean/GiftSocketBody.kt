/*
 * Serializable body of a room message; every field is mutable, nullable and defaults to null.
 */
package com.welleno.live.common.bean.socketbean

import java.io.Serializable

data class GiftSocketBody(
    var room_id: String? = null,
    var custom: CustomData? = null,
    var member: Member? = null,
    var appVersion: String? = null
) : Serializable
