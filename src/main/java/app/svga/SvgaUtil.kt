/*
 * Plays SVGA animations in an SVGAImageView, from either an asset name or a URL, through the
 * shared SVGAParser. Each start method first stops whatever the view is playing. It then decodes
 * asynchronously and, on completion, sets the decoded drawable and starts it. Decode errors are
 * only logged. An empty name or URL returns at once and leaves the current animation running.
 */
package app.svga

import com.welleno.live.common.utils.L
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL

object SvgaUtil {
    private val tag = "SvgaUtil"

    // 动画从资源文件
    fun startSvgaFromRes(svga: SVGAImageView, name: String) {
        if (name.isEmpty()) {
            return
        }
        val svgaRef = WeakReference(svga)
        // get() returns the view here, because the caller's parameter still holds a strong
        // reference to it.
        val svga1 = svgaRef.get()
        svga1?.let { svgaImage ->
            stopAnimation(svgaImage)
            // The callback captures svgaImage directly, so onComplete reaches the view whenever
            // decoding finishes.
            SVGAParser.shareParser().decodeFromAssets(name, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    // The new drawable is set before startAnimation, so the freshly decoded entity
                    // is the one that plays.
                    svgaImage.setImageDrawable(drawable)
                    svgaImage.startAnimation()
                }

                override fun onError() {
                    // On a decode failure the view stays stopped, because stopAnimation already
                    // ran.
                    L.instance.log(tag, "startSvgaFromRes onError")
                }
            })
        }

    }

    // 动画从路径
    fun startSvgaFromUrl(svga: SVGAImageView, url: String) {
        if (url.isEmpty()) {
            return
        }
        val svgaRef = WeakReference(svga)
        val svga1 = svgaRef.get()
        svga1?.let { svgaImage ->
            stopAnimation(svgaImage)
            // URL(url) throws MalformedURLException for a string without a known protocol. It is
            // caught and logged here, and stopAnimation has already run by then.
            val parsedUrl = try {
                URL(url)
            } catch (e: MalformedURLException) {
                L.instance.log(tag, "startSvgaFromUrl malformed url")
                return
            }
            // The URL decode follows the same steps as the asset path: build the drawable, set it,
            // then start it.
            SVGAParser.shareParser().decodeFromURL(parsedUrl, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    svgaImage.setImageDrawable(drawable)
                    svgaImage.startAnimation()
                }

                override fun onError() {
                    L.instance.log(tag, "startSvgaFromUrl onError")
                }
            })
        }

    }

    // 停止动画
    fun stopAnimation(svga: SVGAImageView) {
        val svgaRef = WeakReference(svga)
        // This runs before every new decode, so a previous animation stops even when the new one
        // fails to load.
        svgaRef.get()?.stopAnimation(true)
    }
}
