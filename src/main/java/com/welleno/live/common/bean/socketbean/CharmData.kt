/*
 * Immutable holder for a charm value kept as text, defaulting to "0".
 */
package com.welleno.live.common.bean.socketbean

data class CharmData(
    val charm: String = "0"
)
