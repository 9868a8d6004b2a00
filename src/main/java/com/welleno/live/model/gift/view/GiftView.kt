/*
 * Plays gift SVGA animations one at a time from a first-in, first-out queue of URLs. The head of
 * pendingUrls is always the URL currently loading or playing. The head is removed when its
 * animation finishes, when decoding fails or when its URL is malformed, and then the next URL
 * starts. The view is hidden once a finished animation leaves the queue empty. Detaching stops
 * playback, empties the queue and bumps playSession, so parse callbacks that arrive late do
 * nothing.
 */
package com.welleno.live.model.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.bean.socketbean.GiftData
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import app.ui.binding.SvgaAnimationBinding
import java.net.MalformedURLException
import java.net.URL

class GiftView(
    context: Context, attrs: AttributeSet?
) : BaseBindingVMFrameLayout<SvgaAnimationBinding, BaseViewModel>(context, attrs) {
    //视频解析器
    private lateinit var svgaParser: SVGAParser

    override fun initData() {
        super.initData()
        // Uses the parser instance that SVGAParser.shareParser returns.
        svgaParser = SVGAParser.shareParser()
    }

    override fun initView() {
        super.initView()
    }

    override fun getViewBinding(): SvgaAnimationBinding {
        val binding = SvgaAnimationBinding.inflate(LayoutInflater.from(context), this, true)
        return binding
    }

    /**
     * 播放礼物动画
     */
    fun playGift(giftData: GiftData) {
        //播放礼物
        enqueueUrl(giftData.giftVggUrl)
    }

    //正在等待播放队列
    private val pendingUrls: ArrayDeque<String> = ArrayDeque()

    private fun enqueueUrl(url: String) {
        // Empty URLs are never queued.
        if (url.isEmpty()) return
        pendingUrls.addLast(url)
        // A size of 1 means nothing was playing, so playback starts now. Otherwise the running
        // chain reaches this URL later.
        if (pendingUrls.size == 1) {
            playUrl(url)
        }
    }

    private var detached = false

    //每次离开窗口后递增，旧的解析回调据此忽略
    private var playSession = 0

    private fun playUrl(url: String) {
        // The session at call time is captured so the callbacks can tell whether a detach happened
        // during decoding.
        val session = playSession
        // A malformed URL is dropped like one that fails to decode.
        val parsedUrl = try {
            URL(url)
        } catch (e: MalformedURLException) {
            // Playback always starts from the queue head, so removeFirst drops exactly this URL
            // before moving on.
            pendingUrls.removeFirst()
            if (!pendingUrls.isEmpty()) {
                playUrl(pendingUrls.first())
            }
            return
        }
        svgaParser.decodeFromURL(parsedUrl, object : SVGAParser.ParseCompletion {

            override fun onComplete(videoItem: SVGAVideoEntity) {
                // The result is ignored if the view is detached or a detach happened since
                // decoding began.
                if (detached || session != playSession) return
                visibility = VISIBLE
                val drawable = SVGADrawable(videoItem)
                bind.svgaImage.apply {
                    setImageDrawable(drawable)
                    startAnimation()
                    // The callback advances the queue when this animation finishes.
                    callback = SvgaCallback(this, this@GiftView)
                }
            }

            override fun onError() {
                if (detached || session != playSession) return
                // A decode failure drops the head and tries the next URL without changing
                // visibility.
                pendingUrls.removeFirst()
                if (!pendingUrls.isEmpty()) {
                    playUrl(pendingUrls.first())
                }
            }
        })
    }

    class SvgaCallback(private val svgaImage: SVGAImageView, private val giftView: GiftView) :
        SVGACallback {

        override fun onRepeat() {}

        /**
         * Clears the finished frame and pops the head. It then starts the next URL, or hides the
         * view when none remain.
         */
        override fun onFinished() {
            svgaImage.setImageDrawable(null)
            giftView.pendingUrls.removeFirst()
            if (!giftView.pendingUrls.isEmpty()) {
                giftView.playUrl(giftView.pendingUrls.first())
            } else {
                giftView.visibility = View.GONE
            }
        }

        override fun onStep(frame: Int, percentage: Double) {}
    }

    override fun onDetachedFromWindow() {
        // Setting detached and bumping playSession makes any pending decode callback return early.
        detached = true
        super.onDetachedFromWindow()
        bind.svgaImage.stopAnimation()
        bind.svgaImage.setImageDrawable(null)
        playSession++
        pendingUrls.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // playSession is not reset here, so callbacks started before the detach stay ignored after
        // reattaching.
        detached = false
    }
}
