/*
 * Wraps the live-streaming backend calls behind suspend functions, using two LiveApi clients that
 * are built lazily on first use. Nearly every method forwards its arguments to primaryApi inside
 * executeHttp, inherited from BaseRepository, and returns the resulting ApiResponse. getTaskText
 * is the exception: it calls secondaryApi directly and parses the raw body with Gson into a nested
 * map. A few methods add values the caller does not pass: basicUsersRecord adds the current time,
 * and getRoomRank adds the host uid from RoomDataManager.
 */
package live.model.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.live.network.base.BaseRepository
import com.live.network.entity.ApiResponse
import com.welleno.live.common.bean.ActionModel
import com.welleno.live.common.bean.AnchorModel
import com.welleno.live.common.bean.ConfigModel
import com.welleno.live.common.bean.GuildJoinModel
import com.welleno.live.common.bean.HallBannerModel
import com.welleno.live.common.bean.OtherConfigBean
import com.welleno.live.common.bean.RankingModel
import com.welleno.live.common.bean.RankingResultModel
import com.welleno.live.common.bean.StartPlayModel
import com.welleno.live.common.bean.TabModel
import com.welleno.live.common.rtc.RoomDataManager
import com.tencent.mars.xlog.Log
import live.api.ApiClient
import live.api.LiveApi
import okhttp3.ResponseBody

class MainRepository : BaseRepository(){

    /**
     * 主线 LiveApi：由 [ApiClient.primary] 懒构建。
     */
    private val primaryApi: LiveApi by lazy { ApiClient.primary() }

    // 任务文案接口，由 [ApiClient.secondary] 懒构建
    private val secondaryApi: LiveApi by lazy { ApiClient.secondary() }

    /**
     * type, page and pageSize are passed to getHomeRooms unchanged, with no range checks here.
     */
    suspend fun getAnchorData(type: Int, page: Int, pageSize: Int): ApiResponse<List<AnchorModel>> =
        executeHttp { primaryApi.getHomeRooms(type, page, pageSize) }

    // 获取推荐主播
    suspend fun getRecommended(): ApiResponse<List<AnchorModel>> =
        executeHttp { primaryApi.getRecommendRooms() }

    // 获取首页Tabs
    suspend fun getMainTab(): ApiResponse<List<TabModel>> =
        executeHttp { primaryApi.getRoomTabs() }

    // 获取首页顶部Banner
    suspend fun getBanner(): ApiResponse<HallBannerModel> =
        executeHttp { primaryApi.getHomeBanners() }

    suspend fun getActivity(ty: Int): ApiResponse<List<ActionModel>> =
        executeHttp { primaryApi.getActivities(ty) }

    suspend fun getPlayStatus(): ApiResponse<StartPlayModel> =
        executeHttp { primaryApi.getVerifyStatus() }

    /**
     * The three attachment IDs are forwarded positionally as front, back, selfie, so their order
     * must match the parameters of addLiveVerify.
     */
    suspend fun requestPlay(
        nationalIdFrontAttachmentId: String,
        nationalIdBackAttachmentId: String,
        selfieAttachmentId: String,
    ): ApiResponse<Any> =
        executeHttp {
            primaryApi.addLiveVerify(
                nationalIdFrontAttachmentId,
                nationalIdBackAttachmentId,
                selfieAttachmentId,
            )
        }

    suspend fun getConfig(): ApiResponse<ConfigModel> =
        executeHttp { primaryApi.getConfig() }

    suspend fun getOtherConfig(): ApiResponse<OtherConfigBean> =
        executeHttp { primaryApi.getOtherConfig() }

    /**
     * The timestamp is taken when this is called, in milliseconds since the epoch, not supplied by
     * the caller.
     */
    suspend fun basicUsersRecord(reserveId: String): ApiResponse<Any> =
        executeHttp { primaryApi.saveUserRecord(reserveId, System.currentTimeMillis()) }

    suspend fun getSearchData(searchParam: String): ApiResponse<List<AnchorModel>> =
        executeHttp { primaryApi.searchAnchors(searchParam) }

    suspend fun getHomeAttentionData(): ApiResponse<List<AnchorModel>> =
        executeHttp { primaryApi.getAttentionAnchors() }

    /**
     * The named TypeToken subclass keeps the full nested generic type at runtime, which Gson needs
     * to rebuild the three map levels.
     */
    private class TaskTextType :
        TypeToken<Map<String, Map<String, Map<String, String>>>>()

    /**
     * Because this does not go through executeHttp, it returns a bare nullable map instead of an
     * ApiResponse. Exceptions from the getTaskLanguage call itself are not inside the try block
     * and reach the caller.
     */
    suspend fun getTaskText(): Map<String, Map<String, Map<String, String>>>? {
        val taskTextType = TaskTextType().type
        val gson = Gson()
        val bodyString: ResponseBody = secondaryApi.getTaskLanguage()
        return try {
            // For example, a body of {"a":{"b":{"c":"d"}}} gives result["a"]["b"]["c"] == "d".
            val result: Map<String, Map<String, Map<String, String>>> = gson.fromJson(
                bodyString.string(),
                taskTextType
            )
            // The whole parsed map is written to the xlog at error level.
            Log.e("getTaskText", result.toString())
            result
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Any exception thrown while reading or parsing the body ends up here as a null
            // result.
            null
        }
    }

    suspend fun joinGuild(guildId: String): ApiResponse<GuildJoinModel> =
        executeHttp { primaryApi.addGuildMember(guildId) }

    suspend fun setInviteCode(inviteCode: String): ApiResponse<Any> =
        executeHttp { primaryApi.bindInviteCode(inviteCode) }

    suspend fun getRankList(ty: Int, time: Int): ApiResponse<RankingResultModel> =
        executeHttp { primaryApi.getH5Ranking(ty, time) }

    suspend fun getGuildRankList(ty: Int, time: Int): ApiResponse<List<RankingModel>> =
        executeHttp { primaryApi.getGuildRank(ty, time) }

    suspend fun getMeRank(ty: Int, time: Int): ApiResponse<RankingModel> =
        executeHttp { primaryApi.getMyH5Rank(ty, time) }

    suspend fun getRoomLiveStatus(roomNo: String): ApiResponse<Int> =
        executeHttp { primaryApi.getRoomLiveStatus(roomNo) }

    /**
     * The host uid is read from the RoomDataManager singleton at call time, so the ranking belongs
     * to whichever host is current then.
     */
    suspend fun getRoomRank(time: Int, level: Int):ApiResponse<List<RankingModel>> =
        executeHttp { primaryApi.getRoomContributionRank(time,level,RoomDataManager.instance.hostUid.toString()) }

    companion object

}
