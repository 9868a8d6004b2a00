/*
 * Shows one image from a URL, sized to the full screen width. start puts the URL in the "url"
 * extra, the lazy url property reads it back, and initData has Glide load it as a Bitmap. When the
 * bitmap arrives, the callback scales the image view's layout to the screen width and, if the
 * scaled height fits below the title area, centers the image vertically with a top margin.
 */
package com.welleno.live.model.common.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.widget.LinearLayout
import app.base.activity.BaseBindingVMActivity
import com.bumptech.glide.Glide
import app.ui.binding.TitleBarBinding2
import me.jessyan.autosize.utils.AutoSizeUtils
import me.jessyan.autosize.utils.ScreenUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.welleno.live.common.base.viewmodel.BaseViewModel

class PhotoPreviewActivity : BaseBindingVMActivity<TitleBarBinding2, BaseViewModel>() {
    /**
     * Read on first use in initData; null if the activity was started without the "url" extra.
     */
    private val url by lazy { intent.getStringExtra("url") }

    override fun inflateBinding(): TitleBarBinding2 {
        return TitleBarBinding2.inflate(layoutInflater)
    }

    override fun initListener() {
        binding.titleBar.setOnLeftClick { finish() }

    }

    override fun initData() {
        Glide.with(this).asBitmap().load(url).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val displayMetrics: DisplayMetrics = resources.displayMetrics
                val screenWidth = displayMetrics.widthPixels
                val screenHeight: IntArray =
                    ScreenUtils.getScreenSize(this@PhotoPreviewActivity)
                val titleHeight: Int =
                    AutoSizeUtils.dp2px(this@PhotoPreviewActivity, 140f)
                // Height left for the image is the full screen height minus 140dp for the title
                // area.
                val displayScreenHeight = screenHeight[1] - titleHeight
                val resourceHeight = resource.height
                val resourceWidth = resource.width
                val layoutParams = binding.imageView.layoutParams
                // The cast requires the image view's parent to be a LinearLayout; otherwise it
                // throws ClassCastException.
                val params = layoutParams as LinearLayout.LayoutParams
                // Fitting to the width keeps the aspect ratio: a 540x480 bitmap on a 1080px-wide
                // screen gives scale 2.0 and a height of 960.
                val scaleValue = screenWidth / resourceWidth.toFloat()
                val finalHeight = (resourceHeight * scaleValue).toInt()
                params.width = screenWidth
                params.height = finalHeight
                // With 1920px available and a height of 960, topMargin is (1920-960)/2 = 480;
                // taller images start at the top.
                if (finalHeight <= displayScreenHeight) {
                    params.topMargin = (displayScreenHeight - finalHeight) / 2
                } else {
                    params.topMargin = 0
                }
                binding.imageView.setLayoutParams(params)
                binding.imageView.setImageBitmap(resource)
            }
        })

    }

    companion object {
        fun start(context: Context, url: String) {
            val intent = Intent(context, PhotoPreviewActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }
}
