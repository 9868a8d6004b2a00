package com.welleno.live.common.bean

import java.io.Serializable

/**
魔术礼物
 */
data class MagicGiftGameConfigsBean(
    val id: Int,
    val name: String,
    val namespaces: String,
    val state: Int,
    val url: String,
) : Serializable
