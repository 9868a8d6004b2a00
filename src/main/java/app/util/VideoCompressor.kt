package app.util

import android.content.Context
import android.media.MediaMetadataRetriever
import java.io.File

/**
 * Prepares a picked video for upload. It reads the video's size and dimensions (onStart), and hands
 * the file on for upload (onSuccess) when it is within MAX_BYTES; a larger or unreadable video is
 * reported through onFail, and the caller uploads the original. It does not re-encode.
 */
object VideoCompressor {
    private const val MAX_BYTES = 100L * 1024 * 1024

    interface Listener {
        fun onStart(width: Int, height: Int, size: Long)
        fun onSuccess(outPath: String?, width: Int, height: Int, size: Long)
        fun onFail(message: String?)
    }

    fun compress(context: Context, path: String, listener: Listener) {
        val file = File(path)
        if (!file.isFile) {
            listener.onFail(null)
            return
        }
        var width = 0
        var height = 0
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
        } catch (e: RuntimeException) {
            // An unreadable container still goes on by its file size.
        } finally {
            retriever.release()
        }
        val size = file.length()
        listener.onStart(width, height, size)
        if (size <= MAX_BYTES) listener.onSuccess(path, width, height, size) else listener.onFail(null)
    }
}
