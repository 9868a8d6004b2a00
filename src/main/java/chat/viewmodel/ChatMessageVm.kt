/*
 * Loads chat-screen data from two repositories and publishes each response into its own LiveData
 * holder, which stays empty until the matching call completes. The activity, group-join and
 * guild-join calls launch in viewModelScope, so they return at once and stop when the ViewModel is
 * cleared. Every result is delivered with postValue, so it can arrive from any thread, and an
 * observer that misses several posts sees only the latest one.
 */
package chat.viewmodel

import live.model.repository.ActivityRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.user.repository.UserRepository
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.live.network.entity.ApiResponse
import com.welleno.live.common.bean.ChatMessageLastActivityBean
import com.welleno.live.common.bean.InfoModel
import kotlinx.coroutines.launch

class ChatMessageVm : BaseViewModel() {
    private val activityRepository = ActivityRepository()
    private val chatRepository = UserRepository()

    val userInfo: MutableLiveData<ApiResponse<InfoModel>?> = MutableLiveData()
    val guildJoinResult: MutableLiveData<ApiResponse<Any>?> = MutableLiveData()
    val bdJoinResult: MutableLiveData<ApiResponse<Any>?> = MutableLiveData()
    val lastActivityMessage: MutableLiveData<ApiResponse<ChatMessageLastActivityBean>?> =
        MutableLiveData()

    fun getActivityLastMessage() {
        viewModelScope.launch {
            val result = activityRepository.getLastMessage(11)
            lastActivityMessage.postValue(result)
        }
    }

    /**
     * Unlike the other loaders, this one starts no coroutine of its own, so it suspends until the
     * response is posted and the caller's scope decides when it is cancelled.
     */
    suspend fun getUser(userUuid: String?) {
        val response = chatRepository.fetchUser(userUuid)
        userInfo.postValue(response)
    }

    fun joinBD(url: String) {
        viewModelScope.launch {
            val result = chatRepository.joinBd(url)
            bdJoinResult.postValue(result)
        }
    }

    fun joinGuild(id: String) {
        viewModelScope.launch {
            val result = chatRepository.joinGuild(id, 2)
            guildJoinResult.postValue(result)
        }
    }
}
