/*
 * Shows lucky-gift wins from a bus channel as one of four banner layouts, played one at a time.
 * addToQueue drops a message when the config's arraign flag is true, and drops a type 15, 17 or 18
 * message whose multiple is below that type's threshold. It queues everything else and starts an
 * animation if none is running. startAnimation picks a layout by the second field and binds the
 * data into it. It then slides the outer layout5 in, holds it and slides it out. The end listener
 * removes the queue head and starts the next banner.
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
import app.ui.binding.GridItemBinding
import app.util.CommonUtils
import app.util.HtmlTextUtils
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.bean.socketbean.GiftData
import com.welleno.live.model.common.ui.manager.MainManager
import manager.RoomManager

class GiftLuckyBanner(
    context: Context, attrs: AttributeSet?
) : BaseBindingVMFrameLayout<GridItemBinding, BaseViewModel>(context, attrs) {
    /**
     * Pending banners in arrival order. Index 0 is the banner on screen until its animation ends.
     */
    private val queue = ArrayList<GiftData>()

    private fun startAnimation(data: GiftData) {
        if (isAnimating) return
        showBySecond(data)
        isAnimating = true
        // slide in, hold, then slide out to the left
        val animOut = ObjectAnimator.ofFloat(bind.layout5, TRANSLATION_X, bind.layout5.width.toFloat(), 0f)
        val animStop = ObjectAnimator.ofFloat(bind.layout5, TRANSLATION_X, 0f)
        val animOut2 = ObjectAnimator.ofFloat(bind.layout5, TRANSLATION_X, 0f, -bind.layout5.width.toFloat())
        val set = AnimatorSet()
        set.playSequentially(
            animOut.setDuration(200),
            animStop.setDuration(1800),
            animOut2.setDuration(200),
        )
        set.interpolator = AccelerateDecelerateInterpolator()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The flag must be cleared before the next start, or the guard at the top of
                // startAnimation would return early.
                isAnimating = false
                // layout5 stays hidden between banners; showType makes it visible again for the
                // next one.
                bind.layout5.visibility = GONE
                queue.removeAt(0)
                if (queue.size > 0) {
                    startAnimation(queue[0])
                }
            }
        })
        set.start()
    }

    /**
     * Set only while an AnimatorSet is running. It stops two banners from animating at once.
     */
    private var isAnimating = false

    private fun addToQueue(data: GiftData) {
        // When arraign is true, every message is dropped before any threshold check.
        if (MainManager.getInstance().config?.arraign == true) return
        // banner types 15, 17 and 18 are only shown above a minimum multiple
        if (data.second == 15) {
            if (data.totalMultiple < 500) return
        }
        if (data.second == 17) {
            if (data.totalMultiple < 1000) return
        }
        if (data.second == 18) {
            // Worked cases: a type 15 message with multiple 499 is dropped and one with 500 is
            // kept. Type 17 needs at least 1000 and type 18 at least 100. Type 16 has no
            // threshold.
            if (data.totalMultiple < 100) return
        }
        queue.add(data)
        if (!isAnimating) {
            startAnimation(queue[0])
        }
    }

    override fun initListener() {
        LiveEventBus.get<GiftData>("giftLuckyBannerMessage").observe(this) {
            addToQueue(it)
        }
    }


    /**
     * Turns on the outer layout5 and exactly one inner layout. Modes 0 and 1 map to layout1 and
     * layout2, but mode 2 maps to layout4 and mode 3 to layout3.
     */
    private fun showType(mode: Int) {
        bind.layout5.visibility = View.VISIBLE
        bind.layout1.visibility = when (mode) {
            0 -> View.VISIBLE
            else -> View.GONE
        }
        bind.layout2.visibility = when (mode) {
            1 -> View.VISIBLE
            else -> View.GONE
        }
        bind.layout4.visibility = when (mode) {
            2 -> View.VISIBLE
            else -> View.GONE
        }
        bind.layout3.visibility = when (mode) {
            3 -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun bindFightBanner(data: GiftData) {
        bind.let { b ->
            val name = if (data.nick.length > 10) data.nick.substring(0, 10) + "..." else data.nick
            val text = SpannableStringBuilder("")
            // The fight banner shows only the formatted gold amount and the coin word, and puts
            // the name in its own text view.
            text.append(CommonUtils.formatCount(data.totalGoldNum.toString())).append(" " + context.getString(ResourceIdsTwo.goldCoin))
            b.text2.text = text
            CommonUtils.loadAvatar(b.luckyBannerFightAvatar, context, data.avatar)
            b.text3.text = name
            // Each bind method replaces its layout's click listener, so a tap opens the room of
            // the banner currently shown.
            b.layout2.setOnClickListener {
                RoomManager.instance.enterRoom(data.targetUid.toString(), context)
            }
        }
    }

    private fun bindFunnyBanner(data: GiftData) {
        bind.let { b ->
            val name = if (data.nick.length > 10) data.nick.substring(0, 10) + "..." else data.nick
            val text = SpannableStringBuilder("")
            text.append(name)
                .append(" " + context.getString(ResourceIdsTwo.funnyBannerAction) + " ")
                .append(CommonUtils.formatCount(data.totalDiamondNum.toLong().toString()))
                .append(" " + context.getString(ResourceIdsTwo.diamond) + " ")
                .append(context.getString(ResourceIdsTwo.bannerSuffix))
            b.text4.text = text
            b.text5.text = CommonUtils.formatCount(data.totalMultiple.toLong().toString())
            CommonUtils.loadAvatar(b.luckyBannerFunnyAvatar, context, data.avatar)
            CommonUtils.loadImage(b.luckyBannerFunnyGift, context, data.giftPic)
            b.layout3.setOnClickListener {
                RoomManager.instance.enterRoom(data.targetUid.toString(), context)
            }
        }
    }

    private fun bindSuperBanner(data: GiftData) {
        bind.let { b ->
            val name = if (data.nick.length > 10) data.nick.substring(0, 10) + "..." else data.nick
            val text = SpannableStringBuilder("")
            text.append(name)
                .append(" " + context.getString(ResourceIdsTwo.luckyBannerAction) + " ")
                .append(CommonUtils.formatCount(data.totalGoldNum.toString()))
                .append(" " + context.getString(ResourceIdsTwo.goldCoin) + " ")
                .append(context.getString(ResourceIdsTwo.bannerSuffix))
            b.text7.text = text
            b.linearLayout.setBackgroundResource(
                when {
                    // Type 17 banners already have a multiple of at least 1000. Only those at 5000
                    // or more get the large background, so a multiple of 1200 gets the standard
                    // one.
                    data.totalMultiple >= 5000 -> DrawableIds.superBannerBackgroundLarge
                    else -> DrawableIds.superBannerBackground
                }
            )
            b.text8.text = CommonUtils.formatCount(data.totalMultiple.toLong().toString())
            CommonUtils.loadAvatar(b.luckyBannerSuperAvatar, context, data.avatar)
            CommonUtils.loadImage(b.luckyBannerSuperGift, context, data.giftPic)
            b.layout4.setOnClickListener {
                RoomManager.instance.enterRoom(data.targetUid.toString(), context)
            }
        }
    }

    private fun bindNormalBanner(data: GiftData) {
        bind.let { b ->
            val name = if (data.nick.length > 10) data.nick.substring(0, 10) + "..." else data.nick
            val text = SpannableStringBuilder("")
            text.append(name)
                .append(" " + context.getString(ResourceIdsTwo.luckyBannerAction) + " ")
                .apply { HtmlTextUtils.appendColoredText(this, CommonUtils.formatCount(data.totalGoldNum.toString()), "#E200FF") }
                .apply { HtmlTextUtils.appendColoredText(this, context.getString(ResourceIdsTwo.goldCoin), "#E200FF") }
                .append(context.getString(ResourceIdsTwo.bannerSuffix))
            b.text1.text = text
            // The multiple is shown in its own text view, formatted the same way as the counts.
            b.text6.text = CommonUtils.formatCount(data.totalMultiple.toLong().toString())
            CommonUtils.loadAvatar(b.luckyBannerAvatar, context, data.avatar)
            CommonUtils.loadImage(b.luckyBannerGift, context, data.giftPic)
            b.layout1.setOnClickListener {
                RoomManager.instance.enterRoom(data.targetUid.toString(), context)
            }
        }
    }

    /**
     * The second field chooses both the layout and the binder: 15 is normal, 16 is fight, 17 is
     * super and 18 is funny. Any other value returns without changing a layout or binding data,
     * while startAnimation still runs the slide.
     */
    private fun showBySecond(data: GiftData) {
        if (data.second == 15) {
            showType(0)
            bindNormalBanner(data)
            return
        }
        if (data.second == 16) {
            showType(1)
            bindFightBanner(data)
            return
        }
        if (data.second == 17) {
            showType(2)
            bindSuperBanner(data)
            return
        }
        if (data.second == 18) {
            showType(3)
            bindFunnyBanner(data)
            return
        }
    }

    override fun getViewBinding(): GridItemBinding {
        // The binding is inflated and attached to this frame layout.
        return GridItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

}
