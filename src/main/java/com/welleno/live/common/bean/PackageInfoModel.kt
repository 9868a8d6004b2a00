/*
 * Mutable record whose numeric fields default to zero and whose strings default to empty, so every
 * field is optional at construction.
 */
package com.welleno.live.common.bean

data class PackageInfoModel(
    var amount: Float = 0.0f,
    var coins: Long = 0,
    var currency: String = "",
    var id: Int = 0,
    var prodId: String = ""
)
