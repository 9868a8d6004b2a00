/*
 * Shows a placeholder for one room until an event-bus answer for that room arrives, then swaps in
 * a password, payment or live-play view. Each answer is checked against RoomDataManager.roomId and
 * applied on the main thread through showRoom, which removes any earlier view first. The hosted
 * view is detached and destroyed when another room is switched to or when this fragment's view is
 * destroyed.
 */
package app.room.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FragmentLiveRoomBinding
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.base.fragment.BaseBindingVMFragment
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.utils.L
import com.welleno.live.model.room.ui.fragment.LiveRoomView
import com.welleno.live.model.room.ui.fragment.PassWordRoomView
import com.welleno.live.model.room.ui.fragment.PayRoomView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveRoomFragment : BaseBindingVMFragment<FragmentLiveRoomBinding, BaseViewModel>() {


    /**
     * At most one room view lives here. It is null while the placeholder is showing, and it is
     * registered as a lifecycle observer only while set.
     */
    private var currentRoomView: BaseBindingVMFrameLayout<*, *>? = null
    private lateinit var roomId: String

    // 根据需要展示的视图类型创建并切换房间界面
    private fun showRoom(viewType: Int) {
        if (currentRoomView != null) { // 先移除之前的视图
            removeRoomView()
        }
        // These lines come after the removal because removeRoomView shows the placeholder again;
        // in the reverse order, the new view would sit in a hidden container.
        bind.placeholder.visibility = GONE
        bind.roomContainer.visibility = VISIBLE
        when (viewType) {
            1 -> currentRoomView = PassWordRoomView(requireActivity()) // 创建密码房显示视图
            2 -> currentRoomView = PayRoomView(requireActivity()) // 创建支付房显示视图
            3 -> currentRoomView = LiveRoomView(requireActivity())  // 创建直播播放视图
        }
        // 添加到界面并增加生命周期管理
        bind.roomContainer.addView(currentRoomView)
        // Forwards the fragment's lifecycle events to the room view; removeRoomView unregisters it
        // before destroying it.
        lifecycle.addObserver(currentRoomView!!)
    }

    /**
     * 移除当前的房间视图组件。
     */
    private fun removeRoomView() {
        bind.placeholder.visibility = VISIBLE
        bind.roomContainer.visibility = GONE
        currentRoomView?.let {
            lifecycle.removeObserver(it)
            it.destroyLifecycle()
            bind.roomContainer.removeView(it)
            currentRoomView = null
        }
    }

    override fun initData() {
        super.initData()
        bind.placeholder.visibility = VISIBLE
        bind.roomContainer.visibility = GONE
    }

    override fun initListener() {
        super.initListener()
        // Sticky and checked on the main thread, as onJoinChannelSuccess below: the room's entry
        // answer may come before this observer registered, and before the pager set the current
        // room. autoClear drops an answer once no room screen listens, so it never reaches the
        // screen of a later room.
        LiveEventBus.config("onPassWordRoom").autoClear(true)
        LiveEventBus.config("onPayRoom").autoClear(true)
        LiveEventBus.get<String>("onPassWordRoom").observeSticky(this) {
            lifecycleScope.launch(Dispatchers.Main) {
                // An empty roomId lets every event through. Otherwise the event is ignored and the
                // placeholder stays, e.g. when this fragment is for room A while
                // RoomDataManager.roomId is B.
                if (!roomId.isNullOrEmpty() && RoomDataManager.roomId != roomId) {
                    return@launch
                }
                // 密码房事件
                showRoom(1)
            }
        }

        LiveEventBus.get<String>("onPayRoom").observeSticky(this) {
            lifecycleScope.launch(Dispatchers.Main) {
                if (!roomId.isNullOrEmpty() && RoomDataManager.roomId != roomId) {
                    return@launch
                }
                // 支付房事件
                showRoom(2)
            }
        }

        LiveEventBus.get<String>("switchRoom").observe(this) {
            // Not sticky, so only switches posted after registration count; a switch to room B
            // removes the view of the fragment for room A, while B's own fragment keeps its view.
            if (roomId != it) {
                removeRoomView()
            }
        }

        LiveEventBus.get<String>("onJoinChannelSuccess").observeSticky(this) {
            L.log("直播间加载测试", "onJoinChannelSuccess " + roomId + "    " + RoomDataManager.roomId)
            // Checked on the delivering thread before the launch: with no room info loaded, the
            // join is ignored and no view is built.
            if (RoomDataManager.roomInfo == null) {
                L.log("直播间加载测试", "onJoinChannelSuccess " + roomId + "   没进去")
                return@observeSticky
            }
            lifecycleScope.launch(Dispatchers.Main) {
                if (!roomId.isNullOrEmpty() && RoomDataManager.roomId != roomId) {
                    return@launch
                }
                // 正常直播事件
                showRoom(3)
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLiveRoomBinding {
        return FragmentLiveRoomBinding.inflate(layoutInflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        L.log("直播间加载测试Fragment", "$roomId onDestroyView")
        removeRoomView()
    }

    companion object {

        fun newInstance(roomId: String): LiveRoomFragment {
            val fragment = LiveRoomFragment()
            val args = Bundle()
            args.putString("roomId", roomId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that a recreated fragment restores the same room; onViewCreated prefers this
        // value over the arguments.
        outState.putString("roomId", roomId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated so that anything it calls can read roomId. It falls back
        // to an empty string when neither source has it, which turns off the room filter in the
        // observers.
        roomId = savedInstanceState?.getString("roomId") ?: (arguments?.getString("roomId") ?: "")
        super.onViewCreated(view, savedInstanceState)
    }
}
