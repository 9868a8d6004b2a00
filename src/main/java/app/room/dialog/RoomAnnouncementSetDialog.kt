/*
 * Lets the user type a room announcement and send it through LiveRoomViewModel.updateRoom for the
 * current room. The confirm button reads the input field, rejects empty text with a centered
 * toast, and otherwise starts the update under a loading indicator. initListener observes
 * viewModel.roomInfoResult, forwards each response kind to a ResultBuilder and then runs its
 * onComplete, which dismisses the dialog.
 */
package app.room.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.liveroom.LiveRoomViewModel
import app.resources.StringIds
import com.welleno.live.common.base.dialog.BaseBindingDialog
import app.ui.binding.InputFormBinding
import app.ui.loading.launchWithLoading
import app.util.ToastUtils
import app.util.ToastUtils.ToastPosition
import app.util.onClick
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.socketbean.RoomInfo
import com.welleno.live.common.rtc.RoomDataManager

class RoomAnnouncementSetDialog : BaseBindingDialog<InputFormBinding, LiveRoomViewModel>() {
    private var announcement: String = ""

    override fun isTouchOutsideDismissible(): Boolean {
        return true
    }

    override fun isKeyboardAware(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
    }


    override fun initListener() {
        super.initListener()

        fun onClick() {
            this.dismissAllowingStateLoss()
        }

        // Only onComplete is assigned here, and it is called directly after the when, so the
        // dismiss happens however the response turns out.
        val resultBuilder = ResultBuilder<RoomInfo>().apply {
            onComplete = {
                onClick()
            }
        }

        this.viewModel.roomInfoResult.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> resultBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> resultBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> resultBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> resultBuilder.onError(response.throwable)
                else -> Unit
            }
            // Runs after every branch, including else, so a failed or error response also closes
            // the dialog.
            resultBuilder.onComplete()
        }
    }


    override fun initView() {
        super.initView()

        this.bind.ivBack.onClick { this.dismissAllowingStateLoss() }
        this.bind.btnSure.onClick {
            announcement = this.bind.inputField.text.toString()

            // Only a zero-length string is refused here; text made only of spaces still passes and
            // is sent.
            if (announcement.isNotEmpty()) {
                launchWithLoading {
                    // Only the announcement argument is filled and the other seven are passed as
                    // null; the room id comes from RoomDataManager.currentRoomId converted to a
                    // string.
                    this.viewModel.updateRoom(
                        RoomDataManager.currentRoomId.toString(),
                        null, null, null, announcement, null, null, null
                    )
                }
            } else ToastUtils.show(
                getString(StringIds.announcementEmpty),
                ToastPosition.CENTER
            )
        }
    }


    override fun getViewBinding(inflater: LayoutInflater, group: ViewGroup?): InputFormBinding {
        return InputFormBinding.inflate(inflater)
    }

}
