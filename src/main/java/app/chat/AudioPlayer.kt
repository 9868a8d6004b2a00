/*
 * Plays one audio stream at a time from a URL through a single shared MediaPlayer and reports
 * progress on the main thread. Each play call first tears down any previous player, then prepares
 * the new one asynchronously. The prepared callback starts playback and the progress ticker.
 * Completion or stop resets the counter, cancels the ticker and releases the player.
 */
package app.chat

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import java.io.IOException

object AudioPlayer {
    private var player: MediaPlayer? = null
    private var elapsedSeconds = 0
    private var isPlaying = false
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var progressListener: (Int) -> Unit

    // Reports the elapsed seconds once per second while playing
    private val progressTicker = object : Runnable {
        override fun run() {
            // The ticker stops rescheduling itself once isPlaying is false, and stop also removes
            // any post that is still pending.
            if (isPlaying) {
                progressListener.invoke(elapsedSeconds)
                elapsedSeconds++
                handler.postDelayed(this, 1000L)
            }
        }
    }

    fun play(
        audioUrl: String,
        onPrepared: (() -> Unit)?,
        onProgress: ((Int) -> Unit)?,
        onFinished: (() -> Unit)?
    ) {
        stop()
        player = MediaPlayer().apply {
            try {
                setDataSource(audioUrl)
                prepareAsync()
                setOnPreparedListener {
                    onPrepared?.invoke()
                    start()
                    this@AudioPlayer.isPlaying = true
                    onProgress?.let {
                        progressListener = it
                        handler.postDelayed(progressTicker, 1000L)
                        // This reports 0 at once and then bumps the counter, so the ticker posted
                        // a second later reports 1, then 2, and so on.
                        progressListener.invoke(elapsedSeconds++)
                    }
                }
                setOnTimedTextListener { _, _ -> }
                setOnCompletionListener {
                    onFinished?.invoke()
                    stop()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                release()
                onFinished?.invoke()
            }
        }
    }

    fun stop() {
        if (isPlaying) player?.stop()
        isPlaying = false
        elapsedSeconds = 0
        handler.removeCallbacks(progressTicker)
        releasePlayer()
    }

    private fun releasePlayer() {
        player?.release()
        player = null
    }
}
