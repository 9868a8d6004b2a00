package app.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/*
 * Other names under which screens call the image, string and view helpers of ViewClickExt.kt. Each
 * one forwards to that file's implementation.
 */

fun ImageView.loadAvatar(context: Context, url: String? = "", placeholder: Int = 0) = loadImage(context, url, placeholder)
fun ImageView.loadImageSimple(context: Context, url: String? = "", placeholder: Int = 0) = loadImage(context, url, placeholder)
fun ImageView.loadImageUrl(context: Context, url: String? = "", placeholder: Int = 0) = loadImage(context, url, placeholder)
fun ImageView.loadImageSafe(context: Context, url: String? = "", placeholder: Int = 0) = loadImage(context, url, placeholder)
fun ImageView.loadImageFallback(context: Context, url: String? = "", placeholder: Int = 0) = loadImage(context, url, placeholder)
fun ImageView.loadImageDefault(context: Context, url: String? = "", placeholder: Int = 0) = loadImage(context, url, placeholder)
fun ImageView.loadImageWithDefault(context: Context, url: String? = "", placeholder: Int = 0) = loadImage(context, url, placeholder)

/** A string resource, formatted with the arguments when given. */
fun getString2(@StringRes id: Int, vararg formatArgs: Any): String = getString(id, *formatArgs)
fun getStringById(@StringRes id: Int, vararg formatArgs: Any): String = getString(id, *formatArgs)
fun getResString(@StringRes id: Int, vararg formatArgs: Any): String = getString(id, *formatArgs)
@JvmName("resString")
fun Int.getResString(vararg formatArgs: Any): String = getString(this, *formatArgs)

fun dpToPx(value: Number): Int = value.dpToPx()

fun formatCount(value: String): String = value.formatCount()

fun Long.formatDate(): String = formatDate(this)

fun setPagerOverScrollMode(pager: ViewPager2, mode: Int) = pager.setPagerOverScrollMode(mode)

fun setRecyclerOverScrollMode(recyclerView: RecyclerView, mode: Int) = recyclerView.setRecyclerOverScrollMode(mode)

fun RecyclerView.setOverScroll(mode: Int) = setRecyclerOverScrollMode(mode)

/** Keeps `limit` pages on each side of the current one alive and turns the edge glow off. */
fun ViewPager2.setupPager(limit: Int) {
    offscreenPageLimit = limit
    setPagerOverScrollMode(View.OVER_SCROLL_NEVER)
}

fun expandView(view: View, targetHeight: Int) = view.expandView(targetHeight)

fun shrinkView(view: View, height: Int) = view.shrinkView(height)
