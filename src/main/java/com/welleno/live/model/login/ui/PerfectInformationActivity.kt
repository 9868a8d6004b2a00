/*
 * Collects a new user's profile (nickname, gender, birthday, country, optional invite code and
 * avatar) and submits it through UserViewModel. Text watchers and dialog callbacks write the form
 * fields, and refreshSubmitState enables the enter button only once nickname, birthday and country
 * are all set. Avatar upload is a chain: getStsInfo posts temporary credentials to
 * stsInfoLiveData, whose observer calls putOSS, which uploads localPicturePath and stores the
 * returned URL in headUrl. The submitting flag decides whether a finished upload goes straight on
 * to submitInfo or only shows the new picture. A successful update, observed on updateLiveData,
 * opens MainActivity.
 */
package com.welleno.live.model.login.ui

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.StsInfoModel
import com.welleno.live.common.bean.UpdateModel
import com.welleno.live.model.ui.MainActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.base.activity.BaseBindingVMActivity
import com.welleno.live.R
import app.dialog.ConfirmDialog
import app.ui.binding.ProfileFormBinding
import dialog.DateWheelDialog
import dialog.NationCodeDialog
import app.ui.loading.launchWithLoading
import app.ui.loading.launchWithNoLoading
import app.util.permission.PermissionHelper
import app.util.CompressEngine
import app.util.CropEngine
import app.util.DateUtils
import app.util.ImageEngineProvider
import app.util.MmkvUtils
import app.util.OssUploader
import app.util.SandboxFileEngine
import app.util.ToastUtils
import app.util.loadImage
import app.util.onClick as onSafeClick
import user.viewmodel.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

//完善资料
class PerfectInformationActivity :
    BaseBindingVMActivity<ProfileFormBinding, UserViewModel>() {

    companion object {
        /**
         * Launches this screen from any Context.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PerfectInformationActivity::class.java))
        }
    }

    override fun inflateBinding(): ProfileFormBinding {
        return ProfileFormBinding.inflate(layoutInflater)
    }

    private var nickName: String = ""
    /**
     * Empty until an upload succeeds; while empty, the enter button takes the default-avatar path
     * and updateGenderViews may replace the placeholder image.
     */
    private var headUrl: String = ""
    /**
     * File that putOSS uploads, set either from the picker's compressed image or by
     * saveDefaultAvatar.
     */
    private var localPicturePath: String = ""
    /**
     * 1 means male; updateGenderViews and saveDefaultAvatar treat every other value as female, and
     * the girl option stores 2.
     */
    private var gender: Int = 1
    private var birthday: String = ""
    private var inviteCode: String = ""
    /**
     * Set to true only by the enter button and never set back to false in this class, so once it
     * is set every later upload also submits the form.
     */
    private var submitting: Boolean = false
    private var countryCode: String = ""

    override fun initListener() {
        super.initListener()
        // On success the credentials go to putOSS; on failure the message is shown and the loading
        // dialog is hidden, because no upload will follow to end the chain.
        val stsResult = ResultBuilder<StsInfoModel>()
            .apply {
                onSuccess = { baseResult ->
                    putOSS(baseResult)
                }
                onFailed = { _, msg ->
                    ToastUtils.showToast(msg.toString())
                    if (loadingDialog2.isShowing) {
                        loadingDialog2.dismiss()
                    }
                }
            }
        // Routes each response subtype to its matching callback and then always runs onComplete;
        // the STS builder sets no onComplete here, so the dialog stays up while the upload runs.
        viewModel.stsInfoLiveData.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> stsResult.onSuccess.invoke(response.response)
                is ApiEmptyResponse -> stsResult.onDataEmpty.invoke(response.code)
                is ApiFailedResponse -> stsResult.onFailed.invoke(response.code, response.message)
                is ApiErrorResponse -> stsResult.onError.invoke(response.throwable)
            }
            stsResult.onComplete.invoke()
        }
        // Success hides the loading dialog and opens MainActivity; onComplete hides it again, so
        // the dialog also closes on empty or error responses.
        val updateResult = ResultBuilder<UpdateModel>()
            .apply {
                onSuccess = { _ ->
                    if (loadingDialog2.isShowing) {
                        loadingDialog2.dismiss()
                    }
                    MainActivity.start(this@PerfectInformationActivity)
                }
                onFailed = { _, msg ->
                    ToastUtils.showToast(msg.toString())
                    if (loadingDialog2.isShowing) {
                        loadingDialog2.dismiss()
                    }
                }
                onComplete = {
                    if (loadingDialog2.isShowing) {
                        loadingDialog2.dismiss()
                    }
                }
            }
        viewModel.updateLiveData.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> updateResult.onSuccess.invoke(response.response)
                is ApiEmptyResponse -> updateResult.onDataEmpty.invoke(response.code)
                is ApiFailedResponse -> updateResult.onFailed.invoke(response.code, response.message)
                is ApiErrorResponse -> updateResult.onError.invoke(response.throwable)
            }
            updateResult.onComplete.invoke()
        }
    }

    override fun initView() {
        super.initView()
        // Runs before any click so the male placeholder and selection states match the default
        // gender of 1.
        updateGenderViews()

        binding.ivBack.onSafeClick {
            finish()
        }
        binding.llBoy.onSafeClick {
            gender = 1
            updateGenderViews()
        }
        binding.llGirl.onSafeClick {
            gender = 2
            updateGenderViews()
        }

        binding.clBirthday.onSafeClick {
            // Reopens the wheel at the previously chosen date, or passes null when none has been
            // picked yet.
            val time = if (birthday.isEmpty()) null else {
                DateUtils.parseDate(birthday)
            }
            val sb = DateWheelDialog.newInstance(4, time) { date ->
                binding.labelOne.text = date
                birthday = date
                refreshSubmitState()
            }
            sb.show(supportFragmentManager,"")
        }

        binding.clCountry.onSafeClick {
            val nationCodeDialog = NationCodeDialog.newInstance { code ->
                binding.labelThree.text = code.name
                countryCode = code.code
                refreshSubmitState()
            }
            nationCodeDialog.show(supportFragmentManager,"")
        }

        binding.etNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every edit, keeping nickName in step with the field; the invite code
                // watcher below does not refresh the button, since that code is optional.
                nickName = s?.toString().orEmpty()
                refreshSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                inviteCode = s?.toString().orEmpty()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Focus is cleared first so neither field is still being edited when submission starts.
        binding.btnEnter.onSafeClick {
            binding.etCode.clearFocus()
            binding.etNickName.clearFocus()
            submitting = true
            // With no uploaded avatar, the gender's default picture is written to a file,
            // credentials are requested and the loading dialog is shown; because submitting is now
            // true, putOSS submits the form after the upload. Otherwise the form is submitted
            // directly.
            if (headUrl.isEmpty()) {
                launchWithNoLoading(this@PerfectInformationActivity) {
                    localPicturePath = saveDefaultAvatar()
                    viewModel.getStsInfo()
                    loadingDialog2.show()
                }
            } else {
                launchWithLoading(this@PerfectInformationActivity) {
                    submitInfo()
                }
            }
        }

        binding.flHead.onSafeClick {
            pickAvatar()
        }
    }

    /**
     * Sends the form fields together with the Token and uid stored in MMKV; the outcome arrives
     * through updateLiveData, not as a return value.
     */
    private suspend fun submitInfo() {
        viewModel.completeInfo(
            birthday,
            gender,
            nickName,
            MmkvUtils.getString("Token"),
            MmkvUtils.getString("uid"),
            inviteCode,
            headUrl,
            countryCode
        )
    }


    /**
     * Decodes the male or female avatar resource and writes it as PNG to image.png in cacheDir,
     * overwriting any earlier file, then returns its absolute path for upload.
     */
    private fun saveDefaultAvatar(): String {
        val bitmap = if (gender == 1) {
            BitmapFactory.decodeResource(resources, R.mipmap.male_avatar)
        } else {
            BitmapFactory.decodeResource(resources, R.mipmap.female_avatar)
        }
        val file = File(cacheDir, "image.png")
        val outputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.close()
        return file.absolutePath
    }

    private fun pickAvatar() {

        // Both image-read and camera permissions must already be granted to open the picker at
        // once; otherwise a confirm dialog explains why, and confirming opens the picker.
        if (PermissionHelper.hasPermissions(this, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)) {
            pictureSelect()
        } else {
            ConfirmDialog().setMessage(getString(R.string.permission_hint))
                .setLeftCancelVisible(true)
                .setOnConfirm {
                    pictureSelect()
                }
                .show(supportFragmentManager,"")
        }
    }

    private fun pictureSelect() {
        // Single-image gallery that returns as soon as one image is chosen, passing it through the
        // compress, sandbox and crop engines before onResult.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isDirectReturnSingle(true)
            .setLanguage(2)
            .setImageEngine(ImageEngineProvider.getImageEngine())
            .setCompressEngine(CompressEngine())
            .setSandboxFileEngine(SandboxFileEngine())
            .setCropEngine(CropEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first result is used, and only when it has a compressed path;
                    // otherwise the pick is ignored. The credential request that follows starts an
                    // upload which, before the enter button is pressed, just shows the new avatar.
                    if (!result.isNullOrEmpty() && result[0].compressPath.isNotEmpty()) {
                        localPicturePath = result[0].compressPath
                        launchWithLoading(this@PerfectInformationActivity) {
                            viewModel.getStsInfo()
                        }
                    }
                }

                override fun onCancel() {

                }

            })
    }

    private fun putOSS(baseResult: StsInfoModel?) {
        // A null model does nothing, so no upload starts and the loading dialog is left as it is.
        baseResult?.run {
            OssUploader.upload(
                baseResult.accessKeyId,
                baseResult.accessKeySecret,
                baseResult.securityToken,
                baseResult.bucketName,
                localPicturePath
            ) { url ->
                headUrl = url
                // After the enter button has been pressed, the upload goes straight on to
                // submission.
                if (submitting) {
                    launchWithNoLoading(this@PerfectInformationActivity) {
                        submitInfo()
                    }
                } else {
                    // Before submission, a non-empty URL is only shown in the avatar view.
                    if (headUrl.isNotEmpty()) {
                        setImg(url)
                    }
                }

            }
        }
    }

    /**
     * Created on first use and reused by both result builders; the zero dim amount leaves the
     * screen behind it undarkened.
     */
    private val loadingDialog2: Dialog by lazy {
        Dialog(this, R.style.dialog_theme).apply {
            setContentView(R.layout.dialog_layout)
            window?.setDimAmount(0f)
        }
    }

    /**
     * Example: nickname "Ann" and a chosen birthday but no country leaves the button disabled
     * until a country is picked.
     */
    private fun refreshSubmitState() {
        binding.btnEnter.isEnabled =
            nickName.isNotEmpty() && birthday.isNotEmpty() && countryCode.isNotEmpty()
    }

    private fun setImg(url: String) {
        // Runs on the main dispatcher so it can be called from the upload callback and still touch
        // views.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.ivHead.loadImage(this@PerfectInformationActivity, url)
        }
    }

    private fun updateGenderViews() {
        if (gender == 1) {
            // The placeholder changes only while no avatar has been uploaded, so switching gender
            // never replaces an uploaded picture.
            if (headUrl.isEmpty()) {
                binding.ivHead.setImageResource(R.mipmap.male_avatar)
            }
            // Each gender option has three views whose selected states are set together, and the
            // other option's three are cleared, so exactly one option appears chosen.
            binding.llBoy.isSelected = true
            binding.iconTwo.isSelected = true
            binding.labelTwo.isSelected = true
            binding.llGirl.isSelected = false
            binding.iconThree.isSelected = false
            binding.labelFour.isSelected = false
        } else {
            if (headUrl.isEmpty()) {
                binding.ivHead.setImageResource(R.mipmap.female_avatar)
            }
            binding.llBoy.isSelected = false
            binding.iconTwo.isSelected = false
            binding.labelTwo.isSelected = false
            binding.llGirl.isSelected = true
            binding.iconThree.isSelected = true
            binding.labelFour.isSelected = true
        }
    }
}
