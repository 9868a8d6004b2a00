/*
 * A pill-style room-type tab whose title and selection setters return the view for chaining.
 * Selecting it switches the text to white on the selected background, while deselecting restores
 * grey text on the normal background.
 */
package com.welleno.live.model.room.ui.widget

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import app.resources.DrawableIds
import app.ui.binding.LinearTextBinding
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.base.viewmodel.BaseViewModel

class ItemRoomTypeTabSet(context: Context) :
    BaseBindingVMFrameLayout<LinearTextBinding, BaseViewModel>(context) {
    /**
     * Not read in this class; it holds the tab's index for its owner.
     */
    var position = 0

    override fun getViewBinding(): LinearTextBinding {
        // Inflated with attachToParent true, so the layout becomes a child of this view.
        return LinearTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTabTitle(title: String): ItemRoomTypeTabSet {
        bind.text.text = title
        return this
    }

    /**
     * Changes only the text colour and background drawable. Returns this for chaining, like
     * setTabTitle.
     */
    fun setTabSelected(state: Boolean): ItemRoomTypeTabSet {
        if (state) {
            bind.text.setTextColor(Color.WHITE)
            bind.text.setBackgroundResource(DrawableIds.tabSelectedBg)
        } else {
            bind.text.setTextColor(Color.parseColor("#C8C8C8"))
            bind.text.setBackgroundResource(DrawableIds.tabNormalBg)
        }
        return this
    }
}
