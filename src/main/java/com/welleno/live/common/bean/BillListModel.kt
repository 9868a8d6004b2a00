/*
 * Holds a page count and a nullable list of maps, each grouping bill lists under string keys;
 * callers must handle null before iterating.
 */
package com.welleno.live.common.bean

data class BillListModel(
    val pageCount: Int,
    val billList: List<Map<String, List<BillModel>>>?
)
