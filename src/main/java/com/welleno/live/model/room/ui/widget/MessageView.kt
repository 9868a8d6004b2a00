/*
 * Shows a room's chat as two lists: gift notices are shown one at a time at the top of a gift
 * list, and room messages are added in batches to a main list. Callers hand in messages through
 * showGiftMessage and queueRoomMessage. Two endless GlobalScope loops drain those queues on the
 * main thread: one gift every 1.5 s, and all queued room messages every 0.8 s. The
 * autoScrollEnabled flag pauses the room-message flush, and the scroll listener turns it back on
 * near the end of the list. A 5 s timer, restarted by each gift, hides the gift list, and the
 * detached flag ends both loops.
 */
package com.welleno.live.model.room.ui.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerHeaderBinding
import com.welleno.live.common.bean.RoomMessageModel
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class MessageView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * While true, each room-message pass flushes the queue and scrolls to the last item. While
     * false, messages pile up in messageQueue.
     */
    private var autoScrollEnabled = true

    /**
     * Set on detach. Each loop checks it only once per pass, so a loop can run one more pass after
     * detach.
     */
    private var detached = false

    /**
     * This class only ever clears it, together with re-enabling auto-scroll.
     */
    var isUserScrolled = false

    /**
     * The tick interval equals the total of 5000 ms, so onTick does nothing useful and onFinish
     * hides the gift list 5 s after start. The timer is already running when it is returned.
     */
    private fun createHideTimer(): CountDownTimer {
        return (object : CountDownTimer(5000, 5000L) {
            override fun onFinish() {
                binding.rvGiftMessage.visibility = View.GONE
            }

            override fun onTick(p0: Long) {}
        }).also { it.start() }
    }

    /**
     * Called for every gift shown, so the gift list stays visible until 5 s after the latest gift.
     */
    private fun restartHideTimer() {
        cancelHideTimer()
        hideCountDownTimer = createHideTimer()
    }

    private fun cancelHideTimer() {
        hideCountDownTimer?.cancel()
        hideCountDownTimer = null
    }

    private var hideCountDownTimer: CountDownTimer? = null

    /**
     * Position at ACTION_DOWN, compared against later ACTION_MOVE positions to tell vertical drags
     * from horizontal ones.
     */
    private var lastTouchX = 0
    private var lastTouchY = 0
    var onMessageClick: ((RoomMessageModel) -> Unit)? = null
    private val giftMessageAdapter by lazy(MessageItemListenerProvider(this))
    private val roomMessageAdapter by lazy(MessageSecondaryListenerProvider(this))
    /**
     * Gifts waiting to be shown. showGiftMessage fills it, and the gift loop removes one per pass.
     */
    private val giftMessageList = ArrayDeque<RoomMessageModel>()
    /**
     * Synchronized so that adds from queueRoomMessage and the flush on the main thread each take
     * the list's lock.
     */
    private val messageQueue = Collections.synchronizedList(mutableListOf<RoomMessageModel>())
    private val gestureDetector = GestureDetector(getContext(), MessageViewGestureListener(this))


    init {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyle: Int = 0) {
        binding = RecyclerHeaderBinding.inflate(LayoutInflater.from(context), this, true).apply {
            secondListView.adapter = roomMessageAdapter
            rvGiftMessage.adapter = giftMessageAdapter
            header.attachTo(secondListView)
            // The detector's result is returned as the listener's result, so when it reports true
            // the list's own onTouchEvent is skipped for that event.
            secondListView.setOnTouchListener { v, event ->
                parent.requestDisallowInterceptTouchEvent(true)
                gestureDetector.onTouchEvent(event)
            }
            secondListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only acts while auto-scroll is paused.
                    if (autoScrollEnabled) return
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val itemCount = layoutManager.itemCount
                    val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    // Example: with 20 items, a last fully visible position of 17 or more turns
                    // auto-scroll back on, and the next flush scrolls to the end.
                    if (lastPosition >= itemCount - 3) {
                        autoScrollEnabled = true
                        isUserScrolled = false
                    }
                }
            })
        }

        GlobalScope.launch(Dispatchers.Default) {
            if (detached) {
                return@launch
            }
            // The first gift is shown no sooner than 1.5 s after construction.
            delay(1500)
            while (true) {
                if (!giftMessageList.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        restartHideTimer()
                        // The first gift is appended, and later ones are inserted at position 0,
                        // so the newest gift sits at the top.
                        if (giftMessageAdapter.items.isEmpty()) {
                            giftMessageAdapter.add(giftMessageList.removeFirst())
                        } else {
                            giftMessageAdapter.add(0, giftMessageList.removeFirst())
                        }
                        binding.rvGiftMessage.apply {
                            // Each new gift fades the whole list in from transparent over 300 ms.
                            alpha = 0F
                            animate().alpha(1F).setDuration(300).start()
                        }
                    }
                }
                if (detached) {
                    return@launch
                }
                delay(1500)
            }
        }

        GlobalScope.launch(Dispatchers.Default) {
            if (detached) {
                return@launch
            }
            delay(800)
            while (true) {
                // An empty queue, or a paused auto-scroll, skips the main-thread hop entirely for
                // this pass.
                if (autoScrollEnabled) {
                    if (!messageQueue.isEmpty()) {
                        withContext(Dispatchers.Main) {
                            // Held while copied and cleared, so a message queued from another
                            // thread meanwhile waits for the next flush.
                            synchronized(messageQueue) {
                                roomMessageAdapter.addAll(messageQueue)
                                messageQueue.clear()
                            }
                            // Jumps to the last item without animation after every non-empty
                            // flush.
                            binding.secondListView.scrollToPosition(roomMessageAdapter.itemCount - 1)
                        }
                    }
                }
                if (detached) {
                    return@launch
                }
                delay(800)
            }
        }
    }

    /**
     * The queue keeps growing until the scroll listener sees the user within three items of the
     * end.
     */
    fun disableAutoScroll() {
        autoScrollEnabled = false
    }

    /**
     * The loops notice detached only at their next check, up to 1.5 s or 0.8 s later.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoAddGiftMessage()
        detached = true
    }

    private fun stopAutoAddGiftMessage() {
        cancelHideTimer()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new gesture first lets the parent intercept again; ACTION_MOVE then decides
                // who keeps the drag.
                parent.requestDisallowInterceptTouchEvent(false)
                // 记录初始触摸位置
                lastTouchX = ev.x.toInt()
                lastTouchY = ev.y.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val x = ev.x.toInt()
                val y = ev.y.toInt()

                // When both deltas are equal, neither branch runs, and the previous request stays
                // in force.
                val deltaX = abs(x - lastTouchX)
                val deltaY = abs(y - lastTouchY)

                // 如果上下滑动超过左右滑动，则请求父视图不拦截事件
                if (deltaY > deltaX) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (deltaX > deltaY) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }

        return super.onTouchEvent(ev)
    }

    fun setItemOnClick(callBack: (RoomMessageModel) -> Unit) {
        onMessageClick = callBack
    }

    fun showGiftMessage(message: RoomMessageModel) {
        // Gifts with no giftData are dropped. Gifts marked isBelriLor or of type 16 or 17 are
        // dropped only when totalGoldNum is 0.
        val giftData = message.giftData ?: return
        if (giftData.isBelriLor || giftData.giftType == 16 || giftData.giftType == 17) {
            if (giftData.totalGoldNum == 0) {
                return
            }
        }
        // The list becomes visible at once, but the gift itself appears only on a later loop pass.
        if (binding.rvGiftMessage.visibility != View.VISIBLE) {
            binding.rvGiftMessage.visibility = View.VISIBLE
        }
        giftMessageList.addLast(message)
    }

    /**
     * Shown at the next 0.8 s flush, if auto-scroll is on.
     */
    fun queueRoomMessage(message: RoomMessageModel) {
        messageQueue.add(message)
    }

    /**
     * Only the adapter is emptied: messages still in messageQueue appear at the next flush.
     */
    fun clearRoomMessages() {
        binding.header.visibility = GONE
        roomMessageAdapter.submitList(mutableListOf())
    }

    /**
     * Assigned in initialize during construction, before any other method can read it.
     */
    internal lateinit var binding: RecyclerHeaderBinding
}
