package com.welleno.live.common.widget

import android.view.View
import svga.PlaybackListener

class PlaybackCallback(private val view: SVGAView) : PlaybackListener {
    override fun onStep() {
    }

    override fun onProgress(frame: Int, percentage: Double) {
    }

    /**
     * One-shot views hide themselves when playback ends. loadUrl shows them again.
     */
    override fun onFinished() {
        if (!SVGAView.isAutoPlay(view)) {
            view.visibility = View.GONE
        }
    }
}
