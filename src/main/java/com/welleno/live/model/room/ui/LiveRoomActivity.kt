/*
 * Pages vertically through the anchor list held in RoomDataManager and moves the socket connection
 * to whichever room the user settles on. launch picks the starting page by matching a uid, and
 * initObserver builds the pager over that same shared list. A page callback wraps the placeholder
 * end pages around and asks the view model for more anchors at the list's middle; the anchorList
 * observer splices the results in through updateAnchors. Event-bus observers close the screen,
 * prompt for coins or toggle a disconnect dialog, while stateSaved decides whether onDestroy wipes
 * the shared room data.
 */
package com.welleno.live.model.room.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import app.adapter.RoomPagerAdapter
import app.base.activity.BaseBindingVMActivity
import app.dialog.ConfirmDialog
import app.liveroom.LiveRoomViewModel
import app.resources.DrawableIds
import app.resources.StringIds
import app.ui.binding.ViewPagerBinding
import app.ui.loading.launchWithNoLoading
import app.util.CommonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.ActionModel
import com.welleno.live.common.bean.AnchorModel
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.socket.SocketManager
import com.welleno.live.common.utils.L
import com.welleno.live.model.pay.ui.WalletActivity

class LiveRoomActivity : BaseBindingVMActivity<ViewPagerBinding, LiveRoomViewModel>() {

    private val tag: String = LiveRoomActivity::class.java.simpleName
    /**
     * Number of the last anchor page loaded; the next request asks for pageIndex + 1 and the
     * anchorList observer bumps it only after a non-empty result.
     */
    private var pageIndex: Int = 1
    /**
     * True between onSaveInstanceState and the next onResume; while true, onDestroy leaves
     * RoomDataManager's anchors and roomId untouched.
     */
    private var stateSaved: Boolean = false

    private lateinit var roomPagerAdapter: RoomPagerAdapter

    /**
     * Filled only from successful, non-null primaryActionList results; secondaryActions is filled
     * the same way from secondaryActionList.
     */
    val primaryActions: MutableLiveData<List<ActionModel>> by lazy { MutableLiveData() }
    val secondaryActions: MutableLiveData<List<ActionModel>> by lazy { MutableLiveData() }

    /**
     * Built once and reused by onSocketDisconnected, so its isAdded state tells whether it is
     * already on screen; confirming closes the activity.
     */
    private val finishDialog: ConfirmDialog by lazy {
        ConfirmDialog()
            .setIconResId(DrawableIds.disconnectIcon)
            .setMessage(getString(StringIds.disconnectMessage))
            .setLeftCancelVisible(true)
            .setOnConfirm { finish() }
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen. The loop does not
         * stop at a match, so with duplicate uids the last index wins; an empty or unmatched uid
         * leaves currentPage unset, which initObserver reads as 0.
         */
        fun launch(context: Context, uid: String) {
            val intent: Intent = Intent(context, LiveRoomActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (uid.isNotEmpty()) {
                val anchors: MutableList<AnchorModel>? =
                    RoomDataManager.anchors
                if (!anchors.isNullOrEmpty()) {
                    for ((index, anchor) in anchors.withIndex()) {
                        if (anchor.uid == uid) {
                            intent.putExtra("currentPage", index)
                        }
                    }
                }
            }
            context.startActivity(intent)
        }

        fun start(context: Context, uid: String) = launch(context, uid)
    }

    override fun inflateBinding(): ViewPagerBinding {
        return ViewPagerBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shared room data is cleared only when state was not saved and no room info is held.
        if (!stateSaved) {
            val roomDataManager: RoomDataManager = RoomDataManager
            if (roomDataManager.roomInfo == null) {
                roomDataManager.anchors = null
                roomDataManager.roomId = ""
            }
        }
    }

    override fun onResume() {
        super.onResume()
        stateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }

    override fun initObserver() {
        // While true, the next onPageSelected only records roomId and does not call switchToRoom.
        var skipNextPageChange = true
        val roomDataManager: RoomDataManager = RoomDataManager
        // The page callback captures this list object, so it sees entries that updateAnchors adds
        // in place.
        val anchors: MutableList<AnchorModel>? = roomDataManager.anchors
        roomPagerAdapter = RoomPagerAdapter(
            supportFragmentManager,
            lifecycle,
            roomDataManager.anchors
        )
        binding!!.viewPager.viewpager.adapter = roomPagerAdapter
        val currentPage: Int = intent.getIntExtra("currentPage", 0)
        if (anchors != null && anchors.isNotEmpty() && anchors.size > 1) {
            // Estimates pages already loaded at 20 per page, leaving out the two placeholders: 42
            // entries give (40) / 20 = 2, while 10 entries give 0, which is raised to 1.
            pageIndex = (anchors.size - 2) / 20
            if (pageIndex < 1) {
                pageIndex = 1
            }
        }
        if (currentPage != 0) {
            // currentPage is an index that launch found in this same shared list.
            roomDataManager.roomId = roomDataManager.anchors!!.get(currentPage).roomId
            binding!!.viewPager.viewpager.setCurrentItem(currentPage, false)
            skipNextPageChange = false
        }
        binding!!.viewPager.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                L.debug("直播间加载测试", "position:$position")
                if (anchors.isNullOrEmpty()) {
                    return
                }
                var fixedPosition: Int = position
                var shouldSnapToMiddle: Boolean = false
                // Positions 0 and lastIndex hold the AnchorModel(roomId = "-1") placeholders that
                // updateAnchors keeps at both ends, so real entries run from 1 to lastIndex - 1.
                if (anchors.size > 1) {
                    // The first and last pages wrap around to the opposite real entry
                    val lastIndex: Int = anchors.size - 1
                    // With 12 entries lastIndex is 11, so landing on 0 maps to 10 and landing on
                    // 11 maps to 1.
                    if (position == 0) {
                        fixedPosition = lastIndex - 1
                        shouldSnapToMiddle = true
                    } else if (position == lastIndex) {
                        fixedPosition = 1
                        shouldSnapToMiddle = true
                    } else {
                        fixedPosition = position
                    }
                    // Fetches the next page once the user reaches the middle of the list, and only
                    // while currentAnchorIndex is not -1.
                    if (position == anchors.size / 2 && RoomDataManager
                            .currentAnchorIndex != -1
                    ) {
                        // With 12 entries this fires at position 6. Revisiting the middle before a
                        // non-empty result raises pageIndex requests the same page again.
                        launchWithNoLoading {
                            viewModel.getRoomList(
                                pageIndex + 1,
                                20,
                                RoomDataManager.currentAnchorIndex
                            )
                        }
                    }
                }
                // roomId follows every selection, including skipped ones.
                RoomDataManager.roomId = anchors.get(fixedPosition).roomId
                L.debug("直播间加载测试", "updateCurrentRoomId: " + anchors.get(fixedPosition).roomId)
                if (!skipNextPageChange) {
                    switchToRoom(anchors, fixedPosition)
                }
                skipNextPageChange = false
                // After a wrap the pager jumps to the mapped page without animation; setting the
                // flag first stops that jump's own onPageSelected from switching rooms a second
                // time. Example: a swipe onto page 0 of 12 switches to index 10, then the jump to
                // 10 only updates roomId.
                if (anchors.size > 1 && shouldSnapToMiddle) {
                    skipNextPageChange = true
                    binding!!.viewPager.viewpager.setCurrentItem(fixedPosition, false)
                }
                L.debug("直播间加载测试", "currentRoomId:" + anchors.get(fixedPosition).roomId)
            }
        })
        // The two action requests run independently; their results come back through the observers
        // set in initListener.
        launchWithNoLoading {
            viewModel.loadPrimaryActions(2)
        }
        launchWithNoLoading {
            viewModel.loadSecondaryActions(5)
        }
    }

    override fun initListener() {
        super.initListener()
        LiveEventBus.get<Boolean>("ChatRoomMemberBlackAdd").observe(this) { onBlacklistAdded(it) }
        // Only onSuccess is assigned, and a null result posts nothing; the other response kinds go
        // to ResultBuilder's own handlers.
        viewModel.primaryActionList.observe(this) { response ->
            ResultBuilder<List<ActionModel>>().apply {
                onSuccess = { result ->
                    result?.let {
                        primaryActions.postValue(it)
                    }
                }
            }.apply {
                when (response) {
                    is ApiSuccessResponse -> onSuccess(response.response)
                    is ApiEmptyResponse -> onDataEmpty(response.code)
                    is ApiFailedResponse -> onFailed(response.code, response.message)
                    is ApiErrorResponse -> onError(response.throwable)
                }
            }.onComplete()
        }
        viewModel.secondaryActionList.observe(this) { response ->
            ResultBuilder<List<ActionModel>>().apply {
                onSuccess = { result ->
                    result?.let {
                        secondaryActions.postValue(it)
                    }
                }
            }.apply {
                when (response) {
                    is ApiSuccessResponse -> onSuccess(response.response)
                    is ApiEmptyResponse -> onDataEmpty(response.code)
                    is ApiFailedResponse -> onFailed(response.code, response.message)
                    is ApiErrorResponse -> onError(response.throwable)
                }
            }.onComplete()
        }
        viewModel.anchorList.observe(this) { response ->
            ResultBuilder<List<AnchorModel>>().apply {
                // An empty or null list leaves pageIndex and the anchors unchanged.
                onSuccess = { result ->
                    if (!result.isNullOrEmpty()) {
                        pageIndex += 1
                        updateAnchors(result)
                    }
                }
            }.apply {
                when (response) {
                    is ApiSuccessResponse -> onSuccess(response.response)
                    is ApiEmptyResponse -> onDataEmpty(response.code)
                    is ApiFailedResponse -> onFailed(response.code, response.message)
                    is ApiErrorResponse -> onError(response.throwable)
                }
            }.onComplete()
        }
        LiveEventBus.get<Any>("no enough coins").observe(this) { showNoCoinsDialog(it) }
        LiveEventBus.get<Boolean>("socketDisconnection").observe(this) { onSocketDisconnected(it) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding!!.run {
            // 2 is the value of View.OVER_SCROLL_NEVER, and orientation 1 is
            // ViewPager2.ORIENTATION_VERTICAL.
            CommonUtils.setPagerOverScrollMode(viewPager.viewpager, 2)
            viewPager.viewpager.orientation = 1
        }
    }

    private fun onBlacklistAdded(event: Boolean?) {
        finish()
    }

    private fun showNoCoinsDialog(event: Any?) {
        // A new dialog is built on each event; it cannot be cancelled by outside touch or back,
        // and confirming opens WalletActivity.
        ConfirmDialog()
            .setIconResId(DrawableIds.noCoinsIcon)
            .setMessage(getString(StringIds.noCoinsMessage))
            .setBottomCancelText(getString(StringIds.cancelText))
            .setCancelable2(false)
            .setConfirmText(getString(StringIds.goToWalletText))
            .setOnConfirm { WalletActivity.start(this) }
            .show(supportFragmentManager, "")
    }

    private fun onSocketDisconnected(event: Boolean?) {
        // true shows the shared dialog unless it is already added, and false dismisses it only if
        // it is showing.
        if (event!!) {
            if (!finishDialog.isAdded) {
                finishDialog.show(supportFragmentManager, "")
            }
        } else if (finishDialog.isAdded) {
            finishDialog.dismiss()
        }
    }

    private fun switchToRoom(anchors: List<AnchorModel>, index: Int) {
        // The switchRoom event goes out before the socket calls. The old room is left and
        // RoomDataManager reset only when room info exists and its id differs from the target.
        LiveEventBus.get<String>("switchRoom").post(anchors.get(index).roomId)
        val roomDataManager: RoomDataManager = RoomDataManager
        if (roomDataManager.roomInfo != null && (roomDataManager.currentRoomId
                .toString() != anchors.get(index).roomId)
        ) {
            SocketManager.leaveRoom(roomDataManager.currentRoomId.toString())
            roomDataManager.reset()
        }
        SocketManager.joinRoom(anchors.get(index).uid, false, anchors.get(index).viewType)
    }

    /**
     * Returns early when the shared list is empty. New anchors whose uid equals
     * RoomDataManager.uid2 are dropped before splicing.
     */
    private fun updateAnchors(anchors: List<AnchorModel>) {
        val roomDataManager: RoomDataManager = RoomDataManager
        val currentAnchors: MutableList<AnchorModel>? = roomDataManager.anchors
        if (currentAnchors.isNullOrEmpty()) {
            return
        }
        val updatedList: ArrayList<AnchorModel> = ArrayList()
        val filteredAnchors: ArrayList<AnchorModel> = ArrayList()
        for (anchor in anchors) {
            if (anchor.uid != RoomDataManager.uid2) {
                filteredAnchors.add(anchor)
            }
        }
        // Drop the placeholder entries at both ends, append the new anchors, then wrap with fresh placeholders
        updatedList.addAll(roomDataManager.anchors!!)
        updatedList.removeAt(0)
        updatedList.removeAt(updatedList.lastIndex)
        updatedList.addAll(filteredAnchors)
        updatedList.add(0, AnchorModel(roomId = "-1"))
        updatedList.add(AnchorModel(roomId = "-1"))
        // Cleared and refilled in place rather than replaced, so the list captured by the page
        // callback in initObserver gets the new entries.
        roomDataManager.anchors!!.clear()
        roomDataManager.anchors!!.addAll(updatedList)
        // Example: [P, A, B, P] plus C and D becomes [P, A, B, C, D, P]; the range starts at 6 - 2
        // - 1 = 3 and covers 2 items, which is where C and D now sit.
        roomPagerAdapter.notifyItemRangeInserted(updatedList.size - filteredAnchors.size - 1, filteredAnchors.size)
    }
}
