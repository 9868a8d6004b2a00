/*
 * Runs the setup screen a host fills in before going live: title, cover image, room type and
 * duration tag, ending in opening a live room. The go-live button runs requestLivePermissions,
 * which leads to enterRoom. enterRoom either calls openLive at once with a known cover URL, or
 * requests STS credentials whose observer passes them to uploadCover, which stores the uploaded
 * URL and then calls openLive. The openRoom result observer enters the room through RoomManager
 * and finishes the activity. Tabs, pickers and inputs write the shared fields that openLive later
 * sends, and the last cover URL and title are saved in MMKV and restored on the next launch.
 */
package com.welleno.live.model.room.ui

import app.adapter.RoomTagAdapter
import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.activity.BaseBindingVMActivity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.hapi.pixelfreeuikit.LiveBeautyManager
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.OpenRoomModel
import com.welleno.live.common.bean.RoomTagModel
import com.welleno.live.common.bean.StsInfoModel
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.rtc.RtcManager
import com.welleno.live.common.utils.L
import com.welleno.live.model.common.ui.manager.UserManager
import com.welleno.live.model.room.ui.widget.ItemRoomTypeTab
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.ui.binding.StarLiveBinding
import app.dialog.ConfirmDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.liveroom.LiveRoomViewModel
import app.ui.loading.launchWithNoLoading
import manager.RoomManager
import app.util.permission.PermissionHelper
import app.util.permission.PermissionListener
import com.welleno.live.R
import app.util.CompressEngine
import app.util.CropEngine
import app.util.ImageEngineProvider
import app.util.MmkvUtils
import app.util.OssUploader
import app.util.SandboxFileEngine
import app.util.ToastUtils
import app.util.loadImage
import app.util.onClick as setSlideClickListener

class StarLiveActivity : BaseBindingVMActivity<StarLiveBinding, LiveRoomViewModel>() {
    /**
     * Stays 0 unless the paid room type is chosen, in which case enterRoom parses it from the
     * price input's chosen dictValue.
     */
    private var price = 0
    /**
     * Read once from the launch intent. A value of 1 hides the trial tip and keeps the tab layout
     * hidden after the keyboard closes, and the value is also forwarded to openRoom.
     */
    private val tryLive by lazy { intent.getIntExtra("tryLive", 0) }
    /**
     * Sent as the room duration. openLive replaces the default 3 with the selected tag id parsed
     * as an Int, so tag "5" gives 5.
     */
    private var duration = 3
    /**
     * Last keyboard state that onKeyboardLayoutChanged acted on, so the layout is changed only
     * when the state flips.
     */
    private var keyboardVisible = false


    var liveTitle = ""
        private set
    /**
     * Nothing in this class reassigns it, so openRoom always receives this value.
     */
    var categoryId = "10" //直播分类id
        private set
    /**
     * Set by the tab listener: "1" normal, "3" paid, "2" password. The tab order is not the
     * numeric order, since the second tab maps to "3".
     */
    var roomType = "1"
    /**
     * Read from the price input only when roomType is "2", just before the checks in enterRoom.
     */
    var password = ""
        private set
    /**
     * Remote cover URL. When it is empty, enterRoom takes the upload path, and picking a new image
     * clears it so that image gets uploaded.
     */
    private var coverUrl = ""
    /**
     * Compressed local path of the picked image, which uploadCover sends to storage.
     */
    private var localCoverPath = ""

    private val tagAdapter: RoomTagAdapter by lazy {
        RoomTagAdapter()
    }

    companion object Launcher {
        /**
         * Passes tryLive as an intent extra, with 0 as the default for a normal launch.
         */
        fun start(context: Context, tryLive: Int = 0) {
            val intent = Intent(context, StarLiveActivity::class.java)
            intent.putExtra("tryLive", tryLive)
            context.startActivity(intent)
        }
    }


    override fun inflateBinding(): StarLiveBinding {
        return StarLiveBinding.inflate(layoutInflater)
    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initData() {
        // Only requests the tag list here; the result reaches the adapter through the
        // roomTagListAlt observer set up in initListener.
        launchWithNoLoading {
            viewModel.getRoomTag()
        }
    }

    override fun initListener() {
        super.initListener()
        // Each observer below maps a response subtype onto the matching builder callback and then
        // always calls onComplete. For STS, success continues to the upload, and every other
        // outcome hides the dialog and re-enables the button that enterRoom disabled.
        val stsBuilder = ResultBuilder<StsInfoModel>().apply {
            onSuccess = { result ->
                uploadCover(result)
            }
            onFailed = { _, it ->
                hideDialog()
                binding.btnGoLive.isEnabled = true
                ToastUtils.show(it.toString())
            }
            onError = {
                hideDialog()
                binding.btnGoLive.isEnabled = true
            }
            onDataEmpty = {
                hideDialog()
                binding.btnGoLive.isEnabled = true
            }
        }
        // The credentials that arrive here were requested by enterRoom on the upload path.
        viewModel.stsInfoResult.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> stsBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> stsBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> stsBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> stsBuilder.onError(response.throwable)
            }
            stsBuilder.onComplete()
        }
        // Only onSuccess and onComplete are set here. onComplete re-enables the button and hides
        // the dialog for every outcome, including after onSuccess has launched the room entry.
        val openRoomBuilder = ResultBuilder<OpenRoomModel>().apply {
            onSuccess = {
                UserManager.getInstance().updateUser()
                lifecycleScope.launch(Dispatchers.Main) {

                    // Enters the room keyed by RoomDataManager's uid2, and the callback closes
                    // this setup screen.
                    RoomManager.peekInstance()
                        .enterRoom(RoomDataManager.instance.uid2, this@StarLiveActivity) {
                            finish()
                        }
                }
            }
            onComplete = { binding.btnGoLive.isEnabled = true;hideDialog() }
        }
        viewModel.openRoomResult.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> openRoomBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> openRoomBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> openRoomBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> openRoomBuilder.onError(response.throwable)
            }
            openRoomBuilder.onComplete()
        }
        val tagBuilder = ResultBuilder<List<RoomTagModel>>().apply {
            // Fills the tag chips that the host picks the duration from.
            onSuccess = {
                tagAdapter.setList(it!!)
            }
        }
        viewModel.roomTagListAlt.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> tagBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> tagBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> tagBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> tagBuilder.onError(response.throwable)
            }
            tagBuilder.onComplete()
        }
    }

    override fun initView() {
        // Restores the cover and title saved by openLive on the last successful attempt, so a
        // stored cover lets enterRoom skip the upload.
        coverUrl = MmkvUtils.getString("startLiveCover", "")
        liveTitle = MmkvUtils.getString("startLiveTitle", "")
        if (coverUrl.isNotEmpty()) {
            setImg(coverUrl)
        }
        if (liveTitle.isNotEmpty()) {
            binding.etTitle.setText(liveTitle)
        }
        // Registers the countdown view and price input with the lifecycle so they get lifecycle
        // events.
        lifecycle.addObserver(binding.countdownView)
        lifecycle.addObserver(binding.priceInput)

        // The listener fires on every layout pass; onKeyboardLayoutChanged compares against
        // keyboardVisible so only real changes alter the layout.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            onKeyboardLayoutChanged(binding, this)
        }

        // Go-live starts with the permission check, which leads to enterRoom once camera and
        // microphone are granted.
        binding.btnGoLive.setSlideClickListener {
            requestLivePermissions()
        }

        binding.ivClose.setSlideClickListener {
            finish()
        }

        binding.ivCover.setSlideClickListener {
            requestCoverPermission()
        }

        binding.ivCameraSwitch.setSlideClickListener {
            RtcManager.instance.switchCamera()
        }

        binding.ivBeauty.setSlideClickListener {
            LiveBeautyManager.INSTANCE.showBeautyPanel(supportFragmentManager)
        }

        // Starts in normal mode, which matches the default roomType "1" and the first tab shown as
        // selected.
        binding.priceInput.showNormal()
        setupRoomTypeTabs(binding)

        // Row direction with wrapping lets the tag chips flow onto new lines.
        binding.rvTags.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        binding.rvTags.adapter = tagAdapter
        // In trial mode the trial tip is hidden but still takes up its space.
        if (tryLive == 1){
            binding.tryLiveTip.visibility = View.INVISIBLE
        }
    }

    override fun shouldUseImmersionBar(): Boolean {
        return true
    }


    /**
     * Reads the form and chooses a path. A stored or uploaded cover URL opens the room once the
     * title and password checks pass, and the cover check runs only on the upload path.
     */
    private fun enterRoom() {
        liveTitle = binding.etTitle.text?.toString() ?: ""
        // Only the password and paid types read extra input. For example, with roomType "3" and a
        // chosen dictValue "50", price becomes 50.
        when (roomType.toInt()) {
            2 -> password = binding.priceInput.password
            3 -> price = binding.priceInput.choosePrice.dictValue.toInt()
        }
        // 已有封面地址时直接开播
        if (coverUrl.isNotEmpty() && liveTitle.isNotEmpty() && !(roomType == "2" && password.isEmpty())) {
            showDialog()
            openLive()
        } else {
            if (binding.etTitle.text.isNullOrEmpty()) {
                ToastUtils.show(
                    getString(R.string.please_input_title),
                    ToastUtils.ToastPosition.CENTER
                )
            } else if (coverUrl.isEmpty() && localCoverPath.isEmpty()) {
                ToastUtils.show(getString(R.string.please_select_cover), ToastUtils.ToastPosition.CENTER)
            } else {
                if (roomType == "2" && password.isEmpty()) {
                    ToastUtils.show(getString(R.string.please_input_password), ToastUtils.ToastPosition.CENTER)
                } else {
                    // The button is re-enabled by the STS failure callbacks, by an empty upload
                    // URL, or by the openRoom onComplete.
                    binding.btnGoLive.isEnabled = false
                    showDialog()
                    // The STS request runs off the main thread, and its answer comes back through
                    // the stsInfoResult observer.
                    lifecycleScope.launch(Dispatchers.Default) {
                        viewModel.getStsInfo()
                    }
                }
            }
        }
    }

    private fun requestLivePermissions() {
        // Each permission is checked on its own so the request below asks only for the missing
        // ones.
        val hasCamera = PermissionHelper.isGranted(this, Manifest.permission.CAMERA)
        val hasMicrophone = PermissionHelper.isGranted(this, Manifest.permission.RECORD_AUDIO)
        if (!hasMicrophone || !hasCamera) {
            val message = getString(R.string.live_permission_tip)
            ConfirmDialog().setMessage(message)
                .setLeftCancelVisible(true)
                .setOnConfirm {
                    with(PermissionHelper.from(this)) {
                        if (!hasCamera) {
                            permission(Manifest.permission.CAMERA)
                        }
                        if (!hasMicrophone) {
                            permission(Manifest.permission.RECORD_AUDIO)
                        }
                        request(object : PermissionListener {
                            override fun onDenied(
                                permissions: List<String>,
                                isPermanentlyDenied: Boolean
                            ) {
                                // After a permanent denial the system dialog no longer appears, so
                                // the app settings page is opened instead.
                                if (isPermanentlyDenied) {
                                    PermissionHelper.openSettings(this@StarLiveActivity, permissions)
                                } else {
                                    ToastUtils.show(getString(R.string.permission_denied))
                                }
                            }

                            override fun onGranted(
                                permissions: List<String>,
                                all: Boolean
                            ) {
                                // With all permissions granted the room flow continues. A partial
                                // grant re-runs the check, which prompts again for whatever is
                                // still missing.
                                if (all) {
                                    enterRoom()
                                } else {
                                    requestLivePermissions()
                                }
                            }
                        })
                    }
                }.show(supportFragmentManager, "")
        } else {
            enterRoom()
        }
    }

    // 处理键盘状态变化
    private fun onKeyboardLayoutChanged(b: StarLiveBinding, activity: StarLiveActivity) {
        // The keypad height is the root height minus the bottom of the visible frame. For example,
        // 2400 minus 1500 gives 900, which counts as open, while any value of 0 or less counts as
        // closed.
        val r = Rect()
        b.root.getWindowVisibleDisplayFrame(r)
        val screenHeight = b.root.height
        val keypadHeight = screenHeight - r.bottom
        L.d(
            "KeyboardHeight",
            "screenHeight: $screenHeight, r.bottom: ${r.bottom}, keypadHeight: $keypadHeight"
        )
        // 键盘状态发生变化才处理
        val isOpening = keypadHeight > 0
        if (isOpening == activity.keyboardVisible)  return // 状态未改变，避免重复处理
        activity.keyboardVisible = isOpening
        activity.updateKeyboardLayout(isOpening)
    }

    // 更新键盘状态下的布局
    private fun updateKeyboardLayout(keyboardShown: Boolean) {
        // While the keyboard is up, the bottom bar and tabs are hidden. The price input stays
        // visible only while its password field has focus, so the field being typed in is not
        // hidden.
        if (keyboardShown) {
            binding.llBottom.visibility = View.GONE
            if (!binding.priceInput.passwordFocus){
                binding.priceInput.visibility = View.GONE
            }
            binding.tabLayout.visibility = View.GONE
        } else {
            binding.llBottom.visibility = View.VISIBLE
            binding.priceInput.visibility = View.VISIBLE
            // In trial mode this returns before the tab layout is made visible again.
            if (tryLive==1){
                return
            }
            binding.tabLayout.visibility = View.VISIBLE
        }
    }

    private fun openLive() {
        // The tag id is used as the numeric duration, so a selected tag must have an id that
        // parses as an Int.
        val selectedTag = tagAdapter.selectedTagId()
        if (!selectedTag.isNullOrEmpty()) {
            duration = selectedTag.toInt()
        }
        // Disabled until the openRoom result's onComplete re-enables it.
        binding.btnGoLive.isEnabled = false
        launchWithNoLoading {
            // Saved before the request, so initView restores them on the next launch.
            MmkvUtils.putString("startLiveCover", coverUrl)
            MmkvUtils.putString("startLiveTitle", liveTitle)
            viewModel.openRoom(
                liveTitle,
                categoryId,
                duration,
                price,
                roomType,
                password,
                coverUrl,
                tryLive
            )
        }
    }

    private fun requestCoverPermission() {
        // Camera and image-read access are checked together, and missing either one shows the
        // prompt.
        if (!PermissionHelper.isGranted(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        ) {
            val message = getString(R.string.cover_permission_tip)
            // Confirming goes straight to the gallery; this method makes no permission request of
            // its own.
            ConfirmDialog().setMessage(message)
                .setLeftCancelVisible(true)
                .setOnConfirm {
                    openGallery4()
                }
                .show(supportFragmentManager, "")
        } else {
            openGallery4()
        }
    }


    private fun openGallery4() {
        // Opens the image-only gallery in single-select mode, returning straight after a pick,
        // with the compress, crop and sandbox engines applied.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isDirectReturnSingle(true)
            .setLanguage(2)
            .setImageEngine(ImageEngineProvider.create())
            .setCompressEngine(CompressEngine())
            .setCropEngine(CropEngine())
            .setSandboxFileEngine(SandboxFileEngine())
            .setSelectionMode(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {

                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        // Only the compressed path is used; if it is missing, the pick is ignored
                        // and the previous cover stays.
                        val realPath = result[0].compressPath
                        if (!realPath.isNullOrEmpty()) {
                            localCoverPath = realPath
                            // 新选的封面需要重新上传
                            coverUrl = ""
                            setImg(localCoverPath)
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    private fun uploadCover(result: StsInfoModel?) {
        // Uploads localCoverPath with the STS credentials. The callback receives the resulting
        // URL, and an empty string means the upload failed.
        result?.let { sts ->
            OssUploader.upload(
                sts.accessKeyId,
                sts.accessKeySecret,
                sts.securityToken,
                sts.bucketName,
                localCoverPath
            ) { url ->
                if (url.isEmpty()) {
                    hideDialog()
                    binding.btnGoLive.isEnabled = true
                    ToastUtils.show(getString(R.string.upload_failed))
                } else {
                    // Storing the URL before openLive means it is the URL sent to openRoom and
                    // then saved for the next launch.
                    coverUrl = url
                    openLive()
                }
            }
        }
    }

    private fun setImg(i: String) {
        // Loaded in a Main-dispatcher coroutine because it is also called from the picker and
        // initView callbacks.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.ivCover.loadImage(this@StarLiveActivity, i)
        }
    }

    // 切换房间类型Tab
    private fun setupRoomTypeTabs(binding: StarLiveBinding) {
        // The list order fixes the tab index: 0 normal, 1 paid, 2 password, which the selection
        // listener maps to room types.
        val titles =
            listOf(getString(R.string.room_type_normal), getString(R.string.room_type_paid), getString(R.string.room_type_password))

        titles.forEachIndexed { index, title ->
            val tab = binding.tabLayout.newTab()
            val tabView = ItemRoomTypeTab(this)
                .setTitle(title)
                .setSelectedState(index == 0)
            // The index is stored on the custom view so the selection listener can map a tab back
            // to its room type.
            tabView.position = index
            tab.customView = tabView
            binding.tabLayout.addTab(tab)
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val customTabView = tab?.customView as? ItemRoomTypeTab
                customTabView?.setSelectedState(true)
                // Each branch sets roomType and switches the price input to the matching mode:
                // normal, price picker or password field.
                when (customTabView?.position) {
                    0 -> {
                        roomType = "1"
                        binding.priceInput.showNormal()
                    }

                    1 -> {
                        roomType = "3"
                        binding.priceInput.showPrice()
                    }

                    2 -> {
                        roomType = "2"
                        binding.priceInput.showPassword()
                    }

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Clears the highlight on the tab being left; the newly selected tab sets its own
                // highlight in onTabSelected.
                val customTabView = tab?.customView as? ItemRoomTypeTab
                customTabView?.setSelectedState(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }


}
