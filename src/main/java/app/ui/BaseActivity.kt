/*
 * Base activity that shows toasts posted under the "show_toast" event bus key and offers a loading
 * dialog built on first use. observeToast registers in onCreate with the activity as lifecycle
 * owner. The resumed flag, set in onResume and cleared in onPause, drops toasts that arrive while
 * the activity is not in the foreground.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.resources.LayoutRes
import app.resources.ThemeRes
import com.jeremyliao.liveeventbus.LiveEventBus

abstract class BaseActivity : AppCompatActivity() {

    private var resumed = false

    private fun observeToast() {
        LiveEventBus.get<Any>("show_toast").observe(this) {
            if (resumed) {
                // The payload is cast to String, so a non-String post throws ClassCastException.
                showToast(it as String)
            }
        }
    }

    private var loadingDialog: Dialog? = null

    private fun showToast(
        sequence: CharSequence,
        duration: Int = Toast.LENGTH_SHORT,
    ) = Toast.makeText(App.instance, sequence, duration).show()

    open fun hideDialog() {
        // Dismisses only a dialog that exists and is showing, so calling this with no dialog open
        // does nothing.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    open fun showDialog() {
        if (loadingDialog == null) {
            // Built once on the first showDialog and reused afterwards; a dim amount of 0 leaves
            // the screen behind undarkened.
            loadingDialog = Dialog(this, ThemeRes.LOADING).apply {
                setContentView(LayoutRes.LOADING)
                window?.setDimAmount(0f)
            }
        }
        loadingDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeToast()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

}
