/*
 * Lets the user manage up to nine private photos in a grid whose contents come from
 * UserManager.infoData. Adding runs as a chain: permission check, single-image picker, compressed
 * path kept in photoPath, STS credential request, OSS upload, then setPhotoWall with the returned
 * URL. Deletion calls setDelPhotoWall and drops the item locally. A 200 code on either result
 * reloads the user, which repopulates the list.
 */
package com.welleno.live.model.user.ui.photos

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.base.activity.BaseBindingVMActivity
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.PrivatePhoto
import com.welleno.live.common.bean.StsInfoModel
import com.welleno.live.model.common.ui.manager.UserManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.ui.binding.TitleBarRecyclerBinding
import app.dialog.ConfirmDialog
import app.ui.loading.launchWithLoading
import app.util.permission.PermissionHelper
import app.resources.Strings
import app.util.CompressEngine
import app.util.CropEngine
import app.util.ImageEngineProvider
import app.util.OssUploader
import app.util.SandboxFileEngine
import app.util.onClick as clickThrottled
import user.viewmodel.UserViewModel

class SetPhotoActivity: BaseBindingVMActivity<TitleBarRecyclerBinding, UserViewModel>() {

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,SetPhotoActivity::class.java))
        }
    }

    /**
     * Holds the picked image's compressed path between onResult and uploadToOss. It stays empty
     * until a pick succeeds, so it must be set before getStsInfo runs.
     */
    private var photoPath: String = ""

    override fun inflateBinding(): TitleBarRecyclerBinding =
        TitleBarRecyclerBinding.inflate(layoutInflater)

    private val adapter by lazy {
        PhotoAdapter()
    }

    override fun initObserver() {
        // Requests a fresh user load so infoData emits the current private photos for the observer
        // below.
        UserManager.getInstance().updateUser()
        UserManager.getInstance().infoData.observe(this){
            // Each emission replaces the whole list, and the button and label follow its size: 9
            // items hide the add button and read 9/9, while 8 items show it and read 8/9.
            adapter.setList(it.privatePhoto)
            // 最多9张，满了隐藏添加按钮
            binding.addPhoto.setVisibility(
                if (adapter.items.size >= 9) View.GONE else View.VISIBLE
            )
            binding.photoCount.setText("${adapter.items.size}/9")
        }

        // Credentials go to uploadToOss, and a failure shows its message as a toast.
        viewModel.stsInfoLiveData.observe(this,Observer(
            StsResponseObserver(ResultBuilder<StsInfoModel>().apply {
                onSuccess = { uploadToOss(it) }
                onFailed = { code, message -> ShowErrorToast.invoke(code, message) }
            })
        ))

        viewModel.photoWallResultLiveData.observe(this,Observer(
            EmptyResponseObserver(ResultBuilder<Any>().apply {
                // A registered upload comes back through the empty branch, and code 200 reloads
                // the user so the list refreshes.
                onDataEmpty = { code ->RefreshUserOnOk.invoke(code) }
            })
        ))

        viewModel.delPhotoWallLiveData.observe(this,Observer(
            PhotoResponseObserver(ResultBuilder<Any>().apply {
                // After a delete, a 200 code reloads the user, and the list is reset from that
                // data.
                onDataEmpty = { code -> RefreshUserOnOkAlt.invoke(code) }
            })
        ))
    }


    override fun initListener() {
        binding.titleBar.setOnLeftClick { finish() }
        binding.titleBar.setOnRightClick { finish() }
        adapter.setOnRemoveClickListener { adapter, view, position ->
            val photo = adapter.items[position] as PrivatePhoto
            // The delete request is sent, then the item is removed locally without waiting for the
            // result.
            viewModel.setDelPhotoWall(photo.pid)
            adapter.removeAt(position)
            binding.addPhoto.setVisibility(
                if (adapter.items.size >= 9) View.GONE else View.VISIBLE
            )
        }
        binding.addPhoto.clickThrottled {
            checkPermissionThenOpen()
        }
    }


    override fun initData() {
        binding.recyclerView.layoutManager = QuickGridLayoutManager(this,3)
        binding.recyclerView.adapter = adapter
    }

    /** 检查权限：如无权限弹统一弹窗说明，再拉起 PictureSelector */
    private fun checkPermissionThenOpen() {
        val hasPermission = PermissionHelper.hasPermissions(
            this,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA,
        )
        // Confirming the dialog opens the picker without any permission being granted here.
        if (hasPermission) pictureSelect() else {
            val string = getString(Strings.photoPermissionTip)
            ConfirmDialog()
                .setMessage(string)
                .setLeftCancelVisible(true).setOnConfirm {
                    pictureSelect()
                }.show(supportFragmentManager,"")
        }
    }

    private fun pictureSelect() {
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
                override fun onResult(result: ArrayList<LocalMedia>?) {
                     //回调结果
                    if (!result.isNullOrEmpty()) {
                        // Only the first item's compressed path is used, and a null or empty path
                        // ends the flow without a request.
                        val firstMedia = result[0]
                        firstMedia.compressPath?.let {
                            if (it.isNotEmpty()){
                                photoPath = it
                                launchWithLoading { viewModel.getStsInfo()  } //获取sts上传需要的临时凭证
                            }
                        }
                    }
                }

                override fun onCancel() {  }
            })
    }

    private fun uploadToOss(model: StsInfoModel?) {
        if (model != null) {
            // A null model does nothing. Otherwise the dialog shown here is hidden in the upload
            // callback whether or not a URL comes back.
            showDialog()
            OssUploader.upload(
                accessKeyId = model.accessKeyId,
                accessKeySecret = model.accessKeySecret,
                securityToken = model.securityToken,
                bucketName = model.bucketName,
                filePath = photoPath,
            ) { url ->
                hideDialog()
                // An empty URL means nothing is registered.
                if (url.length > 0 ) {
                    viewModel.setPhotoWall(url)
                }
            }
        }
    }
}
