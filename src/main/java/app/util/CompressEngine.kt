package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

/**
 * Compresses picked images before upload: each is scaled down (by powers of two) until its longer
 * side is at most MAX_SIDE and written as a JPEG of quality QUALITY in the cache folder. The compressed
 * path is reported per source; null (keep the original) when the image cannot be decoded.
 */
class CompressEngine : CompressFileEngine {
    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?,
    ) {
        for (uri in source) {
            // The selector keys each source by its path: the uri text of a content:// source, else
            // the file path.
            val key = if (uri.scheme == "content") uri.toString() else uri.path
            call?.onCallback(key, compress(context, uri))
        }
    }

    private fun compress(context: Context, uri: Uri): String? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A bounds-only decode answers null and fills the options alone.
        (open(context, uri) ?: return null).use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = open(context, uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return null
        // The selector takes a compressed file only from the app's own storage (a path with
        // Android/data/ or data/user/), as its crop results are: beside them, in the external files.
        val dir = File(context.getExternalFilesDir(null) ?: context.cacheDir, "compress").apply { mkdirs() }
        val out = File(dir, "img_${System.currentTimeMillis()}_${uri.hashCode().toUInt()}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        return out.absolutePath
    }

    private fun open(context: Context, uri: Uri): java.io.InputStream? =
        if (uri.scheme == null || uri.scheme == "file") uri.path?.let { File(it) }?.takeIf { it.exists() }?.inputStream()
        else context.contentResolver.openInputStream(uri)

    private companion object {
        const val MAX_SIDE = 1280
        const val QUALITY = 80
    }
}
