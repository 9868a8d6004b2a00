/*
 * Lets the host edit the current room's title, cover image, tag and type (normal, paid or
 * password) and save them through LiveRoomViewModel. Starting values come from RoomDataManager's
 * cached room info and view type, and the tag choices arrive through the roomTagList observer.
 * Saving runs update(), which checks the input. When a new local image has been picked but not yet
 * uploaded, it first requests STS credentials, uploads the file with OssUploader and only then
 * calls updateRoomInfo with the returned URL. The roomInfoResult observer finishes the activity
 * once the update reports any outcome.
 */
package com.welleno.live.model.room.ui

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import app.adapter.RoomTagAdapter
import app.room.dialog.RoomAnnouncementSetDialog
import app.base.activity.BaseBindingVMActivity
import app.ui.binding.RoomSettingsBinding
import app.dialog.ConfirmDialog
import app.ui.loading.launchWithLoading
import app.ui.loading.launchWithNoLoading
import app.util.permission.PermissionHelper
import app.resources.Layouts
import app.resources.Themes
import app.resources.ResourceIdsTwo
import app.util.CompressEngine
import app.util.CropEngine
import app.util.ImageEngineProvider
import app.util.OssUploader
import app.util.SandboxFileEngine
import app.util.ToastUtils
import app.util.loadImage
import app.util.onClick as setOnClick
import app.liveroom.LiveRoomViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.RoomTagModel
import com.welleno.live.common.bean.StsInfoModel
import com.welleno.live.common.bean.socketbean.RoomInfo
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.model.room.ui.widget.ItemRoomTypeTabSet
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomSettingActivity :
    BaseBindingVMActivity<RoomSettingsBinding, LiveRoomViewModel>() {

    companion object {
        /**
         * Starts the screen with no extras, since everything it shows is read from
         * RoomDataManager.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RoomSettingActivity::class.java))
        }
    }

    /**
     * Read fresh from the input on each access, so title holds the text at the moment it is read.
     */
    private val searchText: String
        get() = binding.searchInput.text.toString()

    /**
     * Compressed local path of the picked image. Empty means no new cover was chosen, and update()
     * then skips the upload.
     */
    private var imagePath = ""
    /**
     * URL returned by the upload. Once it is set, a later save sends it again instead of uploading
     * the same image.
     */
    private var coverUrl: String? = null
    private var title: String? = null
    private var tagId: Int? = null
    private var password: String? = null
    private var price: Int? = null
    /**
     * Type code sent to the server. Tab 0 sets "1", tab 1 sets "3" and tab 2 sets "2". It stays
     * null until onTabSelected assigns it.
     */
    private var roomType: String? = null
    private val tagAdapter by lazy { RoomTagAdapter() }

    /**
     * Shown only on the upload path of update(). A dim amount of zero leaves the screen behind it
     * undarkened.
     */
    private val loadingDialog by lazy {
        Dialog(this, Themes.dialogTheme).apply {
            setContentView(Layouts.dialog_layout)
            window?.setDimAmount(0f)
        }
    }

    /** 检查权限，已有则直接打开相册，否则弹框申请 */
    private fun checkPermissionAndPick() {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
        )
        // When either permission is missing, a confirm dialog is shown first. Confirming opens the
        // gallery, and this method never requests the permissions itself.
        if (PermissionHelper.hasPermissions(this, *permissions)) {
            openGallery()
        } else {
            ConfirmDialog()
                .setMessage(getString(ResourceIdsTwo.permissionTip))
                .setLeftCancelVisible(true)
                .setOnConfirm {
                    openGallery()
                }
                .show(supportFragmentManager, "")
        }
    }

    /** 打开相册选择单张图片 */
    private fun openGallery() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isDirectReturnSingle(true)
            .setLanguage(2)
            .setImageEngine(ImageEngineProvider.engine())
            .setSandboxFileEngine(SandboxFileEngine())
            .setCompressEngine(CompressEngine())
            .setCropEngine(CropEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first item's compressed path is used. If compression gave no path,
                    // the pick is ignored and any earlier imagePath is kept.
                    if (result?.isNotEmpty() == true) {
                        val localMedia = result[0]
                        val path = localMedia.compressPath
                        if (!path.isNullOrEmpty()) {
                            imagePath = localMedia.compressPath
                            setImg(imagePath)
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Runs after the STS request succeeds, and a null stsInfo does nothing. The upload callback
     * treats an empty URL as failure: it closes both loading indicators and shows a toast.
     * Otherwise it stores the URL in coverUrl and sends the room update.
     */
    private fun putOSS(stsInfo: StsInfoModel?) {
        stsInfo?.also {
            OssUploader.upload(
                accessKeyId = it.accessKeyId,
                accessKeySecret = it.accessKeySecret,
                securityToken = it.securityToken,
                bucketName = it.bucketName,
                filePath = imagePath
            ) { url ->
                if (url.isEmpty()) {
                    hideDialog()
                    if (loadingDialog.isShowing) loadingDialog.dismiss()
                    ToastUtils.show(getString(ResourceIdsTwo.uploadFailed))
                } else {
                    coverUrl = url
                    launchWithNoLoading {
                        updateRoomInfo()
                    }
                }
            }
        }

    }

    private fun setImg(url: String) {
        // Launched in lifecycleScope on the main dispatcher, so the load is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.ivCover.loadImage(this@RoomSettingActivity, url)
        }
    }

    fun setRoomType(type: String) {
        roomType = type
    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The upload success path never dismisses loadingDialog. The finish() that follows the
        // room update ends up here, so the dialog is closed before its activity goes away.
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    /**
     * Builds the three tabs in a fixed order and marks the first one as selected in its custom
     * view. Both onTabSelected and syncRoomTypeTab depend on this order.
     */
    private fun initTabs(binding: RoomSettingsBinding) {
        val tabs = listOf(
            getString(ResourceIdsTwo.roomTypeNormal),
            getString(ResourceIdsTwo.roomTypePaid),
            getString(ResourceIdsTwo.roomTypePassword)
        )

        tabs.forEachIndexed { index, title ->
            binding.roomTypeTabs.newTab().also { tab ->
                val item = ItemRoomTypeTabSet(this).apply {
                    setTabTitle(title)
                    setTabSelected(index == 0)
                    position = index
                }
                tab.setCustomView(item)
                binding.roomTypeTabs.addTab(tab)
            }

        }

        binding.roomTypeTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val item = tab?.customView as? ItemRoomTypeTabSet
                item?.setTabSelected(true)

                // The order of the tabs and the type codes differ: position 1 (paid) maps to "3"
                // and position 2 (password) maps to "2". Each case also switches the settings
                // panel that is shown.
                when (item?.position) {
                    0 -> {
                        setRoomType("1")
                        binding.roomTypeSwitch.showNormalSet()
                    }

                    1 -> {
                        setRoomType("3")
                        binding.roomTypeSwitch.showPriceSet()
                    }

                    2 -> {
                        setRoomType("2")
                        binding.roomTypeSwitch.showPasswordSet()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val item = tab?.customView as? ItemRoomTypeTabSet
                item?.setTabSelected(false)
            }
        })
    }

    /**
     * Marks the tag whose id equals the cached room's tagId, then hands the list to the adapter.
     * With no room info, no tag is marked.
     */
    private fun setTagList(list: List<RoomTagModel>) {
        list.forEachIndexed { index, it ->
            RoomDataManager.instance.roomInfo?.also { room ->
                if (it.id == room.tagId) {
                    tagAdapter.setSelected(index)
                }
            }
        }
        tagAdapter.setList(list)
    }

    /**
     * Reverses the mapping in onTabSelected: viewType "2" selects tab 2 and "3" selects tab 1. Any
     * other value returns early and leaves the tabs unchanged. roomType is assigned only when
     * select() triggers onTabSelected.
     */
    private fun syncRoomTypeTab() {
        val type = RoomDataManager.instance.viewType.toString()
        val tab = when (type) {
            "1" -> {
                binding.roomTypeSwitch.showNormalSet()
                binding.roomTypeTabs.getTabAt(0)
            }

            "2" -> {
                binding.roomTypeSwitch.showPasswordSet()
                binding.roomTypeTabs.getTabAt(2)
            }

            "3" -> {
                binding.roomTypeSwitch.showPriceSet()
                binding.roomTypeTabs.getTabAt(1)
            }

            else -> return
        }
        tab?.select()
    }

    /**
     * The tag request is answered through roomTagList in initListener. Cover and title are filled
     * in from the cached room info, and title is copied from the field so it matches what is
     * shown.
     */
    override fun initData() {
        super.initData()
        launchWithNoLoading {
            viewModel.getRoomTag(RoomDataManager.instance.currentRoomId.toString())
        }
        RoomDataManager.instance.roomInfo?.also { roomInfo ->
            binding.ivCover.loadImage(this@RoomSettingActivity, roomInfo.coverUrl)
            binding.searchInput.setText(roomInfo.title)
            title = searchText
        }
    }

    override fun initListener() {
        super.initListener()

        // Every emission runs onComplete, which calls hideDialog, clears focus and finishes the
        // activity, so a failed update also closes the screen. Only success shows a toast.
        viewModel.roomInfoResult.observe(
            this,
            RoomInfoObserver(
                ResultBuilder<RoomInfo>().apply {
                    onSuccess = {
                        ToastUtils.show(getString(ResourceIdsTwo.updateSuccess))
                    }
                    onComplete = {
                        hideDialog()
                        binding.searchInput.clearFocus()
                        finish()
                    }
                })
        )

        // Both switches write straight to RoomDataManager on each toggle, separately from the save
        // button.
        binding.lockSwitch.setOnCheckedChangeListener { _, isChecked ->
            RoomDataManager.instance.isCameraEnabled = isChecked
        }

        binding.muteSwitch.setOnCheckedChangeListener { _, isChecked ->
            RoomDataManager.instance.isMicEnabled = isChecked
        }

        // Success continues the save by uploading the picked image. Failure and error stop the
        // save by closing both loaders, and only failure shows the server message.
        viewModel.stsInfoResult.observe(
            this,
            StsInfoObserver(
                ResultBuilder<StsInfoModel>().apply {
                    onSuccess = {
                        putOSS(it)
                    }
                    onFailed = { _, message ->
                        hideDialog()
                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                        ToastUtils.show(message.toString())
                    }
                    onError = {
                        hideDialog()
                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                    }
                }
            ))

        viewModel.roomTagList.observe(
            this,
            RoomTagObserver(
                ResultBuilder<List<RoomTagModel>>().apply {
                    onSuccess = {
                        setTagList(it!!)
                    }
                }
            )
        )
    }

    override fun initView() {
        super.initView()
        binding.run {
            // The type tabs are hidden for non-hosts and whenever liveStatus is 3. roomTypeSwitch
            // is registered as a lifecycle observer whenever liveStatus is not 3, for non-hosts
            // too.
            if (!RoomDataManager.instance.isSelfHost) leftTabs.isGone = true
            if (RoomDataManager.instance.roomInfo?.liveStatus == 3) {
                leftTabs.isGone = true
            } else {
                lifecycle.addObserver(roomTypeSwitch)
            }

            ivCover.setOnClick {
                checkPermissionAndPick()
            }

            titleBar.setOnLeftClick {
                finish()
            }
            llLiveAnnouncement.setOnClick {
                RoomAnnouncementSetDialog().show(supportFragmentManager, "")
            }

            titleBar.setOnRightClick {
                update()
            }
            initTabs(binding)
            syncRoomTypeTab()
            lockSwitch.isChecked = RoomDataManager.instance.isCameraEnabled
            muteSwitch.isChecked = RoomDataManager.instance.isMicEnabled
            listView.run {
                val layoutManager = FlexboxLayoutManager(this@RoomSettingActivity)
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.flexWrap = FlexWrap.WRAP
                setLayoutManager(layoutManager)
                adapter = tagAdapter
            }
        }
    }

    /**
     * Reads only the field for the current type, then the title and the tag. An empty title, or an
     * empty password for type "2", shows a toast and stops the save. The price comes from
     * dictValue.toInt(), which throws if the value is not an integer string.
     */
    private fun update() {
        if (roomType == "2") {
            password = binding.roomTypeSwitch.passwordSet
        } else if (roomType == "3") {
            price = binding.roomTypeSwitch.choosePriceSet.dictValue.toInt()
        }
        title = searchText
        tagId = tagAdapter.selectedTagId()?.toInt()
        if (title.isNullOrEmpty()) {
            ToastUtils.show(getString(ResourceIdsTwo.titleEmpty), ToastUtils.ToastPosition.CENTER)
            return
        }
        if (roomType == "2" && password.isNullOrEmpty()) {
            ToastUtils.show(getString(ResourceIdsTwo.passwordEmpty), ToastUtils.ToastPosition.CENTER)
            return
        }
        // For example, with a new image picked and coverUrl still null, the save goes through STS
        // and the upload, and putOSS then sends the update. With no new image, or one already
        // uploaded, the update is sent right away with bg set to coverUrl, which is null if no
        // image was ever uploaded.
        if (imagePath.isNotEmpty() && coverUrl.isNullOrEmpty()) {
            launchWithNoLoading {
                loadingDialog.show()
                viewModel.getStsInfo()
            }
        } else {
            launchWithLoading {
                updateRoomInfo()
            }
        }
    }

    /**
     * The tag id is passed as introduce and the price as isPublic.
     */
    private suspend fun updateRoomInfo() {
        viewModel.updateRoom(
            id = RoomDataManager.instance.currentRoomId.toString(),
            title = title,
            bg = coverUrl,
            introduce = tagId?.toString(),
            password = password,
            isPublic = price,
            roomType = roomType
        )
    }

    override fun inflateBinding(): RoomSettingsBinding =
        RoomSettingsBinding.inflate(layoutInflater)
}
