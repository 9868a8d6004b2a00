/*
 * Version-check record whose fields all default to null or zero, so it can be built empty; only os
 * is mutable.
 */
package com.welleno.live.common.bean

data class VersionBean(
    var os: String? = null,
    val version: String? = null,
    val status: Int = 0,
    val versionDesc: String? = null,
    val updateVersion: String? = null,
    val updateVersionDesc: String? = null,

    val downloadUrl: String? = null,
    val kickWaiting: Int = 0
)
