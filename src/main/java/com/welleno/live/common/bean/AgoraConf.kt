/*
 * Holds the single Agora app ID; unlike ActionModel it has no default.
 */
package com.welleno.live.common.bean

data class AgoraConf(
    val appId: String
)
