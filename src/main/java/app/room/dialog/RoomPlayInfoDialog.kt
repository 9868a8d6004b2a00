/*
 * Shows the current room's play info in a full-screen dialog placed at the bottom, reading
 * RoomDataManager.roomInfo once while the view is set up.
 */
package app.room.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.LiveRoomViewModel
import app.resources.DrawableIds
import app.resources.StringIds
import com.welleno.live.common.base.dialog.BaseBindingDialog
import app.ui.binding.EmptyStateBinding
import com.welleno.live.common.rtc.RoomDataManager

class RoomPlayInfoDialog : BaseBindingDialog<EmptyStateBinding, LiveRoomViewModel>() {
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }


    override fun initData() {
        super.initData()

    }

    override fun initView() {
        super.initView()

        val roomInfo = RoomDataManager.roomInfo
        // A missing roomInfo and a null playInfo both become the empty string, so either case
        // takes the else branch and shows the placeholder image and text.
        val info = roomInfo?.playInfo ?: ""
        if (info.isNotEmpty()) {
            bind.tvPlayInfo.text = info
            // Hiding the empty-state view leaves only the play info text on screen.
            bind.emptyState.visibility = View.GONE
        } else {
            bind.emptyState.visibility = View.VISIBLE
            bind.emptyState.setImg(DrawableIds.imgEmpty)
            bind.emptyState.setText(getString(StringIds.noPlayInfo))
        }

    }

    override fun getViewBinding(inflater: LayoutInflater, group: ViewGroup?): EmptyStateBinding {
        return EmptyStateBinding.inflate(inflater)
    }

}
