/*
 * A second-level ranking tab that supplies only the selected-state drawable and gives null for the
 * normal state.
 */
package com.welleno.live.model.ui.widget

import android.content.Context
import com.welleno.live.R

class UserItemRankSecondTab(context: Context) : BaseItemRankSecondTab(context) {
    override val normalRes: Int? get() {
        return null
    }

    override val selectRes: Int? get() {
        return R.drawable.shape_bc70ea_f876db_50
    }
}
