package ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welleno.live.common.base.dialog.BaseBindingDialog
import app.ui.binding.OptionPickerBinding
import app.resources.Strings
import app.util.onClick as setOnSafeClick
import com.welleno.live.common.base.viewmodel.BaseViewModel

class WheelPickerDialog : BaseBindingDialog<OptionPickerBinding, BaseViewModel>() {

    companion object {
        /**
         * Only builds the dialog and stores the callback; the caller still has to show it.
         * Creating it any other way leaves onCallBack unset, and confirming then only closes the dialog.
         */
        fun show(onCallBack:(type:Int)->Unit): WheelPickerDialog {
            val fragment = WheelPickerDialog()
            fragment.onCallBack = onCallBack
            return fragment
        }

        fun create(onCallBack: (type: Int) -> Unit): WheelPickerDialog = show(onCallBack)
    }

    private lateinit var onCallBack: (type:Int)->Unit

    override fun getGravity() = Gravity.BOTTOM

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = OptionPickerBinding.inflate(layoutInflater)

    override fun initView() {
        bind.apply {
            tvCancel.setOnSafeClick {
                dismissAllowingStateLoss()
            }
            // The order of this list decides the mapping below: index 0 gives 1.
            val options = listOf(getString(Strings.add_type_one),getString(Strings.add_type_two))
            bind.wheelLayout.setData(options)
            btnSure.setOnSafeClick {
                // The first wheel item selects 1, the other one selects 2
                val addType = if (bind.wheelLayout.getWheelView().currentPosition==0) 1 else 2
                if (::onCallBack.isInitialized) onCallBack(addType)
                dismissAllowingStateLoss()
            }
        }

    }


    override fun initData() {
    }
}
