/*
 * Mutable totals held as text rather than numbers, each starting empty.
 */
package com.welleno.live.common.bean

data class LiveDetailsCountModel(
    var allAudience: String = "",//总观看
    var allDiamond: String = "",//总钻石
    var allPersonalDiamond: String = "",//总人工
)
