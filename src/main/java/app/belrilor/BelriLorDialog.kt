/*
 * Shows a dialog listing lucky fight winners grouped by wheel. initData asks the GiftViewModel to
 * load the details and observes the result. Each ApiResponse goes through ResponseHandler into a
 * ResultBuilder whose only callback set here, onSuccess, passes non-null data to
 * submitRewardWheels. That method builds one GiftLuckyFightBean per wheel that has winners and
 * hands the list to WheelAdapter. Each wheel row hosts a nested RewardUserAdapter for that wheel's
 * users, and tapping frameLayout dismisses the dialog.
 */
package app.belrilor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.welleno.live.common.base.dialog.BaseBindingDialog
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.GiftLuckyFightBean
import com.welleno.live.common.bean.GiftLuckyFightBean.RewardUserListDTO
import app.ui.binding.AvatarInfoBinding
import app.ui.binding.FrameListBinding
import app.ui.binding.RecyclerListBinding
import app.base.adapter.BaseAdapter
import com.welleno.live.R
import app.util.CommonUtils
import app.util.DateUtils as DateUtils2
import app.util.viewbinding.ViewBindingHelper
import app.base.adapter.GiftViewHolder
import gift.viewmodels.GiftViewModel

class BelriLorDialog : BaseBindingDialog<FrameListBinding, GiftViewModel>() {

    /**
     * Lazy, so the adapter is created on first use in initView and the same instance is refilled
     * by submitRewardWheels.
     */
    private val adapter by lazy { WheelAdapter() }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FrameListBinding {
        return FrameListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        bind.recyclerView.layoutManager = LinearLayoutManager(context)
        bind.recyclerView.adapter = adapter
    }

    override fun initData() {
        viewModel.loadLuckyFightDetails()
        // Observer wraps ResponseHandler, which is itself a function type, so every emitted
        // ApiResponse passes through its when dispatch; the dialog is the lifecycle owner.
        viewModel.getLuckyFightDetails().observe(
            this,
            Observer(
                ResponseHandler(
                    ResultBuilder<GiftLuckyFightBean>().apply {
                        // A null success payload is ignored, so the list keeps whatever it showed
                        // before.
                        onSuccess = { response ->
                            response?.let { submitRewardWheels(it) }
                        }
                    },
                ),
            ),
        )
    }

    override fun initListener() {
        bind.frameLayout.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 将中奖用户按轮次分组，转换为bean类列表
     */
    fun submitRewardWheels(data: GiftLuckyFightBean) {
        // Wheels are numbered from 1, and their count is the size of rewardConfigList; users are
        // matched by their wheel field. For example, three configs and users with wheel 1, 1 and 3
        // give two beans: wheel 1 with two users and wheel 3 with one. Wheel 2 is skipped because
        // it has no winners, and users with wheel 0 or above 3 are dropped.
        val giftWheelList = mutableListOf<GiftLuckyFightBean>()
        // If either list is null, no wheels are built, yet an empty list still reaches setItems.
        data.rewardConfigList?.let { configList ->
            data.rewardUserList?.let { userList ->
                for (wheelIndex in configList.indices) {
                    val giftLuckyFightBean = GiftLuckyFightBean()
                    val userListDTOList = mutableListOf<RewardUserListDTO>()
                    // Null user entries are skipped; the whole user list is scanned again for
                    // every wheel.
                    for (userListDTO in userList.filterNotNull()) {
                        if (userListDTO.wheel == wheelIndex + 1) {
                            userListDTOList.add(userListDTO)
                        }
                    }
                    if (userListDTOList.size > 0) {
                        giftLuckyFightBean.currWheel = wheelIndex + 1
                        giftLuckyFightBean.rewardUserList = userListDTOList
                        giftWheelList.add(giftLuckyFightBean)
                    }
                }
            }
        }
        adapter.setItems(giftWheelList)
    }

    /**
     * Maps each of the four ApiResponse subtypes to its ResultBuilder callback, then calls
     * onComplete, so completion runs after success, empty, failure and error alike.
     */
    private class ResponseHandler(
        private val builder: ResultBuilder<GiftLuckyFightBean>,
    ) : (ApiResponse<GiftLuckyFightBean>) -> Unit {

        override fun invoke(response: ApiResponse<GiftLuckyFightBean>) {
            when (response) {
                is ApiSuccessResponse -> builder.onSuccess(response.response)
                is ApiEmptyResponse -> builder.onDataEmpty(response.code)
                is ApiFailedResponse -> builder.onFailed(response.code, response.message)
                is ApiErrorResponse -> builder.onError(response.throwable)
            }
            builder.onComplete()
        }
    }

    /**
     * Inner class, so it can use the dialog's context for the title string and the nested layout
     * managers.
     */
    inner class WheelAdapter : BaseAdapter<GiftLuckyFightBean, GiftViewHolder>() {
        override fun createHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int,
        ): GiftViewHolder {
            return GiftViewHolder(R.layout.recycler_list, parent)
        }

        override fun bindItem(
            holder: GiftViewHolder,
            position: Int,
            item: GiftLuckyFightBean?,
        ) {
            // A new RewardUserAdapter and layout manager are made on every bind, so a recycled row
            // never keeps the previous wheel's users; a null item leaves the row as it was.
            item?.let { rewardWheel ->
                val mBinding = ViewBindingHelper.bind(holder.itemView, RecyclerListBinding::class.java)
                // The lucky_fight_wheel_title string is a format filled with the 1-based wheel
                // number.
                mBinding.emptyText.text = String.format(context.getString(R.string.lucky_fight_wheel_title), rewardWheel.currWheel)
                mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
                val userAdapter = RewardUserAdapter()
                mBinding.recyclerView.adapter = userAdapter
                userAdapter.setItems(rewardWheel.rewardUserList)
            }
        }
    }

    inner class RewardUserAdapter : BaseAdapter<RewardUserListDTO, GiftViewHolder>() {

        override fun createHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int,
        ): GiftViewHolder {
            return GiftViewHolder(R.layout.avatar_info, parent)
        }

        override fun bindItem(
            holder: GiftViewHolder,
            position: Int,
            item: RewardUserListDTO?,
        ) {
            item?.let { rewardUser ->
                val mBinding = ViewBindingHelper.bind(holder.itemView, AvatarInfoBinding::class.java)
                // The text views are reused for other fields: levelText shows targetCoin,
                // scoreText the creation time as HH:mm:ss and rankText rewardCoin, with both coin
                // values turned into strings before formatCount.
                mBinding.levelText.text = CommonUtils.formatCount(rewardUser.targetCoin.toString())
                // 加载图片
                CommonUtils.loadImage(
                    mBinding.avatar,
                    mBinding.avatar.context,
                    rewardUser.avatar ?: "",
                )
                // 设置昵称
                mBinding.nameText.text = rewardUser.nick
                // 设置创建时间
                mBinding.scoreText.text = DateUtils2.formatWithPattern(rewardUser.createTime, "HH:mm:ss")
                // 设置奖励金币
                mBinding.rankText.text = CommonUtils.formatCount(rewardUser.rewardCoin.toString())
            }
        }
    }
}
