/*
 * Mutable pair of a name and a value, both held as strings.
 */
package com.welleno.live.common.bean

data class LiveDetailsValueModel(
    var name: String = "",
    var value: String = "",
)
