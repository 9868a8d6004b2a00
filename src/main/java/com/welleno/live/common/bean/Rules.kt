/*
 * Describes one text rule; all nine fields are required non-null strings with no defaults.
 */
package com.welleno.live.common.bean

data class Rules(
    val color: String,
    val content: String,
    val endFlag: String,
    val startFlag: String,
    val fontSize: String,
    val fontWeight: String,
    val skipType: String,
    val skipUrl: String,
    val type: String
)
