/*
 * Runs the combo-send panel for the most recently sent gift. A gift-sent event stores the gift and
 * shows its picture, and dismissing the gift dialog then starts a five-second countdown ring. Each
 * send calls viewModel.sendBelriLor with the chosen hitCount and restarts that countdown. A send
 * comes from a tap on the overlay, or from a 500 ms timer while auto mode is on. When the
 * countdown runs out, the panel hides, stops auto-sending and forgets the gift. The balance text
 * comes from UserManager coin data and is lowered locally from each successful send result, which
 * is routed through ResponseDispatcher.
 */
package com.welleno.live.model.gift.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.bean.GiftReceiveModel
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.utils.L
import com.welleno.live.model.common.ui.manager.UserManager
import app.ui.binding.CircleProgressBinding
import app.util.loadImage
import gift.viewmodels.GiftViewModel
import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

/**
 * 连击礼物界面;可以一直进行连击
 */
class GiftAutoDoubleHitView(
    context: Context, attrs: AttributeSet?
) : BaseBindingVMFrameLayout<CircleProgressBinding, GiftViewModel>(context, attrs) {

    private val tag: String = GiftAutoDoubleHitView::class.java.simpleName

    //连击次数
    private var hitCount = 1

    //礼物的model
    private var giftModel: GiftReceiveModel? = null

    //倒计时
    private var countdownTimer: CountDownTimer? = null

    /**
     * Every observer is registered with this view as lifecycle owner, so the subscriptions follow
     * the view's lifecycle.
     */
    override fun initData() {
        LiveEventBus.get<GiftReceiveModel>("sendBelriLorSuccess")
            .observe(this) { model ->
                giftModel = model
                // A null picture URL is passed on as an empty string.
                bind.doubleGiftImg.loadImage(context, giftModel?.giftPic ?: "")
            }

        LiveEventBus.get<Boolean>("giftDialogDismiss").observe(this) {
            // The countdown starts only if a gift arrived since the last countdown ended, because
            // onFinish sets giftModel back to null.
            if (giftModel != null) {
                startCountdown()
            }
        }

        UserManager.getInstance().coinData.observe(this) {
            // The balance is parsed through BigDecimal. coins keeps a double copy for
            // updateLocalCoins, and toPlainString keeps the text out of exponent notation.
            val decimal = BigDecimal(it.goldNum)
            coins = decimal.toDouble()
            bind.countText.text = decimal.toPlainString()
        }

        //余额不足接受监听,清空自动连击定时器
        LiveEventBus.get<Any>("no enough coins").observe(this) {
            // A balance shortage drops back to a count of 1, deselects auto mode and stops
            // repeated sends.
            resetSelection()
            stopAutoTimer()
        }

        val resultBuilder = ResultBuilder<GiftReceiveModel>().apply {
            onSuccess = { data ->
                //更新余额
                if (data != null) {
                    val giftCount = data.giftNum
                    val price = data.goldPrice
                    val consumeData = data.totalGoldNum
                    updateLocalCoins(price, giftCount, consumeData)
                }
            }
        }
        val dispatcher = ResponseDispatcher(resultBuilder)
        // Every send result passes through the dispatcher. Only onSuccess is set here, so the
        // other outcomes use the builder's own callbacks.
        viewModel.getBelriLorResult().observe(this) { dispatcher(it) }
    }

    /**
     * The local balance shown in countText. Each coinData emission overwrites it, and successful
     * sends lower it in between.
     */
    private var coins = 0.0

    //更新余额显示
    private fun updateLocalCoins(price: Int, count: Int, total: Int) {
        // For example, price 10, giftNum 5 and totalGoldNum 20 subtract 10*5-20 = 30, so a balance
        // of 100 becomes 70.
        coins -= (price * count - total).toDouble()
        L.log("updateLocalCoins", "curCoins" + BigDecimal(coins).toPlainString())
        bind.countText.text = BigDecimal(coins).toPlainString()
    }

    //自动发送的定时器
    var autoTimer: Timer? = null

    //停止自动定时器
    private fun stopAutoTimer() {
        autoTimer?.cancel()
        autoTimer = null
    }

    //开启自动发送
    private fun startAutoTimer() {
        // Any running timer is cancelled first, so only one auto-send timer exists at a time.
        stopAutoTimer()
        autoTimer = Timer()
        // The first send fires at once (delay 0) and then every 500 ms on the Timer's own thread,
        // until stopAutoTimer cancels it.
        autoTimer?.schedule(object : TimerTask() {
            override fun run() {
                sendDoubleGift()
            }
        }, 0, 500)
    }

    override fun initListener() {
        with(bind) {  //处理连击次数
            firstButton.setOnClickListener {
                // The four preset buttons set hitCount to 1, 10, 100 or 999, and updateCountViews
                // highlights the matching one.
                hitCount = 1
                updateCountViews()
            }

            secondButton.setOnClickListener {
                hitCount = 10
                updateCountViews()
            }

            thirdButton.setOnClickListener {
                hitCount = 100
                updateCountViews()
            }

            fourthButton.setOnClickListener {
                hitCount = 999
                updateCountViews()
            }

            //自动
            fifthButton.setOnClickListener {
                // The selected state doubles as the auto-mode flag. Turning it off also resets the
                // count to 1.
                fifthButton.isSelected = !fifthButton.isSelected
                if (fifthButton.isSelected) {
                    startAutoTimer()
                } else {
                    resetSelection()
                    stopAutoTimer()
                }
            }

            //点击空隙发送礼物
            overlayFrame.setOnClickListener {
                // A manual tap ends auto mode and sends exactly one combo at the current hitCount.
                fifthButton.isSelected = false
                stopAutoTimer()
                sendDoubleGift()
            }
        }
    }

    override fun initView() {
        // At start hitCount is 1, so only firstButton shows as selected.
        updateCountViews()

    }

    override fun getViewBinding(): CircleProgressBinding {
        return CircleProgressBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Routes each ApiResponse subtype to the matching ResultBuilder callback, then calls
     * onComplete after whichever branch ran.
     */
    class ResponseDispatcher(private val builder: ResultBuilder<GiftReceiveModel>) :
        (ApiResponse<GiftReceiveModel>) -> Unit {
        override fun invoke(response: ApiResponse<GiftReceiveModel>) {
            when (response) {
                is ApiSuccessResponse -> {
                    builder.onSuccess.invoke(response.response)
                }

                is ApiEmptyResponse -> {
                    builder.onDataEmpty.invoke(response.code)
                }

                is ApiFailedResponse -> {
                    builder.onFailed.invoke(response.code, response.message)
                }

                is ApiErrorResponse -> {
                    builder.onError.invoke(response.throwable)
                }
            }
            builder.onComplete.invoke()
        }
    }

    /**
     * The four preset buttons act as a radio group: the one whose value equals hitCount is
     * selected and the rest are cleared.
     */
    private fun updateCountViews() {
        bind.firstButton.isSelected = hitCount == 1
        bind.secondButton.isSelected = hitCount == 10
        bind.thirdButton.isSelected = hitCount == 100
        bind.fourthButton.isSelected = hitCount == 999
    }

    private fun resetSelection() {
        bind.fifthButton.isSelected = false
        hitCount = 1
        updateCountViews()
    }

    /**
     * 发送连击礼物
     */
    private fun sendDoubleGift() {
        // Does nothing until a gift has been received, and again once the countdown has cleared
        // it.
        val model = giftModel ?: return
        viewModel.sendBelriLor(
            RoomDataManager.currentRoomId.toString(),
            RoomDataManager.hostUid.toString(),
            model.giftId.toString(),
            hitCount.toLong()
        )
        // lifecycleScope runs on the main dispatcher, so the countdown starts on the main thread
        // even when the auto timer's thread calls this.
        lifecycleScope.launch {
            startCountdown()
        }
    }


    //开启倒计时
    private fun startCountdown() {
        bind.containerLayout.visibility = View.VISIBLE
        // Cancelling the old timer makes each send restart the full five-second window instead of
        // stacking timers.
        stopCountdown()
        bind.progressBar.progress = 100
        // The timer lasts 5000 ms with 50 ms ticks, and progress is the remaining time divided by
        // 50. At 5000 ms left that gives 100, matching the value set above; at 2500 ms it gives
        // 50.
        countdownTimer = object : CountDownTimer(5000, 50) {
            override fun onTick(millisUntilFinished: Long) {
                val progress = (millisUntilFinished / 50).toInt()
                bind.progressBar.progress = progress
            }

            // When the window expires, the combo ends: the panel hides, auto mode and count are
            // reset, and giftModel is cleared so later sends do nothing.
            override fun onFinish() {
                bind.containerLayout.visibility = View.GONE
                resetSelection()
                stopCountdown()
                stopAutoTimer()
                giftModel = null
            }
        }
        countdownTimer?.start()
    }

    //停止倒计时
    private fun stopCountdown() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * Both timers are cancelled so neither fires after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountdown()
        stopAutoTimer()
    }
}
