/*
 * Shows a name beside a value in an inflated two-label layout. setItem fills both labels and
 * returns the view so the calls can be chained.
 */
package ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.TwoLabelBinding

class ValueItemView(context: Context) : LinearLayoutCompat(context) {

    private lateinit var binding: TwoLabelBinding

    init {
        initView(context, null, 0)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding = TwoLabelBinding.inflate(LayoutInflater.from(context), this, true)
        // This generated id only lasts until setItem, which replaces it with the caller's index,
        // so rows given the same index share an id.
        id = generateViewId()
    }

    fun setItem(itemIndex: Int, itemValue: String, itemName: String): ValueItemView {
        id = itemIndex
        binding.secondLabel.text = itemValue
        binding.firstLabel.text = itemName
        return this
    }
}
