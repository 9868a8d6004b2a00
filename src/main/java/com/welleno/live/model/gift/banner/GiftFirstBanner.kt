/*
 * Shows game gold-coin wins from a bus channel as a slide-in banner, one at a time. Each message
 * is added to a shared queue; the banner at the head is the one on screen. A new animation starts
 * only when none is running, and each animation's end listener removes the head and starts the
 * next one.
 */
package com.welleno.live.model.gift.banner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.resources.DrawableIds
import app.resources.ResourceIdsTwo
import app.ui.binding.ShapeableImageBinding
import app.util.CommonUtils
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.bean.socketbean.GiftData
import manager.RoomManager

class GiftFirstBanner(
    context: Context, attrs: AttributeSet?
) : BaseBindingVMFrameLayout<ShapeableImageBinding, BaseViewModel>(context, attrs) {
    /**
     * Pending banners in arrival order. Index 0 is the banner being shown, and it stays in the
     * list until its animation ends.
     */
    private val queue = ArrayList<GiftData>()
    private var isAnimating = false
    private fun enqueue(data: GiftData) {
        queue.add(data)
        if (!isAnimating) {
            startAnimation(queue[0])
        }

    }

    override fun initListener() {
        LiveEventBus.get<GiftData>("threePartyGameBannerMessage").observe(this) {
            enqueue(it)
        }
    }

    private fun updateVisibility(mode: Int) {
        // The end listener hides the header, so it must be made visible again before each new
        // banner.
        bind.headerLayout.visibility = View.VISIBLE
        bind.bodyLayout.visibility = when (mode) {
            0 -> View.VISIBLE
            else -> View.GONE
        }
    }


    private fun bindInfo(data: GiftData) {
        // A nickname longer than 10 characters is cut to its first 10 plus "...". A nickname of
        // exactly 10 characters stays whole.
        val name = if (data.nick.length > 10) data.nick.substring(0, 10) + "..." else data.nick
        val text = SpannableStringBuilder("")
        text.append("$name")
        text.append(" from ")
        text.append(" " + data.gameName + " ")
        text.append(" get ")
        text.append(context.getString(ResourceIdsTwo.goldCoin))
        bind.titleText.text = text
        CommonUtils.loadAvatar(bind.threePartyGameAvatar, context, data.avatar)
        bind.thumbnailImage.setImageResource(DrawableIds.threePartyGameIcon)
        bind.subtitleText.text = "x" + CommonUtils.formatCount(data.totalGoldNum.toString())
        bind.bodyLayout.setOnClickListener {
            RoomManager.instance.enterRoom(data.targetUid.toString(), context)
        }
    }

    private fun showGift(data: GiftData) {
        updateVisibility(0)
        bindInfo(data)
    }

    private fun startAnimation(data: GiftData) {
        if (isAnimating) return
        showGift(data)
        isAnimating = true
        // slide in, hold, then slide out to the left
        val animOut = ObjectAnimator.ofFloat(bind.headerLayout, TRANSLATION_X, bind.headerLayout.width.toFloat(), 0f)
        val animStop = ObjectAnimator.ofFloat(bind.headerLayout, TRANSLATION_X, 0f)
        val animOut2 = ObjectAnimator.ofFloat(bind.headerLayout, TRANSLATION_X, 0f, -bind.headerLayout.width.toFloat())
        val set = AnimatorSet()
        // Each banner runs 200 + 1800 + 200 = 2200 ms. The middle animator only holds the position
        // at 0.
        set.playSequentially(
            animOut.setDuration(200),
            animStop.setDuration(1800),
            animOut2.setDuration(200),
        )
        set.interpolator = AccelerateDecelerateInterpolator()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The flag is cleared before the next start, because otherwise the early return in
                // startAnimation would stall the queue.
                isAnimating = false
                bind.headerLayout.visibility = View.GONE
                // This removes the banner that just finished, since startAnimation is only ever
                // given queue[0].
                queue.removeAt(0)
                if (queue.size > 0) {
                    startAnimation(queue[0])
                }
            }
        })
        set.start()
    }

    override fun getViewBinding(): ShapeableImageBinding {
        return ShapeableImageBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

}
