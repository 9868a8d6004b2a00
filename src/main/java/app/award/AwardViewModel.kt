/*
 * Fetches award, task, check-in and random-room results and publishes each to its own LiveData for
 * the UI to observe. Every method suspends until its remote call returns, then posts that
 * ApiResponse unchanged, so callers must start them from a coroutine.
 */
package app.award

import androidx.lifecycle.MutableLiveData
import app.gift.repository.RoomRepository
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.live.network.entity.ApiResponse
import com.welleno.live.common.bean.RandomRoomModel
import com.welleno.live.common.bean.TaskDataModel
import com.welleno.live.common.bean.TaskV2Model
import app.award.AwardRemoteSource

class AwardViewModel : BaseViewModel() {

    private val remoteSource = AwardRemoteSource()
    private val randomRoomRepository = RoomRepository()

    /**
     * Each LiveData below is written by exactly one method and keeps only the latest response
     * posted to it.
     */
    val taskLiveData = MutableLiveData<ApiResponse<TaskDataModel>>()
    val checkInLiveData = MutableLiveData<ApiResponse<Any>>()
    val randomRoomLiveData = MutableLiveData<ApiResponse<RandomRoomModel>>()
    val receiveCoinLiveData = MutableLiveData<ApiResponse<Any>>()
    val taskV2LiveData = MutableLiveData<ApiResponse<TaskV2Model>>()
    val signInLiveData = MutableLiveData<ApiResponse<Long>>()
    val receiveLiveData = MutableLiveData<ApiResponse<Any>>()

    /**
     * 签到
     */
    suspend fun checkIn(type: Int) {
        // postValue may run on any thread; if two results post before the main thread handles
        // them, observers see only the last.
        checkInLiveData.postValue(remoteSource.checkIn(type))
    }

    /**
     * 随机匹配房间
     */
    suspend fun getRandomRoom() {
        // This is the only call served by RoomRepository rather than AwardRemoteSource.
        randomRoomLiveData.postValue(randomRoomRepository.getRandomRoom())
    }

    /**
     * 获取任务数据
     */
    suspend fun getAward() {
        taskLiveData.postValue(remoteSource.getAward())
    }

    /**
     * 领取金币
     */
    suspend fun getReceiveCoin(id: String) {
        receiveCoinLiveData.postValue(remoteSource.getReceiveCoin(id))
    }


    /**
     * 任务列表 v2版本
     */
    suspend fun getTaskV2(type: String = "task") {
        // When no type is passed, the request uses "task".
        taskV2LiveData.postValue(remoteSource.getTaskV2(type))
    }

    /**
     * 签到
     */
    suspend fun signIn() {
        // Unlike checkIn, this takes no type and its response carries a Long.
        signInLiveData.postValue(remoteSource.signIn())
    }

    /**
     * 领取奖励
     */
    suspend fun receive(id: String) {
        receiveLiveData.postValue(remoteSource.receive(id))
    }
}
