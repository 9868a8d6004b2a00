/*
 * Immutable record of three required strings; data class equality and hashing compare all three.
 */
package com.welleno.live.common.bean

 data class QiniuConf(
    val accessKey: String,
    val accessUrl: String,
    val bucket: String
)
