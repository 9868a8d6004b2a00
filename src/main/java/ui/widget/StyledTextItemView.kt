/*
 * Shows one label above a divider and switches it between a selected look and an unselected look.
 * Construction inflates the layout and applies the unselected look, so every new item starts
 * unselected. setItem changes only the text, so callers must call setStyle themselves when the
 * selection moves.
 */
package ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.TextWithViewBinding

class StyledTextItemView(
    context: Context
) : LinearLayoutCompat(context) {

    private lateinit var binding: TextWithViewBinding

    init {
        initView(context, null, 0)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding = TextWithViewBinding.inflate(LayoutInflater.from(context), this, true)
        setStyle(false)
    }

    fun setItem(itemName: String): StyledTextItemView {
        binding.valueText.text = itemName;
        return this
    }

    /**
     * Selected shows the divider and a 16sp bold label in the highlight color. Unselected uses
     * 14sp normal text and hides the divider with INVISIBLE, which keeps its space, so the row
     * does not change size when toggled.
     */
    fun setStyle(selected: Boolean) {
        if (selected) {
            binding.divider.visibility = VISIBLE
            binding.valueText.setTextColor(Color.parseColor("#85A1FD"))
            binding.valueText.textSize = 16f;
            binding.valueText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            binding.valueText.setTextColor(Color.parseColor("#747474"))
            binding.divider.visibility = INVISIBLE
            binding.valueText.textSize = 14f;
            binding.valueText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        }

    }
}
