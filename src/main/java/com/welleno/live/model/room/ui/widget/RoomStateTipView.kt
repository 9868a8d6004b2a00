/*
 * Shows the room status tip and anchor notice dialogs by reacting to LiveEventBus messages.
 * initListener subscribes with this view as the lifecycle owner. Three anchor notice keys open
 * ConfirmDialogs, while the end-live, ban, member-exit and video keys drive setTipText, which
 * writes the single label inside contentLayout. The ban dialog also tears the room down. Dialogs
 * use the activity captured in initView, so initView must run before any notice arrives, and the
 * tip never changes for the room host.
 */
package com.welleno.live.model.room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.dialog.ConfirmDialog
import app.liveroom.LiveRoomViewModel
import app.resources.DrawableIds
import app.resources.StringIds
import app.ui.BaseActivity
import app.ui.binding.HeaderBinding
import app.util.CommonUtils
import app.util.MmkvUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.bean.AnchorTipsMsgBean
import com.welleno.live.common.bean.UserTipsAnchorMsgBean
import com.welleno.live.common.bean.socketbean.ChatRoomMemberExit
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.socket.SocketManager
import com.welleno.live.model.common.ui.manager.LiveTimeManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RoomStateTipView(context: Context, attributeSet: AttributeSet?) :
    BaseBindingVMFrameLayout<HeaderBinding, LiveRoomViewModel>(context, attributeSet) {

    /**
     * Set by initView from the view's context; it supplies the fragment manager for every dialog
     * and is finished when the ban dialog is confirmed.
     */
    private lateinit var activity: BaseActivity

    override fun initListener() {
        LiveEventBus.get<AnchorTipsMsgBean>("anchorTipsRemindMsg").observe(this, Observer { msg ->//温馨提醒
            showRemindDialog(msg)
        })

        LiveEventBus.get<AnchorTipsMsgBean>("anchorTipsWarnMsg").observe(this, Observer { msg ->//温馨提醒-处罚
            showWarnDialog(msg)
        })

        LiveEventBus.get<AnchorTipsMsgBean>("anchorTipsBanMsg").observe(this, Observer { msg ->//温馨提醒-封禁
            showBanDialog(msg)
        })

        LiveEventBus.get<UserTipsAnchorMsgBean>("userTipsAnchorEndLiveMsg").observe(this, Observer {
            setTipText(CommonUtils.getString2(StringIds.anchorAwayTip))
        })

        LiveEventBus.get<UserTipsAnchorMsgBean>("userTipsAnchorBanLiveMsg").observe(this, Observer {
            setTipText(CommonUtils.getString2(StringIds.anchorBannedTip))
        })

        //用户退出
        LiveEventBus.get<ChatRoomMemberExit>("chatRoomMemberExit").observe(this, Observer { msg ->
            if (msg.uid == RoomDataManager.hostUid.toString()) {
                setTipText(CommonUtils.getString2(StringIds.anchorLeftTip))
            }
        })

        LiveEventBus.get<Boolean>("rtcAnchorHasVideoMsg").observe(this, Observer {
            // An empty text hides contentLayout and also clears the label, so the next non-empty
            // tip is written fresh.
            setTipText("")
        })

        LiveEventBus.get<Boolean>("rtcAnchorNoVideoMsg").observe(this, Observer {
            setTipText(CommonUtils.getString2(StringIds.anchorAwayTip))
        })

        // Only viewers get the initial tip. If recording is on, the box is hidden. Otherwise
        // enterTip shows for 2000 ms and then anchorAwayTip replaces it, unless the tip box was
        // hidden in the meantime. This writes the label
        // directly, so it bypasses the keep-first rule in setTipText.
        if (!RoomDataManager.isSelfHost) {
            if (RoomDataManager.isRecording)
                setTipText("")
            else {
                //先显示提示，2秒后切换
                lifecycleScope.launch {
                    bind.contentLayout.visibility = View.VISIBLE
                    bind.labelText.text = CommonUtils.getString2(StringIds.enterTip)
                    delay(2000)
                    if (bind.contentLayout.visibility == View.VISIBLE)
                        bind.labelText.text = CommonUtils.getString2(StringIds.anchorAwayTip)
                }
            }
        }
    }

    /**
     * Keep-first example: while the label shows anchorAwayTip, a later anchorLeftTip only keeps
     * the box visible and the old text stays. Once a call with an empty string clears the label,
     * the next tip is written. For the host it returns before touching any view.
     */
    private fun setTipText(text: String) {
        if (RoomDataManager.isSelfHost) {
            return
        }

        bind.contentLayout.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        if (text.isNotEmpty() && bind.labelText.text.toString().isNotEmpty()) return
        bind.labelText.text = text
    }

    override fun initView() {
        // The cast throws if the view is not created with a BaseActivity as its context.
        activity = context as BaseActivity
    }

    override fun getViewBinding(): HeaderBinding {
        return HeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Remind and warn dialogs differ only in icon and title, and unlike the ban dialog they attach
     * no confirm action.
     */
    private fun showRemindDialog(msg: AnchorTipsMsgBean) {
        ConfirmDialog()
            .setIconResId(DrawableIds.iconRemind)
            .setTitle(CommonUtils.getString2(StringIds.remindTitle))
            .setMessage(msg.alertMsg)
            .setCancelable2(false)
            .show(activity.supportFragmentManager, "")
    }

    private fun showWarnDialog(msg: AnchorTipsMsgBean) {
        ConfirmDialog()
            .setIconResId(DrawableIds.iconWarn)
            .setTitle(CommonUtils.getString2(StringIds.warnTitle))
            .setMessage(msg.alertMsg)
            .setCancelable2(false)
            .show(activity.supportFragmentManager, "")
    }

    /**
     * Closes the room on the server and locally without waiting for the user; confirming the
     * dialog only finishes the activity.
     */
    private fun showBanDialog(msg: AnchorTipsMsgBean) {
        ConfirmDialog()
            .setIconResId(DrawableIds.iconBan)
            .setTitle(CommonUtils.getString2(StringIds.banTitle))
            .setMessage(msg.alertMsg)
            .setCancelable2(false)
            .setOnConfirm {
                activity.finish()
            }
            .show(activity.supportFragmentManager, "")

        lifecycleScope.launch {
            // The saved uid and the current room id are read when the coroutine body starts;
            // lifecycleScope starts it at once on the main thread, before reset() below.
            viewModel.closeRoom(MmkvUtils.getString("uid"), RoomDataManager.currentRoomId.toString(), 1)
        }
        LiveTimeManager.stopTimer()
        SocketManager.closeRoom(RoomDataManager.currentRoomId.toString())
        // reset() comes last because the calls above still read RoomDataManager.currentRoomId.
        RoomDataManager.reset()
    }

}
