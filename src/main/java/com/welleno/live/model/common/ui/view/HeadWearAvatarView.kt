/*
 * Shows an avatar with an optional decoration, either a static frame image or an animated svga
 * headwear, and the svga takes precedence. setAvatarData loads all three views, and the svga
 * animation is stopped when the view leaves the window.
 */
package com.welleno.live.model.common.ui.view

import com.welleno.live.common.base.view.BaseBindingFrameLayout
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.svga.SvgaUtil
import app.ui.binding.ShapeImageBinding2
import app.util.CryptoHelper
import app.util.loadImage as loadAvatar
import app.util.loadImage

/**
 * 带挂件头像
 * */
class HeadWearAvatarView(context: Context, attrs: AttributeSet?) :
    BaseBindingFrameLayout<ShapeImageBinding2>(context, attrs) {
    override fun getViewBinding(): ShapeImageBinding2 {
        return ShapeImageBinding2.inflate(LayoutInflater.from(context), this, true)
    }

    fun setAvatarData(avatarUrl: String = "", frame: String? = null, svg: String? = null) {
        if (avatarUrl.isNotEmpty()) {
            // An empty URL leaves whatever avatar was shown before in place.
            bind.shapeImage.loadAvatar(context, avatarUrl)
        }
        // the static frame is only shown when there is no svga headwear
        bind.imageView.visibility = if (frame.isNullOrEmpty() || svg.isNullOrEmpty().not()) View.GONE else View.VISIBLE
        // The frame image is loaded even when it is hidden, and a null frame becomes an empty
        // string.
        bind.imageView.loadImage(context, frame ?: "")
        bind.svgaImage.visibility = if (svg.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The svg value goes through CryptoHelper.decrypt with a fixed key, and a null result
        // becomes an empty URL for SvgaUtil.
        val svgUrl = CryptoHelper.decrypt(svg, "MIIBIjANBgkqhkiG9w0B")
        SvgaUtil.startSvgaFromUrl(bind.svgaImage, svgUrl ?: "")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SvgaUtil.stopAnimation(bind.svgaImage)
    }
}
