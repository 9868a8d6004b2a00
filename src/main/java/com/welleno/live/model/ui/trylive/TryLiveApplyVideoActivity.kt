/*
 * Runs the try-live application screen, where the user uploads one video and, depending on the
 * level extra, some images, then submits them. A picked image, or a picked and compressed video,
 * leads to viewModel.requestSts(); the credentials come back through the stsInfoResult observer,
 * which calls uploadPhoto to send the file to OssUploader. Each finished upload updates the image
 * adapter or the video cover and then calls refreshPreview, which decides whether the submit
 * button is enabled. Submitting calls applyTryLive, and an empty response with code 200 swaps the
 * content for the finish view. The mediaType field links these asynchronous steps, so it must not
 * change between opening a picker and the end of that upload.
 */
package com.welleno.live.model.ui.trylive

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.activity.BaseBindingVMActivity
import com.bumptech.glide.Glide
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.StsInfoModel
import com.welleno.live.common.utils.L
import com.welleno.live.model.common.ui.activity.VideoPreviewActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.util.VideoCompressor
import app.ui.binding.ProfileScreenBinding
import app.dialog.ConfirmDialog
import app.json.JsonMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.loading.launchWithLoading
import app.util.permission.PermissionHelper
import app.util.permission.PermissionListener
import app.resources.DrawableIds
import app.resources.ResourceIdsTwo
import com.welleno.live.model.ui.trylive.TryLiveAdapter
import com.welleno.live.model.ui.trylive.TryLiveViewModel
import app.util.CompressEngine
import app.util.ImageEngineProvider
import app.util.MmkvUtils
import app.util.OssUploader
import app.util.SandboxFileEngine
import app.util.ToastUtils
import app.util.getString as getString2
import app.util.onClick as singleClick

class TryLiveApplyVideoActivity : BaseBindingVMActivity<ProfileScreenBinding, TryLiveViewModel>() {

    /**
     * Level passed in by start(); it is read once, on first access.
     */
    private val levelExtra by lazy { intent.getStringExtra("level") }
    /**
     * True when the extra is "L" or was not passed. In that case the bottom layout is hidden and
     * an uploaded video alone enables submit.
     */
    private val levelIsLOrEmpty by lazy { levelExtra.let { it == "L"  ||  it == null} }


    /**
     * Holds the uploaded image URLs, and an empty string marks the "add" slot; the list holds at
     * most three entries.
     */
    private val adapter by lazy { TryLiveAdapter() }
    /**
     * Local file of the last picked image, which uploadPhoto reads when mediaType is "image".
     */
    private var imagePath = ""

    // 视频路径
    private var videoPath = ""
    private var tempPath = ""
    /**
     * Remote URL of the uploaded video. When it is non-empty, tapping the video slot previews it
     * instead of picking, and refreshPreview shows the delete and share views.
     */
    private var uploadedUrl = ""
    /**
     * Set just before openPicker and read again in uploadPhoto, where it chooses both the file to
     * upload and where the resulting URL goes.
     */
    private var mediaType = "image" // "image" or "video"

    override fun inflateBinding() = ProfileScreenBinding.inflate(layoutInflater)

    /**
     * Sample video, used for the banner thumbnail and the example preview.
     */
    private val sampleVideoUrl= "https://resources.example/video/official/review_sample.mp4"

    override fun initObserver() {
        // Successful credentials go straight to uploadPhoto, and a failure shows the server
        // message as a toast.
        viewModel.stsInfoResult().observe(this, StsResponseObserver(ResultBuilder<StsInfoModel?>().apply {
            onSuccess = { uploadPhoto(it) }
            onFailed = ErrorToastHandler
        }))
        viewModel.applyResult().observe(this, ResponseObserver(ResultBuilder<Any?>().apply {
            // An empty response with code 200 counts as a successful application. It stores the
            // flag and hides the form behind the finish view.
            onDataEmpty = { if (it == 200){
                MmkvUtils.putBoolean("showTryLiveApplySuccess",true)
                binding.finishTaskView.visibility = View.VISIBLE
                binding.contentGroup.visibility = View.GONE

         }}
        }))

    }

    override fun initData() {
        binding.addVideo.setImageResource(DrawableIds.addVideoDefault)
        // The bottom layout is shown only when the level is neither "L" nor missing.
        binding.bottomLayout.visibility = if (levelIsLOrEmpty) View.GONE else View.VISIBLE

        binding.listView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.listView.adapter = adapter
        // Seeds the add placeholder, so the list starts as [""].
        adapter.addItem("")

        // frame(0L) makes Glide decode the first video frame as a still image for the banner.
        Glide.with(this)
            .asBitmap()
            .load(sampleVideoUrl)
            .frame(0L)
            .into(binding.bannerImage)
    }

    override fun initListener() {
        binding.toolbar.setOnLeftClick { finish() }
        adapter.setOnItemClick { _, _, position ->
            if (adapter.items()[position].isEmpty()) {
                mediaType = "image"
                openPicker()
            } else {
                adapter.removeItem(position)
                // Restores the add slot at index 0 once it has been replaced. For example, [c, a,
                // b] minus a gives [c, b], so "" is inserted, which gives ["", c, b].
                if(adapter.items()[0].isNotEmpty()){
                    adapter.add(0, "")
                }
                // Only the placeholder is left, so no images remain.
                if(adapter.items().size == 1){
                    binding.arrowImage.visibility = View.GONE
                }
            }
            // Submit state depends on the image count, so it is recomputed after each add or
            // remove.
            refreshPreview()
        }

        binding.addVideo.singleClick {
            if (uploadedUrl.isNotEmpty()) {
                VideoPreviewActivity.start(this, uploadedUrl)
            } else {
                mediaType = "video"
                openPicker()
            }
        }

        binding.exampleFrameLayout.singleClick {
            VideoPreviewActivity.start(this, sampleVideoUrl)
        }

        binding.delVideo.singleClick {
            uploadedUrl = ""
            tempPath = ""
            refreshPreview()
        }

        binding.deter.singleClick {
            // The selected state works as the enabled flag that refreshPreview sets, and taps are
            // ignored while it is off.
            if (!binding.deter.isSelected) return@singleClick
            // 多图逗号拼接
            val imageUrl = adapter.items()
                .filter { it.isNotEmpty() }
                .joinToString(",")
            // Image URLs are joined with the placeholder left out. For example, ["", c, b] sends
            // "c,b" together with the video URL.
            viewModel.applyTryLive(
                path = imageUrl,
                isMore = false,
                video = uploadedUrl,
            )
        }
        binding.finishTaskView.setListener { finish() }


    }

    private fun openPicker() {
        // Chooses the media read permission and the explanation text from mediaType.
        val permissionName = if (mediaType == "image") {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            android.Manifest.permission.READ_MEDIA_VIDEO
        }
        val typeTip = if (mediaType == "image"){
            ResourceIdsTwo.imagePermissionTip
        }else{
            ResourceIdsTwo.videoPermissionTip
        }

        // With the permission already granted the picker opens at once. Otherwise a confirmation
        // dialog explains the request before asking.
        if(PermissionHelper.isGranted(this,permissionName)){
            if (mediaType == "image") pictureSelect() else pickVideo()
        }else{
            ConfirmDialog()
                .setMessage(getString(typeTip))
                .setLeftCancelVisible(true)
                .setOnConfirm {
                    PermissionHelper
                        .with(this)
                        .permission(permissionName)
                        .request(object : PermissionListener {
                            override fun onDenied(permissions: List<String>, isAll: Boolean) {
                                // Denying everything opens the permission settings page; a partial
                                // denial only shows a toast.
                                if (isAll) {
                                    PermissionHelper.startPermissionActivity(this@TryLiveApplyVideoActivity, permissions)
                                } else {
                                    ToastUtils.show(getString2(ResourceIdsTwo.permissionDeniedTip))
                                }
                            }

                            override fun onGranted(permissions: List<String>, isAll: Boolean) {
                                if (isAll) {
                                    if (mediaType == "image") pictureSelect() else pickVideo()
                                }else{
                                    // On a partial grant, openPicker runs again, which re-checks
                                    // the permission and shows the dialog again if needed.
                                    openPicker()
                                }
                            }
                        })
                }.show(supportFragmentManager, "")
        }
    }

    /** PictureSelector 图片选择
     *  permission: READ_MEDIA_IMAGES（通过 PermissionHelper 预申请）
     */
    private fun pictureSelect() {
        // Single image selection with a compression engine; selecting one image returns at once.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isDirectReturnSingle(true)
            .setLanguage(2)
            .setImageEngine(ImageEngineProvider.create())
            .setSandboxFileEngine(SandboxFileEngine())
            .setCompressEngine(CompressEngine())
            .setSelectionMode(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(medias: ArrayList<LocalMedia>?) {
                    if (medias != null) {
                        L.e("试播-图片",JsonMapper().toJson(medias))
                    }
                    if (medias.isNullOrEmpty()) return
                    // Prefers the compressed file and falls back to the sandbox copy.
                    imagePath = medias[0].compressPath.takeIf { !it.isNullOrEmpty() } ?: medias[0].sandboxPath
                    launchWithLoading {
                        // Only requests credentials. The upload itself starts when stsInfoResult
                        // delivers them to uploadPhoto.
                        viewModel.requestSts()
                    }
                }
                override fun onCancel() {}
            })
    }

    /** PictureSelector 视频选择
     *  permission: READ_MEDIA_VIDEO（通过 PermissionHelper 预申请）
     *  仅支持单选，最大 100MB
     */
    private fun pickVideo() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofVideo())
            .isDirectReturnSingle(true)
            .setLanguage(2)
            .setImageEngine(ImageEngineProvider.create())
            .isDisplayCamera(false)
            .setSelectMaxFileSize(100L * 1024 * 1024)
            .setSandboxFileEngine(SandboxFileEngine())
            .setSelectionMode(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(medias: ArrayList<LocalMedia>?) {
                    if (medias != null) {
                        L.e("试播-视频",JsonMapper().toJson(medias))
                    }
                    if (medias.isNullOrEmpty()) return
                    val media = medias[0]
                    // Prefers the sandbox copy and falls back to the real path before compressing.
                    val path = media.sandboxPath.takeIf { !it.isNullOrEmpty() }
                        ?: media.realPath
                    compressVideo(path)
                }
                override fun onCancel() {}
            })
    }

    /** 压缩视频，压缩完成后自动触发上传 */
    private fun compressVideo(path: String) {
        // The dialog shown here is hidden only in the upload callback in uploadPhoto.
        showDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            VideoCompressor.compress(this@TryLiveApplyVideoActivity, path, object : VideoCompressor.Listener {
                // The compressed output becomes videoPath, and credentials are requested for it.
                override fun onSuccess(outPath: String?, width: Int, height: Int, size: Long) {
                    L.i("视频压缩","压缩数据  宽:$width  高:$height  大小:$size")
                    L.i("视频压缩","压缩成功:$outPath")
                    lifecycleScope.launch(Dispatchers.IO) {
                        outPath?.let {
                            videoPath = it
                            viewModel.requestSts()
                        }
                    }
                }
                override fun onStart(width: Int, height: Int, size: Long) {
                    L.i("视频压缩","原始数据  宽:$width  高:$height  大小:$size")
                }
                // If compression fails, the original file at path is uploaded instead.
                override fun onFail(message: String?) {
                    L.e("视频压缩","压缩失败:$message")
                    lifecycleScope.launch(Dispatchers.IO) {
                        videoPath = path
                        viewModel.requestSts()
                    }
                }
            })
        }
    }

    /**
     * 使用 STS 凭证上传当前选择的图片或视频，成功后刷新图片列表或视频封面。
     */
    private fun uploadPhoto(bean: StsInfoModel?) {
        // A null credentials bean is ignored. The upload callback gets the remote URL, and an
        // empty string means failure.
        bean?.let {
            showDialog()
            OssUploader.upload(
                accessKeyId = it.accessKeyId,
                accessKeySecret = it.accessKeySecret,
                securityToken = it.securityToken,
                bucketName = it.bucketName,
                filePath =  if (mediaType == "image") imagePath else videoPath,
                fileType = mediaType
            ) { path ->
                if (path.isNotEmpty()) {
                    // UI changes are posted to the main thread, because the upload callback is not
                    // assumed to run there.
                    lifecycleScope.launch(Dispatchers.Main) {
                        hideDialog()
                        if (mediaType == "image") {
                            // Below three entries the URL is appended; at three it replaces index
                            // 0, the placeholder. For example, ["", a, b] plus c becomes [c, a,
                            // b].
                            if (adapter.items().size < 3) adapter.addItem(path)
                            else {adapter.setItem(0, path)}
                            adapter.notifyDataSetChanged()
                            binding.arrowImage.visibility = View.VISIBLE
                        } else {
                            // The first frame of the uploaded video becomes the cover of the
                            // add-video view.
                            Glide.with(this@TryLiveApplyVideoActivity)
                                .asBitmap()
                                .load(path)
                                .frame(0L)
                                .into(binding.addVideo)
                            uploadedUrl = path
                        }
                        refreshPreview()
                    }
                } else {
                    // A failed upload only closes the dialog, and the previous images and video
                    // stay unchanged.
                    lifecycleScope.launch(Dispatchers.Main) {
                        hideDialog()
                    }
                }
            }
        }
    }

    private fun refreshPreview() {
        // Submit needs an uploaded video. The size check counts the placeholder, so 2 means at
        // least one image. For example, with level "M" and a video, ["", a] enables submit while
        // [""] does not. With levelIsLOrEmpty, the video alone is enough.
        if (uploadedUrl.isNotEmpty()) {
            binding.delVideo.visibility = View.VISIBLE
            binding.shareImage.visibility = View.VISIBLE
            if (!levelIsLOrEmpty && adapter.items().size >= 2) {
                // 上传提交
                binding.deter.isSelected = true
            } else if (levelIsLOrEmpty) {
                // 视频提交
                binding.deter.isSelected = true
            } else {
                binding.deter.isSelected = false
            }
        } else {
            // Without a video, the cover is reset and submit is disabled whatever the image list
            // holds.
            binding.addVideo.setImageResource(DrawableIds.addVideoEmpty)
            binding.delVideo.visibility = View.GONE
            binding.shareImage.visibility = View.GONE
            binding.deter.isSelected = false
        }
    }

    /** 通用之前分发响应体*/
    class ResponseObserver(private val builder: ResultBuilder<Any?>) : (ApiResponse<Any?>) -> Unit {
        /**
         * Sends each ApiResponse subtype to the matching builder callback: data on success, code
         * on empty, code and message on failure, throwable on error. onComplete runs after every
         * branch.
         */
        override fun invoke(tResponse: ApiResponse<Any?>) {
            when (tResponse) {
                is ApiSuccessResponse -> {
                    this.builder.onSuccess.invoke(tResponse.response)
                }
                is ApiEmptyResponse -> {
                    this.builder.onDataEmpty.invoke(tResponse.code)
                }
                is ApiFailedResponse -> {
                    this.builder.onFailed.invoke(tResponse.code, tResponse.message)
                }
                is ApiErrorResponse -> {
                    this.builder.onError.invoke(tResponse.throwable)
                }
            }
            this.builder.onComplete.invoke()
        }
    }

    /** 通用之前分发响应体*/
    class StsResponseObserver(private val builder: ResultBuilder<StsInfoModel?>) : (ApiResponse<StsInfoModel?>) -> Unit {
        /**
         * Same dispatch as ResponseObserver, typed for the credentials response that feeds
         * uploadPhoto.
         */
        override fun invoke(tResponse: ApiResponse<StsInfoModel?>) {
            when (tResponse) {
                is ApiSuccessResponse -> {
                    this.builder.onSuccess.invoke(tResponse.response)
                }
                is ApiEmptyResponse -> {
                    this.builder.onDataEmpty.invoke(tResponse.code)
                }
                is ApiFailedResponse -> {
                    this.builder.onFailed.invoke(tResponse.code, tResponse.message)
                }
                is ApiErrorResponse -> {
                    this.builder.onError.invoke(tResponse.throwable)
                }
            }
            this.builder.onComplete.invoke()
        }
    }
    /** 网络请求错误回调*/
    object ErrorToastHandler : Function2<Int?, String?, Unit> {
        override fun invoke(p1: Int?, p2: String?) {
            // Shows only the message and ignores the code; a null message is shown as the text
            // "null".
            ToastUtils.show(p2.toString())
        }
    }

    companion object {
        /**
         * Starts this screen with the level extra, which may be null and then counts the same as
         * "L".
         */
        fun start(context: Context, level: String?) {
            context.startActivity(Intent(context, TryLiveApplyVideoActivity::class.java).apply {
                putExtra("level", level)
            })
        }
    }
}
