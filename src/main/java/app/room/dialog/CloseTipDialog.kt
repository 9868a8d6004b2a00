/*
 * Presents a compact tip dialog built from IconTextBinding2 whose close icon dismisses it with
 * dismissAllowingStateLoss, which does not throw if the host state has already been saved.
 */
package app.room.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.welleno.live.common.base.dialog.BaseBindingDialog
import app.ui.binding.IconTextBinding2
import app.util.onClick

class CloseTipDialog : BaseBindingDialog<IconTextBinding2, BaseViewModel>() {

    override fun initView() {
        super.initView()

        //页面销毁
        this.bind.ivClose.onClick { dismissAllowingStateLoss() }
    }


    override fun getViewBinding(inflater: LayoutInflater, group: ViewGroup?): IconTextBinding2 {
        return IconTextBinding2.inflate(inflater)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * The base dialog is told this one is not cancelable, while the next override reports it as
     * dismissible on an outside touch.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    override fun isTouchOutsideDismissible(): Boolean {
        return true
    }
}
