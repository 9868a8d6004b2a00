/*
 * Runs the app's main screen: a three-page pager switched only from a bottom navigation bar, a
 * start-live button, and the wiring that ties shared managers and event-bus messages to this
 * screen. initData sets up the pager, navigation and lifecycle observers; loadData refreshes user,
 * config and gift data, sends any pending guild or invite code, and fills the fragment list;
 * initListener reacts to view-model results and registers bus observers that onDestroy removes.
 * The same fragment list object is handed to the pager adapter and filled later in loadData.
 * Logout and kick-off messages both clear the stored login keys and open the login screen.
 */
package com.welleno.live.model.ui

import ui.home.FragmentListAdapter
import anchor.content.AnchorFragment
import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import live.api.WebUrls
import app.award.dialog.SignInDialog
import app.base.activity.BaseBindingVMActivity
import app.layoutcache.LayoutCache
import com.google.android.material.badge.BadgeDrawable
import com.hapi.pixelfreeuikit.LiveBeautyManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.network.observer.observeState
import com.welleno.live.common.bean.InfoModel
import com.welleno.live.common.bean.SignModel
import com.welleno.live.common.im.ImManager
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.rtc.RtcManager
import com.welleno.live.common.socket.SocketManager
import com.welleno.live.common.utils.L
import com.welleno.live.model.award.ui.TaskCenterActivityV2
import com.welleno.live.model.chat.util.EmojiParser
import com.welleno.live.model.common.ui.manager.GiftManager
import com.welleno.live.model.common.ui.manager.LiveTimeManager
import com.welleno.live.model.common.ui.manager.MainManager
import com.welleno.live.model.common.ui.manager.TimingManager
import com.welleno.live.model.common.ui.manager.UploadLogManager
import com.welleno.live.model.common.ui.manager.UserManager
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.welleno.live.model.login.ui.LoginActivity
import com.welleno.live.model.pay.GPManager
import com.welleno.live.model.pay.ui.WalletActivity
import com.welleno.live.model.room.ui.StarLiveActivity
import com.welleno.live.model.user.ui.UserFragment
import com.tencent.mars.xlog.Log
import app.ui.binding.MainTabBinding
import app.dialog.ConfirmDialog
import app.ui.DecorateFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.loading.launchWithLoading
import app.ui.loading.launchWithNoLoading
import app.jalvabex.JalvaBexHelper
import app.ui.fragment.DecorateFragment as MessageFragment
import app.util.permission.PermissionHelper
import app.util.permission.PermissionListener
import com.welleno.live.R
import app.util.MmkvUtils
import app.util.ToastUtils
import app.util.getString as getString2
import app.util.onClick as setOnDebouncedClick
import app.util.setPagerOverScrollMode
import db.MainViewModel
import java.lang.ref.WeakReference

class MainActivity : BaseBindingVMActivity<MainTabBinding, MainViewModel>() {
    companion object {
        /**
         * Clearing the existing task and starting a new one leaves this screen as the only one on
         * the back stack, so pressing back here does not return to login or earlier pages.
         */
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
    /**
     * Page order must match the navigation listener: index 0 is the anchor page, 1 messages, 2 the
     * user page. The list stays empty until loadData adds them.
     */
    private val fragments: MutableList<DecorateFragment> = mutableListOf()
    /**
     * The adapter receives this list object itself at construction, before loadData has added any
     * fragment to it.
     */
    private val pagerAdapter = FragmentListAdapter(supportFragmentManager, lifecycle, fragments)
    /**
     * The six bus observers are kept as fields so unregisterEventObservers can pass the very same
     * instances to removeObserver; a new lambda there would not match the one registered.
     */
    private lateinit var chatRoomMemberKickedObserver: Observer<Boolean>

    private lateinit var ChatRoomMemberBlackAddObserver: Observer<Boolean>

    private lateinit var logoutObserver: Observer<Any>

    private lateinit var kickoffObserver: Observer<Boolean>

    private lateinit var UnreadMessageCountObserver: Observer<Int>

    private lateinit var openWalletObserver: Observer<Context>

    /**
     * Lazy so the badge on the message tab is created on first use, once binding exists, and is
     * then reused for every count update.
     */
    private val badgeLazy = lazy {
        binding.bottomNavigation.getOrCreateBadge(R.id.navMessage).apply {
            maxCharacterCount = 3 // 最多显示字符数
            backgroundColor = Color.parseColor("#FF3633") // 背景颜色
            badgeTextColor = Color.parseColor("#ffffff") // 颜色
        }
    }

    /**
     * Binds the shared managers and the floating window to this activity's lifecycle.
     * binding.floatWindow must already be inflated, and the beauty manager is initialised with
     * this activity before it is added as an observer.
     */
    private fun registerLifecycleObservers() {
        lifecycle.addObserver(L)
        lifecycle.addObserver(UploadLogManager.getInstance())
        lifecycle.addObserver(SocketManager)
        lifecycle.addObserver(RtcManager)
        lifecycle.addObserver(RoomDataManager)
        lifecycle.addObserver(UserManager.getInstance())
        lifecycle.addObserver(EmojiParser)
        lifecycle.addObserver(ImManager)
        lifecycle.addObserver(GiftManager.getInstance())
        lifecycle.addObserver(MainManager.getInstance())
        lifecycle.addObserver(LiveTimeManager)
        lifecycle.addObserver(TimingManager)
        lifecycle.addObserver(binding.floatWindow)
        val manager = LiveBeautyManager.INSTANCE
        manager.init(this)
        lifecycle.addObserver(manager)
    }

    /**
     * Requests award data in the background without showing a loading indicator.
     */
    private fun getAward() {
        launchWithNoLoading {
            viewModel.fetchAward()
        }
    }

    override fun inflateBinding(): MainTabBinding {
        return MainTabBinding.inflate(layoutInflater)
    }

    override fun shouldUseImmersionBar(): Boolean {
        return true
    }

    private fun getBadge(): BadgeDrawable {
        return badgeLazy.value
    }

    /**
     * The GPManager instance is cleared here, matching startCheckNotOrder in initData2, which
     * holds this activity only through a weak reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        GPManager.clearInstance()
        // observeForever is not tied to the lifecycle, so without this the bus keeps the activity
        // alive and keeps opening dialogs after it is gone. The lateinit observers must already
        // have been set by registerEventObservers.
        unregisterEventObservers()
    }

    /**
     * Any new intent delivered to this instance sends the user back to the home page.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        resetToHome()
    }

    /**
     * Config is refreshed on every resume, not only at creation, so coming back from another
     * screen picks up changes.
     */
    override fun onResume() {
        super.onResume()
        MainManager.getInstance().updateOtherConfig()
    }

    /**
     * initData2 and handleH5Data start their requests before the fragment list is filled.
     */
    override fun loadData() {
        initData2()
        getAward()
        handleH5Data()


        // 初始化子 Fragment
        fragments.add(AnchorFragment())
        fragments.add(MessageFragment())
        fragments.add(UserFragment())
    }

    // 处理 H5 数据对接
    private fun handleH5Data() {
        // guildId and inviteCode are read from MainManager. An empty string means nothing is
        // pending, so no request is sent.
        if (MainManager.getInstance().guildId.isNotEmpty()) {
            launchWithNoLoading {
                viewModel.joinGuild(MainManager.getInstance().guildId)
            }
        }
        if (MainManager.getInstance().inviteCode.isNotEmpty()) {
            launchWithNoLoading {
                viewModel.setInviteCode(MainManager.getInstance().inviteCode)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // it!! assumes a successful join always carries data; the dialog is shown with an empty
        // tag.
        viewModel.guildJoinData.observeState(this) {
            onSuccess = {
                GuildJoinDialog.create(it!!)
                    .show(supportFragmentManager, "")
            }
        }
        // A null success payload is ignored. Otherwise showSignDialog decides whether today still
        // needs a sign-in dialog.
        viewModel.taskData.observeState(this) {
            onSuccess = {
                if (null != it) {
                    showSignDialog(it.signTask)
                }
            }
        }

        viewModel.startPlayData.observeState(this) {
            // 在主线程中设置回调
            lifecycleScope.launch(Dispatchers.Main) {
                // Status 2 opens the live screen directly. Any other status opens the start-play
                // web page and passes the status as text, so status 1 becomes tryLiveStatus "1".
                onSuccess = {
                    if (it!!.status == 2) {
                        StarLiveActivity.start(this@MainActivity)
                    } else {
                        BaseWebViewActivity.start(this@MainActivity, WebUrls.startPlayUrl(), tryLiveStatus = it.status.toString())
                    }
                }
                // The server message is shown as a toast. A null message shows as "null", because
                // toString on a null String? returns that text.
                onFailed = { code: Int?, message: String? ->
                    ToastUtils.show(message.toString())
                }
            }
        }
        // 注册 EventBus 事件观察者
        registerEventObservers()
    }
    override fun initData() {
        super.initData()
        JalvaBexHelper.log2(this)
        registerLifecycleObservers()
        setPagerOverScrollMode(binding.viewPager, View.OVER_SCROLL_NEVER)
        // With three pages, a limit of 2 keeps every page alive once it has been created.
        binding.viewPager.offscreenPageLimit = 2
        // If this user already hosts the current room, tapping only shows a centred toast.
        // Otherwise play() checks permissions first.
        binding.btnPlay.setOnDebouncedClick {
            if (RoomDataManager.roomInfo != null && RoomDataManager.isSelfHost) {
                ToastUtils.show(getString2(R.string.already_hosting_tip), ToastUtils.ToastPosition.CENTER)
                return@setOnDebouncedClick
            }
            play()
        }
        binding.bottomNavigation.itemIconTintList = null
        // Each tab maps to a fixed pager index, and setCurrentItem(..., false) switches without
        // animation. The index check skips reselection, so the Me tab refreshes user data only
        // when switching to it. Returning false for any other id leaves the selection unchanged.
        binding.bottomNavigation.setOnNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.navHome -> {
                    if (binding.viewPager.currentItem != 0) {
                        binding.viewPager.setCurrentItem(0, false)
                    }
                }
                R.id.navMessage -> {
                    if (binding.viewPager.currentItem != 1) {
                        binding.viewPager.setCurrentItem(1, false)
                    }
                }
                R.id.navMe -> {
                    if (binding.viewPager.currentItem != 2) {
                        binding.viewPager.setCurrentItem(2, false)
                        refreshUserData()
                    }
                }
                else -> return@setOnNavigationItemSelectedListener false
            }
            true
        }
        binding.viewPager.adapter = pagerAdapter
        setPagerOverScrollMode(binding.viewPager, View.OVER_SCROLL_NEVER)
        // Swiping is turned off, so the page changes only through the bottom bar and resetToHome.
        binding.viewPager.isUserInputEnabled = false
    }


    // 重置到首页
    private fun resetToHome() {
        // Moves the pager first and then marks the Home item. Setting selectedItemId runs the
        // selection listener, which finds index 0 already set and does not move the pager again.
        binding.viewPager.setCurrentItem(0)
        binding.bottomNavigation.selectedItemId = R.id.navHome
    }
    private fun showSignDialog(signModel: SignModel) {
        // Looks for a day dated today with signFlag set. If one is found, today is already signed
        // and no dialog appears. If no day matches today, the dialog is shown, and its callback
        // opens the task center.
        var isSignIn = false
        for (detail in signModel.signTaskDetails) {
            if (detail.data == signModel.today && detail.signFlag) {
                isSignIn = true
                break
            }
        }
        if (isSignIn) return
        SignInDialog.newInstance(signModel) {
            TaskCenterActivityV2.launch(this)
        }.show(supportFragmentManager, "")
    }

    /**
     * Makes the same two calls as initData2, in reverse order.
     */
    private fun refreshUserData() {
        UserManager.getInstance().updateUser()
        UserManager.getInstance().updateCoins()
    }

    private fun initData2() {
        UserManager.getInstance().updateCoins()
        UserManager.getInstance().updateUser()
        MainManager.getInstance().updateConfig()
        MainManager.getInstance().getBanner()
        GiftManager.getInstance().updateCommonGift()
        // Only a weak reference is passed, so the pending-order check does not by itself keep this
        // activity alive. onDestroy clears the instance.
        GPManager.getInstance().startCheckNotOrder(WeakReference(this))
        // A new observer for each screen: LiveData refuses one observer under two lifecycles.
        UserManager.getInstance().infoData.observe(this, object : Observer<InfoModel?> {
            override fun onChanged(value: InfoModel?) {
                if (value != null) ImManager.setUserInfo(value)
            }
        })
        // Registers this activity with the shared layout cache alongside the other startup
        // requests.
        LayoutCache.instance.register(this)
    }

    private fun play() {
        // Despite their names, both flags are true when the permission is already granted.
        val requestCamera = PermissionHelper.isGranted(this, Manifest.permission.CAMERA)
        val requestRecord = PermissionHelper.isGranted(this, Manifest.permission.RECORD_AUDIO)

        if (requestRecord && requestCamera) {
            launchWithLoading {
                viewModel.startPlay()
            }
        } else {
            // When a permission is missing, the user must confirm a dialog first. Only the missing
            // permissions are then requested.
            ConfirmDialog().setMessage(getString(R.string.permission_request_tip))
                .setLeftCancelVisible(true)
                .setOnConfirm {
                    val builder = PermissionHelper.with(this)
                    if (!requestCamera) {
                        builder.add(Manifest.permission.CAMERA)
                    }
                    if (!requestRecord) {
                        builder.add(Manifest.permission.RECORD_AUDIO)
                    }
                    builder.request(object : PermissionListener {
                        override fun onDenied(permissions: List<String?>, never: Boolean) {
                            // When the user chose not to be asked again, they are sent to the
                            // system settings. A plain denial only shows a toast.
                            if (never) {
                                PermissionHelper.goToSettings(this@MainActivity, permissions)
                            } else {
                                ToastUtils.show(getString(R.string.permission_denied_tip))
                            }
                        }

                        override fun onGranted(
                            permissions: List<String?>,
                            all: Boolean,
                        ) {
                            // If only part is granted, play() runs again, checks again and shows
                            // the consent dialog for what is still missing.
                            if (all) {
                                launchWithLoading {
                                    viewModel.startPlay()
                                }
                            } else {
                                play()
                            }
                        }
                    })

                }.show(supportFragmentManager, "")
        }
    }

    // 注册事件观察者
    private fun registerEventObservers() {
        // Each observer forwards to a single handler. These instances must exist before
        // observeForever below and stay unchanged until unregisterEventObservers.
        chatRoomMemberKickedObserver = Observer { showChatKickedDialog() }

        ChatRoomMemberBlackAddObserver = Observer { showBlackAddDialog() }

        logoutObserver = Observer { logoutToLogin() }

        kickoffObserver = Observer { showKickoffDialog() }

        UnreadMessageCountObserver = Observer { updateUnreadBadge(it) }

        openWalletObserver = Observer { openWallet(it) }

        // TimingManager calls this on each tick. Both arguments are ignored, and the current room
        // id is logged and submitted as text.
        TimingManager.tickCallback = { _, _ ->
            Log.e("TimingManager", RoomDataManager.currentRoomId.toString())
            launchWithNoLoading {
                viewModel.submitData(RoomDataManager.currentRoomId.toString())
            }
        }

        // observeForever has no lifecycle owner, so these observers keep receiving events while
        // the screen is stopped, until onDestroy removes them.
        LiveEventBus.get<Boolean>("ChatRoomMemberKicked")
            .observeForever(chatRoomMemberKickedObserver)

        LiveEventBus.get<Boolean>("ChatRoomMemberBlackAdd")
            .observeForever(ChatRoomMemberBlackAddObserver)

        LiveEventBus.get<Any>("logout")
            .observeForever(logoutObserver)

        LiveEventBus.get<Boolean>("kickoff")
            .observeForever(kickoffObserver)

        LiveEventBus.get<Int>("onGetUnreadMessageCountSuccess")
            .observeForever(UnreadMessageCountObserver)

        LiveEventBus.get<Context>("openWalletActivity")
            .observeForever(openWalletObserver)

    }

    // 取消注册事件观察者
    private fun unregisterEventObservers() {
        // Keys and types must match those in registerEventObservers exactly. Otherwise removal
        // targets another channel and the original observer stays attached.
        LiveEventBus.get<Boolean>("ChatRoomMemberKicked")
            .removeObserver(chatRoomMemberKickedObserver)

        LiveEventBus.get<Boolean>("ChatRoomMemberBlackAdd")
            .removeObserver(ChatRoomMemberBlackAddObserver)

        LiveEventBus.get<Any>("logout")
            .removeObserver(logoutObserver)

        LiveEventBus.get<Boolean>("kickoff")
            .removeObserver(kickoffObserver)

        LiveEventBus.get<Int>("onGetUnreadMessageCountSuccess")
            .removeObserver(UnreadMessageCountObserver)

        LiveEventBus.get<Context>("openWalletActivity")
            .removeObserver(openWalletObserver);
    }

    // 聊天室踢人对话框
    private fun showChatKickedDialog() {
        // Shows only a confirmation message with an empty tag. Nothing else happens here when it
        // is dismissed.
        ConfirmDialog().setMessage(getString(R.string.room_kicked_tip))
            .show(supportFragmentManager, "")
    }

    // 显示黑名单添加对话框
    private fun showBlackAddDialog() {
        ConfirmDialog().setMessage(getString(R.string.room_black_add_tip))
            .show(supportFragmentManager, "")
    }

    // 处理登出
    private fun logoutToLogin() {
        // 清除用户相关数据
        MmkvUtils.remove("uid")
        // Clears the same three keys as showKickoffDialog. The two paths differ only in the toast
        // shown first.
        MmkvUtils.remove("Token")
        MmkvUtils.remove("TokenHead")

        // 跳转到登录页面
        LoginActivity.start(this)
    }

    // 被踢下线：提示并跳转到登录页面
    private fun showKickoffDialog() {
        // 显示 Toast
        ToastUtils.show(getString(R.string.kickoff_tip))

        // 清除用户相关数据
        MmkvUtils.remove("uid")
        // The login screen is opened after the keys are removed, so it starts without the old uid
        // or token.
        MmkvUtils.remove("Token")
        MmkvUtils.remove("TokenHead")

        // 跳转到登录页面
        LoginActivity.start(this)
    }

    // 更新未读消息数
    private fun updateUnreadBadge(count: Int) {
        // Hidden for zero or any negative count. With maxCharacterCount 3, larger counts are
        // shortened, for example 150 shows as "99+".
        getBadge().isVisible = count > 0
        getBadge().number = count
    }

    // 打开钱包页面
    private fun openWallet(context: Context) {
        // Starts the wallet from the context sent on the bus, not from this activity.
        WalletActivity.start(context)
    }
}
