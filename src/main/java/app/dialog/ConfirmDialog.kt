/*
 * Holds a confirm dialog that is set up through chained setters before it is shown. Each setter
 * stores a value in a private field and returns the same instance. initView reads those fields
 * once to show or hide the icon, title, message and two cancel buttons, to set button labels and
 * to wire the three click handlers. A setter called after initView has run does not change views
 * already set up. Each click dismisses if its flag allows, then runs its optional callback.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welleno.live.common.base.dialog.BaseBindingDialog
import com.welleno.live.common.base.viewmodel.BaseViewModel
import app.ui.binding.DialogCodeBinding
import app.util.onClick as singleClick

class ConfirmDialog : BaseBindingDialog<DialogCodeBinding, BaseViewModel>() {

    /**
     * Zero means no icon: initView hides the image view while this stays 0.
     */
    private var iconResId: Int = 0
    fun setIconResId(iconResId: Int): ConfirmDialog {
        this.iconResId = iconResId
        return this
    }

    private var cancelable = false
    /**
     * Only stores the flag; initView passes it to setCancelable as its last step, so it takes
     * effect once the view is built.
     */
    fun setCancelable2(cancelable: Boolean) = this.apply { this.cancelable = cancelable }

    private var title = ""
    /**
     * An empty title hides footerText, the view that shows it.
     */
    fun setTitle(title: String) = this.apply { this.title = title }

    private var message: String = ""
    fun setMessage(message: String) = this.apply { this.message = message }

    private var leftCancelText: String = ""

    private var bottomCancelText: String = ""
    fun setBottomCancelText(bottomCancelText: String) =
        this.apply { this.bottomCancelText = bottomCancelText }

    private var confirmText: String = ""
    fun setConfirmText(confirmText: String) = this.apply { this.confirmText = confirmText }


    /**
     * Callbacks are optional; when one is null its button only dismisses, and only if its dismiss
     * flag is set.
     */
    private var onConfirm: (() -> Unit)? = null
    fun setOnConfirm(onConfirm: () -> Unit) = this.apply { this.onConfirm = onConfirm }

    private var onLeftCancel: (() -> Unit)? = null
    fun setOnLeftCancel(onLeftCancel: () -> Unit) =
        this.apply { this.onLeftCancel = onLeftCancel }

    private var onBottomCancel: (() -> Unit)? = null
    fun setOnBottomCancel(onBottomCancel: () -> Unit) =
        this.apply { this.onBottomCancel = onBottomCancel }


    /**
     * When false, a confirm click leaves the dialog open and still calls onConfirm.
     */
    private var confirmDismisses = true
    fun setConfirmDismisses(confirmDismisses: Boolean): ConfirmDialog {
        this.confirmDismisses = confirmDismisses;
        return this;
    }

    private var leftCancelDismisses = true

    private var bottomCancelDismisses = true

    fun setBottomCancelDismisses(bottomCancelDismisses: Boolean) = this.apply {
        this.bottomCancelDismisses = bottomCancelDismisses
    }

    private var leftCancelVisible = false
    /**
     * Shows the left cancel button even with no text set, in which case it keeps the label from
     * the layout.
     */
    fun setLeftCancelVisible(leftCancelVisible: Boolean) = this.apply {
        this.leftCancelVisible = leftCancelVisible
    }

    private var bottomCancelVisible = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCodeBinding {
        return DialogCodeBinding.inflate(inflater);
    }

    override fun isFullScreen(): Boolean {
        return false;
    }

    override fun isBackPressDismissible(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        bind.iconImage.visibility = if (iconResId == 0) View.GONE else View.VISIBLE
        bind.iconImage.setImageResource(iconResId)

        bind.footerText.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        if (title.isNotEmpty()) bind.footerText.text = title
        bind.subtitleText.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        bind.subtitleText.text = message
        // Example: empty leftCancelText with leftCancelVisible false gives GONE; either a text or
        // the flag makes it visible.
        bind.leftCancel.visibility =
            if (leftCancelText.isEmpty() && !leftCancelVisible) View.GONE else View.VISIBLE
        if (leftCancelText.isNotEmpty()) {
            bind.leftCancel.text = leftCancelText
        }

        val visible = bottomCancelText.isNotEmpty() || bottomCancelVisible
        bind.bottomCancel.visibility = if (visible) View.VISIBLE else View.GONE
        if (bottomCancelText.isNotEmpty()) {
            bind.bottomCancel.text = bottomCancelText
        }

        // An empty confirmText keeps the label from the layout.
        if (confirmText.isNotEmpty()) {
            bind.deter.text = confirmText;
        }
        // singleClick is the app's onClick extension imported under another name. All three
        // handlers dismiss before the callback runs. They use dismissAllowingStateLoss, so
        // dismissal does not throw after the host has saved its state.
        bind.deter.singleClick {
            if (confirmDismisses) {
                dismissAllowingStateLoss()
            }
            onConfirm?.invoke()
        }
        bind.leftCancel.singleClick {
            if (leftCancelDismisses) {
                dismissAllowingStateLoss()
            }
            onLeftCancel?.invoke()
        }
        bind.bottomCancel.singleClick {
            if (bottomCancelDismisses) {
                dismissAllowingStateLoss()
            }
            onBottomCancel?.invoke()
        }
        // Runs last, after every view and click handler is set up.
        setCancelable(cancelable)
    }
}
