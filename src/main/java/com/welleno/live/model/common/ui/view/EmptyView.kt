/*
 * Shows an icon and a label inside a frame layout, exposing setters that write straight into the
 * inflated views held by the base class's bind property.
 */
package com.welleno.live.model.common.ui.view

import com.welleno.live.common.base.view.BaseBindingFrameLayout
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.HeaderBinding

class EmptyView(context: Context, attrs: AttributeSet? = null) :
    BaseBindingFrameLayout<HeaderBinding>(context, attrs) {
    override fun getViewBinding(): HeaderBinding {
        // Passing this with attachToParent true adds the inflated layout as this frame's child.
        return HeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTextColor(color: Int) {
        bind.labelText.setTextColor(color)
    }

    fun setText(txt:String) {
        bind.labelText.setText(txt)
    }

    fun setImg(res:Int) {
        bind.iconImage.setImageResource(res)
    }

    fun showIconAndText(img: Int, text: String) {
        bind.iconImage.setImageResource(img)
        bind.labelText.setText(text)
    }
}
