/*
 * Wraps an SVGA image view that loads animations either from assets or from a URL resolved through
 * CryptoHelper. It then plays them with the shared parser. The autoPlay attribute chooses between
 * looping playback and one playback. After a single playback, PlaybackCallback hides the view, and
 * loadUrl shows it again. currentUrl lets a repeated cached load be skipped. reset clears it,
 * together with the current drawable, before each new load, static image or destroy.
 */
package com.welleno.live.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import app.util.CryptoHelper
import app.ui.binding.SVGAViewBinding
import app.resources.SvgaViewStyleable
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.welleno.live.common.base.viewmodel.BaseViewModel
import java.net.MalformedURLException
import java.net.URL

class SVGAView : BaseBindingVMFrameLayout<SVGAViewBinding, BaseViewModel> {
    val attrs: AttributeSet?
    private var autoPlay: Boolean
    /**
     * Holds the last requested url as passed in, not its resolved form. An empty value means
     * nothing is loaded.
     */
    private var currentUrl: String

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        autoPlay = true
        currentUrl = ""
        if (attrs != null) {
            // The XML attribute overrides the default only when attributes are supplied; without
            // them, autoPlay stays true.
            val t = context.obtainStyledAttributes(attrs, SvgaViewStyleable.SVGAView)
            autoPlay = t.getBoolean(SvgaViewStyleable.SVGAView_autoPlay, true)
            t.recycle()
        }
    }

    private fun reset() {
        currentUrl = ""
        bind.svgaImageView.stopAnimation()
        bind.svgaImageView.setImageDrawable(null)
    }

    override fun initView() {
        super.initView()
        // Auto-play views get 0 loops and other views get 1. The latter pairs with
        // PlaybackCallback hiding the view when it finishes.
        bind.svgaImageView.setLoops(if (autoPlay) 0 else 1)
    }

    override fun getViewBinding(): SVGAViewBinding {
        return SVGAViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun loadUrl(url: String, useCache: Boolean = true) {
        // A cached request for the url already loaded does nothing. useCache = false always forces
        // a reload.
        if (currentUrl == url && useCache) {
            return
        }
        reset()
        currentUrl = url
        // The view is shown again here because PlaybackCallback may have set it to GONE after an
        // earlier single playback.
        if (!autoPlay) {
            visibility = View.VISIBLE
        }

        val callback = object : SVGAParser.ParseCompletion {

            override fun onError() {
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                bind.svgaImageView.let { imageView ->
                    imageView.setImageDrawable(drawable)
                    imageView.startAnimation()
                    // The callback is attached after playback starts and is replaced on each
                    // successful load. Parse errors leave the view empty after reset.
                    imageView.setCallback(PlaybackCallback(this@SVGAView))
                }
            }
        }

        // With caching, url is treated as an asset name, not a network address.
        if (useCache) {
            SVGAParser.shareParser().decodeFromAssets(url, callback)
        } else {
            // Uncached loads resolve the URL through CryptoHelper and parse it directly.
            // A malformed result is not loaded.
            val plainUrl = CryptoHelper.resolve(url, "MIIBIjANBgkqhkiG9w0B")
            val parsedUrl = try {
                URL(plainUrl)
            } catch (e: MalformedURLException) {
                // currentUrl has already been set, so a later cached loadUrl with the same url
                // returns early without retrying.
                return
            }
            SVGAParser.shareParser().decodeFromURL(parsedUrl, callback)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        reset()
    }

    /**
     * Clearing currentUrl through reset makes the next loadUrl reload, even for a url that was
     * loaded before.
     */
    fun setStaticImage(resId: Int) {
        reset()
        bind.svgaImageView.setImageResource(resId)
    }

    companion object {

        /**
         * PlaybackCallback reads the private autoPlay flag through this accessor.
         */
        internal fun isAutoPlay(view: SVGAView): Boolean {
            return view.autoPlay
        }
    }
}
