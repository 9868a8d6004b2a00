/*
 * Shows a name beside a value in an inflated two-text layout. setItem fills both texts and returns
 * the view so the calls can be chained.
 */
package ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.DualTextBinding

class KeyValueItemView(context: Context) : LinearLayoutCompat(context) {

    private lateinit var binding: DualTextBinding

    init {
        initView(context, null, 0)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding = DualTextBinding.inflate(LayoutInflater.from(context), this, true)
        // This generated id only lasts until setItem, which replaces it with the caller's index,
        // so rows given the same index share an id.
        id = generateViewId()
    }

    fun setItem(itemIndex: Int, itemValue: String, itemName: String): KeyValueItemView {
        id = itemIndex
        binding.secondText.text = itemValue
        binding.firstText.text = itemName
        return this
    }
}
