/*
 * Runs a form that collects up to three photos and one recorded video, then submits them as a
 * try-live application. Photo slots live in the adapter as a list of URL strings, where an empty
 * string is the "add photo" slot. Picking a photo stores its compressed path in localPath and
 * calls checkApplyStatus. When the stsInfo state succeeds, uploadPhoto sends localPath to OSS. The
 * video fields are filled from an event-bus message and decide whether the submit button is
 * active. A 200 result from applyStatus swaps the form for the finish view.
 */
package com.welleno.live.model.ui.trylive

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.activity.BaseBindingVMActivity
import app.dialog.ConfirmDialog
import app.ui.binding.DetailScrollBinding
import app.ui.loading.launchWithLoading
import com.welleno.live.R
import app.util.CompressEngine
import app.util.ImageEngineProvider
import app.util.MmkvUtils
import app.util.OssUploader
import app.util.SandboxFileEngine
import app.util.ToastUtils
import app.util.getString as getString2
import app.util.loadImage as loadImageDefault
import app.util.onClick as setClickListener
import app.util.permission.PermissionHelper
import app.util.permission.PermissionListener
import com.welleno.live.model.ui.trylive.TryLiveAdapter
import com.welleno.live.model.ui.trylive.TryLiveViewModel
import app.base.adapter.BaseAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.network.observer.observeState
import com.welleno.live.common.bean.StsInfoModel
import com.welleno.live.common.bean.TryLiveEndCallbackBean
import com.welleno.live.model.common.ui.activity.VideoPreviewActivity
import com.welleno.live.model.room.ui.StarLiveActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TryLiveApplyActivity: BaseBindingVMActivity<DetailScrollBinding, TryLiveViewModel>() {

    companion object {

        /**
         * level may be null; the activity reads it back lazily through level and levelLimited.
         */
        fun start(context: Context, level: String?) {
            val intent = Intent(context, TryLiveApplyActivity::class.java)
            intent.putExtra("level", level)
            context.startActivity(intent)
        }
    }

    private val level by lazy { intent.getStringExtra("level") }
    /**
     * True for "L" or a missing extra; initData then hides container3.
     */
    private val levelLimited by lazy {
        level == "L" || level == null
    }
    private val adapter by lazy { TryLiveAdapter() }
    /**
     * Written in pictureSelect and read in uploadPhoto. It must already hold the picked file when
     * the stsInfo success arrives, or the previous file is uploaded again.
     */
    private var localPath: String = ""
    /**
     * videoId, videoUrl and coverUrl are set together in onTryLiveEnd and cleared together by
     * delVideo. An empty videoUrl means no video, which updateVideoViews turns into a disabled
     * submit button.
     */
    private var videoId: Int = 0
    private var videoUrl: String = ""
    private var coverUrl: String = ""

    override fun inflateBinding(): DetailScrollBinding {
        return DetailScrollBinding.inflate(layoutInflater)
    }

    override fun initObserver() {
        // Upload credentials come through this state; uploadPhoto uploads whatever localPath holds
        // at that moment.
        viewModel.stsInfo().observeState(this) {
            onSuccess = { stsInfo -> uploadPhoto(stsInfo) }
            onFailed = { _, msg -> ToastUtils.show(msg.toString()) }
        }
        viewModel.applyStatus().observeState(this) {
            // Only an empty-data result with code 200 counts as success. It persists the flag,
            // shows finishTask and hides the form group; any other code leaves the screen
            // unchanged.
            onDataEmpty = { code ->
                if (code == 200) {
                    MmkvUtils.putBoolean("showTryLiveApplySuccess", true)
                    binding.finishTask.visibility = View.VISIBLE
                    binding.group.visibility = View.GONE
                }
            }
        }
    }

    override fun initListener() {
        binding.titleBar.setOnLeftClick {
            finish()
        }
        adapter.setOnItemClickListener { adapters, view, position ->
            onItemClick(adapters, view, position)
        }
        binding.addVideo.setClickListener {
            if (videoUrl.isNotEmpty()) {
                VideoPreviewActivity.start(this, videoUrl)
            } else {
                // With no video yet, StarLiveActivity is opened with 1. The recording returns
                // through the event bus registered below, not as an activity result.
                StarLiveActivity.start(this, 1)
            }
        }
        binding.delVideo.setClickListener {
            videoId = 0
            videoUrl = ""
            coverUrl = ""
            updateVideoViews()
        }
        binding.deter.setClickListener {
            // isSelected is set only by updateVideoViews when a video exists, so taps without a
            // video are ignored.
            if (!binding.deter.isSelected) {
                return@setClickListener
            }
            val builder = StringBuilder()
            // Skips the empty placeholder and joins the rest with commas, for example ["", "a",
            // "b"] gives "a,b". With no photos the string is empty.
            adapter.data.filter { it.isNotEmpty() }.let { list ->
                list.forEachIndexed { index, url ->
                    builder.append(if (index == 0) url else ",$url")
                }
            }
            viewModel.applyTryLive(videoId, builder.toString(), coverUrl)
        }
        binding.finishTask.setListener {
            finish()
        }
        // Observed with this activity as owner, so the video info is only delivered while the
        // screen is alive.
        LiveEventBus.get<TryLiveEndCallbackBean>("tryLiveEndCallbackInfo").observe(this) { info ->
            onTryLiveEnd(info)
        }
    }

    override fun initData() {
        binding.container3.visibility = if (levelLimited) View.GONE else View.VISIBLE
        binding.list.apply {
            layoutManager = LinearLayoutManager(this@TryLiveApplyActivity).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            adapter = this@TryLiveApplyActivity.adapter
        }
        // Seeds the list as [""], the single add-photo slot that onItemClick and uploadPhoto rely
        // on.
        adapter.addItem("")
    }

    private fun requestPermission() {
        // Already granted: open the gallery directly without the explanation dialog.
        if (PermissionHelper.hasPermission(this, Manifest.permission.READ_MEDIA_IMAGES)) {
            pictureSelect()
            return
        }
        ConfirmDialog()
            .setMessage(getString(R.string.read_images_permission_tip))
            .setLeftCancelVisible(true)
            .setOnConfirm {
                PermissionHelper.with(this@TryLiveApplyActivity)
                    .permission(Manifest.permission.READ_MEDIA_IMAGES)
                    .request(object : PermissionListener {

                        override fun onDenied(
                            permissions: MutableList<String>,
                            doNotAskAgain: Boolean
                        ) {
                            if (doNotAskAgain) {
                                PermissionHelper.openSettings(this@TryLiveApplyActivity, permissions)
                            } else {
                                ToastUtils.show(getString2(R.string.permission_denied_tip))
                            }
                        }

                        override fun onGranted(
                            permissions: MutableList<String>,
                            all: Boolean
                        ) {
                            if (all) {
                                pictureSelect()
                            } else {
                                // A partial grant re-enters this method, which shows the
                                // explanation dialog again if the permission is still missing.
                                requestPermission()
                            }
                        }
                    })
            }
            .show(supportFragmentManager, "")
    }

    private fun onItemClick(adapters: BaseAdapter<*, *>, view: View, position: Int) {
        // An empty entry is the "add photo" placeholder
        if ((adapters.data[position] as String).isEmpty()) {
            requestPermission()
        } else {
            // If the placeholder had been overwritten at index 0 (three photos), it is put back.
            // Example: ["c","a","b"], remove index 1 gives ["c","b"], then ["", "c", "b"].
            adapter.removeAt(position)
            if (adapter.data[0].isNotEmpty()) {
                adapter.add(0, "")
            }
            // Only the placeholder is left, so icon2 is hidden until the next upload shows it
            // again.
            if (adapter.data.size == 1) {
                binding.icon2.visibility = View.GONE
            }
        }
        updateVideoViews()
    }

    private fun onTryLiveEnd(info: TryLiveEndCallbackBean) {
        videoId = info.videoId
        videoUrl = info.videoUrl
        coverUrl = info.coverUrl
        updateVideoViews()
    }

    private fun pictureSelect() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .isDirectReturnSingle(true)
            .setLanguage(2)
            .setImageEngine(ImageEngineProvider.engine())
            .setSandboxFileEngine(SandboxFileEngine())
            .setCompressEngine(CompressEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.let {
                        // An empty result or a missing compressed path leaves localPath as it was
                        // and starts nothing.
                        if (it.isEmpty() || it[0].compressPath.isNullOrEmpty()) return@let
                        localPath = it[0].compressPath
                        // The upload is not started here; it begins when the stsInfo observer
                        // receives credentials.
                        launchWithLoading {
                            viewModel.checkApplyStatus()
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    private fun updateVideoViews() {
        if (videoUrl.isNotEmpty()) {
            // A video is present: the cover is shown in addVideo, the delete and icon4 views
            // appear and submit is enabled.
            binding.addVideo.loadImageDefault(this, coverUrl)
            binding.delVideo.visibility = View.VISIBLE
            binding.icon4.visibility = View.VISIBLE
            binding.deter.isSelected = true
        } else {
            binding.addVideo.setImageResource(R.drawable.add_video_placeholder)
            binding.delVideo.visibility = View.GONE
            binding.icon4.visibility = View.GONE
            binding.deter.isSelected = false
        }
    }

    private fun uploadPhoto(stsInfo: StsInfoModel?) {
        // A null model is dropped before the dialog is shown, so no loading dialog is left open.
        stsInfo ?: return
        showDialog()
        OssUploader.upload(
            stsInfo.accessKeyId,
            stsInfo.accessKeySecret,
            stsInfo.securityToken,
            stsInfo.bucketName,
            localPath
        ) { url ->
            lifecycleScope.launch(Dispatchers.Main) {
                hideDialog()
                // An empty URL counts as a failed upload: the dialog is already closed and the
                // list is left untouched.
                if (url.isEmpty()) return@launch
                // Below 3 entries, the URL is appended after the existing items. At 3 it
                // replaces index 0, the placeholder, so the list never exceeds three.
                if (adapter.data.size < 3) {
                    adapter.addItem(url)
                } else {
                    adapter.setItem(0, url)
                }
                // setItem and addItem may not refresh the list on their own, so the whole list is
                // redrawn.
                adapter.notifyDataSetChanged()
                binding.icon2.visibility = View.VISIBLE
                // Keeps the video views and the submit state in step after the list changes.
                updateVideoViews()
            }
        }
    }
}
