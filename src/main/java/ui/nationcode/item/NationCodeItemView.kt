/*
 * Builds one list row by inflating a text item layout into this LinearLayoutCompat and showing a
 * single name. setItemName returns the view so calls can be chained, and setStyle switches between
 * a selection drawable and a transparent background.
 */
package ui.nationcode.item

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.resources.DrawableIds
import app.ui.binding.TextItemBinding3

class NationCodeItemView(context: Context) : LinearLayoutCompat(context) {
    private lateinit var binding: TextItemBinding3

    init {
        initBinding(context, null, 0)
    }

    private fun initBinding(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding = TextItemBinding3.inflate(LayoutInflater.from(context), this, true)
        // Every new row starts unselected, with a transparent background, until setStyle(true) is
        // called.
        setStyle(false)
    }

    fun setItemName(itemName: String): NationCodeItemView {
        binding.textView.text = itemName
        return this
    }

    fun setStyle(selected: Boolean) {
        if (selected) {
            binding.textView.setBackgroundResource(DrawableIds.selectedItemBackground)
        } else {
            binding.textView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

}
