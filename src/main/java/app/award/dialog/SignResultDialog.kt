/*
 * Shows one of three fixed title and subtitle pairs, chosen by the status code passed to
 * newInstance. The dialog cannot be cancelled or closed by an outside touch. Tapping the icon
 * dismisses it, and so does an unknown status.
 */
package app.award.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welleno.live.common.base.dialog.BaseBindingDialog
import com.welleno.live.common.base.viewmodel.BaseViewModel
import app.resources.ResourceIdsTwo
import app.ui.binding.ScrollTextBinding
import app.util.CommonUtils

class SignResultDialog : BaseBindingDialog<ScrollTextBinding, BaseViewModel>() {
    companion object {
        fun newInstance(status: Int): SignResultDialog {
            val dialog = SignResultDialog()
            dialog.status = status
            return dialog
        }
    }

    /**
     * -1 is the default, so an instance not built by newInstance falls into the else branch and
     * dismisses.
     */
    private var status: Int = -1

    override fun isCancelable(): Boolean {
        return false
    }

    override fun isTouchOutsideCancelable(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        getBind().apply {
            // Status 0, 1 and 2 each pick their matching resource pair. Any other value, such as 3
            // or -1, dismisses the dialog without setting the texts.
            when (status) {
                0 -> {
                    textSubtitle.text = getString(ResourceIdsTwo.sign_result_subtitle_0)
                    textTitle.text = getString(ResourceIdsTwo.sign_result_title_0)
                }

                1 -> {
                    textSubtitle.text = getString(ResourceIdsTwo.sign_result_subtitle_1)
                    textTitle.text = getString(ResourceIdsTwo.sign_result_title_1)
                }

                2 -> {
                    textSubtitle.text = getString(ResourceIdsTwo.sign_result_subtitle_2)
                    textTitle.text = getString(ResourceIdsTwo.sign_result_title_2)
                }

                else -> {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // Turns off the overscroll effect on the scrolling content.
        getBind().scrollContent.overScrollMode = View.OVER_SCROLL_NEVER
        CommonUtils.setClickListener(getBind().imageIcon) { dismissAllowingStateLoss() }
    }

    override fun getViewBinding(inflater: LayoutInflater, root: ViewGroup?): ScrollTextBinding {
        return ScrollTextBinding.inflate(inflater)
    }
}
