/*
 * Plays a burst of gift particles that fly along random curves from a fixed x near a start view to
 * the on-screen position of a target SVGA view. A pool of 100 ImageViews is built up front. Each
 * flyGifts call takes 20 from the pool, or creates new ones when the pool is empty, adds them to
 * the root layout, and animates position and alpha. Each particle goes back to the pool when its
 * animation ends. Detaching from the window clears the pool.
 */
package com.welleno.live.model.gift.lucky

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.welleno.live.R
import app.ui.binding.FrameBinding
import com.welleno.live.common.widget.SVGAView
import com.welleno.live.model.gift.view.DoubleHitGiftView
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.random.Random

class GiftLuckyWinGoldView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding by lazy {
        FrameBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Idle particles; a view leaves the list while animating and is added back in onAnimationEnd.
     */
    private val particles = mutableListOf<ImageView>()
    private val particleCount = 100  // 总共创建100个粒子
    private val batchSize = 20      // 每批20个

    init {
        // 初始化粒子池，只创建不添加到布局
        for (i in 0 until particleCount) {
            val ivGift = ImageView(context)
            ivGift.setImageResource(R.drawable.icon_lucky_gift_gold)
            // 50 x 50 in raw pixels, not dp.
            ivGift.layoutParams = LayoutParams(50, 50) // 示例图片尺寸为50x50px
            particles.add(ivGift)
        }
    }

    /**
     * type is a drawable resource id applied to every particle in the burst.
     */
    fun flyGifts(startView: View, ivGift: SVGAView, doubleHitGiftView: DoubleHitGiftView, type: Int) {
        val parent = binding.root

        // 获取连击数源的位置
        val positionArray = IntArray(2)
        doubleHitGiftView.getLocationOnScreen(positionArray)
        // The double-hit view's y is kept as the fallback start height.
        val flowStartY = positionArray[1]

        startView.getLocationOnScreen(positionArray)
        // Start x is always 119dp converted to pixels, whatever startView's x is. Start y comes
        // from startView only when its screen y is positive.
        val startX = AutoSizeUtils.dp2px(context, 119f)
        val startY = if (positionArray[1] > 0) positionArray[1] else flowStartY

        ivGift.getLocationOnScreen(positionArray)
        val endX = positionArray[0]
        val endY = positionArray[1]


        // 分批添加粒子
        repeat(batchSize) { index ->
            val particle: ImageView

            if (particles.isNotEmpty()) {
                particle = particles.removeAt(0)
                particle.setImageResource(type)  // 设置为相应的图片类型
                particle.x = startX.toFloat()
                particle.y = startY.toFloat()
                particle.alpha = 0f
            } else {
                particle = ImageView(context)
                particle.setImageResource(type)
                particle.layoutParams = LayoutParams(50, 50)
                particle.x = startX.toFloat()
                particle.y = startY.toFloat()
            }

            // 粒子已附加到父布局时退出
            if (parent.indexOfChild(particle) != -1) return

            // Index 0 puts the particles behind the root's existing children.
            parent.addView(particle, 0)

            // 随机控制点
            val randomX1 = Random.nextInt(-100, 400).toFloat()
            // The control point has x in [-100, 400) px and lies 800 to 999 px above the start.
            // For startY 1500, its y is between 501 and 700.
            val randomY1 = startY - 800 - Random.nextInt(0, 200)

            val path = Path().apply {
                moveTo(startX.toFloat(), startY.toFloat())
                quadTo(randomX1, randomY1.toFloat(), endX.toFloat(), endY.toFloat())
            }

            // 动画
            val animator = ObjectAnimator.ofFloat(particle, View.X, View.Y, path).apply {
                duration = 1500
                interpolator = AccelerateInterpolator()
            }
            // The fade runs 0 to 1 to 0 over 1800 ms, 300 ms longer than the 1500 ms flight, so it
            // finishes after arrival.
            val alphaAnimator = ObjectAnimator.ofFloat(particle, View.ALPHA, 0f, 1f, 0f).apply {
                duration = 1800
            }
            val animatorSet = AnimatorSet().apply {
                playTogether(animator, alphaAnimator)
                // Staggered 50 ms apart, so the 20th particle starts 950 ms after the first.
                startDelay = index * 50L  // 为每个粒子设置延迟
                start()
            }

            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {}
                // Hides the particle, detaches it and returns it to the pool so later bursts reuse
                // it.
                override fun onAnimationEnd(animation: Animator) {
                    particle.alpha = 0f
                    parent.removeView(particle)
                    particles.add(particle) // 将粒子返回到池中
                }
            })
        }
    }

    /**
     * Particles still animating are added back to the pool when their animations end.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 释放资源
        particles.clear() // 释放粒子
    }
}
