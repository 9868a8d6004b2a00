/*
 * Tab view that pairs an icon with a label. The label text is read from android:text in the XML
 * layout. setState switches between a selected look (icon shown, 24sp black text) and an
 * unselected look (icon hidden, 16sp grey text). The unselected look is applied during
 * construction.
 */
package com.welleno.live.model.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.welleno.live.R.styleable
import app.ui.binding.IconTextBinding4

class AnchorTabWeight(context: Context, attributeSet: AttributeSet?) :
    LinearLayoutCompat(context, attributeSet) {

    private lateinit var binding: IconTextBinding4

    init {
        initViews(context, attributeSet, 0)
    }

    private fun initViews(context: Context, attributeSet: AttributeSet?, defVale: Int) {
        binding = IconTextBinding4.inflate(LayoutInflater.from(context), this, true)
        attributeSet?.let {
            // The text is read through the SvgaViewStyleable attribute set, so the layout must
            // supply android:text there; when no attribute set is passed, the label stays empty.
            val a = context.obtainStyledAttributes(it, styleable.SvgaViewStyleable)
            val tips = a.getString(styleable.SvgaViewStyleable_android_text)
            binding.textView.text = tips
            a.recycle()
        }
        setState(false)
    }

    fun setState(isSelected: Boolean) {
        if (isSelected) {
            binding.imageView.isVisible = true
            binding.textView.textSize = 24f
            binding.textView.setTextColor(Color.BLACK)
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the label does not jump when
            // the selection changes.
            binding.imageView.visibility = View.INVISIBLE
            binding.textView.textSize = 16f
            binding.textView.setTextColor(Color.parseColor("#9F9F9F"))
        }
    }
}
