/*
 * Immutable medal entry holding its name, image URL and lit-up flag.
 */
package com.welleno.live.common.bean

data class UserMedalWallBean(
    val hasLightUp: Boolean,
    val name: String,
    val url: String
)
