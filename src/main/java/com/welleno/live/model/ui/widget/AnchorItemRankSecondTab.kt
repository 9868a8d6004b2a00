/*
 * Rank tab with no background when unselected and the anchor drawable as its selected background.
 */
package com.welleno.live.model.ui.widget

import android.content.Context
import app.resources.DrawableIds

class AnchorItemRankSecondTab(context: Context) : BaseItemRankSecondTab(context) {
    override val normalRes: Int?
        get() = null
    override val selectRes: Int?
        get() = DrawableIds.anchorTabSelected
}
