package ui.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.ImageItemBinding
import app.util.onClick

/**
 * A menu row built in code: icon, label, an optional value at the end, and a click on the whole row.
 */
class MenuItemView(context: Context) : ConstraintLayout(context) {

    private val binding: ImageItemBinding = ImageItemBinding.inflate(LayoutInflater.from(context), this, true)

    /** An icon id of 0 hides the icon. The callback gets this row. */
    fun setup(label: String, @DrawableRes iconRes: Int, onClickCallback: (MenuItemView) -> Unit): MenuItemView {
        binding.viewItem.onClick { onClickCallback(this) }
        binding.secondImage.isVisible = iconRes != 0
        if (iconRes != 0) binding.secondImage.setImageResource(iconRes)
        binding.firstText.text = label
        return this
    }

    fun create(label: String, @DrawableRes iconRes: Int, onClickCallback: () -> Unit): MenuItemView =
        setup(label, iconRes) { onClickCallback() }

    fun setValue(value: String): MenuItemView {
        binding.secondText.text = value
        return this
    }
}
