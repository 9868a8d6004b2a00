/*
 * Sets the look of a BaseItemRankSecondTab: no drawable in the normal state, DrawableIds.selectRes
 * when selected, and one fixed text color for each state.
 */
package com.welleno.live.model.room.ui.widget

import android.content.Context
import android.graphics.Color
import com.welleno.live.model.ui.widget.BaseItemRankSecondTab
import app.resources.DrawableIds

/**
 * 房间榜单二级标签项
 */
class RoomRankItemTab(context: Context) :BaseItemRankSecondTab(context){

    override val normalRes: Int?
        get() = null

    override val selectRes: Int?
        get() = DrawableIds.selectRes

    /**
     * These are getters, so each access parses the hex string again.
     */
    override val normalTextColor: Int
        get() = Color.parseColor("#A4B8B3")

    override val selectTextColor: Int
        get() = Color.parseColor("#2A2A2A")
}
