/*
 * A room-type tab label whose setters return the view for chaining. Selection toggles the divider
 * and switches the text between a large bold highlighted style and a smaller normal grey one.
 */
package com.welleno.live.model.room.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import app.ui.binding.DividerTextBinding
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.base.viewmodel.BaseViewModel

class ItemRoomTypeTab(context: Context) :
    BaseBindingVMFrameLayout<DividerTextBinding, BaseViewModel>(context) {

    override fun getViewBinding(): DividerTextBinding {
        return DividerTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTitle(title: String): ItemRoomTypeTab {
        bind.textView.text = title
        return this
    }

    /**
     * Selected shows the divider and 16 sp bold text; unselected hides the divider and uses 14 sp
     * normal text.
     */
    fun setSelectedState(state: Boolean): ItemRoomTypeTab {
        if (state) {
            bind.divider.visibility = VISIBLE
            bind.textView.textSize = 16f
            bind.textView.setTextColor(Color.parseColor("#859AFF"))
            bind.textView.setTypeface(bind.textView.typeface, Typeface.BOLD)
        } else {
            bind.divider.visibility = GONE
            bind.textView.textSize = 14f
            bind.textView.setTextColor(Color.parseColor("#AFAFAF"))
            // Typeface.create with NORMAL derives a non-bold face, dropping the bold set in the
            // selected branch.
            bind.textView.setTypeface(Typeface.create(bind.textView.typeface, Typeface.NORMAL))
        }

        return this
    }

    /**
     * Not read in this class; it stores an index for the code that creates the tab.
     */
    var position = 0
}
