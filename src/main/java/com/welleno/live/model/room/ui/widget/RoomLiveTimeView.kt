/*
 * Shows a live-time button for the host and ends trial broadcasts by closing the room. Ticks from
 * LiveTimeManager update the button text, and at 180 seconds, in a room with liveStatus 3, they
 * request closeRoom. A "stopTryLiveFromCloseRoom" event requests the same close with
 * tryLiveEnabled cleared. The closeRoomResult observer feeds a ResultBuilder whose success handler
 * posts the end data, stops the timer, leaves the socket room and finishes the activity, showing a
 * confirm dialog first when tryLiveEnabled is set. The listener is cleared on detach.
 */
package com.welleno.live.model.room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import app.ui.BaseActivity
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.bean.RoomEndModel
import com.welleno.live.common.bean.TryLiveEndCallbackBean
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.socket.SocketManager
import com.welleno.live.model.common.ui.manager.LiveTimeManager
import app.ui.binding.ShapeButtonBinding
import app.dialog.ConfirmDialog
import kotlinx.coroutines.launch
import app.resources.StringIds
import app.util.MmkvUtils
import app.util.getResString
import app.liveroom.LiveRoomViewModel

/**
 * 直播计时
 */
class RoomLiveTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : BaseBindingVMFrameLayout<ShapeButtonBinding, LiveRoomViewModel>(context, attrs) {

    /**
     * Picks the ending after a successful close: true shows the confirm dialog, false finishes at
     * once. The timer path sets it true and the event path sets it false.
     */
    private var tryLiveEnabled = true
    /**
     * Assigned in initView and read only by the success handler, so it must be set before a close
     * result arrives.
     */
    private lateinit var activity: BaseActivity //视图所在的Activity

    /**
     * 监听直播计时变化、试看中断和关闭房间结果
     */
    override fun initListener() {
        LiveTimeManager.setListener(object : LiveTimeManager.TimeListener {
            override fun onTimeChanged(timeString: String, currentSeconds: Long) {
                bind.buttonView.text = "Live time $timeString"
                autoTryLiveEnd(currentSeconds)
            }
        })

        /**
         * 中断试看直播
         */
        LiveEventBus.get<Boolean>("stopTryLiveFromCloseRoom").observe(this) {
            tryLiveEnabled = false
            // Both close paths send type 2 and cloudTime 0, using the uid stored in MMKV.
            lifecycleScope.launch {
                viewModel.closeRoom(
                    uid = MmkvUtils.getString("uid"),
                    roomId = RoomDataManager.currentRoomId.toString(),
                    cloudTime = 0,
                    type = 2,
                )
            }
        }

        //关闭房间
        val resultBuilder = ResultBuilder<RoomEndModel>()
        resultBuilder.onSuccess = {
            it?.let {
                val liveVideoRecordId = it.liveVideoRecordId
                val tryLiveVideoUrl = it.tryLiveVideoUrl
                val coverUrl = RoomDataManager.roomInfo?.coverUrl ?: ""
                val bean = TryLiveEndCallbackBean(liveVideoRecordId, tryLiveVideoUrl, coverUrl)
                LiveEventBus.get<TryLiveEndCallbackBean>("tryLiveEndCallbackInfo").post(bean)
                LiveTimeManager.stopTimer()
                SocketManager.leaveRoom(RoomDataManager.currentRoomId.toString())
                if (tryLiveEnabled) {
                    val dialog = ConfirmDialog()
                        .setTitle(StringIds.tryLiveEndTitle.getResString())
                        .setMessage(StringIds.tryLiveEndMessage.getResString())
                        .setCancelable2(false)
                        .setOnConfirm {
                            // Confirming is the dialog's path to closing the screen.
                            activity.finish()
                        }
                    dialog.show(activity.supportFragmentManager,"")
                } else {
                    activity.finish()
                }
            }
        }
        viewModel.closeRoomResult.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> resultBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> resultBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> resultBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> resultBuilder.onError(response.throwable)
            }
            // onComplete runs after every response, whatever its type.
            resultBuilder.onComplete()
        }
    }

    override fun initView() {
        // The view's context must be a BaseActivity; any other context makes this cast throw.
        activity = context as BaseActivity
        showLiveTime()
    }

    /**
     * 主动结束试看
     */
    private fun autoTryLiveEnd(currentSeconds: Long) {
        // Only a tick that reports exactly 180 seconds triggers this, and later ticks do not. The
        // close is therefore requested once, as the count passes 180.
        if (currentSeconds == 180L) {
            RoomDataManager.roomInfo?.let {
                if (it.liveStatus == 3) {
                    tryLiveEnabled = true
                    lifecycleScope.launch {
                        viewModel.closeRoom(
                            uid = MmkvUtils.getString("uid"),
                            roomId = RoomDataManager.currentRoomId.toString(),
                            cloudTime = 0,
                            type = 2,
                        )
                    }
                }
            }
        }
    }

    override fun getViewBinding(): ShapeButtonBinding =
        ShapeButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 显示直播计时按钮
     */
    private fun showLiveTime() {
        // For a non-host the button keeps its default visibility and the timer is never started.
        if (RoomDataManager.isSelfHost) {
            bind.buttonView.visibility = View.VISIBLE
            LiveTimeManager.startTimer()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes this view as the manager's listener, so later ticks no longer touch a detached
        // view.
        LiveTimeManager.setListener(null)
    }
}
