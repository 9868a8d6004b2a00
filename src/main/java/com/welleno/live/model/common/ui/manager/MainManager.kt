/*
 * Holds app-wide server configuration, hall banner data and guild and invite values in one lazily
 * created shared instance. The fetch methods run repository calls on the IO dispatcher in
 * GlobalScope and publish non-null results with postValue, so observers of the LiveData fields
 * receive them on the main thread. The config and otherConfig getters read the latest posted value
 * and stay null until the first post lands. When this object is registered as a lifecycle
 * observer, onDestroy drops the shared instance, so the next getInstance call builds a fresh
 * manager with empty data.
 */
package com.welleno.live.model.common.ui.manager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welleno.live.common.bean.ConfigModel
import com.welleno.live.common.bean.HallBannerModel
import com.welleno.live.common.bean.OtherConfigBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import live.model.repository.MainRepository

class MainManager private constructor() : DefaultLifecycleObserver {
    private val repository = MainRepository()

    private val configData = MutableLiveData<ConfigModel>()
    val configLiveData: LiveData<ConfigModel> = configData
    val config get() = configLiveData.value

    private val otherConfigData = MutableLiveData<OtherConfigBean>()
    val otherConfigLiveData: LiveData<OtherConfigBean> = otherConfigData
    val otherConfig get() = otherConfigLiveData.value

    private val bannerData = MutableLiveData<HallBannerModel>()
    val bannerLiveData: LiveData<HallBannerModel> = bannerData

    var guildId: String = ""
        private set
    var inviteCode: String = ""
        private set

    var tabIndex: Int = 0

    // 任务描述信息
    var taskMap: Map<String, Map<String, Map<String, String>>>? = null
        private set

    fun getBanner() {
        GlobalScope.launch(Dispatchers.IO) {
            val bannerResponse = repository.getBanner()
            bannerResponse.data?.let {
                // A response whose banners list is empty is ignored, so observers keep the
                // previous banner set instead of receiving an empty one.
                if (it.banners.isNotEmpty()) {
                    bannerData.postValue(it)
                }
            }
        }
    }

    fun updateConfig() {
        GlobalScope.launch(Dispatchers.IO) {
            val configResponse = repository.getConfig()
            configResponse.data?.let {
                configData.postValue(it)
            }
        }
    }

    fun updateOtherConfig() {
        GlobalScope.launch(Dispatchers.IO) {
            val configResponse = repository.getOtherConfig()
            configResponse.data?.let {
                otherConfigData.postValue(it)
            }
        }
    }

    /**
     * Runs in the caller's coroutine context rather than GlobalScope; a null result leaves the
     * previous taskMap in place.
     */
    suspend fun updateTaskText() {
        repository.getTaskText()?.let {
            taskMap = it
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        clearInstance()
    }

    /**
     * Both parameters default to empty, so a call with no arguments clears the stored guild and
     * invite values.
     */
    fun setGuildInfo(guildId: String = "", inviteCode: String = "") {
        this.guildId = guildId
        this.inviteCode = inviteCode
    }

    companion object {
        @Volatile
        private var instance: MainManager? = null

        /**
         * The volatile field lets the unlocked first check skip locking once an instance exists,
         * and the second check inside the lock stops two threads from each creating one.
         */
        fun getInstance(): MainManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = MainManager()
                    }
                }
            }
            return instance!!
        }

        fun clearInstance() {
            instance = null
        }
    }
}
