/*
 * Shows, in a bottom dialog, a paged list of online members for the current room. The refresh
 * listener sets loadMode to 2 and loads from offset 0. The load-more listener sets loadMode to 1
 * and loads from the current item count. loadData asks the view model for 20 members from that
 * offset. The onlineListResult observer replaces or appends rows according to loadMode, and then
 * stops both loading indicators. Tapping a row opens RoomUserDialog or RoomHelperDialog.
 */
package app.room.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.adapter.ChatMemberHeadwearAdapter
import app.liveroom.LiveRoomViewModel
import com.welleno.live.R
import app.ui.binding.RefreshRecyclerBinding
import app.ui.loading.launchWithNoLoading
import app.util.MmkvUtils
import app.util.setRecyclerOverScrollMode
import com.welleno.live.common.base.dialog.BaseBindingDialog
import com.welleno.live.common.bean.ChatRoomMemberModel
import com.welleno.live.common.rtc.RoomDataManager

class RoomUserListDialog : BaseBindingDialog<RefreshRecyclerBinding, LiveRoomViewModel>() {

    private lateinit var roomOnlineAdapter: ChatMemberHeadwearAdapter
    /**
     * Set to the adapter's item count after each result with data; the paging offset comes from
     * itemCount instead.
     */
    private var loadedCount = 0L
    // 1 = append loaded page, 2 = replace the list
    private var loadMode = 2

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshRecyclerBinding {
        return RefreshRecyclerBinding.inflate(inflater)
    }

    override fun getGravity(): Int =
        Gravity.BOTTOM

    override fun initData() {
        super.initData()
        roomOnlineAdapter = ChatMemberHeadwearAdapter()
        bind.rvData.adapter = roomOnlineAdapter
        roomOnlineAdapter.setOnItemClickListener { adapter, view, position ->

            fun show(dialog:DialogFragment){
                dialog.show(parentFragmentManager, "")
            }

            val data = adapter.data[position] as ChatRoomMemberModel
            // Users who are not the host always get RoomUserDialog. A host gets it only for the
            // row whose account equals RoomDataManager.uid2; a host tapping any other row gets
            // RoomHelperDialog.
            if (!RoomDataManager.isSelfHost || data.account == RoomDataManager.uid2){
                show(RoomUserDialog.newInstance(data.account))
            }else{
               show( RoomHelperDialog.newInstance(data.account))
            }
        }
    }

    override fun initListener() {
        super.initListener()
        viewModel.onlineListResult.observe(this) {
            if (it?.data != null) {
                // A mode other than 1 or 2 changes no rows.
                when (loadMode) {
                    1 -> {
                        onlineAdapterAdd(it.data)
                    }
                    2 -> {
                        roomOnlineAdapter.setList(it.data)
                    }
                }
                loadedCount = roomOnlineAdapter.itemCount.toLong()
            }

            // Both calls run on every emission, including null data, so neither indicator keeps
            // spinning after an empty response.
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
        }
    }

    private fun onlineAdapterAdd(data: List<ChatRoomMemberModel>?) {
        // The non-null assertion holds because the observer calls this only after checking
        // it.data.
        roomOnlineAdapter.addData(data!!)
    }

    private fun loadData(count: Int) {
        // A request made after the view is gone is dropped here.
        if (view == null) return
        launchWithNoLoading {
            viewModel.getOnlineList(
                RoomDataManager.currentRoomId.toString(),
                MmkvUtils.getString("uid"),
                20L,
                count.toLong()
            )
        }
    }

    override fun initView() {
        super.initView()
        bind.textView.text = getString(R.string.online_count, RoomDataManager.memberCount.toString())

        bind.refreshLayout.setEnableLoadMore(true)
        bind.refreshLayout.autoRefresh()
        bind.rvData.setRecyclerOverScrollMode(2)

        bind.refreshLayout.setOnRefreshListener {
            loadMode = 2
            loadData(0)
        }

        bind.refreshLayout.setOnLoadMoreListener {
            loadMode = 1
            // The offset equals the number of rows already shown. With 40 rows loaded, for
            // example, this requests 20 more starting at offset 40.
            loadData(roomOnlineAdapter.itemCount)
        }
    }
}
