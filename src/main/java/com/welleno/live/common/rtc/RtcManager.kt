package com.welleno.live.common.rtc

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 生命周期监听：
 * - onCreate()：调用 initEngine()
 * - onDestroy()：调用 release()
 */
object RtcManager : RtcHelper(), DefaultLifecycleObserver {
    val instance: RtcManager get() = this

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The engine's lifetime follows the observed owner. It is released again in onDestroy.
        initEngine()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
    }
}
