/*
 * Records microphone audio into an AAC file in the app cache, capped at 60 seconds, and reports
 * state changes to one listener. toggleRecording creates and starts the MediaRecorder and starts a
 * main-thread handler that ticks once per second. Toggling again, resetDisplay, or the handler at
 * the limit all call stop. stop releases the recorder, hands the file path and elapsed seconds to
 * onStop, then clears them and cancels pending ticks.
 */
package app.chat

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.ui.App
import app.util.DateUtils as DateUtils2
import com.welleno.live.common.utils.L
import java.io.File
import java.io.IOException

object AudioRecorder {
    private var recorder: MediaRecorder? = null
    private var elapsedSeconds = 0
    private var isRecording = false
    private var outputPath: String? = null
    var listener: RecordListener? = null

    // Ticks once per second and stops the recording after 60 seconds
    private val tickHandler = object : Handler(Looper.getMainLooper()) {
        override fun dispatchMessage(msg: Message) {
            listener?.onTick(DateUtils2.formatMinutesHourMinute(elapsedSeconds))
            // The first tick fires with 0, so this check sees 60 after about sixty seconds, and
            // stop then reports 60 as the duration.
            if (elapsedSeconds == 60) {
                stop()
            } else {
                elapsedSeconds++
                sendEmptyMessageDelayed(0, 1000L)
            }
        }
    }

    fun resetDisplay() {
        stop()
        listener?.onTimeReset("00:00")
    }

    fun startRecord() = toggleRecording()

    fun toggleRecording() {
        try {
            if (!isRecording) {
                recorder = MediaRecorder()
                recorder!!.apply {
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    // The millisecond timestamp in the name gives each recording its own file in
                    // the cache directory.
                    val tempFile = File(
                        App.instance.cacheDir,
                        "audio_${System.currentTimeMillis()}.m4a"
                    )
                    L.debug("AudioRecorder", "path:${tempFile.path}")
                    outputPath = tempFile.absolutePath
                    setOutputFile(outputPath)
                    prepare()
                    start()
                }
                isRecording = true
                listener?.start()
                tickHandler.sendEmptyMessage(0)
            } else {
                stop()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            recorder?.release()
            recorder = null
        }
    }

    fun stop() {
        isRecording = false
        try {
            recorder?.stop()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        recorder?.release()
        recorder = null
        // onStop runs before outputPath and elapsedSeconds are cleared, so it receives the
        // finished values. When nothing was recording, it gets null and 0.
        listener?.onStop(outputPath, elapsedSeconds)
        elapsedSeconds = 0
        outputPath = null
        tickHandler.removeCallbacksAndMessages(null)
    }

    interface RecordListener {
        fun start()
        fun onTick(time: String)
        fun onTimeReset(initialTime: String)
        fun onStop(filePath: String?, durationSeconds: Int)
    }
}
