/*
 * Wraps gift-related network calls. Each suspend method runs one ApiClient.api request inside
 * executeHttp and returns its ApiResponse, so callers must be in a coroutine. The four send
 * methods take the same inputs: target user, room, gift id and count. Each passes them on with a
 * trailing argument 3.
 */
package app.gift.repository

import com.live.network.base.BaseRepository
import com.live.network.entity.ApiResponse
import com.welleno.live.common.bean.GiftListModel
import com.welleno.live.common.bean.GiftLuckyFightBean
import com.welleno.live.common.bean.GiftModel
import com.welleno.live.common.bean.GiftReceiveModel
import com.welleno.live.common.bean.GiftTipBannerBean
import com.welleno.live.common.bean.ShowChargeBean
import live.api.ApiClient

class GiftRepository : BaseRepository() {

    /**
     * Resolved on first use and then shared by every method.
     */
    private val api by lazy { ApiClient.api }

    /**
     * 获取背包礼物
     */
    suspend fun getBackGift(): ApiResponse<List<GiftModel>> = executeHttp {
        api.getBackPackGifts()
    }

    /**
     * 发送背包礼物赠送
     */
    suspend fun sendBackGift(
        userId: String?,
        roomId: String,
        id: String,
        num: Long
    ): ApiResponse<GiftReceiveModel> = executeHttp {
        // userId may be null and is passed on as is. num is not checked here, so a zero or
        // negative count reaches the api call unchanged.
        api.sendBackPackGift(userId, roomId, id, num, 3)
    }

    /**
     * 获取转盘币
     */
    suspend fun getFtCurrWheelCoin(): ApiResponse<Long> = executeHttp {
        api.getLuckyFightWheelCoin()
    }

    /**
     * 获取转盘GiftLuckyFightBean
     */
    suspend fun getLuckyFightDetails(): ApiResponse<GiftLuckyFightBean> = executeHttp {
        api.getLuckyFightDetail()
    }

    /**
     * 获取全服消息
     */
    suspend fun getGiftTipBanner(): ApiResponse<GiftTipBannerBean> = executeHttp {
        api.getGiftBanners()
    }

    /**
     * 获取礼物列表
     */
    suspend fun getGiftList(): ApiResponse<GiftListModel> = executeHttp {
        api.getGiftList()
    }

    /**
     * 普通赠送礼物
     */
    suspend fun sendNormalGift(
        userId: String?,
        roomId: String,
        id: String,
        num: Long
    ): ApiResponse<GiftReceiveModel> = executeHttp {
        api.sendNormalGift(userId, roomId, id, num, 3)
    }

    /**
     * 幸运赠送
     */
    suspend fun sendBelriLor(
        userId: String?,
        roomId: String,
        id: String,
        num: Long
    ): ApiResponse<GiftReceiveModel> = executeHttp {
        // Unlike the other send methods, this passes num twice to the api call.
        api.sendBelriLor(userId, roomId, id, num, num, 3)
    }

    /**
     * 拆盲盒赠送
     */
    suspend fun sendBoxGift(
        userId: String?,
        roomId: String,
        id: String,
        num: Long
    ): ApiResponse<GiftReceiveModel> = executeHttp {
        api.sendBoxGift(userId, roomId, id, num, 3)
    }

    /**
     * 获取 showCharge (在线充值开关)
     */
    suspend fun isShowCharge(): ApiResponse<ShowChargeBean> = executeHttp {
        api.getShowCharge()
    }

}
