/*
 * Watches fling gestures on the message view. If a fling is mostly vertical and the secondary list
 * is not fully showing its last item, it marks the view as user-scrolled and turns off
 * auto-scroll. The work runs in a main-dispatcher coroutine, and the fling is never consumed.
 */
package com.welleno.live.model.room.ui.widget

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.abs

class MessageViewGestureListener internal constructor(private val messageView: MessageView) : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            // Also skipped if already user-scrolled, so repeat flings change nothing.
            if (e1 == null) return@launch
            //防止已经滑动过，多次调用此接口时状态异常
            if (!messageView.isUserScrolled) {
                val dx = e2.x - e1.x
                val dy = e2.y - e1.y
                val layoutManager =
                    messageView.binding.secondListView.layoutManager as LinearLayoutManager
                val count = layoutManager.itemCount
                val lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // With 20 items, count - 1 is 19. If position 19 is fully visible, the list is at
                // its end and auto-scroll stays on. With no items, -1 < -1 is false.
                if (lastItemPosition < count - 1) {
                    if (abs(dx) < abs(dy)) {//以Y轴滑动为主
                        messageView.isUserScrolled = true
                        //界面停止自动滚动
                        messageView.disableAutoScroll()
                    }
                }
            }
        }
        // Reports the fling as unhandled, and the check above runs at once on the main thread.
        return false
    }

}
