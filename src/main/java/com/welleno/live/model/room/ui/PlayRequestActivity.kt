/*
 * Lets the user pick one image, upload it to OSS and submit its URL as a play request. Tapping the
 * cover opens a single-image gallery, and the compressed path of the pick goes into filePath.
 * Submit fetches STS credentials; their success handler uploads filePath and, if the returned URL
 * is non-empty, calls requestPlay. Observers registered in initListener route the stsInfoData and
 * playResult responses through the dispatchers, and the dialog shown on submit stays open across
 * both requests until an error branch or the play result's onComplete hides it.
 */
package com.welleno.live.model.room.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.base.activity.BaseBindingVMActivity
import app.ui.binding.ScrollContentBinding
import app.util.CompressEngine
import app.util.CropEngine
import app.util.ImageEngineProvider
import app.util.MmkvUtils
import app.util.OssUploader
import app.util.SandboxFileEngine
import app.util.ToastUtils
import app.util.loadImage as loadImageSafe
import app.util.onClick
import app.resources.StringIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.loading.launchWithNoLoading
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.StsInfoModel
import com.welleno.live.model.ui.SuccessResultActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import db.MainViewModel

class PlayRequestActivity: BaseBindingVMActivity<ScrollContentBinding, MainViewModel>() {


    companion object {

    }

    /**
     * Holds the uploaded file's URL once the OSS callback returns; an empty string means the
     * upload gave no address.
     */
    private var url: String = ""
    private fun openGallery3() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isDirectReturnSingle(true)
            .setLanguage(2)
            .setImageEngine(ImageEngineProvider.get())
            .setSandboxFileEngine(SandboxFileEngine())
            .setCompressEngine(CompressEngine())
            .setCropEngine(CropEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Only the first entry is used, and only when it has a compressed path; otherwise
                // the previous selection stays in filePath.
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    result?.let {
                        if (it.isNotEmpty() && it[0]?.compressPath.isNullOrEmpty().not()) {
                            filePath = it[0]!!.compressPath
                            setImg(filePath)
                        }
                    }
                }

                override fun onCancel() {}
            })
    }


    /**
     * Path of the last picked and compressed image; it stays empty until a pick succeeds, and
     * while it is empty submit is refused.
     */
    private var filePath = ""

    private fun putOSS(data: StsInfoModel?) {
        data?.let {
            OssUploader.upload(
                it.accessKeyId,
                it.accessKeySecret,
                it.securityToken,
                it.bucketName,
                filePath
            ) {
                // Inside this callback, it is the upload result string, not the STS model.
                url = it
                // An empty result counts as a failed upload: the dialog closes, a toast shows, and
                // no play request is sent.
                if (url.length > 0) {
                    launchWithNoLoading {
                        viewModel.requestPlay(url, actionId = MmkvUtils.getString("uid"))
                    }
                } else {
                    hideDialog()
                    ToastUtils.showToast(getString(StringIds.uploadFailed))
                }
            }
        }
    }



    private fun setImg(path: String) {
        // Loads the preview on the main dispatcher in the activity's lifecycle scope, so the job
        // ends with the activity.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.ivCover.loadImageSafe(this@PlayRequestActivity, path)
        }
    }

    override fun inflateBinding() = ScrollContentBinding.inflate(layoutInflater)

    override fun initObserver() {
        super.initObserver()

    }

    override fun initListener() {
        super.initListener()
        // No onComplete is assigned here, and each failing branch hides the dialog itself, onError
        // without a toast; on success this code leaves the dialog open for the upload and the play
        // request.
        val stsBuilder = ResultBuilder<StsInfoModel?>()
        stsBuilder.onSuccess = { data ->
            putOSS(data)
        }
        stsBuilder.onError = {
            hideDialog()
        }
        stsBuilder.onFailed = { code, msg ->
            hideDialog()
            ToastUtils.showToast("$msg")
        }
        stsBuilder.onDataEmpty = {
            hideDialog()
            ToastUtils.showToast(getString(StringIds.uploadFailed))
        }
        viewModel.stsInfoData.observe(this, Observer(StsResultDispatcher(stsBuilder)))
        val playBuilder = ResultBuilder<Any>()
        // The play result callbacks are registered on the main dispatcher
        lifecycleScope.launch(Dispatchers.Main) {
            playBuilder.onSuccess = {
                finish()
                SuccessResultActivity.start(this@PlayRequestActivity, 2)
            }
            playBuilder.onDataEmpty = {
                finish()
                SuccessResultActivity.start(this@PlayRequestActivity, 2)
            }
            playBuilder.onFailed = { code, msg ->
                ToastUtils.showToast("$msg", ToastUtils.ToastPosition.CENTER)
            }
            playBuilder.onComplete = {
                hideDialog()
            }
        }
        // onComplete hides the dialog after every play response; success and empty data both close
        // this screen and open the result page with the value 2.
        viewModel.playResult.observe(this, Observer(ObjectResultDispatcher(playBuilder)))
    }

    override fun initView() {
        super.initView()
        binding.run {
            ivCover.onClick {
                openGallery3()
            }
            ivBack.onClick {
                finish()
            }
            btnSubmit.onClick {
                // Until an image has been picked, submit only shows a centered toast; otherwise
                // the dialog opens before the STS fetch starts.
                if (filePath.length == 0) {
                    ToastUtils.showToast(getString(StringIds.selectImageTip), ToastUtils.ToastPosition.CENTER)
                } else {
                    showDialog()
                    launchWithNoLoading {
                        viewModel.fetchStsInfo()
                    }
                }
            }
        }
    }

}
