package app.util

import android.content.Context
import java.util.Locale

/** The app's cache: the files under its internal and external cache directories. */
object CacheHelper {
    private fun dirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /** Bytes held in the cache directories. */
    fun getCacheSize(context: Context): Long =
        dirs(context).sumOf { dir -> dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() } }

    /** The size as the settings row shows it: "0B", "512B", "1.5KB", "2.3MB", "1.1GB". */
    fun formatSize(bytes: Long): String {
        if (bytes < 1024) return "${bytes}B"
        var size = bytes / 1024.0
        for (unit in listOf("KB", "MB")) {
            if (size < 1024) return String.format(Locale.US, "%.1f%s", size, unit)
            size /= 1024
        }
        return String.format(Locale.US, "%.1fGB", size)
    }

    /** Deletes everything inside the cache directories; true when all of it went. */
    fun clearCache(context: Context): Boolean =
        dirs(context).all { dir -> dir.listFiles()?.all { it.deleteRecursively() } ?: true }
}
