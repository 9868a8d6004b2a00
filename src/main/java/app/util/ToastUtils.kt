package app.util

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import app.ui.App

/**
 * Short toasts from anywhere: a call off the main thread is posted to it. An empty message shows
 * nothing.
 */
object ToastUtils {

    enum class ToastPosition(val gravity: Int) {
        TOP(Gravity.TOP or Gravity.CENTER_HORIZONTAL),
        CENTER(Gravity.CENTER),
        BOTTOM(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL),
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun show(msg: CharSequence?, position: ToastPosition = ToastPosition.BOTTOM) {
        if (msg.isNullOrEmpty()) return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { show(msg, position) }
            return
        }
        val toast = Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT)
        // The system draws text toasts at the bottom by default.
        if (position != ToastPosition.BOTTOM) {
            toast.setGravity(position.gravity, 0, 0)
        }
        toast.show()
    }

    fun showToast(msg: CharSequence?, position: ToastPosition = ToastPosition.BOTTOM) = show(msg, position)

    fun showShort(msg: CharSequence?) = show(msg)
}
