/*
 * Shows a user's level and charm, each as a badge with an icon chosen by tens bucket and the
 * number beside it. updateLevel hides the badge whose value is zero and fills both icons. The
 * frame width comes from an XML attribute applied when the binding is inflated.
 */
package com.welleno.live.model.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.resources.StyleableAttrs
import app.ui.binding.FrameGridBinding
import app.util.dpToPx
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout

class LevelView(context: Context, val attrs: AttributeSet?) :
    BaseBindingVMFrameLayout<FrameGridBinding, BaseViewModel>(context, attrs) {
    /**
     * Maps a value to a drawable suffix: 57 gives 5, 100 gives 9, and anything below 10 or above
     * 100 gives 0.
     */
    private fun getLevelBucket(level: Int) = when (level) {
        in 10..99 -> level / 10
        100 -> 9
        else -> 0
    }

    fun updateLevel(level: Int = 0,charm: Int = 0) {
        // A zero value only hides its frame; the icon and text are still set below.
        bind.rightFrame.visibility =
            if (level == 0) View.GONE else View.VISIBLE
        bind.leftFrame.visibility =
            if (charm == 0) View.GONE else View.VISIBLE
        showLevelIcon(level)
        showCharmIcon(charm)
    }

    override fun getViewBinding(): FrameGridBinding {
        val viewBinding =
            FrameGridBinding.inflate(LayoutInflater.from(context), this, true)
        applyAttributes(viewBinding, attrs)
        return viewBinding
    }


    private fun applyAttributes(viewBinding: FrameGridBinding, attrs: AttributeSet?) {
        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(attrs, StyleableAttrs.LevelView)
            applyWidth(
                viewBinding,
                styledAttrs.getDimension(StyleableAttrs.LevelViewWidth, dpToPx(15).toFloat())
            )
            styledAttrs.recycle()
        }
    }

    private fun showCharmIcon(charm: Int) {
        val level = getLevelBucket(charm)
        bind.leftIcon.setImageResource(
            context.resources.getIdentifier(
                "ic_charm_$level",
                "drawable",
                context.packageName
            )
        )
        bind.firstLabel.text = charm.toString()

    }

    private fun showLevelIcon(level: Int) {
        val bucket = getLevelBucket(level)
        bind.rightIcon.setImageResource(
            context.resources.getIdentifier(
                "ic_level_$bucket",
                "drawable",
                context.packageName
            )
        )
        // The level text carries a trailing space, unlike the charm text.
        bind.secondLabel.text = "$level "
    }

    private fun applyWidth(viewBinding: FrameGridBinding, width: Float) {
        // Each frame's own layout params object is edited and given back to that frame.
        viewBinding.rightFrame.layoutParams = viewBinding.rightFrame.layoutParams.apply {
            this.width = width.toInt()
        }
        viewBinding.leftFrame.layoutParams = viewBinding.leftFrame.layoutParams.apply {
            this.width = width.toInt()
        }
    }

}
