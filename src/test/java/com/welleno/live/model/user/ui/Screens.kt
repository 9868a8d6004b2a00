package com.welleno.live.model.user.ui

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welleno.live.support.idleUntil
import org.robolectric.RuntimeEnvironment
import java.io.File

// What the profile tests do on screen: find views by id or by the text they show, click them,
// reach the dialogs a screen shows, drag a wheel.

internal fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** Whether a view under this one shows [text]. */
internal fun View.shows(text: String): Boolean = when (this) {
    is TextView -> this.text.toString() == text && isShown
    is ViewGroup -> (0 until childCount).any { getChildAt(it).shows(text) }
    else -> false
}

/** The clickable view that shows [text]. */
internal fun View.byText(text: String): View {
    fun find(v: View): TextView? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v: View = find(this) ?: throw AssertionError("no view shows \"$text\"")
    while (!v.hasOnClickListeners()) v = v.parent as? View ?: throw AssertionError("\"$text\" is not clickable")
    return v
}

/** The dialog of type [T] the screen shows, once it is on screen. */
internal inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T {
    var found: T? = null
    idleUntil("a ${T::class.java.simpleName} to show") {
        found = supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.isResumed && it.view != null }
        found != null
    }
    return found!!
}

internal fun DialogFragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

/** The row views a list shows (after layout). */
internal fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return (0 until childCount).map { getChildAt(it) }
}

/** Drags a wheel up by [items] items (down when negative), as a finger does. */
internal fun View.drag(items: Int) {
    val step = 36 * resources.displayMetrics.density
    val t = SystemClock.uptimeMillis()
    fun event(action: Int, y: Float) = MotionEvent.obtain(t, t, action, 10f, y, 0).also { dispatchTouchEvent(it); it.recycle() }
    event(MotionEvent.ACTION_DOWN, 1000f)
    event(MotionEvent.ACTION_MOVE, 1000f - items * step)
    event(MotionEvent.ACTION_UP, 1000f - items * step)
}

/** A small photo in the app's files, as the gallery holds it. */
internal fun photoFile(name: String = "photo.jpg"): File {
    val file = File(RuntimeEnvironment.getApplication().filesDir, name)
    val bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return file
}
