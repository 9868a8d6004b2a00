/*
 * Dialog for editing one line of profile text, where type 1 means nickname and type 2 means
 * signature, which sets the title and the empty-input toast. newInstance stores the type and
 * callback in fields before the dialog is shown. initView then wires cancel, confirm and a length
 * counter, and initData fills the field from the user's info LiveData. Confirm refuses empty input
 * with a toast; otherwise it hands the text to the callback and dismisses.
 */
package ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welleno.live.common.base.dialog.BaseBindingDialog
import com.welleno.live.common.bean.InfoModel
import com.welleno.live.model.common.ui.manager.UserManager
import app.ui.binding.DialogBinding
import app.resources.Strings
import app.util.ToastUtils
import app.util.onClick as setOnSafeClick
import com.welleno.live.common.base.viewmodel.BaseViewModel

class InputDialog : BaseBindingDialog<DialogBinding, BaseViewModel>() {

    companion object {
        /**
         * The type and callback live only in fields of this instance, not in fragment arguments.
         */
        fun newInstance(type: Int, onConfirm: ((String) -> Unit)?): InputDialog {
            val fragment = InputDialog()
            fragment.type = type
            fragment.onConfirm = onConfirm
            return fragment}

        fun create(type: Int, onConfirm: ((String) -> Unit)?): InputDialog = newInstance(type, onConfirm)
    }
    private var onConfirm: ((String) -> Unit)? = null
    private var type: Int? = null
    private var defaultText: String = ""

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogBinding.inflate(layoutInflater)
    override fun isInputMode() = true

    // Type 1 edits the nickname, type 2 the signature
    private fun onUserInfoChanged(it: InfoModel) {
        // A null type, or any type other than 1 or 2, leaves the field unchanged.
        when (type) {
            1 -> bind.etText.setText(it.nick)
            2 -> bind.etText.setText(it.signture)

        }
    }

    override fun initView() {
        bind.apply {
            when (type) {
                1 -> messageText.text = getString(Strings.nickname_title)
                2 -> messageText.text = getString(Strings.signature_title)
            }
            tvBack.setOnSafeClick { dismissAllowingStateLoss() }
            btnSure.setOnSafeClick {
                // The elvis makes text non-null, so the check below only rejects an empty string;
                // a string of spaces passes.
                val text: String? = bind.etText.text?.toString() ?: ""
                if (text.isNullOrEmpty()) {
                    when (type) {
                        // Other types show no toast, so the click then does nothing.
                        1 -> ToastUtils.show( getString(Strings.nickname_empty_tip))
                        2 -> ToastUtils.show( getString(Strings.signature_empty_tip))
                    }
                } else {
                    bind.etText.clearFocus()
                    onConfirm?.invoke(text)
                    dismissAllowingStateLoss()
                }
            }
            etText. addTextChangedListener(TextLengthWatcher(bind))
        }
    }

    class TextLengthWatcher(private val binding: DialogBinding) : TextWatcher {
        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            val currentLength = s?.length ?: 0
            // The 15 is only shown; the watcher does not cap the input, so typing "abc" shows
            // 3/15.
            binding.actionText.text =
                "$currentLength/" + 15
        }

        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

    }

    override fun initData() {
        // Each emission overwrites whatever is in the field, and a null value makes the !! throw.
        UserManager.getInstance().infoData.observe(this) {
            onUserInfoChanged(it!!)
        }
    }
}
