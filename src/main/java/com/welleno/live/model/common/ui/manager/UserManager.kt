/*
 * Holds the current user's profile and coin balance as LiveData for the app to observe, and
 * refreshes each one from the server on request. updateUser and updateCoins each launch a
 * GlobalScope IO coroutine, call the repository and postValue the result, so observers are
 * notified on the main thread. A response with null data leaves the previous value in place.
 * onDestroy drops the singleton, so the next getInstance starts with empty LiveData.
 */
package com.welleno.live.model.common.ui.manager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welleno.live.common.bean.CoinModel
import com.welleno.live.common.bean.InfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.user.repository.UserRepository
import app.util.MmkvUtils

class UserManager private constructor(): DefaultLifecycleObserver {
    companion object {
        @Volatile
        private var instance: UserManager? = null

        fun getInstance(): UserManager{
            if (instance == null) {
                synchronized(this) {
                    if (instance == null){
                        instance = UserManager()
                    }
                }
            }
            return instance!!
        }

        fun clearInstance(){
            instance = null
        }
    }

    private val repository = UserRepository()
    private val infoLiveData = MutableLiveData<InfoModel>()
    /**
     * The cast exposes read-only LiveData, so only this class can post values.
     */
    val infoData = infoLiveData as LiveData<InfoModel>
    private val coinLiveData = MutableLiveData<CoinModel>()
    val coinData = coinLiveData as LiveData<CoinModel>
    /**
     * postValue lands later on the main thread, so reading info right after updateUser may still
     * return the old profile, or null before the first success.
     */
    val info get() = infoData.value

    fun updateCoins() {
        GlobalScope.launch(Dispatchers.IO) {
            val response = repository.getCoins()
            if (response.data != null) {
                coinLiveData.postValue(response.data!!)
            }
        }
    }

    fun updateUser() {
        GlobalScope.launch(Dispatchers.IO) {
            // The uid is read from storage on every call, so a uid stored after a new login is
            // used on the next refresh.
            val uid = MmkvUtils.getString("uid")
            val response = repository.getUserInfo(uid)
            if (response.data != null) {
                infoLiveData.postValue(response.data!!)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        clearInstance()
    }
}
