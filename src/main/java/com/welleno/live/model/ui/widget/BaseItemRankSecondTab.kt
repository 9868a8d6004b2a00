/*
 * Base for a text-only rank tab. Subclasses choose the background drawable ids for the two states.
 * setStatus applies the matching background and text color, and both colors default to white.
 */
package com.welleno.live.model.ui.widget

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import app.ui.binding.TextViewBinding
import com.welleno.live.common.base.viewmodel.BaseViewModel

abstract class BaseItemRankSecondTab(context: Context) : BaseBindingVMFrameLayout<TextViewBinding, BaseViewModel>(context) {

    open val normalTextColor get() = Color.WHITE
    open val selectTextColor get() = Color.WHITE
    abstract val normalRes: Int?
    abstract val selectRes: Int?

    fun setTabName(tabName: String): BaseItemRankSecondTab {
        bind.text.text = tabName
        return this
    }

    /**
     * A null drawable id gives a transparent background instead, so a subclass that returns null
     * shows only the text in that state; text color is set after the background in both branches.
     */
    fun setStatus(select: Boolean) {
        if (select) {
            if (selectRes != null) {
                bind.text.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, selectRes!!, context.theme))
            } else {
                bind.text.setBackgroundColor(Color.TRANSPARENT)
            }
            bind.text.setTextColor(selectTextColor)
        } else {
            if (normalRes != null) {
                bind.text.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, normalRes!!, context.theme))
            } else {
                bind.text.setBackgroundColor(Color.TRANSPARENT)
            }
            bind.text.setTextColor(normalTextColor)
        }
    }
    override fun getViewBinding() = TextViewBinding.inflate(LayoutInflater.from(context), this, true)
}
