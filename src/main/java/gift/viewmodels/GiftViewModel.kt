/*
 * Holds the gift panel's server data as LiveData: the gift list, wheel coin balance, tip banner,
 * lucky gift popup details, the recharge flag, and the results of four kinds of gift sends. Each
 * load method fetches through GiftRepository and posts the ApiResponse into its own LiveData,
 * which the UI reads through the matching getter. Each send method posts the response first. If
 * the response carries data, it then forwards that GiftReceiveModel as a gift signal over
 * SocketManager to the current room. Blind box and lucky gift sends set the sender's experience
 * level on the model before signalling.
 */
package gift.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.gift.repository.GiftRepository
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.network.entity.ApiResponse
import com.welleno.live.common.bean.GiftLuckyFightBean
import com.welleno.live.common.bean.GiftModel
import com.welleno.live.common.bean.GiftReceiveModel
import com.welleno.live.common.bean.GiftTipBannerBean
import com.welleno.live.common.bean.ShowChargeBean
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.socket.SocketManager
import com.welleno.live.model.common.ui.manager.UserManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GiftViewModel : BaseViewModel() {

    /**
     * One repository instance per view model, and every network call in this class goes through
     * it.
     */
    private val repository = GiftRepository()

    private val backGiftLiveData : MutableLiveData<ApiResponse<List<GiftModel>>> =
        MutableLiveData()
    /**
     * Unlike the load methods, this launches no coroutine of its own. The caller must supply one,
     * and observers see the result only through backGiftLiveData.
     */
    suspend fun getBackGift() {
        val rs = repository.getBackGift()
        // postValue lets this run off the main thread. If two values are posted before the main
        // thread dispatches, observers receive only the later one.
        backGiftLiveData.postValue(rs)
    }

    fun getBackGiftLiveData() = backGiftLiveData

    //轮盘币
    private val currWheelCoin = MutableLiveData<ApiResponse<Long>>()
    fun loadCurrWheelCoin(){
        // Runs in viewModelScope, so a pending request is cancelled when the view model is cleared
        // and nothing is posted afterwards.
        viewModelScope.launch {
            var res = repository.getFtCurrWheelCoin()
            currWheelCoin.postValue(res)
        }
    }
    fun getCurrWheelCoin() = currWheelCoin

    //全局送礼的提示
    private val giftTipBanner = MutableLiveData<ApiResponse<GiftTipBannerBean>>()
    fun getGiftTipBanner() = giftTipBanner

    //幸运礼物的弹窗信息
    private val luckyFightDetails = MutableLiveData<ApiResponse<GiftLuckyFightBean>>()
    fun getLuckyFightDetails() = luckyFightDetails

    fun loadGiftTipBanner() {
        viewModelScope.launch {
            val rs = repository.getGiftTipBanner()
            giftTipBanner.postValue(rs)
        }
    }

    fun loadLuckyFightDetails() {
        viewModelScope.launch {
            val rs = repository.getLuckyFightDetails()
            luckyFightDetails.postValue(rs)
        }
    }

    private val backGiftResult: MutableLiveData<ApiResponse<GiftReceiveModel>> = MutableLiveData()
    fun getBackGiftResult(): MutableLiveData<ApiResponse<GiftReceiveModel>> = backGiftResult

    private val boxGiftResult: MutableLiveData<ApiResponse<GiftReceiveModel>> =
        MutableLiveData()

    fun getBoxGiftResult(): MutableLiveData<ApiResponse<GiftReceiveModel>> = boxGiftResult

    private val belriLorResult: MutableLiveData<ApiResponse<GiftReceiveModel>> =
        MutableLiveData()

    fun getBelriLorResult(): MutableLiveData<ApiResponse<GiftReceiveModel>> = belriLorResult

    private val normalGiftResult: MutableLiveData<ApiResponse<GiftReceiveModel>> =
        MutableLiveData()

    fun getNormalGiftResult(): MutableLiveData<ApiResponse<GiftReceiveModel>> = normalGiftResult


    //是否显示充值
    private val showCharge: MutableLiveData<ApiResponse<ShowChargeBean>> =
        MutableLiveData()
    fun checkShowCharge() {
        viewModelScope.launch {
            val rs = repository.isShowCharge()
            showCharge.postValue(rs)
        }
    }

    fun getShowCharge(): MutableLiveData<ApiResponse<ShowChargeBean>> = showCharge

    //回大厅礼物
    fun sendBackGift(roomId: String?, targetUid: String, giftId: String, amount: Long) {
        // GlobalScope is not tied to this view model, so the request and the socket signal still
        // complete after the view model is cleared.
        GlobalScope.launch {
            val rs = repository.sendBackGift(roomId, targetUid, giftId, amount)
            // This is posted before the data check, so observers also receive responses without
            // data and must read the ApiResponse themselves.
            backGiftResult.postValue(rs)
            //发送礼物信令
            rs.data?.let {
                // The signal targets the room held by RoomDataManager at this moment. The roomId
                // argument goes only to the repository call.
                SocketManager.instance
                    .sendGiftReceive(RoomDataManager.instance.currentRoomId, it)

            }
        }
    }

    //盲盒礼物
    fun sendBoxGift(roomId: String?, targetUid: String, giftId: String, amount: Long) {
        GlobalScope.launch {
            val rs = repository.sendBoxGift(roomId, targetUid, giftId, amount)
            boxGiftResult.postValue(rs)
            //发送礼物信令
            rs.data?.let {
                // If UserManager has no user info, the level is sent as 0.
                it.experLevel = UserManager.getInstance().info?.experLevel ?: 0
                SocketManager.instance
                    .sendGiftReceive(RoomDataManager.instance.currentRoomId, it)
            }
        }
    }

    //幸运礼物
    fun sendBelriLor(roomId: String?, targetUid: String, giftId: String, amount: Long) {
        GlobalScope.launch {
            val rs = repository.sendBelriLor(roomId, targetUid, giftId, amount)
            // As with the other sends, observers get the raw response whether or not it carries
            // data.
            belriLorResult.postValue(rs)
            //发送礼物信令
            rs.data?.let {
                // Posted before belriLor and experLevel are set on the same object.
                LiveEventBus.get<GiftReceiveModel>("sendBelriLorSuccess").post(it)
                // Only giftType 16 is flagged; other types keep belriLor as received.
                if (it.giftType == 16) {
                    it.isBelriLor = true
                }
                // Uses the same fallback to 0 as blind box gifts when user info is missing.
                it.experLevel = UserManager.getInstance().info?.experLevel ?: 0
                SocketManager.instance
                    .sendGiftReceive(RoomDataManager.instance.currentRoomId, it)
            }
        }
    }

    //普通礼物
    fun sendNormalGift(roomId: String?, targetUid: String, giftId: String, amount: Long) {
        GlobalScope.launch {
            val rs = repository.sendNormalGift(roomId, targetUid, giftId, amount)
            // Normal and back-to-hall gifts forward the returned model unchanged, without setting
            // experLevel or any flag.
            normalGiftResult.postValue(rs)
            //发送礼物信令
            rs.data?.let {
                SocketManager.instance
                    .sendGiftReceive(RoomDataManager.instance.currentRoomId, it)
            }
        }
    }
}
