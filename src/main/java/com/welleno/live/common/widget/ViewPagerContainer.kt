/*
 * Hosts a ViewPager2 and arbitrates touch gestures with the parent. The pager keeps drags along
 * its own axis while it can still page in that direction. The parent may intercept at the first or
 * last page, or when the drag runs across the pager's axis. Only
 * requestDisallowInterceptTouchEvent is used; the return value always comes from the superclass.
 * lastX and lastY, set on ACTION_DOWN, are shared with both move handlers.
 */
package com.welleno.live.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.viewpager2.widget.ViewPager2
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.utils.L
import app.ui.binding.ViewPagerContainerBinding2
import com.welleno.live.common.base.viewmodel.BaseViewModel
import kotlin.math.abs

class ViewPagerContainer : BaseBindingVMFrameLayout<ViewPagerContainerBinding2, BaseViewModel> {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    val viewpager: ViewPager2
        get() = bind.viewpager

    override fun getViewBinding(): ViewPagerContainerBinding2 {
        return ViewPagerContainerBinding2.inflate(LayoutInflater.from(context), this, true)
    }

    private var lastX = 0
    private var lastY = 0
    private val TAG = ViewPagerContainer::class.java.simpleName
    /**
     * At ACTION_DOWN its negation goes to the parent, so while it is true each gesture starts with
     * the parent allowed to intercept.
     */
    private var allowIntercept = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        //禁止滑动或只有一页时不处理
        if (!viewpager.isUserInputEnabled || (viewpager.adapter != null && viewpager.adapter!!.itemCount <= 1)) {
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // The down point is not updated during moves, so every distance is measured from
                // where the gesture began.
                lastX = ev.x.toInt()
                lastY = ev.y.toInt()
                L.debug(TAG, " MotionEvent.ACTION_DOWN ${!allowIntercept}")
                parent.requestDisallowInterceptTouchEvent(!allowIntercept)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                // Absolute distances decide the dominant axis. Equal distances match neither
                // branch, and the previous request stays in force.
                val disX = abs(x - lastX)
                val disY = abs(y - lastY)
                if (viewpager.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                    handleVerticalMove(y, disX, disY)
                } else if (viewpager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    handleHorizontalMove(x, disX, disY)
                }
            }
            // Cancel and up both hand interception rights back to the parent for the next gesture.
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * A vertical-dominant drag keeps the parent out, except when dragging down on page 0 or up on
     * the last page. With 5 items, page 4 and y - lastY = -30, the parent is allowed. A
     * horizontal-dominant drag always goes to the parent.
     */
    private fun handleVerticalMove(y: Int, disX: Int, disY: Int) {
        if (viewpager.adapter == null) return
        val currentItem: Int = viewpager.currentItem
        val itemCount: Int = viewpager.adapter!!.itemCount
        if (disY > disX) {
            if (currentItem == 0 && y - lastY > 0)  //这种情况：第一页，并且是向下滑动
            {
                parent.requestDisallowInterceptTouchEvent(false)
            } else {
                parent.requestDisallowInterceptTouchEvent(!(currentItem == itemCount - 1 && y - lastY < 0)) //这种情况：最后一页，并且是向上滑动
            }
        } else if (disX > disY) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    /**
     * The horizontal mirror: a horizontal-dominant drag releases to the parent only when dragging
     * right on page 0 or left on the last page. A vertical-dominant drag always releases to the
     * parent.
     */
    private fun handleHorizontalMove(x: Int, disX: Int, disY: Int) {
        if (viewpager.adapter == null) return
        if (disX > disY) {
            val currentItem: Int = viewpager.currentItem
            val itemCount: Int = viewpager.adapter!!.itemCount
            if (currentItem == 0 && x - lastX > 0) {
                //这种情况：第一页，并且是向右滑动
                L.debug(TAG, " MotionEvent.onHorizontalActionMove disX > disY+false")
                parent.requestDisallowInterceptTouchEvent(false)
            } else {
                parent.requestDisallowInterceptTouchEvent(!(currentItem == itemCount - 1 && x - lastX < 0)) //这种情况：最后一页，并且是向左滑动
                L.debug(TAG, " MotionEvent.onHorizontalActionMove ${!(currentItem == itemCount - 1 && x - lastX < 0)}")
            }
        } else if (disY > disX) {
            L.debug(TAG, " MotionEvent.onHorizontalActionMove disY > disX")
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }


}
