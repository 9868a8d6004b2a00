package app.util

import android.view.View

/*
 * The debounced click listener under the names the screens call it by. All of them register the
 * one throttled listener of ViewClickExt.kt (setThrottleClickListener): a click within 500 ms of the
 * last accepted one is dropped.
 */

fun View.onClick(mClickListener: (View) -> Unit) = setThrottleClickListener(block = mClickListener)

fun View.setOnClick(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.singleClick(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.clickDebounced(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.setOnSafeClick(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.setOnSafeClickListener(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.setClickListener(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.setDebounceClick(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.setDelayClickListener(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.setViewClick(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.setOnSingleClick(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.clickWithDelay(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.setDebouncedClickListener(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.setOnFastClickListener(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.setOnSingleClickListener(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.setThrottledClick(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.throttleClick(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.onSingleClick(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.setClickDebounced(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.click(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.clickThrottled(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.onSafeClick(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.setDebouncedClick(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.setOnDebouncedClick(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.setOnViewClick(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.setSlideClickListener(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.bindClick(mClickListener: (View) -> Unit) = onClick(mClickListener)
fun View.setOnDebounceClickListener(mClickListener: (View) -> Unit) = onClick(mClickListener)

/** The same, with the view as first argument. */
@JvmName("onClickOn")
fun onClick(view: View, mClickListener: (View) -> Unit) = view.onClick(mClickListener)
@JvmName("singleClickOn")
fun singleClick(view: View, mClickListener: (View) -> Unit) = view.onClick(mClickListener)
@JvmName("setDebounceClickOn")
fun setDebounceClick(view: View, mClickListener: (View) -> Unit) = view.onClick(mClickListener)
@JvmName("setClickListenerOn")
fun setClickListener(view: View, mClickListener: (View) -> Unit) = view.onClick(mClickListener)

/** The hidden multi-tap gesture (ViewClickExt.kt's setMultiClickListener). */
fun View.setOnMultiClick(block: (View) -> Unit) = setMultiClickListener(block = block)
