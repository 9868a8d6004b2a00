package com.welleno.live.model.ui.trylive

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.user.repository.UserRepository
import com.live.network.entity.ApiResponse
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.welleno.live.common.bean.StsInfoModel
import kotlinx.coroutines.launch

/**
 * Try-live application screens: STS credentials for the uploads, then the application itself
 * (POST live-room/live/verify/save), whose success is an empty response with code 200.
 */
class TryLiveViewModel : BaseViewModel() {

    private val repository = UserRepository()

    private val stsInfoData = MutableLiveData<ApiResponse<StsInfoModel>>()
    private val applyData = MutableLiveData<ApiResponse<Any>>()

    fun stsInfo(): LiveData<ApiResponse<StsInfoModel>> = stsInfoData

    fun stsInfoResult(): LiveData<ApiResponse<StsInfoModel>> = stsInfoData

    fun applyStatus(): LiveData<ApiResponse<Any>> = applyData

    fun applyResult(): LiveData<ApiResponse<Any>> = applyData

    suspend fun requestSts() {
        stsInfoData.postValue(repository.getStsInfo())
    }

    /**
     * Runs before a picked photo is uploaded: fetches the STS credentials the upload needs.
     */
    suspend fun checkApplyStatus() = requestSts()

    /**
     * Applies with the recording of a try-live (its record id and cover) and the photo URLs.
     */
    fun applyTryLive(videoId: Int, path: String, coverUrl: String) {
        viewModelScope.launch {
            applyData.postValue(repository.saveTryLiveApply(videoId, path, coverUrl, true, ""))
        }
    }

    /**
     * Applies with an uploaded video and the photo URLs, without a try-live recording.
     */
    fun applyTryLive(path: String, isMore: Boolean, video: String) {
        viewModelScope.launch {
            applyData.postValue(repository.saveTryLiveApply(0, path, "", isMore, video))
        }
    }
}
