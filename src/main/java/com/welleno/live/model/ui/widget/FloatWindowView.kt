/*
 * Draggable floating card that plays the current room's video while the user is elsewhere. On each
 * resume it rebuilds a SurfaceView, bound to local video for the host or to the host's remote
 * stream otherwise, and hides itself when no room is active. Dragging moves the card by its right
 * and bottom margins. A short tap re-enters the room, and the close button leaves it.
 */
package com.welleno.live.model.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welleno.live.common.base.view.BaseBindingFrameLayout
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.rtc.RtcManager
import com.welleno.live.common.socket.SocketManager
import app.ui.binding.CardImageBinding
import manager.RoomManager
import me.jessyan.autosize.utils.AutoSizeUtils
import me.jessyan.autosize.utils.ScreenUtils
import app.util.MmkvUtils
import app.util.onClick as setOnClick

class FloatWindowView(context: Context, attrs: AttributeSet?) : BaseBindingFrameLayout<CardImageBinding>(context, attrs), DefaultLifecycleObserver, View.OnTouchListener {

    /**
     * Raw screen position of the previous touch event, used to compute each move's delta.
     */
    private var lastRawX = 0
    private var lastRawY = 0

    private val screenWidth by lazy { ScreenUtils.getScreenSize(context)[0] }

    private val screenHeight by lazy { ScreenUtils.getScreenSize(context)[1] }

    private val dp70 by lazy { AutoSizeUtils.dp2px(context, 70f) }

    /**
     * Time of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    private var pressTime = 0L

    override fun initViews() {
        setOnTouchListener(this)
        // Clears the room id and anchors, tells the socket to close the room and drops the
        // surface; the card stays GONE until an onResume finds roomInfo still set.
        bind.videoClose.setOnClick {
            RoomDataManager.roomId = ""
            RoomDataManager.anchors = null
            SocketManager.closeRoom(RoomDataManager.currentRoomId.toString())
            bind.container.removeAllViews()
            bind.cardView.visibility = GONE
        }
    }

    override fun getViewBinding(): CardImageBinding {
        return CardImageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        // Visibility depends only on roomInfo; when it is null, the method returns before any
        // surface is created.
        if (RoomDataManager.roomInfo == null) {
            bind.cardView.isVisible = false
            return
        } else bind.cardView.isVisible = true
        val uid = MmkvUtils.getString("uid")
        // The host's uid is compared as a string with the stored "uid", and the host gets no close
        // button.
        if (RoomDataManager.hostUid.toString() == uid) {
            bind.videoClose.isVisible = false
        } else bind.videoClose.isVisible = true
        // The old surface is removed first, so each resume leaves exactly one fresh SurfaceView in
        // the container.
        bind.container.removeAllViews()
        val roomView = SurfaceView(context)
        bind.container.addView(roomView)
        if (RoomDataManager.hostUid.toString() == uid) {
            RtcManager.setupLocalView(roomView, RoomDataManager.uid2.toInt())
        } else RtcManager.setupRemoteView(
            roomView,
            RoomDataManager.currentRoomId.toString(),
            RoomDataManager.hostUid.toInt()
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
    }

    /**
     * Always returns true, so this listener consumes the whole gesture and normal click handling
     * on the view does not run.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressTime = System.currentTimeMillis()
                lastRawX = event.rawX.toInt()
                lastRawY = event.rawY.toInt()
            }
            MotionEvent.ACTION_UP -> {
                // a short press counts as a tap and reopens the room
                if (System.currentTimeMillis() - pressTime < 150) {
                    // Only the press duration is checked, not the distance moved, so a quick flick
                    // also re-enters the room.
                    RoomDataManager.roomInfo?.let { roomInfo ->
                        RoomManager.peek().enterRoom(
                            roomInfo.uid.toString(),
                            context,
                            anchors = RoomDataManager.anchors
                        )
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val rawX = event.rawX.toInt()
                val rawY = event.rawY.toInt()
                // 手指移动的距离计算
                val disX = lastRawX - rawX
                val disY = lastRawY - rawY
                val layoutParams = v.layoutParams as ConstraintLayout.LayoutParams
                layoutParams
                    .rightMargin += disX
                layoutParams
                    .bottomMargin += disY
                // Keeps rightMargin within 0..screenWidth - width; for example, a 1080 px screen
                // and a 300 px card allow at most 780.
                if (layoutParams.rightMargin < 0) { //左右移动的条件判断
                    layoutParams.rightMargin = 0
                } else if (layoutParams
                        .rightMargin > this.screenWidth - this.width
                ) {
                    layoutParams.rightMargin = this.screenWidth - this.width
                }
                if (layoutParams.bottomMargin < 0) { //上下移动的条件判断
                    layoutParams.bottomMargin = 0
                } else if (
                    layoutParams
                        .bottomMargin > this.screenHeight - this.height - this.dp70
                ) {
                    // The upper bound also subtracts dp70, so at its highest the card stops 70dp
                    // short of the screen-height limit.
                    layoutParams.bottomMargin = this.screenHeight - this.height - this.dp70
                }
                this.layoutParams = layoutParams
                // The last position advances on every move, so each delta is relative to the
                // previous event rather than to the press.
                lastRawX = rawX
                lastRawY = rawY
            }
        }
        return true
    }
}
