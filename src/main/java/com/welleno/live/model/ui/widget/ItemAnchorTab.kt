/*
 * Badge tab for an anchor that shows a "#name" label and an icon. setState slides it up 8dp when
 * expanded and back to 0 when collapsed.
 */
package com.welleno.live.model.ui.widget

import android.content.Context
import android.view.LayoutInflater
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.bean.TabModel
import app.ui.binding.BadgeBinding
import app.util.dpToPx
import app.util.loadImageNoPlaceholder
import com.welleno.live.common.base.viewmodel.BaseViewModel

class ItemAnchorTab(
    context: Context
) : BaseBindingVMFrameLayout<BadgeBinding, BaseViewModel>(context) {

    fun bindTab(tabModel: TabModel): ItemAnchorTab {
        bind.run {
            labelText.text = "#${tabModel.name} "

            // A non-empty remote pict URL is loaded; otherwise the local resource loadPict is
            // shown.
            if (tabModel.pict.isNotEmpty()) {
                ivTab.loadImageNoPlaceholder(context, tabModel.pict)
            } else {
                ivTab.setImageResource(tabModel.loadPict)
            }
        }
        return this
    }

    fun setState(expand: Boolean) {
        if (expand) {
            // Both states animate over 300 ms to an absolute translationY, so repeating the same
            // state does not move the tab further.
            animate().translationY(-dpToPx(8f).toFloat()).setDuration(300).start()
        } else {
            animate().translationY(0f).setDuration(300).start()
        }
    }

    override fun getViewBinding() =
        BadgeBinding.inflate(LayoutInflater.from(context), this, true)

}
