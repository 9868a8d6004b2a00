/*
 * Hides the SVGAView it is given once an animation finishes, but only if that view is not
 * auto-playing; pause and step events are ignored.
 */
package com.welleno.live.common.widget

import android.view.View
import com.opensource.svgaplayer.SVGACallback

class PlaybackCallback(private val view: SVGAView) : SVGACallback {
    override fun onPause() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }

    override fun onFinished() {
        if (!SVGAView.isAutoPlay(view)) {
            view.visibility = View.GONE
        }
    }
}
