/*
 * Builds the live room overlay shown over the stream: anchor info, online count, top-three
 * ranking, charm, follow button and a two-page pager whose second page holds the message list.
 * Data arrives two ways: ViewModel LiveData, unwrapped by observeResult into ResultBuilder
 * callbacks, and string-keyed LiveEventBus events, both observed against this view as lifecycle
 * owner. RoomDataManager is the shared state read and written throughout for the host/viewer role,
 * room id, room info, member count and manager flag. initData loads room data once, either at once
 * when room info already exists or on the first newsEnterChatRoom event, guarded by the
 * initialized flag. Back presses, the back button, the menu's close entry and a kick all end in
 * exitRoom.
 */
package com.welleno.live.model.room.ui.fragment

import app.adapter.RankingAdapter
import app.adapter.ViewListPagerAdapter
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import app.ui.BaseActivity
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.bean.ActionModel
import com.welleno.live.common.bean.InfoModel
import com.welleno.live.common.bean.RankingModel
import com.welleno.live.common.bean.RoomEndModel
import com.welleno.live.common.bean.RoomManagerModel
import com.welleno.live.common.bean.RoomMessageModel
import com.welleno.live.common.bean.socketbean.CharmData
import com.welleno.live.common.bean.socketbean.ChatManagerModel
import com.welleno.live.common.bean.socketbean.ChatRoomMemberExit
import com.welleno.live.common.bean.socketbean.ChatRoomMemberIn
import com.welleno.live.common.bean.socketbean.GiftData
import com.welleno.live.common.bean.socketbean.MemberIn
import com.welleno.live.common.bean.socketbean.RoomInfo
import com.welleno.live.common.bean.socketbean.TextReportModel
import com.welleno.live.common.im.ImManager
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.rtc.RtcManager
import com.welleno.live.common.socket.SocketManager
import com.welleno.live.common.utils.L
import com.welleno.live.model.common.ui.manager.LiveTimeManager
import com.welleno.live.model.common.ui.manager.MainManager
import com.welleno.live.model.common.ui.manager.UserManager
import com.welleno.live.model.common.ui.webview.WebViewFragment
import com.welleno.live.model.room.ui.LiveRoomActivity
import com.welleno.live.model.room.ui.widget.RoomViewContainer
import app.dialog.ConfirmDialog
import live.api.WebUrls
import app.ui.binding.LiveRoomBinding
import app.room.dialog.RoomContainerDialog
import app.room.dialog.RoomEndDialog
import app.room.dialog.RoomHelperDialog
import app.room.dialog.RoomMenuDialog
import app.room.dialog.RoomMiniDialog
import app.room.dialog.RoomPlayInfoDialog
import app.room.dialog.RoomRankDialog
import app.room.dialog.RoomReportDialog
import app.room.dialog.RoomUserDialog
import app.room.dialog.RoomUserListDialog
import app.gift.GiftDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.loading.launchWithLoading
import app.ui.loading.launchWithNoLoading
import app.resources.DrawableIds
import app.resources.ResourceIdsTwo
import app.util.MmkvUtils
import app.util.ToastUtils
import app.util.onClick as bindClick
import app.util.formatCount
import app.util.getString as getStringById
import app.liveroom.LiveRoomViewModel

class LiveRoomView(activity: Context) :
    BaseBindingVMFrameLayout<LiveRoomBinding, LiveRoomViewModel>(activity) {
    /**
     * The constructor context must be a BaseActivity, or this cast throws; it supplies the
     * fragment manager for every dialog and the scope for launchWithLoading calls.
     */
    private var activity: BaseActivity = context as BaseActivity
    private val TAG = LiveRoomView::class.java.simpleName

    private var rankAdapter = RankingAdapter()
    /**
     * Set by initRoomData so that the newsEnterChatRoom event loads room data only when initData
     * did not already do it.
     */
    private var initialized = false

    /** 消息列表容器，作为 ViewPager 的第二页 */
    private val roomViewContainer: RoomViewContainer by lazy {
        // Created on first access, from setupViewPager or from a message arriving; a tap on the
        // blank area of the container plays the like animation, as the left pager page does.
        RoomViewContainer(activity).apply { setOnClickListener { this@LiveRoomView.bind.likeAnimView.playLikeAnim() } }
            .apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
    }

    //显示在线用户列表
    private fun showRankDialog() {
        // Opened from a tap on the online count, so the count label doubles as the entry to the
        // user list.
        RoomUserListDialog().apply { show(this@LiveRoomView.activity.supportFragmentManager, "") }
    }

    // 魅力值文本更新
    private fun setCharmText(charm: String) {
        // The raw charm string is shown through formatCount, both here for onCharmUpdate events
        // and once in initView from roomInfo.charm.
        bind.titleText.text = charm.formatCount()
    }

    // 查询关注状态
    private fun updateFollow(uid: Long) {
        // Only the request is fired here; the answer arrives through followStateResult, observed
        // in initListener, which decides whether ivFollow is shown.
        launchWithNoLoading(activity) {
            viewModel.getFollowState(uid)
        }
    }

    private fun updateOnlineNum(onlineNum: Int) {
        // Stored in RoomDataManager first so other screens reading memberCount see the same figure
        // as the label.
        RoomDataManager.memberCount = onlineNum

        bind.tvOlineNum.text = onlineNum.toString()

    }


    private fun updateRank(rankData: List<RankingModel>) {

        // Runs on the main dispatcher because the adapter is changed and notified here. Only the
        // first three entries are kept: a list of 5 becomes subList(0, 3), a list of 2 stays as
        // is.
        lifecycleScope.launch(Dispatchers.Main) {
            rankAdapter.setData(if (rankData.size > 3) rankData.subList(0, 3) else rankData)
            // The change range is taken from the adapter's new size after setData, so 3 rows are
            // refreshed after a five-entry update.
            rankAdapter.notifyItemRangeChanged(0, rankAdapter.data.size)
            L.log(TAG, "notifyDataSetChanged")
        }
    }

    /** 添加消息到列表 */
    private fun appendRoomMessage(message: RoomMessageModel) {
        // Chat, enter and report messages are queued on the message view, while gift messages go
        // through addMessageToContainer and showGiftMessage instead.
        roomViewContainer.messageView.queueRoomMessage(message)
    }

    /** 添加消息到容器 */
    private fun addMessageToContainer(message: RoomMessageModel) {
        roomViewContainer.messageView.showGiftMessage(message)
    }

    private fun applyRoomInfo(roomInfo: RoomInfo) {
        // Only the shared copy is replaced; no view is redrawn here, so the online count and charm
        // change only through their own events.
        RoomDataManager.roomInfo = roomInfo

    }

    // 渲染直播间主播信息（头像 / 头饰 / 昵称）
    private fun bindAnchorInfo(infoModel: InfoModel) {
        bind.ivAvatar.setAvatarData(
            infoModel.avatar, infoModel.headwearUrl, infoModel.headwearVggUrl
        )

        bind.countText.text = infoModel.nick
    }

    // 把所有需要随 lifecycle 回调的 View 绑定到当前 View 的 lifecycle
    private fun registerLifecycleObservers(viewBinding: LiveRoomBinding) {
        // Each listed child view receives this view's lifecycle callbacks, so it can start and
        // stop its own playback or timers with the room page.
        lifecycle.addObserver(viewBinding.anchorVideoView)
        lifecycle.addObserver(viewBinding.ivGift)
        lifecycle.addObserver(viewBinding.ivGame)
        lifecycle.addObserver(viewBinding.giftView)
        lifecycle.addObserver(viewBinding.firstGiftBanner)
        lifecycle.addObserver(viewBinding.belriLorBanner)
        lifecycle.addObserver(viewBinding.autoDoubleHitView)
        lifecycle.addObserver(viewBinding.enterRoomView)
        lifecycle.addObserver(viewBinding.liveTimeView)
        lifecycle.addObserver(viewBinding.bannerView)
        lifecycle.addObserver(viewBinding.doubleHitGiftView)
        lifecycle.addObserver(viewBinding.stateTipView)
        lifecycle.addObserver(viewBinding.pkView)
    }

    // 注册返回键处理：API33+ 走 OnBackInvokedCallback，旧版走 onBackPressedDispatcher
    private fun registerBackHandler() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Back is routed to exitRoom with its defaults, onlyUI false and isKick false, so a
            // host outside trial mode and a viewer both just finish the activity without leaving
            // the socket room.
            activity.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) { exitRoom() }
            activity.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) { exitRoom() }
        } else {
            // 兼容低版本
            activity.onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        exitRoom()
                    }
                })
            activity.onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        exitRoom()
                    }
                })
        }
    }

    // 根据主播/观众身份切换 ivBack / ivCameraSwitch 的显示
    private fun updateLiveStatusViews() {
        // Hosts leave through the menu's close entry instead of ivBack, and only hosts get the
        // camera switch.
        if (RoomDataManager.isSelfHost) {
            bind.ivBack.visibility = GONE
            bind.ivCameraSwitch.visibility = VISIBLE
        } else {
            bind.ivBack.visibility = VISIBLE
            bind.ivCameraSwitch.visibility = GONE
        }
    }

    // 主播端同步 RTC 本地音频状态
    private fun stopRtcPush() {
        val dataManager = RoomDataManager
        // Viewers do nothing here; for a host, local audio is enabled or disabled to match the
        // stored isSpeakerEnabled value.
        if (dataManager.isSelfHost) {
            val rtcManager = RtcManager
            rtcManager.enableLocalAudio(dataManager.isSpeakerEnabled)
        }
    }


    // 退出直播间的统一处理：观众端弹出小窗口选择，主播端走关播流程
    private fun exitRoom(onlyUI: Boolean = false, isKick: Boolean = false) {
        val manager = RoomDataManager
        if (manager.isSelfHost) {
            val liveStatus = manager.roomInfo?.liveStatus
            //试开播
            if (liveStatus == 3) {
                if (LiveTimeManager.getElapsedTime() >= 60) {
                    LiveEventBus.get<Boolean>("stopTryLiveFromCloseRoom").post(true)
                } else {
                    ToastUtils.show(getStringById(ResourceIdsTwo.tryLiveTooShort))
                }
                return
            }
            if (onlyUI) {
                ConfirmDialog().setMessage(getStringById(ResourceIdsTwo.closeRoomConfirm))
                    .setLeftCancelVisible(true).setOnConfirm {
                        // Confirming starts the closeRoom request and, without waiting for it,
                        // stops the timer and leaves the socket room; the end dialog appears later
                        // from closeRoomResult.
                        launchWithLoading(activity) {
                            viewModel.closeRoom(
                                MmkvUtils.getString("uid"),
                                RoomDataManager.currentRoomId.toString()
                            )
                        }
                        LiveTimeManager.stopTimer()
                        SocketManager.leaveRoom(RoomDataManager.currentRoomId.toString())
                    }.show(activity.supportFragmentManager, "")
                return
            }
        } else {
            if (onlyUI) {
                // onExpand finishes the activity while staying in the socket room with
                // RoomDataManager intact, while close leaves the room and resets the shared state
                // before finishing.
                RoomMiniDialog(context).apply {
                    listener = object : RoomMiniDialog.MiniDialogListener {
                        override fun onExpand() {
                            activity.finish()
                        }

                        override fun close() {
                            SocketManager.leaveRoom(RoomDataManager.currentRoomId.toString())
                            RoomDataManager.reset()
                            activity.finish()
                        }
                    }
                }.show()

                return
            }

            // A kicked viewer leaves and resets before the shared finish below; a normal viewer
            // exit skips both.
            if (isKick) {
                SocketManager.leaveRoom(RoomDataManager.currentRoomId.toString())
                RoomDataManager.reset()
            }


        }

        activity.finish()

    }


    // 加载房间数据（用户信息 / 排行榜 / 房管列表）
    private fun initRoomData() {
        // Set before the requests start, so a newsEnterChatRoom event arriving while they are in
        // flight does not start a second load.
        initialized = true

        getUser() // 获取用户数据
        getRank()// 获取排行
        getRoomManagers()
        val dataManager = RoomDataManager
        val roomInfo = dataManager.roomInfo
        // Room info may still be null when called from the event path; the online count is then
        // left until a member in or exit event.
        if (roomInfo != null) {
            applyRoomInfo(roomInfo)
            updateOnlineNum(roomInfo.onlineNum) // 更新在线人数
        }

        // Follow state matters only to viewers, since the host does not follow its own room.
        if (!dataManager.isSelfHost) {
            val uid = dataManager.hostUid
            updateFollow(uid) // 更新关注状态
        }

        // The unread dot starts from ImManager.unreadCount and is later updated by
        // onGetUnreadMessageCountSuccess events.
        bind.shapeView.visibility =
            if (ImManager.unreadCount > 0) VISIBLE else GONE

    }

    // 调用接口：拉取直播间榜单
    private fun getRank() {
        launchWithNoLoading(activity) {
            viewModel.getRoomRank(2, 1)
        }
    }

    // 调用接口：拉取当前房间管理员列表
    private fun getRoomManagers() {
        launchWithNoLoading(activity) {
            viewModel.getRoomManagers(RoomDataManager.currentRoomId.toString())
        }
    }

    // 调用接口：拉取主播 / 房间用户信息
    private fun getUser() {
        launchWithNoLoading(activity) {
            viewModel.getUser(RoomDataManager.hostUid.toString())
        }
    }

    // ViewPager 初始化（左：空白占位 / 右：消息容器）
    private fun setupViewPager() {
        val left = View(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setOnClickListener { bind.likeAnimView.playLikeAnim() }
        }

        // The left page is an empty view, so swiping left hides the message list; currentItem 1
        // makes the room open on the messages.
        bind.pager.adapter = ViewListPagerAdapter(listOf(left, roomViewContainer))
        bind.pager.currentItem = 1
    }

    // 标记管理员标志并写入 RoomDataManager
    private fun markManagerStatus(managers: List<RoomManagerModel>) {

        // 判断是否是管理员
        RoomDataManager.isRoomManager = false
        for (roomManagerModel in managers) {
            // Matches account against uid2 and sets isRoomManager on the first match. It is
            // cleared first, so a user no longer listed loses the flag.
            if (roomManagerModel.account == RoomDataManager.uid2) {
                RoomDataManager.isRoomManager = true
                break
            }
        }
    }

    private fun showMoreMenu() {
        // Closing from the menu passes onlyUI true, so a host gets the confirmation dialog and a
        // viewer the mini dialog.
        RoomMenuDialog(
            onCloseRoomCallBack = {
                exitRoom(true)
            },
            onReportCallBack = {
                RoomReportDialog.create(
                    RoomDataManager.hostUid.toString(), 2
                ).show(activity.supportFragmentManager, "")
            },
            onClearEmptyScreenCallBack = {
                roomViewContainer.messageView.clearRoomMessages()
            }
        ).show(activity.supportFragmentManager, "")
    }

    // 按响应类型分发到 ResultBuilder 的各个回调
    private fun <T> LiveData<ApiResponse<T>>.observeResult(builder: ResultBuilder<T>) {
        // onComplete runs after every emission, including a response type that matches none of the
        // branches.
        observe(this@LiveRoomView) { response ->
            when (response) {
                is ApiSuccessResponse -> builder.onSuccess(response.response)
                is ApiEmptyResponse -> builder.onDataEmpty(response.code)
                is ApiFailedResponse -> builder.onFailed(response.code, response.message)
                is ApiErrorResponse -> builder.onError(response.throwable)
                else -> {}
            }
            builder.onComplete()
        }
    }


    // 数据初始化：注册返回键、加载房间数据
    override fun initData() {
        super.initData()
        // The back handler is registered even when room info is still missing, so back works
        // before the room data loads.
        registerBackHandler()
        if (RoomDataManager.roomInfo != null) {
            initRoomData()
        }
    }

    // 统一监听入口：事件总线、ViewModel 数据、UserManager 数据
    override fun initListener() {
        super.initListener()
        viewModel.userResult.observeResult(ResultBuilder<InfoModel>().apply {
            onSuccess = { bindAnchorInfo(it) }
        })
        viewModel.followStateResult.observeResult(ResultBuilder<Boolean>().apply {
            // Only a false state shows the follow button; true leaves its visibility as it was,
            // which the anchorFollowChange event can still change.
            onSuccess = {
                if (it == false) {
                    bind.ivFollow.visibility = VISIBLE
                }
            }
        })
        viewModel.followResult.observeResult(ResultBuilder<Any>().apply {
            // A successful follow is signalled by an empty-data response, not onSuccess, so the
            // toast and hiding happen here.
            onDataEmpty = {
                ToastUtils.show(getStringById(ResourceIdsTwo.followSuccess))
                bind.ivFollow.visibility = GONE
            }
        })


        // The event's payload is not used; it only triggers the first load when initData found no
        // room info.
        LiveEventBus.get<RoomInfo>("newsEnterChatRoom")
            .observe(this) { roomInfo ->
                if (!initialized) {
                    initRoomData()
                }
            }

        LiveEventBus.get<Boolean>("anchorFollowChange").observe(this) {
            bind.ivFollow.visibility = if (it) GONE else VISIBLE
        }

        LiveEventBus.get<String>("atEvent").observe(this) {
            bind.roomInputView.toggleInput(true, "@$it")
        }

        // PK 匹配完成事件：此处不做处理
        LiveEventBus.get<Any>("pkMatchDone").observe(this) { _ ->
        }


        // Unlike initRoomData, this update does not touch the online count or follow state.
        LiveEventBus.get<RoomInfo>("ChatRoomInfoUpdated").observe(this) { roomInfo ->
            applyRoomInfo(roomInfo)
        }

        LiveEventBus.get<TextReportModel>("sendTextReport").observe(this) {
            appendRoomMessage(RoomMessageModel(textReportModel = it))
        }

        // A null end model shows nothing, leaving the host on the page after the room is closed.
        viewModel.closeRoomResult.observeResult(ResultBuilder<RoomEndModel>().apply {
            onSuccess = {
                if (it != null) {
                    RoomEndDialog.newInstance(it).show(activity.supportFragmentManager, "")
                }
            }
        })

        LiveEventBus.get<ChatRoomMemberExit>("chatRoomMemberExit").observe(this) {
            updateOnlineNum(it.online_num)
        }
        // The car entry animation plays only when isMicEnabled is set and the member has both a
        // car URL and an avatar; the text entry message is added in any case.
        LiveEventBus.get<ChatRoomMemberIn>("chatRoomMemberIn").observe(this) {
            updateOnlineNum(it.online_num)
            appendRoomMessage(RoomMessageModel(enterData = it.member))
            if (RoomDataManager.isMicEnabled && it.member.car_url.isNotEmpty() && it.member.avatar.isNotEmpty()) {
                bind.enterRoomView.showMember(it.member)
            }
        }
        LiveEventBus.get<GiftData>("onGiftSingleMessage").observe(this) {
            // Each gift is inserted at index 0, so RoomDataManager.gifts holds the newest first.
            // Double-hit gifts always go to the double-hit view; others animate only while
            // isCameraEnabled is set.
            RoomDataManager.gifts.add(0, it)
            addMessageToContainer(RoomMessageModel(giftData = it))

            if (it.isDoubleHit) {
                bind.doubleHitGiftView.receiveGift(it)
            } else if (RoomDataManager.isCameraEnabled) {
                bind.giftView.playGift(it)
            }
        }
        // Gold and diamond wins share one animation, differing only in the drawable that flies
        // from the given view toward ivGift and the double-hit view.
        LiveEventBus.get<View>("giftLuckyWinGoldAnim").observe(this) {
            bind.luckyWinGoldView.flyGifts(
                it, bind.ivGift,
                bind.doubleHitGiftView, DrawableIds.gold_coins_normal
            )
        }
        LiveEventBus.get<View>("giftLuckyWinDiamondAnim").observe(this) {
            bind.luckyWinGoldView.flyGifts(
                it, bind.ivGift,
                bind.doubleHitGiftView, DrawableIds.diamond_normal
            )
        }
        LiveEventBus.get<CharmData>("onCharmUpdate").observe(this) {
            setCharmText(it.charm)
        }
        // Empty or null ranking data is ignored, so the previous top three stay on screen.
        viewModel.rankingList.observe(this) {
            if (it?.data?.isNotEmpty() == true) {
                updateRank(it.data as List<RankingModel>)
            }
        }

        viewModel.roomManagers.observe(this) {
            // The full list is stored before the current user's manager flag is recomputed from
            // it.
            RoomDataManager.roomManagers = it
            markManagerStatus(it)

        }

        // Adding or removing a manager does not change the list locally; the list is fetched again
        // and the roomManagers observer recomputes the flag.
        LiveEventBus.get<ChatManagerModel>("addManager").observe(this) {
            launchWithNoLoading(activity) {
                viewModel.getRoomManagers(RoomDataManager.currentRoomId.toString())
            }
        }
        LiveEventBus.get<ChatManagerModel>("removeManager").observe(this) {
            launchWithNoLoading(activity) {
                viewModel.getRoomManagers(RoomDataManager.currentRoomId.toString())
            }
        }

        // 观众被踢出房间：离开房间并关闭页面
        LiveEventBus
            .get<Boolean>("ChatRoomMemberKicked")
            .observe(this) {
                // Hosts ignore the kicked event; viewers go through exitRoom with isKick true,
                // which leaves the room, resets the shared state and finishes.
                if (!RoomDataManager.isSelfHost) {
                    exitRoom(false, true)
                }
            }

        (activity as LiveRoomActivity).primaryActions.observe(this) { actions: List<ActionModel> ->
            bind.bannerView.setActivity1(actions)
        }
        (activity as LiveRoomActivity).secondaryActions.observe(this) { actions: List<ActionModel> ->
            bind.bannerView.setActivity2(actions)
        }



        // Each emission of the current user's own profile is shown as an enter message, with the
        // same mic, car and avatar condition for the enter animation as other members.
        UserManager.getInstance().infoData.observe(this@LiveRoomView) { infoModel ->
            val memberIn = MemberIn(
                avatar = infoModel.avatar,
                car_url = infoModel.carUrl,
                account = infoModel.uid.toString(),
                exper_level = infoModel.experLevel,
                nick = infoModel.nick
            )
            appendRoomMessage(RoomMessageModel(enterData = memberIn))

            if (RoomDataManager.isMicEnabled && infoModel.carUrl.isNotEmpty() && infoModel.avatar.isNotEmpty()) {
                bind.enterRoomView.showMember(memberIn)
            }
        }



        LiveEventBus.get<Int>("onGetUnreadMessageCountSuccess").observe(this) {
            bind.shapeView.visibility = if (it > 0) VISIBLE else GONE
        }

        LiveEventBus.get<Int?>("rtcPushNetWorkState").observe(this) {
            // Each known state maps to an icon: for example 3 and 4 both give network_white_2, and
            // 0, 6 and 8 give network_white_none.
            bind.closeImage.setImageResource(
                when (it) {
                    1 -> DrawableIds.network_white_1
                    2 -> DrawableIds.network_white_1
                    3 -> DrawableIds.network_white_2
                    4 -> DrawableIds.network_white_2
                    5 -> DrawableIds.network_white_3
                    6 -> DrawableIds.network_white_none
                    8 -> DrawableIds.network_white_none
                    0 -> DrawableIds.network_white_none
                    else -> {
                        // Null and any unlisted value leave the current icon unchanged instead of
                        // setting one.
                        return@observe
                    }
                }
            )


        }
    }

    // 初始化 View：SVGA 入口、排行榜、ViewPager 与点击事件
    override fun initView() {
        super.initView()
        // 按主播/观众身份切换顶部按钮
        updateLiveStatusViews()

        // Runs for the host's audio setting only; the view's own lifecycle observers are attached
        // right after.
        stopRtcPush()
        registerLifecycleObservers(bind)

        bind.scrollView.setScroll(false)

        bind.listView.adapter = rankAdapter
        setupViewPager()

        // 礼物盒 SVGA（Arraign 模式下主播端不显示）

        if (MainManager.getInstance().config?.arraign == true && RoomDataManager.isSelfHost) {
            bind.ivGift.visibility = GONE
        } else {
            bind.ivGift.visibility = VISIBLE
            bind.ivGift.loadUrl("svga/gift_box.svga")
        }


        // 游戏入口（Arraign 或 ggmmTrilateralSwitch 控制显隐）
        if (MainManager.getInstance().config?.arraign == true) {
            bind.ivGame.visibility = GONE
        } else {
            // A missing otherConfig or switch counts as enabled; only an explicit false hides the
            // game entry.
            if (MainManager.getInstance().otherConfig?.ggmmTrilateralSwitch != false) {
                bind.ivGame.loadUrl("svga/game_btn.svga")
                bind.ivGame.visibility = VISIBLE
            } else {
                bind.ivGame.visibility = GONE
            }
        }

        // 按钮点击事件
        bind.ivMore.bindClick { showMoreMenu() }
        bind.ivBack.bindClick { exitRoom(true) }
        // The shared CameraSwitchClick object is passed as the click listener instead of a lambda.
        bind.ivCameraSwitch.bindClick(mClickListener = CameraSwitchClick)
        bind.tvOlineNum.bindClick { showRankDialog() }
        bind.tvInput.bindClick { bind.roomInputView.toggleInput(true) }
        bind.ivPrivateChat.bindClick { RoomContainerDialog().show(activity.supportFragmentManager, "") }
        bind.ivFollow.bindClick {
            launchWithLoading(activity) {
                viewModel.follow(RoomDataManager.hostUid)
            }
        }
        bind.ivGift.bindClick {
            GiftDialog.newInstance(RoomDataManager.hostUid.toString())
                .show(activity.supportFragmentManager, "")
        }
        bind.ivAvatar.bindClick {
            RoomUserDialog.create(RoomDataManager.hostUid.toString())
                .show(activity.supportFragmentManager, "")
        }

        // 游戏入口：跳转到 WebView 页面
        bind.ivGame.bindClick {
            WebViewFragment.newInstance(
                WebUrls.gameUrl,
                "JsBridge"
            ).show(activity.supportFragmentManager, "")
        }

        bind.llCharm.bindClick {
            RoomRankDialog.showDialog(activity.supportFragmentManager)
        }
        bind.ivAnnouncement.bindClick {
            RoomPlayInfoDialog().show(activity.supportFragmentManager, "")
        }

        // Sets the starting charm from room info; later values come from onCharmUpdate events.
        RoomDataManager.roomInfo?.charm?.let { bind.titleText.text = it.toString().formatCount() }

        roomViewContainer.messageView.setItemOnClick { message ->
            val uid: Long = message.giftData?.uid ?: message.textReportModel?.member?.account
            ?: message.enterData?.account?.toLong() ?: 0L

            val dataManager = RoomDataManager
            // A host tapping another user gets the helper dialog; a viewer, or a host tapping
            // their own entry, gets the plain user dialog.
            val dialog = if (dataManager.isSelfHost && uid.toString() != dataManager.uid2) {
                RoomHelperDialog.newInstance(uid.toString())
            } else {
                RoomUserDialog.create(uid.toString())
            }
            dialog.show(activity.supportFragmentManager, "")

        }

        // 仅主播端显示推流网络状态图标
        val isViewer = !RoomDataManager.isSelfHost
        // Hidden for viewers, so the network state icon updates only show on the host side.
        bind.closeImage.visibility =
            if (isViewer) GONE else VISIBLE



    }

    override fun getViewBinding(): LiveRoomBinding {
        // Inflated with attachToParent true, so the layout is added as a child of this view.
        return LiveRoomBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        L.log("直播间加载测试", "viewOnDestroy")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching from the window runs onDestroy with this view as owner, ending the room UI
        // when the view leaves the screen.
        onDestroy(this)
        L.log("直播间加载测试", "onDetachedFromWindow")

    }


}
