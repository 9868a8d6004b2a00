/*
 * Shows, in a bottom-anchored dialog, the members on the current room's black list and lets the
 * user take each one off it. initData asks the view model for the list, and the
 * roomMemberBlackListResult observer fills the adapter. Tapping a row's remove button sends
 * setRoomMemberBlack for that member. When roomMemberBlackResult reports errno 0, the list is
 * fetched again, so rows change only through a new fetch and are never edited locally.
 */
package app.room.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.ChatRoomMemberAdapter
import app.liveroom.LiveRoomViewModel
import com.welleno.live.R
import app.ui.binding.RecyclerTitleBarBinding
import app.ui.loading.launchWithLoading
import app.ui.loading.launchWithNoLoading
import com.welleno.live.common.base.dialog.BaseBindingDialog
import com.welleno.live.common.bean.ChatRoomMemberModel
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.model.common.ui.view.EmptyView

class RoomBlackDialog : BaseBindingDialog<RecyclerTitleBarBinding, LiveRoomViewModel>() {
    private val adapter = ChatRoomMemberAdapter()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerTitleBarBinding {
        return RecyclerTitleBarBinding.inflate(inflater)
    }

    override fun getGravity(): Int =
        Gravity.BOTTOM

    override fun initData() {
        super.initData()

        launchWithNoLoading {
            viewModel.getRoomMemberBlackList(RoomDataManager.currentRoomId.toString())
        }
    }

    override fun initListener() {
        super.initListener()
        viewModel.roomMemberBlackListResult.observe(this) {
            // A result with null data leaves the rows already shown in place instead of clearing
            // them.
            if (it.data != null){
                adapter.setList(it.data)
            }
        }

        // Reload the black list once a member was removed from it
        viewModel.roomMemberBlackResult.observe(this){
            // Any non-zero errno skips the reload, so the list stays as it was.
            if (it.errno == 0){
                launchWithNoLoading {
                    viewModel.getRoomMemberBlackList(RoomDataManager.currentRoomId.toString())
                }
            }
        }
    }

    override fun initView() {
        super.initView()

        bind.recyclerView.adapter = adapter
        bind.titleBar.setTitleText(getString(R.string.black_list_title))
        // When the list is empty, the adapter shows the EmptyView built below in place of rows.
        adapter.setShowEmpty(true)
        val emptyView = EmptyView(requireContext())
        emptyView.setImg(R.drawable.empty_icon)
        emptyView.setText(getString(R.string.black_list_empty))
        adapter.setEmptyView(emptyView)
        adapter.setOnItemChildClickListener(R.id.removeButton) { adapter,view,position ->
            launchWithLoading {
                // The row's model is read by position at tap time, inside the launched coroutine.
                val bean = adapter.data[position]
                bean as ChatRoomMemberModel
                viewModel.setRoomMemberBlack( 0,bean.uid, RoomDataManager.currentRoomId.toString())
            }
        }

    }
}
