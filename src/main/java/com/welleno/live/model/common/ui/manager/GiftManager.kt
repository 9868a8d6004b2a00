/*
 * Keeps one shared gift list for observers. updateCommonGift fetches the list from the repository
 * on the IO dispatcher and posts it to LiveData. giftList exposes that LiveData read-only, and
 * currentGiftList reads it synchronously. getInstance creates the single instance lazily and
 * clearInstance drops it; onDestroy calls clearInstance when the manager observes a lifecycle.
 */
package com.welleno.live.model.common.ui.manager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welleno.live.common.bean.GiftListModel
import com.welleno.live.common.bean.GiftModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.gift.repository.GiftRepository

/**
 * 礼物管理类
 */
class GiftManager private constructor() : DefaultLifecycleObserver {

    companion object {
        @Volatile
        private var instance: GiftManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check inside the lock keeps two threads from each creating one.
         */
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: GiftManager().also { instance = it }
        }

        // 清理实例
        fun clearInstance() {
            instance = null
        }

    }


    private val repository = GiftRepository()

    private val giftListLiveData = MutableLiveData<GiftListModel>()
    val giftList: LiveData<GiftListModel> = giftListLiveData

    /**
     * Null until the first successful fetch has been delivered.
     */
    val currentGiftList: GiftListModel?
        get() = giftList.value

    // 礼物队列
    private val giftQueue = ArrayDeque<GiftModel>()


    //更新普通礼物列表
    fun updateCommonGift() {
        GlobalScope.launch(Dispatchers.IO) {
            val giftModle = repository.getGiftList()
            // A response without data posts nothing, so observers keep the previous list;
            // postValue is used because this runs off the main thread.
            giftModle.data?.let {
                giftListLiveData.postValue(it)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        clearInstance()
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
