/*
 * Lets the user pick one report reason from up to five buttons and send it through
 * LiveRoomViewModel.report for a given uid and mode. Each button click stores a numeric code in
 * selectedTab, and updateTabSelection then works out which button is highlighted. initData
 * observes reportResult, so any response closes the dialog and shows a done toast.
 */
package app.room.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.LiveRoomViewModel
import app.resources.StringIds
import com.welleno.live.common.base.dialog.BaseBindingDialog
import app.ui.binding.ButtonFlowBinding
import app.ui.loading.launchWithLoading
import app.util.MmkvUtils
import app.util.ToastUtils
import app.util.onClick
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.model.common.ui.manager.UserManager

class RoomReportDialog : BaseBindingDialog<ButtonFlowBinding, LiveRoomViewModel>() {
    /**
     * Passed unchanged to report; the value 1 also hides btn1 in initView.
     */
    private var mode = 1
    /**
     * Set only by newInstance or create and read when confirm is tapped, so a dialog built any
     * other way throws on that read.
     */
    private lateinit var uid: String

    // report type of the currently selected button
    private var selectedTab = 1

    companion object {
        fun newInstance(uid: String, mode: Int) = RoomReportDialog().also {
            it.uid = uid
            it.mode = mode
        }

        fun create(uid: String, mode: Int) = newInstance(uid, mode)
    }

    override fun initData() {
        fun onClick() {
            this.dismissAllowingStateLoss()
            ToastUtils.show(getString(StringIds.reportDone))
        }

        val resultBuilder = ResultBuilder<Any>().apply {
            onComplete = {
                onClick()
            }
        }

        this.viewModel.reportResult.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> resultBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> resultBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> resultBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> resultBuilder.onError(response.throwable)
                else -> Unit
            }
            // Called after the when for every response kind, so each one ends with the dismiss and
            // toast in onClick.
            resultBuilder.onComplete()
        }
    }


    override fun getViewBinding(inflater: LayoutInflater, group: ViewGroup?): ButtonFlowBinding {
        return ButtonFlowBinding.inflate(layoutInflater)
    }

    override fun isKeyboardAware(): Boolean {
        return true
    }

    override fun initView() {
        this.dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        bind.btnSure.onClick {
            launchWithLoading {
                // Sends the selected code, the mode, the reported uid, the MMKV value stored under
                // "uid", and the user's phone, or an empty string when info or phone is null.
                viewModel.report(
                    selectedTab,
                    mode,
                    uid,
                    MmkvUtils.getString("uid"),
                    UserManager.getInstance().info?.phone ?: ""
                )
            }
        }

        bind.ivBack.onClick {
            this.dismissAllowingStateLoss()
        }

        // mode 1 hides the first option and preselects the second
        if (mode == 1) {
            bind.btn1.visibility = View.GONE
            bind.btn2.isSelected = true
        } else {
            bind.btn1.isSelected = true
            // Example: with mode 2, btn1 stays visible and selected, so the code becomes 7; with
            // mode 1 the default of 1 is kept, which is btn2's code.
            selectedTab = 7
        }

        bindTabButtons()
    }


    /**
     * Codes map to buttons as btn1=7, btn2=1, btn3=2, btn4=3, btn5=4, so exactly one button is
     * highlighted for any value set here.
     */
    private fun updateTabSelection() {

        bind.btn1.isSelected = selectedTab == 7
        bind.btn2.isSelected = selectedTab == 1
        bind.btn3.isSelected = selectedTab == 2
        bind.btn4.isSelected = selectedTab == 3
        bind.btn5.isSelected = selectedTab == 4
    }

    /**
     * A click only stores the code and refreshes the highlight; nothing is sent until btnSure is
     * tapped.
     */
    private fun bindTabButtons() {
        bind.btn1.onClick {
            selectedTab = 7
            updateTabSelection()
        }

        bind.btn2.onClick {
            selectedTab = 1
            updateTabSelection()
        }

        bind.btn3.onClick {
            selectedTab = 2
            updateTabSelection()
        }

        bind.btn4.onClick {
            selectedTab = 3
            updateTabSelection()
        }

        bind.btn5.onClick {
            selectedTab = 4
            updateTabSelection()
        }
    }
}
