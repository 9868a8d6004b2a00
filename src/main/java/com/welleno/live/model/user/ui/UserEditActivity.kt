/*
 * Lets the user edit their own profile: gender, nickname, birthday, signature and avatar, plus
 * links to the label and photo screens. The fields are seeded from UserManager's infoData, changed
 * by the pickers and dialogs in initData, and each edit calls saveData, which sends the whole
 * current set through viewModel.completeInfo. A new avatar goes through a longer chain: a
 * permission check, the image picker, viewModel.getStsInfo, the stsInfoLiveData observer,
 * uploadAvatar and OssUploader, and then saveData. A successful update shows a toast and asks
 * UserManager to update the user.
 */
package com.welleno.live.model.user.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.base.activity.BaseBindingVMActivity
import app.ui.binding.ProfileBinding
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.InfoModel
import com.welleno.live.common.bean.StsInfoModel
import com.welleno.live.common.bean.UpdateModel
import com.welleno.live.model.common.ui.manager.UserManager
import com.welleno.live.model.user.ui.label.SetLabelActivity
import com.welleno.live.model.user.ui.photos.SetPhotoActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import dialog.DateWheelDialog
import app.dialog.ConfirmDialog
import ui.dialog.InputDialog
import ui.dialog.WheelPickerDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.loading.launchWithLoading
import app.util.permission.PermissionHelper
import app.resources.Strings
import app.util.CompressEngine
import app.util.CropEngine
import app.util.DateUtils
import app.util.ImageEngineProvider
import app.util.MmkvUtils
import app.util.OssUploader
import app.util.SandboxFileEngine
import app.util.ToastUtils
import app.util.formatDate
import app.util.loadImage as loadAvatar
import app.util.onClick
import user.viewmodel.UserViewModel

/**
 * The binding comes from inflateBinding, and the view model supplies getStsInfo and completeInfo
 * along with the two LiveData streams observed in initListener.
 */
class UserEditActivity : BaseBindingVMActivity<ProfileBinding, UserViewModel>() {

    /**
     * This stays null until infoData first emits, and while it is null the photos row does
     * nothing.
     */
    private var userInfo: InfoModel? = null
    /**
     * Nothing seeds this from infoData, so saveData sends null until the signature dialog sets it.
     */
    private var sign: String? = null
    private var nickname: String = ""
    private var avatarUrl: String = ""
    /**
     * The picker sets this, and uploadAvatar reads it once the upload credentials come back.
     */
    private var localPicPath: String = ""
    /**
     * A value of 1 shows the male label and any other value shows the female label. Until infoData
     * arrives, saveData would send this default.
     */
    private var gender = 1
    private var birthday: String = ""

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, UserEditActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * If either permission is missing, a confirm dialog explains why; its confirm button goes
     * straight to pictureSelect, and cancelling stops the flow.
     */
    private fun checkStoragePermission() {
        if (PermissionHelper.hasPermissions(this, "android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA")) {
            pictureSelect()
        } else {
            val message = getString(Strings.permissionRequestTip)
            ConfirmDialog()
                .setMessage(message)
                .setLeftCancelVisible(true)
                .setOnConfirm { pictureSelect() }
                .show(supportFragmentManager, "")
        }
    }

    /**
     * Opens the gallery for one image, with compression and cropping engines attached, and returns
     * as soon as a single image is picked.
     */
    private fun pictureSelect() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isDirectReturnSingle(true)
            .setLanguage(2)
            .setImageEngine(ImageEngineProvider.getEngine())
            .setSandboxFileEngine(SandboxFileEngine())
            .setCompressEngine(CompressEngine())
            .setCropEngine(CropEngine())
            .setSelectionMode(SelectModeConfig.SINGLE) // 单选
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.let {
                        // An empty result returns early and leaves the previous localPicPath
                        // unchanged.
                        if (it.isEmpty()) return
                        // The compressed file is preferred. If compressPath is null or "", the
                        // original path is used instead.
                        localPicPath =
                            (if (it[0].compressPath.isNullOrEmpty()) it[0].path else it[0].compressPath)!!
                        // Nothing is uploaded here. The credentials arrive through
                        // stsInfoLiveData, and its success callback calls uploadAvatar.
                        launchWithLoading {
                            viewModel.getStsInfo()
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * When the credentials are null, nothing is uploaded and no loader is shown.
     */
    private fun uploadAvatar(stsInfoModel: StsInfoModel?) {
        // Inside run, accessKeyId, bucketName and the other names refer to properties of the
        // credentials model.
        stsInfoModel?.run {
            showDialog()
            OssUploader.upload(
                accessKeyId, accessKeySecret, securityToken,
                bucketName, localPicPath,
            ) { url ->
                avatarUrl = url
                // An empty URL means no usable upload result, so the profile is neither saved nor
                // redrawn, and the loader is hidden.
                if (avatarUrl.isNotEmpty()) {
                    saveData()
                    showHeadImage(url)
                } else {
                    hideDialog()
                }
            }
        }
    }

    /**
     * Every edit resends all fields, not just the one that changed. The token and uid are read
     * from MMKV under the keys "Token" and "uid", and the result comes back through
     * updateLiveData.
     */
    private fun saveData() {
        launchWithLoading {
            viewModel.completeInfo(
                birthday,
                gender,
                nickname,
                MmkvUtils.getString("Token"),
                MmkvUtils.getString("uid"),
                avatar = avatarUrl,
                sign = sign
            )
        }
    }

    private fun showHeadImage(url: String) {
        // Switches to the main dispatcher, so the image view is updated on the UI thread whatever
        // thread the upload callback runs on.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.ivHead.loadAvatar(this@UserEditActivity, url)
        }
    }

    /**
     * Only the photo count comes from info; every other value comes from the activity's fields.
     * For example, 3 private photos display as "3/9".
     */
    private fun showUserInfo(info: InfoModel) {
        binding.ivHead.loadAvatar(this, avatarUrl)
        binding.idText.text = nickname
        binding.levelText.text = getString(if (gender == 1) Strings.genderMale else Strings.genderFemale)
        binding.nameText.text = birthday
        binding.descText.text = info.privatePhoto.size.toString() + "/9"
    }

    override fun inflateBinding(): ProfileBinding {
        return ProfileBinding.inflate(layoutInflater)
    }

    override fun initObserver() {
        super.initObserver()
    }

    override fun initListener() {
        super.initListener()
        // Observed with the activity as lifecycle owner. Each emission overwrites nickname,
        // avatar, gender and birthday, replacing any unsaved local value.
        UserManager.getInstance().infoData
            .observe(this) {
                userInfo = it
                nickname = it.nick
                avatarUrl = it.avatar
                gender = it.gender
                // This formatted string is what saveData sends and what the birthday dialog parses
                // back into a preset date.
                birthday = it.birth.formatDate()
                showUserInfo(it!!)
            }
        // Only success and failure are set here; the empty, error and complete callbacks keep
        // whatever defaults ResultBuilder gives them.
        val stsBuilder = ResultBuilder<StsInfoModel>().apply {
            onSuccess = {
                uploadAvatar(it)
            }
            onFailed = { _, msg ->
                ToastUtils.show("${msg}")
            }
        }
        // Dispatch each response state to the matching builder callback
        viewModel.stsInfoLiveData
            .observe(this) { response ->
                when (response) {
                    is ApiSuccessResponse -> stsBuilder.onSuccess.invoke(response.response)
                    is ApiEmptyResponse -> stsBuilder.onDataEmpty.invoke(response.code)
                    is ApiFailedResponse -> stsBuilder.onFailed.invoke(response.code, response.message)
                    is ApiErrorResponse -> stsBuilder.onError.invoke(response.throwable)
                }
                // Runs after whichever branch matched, so completion handling follows every
                // response.
                stsBuilder.onComplete.invoke()
            }
        // After a successful save, UserManager is asked to update the user. Only onSuccess is
        // assigned, so failures use ResultBuilder's defaults.
        val updateBuilder = ResultBuilder<UpdateModel>().apply {
            onSuccess = {
                ToastUtils.show(
                    getString(Strings.updateSuccess)
                )
                UserManager.getInstance().updateUser()
            }
        }
        viewModel.updateLiveData
            .observe(this) { response ->
                when (response) {
                    is ApiSuccessResponse -> updateBuilder.onSuccess.invoke(response.response)
                    is ApiEmptyResponse -> updateBuilder.onDataEmpty.invoke(response.code)
                    is ApiFailedResponse -> updateBuilder.onFailed.invoke(response.code, response.message)
                    is ApiErrorResponse -> updateBuilder.onError.invoke(response.throwable)
                }
                updateBuilder.onComplete.invoke()
            }
    }

    override fun initData() {
        super.initData()
        binding.run {
            titleBar.setOnLeftClick {
                finish()
            }

            // The chosen gender updates the label and is saved at once, with no separate confirm
            // step.
            clGender.onClick {
                WheelPickerDialog.create {
                    gender = it
                    levelText.text = getString(if (it == 1) Strings.genderMale else Strings.genderFemale)
                    saveData()
                }.show(supportFragmentManager, "")
            }

            clNickName.onClick {
                InputDialog.create(1) {
                    nickname = it
                    idText.text = it
                    saveData()
                }.show(supportFragmentManager, "")
            }

            clBirthday.onClick {
                // The dialog is preset to the stored birthday, or to no date when birthday is
                // still empty.
                DateWheelDialog.newInstance(
                    4,
                    if (birthday.isEmpty()) null else DateUtils.parseDate(birthday)
                ) {
                    nameText.text = it
                    birthday = it
                    saveData()
                }.show(supportFragmentManager, "")
            }

            flHead.onClick {
                checkStoragePermission()
            }

            clLabel.onClick {
                SetLabelActivity.start(this@UserEditActivity)
            }

            clPhotos.onClick {
                // Taps are ignored until infoData has delivered a user.
                if (userInfo != null) {
                    SetPhotoActivity.start(this@UserEditActivity)
                }
            }

            clSign.onClick {
                // The signature is stored and saved, but no view on this screen shows it.
                InputDialog.create(2) {
                    sign = it
                    saveData()
                }.show(supportFragmentManager, "")
            }
        }
    }

    /**
     * Returns true so the base activity applies its immersive bar handling.
     */
    override fun shouldUseImmersionBar(): Boolean {
        return true
    }
}
