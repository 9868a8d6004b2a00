/*
 * Pairs one page of Fans entries with a pageCount; both are read-only.
 */
package com.welleno.live.common.bean

data class FansBean(
    val fansList: List<Fans>,
    val pageCount: Int
)
