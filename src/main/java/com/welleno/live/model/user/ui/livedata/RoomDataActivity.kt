/*
 * Shows the streamer's live statistics screen. On first setup it fetches the data through the view
 * model while a loading indicator is shown. The LiveData observer routes each API response into a
 * ResultBuilder. Its success handler fills the header and calls populateStats, which adds three
 * LiveDataFragment pages to the list behind pagerAdapter and then links the tabs. The play button
 * checks camera and microphone permissions, offers a confirm dialog to request any that are
 * missing, and opens StarLiveActivity once both are granted.
 */
package com.welleno.live.model.user.ui.livedata

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.LiveDataModel
import com.welleno.live.model.room.ui.StarLiveActivity
import app.base.activity.BaseBindingVMActivity
import app.dialog.ConfirmDialog
import app.resources.Strings
import app.ui.DecorateFragment
import app.ui.adapter.FragmentPageAdapter
import app.ui.binding.MainScreenBinding
import app.ui.loading.launchWithLoading
import app.util.ToastUtils
import app.util.loadImage
import app.util.onClick as setOnClick
import app.util.setPagerOverScrollMode
import ui.widget.StyledTextItemView
import app.util.permission.PermissionHelper
import app.util.permission.PermissionListener
import user.viewmodel.UserViewModel

/**
 * 直播数据页面
 */
class RoomDataActivity : BaseBindingVMActivity<MainScreenBinding, UserViewModel>() {

    companion object {
        /**
         * Entry point for other screens; it needs no extras, because the screen loads its own
         * data.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RoomDataActivity::class.java))
        }
    }

    /**
     * Backs pagerAdapter. It starts empty and gets its pages only from populateStats, so the pager
     * shows nothing until a successful response arrives.
     */
    private val fragments: MutableList<DecorateFragment> = ArrayList()
    private val pagerAdapter = FragmentPageAdapter(this, fragments)

    override fun inflateBinding(): MainScreenBinding = MainScreenBinding.inflate(layoutInflater)

    override fun initObserver() {
        super.initObserver()
        // Skips the request when liveDataLiveData already holds a response, so an existing value
        // is shown without fetching again.
        if (viewModel.liveDataLiveData.value == null) {
            launchWithLoading(this) {
                viewModel.getLiveData()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Only onSuccess is assigned here; the empty, failed and error cases use whatever
        // ResultBuilder does by default.
        val resultBuilder = ResultBuilder<LiveDataModel>()
        resultBuilder.onSuccess = { liveData ->
            liveData?.let {
                binding.subtitleText.text = it.nick
                // A missing avatar or guild picture is passed to loadImage as an empty string
                // instead of null.
                binding.ivAvatar.loadImage(this, it.avatar.orEmpty())
                binding.titleText.text = it.guildName
                binding.ivGuild.loadImage(this, it.guildPicture.orEmpty())
                populateStats(it)
            }
        }
        // Maps each response subtype to the matching ResultBuilder callback; unknown subtypes do
        // nothing.
        viewModel.liveDataLiveData.observe(this) { apiResponse ->
            when (apiResponse) {
                is ApiSuccessResponse -> resultBuilder.onSuccess(apiResponse.response)
                is ApiEmptyResponse -> resultBuilder.onDataEmpty(apiResponse.code)
                is ApiFailedResponse -> resultBuilder.onFailed(apiResponse.code, apiResponse.message)
                is ApiErrorResponse -> resultBuilder.onError(apiResponse.throwable)
                else -> {}
            }
            // Runs after every branch, including the else case, so completion handling happens
            // once per emitted response.
            resultBuilder.onComplete()
        }
    }

    override fun initData() {
        super.initData()
        binding.dataVp2.adapter = pagerAdapter
        // Turns off the overscroll edge effect on the ViewPager2's inner RecyclerView.
        binding.dataVp2.setPagerOverScrollMode(RecyclerView.OVER_SCROLL_NEVER)

        // 监听标题栏左点击事件
        binding.titleBar.setOnLeftClick {
            finish()
        }
        // 监听直播按钮点击事件
        binding.btnPlay.setOnClick {
            startLiveIfPermitted()
        }
    }

    /**
     * 点击直播按钮时先检测摄像头、麦克风权限，再决定是否打开推流页
     */
    private fun startLiveIfPermitted() {
        // Both permissions are re-read on every call, so repeated taps or retries see the current
        // grant state.
        val hasCameraPermission = PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)
        val hasAudioPermission = PermissionHelper.hasPermission(this, Manifest.permission.RECORD_AUDIO)
        // 两项权限都已授权时，直接进入开播页面
        if (hasAudioPermission && hasCameraPermission) {
            StarLiveActivity.start(this)
            return
        }
        val message = getString(Strings.startLivePermissionTip)
        ConfirmDialog()
            .setMessage(message)
            .setLeftCancelVisible(true)
            .setOnConfirm {
                // 补申请“摄像头、麦克风”权限，授权完成后再决定是否跳转
                PermissionHelper.from(this)
                    .apply {
                        // Only the missing permissions are requested. For example, with the camera
                        // already granted, only RECORD_AUDIO is added.
                        if (!hasCameraPermission) {
                            add(Manifest.permission.CAMERA)
                        }
                        if (!hasAudioPermission) {
                            add(Manifest.permission.RECORD_AUDIO)
                        }
                    }
                    .request(object : PermissionListener {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // On a partial grant the method runs again. It rechecks both
                            // permissions and shows the dialog once more for whatever is still
                            // missing.
                            if (all) {
                                StarLiveActivity.start(this@RoomDataActivity)
                            } else {
                                startLiveIfPermitted()
                            }
                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            never: Boolean
                        ) {
                            // When never is true, handling passes to
                            // PermissionHelper.requestPermissionsAgain instead of showing the
                            // toast.
                            if (never) {
                                PermissionHelper.requestPermissionsAgain(
                                    this@RoomDataActivity,
                                    permissions
                                )
                            } else {
                                ToastUtils.show(getString(Strings.permissionDeniedTip))
                            }
                        }

                    })
            }
            .show(supportFragmentManager, "")
    }

    /**
     * 构建今日 / 本周 / 本月三页数据，刷新页面并创建 Tab
     */
    private fun populateStats(liveData: LiveDataModel) {
        // The page order today, week, month must match tabList in setupTabs, because the tab at
        // each position takes its title from the same index.
        fragments.add(LiveDataFragment.newInstance(liveData.today))
        fragments.add(LiveDataFragment.newInstance(liveData.thisWeek))
        fragments.add(LiveDataFragment.newInstance(liveData.currentMonth))
        // The pager learns about the three appended pages only through this notify call.
        pagerAdapter.notifyDataSetChanged()
        setupTabs()
    }


    private fun setupTabs() {
        val tabList = listOf(
            getString(Strings.tabToday),
            getString(Strings.tabThisWeek),
            getString(Strings.tabThisMonth)
        )
        // The mediator makes one tab per adapter page, and each page index is used to read
        // tabList. A fourth page would hit tabList[3] and throw IndexOutOfBoundsException. Tab 0
        // is styled as selected up front, because it starts out selected.
        TabLayoutMediator(binding.tabLayout, binding.dataVp2) { tab, position ->
            val customView = StyledTextItemView(this)
            tab.customView = customView.setItem(tabList[position]).also {
                if (position == 0) {
                    it.setStyle(true)
                }
            }
        }.attach()
        // Keeps each custom tab's style in step with the selection, highlighting the new tab and
        // clearing the old one.
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as? StyledTextItemView)?.setStyle(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as? StyledTextItemView)?.setStyle(false)
            }

            // Reselecting a tab changes nothing, because it is already styled as selected.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }
}
