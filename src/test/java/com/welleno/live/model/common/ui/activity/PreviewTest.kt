/*
 * Uploads a generated file through OssUploader using STS credentials from UserRepository, then
 * opens the matching preview screen with the returned address in its "url" extra. The photo test
 * checks that PhotoPreviewActivity sizes its image to the screen width and keeps the aspect ratio.
 * The video test builds a half-second WAV clip, lets VideoPreviewActivity's player run it to its
 * end, and checks that back finishes the screen. upload signs in by itself, so neither test signs
 * in separately.
 */
package com.welleno.live.model.common.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import app.user.repository.UserRepository
import app.util.OssUploader
import com.google.android.exoplayer2.Player
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The photo and video preview screens show what was uploaded. */
@RunWith(RobolectricTestRunner::class)
class PreviewTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Uploads [file] as the app does before it previews it, and returns its address. */
    private fun upload(file: File, type: String): String {
        signIn()
        // Blocks on the suspending STS call; data must be present, or the test fails here.
        val sts = runBlocking { UserRepository().getStsInfo() }.data!!
        var url: String? = null
        // The URL arrives through the callback, so the test waits for it instead of reading a
        // return value.
        OssUploader.upload(sts.accessKeyId, sts.accessKeySecret, sts.securityToken, sts.bucketName, file.path, type) { url = it }
        idleUntil("the upload") { url != null }
        assertTrue(url!!.isNotEmpty())
        return url!!
    }

    @Test
    fun photoPreviewFitsThePhotoToTheScreenWidth() {
        val png = File(app.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val intent = Intent(app, PhotoPreviewActivity::class.java).putExtra("url", upload(png, "image"))
        val activity = Robolectric.buildActivity(PhotoPreviewActivity::class.java, intent).setup().get()
        val image = activity.binding.imageView
        idleUntil("the photo") { image.drawable != null }
        val width = activity.resources.displayMetrics.widthPixels
        assertEquals(width, image.layoutParams.width)
        // The height follows the 300 by 200 ratio with integer division: a width of 1080 gives
        // 720.
        assertEquals(width * 200 / 300, image.layoutParams.height)
    }

    @Test
    fun videoPreviewPlaysTheClipAndBackCloses() {
        // half a second of 8 kHz 16-bit mono PCM in a WAV container
        val samples = 4000
        // 44 header bytes plus 2 bytes per sample gives 8044.
        val buf = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size counts everything after its own field: 36 header bytes plus the data.
        buf.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        // A 16-byte fmt chunk: PCM (1), one channel, 8000 Hz, 16000 bytes a second (8000 samples
        // of 2 bytes), 2-byte frames and 16 bits per sample.
        buf.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        buf.put("data".toByteArray()).putInt(samples * 2)
        // A sine wave with an amplitude of 8000, well inside the 16-bit range, so the data is not
        // silence.
        for (i in 0 until samples) buf.putShort((Math.sin(i / 10.0) * 8000).toInt().toShort())
        val clip = File(app.cacheDir, "clip.wav").apply { writeBytes(buf.array()) }

        val intent = Intent(app, VideoPreviewActivity::class.java).putExtra("url", upload(clip, "video"))
        val activity = Robolectric.buildActivity(VideoPreviewActivity::class.java, intent).setup().get()
        val player = activity.binding.playerView.player!!
        // half a second of media can start and end between two looks
        idleUntil("the clip to play to its end") { player.playbackState == Player.STATE_ENDED }
        // 4000 samples at 8000 Hz last 500 ms, so both the duration and the end position read 500.
        assertEquals(500L, player.duration)
        assertEquals(500L, player.currentPosition)
        // 600 ms of idle time pass after the end before back is pressed.
        idle(600)
        activity.binding.back.performClick()
        assertTrue(activity.isFinishing)
    }
}
