/*
 * Counts live-stream duration in seconds and reports each second to one listener. startTimer
 * subscribes an RxJava interval that ticks every second on an IO scheduler and delivers on the
 * main thread to TickConsumer. TickConsumer stores the count and passes it to the listener as a
 * formatted string and a total. stopTimer disposes the subscription and resets the count, and it
 * also runs when an observed lifecycle is destroyed.
 */
package com.welleno.live.model.common.ui.manager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.util.DateUtils as DateUtils2
import java.util.concurrent.TimeUnit

/**
 *  直播时长
 */
object LiveTimeManager : DefaultLifecycleObserver {
    private val TAG: String = LiveTimeManager::class.java.simpleName
    private var liveTime: Long = 0
    private var timerDisposable: Disposable? = null
    private var listener: TimeListener? = null

    fun setListener(listener: TimeListener?) { this.listener = listener }

    /**
     * Zero before the first tick and after stopTimer.
     */
    fun getElapsedTime(): Long = liveTime

    fun stopTimer() {
        liveTime = 0
        timerDisposable?.dispose()
        timerDisposable = null
    }

    fun startTimer() {
        // Calling startTimer while a subscription exists does nothing, so only one interval feeds
        // liveTime at a time.
        if (timerDisposable != null) return // 已在运行
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TickConsumer)
    }


    private object TickConsumer : Consumer<Any> {

        /**
         * interval emits 0, 1, 2 and so on, so one is added: the third emission, 2, records 3
         * seconds.
         */
        override fun accept(t: Any) {

            (t as Number).toLong().let { tick(it + 1) }
        }

        private fun tick(seconds: Long) {
            // Each tick replaces the value rather than adding to it, so a restarted timer counts
            // again from one.
            liveTime = seconds
            // The listener is read on every tick, so setListener can swap or clear it while the
            // timer runs.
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
