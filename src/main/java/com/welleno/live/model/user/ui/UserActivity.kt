/*
 * Shows a user's profile page for the uid passed in the "queryUid" extra, in a self mode or a
 * visitor mode picked by comparing that uid with the stored "uid". initObserver asks the view
 * model for profile data, labels, medal wall, gift wall and follow state, and routes each result
 * to loadUserInfo, one of the three adapters or the follow button. initData fills queryUid and
 * sets up the lists, and the observers and listeners only target the right user once it is filled.
 * The latest loaded model is kept in info, which the private-chat and avatar clicks read.
 */
package com.welleno.live.model.user.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.live.network.observer.observeState
import com.welleno.live.common.bean.InfoModel
import com.welleno.live.common.bean.PrivatePhoto
import com.welleno.live.common.im.ImManager
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.model.chat.message.ChatMessageActivity
import com.welleno.live.model.common.ui.activity.PhotoPreviewActivity
import com.welleno.live.model.common.ui.manager.UserManager
import com.welleno.live.model.common.ui.view.EmptyView
import com.welleno.live.model.room.ui.LiveRoomActivity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import app.base.activity.BaseBindingVMActivity
import app.dialog.ConfirmDialog
import dialog.DateWheelDialog
import com.welleno.live.R
import app.ui.adapter.GiftWallAdapter
import app.ui.adapter.MedalWallAdapter
import app.ui.adapter.UserLabelAdapter
import app.ui.binding.LiveRoomBinding2
import app.util.ActivityTracker as ActivityStackManager
import app.util.DateUtils
import app.util.MmkvUtils
import app.util.ToastUtils
import app.util.copyToClipboard
import app.util.formatDate
import app.util.getConstellation
import app.util.loadImage
import app.util.loadImageNoPlaceholder
import app.util.onClick as setOnClick
import app.util.setMultiClickListener as setOnMultiClick
import manager.RoomManager
import user.viewmodel.UserViewModel
import app.room.dialog.RoomHelperDialog

class UserActivity: BaseBindingVMActivity<LiveRoomBinding2, UserViewModel>() {

    // 勋章
    private val medalAdapter by lazy { MedalWallAdapter() }

    // 礼物
    private val giftAdapter by lazy { GiftWallAdapter() }

    // 标签
    private val labelAdapter by lazy { UserLabelAdapter() }

    // 查询用户ID
    private var queryUid = ""
    /**
     * Last model passed to loadUserInfo; it stays null until the first load, so the private-chat
     * and avatar clicks do nothing before then.
     */
    private var info: InfoModel? = null

    // 检查是否是自己的资料页面
    private fun isSelfProfile(): Boolean {
        val selfUid = MmkvUtils.getString("uid")
        return queryUid == selfUid
    }

    override fun inflateBinding() = LiveRoomBinding2.inflate(layoutInflater)

    override fun initObserver() {
        // 加载用户信息
        lifecycleScope.launch {
            // Only starts the request; the profile comes back through infoLiveData below.
            viewModel.getUser(queryUid)
        }

        viewModel.infoLiveData.observeState(this@UserActivity) {
            onSuccess = { data ->
                data?.let {
                    loadUserInfo(data)
                }
            }
        }
        // 监听用户数据变化
        UserManager.getInstance().infoData.observe(this) { model ->
            if (model != null) {
                if (model.uid.toString() == queryUid){
                    loadUserInfo(model)
                }
            }
        }

        viewModel.getUseLabelList(queryUid)

        // 用户标签
        viewModel.userLabelListLiveData.observeState(this@UserActivity) {
            onSuccess = { data ->
                labelAdapter.setList(data)
            }
        }

        viewModel.getUserMedalWall(queryUid)

        // 用户勋章墙
        viewModel.userMedalWallLiveData.observeState(this@UserActivity) {
            onSuccess = { data ->
                medalAdapter.setList(data)
            }
        }

        viewModel.getUserGiftWall(queryUid)

        // 用户礼物墙
        viewModel.userGiftWallLiveData.observeState(this@UserActivity) {
            onSuccess = { data ->
                giftAdapter.setList(data?.usersGiftWalls)
            }
        }


        viewModel.getFollowState(queryUid)

        // 获取用户关注状态
        viewModel.followStateLiveData.observeState(this@UserActivity) {
            onSuccess = { data ->
                data?.let {
                    if (data){
                        binding.follow.isSelected = true
                        binding.follow.text = getString(R.string.followed)
                    }else{
                        binding.follow.isSelected = false
                        binding.follow.text = getString(R.string.follow)
                    }
                }
            }
        }

        // 关注操作结果
        viewModel.followResultLiveData.observeState(this@UserActivity) {
            // The follow call reports through onDataEmpty with a code. Only 200 shows the toast
            // and refetches the state, so the button changes from the server's answer rather than
            // locally.
            onDataEmpty = { code ->
                if (code != null && code == 200){
                    ToastUtils.show(getString(R.string.follow_result))
                    viewModel.getFollowState(queryUid)
                }
            }
        }

    }

    override fun initListener() {
        // Confirm sends a log command to this user over IM. The bottom button opens a date picker
        // and sends an xlog request named "xlog_" plus the compact date.
        binding.guestLin.setOnMultiClick {
            ConfirmDialog()
                .setTitle("Upload log")
                .setLeftCancelVisible(true)
                .setOnConfirm {
                    ImManager.sendLogCommand(queryUid)
                }.setBottomCancelText("date")
                .setOnBottomCancel {
                    DateWheelDialog.newInstance(1){
                        ImManager.sendXlog(queryUid, "xlog_${DateUtils.toCompactDate(it)}")
                    }.show(supportFragmentManager,"")
                }.show(supportFragmentManager,"")
        }

        // 监听AppBarLayout的偏移量变化
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 根据滚动距离计算标题栏背景透明度
            val alpha = ((appBarLayout.totalScrollRange + verticalOffset).toFloat() / appBarLayout.totalScrollRange * -255 + 255).toInt().coerceIn(0, 255)
            binding.titleBar.setBackgroundColors(ColorUtils.setAlphaComponent(Color.parseColor("#ffffff"),alpha))
        }

        binding.titleBar.setOnLeftClick {
            finish()
        }

        // 查看他人资料时显示右上角按钮
        if (!isSelfProfile()) {
            binding.titleBar.setRightImage(R.drawable.ic_title_more)

            binding.titleBar.setOnRightClick {
                RoomHelperDialog.newInstance(queryUid,false).show(supportFragmentManager,"")
            }
        }

        binding.uploadPhoto.setOnClick {
            UserEditActivity.start(this)
        }

        binding.id.setOnClick {
            copyToClipboard(binding.id.text.toString())
        }

        binding.edit.setOnClick {
            // 编辑资料
            UserEditActivity.start(this)
        }

        binding.living.setOnClick {
           // Holds the current room's host uid as text, or null when there is no room info.
           val roomId =  RoomDataManager.roomInfo?.let {
               RoomDataManager.hostUid.toString()
            }
            // When this user is not the host of the current room, any open LiveRoomActivity is
            // finished and the code falls through to enterRoom. When this user is the host and the
            // room screen is still open, it is brought to the front instead.
            if (roomId ==null || queryUid != roomId) {
                val activity = ActivityStackManager.getActivity(LiveRoomActivity::class.java)
                activity?.finish()
            } else {
                // 跳转房间
                val tagActivity = ActivityStackManager.getActivity(LiveRoomActivity::class.java)
                if (tagActivity != null) {
                    val intent = Intent(this, LiveRoomActivity::class.java)
                    // CLEAR_TOP with SINGLE_TOP reuses the existing room instance and drops the
                    // screens above it, this one included.
                    intent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    return@setOnClick
                }
            }
            // Also reached when this user hosts the current room but no LiveRoomActivity exists.
            RoomManager.getInstance().enterRoom(queryUid, this)
        }

        binding.follow.setOnClick {
            // Sends 2 when the button shows the followed state and 1 otherwise. The button itself
            // only changes after the result observer refetches the state.
            viewModel.setFollow(if (binding.follow.isSelected){
                2
            }else{
                1
            },queryUid)
        }

        binding.privateChat.setOnClick {
            info?.let { ChatMessageActivity.start(this, info!!.uid.toString(), info!!.nick) }
        }
        // 点击查看头像
        binding.avatar.setOnClick {
            info?.let {
                PhotoPreviewActivity.start(this@UserActivity, info!!.avatar)
            }
        }
    }

    override fun initData() {
        // A missing extra becomes an empty uid.
        queryUid = intent.getStringExtra("queryUid") ?: ""

        // Medal and gift walls are 4-column grids, and each shows its own empty view when its list
        // is empty.
        binding.recyclerTwo.layoutManager = QuickGridLayoutManager(this, 4)
        binding.recyclerTwo.adapter = medalAdapter
        medalAdapter.setEnableLoadMore(true)
        medalAdapter.setEmptyView(EmptyView(this).apply {
            showIconAndText(R.drawable.ic_empty_medal, getString(R.string.medal_wall_empty))
        })

        binding.recyclerOne.layoutManager = QuickGridLayoutManager(this, 4)
        binding.recyclerOne.adapter = giftAdapter
        giftAdapter.setEnableLoadMore(true)
        giftAdapter.setEmptyView(EmptyView(this).apply {
            showIconAndText(R.drawable.ic_empty_gift, getString(R.string.gift_wall_empty))
        })

        // Labels flow left to right and wrap onto new rows when a row is full.
        binding.recyclerThree.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW // 设置流动方向为行
            flexWrap = FlexWrap.WRAP // 设置换行

        }
        binding.recyclerThree.adapter = labelAdapter

        // 根据是否是自己的资料页面切换标题栏按钮与操作入口
        if (isSelfProfile()) {
            binding.titleBar.setRightImage(0)
            binding.edit.visibility = View.VISIBLE
            binding.follow.visibility = View.GONE
            binding.privateChat.visibility = View.GONE
            binding.shapeLayout.visibility = View.GONE
        } else{
            binding.titleBar.setRightImage(R.drawable.ic_title_right)
            binding.edit.visibility = View.GONE
            binding.follow.visibility = View.VISIBLE
            binding.privateChat.visibility = View.VISIBLE
            binding.shapeLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Can run more than once, from infoLiveData and from UserManager updates. Each call rebuilds
     * the banner adapter, and fields set only under a condition keep their old text when that
     * condition fails.
     */
    private fun loadUserInfo(model: InfoModel) {
        info = model
        // The banner background is only ever set here, never reset, so it stays after a later
        // update with no photos.
        if (model.privatePhoto.isNotEmpty()) {
            binding.banner.setBackgroundResource(R.drawable.bg_user_banner)

        }

        binding.banner.setAdapter(object : BannerImageAdapter<PrivatePhoto>(model.privatePhoto) {
            override fun onBindView(holder: BannerImageHolder, data: PrivatePhoto, position: Int, size: Int) {
                // Each banner page loads its photo and opens a full preview of the same URL on
                // tap.
                holder.imageView.loadImage(holder.imageView.context,data.photoUrl)

                holder.imageView.setOnClick {
                    PhotoPreviewActivity.start(this@UserActivity,data.photoUrl)
                }
            }
        }).addBannerLifecycleObserver(this)//添加生命周期观察者
            .setLoopTime(5000)//轮播间隔
            .setIndicator(binding.indicator)
            .setIndicatorNormalWidth(AutoSizeUtils.dp2px(this, 12f))
            .setIndicatorSelectedWidth(AutoSizeUtils.dp2px(this, 12f))
            .setIndicatorHeight(AutoSizeUtils.dp2px(this, 4f))
            .setIndicatorRadius(AutoSizeUtils.dp2px(this, 2f))
            .setIndicatorNormalColor(Color.parseColor("#b3ffffff"))
            .setIndicatorSelectedColor(Color.parseColor("#8699FF"))

        binding.avatar.setAvatarData(model.avatar,model.headwearUrl, model.headwearVggUrl)

        // Gender 1 shows the male icon, and any other value shows the female icon.
        binding.appCompatImage.setImageResource(if (model.gender == 1) R.drawable.ic_gender_male else R.drawable.ic_gender_female)
        binding.textName.text = model.nick
        binding.id.text = "ID ${model.erbanNo}"

        binding.levelView.updateLevel(model.experLevel,model.charmLevel)

        // Only the first guild medal's icon and name are shown.
        val medalList = model.guildMedalList
        if (medalList.isNotEmpty()) {
            binding.linearMedia.visibility = View.VISIBLE
            binding.ivMedal.loadImageNoPlaceholder(this@UserActivity,medalList[0].medalIcon)
            binding.textMedia.text = medalList[0].medalName
        } else {
            binding.linearMedia.visibility = View.GONE
        }

        // Both badges are hidden first, then shown per matching role, e.g. ["guild", "x"] shows
        // only imageOne. Other role strings are ignored.
        if (model.role !=null && model.role.isNotEmpty()) {
            binding.imageTwo.visibility = View.GONE
            binding.imageOne.visibility = View.GONE
            for (role in model.role) {
                if (role == "BD")
                    binding.imageTwo.visibility = View.VISIBLE
                if (role == "guild")
                    binding.imageOne.visibility = View.VISIBLE
            }
        } else {
            binding.imageTwo.visibility = View.GONE
            binding.imageOne.visibility = View.GONE
        }
        // 设置数量
        binding.textOne.text = model.followNum.toString()
        binding.textThree.text = model.fansNum.toString()
        binding.textFour.text = model.visitNum.toString()

        // 生日
        if (model.birth != 0L) {
            binding.textHeader.text = "${formatDate(model.birth)}  ${getConstellation(model.birth)}"
        }

        // An empty or null signature leaves the previous text in place.
        if (model.signture != null && !model.signture.isNullOrEmpty())
            binding.textSix.text = model.signture

        // 设置底部布局
        binding.uploadPhoto.visibility = if (model.privatePhoto.isEmpty() && isSelfProfile()) View.VISIBLE else View.GONE

        // 设置svg显示隐藏
        binding.living.visibility = if (isSelfProfile() || model.liveStatus != 1) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * With no uid given, it opens the stored user's own profile.
         */
        fun start(context: Context, queryUid: String = MmkvUtils.getString("uid")) {
            val intent = Intent(context, UserActivity::class.java)
            intent.putExtra("queryUid", queryUid)
            context.startActivity(intent)
        }
    }

}
