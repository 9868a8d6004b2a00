/*
 * Plays member-join effects one at a time. Each effect is an SVGA animation loaded from a
 * decrypted URL, and while it plays an avatar-and-nick card slides in, holds, then slides out.
 * showMember adds to a queue, and the member at the head stays there until its effect finishes,
 * fails, or has a malformed URL. It is then removed, and the next head plays; when the queue is
 * empty the view is hidden. Detaching stops the effect, bumps playSession so that parse callbacks
 * still pending are ignored, and empties the queue.
 */
package com.welleno.live.model.room.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import app.ui.binding.RoomCardBinding
import app.util.CommonUtils
import app.util.CryptoHelper
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.welleno.live.common.bean.socketbean.MemberIn
import com.opensource.svgaplayer.SVGAImageView
import java.net.MalformedURLException
import java.net.URL

class EnterRoomView(context: Context, attrs: AttributeSet?) :
    BaseBindingVMFrameLayout<RoomCardBinding, BaseViewModel>(context, attrs) {

    /**
     * The head is the member now playing, so a size of 1 straight after an add means nothing was
     * playing before.
     */
    private val queue: MemberQueue<MemberIn> = MemberQueue()
    /**
     * Set while the view is off the window, so parse callbacks that arrive late stop driving
     * playback.
     */
    private var detached = false
    //每次离开窗口后递增，旧的解析回调据此忽略
    private var playSession = 0
    /**
     * Assigned in initData, so playEnter must not run before it or the lateinit access throws.
     */
    private lateinit var svgaParser: SVGAParser

    override fun getViewBinding(): RoomCardBinding {
        return RoomCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initData() {
        super.initData()
        svgaParser = SVGAParser.shareParser()
    }


    /**
     * The card enters from the root view's width and runs 700 + 1000 + 300 = 2000 ms. Widths are
     * read at call time, so before layout they are 0 and the slides cover no distance.
     */
    fun showEnterAnimation(avatarUrl: String, nick: String) {
        with(bind) {
            contentLayout.visibility = View.VISIBLE
            CommonUtils.loadImageNoPlaceholder(ivAvatar, context, avatarUrl)
            nameText.text = nick

            val slideIn = ObjectAnimator.ofFloat(contentLayout,
                View.TRANSLATION_X, rootView.width.toFloat(), 0f
            ).apply {
                duration = 700
            }
            // holds the card in place between sliding in and out
            val delay = AnimatorSet().apply {
                playSequentially(
                    ObjectAnimator.ofFloat(
                        contentLayout,
                        View.TRANSLATION_X,
                        0f, 0f
                    ).apply { duration = 1000 }
                )
            }

            // Exits leftward by badgeLayout's width, not by contentLayout's own width.
            val slideOut = ObjectAnimator.ofFloat(
                contentLayout,
                View.TRANSLATION_X,
                0f,
                -badgeLayout.width.toFloat()
            ).apply {
                duration = 300
            }

            AnimatorSet()
                .apply {
                    // Set on the AnimatorSet, the interpolator is applied to each of the three
                    // child animations.
                    interpolator = AccelerateDecelerateInterpolator()
                    playSequentially(
                        slideIn,
                        delay,
                        slideOut
                    )
                }.start()
        }

    }


    fun showMember(data: MemberIn) {
        enqueue(data)
    }

    /**
     * Example: with one member playing, a second add makes the size 2, so that member waits until
     * the first is removed by onFinished or onError.
     */
    private fun enqueue(member: MemberIn) {
        queue.add(member)
        if (queue.size() == 1) {
            playEnter(member)
        }
    }

    private fun playEnter(member: MemberIn) {
        if (detached) return
        // Captured so that parse callbacks can tell whether a detach happened after this request.
        val session = playSession
        this.visibility = View.VISIBLE

        // A null result becomes the empty string, which URL rejects, so the entry takes the
        // malformed path below.
        val url = CryptoHelper.decrypt(member.car_url, "YOUR_DECRYPT_KEY") ?: ""
        // A malformed URL is dropped like an effect that fails to decode.
        val parsedUrl = try {
            URL(url)
        } catch (e: MalformedURLException) {
            queue.removeFirst()
            if (queue.isNotEmpty()) {
                // Each consecutive malformed entry adds one level of recursion.
                playEnter(queue.first())
            }
            return
        }

        svgaParser.decodeFromURL(
            parsedUrl,
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    showEnterAnimation(member.avatar, member.nick)
                    if (detached || session != playSession) return

                    bind.effectView.apply {
                        val dw: SVGADrawable =
                            SVGADrawable(videoItem)

                        setImageDrawable(dw)
                        startAnimation()
                        // The callback's onFinished removes the head and advances the queue.
                        callback = SvgaCallback(this, this@EnterRoomView)
                    }
                }

                override fun onError() {
                    if (detached || session != playSession) return
                    // drop the failed entry and move on to the next one
                    queue.removeFirst()
                    if (queue.isNotEmpty()) {
                        playEnter(queue.first())
                    }
                }

            })


    }

    /**
     * Setting detached and bumping playSession make pending parse callbacks return early. Clearing
     * the queue lets the next showMember start playback at once.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bind.contentLayout.clearAnimation()
        detached = true
        bind.effectView.apply {
            stopAnimation()
            setImageDrawable(null)
        }
        playSession++
        while (queue.isNotEmpty()) queue.removeFirst()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only detached is reset; the bumped playSession keeps callbacks from before the detach
        // stale.
        detached = false
    }

    /**
     * Holds both the image view and the outer view so that the end of an effect can drive the
     * queue.
     */
    private class SvgaCallback(
        private val imageView: SVGAImageView,
        private val room: EnterRoomView
    ) : SVGACallback {

        override fun onRepeat() {

        }

        /**
         * Clears the finished drawable, removes the head, then plays the next member or sets the
         * view GONE when none remain.
         */
        override fun onFinished() {
            imageView.apply {
                setImageDrawable(null)

                room.queue.removeFirst()
                if (room.queue.isNotEmpty()) {
                    room.playEnter(room.queue.first())
                } else {
                    room.visibility = View.GONE
                }
            }
        }

        override fun onStep(frame: Int, percentage: Double) {

        }

    }
}
