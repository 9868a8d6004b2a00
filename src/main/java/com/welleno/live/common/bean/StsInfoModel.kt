/*
 * Immutable holder of access keys, security token, bucket, endpoint and expiry fields, all
 * required.
 */
package com.welleno.live.common.bean

data class StsInfoModel(
    val accessKeyId: String,
    val accessKeySecret: String,
    val bucketName: String,
    val durationSeconds: Int,
    val endPoint: String,
    val expiration: String,
    val securityToken: String
)
