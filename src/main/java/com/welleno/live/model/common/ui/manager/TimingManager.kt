/*
 * Counts time spent in a room in whole minutes, stored as seconds, and reports each minute to an
 * optional callback. As a lifecycle observer it subscribes to room enter and exit events on
 * LiveEventBus in onCreate and unsubscribes in onDestroy. onCreate must run first because the
 * observers are lateinit. Entering a room starts an RxJava interval, and exiting stops it if the
 * room id is still empty a second later. Each tick updates elapsedSeconds and passes it, with a
 * DateUtils2-formatted string, to tickCallback on the main thread.
 */
package com.welleno.live.model.common.ui.manager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.bean.socketbean.RoomInfo
import com.welleno.live.common.rtc.RoomDataManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.DateUtils as DateUtils2

object TimingManager : DefaultLifecycleObserver {

    private val TAG: String = "LiveTimeManager"

    private var timer: Disposable? = null

    var elapsedSeconds: Long = 0
        private set

    private var resumed: Boolean = false

    private lateinit var exitRoomObserver: Observer<Boolean>
    private lateinit var enterRoomObserver: Observer<RoomInfo>

    var tickCallback: ((String, Long) -> Unit)? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        exitRoomObserver = Observer { onExitRoom(it) }
        enterRoomObserver = Observer { onEnterRoom(it) }
        LiveEventBus.get<Boolean>("socketExitRoom").observeForever(exitRoomObserver)
        LiveEventBus.get<RoomInfo>("newsEnterChatRoom").observeForever(enterRoomObserver)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        tickCallback = null
        stopTimer()
        LiveEventBus.get<Boolean>("socketExitRoom").removeObserver(exitRoomObserver)
        LiveEventBus.get<RoomInfo>("newsEnterChatRoom").removeObserver(enterRoomObserver)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        resumed = false
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumed = true
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * The timer stops only if RoomDataManager.roomId is still empty after the one-second delay; if
     * a room id is set by then, counting continues from the current value.
     */
    private fun onExitRoom(status: Boolean){
        //退出房间，延时一秒钟后房间号为空则停止计时
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            if (RoomDataManager.roomId == "") {
                stopTimer()
            }
        }
    }

    private fun onEnterRoom(info:RoomInfo){
        startTimer()
    }

    private fun startTimer() {
        // A running timer is left alone, so entering another room without an exit keeps the
        // existing count instead of restarting it.
        if (timer != null) return
        timer = Observable.interval(60,TimeUnit.SECONDS) //60s间隔
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TickConsumer)
    }

    private fun stopTimer() {
        // Resetting here means the next startTimer begins a fresh interval whose first tick
        // reports 60.
        elapsedSeconds = 0
        timer?.dispose()
        timer = null
    }

    private object TickConsumer : Consumer<Long> {
        override fun accept(t: Long) {
            onTick(t)
        }

        private fun onTick(count: Long) {
            // The interval emits 0 after the first 60 seconds, so count 0 gives 60 and count 2
            // gives 180; before the first tick the value stays 0.
            elapsedSeconds = (count + 1) * 60 // 记录总时长
            tickCallback?.let {
                val timeWork = DateUtils2.formatDurationHms(elapsedSeconds)

                it.invoke(timeWork, elapsedSeconds)
            }
        }
    }
}
