package com.welleno.live.common.bean

/**
 * No field has a default, so each one must be passed when constructing.
 */
data class RecordDataModel(
    val groupId: Long,//id
    val groupName: String,//名字
    val data: BillModel,//详细
)
