/*
 * Immutable data class that holds a list of Rules values.
 */
package com.welleno.live.common.bean

data class Ext(
    val rules: List<Rules>
)
