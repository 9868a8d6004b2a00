/*
 * Gives the user screens one suspend method per server call for profile, follows and fans, labels,
 * the photo, medal and gift walls, live statistics, guild joining, reports and logs. Each method
 * wraps a single LiveApi call in executeHttp, inherited from BaseRepository, and returns the
 * ApiResponse it yields. No method keeps state beyond the lazily built service. Several short
 * members near the end only forward to another method under a second name, so changing the target
 * changes every alias too. Callers must run inside a coroutine because every method suspends.
 */
package app.user.repository

import live.api.ApiClient
import live.api.LiveApi
import com.live.network.base.BaseRepository
import com.live.network.entity.ApiResponse
import com.welleno.live.common.bean.CoinModel
import com.welleno.live.common.bean.FansBean
import com.welleno.live.common.bean.FollowBean
import com.welleno.live.common.bean.InfoModel
import com.welleno.live.common.bean.LiveDataModel
import com.welleno.live.common.bean.LiveDetailsCountModel
import com.welleno.live.common.bean.LiveDetailsModel
import com.welleno.live.common.bean.StsInfoModel
import com.welleno.live.common.bean.UpdateModel
import com.welleno.live.common.bean.UserGiftWallBean
import com.welleno.live.common.bean.UserLabelBean
import com.welleno.live.common.bean.UserMedalWallBean

class UserRepository : BaseRepository() {

    /**
     * Kotlin's default lazy is synchronized, so ApiClient.service() runs once, on the first
     * request from any thread, and that result is reused afterwards; creating the repository does
     * no network setup.
     */
    private val serviceHolder = lazy { ApiClient.service() }

    /**
     * Every request reaches the service through this getter, which triggers the lazy
     * initialisation on first use.
     */
    private fun getApiService(): LiveApi = serviceHolder.value

    suspend fun saveTryLiveApply(accountType: Int, familyDesc: String, mobile: String, isStar: Boolean, desc: String): ApiResponse<Any> {
        return executeHttp {
            getApiService().saveLiveVerify(accountType, familyDesc, mobile, isStar, desc)
        }
    }

    suspend fun joinGuild(guildId: String, joinType: Int): ApiResponse<Any> {
        return executeHttp {
            getApiService().updateGuildJoinStatus(guildId, joinType)
        }
    }

    suspend fun joinBD(id: String): ApiResponse<Any> {
        return executeHttp {
            getApiService().fetchUrl(id)
        }
    }

    suspend fun getAllFollow(pageSize: Int, page: Int): ApiResponse<MutableList<FollowBean>> {
        return executeHttp {
            getApiService().getFollowing(pageSize, page)
        }
    }

    suspend fun getAllFans(page: Int, type: Int): ApiResponse<FansBean> {
        return executeHttp {
            getApiService().getFansList(page, type)
        }
    }

    suspend fun getLiveDetailsCount(id: String, time: String): ApiResponse<LiveDetailsCountModel> {
        return executeHttp {
            getApiService().getLiveDataDetail(id, time)
        }
    }

    suspend fun getLiveDetailsList(id: String, time: String, page: Int): ApiResponse<MutableList<LiveDetailsModel>> {
        return executeHttp {
            // The page size is fixed at 20 here, unlike getAllFollow, whose callers pass their own
            // size; page is passed on unchanged.
            getApiService().getLiveDataList(id, time, page, 20)
        }
    }

    suspend fun getLiveData(): ApiResponse<LiveDataModel> {
        return executeHttp {
            getApiService().queryMyLiveDate()
        }
    }

    suspend fun getAllLabelList(type: Int): ApiResponse<MutableList<UserLabelBean>> {
        return executeHttp {
            getApiService().getLabelList(type)
        }
    }

    suspend fun getUseLabelList(id: String): ApiResponse<MutableList<UserLabelBean>> {
        return executeHttp {
            getApiService().getWornLabels(id)
        }
    }

    suspend fun setLabelList(list: String): ApiResponse<Any> {
        return executeHttp {
            getApiService().wearLabels(list)
        }
    }

    suspend fun getStsInfo(): ApiResponse<StsInfoModel> {
        return executeHttp {
            getApiService().getStsInfo()
        }
    }

    suspend fun getUserMedalWall(id: String): ApiResponse<MutableList<UserMedalWallBean>> {
        return executeHttp {
            getApiService().getUserMedalWall(id)
        }
    }

    suspend fun getUserGiftWall(id: String): ApiResponse<UserGiftWallBean> {
        return executeHttp {
            // The same two fixed string arguments are sent with every gift-wall request; only the
            // user id varies.
            getApiService().getUserGiftWall(id, "2", "1")
        }
    }

    suspend fun setPhotoWall(url: String): ApiResponse<Any> {
        return executeHttp {
            getApiService().uploadPhoto(url)
        }
    }

    suspend fun setDelPhotoWall(type: Int): ApiResponse<Any> {
        return executeHttp {
            getApiService().deletePhoto(type)
        }
    }

    suspend fun getFollowState(id: String): ApiResponse<Boolean> {
        return executeHttp {
            getApiService().isLiked(id)
        }
    }

    suspend fun setFollow(id: Int, examinerUserId: String): ApiResponse<Any> {
        return executeHttp {
            // The numeric id is sent as its decimal string, so 42 becomes "42".
            getApiService().likeFan(id.toString(), examinerUserId)
        }
    }

    suspend fun feedback(type: String, remark: String): ApiResponse<Any> {
        return executeHttp {
            getApiService().submitFeedback(type, remark)
        }
    }

    /**
     * A null id is passed straight to getUserInfo, which decides how it is handled. getUser,
     * getUserInfo and fetchUser all end up here.
     */
    suspend fun getInfo(id: String?): ApiResponse<InfoModel> {
        return executeHttp {
            getApiService().getUserInfo(id)
        }
    }

    /**
     * getUser and getUserInfo accept only non-null ids, while fetchUser also accepts null; all
     * three return the same InfoModel response.
     */
    suspend fun getUser(id: String) = getInfo(id)

    suspend fun getUserInfo(id: String) = getInfo(id)

    suspend fun fetchUser(id: String?) = getInfo(id)

    /**
     * Forwards to setFollow. In the same way, joinBd forwards to joinBD and reportLog to
     * uploadLog, and their url parameter is passed on as the id or msg of those methods.
     */
    suspend fun follow(id: Int, examinerUserId: String) = setFollow(id, examinerUserId)

    suspend fun joinBd(url: String) = joinBD(url)

    suspend fun reportLog(url: String) = uploadLog(url)

    /**
     * The whole profile, in the order the profile screens give it; null fields are left out of the
     * form.
     */
    suspend fun completeInfo(
        birth: String,
        gender: Int,
        nick: String,
        ticket: String,
        uid: String,
        avatar: String?,
        inviteCode: String?,
        nationCode: String?,
        signture: String?
    ): ApiResponse<UpdateModel> {
        // The arguments are reordered for the API: inviteCode goes third and avatar fifth, between
        // nick and ticket. Any change to either parameter list must keep this mapping.
        return executeHttp {
            getApiService().updateUserInfo(birth, gender, inviteCode, nick, avatar, ticket, uid, nationCode, signture)
        }
    }

    suspend fun getCoins(): ApiResponse<CoinModel> {
        return executeHttp {
            getApiService().getCoinBalance()
        }
    }

    suspend fun update(
        id: String,
        userId: Int,
        nickName: String,
        intro: String,
        headImage: String,
        birth: String,
        gender: String,
        hometown: String,
        userIpProvince: String
    ): ApiResponse<UpdateModel> {
        return executeHttp {
            // This updateUserInfo overload takes gender before nickName and birth after it, so the
            // parameters are reordered to match. userId stays an Int, while gender is sent as a
            // string.
            getApiService().updateUserInfo(id, userId, gender, nickName, birth, intro, headImage, hometown, userIpProvince)
        }
    }

    suspend fun report(reason: Int, reportType: Int, targetRoomId: String, remark: String, reportMedia: String): ApiResponse<Any> {
        return executeHttp {
            getApiService().saveReport(reason, reportType, targetRoomId, remark, reportMedia)
        }
    }

    suspend fun uploadLog(msg: String): ApiResponse<Any> {
        return executeHttp {
            getApiService().saveClientLog(msg)
        }
    }

}
