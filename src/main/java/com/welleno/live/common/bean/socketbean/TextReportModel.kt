/*
 * Bundles reported text content with its member, room id, app version and an integer
 * sensitive_words field.
 */
package com.welleno.live.common.bean.socketbean

import com.welleno.live.common.bean.MemberZ

data class TextReportModel(
    val appVersion: String,
    val content: String,
    val member: MemberZ,
    val room_id: Int,
    val sensitive_words: Int
)
