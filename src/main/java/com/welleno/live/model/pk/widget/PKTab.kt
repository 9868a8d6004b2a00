/*
 * A tab view whose binding is inflated straight into this frame layout, with setStatus switching
 * it between a selected and an unselected look.
 */
package com.welleno.live.model.pk.widget

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.welleno.live.common.base.viewmodel.BaseViewModel
import app.ui.binding.ShapeTextBinding
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout

class PKTab protected constructor(context: Context) : BaseBindingVMFrameLayout<ShapeTextBinding, BaseViewModel>(context) {


    override fun getViewBinding(): ShapeTextBinding {
        return ShapeTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * True gives black text and a visible shape; false gives grey text and an INVISIBLE shape,
     * which still keeps its layout space.
     */
    fun setStatus(status: Boolean) {
        if (status) {
            bind.labelText.setTextColor(Color.BLACK)
            bind.shapeView.visibility = View.VISIBLE
        } else {
            bind.labelText.setTextColor(Color.parseColor("#A3A3A3"))
            bind.shapeView.visibility = View.INVISIBLE
        }
    }
}
