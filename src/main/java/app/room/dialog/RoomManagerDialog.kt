/*
 * Bottom-anchored dialog that lists the current room's managers and lets each one be removed.
 * initData asks LiveRoomViewModel for the list, and the roomManagers observer pushes whatever
 * arrives into the adapter. A remove click calls setRoomManagers for that row's account. When
 * setRoomManagersResult then reports true, the list is requested again so the adapter shows the
 * change. Every request reads the room id from RoomDataManager at call time and sends it as a
 * string.
 */
package app.room.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.RoomManagerAdapter
import app.liveroom.LiveRoomViewModel
import app.resources.DrawableIds
import app.resources.StringIds
import app.resources.ViewIds
import com.welleno.live.common.base.dialog.BaseBindingDialog
import app.ui.binding.RecyclerTitleBarBinding
import app.ui.loading.launchWithLoading
import app.ui.loading.launchWithNoLoading
import com.welleno.live.common.bean.RoomManagerModel
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.model.common.ui.view.EmptyView

class RoomManagerDialog : BaseBindingDialog<RecyclerTitleBarBinding, LiveRoomViewModel>() {

    private val adapter = RoomManagerAdapter()

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initData() {
        super.initData()
        launchWithNoLoading {
            viewModel.getRoomManagers(RoomDataManager.instance.currentRoomId.toString())
        }
    }

    override fun initListener() {
        super.initListener()
        // 管理员列表
        viewModel.roomManagers.observe(this) { list ->
            adapter.setList(list)
        }
        // 添加、移除管理员
        viewModel.setRoomManagersResult.observe(this) { result ->
            if (result) {
                // A false result triggers no reload, so the shown list stays unchanged.
                launchWithNoLoading {
                    viewModel.getRoomManagers(RoomDataManager.instance.currentRoomId.toString())
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.adapter = adapter
        // 标题
        binding.titleBar.setTitleText(getString(StringIds.roomManagerTitle))
        // 空列表
        adapter.isStateViewEnable = true
        // With state views enabled just above, this view stands in for the rows when the list set
        // on the adapter is empty.
        adapter.setEmptyView(EmptyView(requireContext()).apply {
            setImg(DrawableIds.emptyListImage)
            setText(getString(StringIds.noManagerText))
        })
        // 移除管理员
        adapter.addOnItemChildClickListener(ViewIds.removeManagerButton) { adapter, _, position ->
            launchWithLoading {
                // The position comes from the click callback, and the cast expects every adapter
                // item to be a RoomManagerModel.
                val bean = adapter.items[position] as RoomManagerModel
                viewModel.setRoomManagers(0, bean.account, RoomDataManager.instance.currentRoomId.toString())
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerTitleBarBinding {
        // The container is ignored, so the binding is inflated without a parent.
        return RecyclerTitleBarBinding.inflate(inflater)
    }
}
