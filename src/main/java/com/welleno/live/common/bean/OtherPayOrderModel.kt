/*
 * Holds three mutable order strings, each defaulting to empty, so the class can be built with no
 * arguments.
 */
package com.welleno.live.common.bean

data class OtherPayOrderModel(
    var orderNo: String = "",
    var redirectUrl: String = "",
    var tradeToken: String = ""
)
