package ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.ImageTextBinding2
import app.util.onClick

/**
 * A settings row built in code: a label and a click on the row.
 */
class SettingItemView(context: Context) : LinearLayoutCompat(context) {

    private val binding: ImageTextBinding2 = ImageTextBinding2.inflate(LayoutInflater.from(context), this, true)

    fun buildItem(label: String, onClickCallback: () -> Unit): View {
        binding.nameText.text = label
        binding.container.onClick { onClickCallback() }
        return this
    }
}
