/*
 * ScrollView whose touch scrolling is toggled by setScroll. While it is off, onTouchEvent reports
 * every event as handled without passing it to ScrollView, so drags do not scroll it.
 */
package com.welleno.live.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class BanScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {
    private var scrollEnabled = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (scrollEnabled) {
            super.onTouchEvent(ev)
        } else true
    }

    fun setScroll(scroll: Boolean) {
        scrollEnabled = scroll
    }
}
