/*
 * Holds an act entry's popup and skip settings; every field has a default, so partial input still
 * constructs.
 */
package com.welleno.live.common.bean

data class ActionModel(
    val actId: String="",
    val actName: String="",
    val alertWin: Boolean=false,
    val alertWinPic: String="",
    val alertWinLoc: String="",
    val skipType: Int =0,
    val skipUrl: String="",
    val actAlertVersion: String="1.0.0",
)
