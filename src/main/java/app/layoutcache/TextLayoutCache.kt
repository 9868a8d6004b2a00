/*
 * Holds string-keyed maps for text drawing, one per value kind (flags, bitmaps, strings, paints,
 * layouts, draw callbacks, int arrays, entries), all public and with nullable values, plus a ready
 * flag that starts false.
 */
package app.layoutcache

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.BoringLayout
import android.text.StaticLayout
import android.text.TextPaint

class TextLayoutCache {
    val boolCache = HashMap<String, Boolean?>()
    val bitmapCache = HashMap<String, Bitmap?>()
    val stringCache = HashMap<String, String?>()
    val paintCache = HashMap<String, TextPaint?>()
    val staticLayoutCache = HashMap<String, StaticLayout?>()
    val boringLayoutCache = HashMap<String, BoringLayout?>()
    val drawCache = HashMap<String, ((Canvas, Int) -> Boolean)?>()
    val intArrayCache = HashMap<String, IntArray?>()
    val entryCache = HashMap<String, ViewCacheEntry?>()
    val rectDrawCache = HashMap<String, ((Canvas, Int, Int, Int) -> Boolean)?>()
    var ready: Boolean = false
    /**
     * Replaces any bitmap already stored under the same key.
     */
    fun putBitmap(bitmap: Bitmap, forKey: String) {
        bitmapCache[forKey] = bitmap
    }
}
