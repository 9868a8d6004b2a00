package com.welleno.live.model.common.ui.manager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ic.b_2
import jc.c_2
import lc.d_2
import app.util.DateUtils2
import java.util.concurrent.TimeUnit

/**
 *  直播时长
 */
object LiveTimeManager : DefaultLifecycleObserver {
    private val TAG: String = LiveTimeManager::class.java.simpleName
    private var liveTime: Long = 0
    private var timerDisposable: c_2? = null
    var listener: TimeListener? = null

    fun getElapsedTime(): Long = liveTime

    fun stopTimer() {
        // After stopping, getElapsedTime() returns 0 until the next tick.
        liveTime = 0
        timerDisposable?.dispose()
        timerDisposable = null
    }

    fun startTimer() {
        // This guard stops a second call from creating a second subscription and a second stream
        // of ticks.
        if (timerDisposable != null) return // 已在运行
        timerDisposable = b_2.d(1, TimeUnit.SECONDS)
            .j(uc.a_2.b())
            .e(hc.b_2.e())
            .g(TickConsumer)
    }


    private object TickConsumer : d_2<Any> {

        /**
         * The cast assumes every emitted value is a Number. Any other type throws
         * ClassCastException.
         */
        override fun accept(t: Any) {

            (t as Number).toLong().let { tick(it) }
        }

        private fun tick(seconds: Long) {
            // Each tick replaces the value rather than adding to it, so a restarted timer counts
            // again from its first emitted value.
            liveTime = seconds
            listener?.onTimeChanged(DateUtils2.formatDurationHms(seconds), liveTime)
        }
    }


    interface TimeListener {
        fun onTimeChanged(formatted: String, totalSeconds: Long)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The listener stays set after stopping because this object outlives the owner.
        stopTimer()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
