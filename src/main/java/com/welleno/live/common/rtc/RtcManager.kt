package com.welleno.live.common.rtc

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.welleno.live.model.common.ui.manager.MainManager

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
        // It is made with the app id of the server config, which the owner asks for after this
        // call, so it waits for the config (a join before that makes it at once).
        // A new observer for each owner: LiveData refuses one observer under two lifecycles.
        MainManager.getInstance().configLiveData.observe(owner, object : Observer<Any?> {
            override fun onChanged(value: Any?) = initEngine()
        })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
    }
}
