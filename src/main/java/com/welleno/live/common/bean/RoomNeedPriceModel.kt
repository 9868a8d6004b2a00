/*
 * Holds one dictionary entry; every field has a default.
 */
package com.welleno.live.common.bean

data class RoomNeedPriceModel(
    val dictCode: Int = 0,
    val dictSort: Int = 0,
    val dictLabel: String = "",
    val dictValue: Long = 0,
    val dictType: String = "",
    val cssClass: Any = Any(),
    val listClass: String = "",
    val isDefault: String = "N",
    val status: String = "0"
)
