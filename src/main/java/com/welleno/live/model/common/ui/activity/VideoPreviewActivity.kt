/*
 * Plays one video URL full screen with ExoPlayer. start passes the URL as the "url" extra.
 * initData builds the player, attaches it to the player view, picks an HLS source when the URL
 * contains ".m3u8" and a progressive source otherwise, then prepares and starts playback. The
 * player is paused in onStop and released in onDestroy, and the back control finishes the
 * activity.
 */
package com.welleno.live.model.common.ui.activity

import android.content.Context
import android.content.Intent
import app.base.activity.BaseBindingVMActivity
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.welleno.live.common.utils.L
import app.ui.binding.PlayerBinding
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import app.util.ToastUtils
import app.util.onClick as setOnClick
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource

class VideoPreviewActivity : BaseBindingVMActivity<PlayerBinding, BaseViewModel>() {

    /**
     * Null until initData builds it; the lifecycle callbacks use safe calls, so they do nothing
     * before that.
     */
    private var player: ExoPlayer? = null
    override fun inflateBinding(): PlayerBinding {
        return PlayerBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    override fun initData() {
        // A missing extra becomes an empty string, which takes the progressive branch.
        val url = intent.getStringExtra("url") ?: ""
        L.log("videoUrl", url)
        player = SimpleExoPlayer.Builder(this).build()
        binding.playerView.player = player
        try {
            val dataSourceFactory = DefaultHttpDataSource.Factory()
            val mediaSource =
                when {
                    url.contains(".m3u8") -> {
                        HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url))
                    }
                    else -> {
                        ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url))
                    }
                }
            player!!.setMediaSource(mediaSource)
            player!!.prepare()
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
