package app.util

import android.view.View

/*
 * The debounced click listener: it registers the one throttled listener of ViewClickExt.kt
 * (setThrottleClickListener), so a click within 500 ms of the last accepted one is dropped. The
 * screens import it under the names they call it by (`import app.util.onClick as setOnClick`).
 */

fun View.onClick(mClickListener: (View) -> Unit) = setThrottleClickListener(block = mClickListener)

/** The same, with the view as first argument. */
@JvmName("onClickOn")
fun onClick(view: View, mClickListener: (View) -> Unit) = view.onClick(mClickListener)
