/*
 * Stacks DoubleHitGiftItemView rows in giftContainer and routes each gift event to a row by sender
 * uid. In receiveGift, a sender who already has a row either adds to its count (same giftId) or
 * replaces the gift shown (different giftId). A new sender is queued when more than four uids are
 * registered; otherwise addGiftView reuses a free row or creates one and slides it in. When a row
 * slides out it calls onGiftViewFinished, which removes its uid and replays the oldest queued gift
 * through receiveGift.
 */
package com.welleno.live.model.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.LinearRootBinding
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.bean.socketbean.GiftData
import me.jessyan.autosize.utils.AutoSizeUtils
import gift.viewmodels.GiftViewModel

/**
 * 礼物连击视图
 */
class DoubleHitGiftView(
        context: Context,
        attrs: AttributeSet?
)  : BaseBindingVMFrameLayout<LinearRootBinding, GiftViewModel>(context, attrs){

    companion object {
        /**
         * This is in dp and converted to px per device. It becomes a negative top margin, so each
         * added row overlaps the one above by that amount.
         */
        private const val GIFT_VIEW_HEIGHT_DIFF = 58
    }

    /**
     * Holds one entry per row shown. remove drops only the first matching entry, so duplicates
     * would stay until a later removal.
     */
    private val uids = ArrayDeque<Long>()
    private val pendingGifts = ArrayDeque<GiftData>()

    override fun getViewBinding(): LinearRootBinding {
        return LinearRootBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * 创建并显示新的礼物视图，加入容器中
     * - 优先复用已有的空闲视图
     * - 首个视图无 topMargin，后续叠加时添加负 margin 实现重叠效果
     * - 调用 slideIn() 触发从左向右的滑入动画
     */
    private fun addGiftView(data: GiftData) {
        // showGift returns the row, so null here means no child currently has a null gift.
        var giftView = getFreeView()?.showGift(data)
        if (giftView == null) {
            giftView = DoubleHitGiftItemView(context).showGift(data)
            bind.giftContainer.addView(giftView)

            // First view has no margin; additional views overlap with top margin
            if (bind.giftContainer.childCount != 1) {
                val layoutParams = giftView.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = -AutoSizeUtils.dp2px(context,GIFT_VIEW_HEIGHT_DIFF.toFloat())
                giftView.layoutParams = layoutParams
            }
        }
        // 注册 uid，便于后续定位
        uids.add(giftView.getUid())

        giftView.slideIn()
    }

    /**
     * 遍历现有子视图，找一个 gift == null 的空闲视图（动画播完被清理的）
     *
     * @return 空闲的礼物视图，或 null（无空闲视图）
     */
    private fun getFreeView(): DoubleHitGiftItemView? {
        val count = bind.giftContainer.childCount
        var index = 0
        while (count != 0 && index < count) {
            val giftView: DoubleHitGiftItemView = bind.giftContainer.getChildAt(index) as DoubleHitGiftItemView
            // Rows get a null gift from clearView after sliding out.
            if (giftView.gift == null) {
                return giftView
            }
            index++
        }

        return null
    }

    /**
     * 根据 uid 在现有子视图中查找匹配的礼物视图
     *
     * @param uid 用户 uid
     * @return 匹配的视图，未找到返回 null
     */
    private fun findViewByUid(uid: Long): DoubleHitGiftItemView? {
        val count = bind.giftContainer.childCount
        var index = 0
        while (index < count) {
            val giftView = bind.giftContainer.getChildAt(index) as DoubleHitGiftItemView
            // Free rows report 0, so the first child that matches wins.
            if (giftView.getUid() == uid) {
                return giftView
            }
            index++
        }

        return null
    }

    /**
     * 判断指定 uid 是否已存在于当前 uids 中
     *
     * @param uid 用户 uid
     * @return true 已存在
     */
    private fun containsUid(uid: Long): Boolean {
        if (!uids.isNullOrEmpty()) {
            val iterator = uids.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() == uid) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * 收到礼物事件主入口
     * 分支处理: 同uid同giftId → 连击累加 | 同uid异giftId → 刷新显示
     * 新用户: 直接渲染 | 超过4个则存入等待队列
     *
     * @param giftData 礼物事件数据
     */
    fun receiveGift(giftData: GiftData) {
        // With no senders registered, every event goes straight to addGiftView.
        if (!uids.isNullOrEmpty()) {
            if (containsUid(giftData.uid)) {
                val existingView = findViewByUid(giftData.uid)
                if (existingView != null) {
                    // 同一用户同一礼物 → 连击累加数量
                    if (existingView.getGiftId() == giftData.giftId) {
                        existingView.addGift(giftData)
                        return
                    }
                    // 同一用户不同礼物 → 刷新显示新礼物信息
                    existingView.updateGift(giftData)
                    return
                }
                // The uid is registered but no child reports it, so this event is dropped.
                return
            } else if (uids.size > 4) {
                pendingGifts.add(giftData)
                return
            }

        }
        // 新用户且容器未满 → 创建新视图渲染
        this.addGiftView(giftData)
    }

    /**
     * 礼物视图消失回调
     * - 从 uids 中移除已消失用户的 uid
     * - 如果有等待队列中的礼物且容器空闲，取出下一个渲染
     */
    fun onGiftViewFinished(doubleHitGiftItemView: DoubleHitGiftItemView) {
        if (!uids.isNullOrEmpty()) {
            uids.remove(doubleHitGiftItemView.getUid())
        }
        // 如果等待队列中有待渲染的礼物且当前容器有空位，自动出队渲染
        if (!pendingGifts.isNullOrEmpty() && this.uids.size <= 4) {
            val pendingGift = pendingGifts.removeFirst()
            receiveGift(pendingGift)
        }

    }



    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both queues are cleared so a re-attached view starts with no registered senders and no
        // backlog.
        uids.clear()
        pendingGifts.clear()
    }
}
