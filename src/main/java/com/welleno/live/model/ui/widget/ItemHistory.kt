/*
 * Text row for a history list, set up through chained calls that each return the row.
 */
package com.welleno.live.model.ui.widget

import android.content.Context
import android.view.LayoutInflater
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import app.ui.binding.TextItemBinding
import app.util.onClick as setOnClick
import com.welleno.live.common.base.viewmodel.BaseViewModel

class ItemHistory(context: Context) :
    BaseBindingVMFrameLayout<TextItemBinding, BaseViewModel>(context) {

    fun bindData(viewId: Int, idText: String): ItemHistory {
        // The given id becomes this view's id, so callers can tell rows apart by it; duplicate ids
        // are not checked.
        id = viewId
        bind.tvId.text = idText
        return this
    }

    override fun getViewBinding() =
        TextItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setOnClick(onClick: () -> Unit): ItemHistory {
        // The handler is attached to the text view, so only taps on that view trigger it.
        bind.tvId.setOnClick { onClick() }
        return this
    }
}
