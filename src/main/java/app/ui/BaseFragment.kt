/*
 * Base dialog fragment that reads an EventBusEnabled annotation from the concrete subclass and
 * offers a loading dialog built on first use, like the activity base.
 */
package app.ui

import android.app.Dialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.base.annotation.EventBusEnabled
import app.resources.LayoutRes
import app.resources.ThemeRes

abstract class BaseFragment : AppCompatDialogFragment() {
    private var eventBusEnabled: Boolean = false

    /**
     * Runs during construction, where this::class is the runtime subclass; if the annotation is
     * absent, eventBusEnabled stays false.
     */
    init {
        // 读取子类上的 EventBusEnabled 注解
        val annotation = this::class.java.getAnnotation(EventBusEnabled::class.java)
        annotation?.let {
            eventBusEnabled = it.useEventBus
        }
    }

    private var loadingDialog: Dialog? = null
    open fun dismissLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    open fun showLoading() {
        if (loadingDialog == null) {
            // requireContext throws if the fragment is not attached, so showLoading works only
            // while attached.
            loadingDialog = Dialog(requireContext(), ThemeRes.LOADING).apply {
                setContentView(LayoutRes.LOADING)
                window?.setDimAmount(0f)
            }
        }
        loadingDialog?.show()
    }
}
