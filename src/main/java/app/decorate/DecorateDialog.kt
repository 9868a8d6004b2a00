/*
 * Shows a confirmation dialog for one decoration item with its picture, gold price, name and
 * validity, plus a sure button labelled by the caller. Pressing sure runs the callback and then
 * dismisses the dialog, while cancel only dismisses it. The dialog also opts out of closing on an
 * outside touch.
 */
package app.decorate

import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources.ResourceIdsTwo
import app.ui.binding.StatsPanelBinding
import app.util.loadImageNoPlaceholder
import app.util.onClick
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.welleno.live.common.bean.DecorateModel
import com.welleno.live.common.base.dialog.BaseBindingDialog

class DecorateDialog(private val data: DecorateModel, private val title: String, val onSureCallBack: () -> Unit) :
    BaseBindingDialog<StatsPanelBinding, BaseViewModel>() {
    override fun isFullScreen(): Boolean = false

    override fun isCancelOnTouchOutside(): Boolean = false

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): StatsPanelBinding =
        StatsPanelBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        bind.apply {
            ivCommodity.loadImageNoPlaceholder(requireContext(), data.picUrl)
            captionText.text = "${data.goldPrice}"
            // An item with an empty carName shows its headwear name instead.
            footerText.text = if (data.carName.isNotEmpty()) {
                data.carName
            } else {
                data.headwearName
            }
            // The validity reads as the effectiveTime value followed by a string resource.
            subtitleText.text = "${data.effectiveTime} ${getString(ResourceIdsTwo.twoM)}"
            btnSure.text = title
            bind.btnSure.onClick {
                onSureCallBack.invoke()
                dismissAllowingStateLoss()
            }
            bind.btnCancel.onClick {
                dismissAllowingStateLoss()
            }
        }
    }
}
