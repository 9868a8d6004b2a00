/*
 * Shows a lucky-fight progress card: a header with the current wheel's rewarded user, coin total
 * and wheel label, plus a horizontal strip of reward tiers. Each successful details load binds the
 * bean and restarts a polling timer that asks the view model for the current wheel coin every 1.5
 * s. Each poll result is written into the cached bean, and the whole bean is rebound, so the tier
 * highlighting follows the rising coin. An external code of 16 reloads the details. The timer is
 * disposed when the owner is destroyed.
 */
package com.welleno.live.model.gift.lucky

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseAdapter
import app.util.viewbinding.getBinding
import app.base.adapter.GiftViewHolder
import app.belrilor.BelriLorDialog
import com.welleno.live.R
import app.ui.binding.ProfileCardBinding
import app.ui.binding.ProgressItemBinding
import app.util.formatCount
import app.util.loadImage
import com.live.network.observer.observeState
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.bean.GiftLuckyFightBean
import gift.viewmodels.GiftViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class GiftLuckyProgressView(context: Context, attrs: AttributeSet?) :
    BaseBindingVMFrameLayout<ProfileCardBinding, GiftViewModel>(context, attrs) {

    private val adapter by lazy { RewardAdapter() }
    /**
     * Polling subscription; replaced on every startTimer call and disposed in onDestroy.
     */
    var timerObservable: Disposable? = null
    /**
     * Last bound bean; coin polls mutate it in place and rebind, so a poll result that arrives
     * while it is still null is dropped.
     */
    var currBean: GiftLuckyFightBean? = null

    /**
     * Set by the host; while null, tapping the card does nothing.
     */
    var fragmentManager: FragmentManager? = null


    override fun getViewBinding(): ProfileCardBinding {
        return ProfileCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initData() {
        viewModel.getLuckyFightDetails().observeState(this) {

            // startTimer runs even when the payload is null, so any successful load starts
            // polling.
            onSuccess = {
                it?.let { bean -> bindBean(bean) }
                startTimer()
            }

        }


        viewModel.getCurrWheelCoin().observeState(this) {
            onSuccess = {
                it?.let { coin ->
                    currBean?.currWheelCoin = coin
                    // Rebinds the whole bean, not just the coin text, so the adapter thresholds
                    // are refreshed too.
                    currBean?.let { bind -> bindBean(bind) }
                }
            }
        }

    }

    override fun initView() {
        bind.list.apply {
            layoutManager = LinearLayoutManager(this@GiftLuckyProgressView.context).apply {
                orientation = RecyclerView.HORIZONTAL
            }

            adapter = this@GiftLuckyProgressView.adapter
        }
    }

    override fun initListener() {
        bind.card.setOnClickListener {
            fragmentManager?.let {
                BelriLorDialog().show(it, "GiftLuckyFightRoundDialog")
            }
        }
    }

    fun onCodeReceived(code: Int) {
        when (code) {
            // Only code 16 is handled; every other code is ignored.
            16 -> {

                viewModel.loadLuckyFightDetails()

            }
        }
    }


    /**
     * The header uses the first reward user whose wheel equals currWheel; when none matches, the
     * avatar and reward text keep whatever they showed before.
     */
    fun bindBean(bean: GiftLuckyFightBean) {


        currBean = bean

        // 大标题
        bean.rewardUserList?.firstOrNull { it.wheel == bean.currWheel }?.let { reward ->

            this.bind.avatar.loadImage(context, reward.avatar.orEmpty())

            this.bind.emptyText.text = formatCount(reward.rewardCoin.toString())
        }

        // 小标题和数值
        this.bind.nameText.text = bean.currWheelCoin.toString()
        this.bind.subtitleText.text = "T${bean.currWheel}"

        // 进度奖励列表
        bean.rewardConfigList?.let { list ->
            // 当前档
            list.firstOrNull { it.targetCoin >= bean.currWheelCoin }?.let {
                // The milestone is the first tier, in list order, whose target reaches the current
                // coin: targets 100, 500, 1000 with coin 300 give 500. When none qualifies,
                // Long.MAX_VALUE matches no tier in rules 2 and 3, so only the reached styling
                // applies.
                adapter.setMilestoneCoin(it.targetCoin)
            } ?: adapter.setMilestoneCoin(Long.MAX_VALUE)

            // Both thresholds are set before submitList, so items bound from this list read the
            // new values.
            adapter.setWheelCoin(bean.currWheelCoin)

            adapter.submitList(list)
        }

    }


    private fun startTimer() {
        timerObservable?.dispose()
        // interval first fires after 1.5 s on a background scheduler; observeOn moves the call to
        // the main thread. The result arrives through the getCurrWheelCoin observer.
        timerObservable = Observable.interval(1500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.loadCurrWheelCoin() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        timerObservable?.dispose() // 销毁定时器
    }

    /**
     * Styles each tier by comparing its target with wheelCoin and milestoneCoin, both pushed in by
     * bindBean.
     */
    inner class RewardAdapter :
        BaseAdapter<GiftLuckyFightBean.RewardConfigListDTO, GiftViewHolder>() {

        private var wheelCoin: Long = 0
        private var milestoneCoin: Long = 0

        fun setWheelCoin(coin: Long) {
            wheelCoin = coin
        }

        fun setMilestoneCoin(coin: Long) {
            milestoneCoin = coin
        }

        override fun createHolder(context: Context, parent: ViewGroup, viewType: Int): GiftViewHolder {

            return GiftViewHolder(R.layout.progress_item, parent)

        }

        /**
         * The three checks are separate ifs in order, so a later match overrides earlier styling.
         * With coin 500 and milestone 500, tier 500 hits rule 1 and then rule 2, ending with
         * milestone colours and progress 100. Tier 100 gets only rule 1, and tier 1000 only rule
         * 3.
         */
        override fun bindItem(holder: GiftViewHolder, position: Int, item: GiftLuckyFightBean.RewardConfigListDTO?) {
            item?.let { config ->

                val mBinding = holder.itemView.getBinding(ProgressItemBinding::class.java)

                mBinding.subtitleText.setText(formatCount(config.rewardCoin.toString()))

                mBinding.valueText.setText(formatCount(config.targetCoin.toString()))

                // Colours are set on every bind because item views are reused.
                mBinding.progressBar.setColors(
                    "#222222".toColorInt(), "#FFB100".toColorInt(),
                    "#FF3B00".toColorInt()
                )

                // 1 奖励已达到
                if ((wheelCoin >= config.targetCoin)) {

                    // 背景
                    mBinding.progressContainer.setBackgroundResource(R.drawable.bg_lucky_gift_dialog_fuwenbox)

                    // 文字颜色
                    mBinding.subtitleText.setTextColor("#808080".toColorInt())
                    mBinding.titleText.setTextColor("#808080".toColorInt())
                    mBinding.valueText.setTextColor("#FFD188".toColorInt())

                    // 进度条
                    mBinding.progressBar.setProgress(100)

                }

                // 2 当前值等于档次值
                if (milestoneCoin == config.targetCoin) {

                    // 背景
                    mBinding.progressContainer.setBackgroundResource(R.drawable.bg_lucky_gift_dialog_target_reward)

                    // 文字颜色
                    mBinding.subtitleText.setTextColor("#FFD800".toColorInt())
                    mBinding.titleText.setTextColor("#FFD800".toColorInt())
                    mBinding.valueText.setTextColor(Color.WHITE)

                    // 进度条
                    mBinding.progressBar.setProgress(((wheelCoin * 100) / milestoneCoin).toInt())

                }

                // 3 档次值大于当前值
                if (milestoneCoin < config.targetCoin) {

                    // 背景
                    mBinding.progressContainer.setBackgroundResource(0)

                    // 文字颜色
                    mBinding.subtitleText.setTextColor(Color.WHITE)
                    mBinding.titleText.setTextColor(Color.WHITE)
                    mBinding.valueText.setTextColor(Color.WHITE)

                    // 进度条
                    mBinding.progressBar.setProgress(0)


                }

            }
        }

    }
}
