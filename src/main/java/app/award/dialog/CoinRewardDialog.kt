/*
 * Shows a small dialog with a coin amount as "+amount" and runs an optional callback when the user
 * confirms. create sets the amount and callback before the dialog is shown. initData then fills
 * the text, and initView wires the confirm button.
 */
package app.award.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.award.AwardViewModel
import com.welleno.live.common.base.dialog.BaseBindingDialog
import app.ui.binding.ButtonPairBinding
import app.util.onClick as setDebounceClick

/**
 * 领取奖励的弹窗
 */
class CoinRewardDialog : BaseBindingDialog<ButtonPairBinding, AwardViewModel>() {

    /**
     * Set only through create. If left unset, the text reads "+0".
     */
    private var amount: Long = 0
    private var onConfirm: (() -> Unit)? = null

    override fun isFullScreen(): Boolean = false

    override fun initData() {
        super.initData()
        bind.hintText.text = "+$amount"
    }

    override fun initView() {
        super.initView()

        // The click is debounced. The callback runs before the dismiss, so it fires even though
        // the dialog closes right after.
        bind.btnGo.setDebounceClick {
            onConfirm?.invoke()
            dismissAllowingStateLoss()
        }
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ButtonPairBinding {
        return ButtonPairBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * @param amount  金币数量
         * @param onConfirm  确定领取后的回调
         */
        fun create(amount: Long, onConfirm: (() -> Unit)? = null) =
            CoinRewardDialog().apply {
                // Assigned on the new instance before showing, so initData and initView read these
                // values.
                this.amount = amount
                this.onConfirm = onConfirm
            }
    }

}
