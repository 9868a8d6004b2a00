/*
 * Holds target details for sending; every field is mutable and nullable, defaults to null, and the
 * class is Serializable.
 */
package com.welleno.live.common.bean.socketbean

import java.io.Serializable

data class SendBody(
    var sendToHost: Boolean? = null,
    var targetAvatar: String? = null,
    var targetNick: String? = null,
    var targetUid: Long? = null
) : Serializable
