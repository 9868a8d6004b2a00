/*
 * Lets the user apply again after a failed try-live certification. The user records a trial
 * through StarLiveActivity, and its result arrives on the tryLiveEndCallbackInfo event bus, which
 * sets videoId, videoUrl and coverUrl together. updateVideoViews then syncs the thumbnail, the
 * delete button and the submit button's selected state from those fields. Submitting sends them
 * through applyTryLive only while submit is selected. An empty response with code 200 stores a
 * flag and replaces the form with the finish view.
 */
package com.welleno.live.model.ui.trylive

import android.view.View
import androidx.lifecycle.Observer
import app.base.activity.BaseBindingVMActivity
import app.resources.DrawableIds
import app.ui.binding.DetailPageBinding
import app.util.MmkvUtils
import app.util.loadImage
import app.util.onClick as setOnSingleClick
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.TryLiveEndCallbackBean
import com.welleno.live.model.common.ui.activity.VideoPreviewActivity
import com.welleno.live.model.common.ui.manager.MainManager
import com.welleno.live.model.room.ui.StarLiveActivity
import com.welleno.live.model.ui.trylive.TryLiveViewModel

/**
 * 试播认证失败
 */
class TryLiveApplyFailActivity : BaseBindingVMActivity<DetailPageBinding, TryLiveViewModel>() {

    /**
     * videoId, videoUrl and coverUrl describe one recorded video and are always set or cleared
     * together; 0 and empty strings mean no video.
     */
    private var videoId = 0
    /**
     * This reads the tryLive extra and falls back to 0 when it is absent.
     */
    private val tryLiveType by lazy { intent.getIntExtra("tryLive", 0) }
    private var videoUrl = ""
    private var coverUrl = ""

    override fun inflateBinding(): DetailPageBinding {
        return DetailPageBinding.inflate(layoutInflater)
    }

    override fun initObserver() {
        viewModel.applyResult().observe(
            this,
            Observer(
                ResultDispatcher(
                    ResultBuilder<Any>().apply {
                        // Here success arrives as an empty response. Only code 200 switches to the
                        // finish view, and other codes leave the form unchanged.
                        onDataEmpty = { code ->
                            if (code == 200) {
                                MmkvUtils.putBoolean("showTryLiveApplySuccess", true)
                                binding.finishTaskView.visibility = View.VISIBLE
                                binding.infoRow.visibility = View.GONE
                                binding.group.visibility = View.GONE
                            }
                        }
                    }
                )
            )
        )
    }

    override fun initListener() {
        binding.titleBar.setOnLeftClick {
            finish()
        }

        //上传视频
        binding.addVideo.setOnSingleClick {
            // With a recorded video this opens a preview. Otherwise it starts a trial, whose
            // result comes back through the event bus observed below.
            if (videoUrl.isNotEmpty()) {
                VideoPreviewActivity.start(this, videoUrl)
            } else {
                StarLiveActivity.start(this, 1)
            }
        }

        //删除视频
        binding.delVideo.setOnSingleClick {
            // Clearing all three fields makes updateVideoViews see an empty url and deselect
            // submit.
            videoId = 0
            videoUrl = ""
            coverUrl = ""
            updateVideoViews()
        }

        binding.deter.setOnSingleClick {
            // isSelected acts as the enabled flag, and updateVideoViews sets it true only when
            // videoUrl is non-empty.
            if (!binding.deter.isSelected) return@setOnSingleClick
            viewModel.applyTryLive(videoId, "", coverUrl)
        }

        binding.finishTaskView.setListener { finish() }

        // This is observed with this activity as owner. Each event replaces the current video and
        // refreshes the views.
        LiveEventBus.get<TryLiveEndCallbackBean>("tryLiveEndCallbackInfo").observe(this) {
            onTryLiveEndCallback(it)
        }
    }

    /**
     * 发起直播试播后的回调
     */
    private fun onTryLiveEndCallback(info: TryLiveEndCallbackBean) {
        videoId = info.videoId
        videoUrl = info.videoUrl
        coverUrl = info.coverUrl
        updateVideoViews()
    }

    private fun updateVideoViews() {
        // The choice rests on videoUrl alone. A video whose coverUrl is empty still takes this
        // branch, and loadImage gets the empty url.
        if (videoUrl.isNotEmpty()) {
            binding.addVideo.loadImage(this, coverUrl)
            binding.delVideo.visibility = View.VISIBLE
            binding.deter.isSelected = true
        } else {
            binding.addVideo.setImageResource(DrawableIds.addVideoPlaceholder)
            binding.delVideo.visibility = View.GONE
            binding.deter.isSelected = false
        }
    }

    override fun initData() {
        // When config is null, the template prints the text null after the label.
        binding.footerText.text =
            "Whatapps:${MainManager.getInstance().config?.officeContactInfo}"

        // A tryLive of 0 hides group and shows separator. Any other value, e.g. 1, does the
        // opposite.
        binding.group.visibility = if (tryLiveType == 0) View.GONE else View.VISIBLE
        binding.separator.visibility = if (tryLiveType == 0) View.VISIBLE else View.GONE
    }

    companion object
}
