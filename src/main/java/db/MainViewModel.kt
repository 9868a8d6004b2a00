/*
 * Exposes home-screen, ranking, guild and live-start data to the UI as LiveData. Each suspend
 * method awaits one call on one of three repositories and posts the returned ApiResponse into the
 * matching LiveData, so observers react to results rather than to return values. The methods share
 * no state beyond these holders and need no particular call order.
 */
package db

import androidx.lifecycle.MutableLiveData
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.live.network.entity.ApiResponse
import com.welleno.live.common.bean.AnchorModel
import com.welleno.live.common.bean.GuildJoinModel
import com.welleno.live.common.bean.RankingModel
import com.welleno.live.common.bean.RankingResultModel
import com.welleno.live.common.bean.StartPlayModel
import com.welleno.live.common.bean.StsInfoModel
import com.welleno.live.common.bean.TabModel
import com.welleno.live.common.bean.TaskV2Model
import live.model.repository.MainRepository
import app.user.repository.UserRepository
import app.award.AwardRemoteSource

/**
 * Every method suspends, so callers must run it in a coroutine; nothing here catches exceptions,
 * so a throwing repository call propagates to the caller and leaves the LiveData holding its
 * previous value.
 */
class MainViewModel : BaseViewModel() {

    private val liveRepository = MainRepository()
    private val stsRepository = UserRepository()
    private val homeRepository = AwardRemoteSource()
    val taskData = MutableLiveData<ApiResponse<TaskV2Model>>() //获取当前任务
    val startPlayData = MutableLiveData<ApiResponse<StartPlayModel>>() // 开播权限状态
    val stsInfoData = MutableLiveData<ApiResponse<StsInfoModel>>()
    val playResult = MutableLiveData<ApiResponse<Any>>() // 请求开播

    /**
     * 推荐Anchor
     */
    val anchorData = MutableLiveData<ApiResponse<List<AnchorModel>>>()

    private val countData = MutableLiveData<ApiResponse<Int>>()

    /*** tab*/
    val mainTabData = MutableLiveData<ApiResponse<List<TabModel>>>()

    /*** 关注*/
    val attentionData = MutableLiveData<ApiResponse<List<AnchorModel>>>()

    /*** 推荐*/
    val recommendedData = MutableLiveData<ApiResponse<List<AnchorModel>>>()

    /*** 搜索*/
    val searchAnchorData = MutableLiveData<ApiResponse<List<AnchorModel>>>()

    /*** 排行榜*/
    val rankingResultData = MutableLiveData<ApiResponse<RankingResultModel>>()
    val rankListData = MutableLiveData<ApiResponse<List<RankingModel>>>()
    val roomRankData = MutableLiveData<ApiResponse<List<RankingModel>>>()
    val meRankData = MutableLiveData<ApiResponse<RankingModel>>()


    val guildJoinData = MutableLiveData<ApiResponse<GuildJoinModel>>()

    private val inviteCodeData = MutableLiveData<ApiResponse<Any>>()


    /**
     * The repository's result is awaited but not stored, so nothing observable changes when this
     * call completes.
     */
    suspend fun submitData(ageTag: String) {
        liveRepository.basicUsersRecord(ageTag)
    }

    suspend fun queryPlayStatus() {
        // postValue can be called off the main thread; if several posts happen before the main
        // thread runs, observers receive only the last one.
        startPlayData.postValue(liveRepository.getPlayStatus())
    }

    /** The start-live button's name for queryPlayStatus. */
    suspend fun startPlay() = queryPlayStatus()

    /**
     * Because actionId follows a parameter with a default, a caller that omits roomType must pass
     * actionId by name.
     */
    suspend fun requestPlay(ageTag: String, roomType: String = "6640256", actionId: String) {
        playResult.postValue(liveRepository.requestPlay(ageTag, roomType, actionId))
    }

    /*** 填写推广码*/
    suspend fun setInviteCode(code: String) {
        inviteCodeData.postValue(liveRepository.setInviteCode(code))
    }

    /*** 获取主播列表*/
    suspend fun fetchAnchorData(
        type: Int, channelId: Int, first: Int
    ) {
        // Each call replaces the whole list, so observers see the result for the latest type,
        // channelId and first, not a list accumulated across calls.
        anchorData.postValue(liveRepository.getAnchorData(type, channelId, first))
    }

    /*** 获取最新任务*/
    suspend fun fetchAward() {
        // "home" is the scene passed to getTaskV2, so taskData only holds the home task.
        taskData.postValue(homeRepository.getTaskV2("home"))
    }

    /*** 工会排行榜*/
    suspend fun fetchGuildRankList(guildId: Int, pageNum: Int) {
        // Guild ranks land in rankListData, while room ranks, the user's own rank and the overall
        // ranking each have their own holder.
        rankListData.postValue(liveRepository.getGuildRankList(guildId, pageNum))
    }

    /*** 首页关注*/
    suspend fun fetchHomeAttentionData() {
        attentionData.postValue(liveRepository.getHomeAttentionData())
    }

    /*** 首页tab*/
    suspend fun fetchMainTab() {
        mainTabData.postValue(liveRepository.getMainTab())
    }

    /*** 我的排名*/
    suspend fun fetchMeRank(pageNum: Int, pageSize: Int) {
        // pageNum and pageSize are forwarded, yet the result is a single RankingModel rather than
        // a list.
        meRankData.postValue(liveRepository.getMeRank(pageNum, pageSize))
    }

    /**
     * 总排行榜
     */
    suspend fun fetchRankList(type: Int, dura: Int) {
        rankingResultData.postValue(liveRepository.getRankList(type, dura))
    }

    /*** 首页推荐*/
    suspend fun fetchRecommended() {
        recommendedData.postValue(liveRepository.getRecommended())
    }

    /*** 直播间排行*/
    suspend fun fetchRoomRank(pageNum: Int, pageSize: Int) {
        roomRankData.postValue(liveRepository.getRoomRank(pageNum, pageSize))
    }

    /*** 搜索*/
    suspend fun fetchSearchAnchor(keyWord: String) {
        searchAnchorData.postValue(liveRepository.getSearchData(keyWord))
    }

    /**
     * 获取sts
     */
    suspend fun fetchStsInfo() {
        // This is the only call that goes through UserRepository, and it fills stsInfoData.
        stsInfoData.postValue(stsRepository.getStsInfo())
    }

    /** 加入工会*/
    suspend fun joinGuild(scene: String) {
        guildJoinData.postValue(liveRepository.joinGuild(scene))
    }
}
