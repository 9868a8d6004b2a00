/*
 * Passes user-profile and live-streaming requests to UserRepository or MainRepository, then posts
 * each ApiResponse to its own MutableLiveData for screens to observe. The methods come in two
 * kinds. Plain functions start a coroutine in viewModelScope, so they return at once, and that
 * work is cancelled when the ViewModel is cleared. Suspend functions run in the caller's coroutine
 * and return only after the response has been posted. Each LiveData holds only its latest
 * response, so a later call replaces an earlier result for that LiveData's observers.
 */
package user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.user.repository.UserRepository
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.live.network.entity.ApiResponse
import com.welleno.live.common.bean.FansBean
import com.welleno.live.common.bean.FollowBean
import com.welleno.live.common.bean.InfoModel
import com.welleno.live.common.bean.LiveDataModel
import com.welleno.live.common.bean.LiveDetailsCountModel
import com.welleno.live.common.bean.LiveDetailsModel
import com.welleno.live.common.bean.StartPlayModel
import com.welleno.live.common.bean.StsInfoModel
import com.welleno.live.common.bean.UpdateModel
import com.welleno.live.common.bean.UserGiftWallBean
import com.welleno.live.common.bean.UserLabelBean
import com.welleno.live.common.bean.UserMedalWallBean
import kotlinx.coroutines.launch
import live.model.repository.MainRepository

class UserViewModel : BaseViewModel() {
    /**
     * This ViewModel creates and holds both repositories. Profile, follow, label, photo and
     * statistics calls go to userRepository. Only the two play-status checks use liveRepository.
     */
    private val userRepository = UserRepository()
    private val liveRepository = MainRepository()
    /**
     * Every write in this class goes through postValue. Values can be posted from any thread and
     * reach observers on the main thread. If two posts come before the main thread runs, observers
     * may see only the second.
     */
    val stsInfoLiveData = MutableLiveData<ApiResponse<StsInfoModel>>()
    val updateLiveData = MutableLiveData<ApiResponse<UpdateModel>>()
    val infoLiveData = MutableLiveData<ApiResponse<InfoModel>>()
    val liveDataLiveData = MutableLiveData<ApiResponse<LiveDataModel>>()
    val liveDetailsLiveData = MutableLiveData<ApiResponse<MutableList<LiveDetailsModel>>>()
    val liveDetailsCountLiveData = MutableLiveData<ApiResponse<LiveDetailsCountModel>>()
    val dailyPlayStatusLiveData = MutableLiveData<ApiResponse<StartPlayModel>>()
    val livePlayStatusLiveData = MutableLiveData<ApiResponse<StartPlayModel>>()

    val userMedalWallLiveData = MutableLiveData<ApiResponse<MutableList<UserMedalWallBean>>>()
    val userGiftWallLiveData = MutableLiveData<ApiResponse<UserGiftWallBean>>()
    val followStateLiveData = MutableLiveData<ApiResponse<Boolean>>()
    val followResultLiveData = MutableLiveData<ApiResponse<Any>>()
    val userLabelListLiveData = MutableLiveData<ApiResponse<MutableList<UserLabelBean>>>()
    val allLabelListLiveData = MutableLiveData<ApiResponse<MutableList<UserLabelBean>>>()
    val labelListResultLiveData = MutableLiveData<ApiResponse<Any>>()
    val photoWallResultLiveData = MutableLiveData<ApiResponse<Any>>()
    val delPhotoWallLiveData = MutableLiveData<ApiResponse<Any>>()
    val followListLiveData = MutableLiveData<ApiResponse<MutableList<FollowBean>>>()
    val fansLiveData = MutableLiveData<ApiResponse<FansBean>>()
    private val uploadLogLiveData = MutableLiveData<ApiResponse<Any>>()
    private val feedbackLiveData = MutableLiveData<ApiResponse<Any>>()
    /**
     * This suspends in the caller's coroutine. When it returns, the STS response has already been
     * posted, so the caller can start dependent work right after it.
     */
    suspend fun getStsInfo() {
        stsInfoLiveData.postValue(userRepository.getStsInfo())
    }

    /**
     * This returns at once, and the label list comes later through userLabelListLiveData. If the
     * ViewModel is cleared first, the coroutine is cancelled and nothing is posted.
     */
    fun getUseLabelList(uid: String) {
        viewModelScope.launch {
            userLabelListLiveData.postValue(userRepository.getUseLabelList(uid))
        }
    }

    /**
     * 获取用户信息
     */
    suspend fun getUser(uid: String) {
        infoLiveData.postValue(userRepository.getUser(uid))
    }

    fun getUserGiftWall(queryUid: String) {
        viewModelScope.launch {
            userGiftWallLiveData.postValue(userRepository.getUserGiftWall(queryUid))
        }
    }

    fun getUserMedalWall(queryUid: String) {
        viewModelScope.launch {
            userMedalWallLiveData.postValue(userRepository.getUserMedalWall(queryUid))
        }
    }

    /**
     * 今天是否已开播
     */
    fun queryPlayDailyStatus() {
        viewModelScope.launch {
            // This and queryPlayLiveDataStatus send the same getPlayStatus request. Each posts to
            // its own LiveData, so the screen can tell which check an answer belongs to.
            dailyPlayStatusLiveData.postValue(liveRepository.getPlayStatus())
        }
    }

    /**
     * 是否能开播
     */
    fun queryPlayLiveDataStatus() {
        viewModelScope.launch {
            // This sends the same request as queryPlayDailyStatus, but posts to
            // livePlayStatusLiveData, so observers of the daily check are not triggered.
            livePlayStatusLiveData.postValue(liveRepository.getPlayStatus())
        }

    }
    /**
     * 删除照片墙
     * @param index 要移除的照片在照片墙中的索引
     */
    fun setDelPhotoWall(index: Int) {
        viewModelScope.launch {
            // The index is passed on unchanged, with no range check here.
            delPhotoWallLiveData.postValue(userRepository.setDelPhotoWall(index))
        }
    }

    fun setFollow(status: Int, queryUid: String) {
        viewModelScope.launch {
            // The result goes to followResultLiveData, not followStateLiveData. To show the
            // updated state, a later getFollowState call is needed.
            followResultLiveData.postValue(userRepository.setFollow(status, queryUid))
        }
    }

    fun setLabelList(ids: String) {
        viewModelScope.launch {
            // All label ids arrive as one string, passed on as given. Any joining of several ids
            // must be done by the caller.
            labelListResultLiveData.postValue(userRepository.setLabelList(ids))
        }
    }

    /**
     * 照片墙
     * @param photoStr 添加到照片墙的照片字符串
     */
    fun setPhotoWall(photoStr: String) {
        viewModelScope.launch {
            photoWallResultLiveData.postValue(userRepository.setPhotoWall(photoStr))
        }
    }

    /**
     * 上传日志
     */
    suspend fun uploadLog(content: String) {
        uploadLogLiveData.postValue(userRepository.uploadLog(content))
    }

    /**
     * 完善资料
     */
    suspend fun completeInfo(
        birthday: String,
        sex: Int,
        nickname: String,
        ticket: String,
        uid: String,
        inviteCode: String? = null,
        avatar: String? = null,
        nationCode: String? = null,
        sign: String? = null
    ) {
        // Optional fields the caller leaves out reach the repository as null. The result is posted
        // to updateLiveData.
        updateLiveData.postValue(
            userRepository.completeInfo(
                birthday,
                sex,
                nickname,
                ticket,
                uid,
                avatar,
                inviteCode,
                nationCode,
                sign
            )
        )
    }

    /**
     * 意见反馈
     *
     *  @param content 反馈内容
     *  @param contact 联系方式
     */
    suspend fun feedback(content: String, contact: String) {
        feedbackLiveData.postValue(userRepository.feedback(content, contact))
    }

    fun getAllFans(page: Int) {
        viewModelScope.launch {
            // The page size is fixed at 20, and page is passed through unchanged.
            fansLiveData.postValue(userRepository.getAllFans(20, page))
        }
    }

    fun getAllFollow(page: Int) {
        viewModelScope.launch {
            // This uses the same fixed page size of 20 as getAllFans and passes page by name.
            followListLiveData.postValue(userRepository.getAllFollow(20, page = page))
        }
    }

    /** 所有标签*/
    fun getAllLabelList(page: Int) {
        viewModelScope.launch {
            // No page size is passed here, unlike the fans and follow lists, so the size comes
            // from the repository.
            allLabelListLiveData.postValue(userRepository.getAllLabelList(page))
        }
    }

    /**
     * 获取关注状态
     * @param queryUid 查询对象的UID
     */
    fun getFollowState(queryUid: String) {
        viewModelScope.launch {
            followStateLiveData.postValue(userRepository.getFollowState(queryUid))
        }
    }

    /**
     * 开播数据看板
     */
    suspend fun getLiveData() {
        // This suspends until the dashboard response has been posted, so the caller needs its own
        // coroutine.
        liveDataLiveData.postValue(userRepository.getLiveData())
    }

    suspend fun getLiveDetailsCount(
        startTime: String,
        endTime: String
    ) {
        // startTime and endTime are passed on as strings, with no parsing, format or order check
        // here.
        liveDetailsCountLiveData.postValue(
            userRepository.getLiveDetailsCount(
                startTime,
                endTime
            )
        )
    }


    /**
     * 开播时间查询
     */
    suspend fun getLiveDetailsList(
        startTime: String,
        endTime: String,
        page: Int
    ) {
        // Each call posts one page, which replaces the page observers saw before. Adding pages to
        // a running list is left to the observer.
        liveDetailsLiveData.postValue(
            userRepository.getLiveDetailsList(
                startTime,
                endTime,
                page
            )
        )
    }

}
