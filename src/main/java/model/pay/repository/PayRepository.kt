/*
 * Sends payment, billing, follow-list and decoration (headwear and car) requests through one API
 * client, wrapping each call in executeHttp so every method returns an ApiResponse. All methods
 * share one service that is created lazily and just forward their arguments to it. The methods
 * need no set calling order and keep no state of their own besides that service.
 */
package model.pay.repository

import com.live.network.base.BaseRepository
import com.live.network.entity.ApiResponse
import com.welleno.live.common.bean.BillListModel
import com.welleno.live.common.bean.DecorateModel
import com.welleno.live.common.bean.FollowBean
import com.welleno.live.common.bean.OrderModel
import com.welleno.live.common.bean.RechargePackageListModel
import com.welleno.live.common.bean.VerifyModel
import live.api.ApiClient

/**
 * 充值以及其他付费项目
 */
class PayRepository : BaseRepository() {
    /**
     * Created on first use by any method, then reused by all the others.
     */
    private val service by lazy { ApiClient.get() }

    suspend fun getRechargeList(
        rechargeType: String,
        rechargePosition: String,
        rechargePlatforms: Int,
    ): ApiResponse<List<RechargePackageListModel>> {
        // The three filters go to the client unchanged; no checks are made here.
        return executeHttp {
            service.getRechargePackages(
                rechargeType,
                rechargePosition,
                rechargePlatforms
            )
        }
    }

    suspend fun getBillRecord(
        rechargeType: Int,
        botType: Int,
        startTime: String,
        endTime: String,
    ): ApiResponse<BillListModel> {
        // The time strings are forwarded as given and are not parsed or checked in this method.
        return executeHttp {
            service.getBillRecords(rechargeType, botType, startTime, endTime)
        }
    }

    suspend fun getOrder(
        rechargeType: Int,
        rechargePackageId: String,
        rechargePlatform: String = "android_on",
    ): ApiResponse<OrderModel> {
        // A caller that leaves out rechargePlatform sends "android_on".
        return executeHttp {
            service.createRechargeOrder(
                rechargeType,
                rechargePackageId,
                rechargePlatform
            )
        }
    }


    /**
     *  谷歌验证订单 ps:要使用谷歌校验使用这个接口
     */
    suspend fun googleVerify(token: String, bundleId: String): ApiResponse<VerifyModel> {
        // The token and bundleId go to the verification call unchanged.
        return executeHttp { service.verifyGooglePurchase(token, bundleId) }
    }

    /**
     * 获取我的关注
     */
    suspend fun getAllFollow(type: Int, userId: Int): ApiResponse<List<FollowBean>> {
        return executeHttp { service.getFollowing(type, userId) }
    }

    /**
     * 获取我所有的头饰
     */
    suspend fun getHeadWearList(): ApiResponse<List<DecorateModel>> {
        // Uses the same fixed arguments 1 and 200 as the other three decoration list methods, so
        // callers cannot change them.
        return executeHttp { service.getHeadwearList(1, 200) }
    }

    /**
     * 获取住户的头饰列表
     */
    suspend fun getHeadList(roomId: String): ApiResponse<List<DecorateModel>> {
        // Uses the same fixed 1 and 200 as getHeadWearList, plus the room id.
        return executeHttp { service.getUserHeadwearList(1, 200, roomId) }
    }

    /**
     * 获取我的豪车列表
     */
    suspend fun getGiftCarList(): ApiResponse<List<DecorateModel>> {
        return executeHttp { service.getGiftCarList(1, 200) }
    }


    /**
     *  获取直播间内用户的豪车列表
     */
    suspend fun getUserCarList(roomId: String): ApiResponse<List<DecorateModel>> {
        return executeHttp { service.getUserGiftCarList(1, 200, roomId) }
    }

    /**
     * 使用头饰
     */
    suspend fun changeHeadwear(goodId: String): ApiResponse<Any> {
        return executeHttp { service.useHeadwear(goodId) }
    }

    /**
     * 使用坐骑
     */
    suspend fun changeGiftCar(goodId: String): ApiResponse<Any> {
        return executeHttp { service.useGiftCar(goodId) }
    }

    /**
     * 所有头饰购买
     */
    suspend fun buyHead(goodId: String, timeType: Int, number: Int = 1): ApiResponse<String> {
        // number defaults to 1 for a purchase, but to 2 in the renew methods.
        return executeHttp { service.buyHeadwear(goodId, timeType, number) }
    }

    /**
     * 赠送头饰
     */
    suspend fun giveHead(goodId: String, timeType: String): ApiResponse<String> {
        // timeType is a String here, while the buy and renew methods take an Int.
        return executeHttp { service.giveHeadwear(goodId, timeType) }
    }

    /**
     * 续费头饰
     */
    suspend fun renewalHeadWear(goodId: String, timeType: Int, number: Int = 2): ApiResponse<Any> {
        // number defaults to 2 here, unlike buyHead, where it defaults to 1.
        return executeHttp { service.renewHeadwear(goodId, timeType, number) }
    }

    /**
     * 购买坐骑
     */
    suspend fun buyGiftCar(goodId: String, timeType: Int, number: Int = 1): ApiResponse<Any> {
        // Has the same shape as buyHead, but returns ApiResponse<Any> instead of
        // ApiResponse<String>.
        return executeHttp { service.buyGiftCar(goodId, timeType, number) }
    }

    /**
     * 坐骑赠送
     */
    suspend fun giveCar(goodId: String, timeType: String): ApiResponse<String> {
        return executeHttp { service.giveGiftCar(goodId, timeType) }
    }

    /**
     * 续费坐骑
     */
    suspend fun renewalGiftCar(goodId: String, timeType: Int, number: Int = 2): ApiResponse<Any> {
        // Has the same defaults as renewalHeadWear, with number set to 2.
        return executeHttp { service.renewGiftCar(goodId, timeType, number) }
    }

    companion object

}
