package com.welleno.live.model.room.ui.widget.like

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.random.Random

/**
 * Floats a like icon up from the bottom centre on each addLike(), drifting sideways and fading
 * out; the icon is removed when its flight ends.
 */
class FloatLikeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var likeDrawables = IntArray(0)
    private var maxFloating = 10
    private var randomOrder = true
    private var nextIndex = 0

    fun setLikeDrawables(vararg resIds: Int) {
        likeDrawables = resIds
    }

    /**
     * At most [maxFloating] icons are in the air at once (further likes are dropped until one
     * lands); icons are picked at random when [randomOrder], in turn otherwise.
     */
    fun configure(maxFloating: Int, randomOrder: Boolean) {
        this.maxFloating = maxFloating
        this.randomOrder = randomOrder
    }

    fun addLike() {
        if (likeDrawables.isEmpty() || childCount >= maxFloating) return
        val index = if (randomOrder) Random.nextInt(likeDrawables.size) else nextIndex++ % likeDrawables.size
        val icon = ImageView(context).apply { setImageResource(likeDrawables[index]) }
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        val rise = if (height > 0) height.toFloat() else resources.displayMetrics.heightPixels / 3f
        val drift = (Random.nextFloat() - 0.5f) * (if (width > 0) width else rise.toInt()) / 2f
        icon.animate().translationY(-rise).translationX(drift).alpha(0f).scaleX(1.3f).scaleY(1.3f)
            .setDuration(2000).withEndAction { removeView(icon) }.start()
    }
}
