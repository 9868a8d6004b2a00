/*
 * A tab label that inflates a text item layout into itself and switches between a selected and an
 * unselected look. setTitle returns the view itself, so a caller can set the title and the state
 * in one chain.
 */
package com.welleno.live.model.pay.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.TextItemBinding2
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.base.viewmodel.BaseViewModel

class TabShop(context: Context) : BaseBindingVMFrameLayout<TextItemBinding2, BaseViewModel>(context) {

    override fun getViewBinding(): TextItemBinding2 =
        TextItemBinding2.inflate(LayoutInflater.from(context), this, true)

    /**
     * The label is updated inside bind.apply, and the result is then mapped back to this TabShop,
     * so setTitle(...).setState(...) can be chained.
     */
    fun setTitle(title: String) = bind.apply {
        labelText.text = title
    }.let { this@TabShop }

    /**
     * Each branch sets the divider, the size and the weight, so calling it repeatedly with either
     * value always gives a consistent look; GONE makes the hidden divider take no space, and the
     * sizes are 16 versus 14 in the TextView's default sp unit.
     */
    fun setState(selected: Boolean) {
        bind.apply {
            if (selected) {
                dividerView.visibility = View.VISIBLE
                labelText.textSize = 16f
                labelText.setTypeface(labelText.typeface, Typeface.BOLD)
            } else {
                dividerView.visibility = View.GONE
                labelText.textSize = 14f
                labelText.setTypeface(Typeface.create(labelText.typeface, Typeface.NORMAL))
            }
        }
    }
}
