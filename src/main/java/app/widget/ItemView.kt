/*
 * Builds a clickable row widget in code: a title, an optional icon and a subtitle. The row
 * inflates ImageItemBinding into itself when it is constructed. bind and setSubtitle return the
 * same view, so calls can be chained.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.ImageItemBinding
import app.util.onClick as setOnClick

class ItemView(context: Context) : ConstraintLayout(context) {
    private lateinit var binding: ImageItemBinding

    init {
        // Only the context is used, because this view has no XML attributes or style to read.
        initBinding(context, null, 0)
    }

    private fun initBinding(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding = ImageItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The callback has ItemView as its receiver, so it can read or update the tapped row, for
     * example through getItemName or setSubtitle.
     */
    fun bind(itemName: String, @DrawableRes iconRes: Int, onClickCallback: (ItemView.() -> Unit)): ItemView {
        binding.viewItem.setOnClick {
            onClickCallback(this)
        }
        // An icon resource of 0 hides the image. Nothing here makes it visible again on a later
        // bind.
        if (iconRes == 0) {
            binding.secondImage.isVisible = false
        }
        binding.secondImage.setImageResource(iconRes)
        binding.firstText.text = itemName
        return this
    }

    fun setSubtitle(str: String, @ColorInt textColor: Int): ItemView {
        binding.secondText.text = str
        // A color of 0 keeps the subtitle's current text color.
        if (textColor != 0) {
            binding.secondText.setTextColor(textColor)
        }
        return this
    }

    fun getItemName() = binding.firstText.text.toString()
}
