/*
 * Wraps the ranking entries list, which defaults to empty rather than null.
 */
package com.welleno.live.common.bean

data class RankingResultModel(
    val rankVoList: List<RankingModel> = emptyList(),//列表
)
