/*
 * Shows the room's gift records as a bottom dialog with a title bar, a list and an empty
 * placeholder. The adapter is filled from RoomDataManager.gifts. Each single-gift event only
 * reports an insert at row 0, so the rows stay correct only if that shared list already holds the
 * new gift at its head when the event arrives.
 */
package app.room.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.GiftAdapter
import com.welleno.live.common.base.dialog.BaseBindingDialog
import app.liveroom.LiveRoomViewModel
import app.resources.DrawableIds
import app.resources.ResourceIdsTwo
import app.ui.binding.RecyclerTitleBarBinding
import app.util.CommonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.bean.socketbean.GiftData
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.model.common.ui.view.EmptyView

class GiftRecordDialog : BaseBindingDialog<RecyclerTitleBarBinding, LiveRoomViewModel>() {

    private val giftAdapter = GiftAdapter()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecyclerTitleBarBinding {
        return RecyclerTitleBarBinding.inflate(inflater)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initData() {
        super.initData()
        // The adapter is handed the shared list from RoomDataManager, and the insert notice in
        // initListener refers to positions in this same list.
        giftAdapter.setData(RoomDataManager.gifts)
    }

    override fun initListener() {
        super.initListener()

        // A new gift is placed at the top of the shared list
        LiveEventBus.get<GiftData>("onGiftSingleMessage").observe(this) {
            // The event payload is not used; only position 0 is reported. Observing with this
            // dialog as owner ties the subscription to the dialog's lifecycle.
            giftAdapter.notifyItemInserted(0)
        }
    }

    override fun initView() {
        super.initView()

        getBind().rvData.adapter = giftAdapter
        CommonUtils.setRecyclerOverScrollMode(getBind().rvData, View.OVER_SCROLL_NEVER)
        getBind().titleBar.setTitleText(getString(ResourceIdsTwo.twoLowerL0))
        // With the empty state enabled, the EmptyView built below is shown in place of rows while
        // there are no gifts.
        giftAdapter.setEmptyEnabled(true)
        giftAdapter.setEmptyView(
            EmptyView(requireContext()).apply {
                setImg(DrawableIds.emptyGiftIcon)
                setText(getString(ResourceIdsTwo.twoLowerE1))
            })
    }


}
