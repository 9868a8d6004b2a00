/*
 * Shows a row of child views that each pick a gift quantity by their position. A click maps the
 * child's index to a quantity and passes it to callback. The highlight is then recomputed from the
 * quantity back to an index.
 */
package com.welleno.live.model.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.welleno.live.common.utils.L
import app.ui.binding.StatsRowBinding
import app.util.onClick as setClickDebounced
import com.welleno.live.common.base.view.BaseBindingFrameLayout

class GiftSelectNumberView(
    context: Context, attrs: AttributeSet?
) : BaseBindingFrameLayout<StatsRowBinding>(context, attrs) {

    var callback: NumberSelectListener? = null
    /**
     * Starts at 1, which maps to child 5 when the selection is refreshed.
     */
    private var number = 1L

    override fun initView() {
        bindChildClicks()
    }

    override fun getViewBinding(): StatsRowBinding {
        return StatsRowBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 绑定child点击
     */
    private fun bindChildClicks() {
        val container = bind.container
        val childCount = container.childCount
        // Listeners are attached once, in initView, to the children present at that moment. Each
        // child gets a debounced click tied to its index.
        for (i in 0 until childCount) {
            val child = container.getChildAt(i)
            val index = i
            child.setClickDebounced {
                applyNumberIndex(index)
            }
        }
    }

    /**
     * 应用数字索引   通过index来获取number
     */
    private fun applyNumberIndex(index: Int) {
        // An index outside 0..5 keeps the current number, but the callback is still invoked with
        // it.
        number = when (index) {
            0 -> -1L
            1 -> 999L
            2 -> 199L
            3 -> 99L
            4 -> 10L
            5 -> 1L
            else -> number
        }
        this.callback?.onNumberSelected(number)
        refreshChildSelection()
    }

    /**
     * 刷新显示,通过number来获取index
     */
    private fun refreshChildSelection() {
        val container = bind.container
        val childCount = container.childCount
        // Any number missing from this table highlights child 0.
        var selectChildIndex = when (number) {
            -1L -> 0
            999L -> 1
            199L -> 2
            99L -> 3
            10L -> 4
            1L -> 5
            else -> 0
        }

        for (i in 0..<childCount) {
            val child = container.getChildAt(i)
            L.log("GiftDialog", i.toString())
            child.isSelected = i == selectChildIndex
        }
    }

    /**
     * Re-applies the highlight for the current number. Only i == 3 also makes child 0 visible;
     * other values leave visibility unchanged.
     */
    fun refreshSelection(i: Int) {
        refreshChildSelection()
        if (i == 3) {
            bind.container.getChildAt(0).visibility = View.VISIBLE
        }
    }

    interface NumberSelectListener {
        fun onNumberSelected(number: Long)
    }
}
