/*
 * A ranking tab view that inflates its shape-card layout straight into itself. It toggles between
 * a selected look (16sp label, shape shown) and an unselected look (14sp label, shape hidden).
 */
package com.welleno.live.model.ui.widget

import android.content.Context
import android.view.LayoutInflater
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import app.ui.binding.ShapeCardBinding
import com.welleno.live.common.base.viewmodel.BaseViewModel

class ItemRankTab(context: Context) :
    BaseBindingVMFrameLayout<ShapeCardBinding, BaseViewModel>(context) {
    override fun getViewBinding(): ShapeCardBinding {
        return ShapeCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Returns the tab itself so that creation and naming can be chained.
     */
    fun setTabName(tabName: String): ItemRankTab {
        bind.labelText.text = tabName
        return this
    }

    fun setStatus(z: Boolean) {
        if (z) {
            bind.labelText.textSize = 16f
            bind.shapeView.visibility = VISIBLE
        } else {
            bind.labelText.textSize = 14f
            // INVISIBLE rather than GONE keeps the shape's space, so the tab's size does not jump
            // when selection changes.
            bind.shapeView.visibility = INVISIBLE
        }
    }
}
