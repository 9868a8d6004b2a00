package app.layoutcache

import android.graphics.Bitmap

/** A view drawn once into a bitmap, with the size it was drawn at. */
data class ViewCacheEntry(val bitmap: Bitmap, val width: Int, val height: Int)
