/*
 * Runs a record-then-review flow for a voice message. While ready is false, a tap on the centre
 * area starts recording through AudioRecorder. Once recordListener's onStop stores the path and
 * length and sets ready, the same tap plays or stops the recording through AudioPlayer. leftImage
 * discards the recording and deter passes it to callback; both return the layout to the microphone
 * state through showStoppedTime. The listener is registered on the shared AudioRecorder in
 * setupListeners, set again on attach and cleared on detach.
 */
package com.welleno.live.model.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.GiftEffectItemBinding
import app.chat.AudioPlayer
import app.chat.AudioRecorder
import app.resources.DrawableIds
import app.resources.ResourceIdsTwo
import app.util.DateUtils as DateUtils2
import app.util.onClick as clickDebounced
import app.util.getString
import com.welleno.live.common.base.view.BaseBindingFrameLayout

/**
 * 聊天语音录制控件。
 */
class ChatAudioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseBindingFrameLayout<GiftEffectItemBinding>(context, attrs) {

    /**
     * Receives a finished recording, with duration being the seconds value that onStop reported.
     */
    interface SendCallback {
        fun onSend(path: String, duration: Int)
    }

    /**
     * Set by onStop and cleared by start and showStoppedTime; a centre tap records while false and
     * plays while true.
     */
    private var ready: Boolean = false
    private var audioPath: String? = null
    private var duration: Int = 0
    /**
     * Set by the play start callback and cleared by showIdleLayout, so a tap during playback stops
     * it instead of restarting it.
     */
    private var isPlaying: Boolean = false

    val viewVisibility: Int
        get() = bind.contentLayout.visibility

    var callback: SendCallback? = null

    /**
     * Kept as a field so that detaching can compare it by identity with the recorder's current
     * listener.
     */
    private lateinit var recordListener: AudioRecorder.RecordListener

    override fun getViewBinding(): GiftEffectItemBinding {
        return GiftEffectItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setupListeners() {
        // The tap has three outcomes: with no finished recording it records, during playback it
        // stops, and otherwise it plays audioPath.
        bind.centerFrameLayout.clickDebounced {
            if (!ready) {
                AudioRecorder.startRecord()
                return@clickDebounced
            }
            if (isPlaying) {
                AudioPlayer.stop()
                showIdleLayout()
                return@clickDebounced
            }
            // 回调依次为：开始播放、播放进度（秒）、播放结束
            AudioPlayer.play(
                audioPath.orEmpty(),
                {
                    // While audio plays, the animation replaces the badge and the discard and send
                    // controls are hidden.
                    isPlaying = true
                    bind.badgeImage.visibility = View.GONE
                    bind.svgaView.visibility = View.VISIBLE
                    bind.leftImage.visibility = View.GONE
                    bind.deter.visibility = View.GONE
                },
                { seconds ->
                    bind.titleText.text = DateUtils2.formatMinutesHourMinute(seconds)
                },
                { showIdleLayout() }
            )
        }

        // Discards the recording without sending it, leaving 00:00 shown.
        bind.leftImage.setOnClickListener { showStoppedTime("00:00") }

        bind.deter.clickDebounced {
            // If audioPath is null, nothing is sent, but the view still resets.
            audioPath?.let { callback?.onSend(it, duration) }
            showStoppedTime("00:00")
        }

        recordListener = object : AudioRecorder.RecordListener {
            override fun onTick(seconds: String) {
                bind.titleText.text = seconds
            }

            override fun onTimeReset(seconds: String) {
                showStoppedTime(seconds)
            }

            override fun start() {
                ready = false
                bind.subtitleText.text = getString(ResourceIdsTwo.audioRecordingTip)
                bind.badgeImage.visibility = View.GONE
                bind.svgaView.visibility = View.VISIBLE
            }

            // Stores the result and switches to review: a play icon, with discard and send shown.
            override fun onStop(path: String?, seconds: Int) {
                audioPath = path
                duration = seconds
                ready = true
                bind.subtitleText.text = getString(ResourceIdsTwo.audioRecordedTip)
                bind.badgeImage.setImageResource(DrawableIds.iconPlay)
                bind.badgeImage.visibility = View.VISIBLE
                bind.svgaView.visibility = View.GONE
                bind.leftImage.visibility = View.VISIBLE
                bind.deter.visibility = View.VISIBLE
            }
        }
        // AudioRecorder.listener is a single shared slot, so whichever view assigned it last
        // receives the callbacks.
        AudioRecorder.listener = recordListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This guard covers an attach that happens before setupListeners has run.
        if (::recordListener.isInitialized) {
            AudioRecorder.listener = recordListener
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AudioRecorder.stop()
        // The slot is cleared only if it still holds this view's listener, so another view that
        // took it over keeps it.
        if (::recordListener.isInitialized && AudioRecorder.listener === recordListener) {
            AudioRecorder.listener = null
        }
    }

    fun hide() {
        bind.contentLayout.visibility = View.GONE
        AudioRecorder.resetDisplay()
    }

    fun show() {
        bind.contentLayout.visibility = View.VISIBLE
    }

    /**
     * Leaves ready untouched, so the next tap plays the same recording again.
     */
    private fun showIdleLayout() {
        isPlaying = false
        bind.badgeImage.visibility = View.VISIBLE
        bind.svgaView.visibility = View.GONE
        bind.leftImage.visibility = View.VISIBLE
        bind.deter.visibility = View.VISIBLE
    }

    /**
     * Full reset to the recording state: ready is cleared, the given time text and microphone
     * badge are shown, and discard and send are hidden.
     */
    private fun showStoppedTime(seconds: String) {
        ready = false
        bind.titleText.text = seconds
        bind.subtitleText.text = getString(ResourceIdsTwo.audioIdleTip)
        bind.badgeImage.setImageResource(DrawableIds.iconMic)
        bind.badgeImage.visibility = View.VISIBLE
        bind.svgaView.visibility = View.GONE
        bind.leftImage.visibility = View.GONE
        bind.deter.visibility = View.GONE
    }
}
