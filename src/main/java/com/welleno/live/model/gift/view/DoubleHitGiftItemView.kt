/*
 * Shows one row of a combo-gift feed: the sender's nick and avatar, the gift picture, a running
 * count, and either a multiplier badge or an SVGA animation carrying the multiplier. The parent
 * list calls showGift to fill a free row and then slideIn, which starts a 1.8 s countdown once the
 * row is in place. addGift (same gift again) and updateGift (a different gift) refresh the row and
 * restart that countdown. When the timer ends, the row slides off to the left, reports to its
 * grandparent DoubleHitGiftView, and clearView sets gift to null, which marks the row as free for
 * reuse. dispatchGift picks the badge or animation from giftType and the totalMultiple thresholds.
 */
package com.welleno.live.model.gift.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.ui.binding.LiveRoomBinding4
import app.util.BitmapHelper as GPHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ui.BaseActivity
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.bean.socketbean.GiftData
import com.welleno.live.common.utils.L
import com.welleno.live.model.common.ui.manager.MainManager
import app.room.dialog.RoomUserDialog
import app.resources.DrawableIds
import app.resources.StringIds
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity
import app.util.MmkvUtils as SpUtils
import app.util.formatCount
import app.util.loadImage as loadAvatar
import app.util.loadImage
import app.util.onClick as setClickListener
import gift.viewmodels.GiftViewModel

class DoubleHitGiftItemView(
        context: Context,
        attrs: AttributeSet? = null
)  : BaseBindingVMFrameLayout<LiveRoomBinding4, GiftViewModel>(context, attrs) {
    /**
     * loadSvga dereferences this with !!, so assigning null here makes any later SVGA display
     * throw.
     */
    var parser: SVGAParser? = SVGAParser.shareParser()

    /**
     * A null gift marks the row as free; DoubleHitGiftView.getFreeView picks rows by this, and
     * only clearView sets it back to null.
     */
    var gift: GiftData? = null
        private set

    /**
     * Running total shown in tvNum: showGift and updateGift set it to the event's giftNum, and
     * addGift adds to it.
     */
    private var giftCount = 0
    private var timer: CountDownTimer? = null
    /**
     * Read once, on first use, from the stored "uid" key; postWinAnim calls toLong on it, so a
     * stored value that is not numeric throws NumberFormatException there.
     */
    private val mUid: String by lazy {
        SpUtils.getString("uid")
    }
    private val TAG = DoubleHitGiftItemView::class.java.simpleName;

    fun getGiftId() : Long {
        return gift?.giftId ?: 0;
    }

    fun getUid() : Long {
        // A free row reports 0 here, so parent lookups by uid see 0 for it.
        return gift?.uid ?: 0;
    }

    override fun getViewBinding(): LiveRoomBinding4 {
        return LiveRoomBinding4.inflate(LayoutInflater.from(context), this, true)
    }

    private fun cancelTimer() {
        // Cancelling and dropping the old timer keeps a restarted countdown from leaving a second
        // timer that would slide the row out early.
        timer?.cancel()
        timer = null
    }

    /**
     * 根据礼物类型派发到对应渲染器（配置 arraign 为 true 时不处理）
     * - isBelriLor / 类型 16 → 普通幸运礼物
     * - 类型 17 → 超级幸运礼物
     * - 类型 18 → 搞笑礼物
     */
    private fun dispatchGift(data: GiftData) {
        val mainConfig = MainManager.getInstance().config
        // Returning here leaves the svgaView and textView visibility exactly as it was, so an
        // earlier badge stays on screen.
        if (mainConfig?.arraign == true) return

        // isBelriLor is checked first, so a gift with giftType 17 or 18 still goes to showBelriLor
        // when that flag is true.
        if (data.isBelriLor || data.giftType == 16) {
            showBelriLor(data)
        } else if (data.giftType == 17) {
            showSuperLucky(data)
        } else if (data.giftType == 18) {
            // 这里是搞笑礼物
            showFunnyLucky(data)
        }else {
            hideAll()
        }
    }

    private fun playScaleAnimation(view: TextView) {
        // Shrinks the text to 0.6 over 100 ms, then the end action restores it over another 100
        // ms, giving a 200 ms pulse.
        view.animate()
            .scaleX(0.6f).scaleY(0.6f)
            .setDuration(100)
            .withEndAction {
                view.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            }.start()
    }

    private fun hideAll() {
        bind.svgaView.visibility = INVISIBLE
        bind.textView.visibility = INVISIBLE
    }

    private fun resetAndStart() {
        // This goes through startCountdown, so every refresh also runs postWinAnim again.
        startCountdown()
    }


    /**
     * 显示搞笑幸运礼物
     * - totalMultiple < 100 → 显示倍数文字徽章 (bg_funny_multiple)
     * - totalMultiple ≥ 100 → 播放 SVGA 动画 (double_funny_lucky_100)
     */
    private fun showFunnyLucky(data: GiftData) {
        // A multiplier of 0 hides both views. For any non-zero value the text is truncated, for
        // example 57.9 gives "57". A NaN fails both range checks, so nothing changes.
        if (data.totalMultiple != 0.0){
            // 低倍率用图片文字显示
            if (data.totalMultiple < 100) {
                showMultipleText(
                    DrawableIds.bg_funny_multiple, data.totalMultiple.toLong().toString()
                )
            } else if (data.totalMultiple >= 100) {
                showSvga(
                    data.totalMultiple,
                    "svga/double_funny_lucky_100.svga",
                    "funny_times_100"
                )
            }
        }else {
            hideAll()
        }

    }

    /**
     * 显示普通幸运礼物
     * - totalMultiple < 100 → 显示倍数文字徽章 (bg_lucky_multiple)
     * - 100 ≤ totalMultiple < 500 → double_lucky_100.svga
     * - totalMultiple ≥ 500 → double_lucky_500.svga
     */
    private fun showBelriLor(data: GiftData) {
        if (data.totalMultiple != 0.0){
            // Worked ranges: 99 gives a badge, 250 plays double_lucky_100, and 500 or more plays
            // double_lucky_500.
            if (data.totalMultiple < 100) {
                // 低倍率用图片文字显示
                showMultipleText(DrawableIds.bg_lucky_multiple, data.totalMultiple.toLong().toString())
            } else if (data.totalMultiple >= 100 && data.totalMultiple < 500) {
                showSvga(
                    data.totalMultiple,
                    "svga/double_lucky_100.svga",
                    "lucky_times_100"
                )
            } else if (data.totalMultiple >= 500) {
                showSvga(
                    data.totalMultiple,
                    "svga/double_lucky_500.svga",
                    "lucky_times_500"
                )
            }
        }else {
            hideAll()
        }


    }


    /**
     * Visibility switches at once, while loadSvga only sets the drawable later, once the asset has
     * decoded.
     */
    private fun showSvga(multiple: Double, svgaPath: String, layerKey: String) {
        bind.svgaView.visibility = VISIBLE
        bind.textView.visibility = INVISIBLE
        loadSvga(svgaPath, multiple, layerKey)
    }

    private fun showMultipleText(backgroundRes: Int, multipleText: String) {
        bind.svgaView.visibility = INVISIBLE
        bind.textView.visibility = VISIBLE
        bind.textView.setBackgroundResource(backgroundRes)
        // Fills the multiple_format string resource with the whole-number text.
        bind.textView.text = String.format(context.getString(StringIds.multiple_format) , multipleText)
    }

    /**
     * 发送 LiveEventBus 通知，触发中奖动画
     * - 非赠送者本人 → 忽略
     * - 倍数为 0 → 忽略（未触发中奖）
     * - 礼物类型 18 → giftLuckyWinDiamondAnim，
     *   其余 → giftLuckyWinGoldAnim
     */
    private fun postWinAnim() {
        val data = gift
        // Only the device's own user triggers the win animation, checked by comparing the gift
        // sender's uid with the stored uid.
        if (data == null || data.uid != mUid.toLong()) return

        if (data.totalMultiple != 0.0) {
            val channel = if (data.giftType == 18) {
                "giftLuckyWinDiamondAnim"
            } else {
                "giftLuckyWinGoldAnim"
            }
            // The container view itself is the payload on the chosen channel.
            LiveEventBus.get<View>(channel).post(bind.container)
        }

    }

    /**
     * 超级幸运礼物: 根据 totalMultiple 选择对应 SVGA 资源
     * - totalMultiple < 1000  → 文字徽章 (bg_super_lucky_multiple)
     * - 1000 ≤ totalMultiple < 5000 → double_super_lucky_1000.svga
     * - totalMultiple ≥ 5000 → double_super_lucky_5000.svga
     */
    private fun showSuperLucky(data: GiftData) {
        if (data.totalMultiple != 0.0){
            // The thresholds are ten times the normal lucky ones: 999 gives a badge, 1000 to 4999
            // plays the 1000 asset, and 5000 or more plays the 5000 asset.
            if (data.totalMultiple < 1000) {
                // 低倍率用图片文字显示
                showMultipleText(DrawableIds.bg_super_lucky_multiple, data.totalMultiple.toLong().toString())
            } else if (data.totalMultiple >= 1000 && data.totalMultiple < 5000) {
                showSvga(
                    data.totalMultiple,
                    "svga/double_super_lucky_1000.svga",
                    "lucky_times_1000"
                )
            } else if (data.totalMultiple>= 5000) {
                showSvga(
                    data.totalMultiple,
                    "svga/double_super_lucky_5000.svga",
                    "lucky_times_5000"
                )
            }
        }else {
            hideAll()
        }

    }


    fun slideOut(onDetachedCallBack: () -> Unit) {
        // The row moves left by a full screen width over 100 ms, and the callback runs only after
        // that animation ends.
        val screenWidth = context.resources.displayMetrics.widthPixels
        animate().translationX(-screenWidth.toFloat()).setDuration(100).withEndAction {
            onDetachedCallBack()
        }.start()
    }

    fun startCountdown() {
        // Because this runs on every start, each combo hit from the current user with a non-zero
        // multiplier posts the win animation again.
        postWinAnim()

        cancelTimer()
        // 停留 1.8 秒后滑出，交还父容器回收
        timer = object : CountDownTimer(1800L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                slideOut {
                    (parent.parent as DoubleHitGiftView).onGiftViewFinished(this@DoubleHitGiftItemView)
                    clearView()
                    // translationX stays at minus the screen width; the next slideIn resets it
                    // before animating.
                    visibility = INVISIBLE
                }
            }
        }.start()

    }

    // 同一用户换了礼物时，用新礼物数据刷新视图
    fun updateGift(giftData: GiftData) {
        gift = giftData
        // gift is already assigned, so the postWinAnim inside this call sees the new gift's sender
        // and multiplier.
        resetAndStart()
        bind.ivGift.loadImage(context, giftData.giftPic);
        bind.tvNum.text = giftData.giftNum.toString() + " "
        playScaleAnimation(bind.tvNum)
        // A different gift restarts the count from this event's giftNum instead of adding to the
        // previous gift's total.
        giftCount = giftData.giftNum
        gift = giftData
        dispatchGift(giftData)
    }

    // 清除视图内所有动画和状态，准备复用
    fun clearView() {
        L.debug("giftData","clearView")
        // Clearing gift is what lets getFreeView hand this row to the next new sender.
        gift = null
        clearAnimation()
        cancelTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops the timer from firing slideOut and calling the parent after the
        // row is gone.
        clearView()
    }

    /**
     * 加载并显示 SVGA 动画，将倍率数字渲染到文字纹理上
     * 流程: 解析 SVGA 文件 → 构建文字位图 → 合成 SvgaDrawable → 开始播放
     *
     * @param vggUrl SVGA 文件路径
     * @param multiple 倍率（渲染到纹理上的数字）
     * @param layerKey 文字纹理图层名称（如 "lucky_times_100"、"funny_times_100"）
     */
    fun loadSvga(vggUrl: String, multiple: Double, layerKey: String?) {
        // Stops the running animation before the asynchronous decode, so a row reused or
        // re-triggered does not keep showing the old animation while the new one loads.
        bind.svgaView.stopAnimation()
        parser!!.decodeFromAssets(vggUrl, object : SVGAParser.ParseCompletion{
            override fun onError() {
                L.debug(TAG,"drawLuckySvga onError");
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {

                // The multiplier is truncated to a whole number, then formatted by formatCount
                // before being drawn.
                val text = multiple.toLong().toString().formatCount()
                val bitmap = GPHelper.createTextBitmap(text,15, arrayOf(
                    "#ffffff",
                    "#ffffff"
                ))

                // 动态图层：用倍数文字位图替换指定图层
                val cache = SVGADynamicEntity()

                // The text bitmap replaces the image layer named by layerKey; a null key throws,
                // though showSvga always passes a literal.
                cache.setDynamicImage(bitmap, layerKey!!)

                // 绘制动画
                val drawable = SVGADrawable(videoItem, cache)

                bind.svgaView.setImageDrawable(drawable)
                bind.svgaView.startAnimation();
            }

        })

    }



    /**
     * 绑定礼物数据到视图，初始化礼物图标和显示形式
     * 首次显示时调用，完成图标加载和倍率动画的初始显示
     *
     * @param data 礼物数据
     * @return 自身，支持链式调用
     */
    fun showGift(data: GiftData): DoubleHitGiftItemView {
        // gift is assigned first, so the parent can read getUid for its uids list as soon as this
        // returns.
        gift = data
        // 设置礼物图标
        bind.ivGift.loadImage(context, data.giftPic);
        bind.textLeft.text = data.nick
        bind.ivAvatar.loadAvatar(context, data.avatar);
        // 显示礼物数量
        bind.tvNum.text = data.giftNum.toString()
        playScaleAnimation(bind.tvNum)
        giftCount = data.giftNum

        // 点击头像 → 弹出送礼人资料弹窗
        bind.ivAvatar.setClickListener {
            val dialog = RoomUserDialog.newInstance(data.uid.toString())
            // The context must be a BaseActivity; any other context makes this cast throw.
            dialog.show((context as BaseActivity).supportFragmentManager,"")

        }

        dispatchGift(data);
        return this
    }

    /**
     * 从左侧滑入，滑入结束后开始倒计时。
     * 调用者需先 find 一个空闲视图 → showGift 填入数据 → 触发滑入动画。
     *
     * @return 自身，支持链式调用
     */
    fun slideIn(): DoubleHitGiftItemView {
        visibility = VISIBLE
        // The start offset is a fixed -1000 px, not the screen width; after the 100 ms slide the
        // countdown starts, so a new row's 1.8 s timer counts from when it is fully in place.
        translationX = -1000f
        animate().translationX(0f).setDuration(100).withEndAction {
            startCountdown()
        }.start()
        return this
    }

    /**
     * 同一用户连击同一礼物时累计赠送数量，刷新数量显示和倍率动画。
     * 仅负责对已显示礼物的增量更新，不触发滑入。
     *
     * @param giftData 新的礼物事件数据（包含增量 giftNum）
     */
    fun addGift(giftData: GiftData) {
        gift = giftData
        resetAndStart()

        // 累加礼物数量并更新显示
        giftCount += giftData.giftNum
        bind.tvNum.text = giftCount.toString() + " "
        playScaleAnimation(bind.tvNum)
        dispatchGift(giftData)
    }


}
