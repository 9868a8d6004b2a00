/*
 * Inflates an icon-and-label layout into this row when it is built. setItem then fills the icon
 * and label, wires the click, and returns the view so the calls can be chained. getTextStr reads
 * back the label that was last set.
 */
package ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.ImageTextBinding
import app.util.onClick as setClickListener

class ImageTextItemView(
    context: Context
) : LinearLayoutCompat(context) {

    private lateinit var binding: ImageTextBinding

    init {
        initView(context, null, 0)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding = ImageTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setItem(itemName: String, imageId: Int, onClickCallback: () -> Unit): ImageTextItemView {
        val container = binding.linearContainer
        // The listener goes on the inner container rather than on this view, so taps only count
        // inside that container.
        setClickListener(container) { onClickCallback() }

        binding.imageIcon.setImageResource(imageId)
        binding.textLabel.text = itemName
        return this
    }

    fun getTextStr() = binding.textLabel.text.toString()
}
