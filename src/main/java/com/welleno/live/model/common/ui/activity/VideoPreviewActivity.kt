package com.welleno.live.model.common.ui.activity

import android.content.Context
import android.content.Intent
import app.base.activity.BaseBindingVMActivity
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.welleno.live.common.utils.L
import app.ui.binding.PlayerBinding
import p4.u_2
import app.util.ToastUtils
import app.util.setOnClick
import com.welleno.live.common.base.viewmodel.BaseViewModel
import x2.a1_2
import x2.a2_2
import x2.q_2
import y3.i0_2

class VideoPreviewActivity : BaseBindingVMActivity<PlayerBinding, BaseViewModel>() {

    private var player: q_2? = null
    override fun inflateBinding(): PlayerBinding {
        return PlayerBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is kept across onStop, which only pauses it, and is released only here.
        player?.release()
    }

    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    override fun initData() {
        // A missing extra becomes an empty string, so the string checks below need no null
        // handling.
        val url = intent.getStringExtra("url") ?: ""
        L.log("videoUrl", url)
        player = a2_2.b_2(this).z()
        binding.playerView.player = player
        try {
            val dataSourceFactory = u_2.b_2()
            val mediaSource =
                when {
                    // Any URL containing ".m3u8" anywhere, query included, is built as HLS.
                    // Everything else goes through the other factory.
                    url.contains(".m3u8") -> {
                        HlsMediaSource.Factory(dataSourceFactory).a(a1_2.b(url))
                    }
                    else -> {
                        i0_2.b_2(dataSourceFactory).b(a1_2.b(url))
                    }
                }
            player!!.q(mediaSource)
            player!!.a()
            player!!.play()
        } catch (e: Exception) {
            ToastUtils.show(e.message.toString())
        }

        binding.back.setOnClick { finish() }

    }

    companion object {
        fun start(context: Context, url: String) {
            val intent = Intent(context, VideoPreviewActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }
}
