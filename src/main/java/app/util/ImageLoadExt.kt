package app.util

import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/*
 * The image, string and view helpers of ViewClickExt.kt in the other call forms the screens use
 * (a plain function instead of an extension, or the reverse). Each one forwards to that file's
 * implementation; other names of the same helpers are import aliases in the callers.
 */

/** A string resource, formatted with the arguments when given. */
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
