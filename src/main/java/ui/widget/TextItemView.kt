/*
 * Inflates an image-and-name layout into this row when it is built. setItem fills the image and
 * name, attaches the click to the inner container, and returns the view so the calls can be
 * chained.
 */
package ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.ImageTextBinding2
import app.util.onClick as setClickListener

class TextItemView(
    context: Context
) : LinearLayoutCompat(context) {

    private lateinit var binding: ImageTextBinding2

    init {
        initView(context, null, 0)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding = ImageTextBinding2.inflate(LayoutInflater.from(context), this, true)
    }

    fun setItem(itemName: String, imageId: Int, onClickCallback: () -> Unit): TextItemView {
        val container = binding.container
        setClickListener(container) { onClickCallback() }

        binding.imageView.setImageResource(imageId)
        binding.nameText.text = itemName
        return this
    }

    /**
     * Replaces only the name text, leaving the image and click listener from setItem as they were,
     * so a label can be renamed in place.
     */
    fun setName(itemName: String) {
        binding.nameText.text = itemName
    }
}
