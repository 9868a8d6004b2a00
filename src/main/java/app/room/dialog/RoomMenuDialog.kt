/*
 * Shows the room menu as a full-screen bottom dialog. Its entries depend on the user's role and
 * lead to other dialogs, to activities or to callbacks passed in by the caller. initView first
 * hides entries by role, read from RoomDataManager, then wires each entry, and most entries
 * dismiss the menu before acting. The voice entry works differently: it flips the shared speaker
 * flag in RoomDataManager, redraws its own icon and label through updateMicView, passes the new
 * state to RtcManager and leaves the menu open.
 */
package app.room.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welleno.live.common.base.dialog.BaseBindingDialog
import com.welleno.live.common.base.viewmodel.BaseViewModel
import app.resources.DrawableIds
import app.resources.ResourceIdsTwo
import app.ui.binding.ProfileMenuBinding
import app.util.CommonUtils
import com.hapi.pixelfreeuikit.LiveBeautyManager
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.rtc.RtcManager
import com.welleno.live.model.room.ui.RoomSettingActivity
import com.welleno.live.model.user.ui.livedata.RoomDataActivity

/**
 * The callbacks let the caller handle closing the room, reporting and clearing the screen; the
 * menu only dismisses itself before invoking them.
 */
class RoomMenuDialog(
    val onCloseRoomCallBack: () -> Unit,
    private val onSetRoomCallBack: () -> Unit = {},
    val onReportCallBack: () -> Unit = {},
    val onClearEmptyScreenCallBack: () -> Unit,
) : BaseBindingDialog<ProfileMenuBinding, BaseViewModel>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProfileMenuBinding {
        return ProfileMenuBinding.inflate(inflater)
    }

    override fun initView() {

        getBind().apply {
            // Hide the entries that don't apply to the current role in the room
            if (RoomDataManager.isSelfHost) {
                // Only the host gets the voice entry drawn from the current speaker state; the
                // other two branches hide that entry.
                updateMicView(this)
                this.lyRoomReport.visibility = View.GONE
            } else {
                // A room manager who is not the host keeps the first row but loses beauty, voice,
                // report, manager and data. The second row is hidden.
                if (RoomDataManager.isRoomManager) {
                    this.lyRoomBeauty.visibility = View.GONE
                    this.lyRoomVoice.visibility = View.GONE
                    this.lyRoomReport.visibility = View.GONE
                    this.lyRoomManager.visibility = View.GONE
                    this.menuRow2.visibility = View.GONE
                    this.lyRoomData.visibility = View.GONE
                } else {
                    this.lyRoomBeauty.visibility = View.GONE
                    this.lyRoomVoice.visibility = View.GONE
                    this.menuRow1.visibility = View.GONE
                    this.labelOne.visibility = View.GONE
                    this.labelTwo.visibility = View.GONE
                    this.menuRow2.visibility = View.GONE
                }

            }

            // Follow-up dialogs are shown on parentFragmentManager, the manager that holds this
            // menu, because the menu itself is being dismissed first.
            CommonUtils.setOnSafeClickListener(this.lyRoomBlack) {
                dismissAllowingStateLoss()
                RoomBlackDialog().show(parentFragmentManager, "")
            }

            CommonUtils.setOnSafeClickListener(this.lyRoomManager) {
                dismissAllowingStateLoss()
                RoomManagerDialog().show(parentFragmentManager, "")
            }
            CommonUtils.setOnSafeClickListener(this.lyCloseLive) {
                dismissAllowingStateLoss()
                onCloseRoomCallBack()
            }

            CommonUtils.setOnSafeClickListener(this.lyRoomSet) {
                openRoomSettings()
            }

            CommonUtils.setOnSafeClickListener(this.lyRoomData) {
                dismissAllowingStateLoss()
                RoomDataActivity.start(requireContext())
            }
            CommonUtils.setOnSafeClickListener(this.lyGiftRecord) {
                dismissAllowingStateLoss()
                GiftRecordDialog().show(parentFragmentManager, "")
            }

            CommonUtils.setOnSafeClickListener(this.lyRoomClear) {
                dismissAllowingStateLoss()
                onClearEmptyScreenCallBack()
            }

            CommonUtils.setOnSafeClickListener(this.lyRoomReport) {
                dismissAllowingStateLoss()
                onReportCallBack()
            }
            // Toggle the speaker state, refresh the entry and apply it to the RTC engine
            CommonUtils.setOnSafeClickListener(this.lyRoomVoice) {
                // The flag lives in RoomDataManager, so the new state outlasts this dialog, and
                // updateMicView reads it the next time the menu opens.
                RoomDataManager.isSpeakerEnabled = !RoomDataManager.isSpeakerEnabled
                updateMicView(this)
                RtcManager.enableLocalAudio(RoomDataManager.isSpeakerEnabled)
            }

            CommonUtils.setOnSafeClickListener(this.lyRoomBeauty) {
                dismissAllowingStateLoss()
                // this@RoomMenuDialog is needed because inside apply the receiver is the binding,
                // not the dialog.
                LiveBeautyManager.INSTANCE.showBeautyPanel(this@RoomMenuDialog.parentFragmentManager)
            }

        }

    }

    private fun openRoomSettings() {
        dismissAllowingStateLoss()
        RoomSettingActivity.start(requireContext())
    }

    // Picks the on or off icon and label from RoomDataManager.isSpeakerEnabled. It takes the
    // binding as a parameter because its callers run inside getBind().apply.
    private fun updateMicView(binding: ProfileMenuBinding) {
        if (RoomDataManager.isSpeakerEnabled) {
            binding.backIcon.setImageResource(DrawableIds.speakerOnIcon)
            binding.labelThree.setText(getString(ResourceIdsTwo.twoR2))
        } else {
            binding.backIcon.setImageResource(DrawableIds.speakerOffIcon)
            binding.labelThree.setText(getString(ResourceIdsTwo.twoS2))
        }
    }

    // Left empty and without a call to super, so the base implementation of initData does not run
    // for this dialog.
    override fun initData() {

    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
