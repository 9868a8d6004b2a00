/*
 * Exposes shop, payment and decoration requests as observable results for the UI. Each suspend
 * method waits for one PayRepository call, then posts that response into the MutableLiveData for
 * that request. Observers read these through the getters or the internal fields. Because postValue
 * hands the value to the main thread, two quick calls on the same holder may deliver only the
 * later response.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.live.network.entity.ApiResponse
import com.welleno.live.common.bean.BillListModel
import com.welleno.live.common.bean.DecorateModel
import com.welleno.live.common.bean.FollowBean
import com.welleno.live.common.bean.OrderModel
import com.welleno.live.common.bean.RechargePackageListModel
import model.pay.repository.PayRepository

/**
 * None of the suspend methods starts a coroutine, so callers must run them in a scope. None of
 * them catches errors, so a repository exception reaches the caller and nothing is posted.
 */
class PayViewModel:BaseViewModel() {
    /**
     * Every request in this ViewModel goes through this one repository instance.
     */
    private val payRepository=PayRepository()
    /**
     * The internal holders can be read both directly and through their getters, which return the
     * same mutable instance rather than a read-only view.
     */
    internal val rechargeListLiveData=MutableLiveData<ApiResponse<List<RechargePackageListModel>>>()
    internal val orderLiveData=MutableLiveData<ApiResponse<OrderModel>>()
    /**
     * This holder is private, unlike the others, so code outside the class reaches it only through
     * getBillLiveData.
     */
    private val billLiveData=MutableLiveData<ApiResponse<BillListModel>>()
    internal val carListLiveData=MutableLiveData<ApiResponse<List<DecorateModel>>>()
    internal val headListLiveData=MutableLiveData<ApiResponse<List<DecorateModel>>>()
    internal val userCarListLiveData=MutableLiveData<ApiResponse<List<DecorateModel>>>()
    internal val userHeadListLiveData=MutableLiveData<ApiResponse<List<DecorateModel>>>()
    internal val giveCarLiveData=MutableLiveData<ApiResponse<String>>()
    internal val giveHeadLiveData=MutableLiveData<ApiResponse<String>>()
    internal val buyCarLiveData=MutableLiveData<ApiResponse<Any>>()
    internal val buyHeadLiveData=MutableLiveData<ApiResponse<String>>()
    internal val renewalHeadLiveData=MutableLiveData<ApiResponse<Any>>()
    internal val renewalCarLiveData=MutableLiveData<ApiResponse<Any>>()
    internal val changeHeadLiveData=MutableLiveData<ApiResponse<Any>>()
    internal val changeCarLiveData=MutableLiveData<ApiResponse<Any>>()
    internal val followListLiveData=MutableLiveData<ApiResponse<List<FollowBean>>>()
    fun getRenewalHeadLiveData(): MutableLiveData<ApiResponse<Any>> {
        return renewalHeadLiveData
    }
    /**
     * The user id is passed straight to the repository, and the response replaces whatever the
     * holder held before.
     */
    suspend fun getUserCarList(userId:String){
        userCarListLiveData.postValue(payRepository.getUserCarList(userId))
    }
    /**
     * This calls the repository's getHeadList with a user id, while this class's own getHeadList
     * calls getHeadWearList instead.
     */
    suspend fun getUserHeadList(userId: String){
        userHeadListLiveData.postValue(payRepository.getHeadList(userId))
    }
    /**
     * Only the repository's response is posted, so the observer does not get back the userId or
     * carId it sent.
     */
    suspend fun giveCar(userId:String,carId:String){
        giveCarLiveData.postValue(payRepository.giveCar(userId,carId))
    }
    suspend fun giveHead(userId: String,headId: String){
        giveHeadLiveData.postValue(payRepository.giveHead(userId, headId))
    }
    /**
     * duration is passed through unchecked, so range rules for it are left to the repository.
     */
    suspend fun renewalGiftCar(carId: String, duration:Int){
        renewalCarLiveData.postValue(payRepository.renewalGiftCar(carId, duration))
    }
    suspend fun renewalHeadWear(headId: String, duration: Int){
        renewalHeadLiveData.postValue(payRepository.renewalHeadWear(headId, duration))
    }
    suspend fun buyGiftCar(carId: String, duration: Int){
        buyCarLiveData.postValue(payRepository.buyGiftCar(carId, duration))
    }
    suspend fun buyHead(headId: String, duration: Int){
        buyHeadLiveData.postValue(payRepository.buyHead(headId, duration))
    }
    suspend fun changeGiftCar(carId:String){
        changeCarLiveData.postValue(payRepository.changeGiftCar(carId))
    }
    suspend fun changeHeadwear(headId:String){
        changeHeadLiveData.postValue(payRepository.changeHeadwear(headId))
    }
    fun getFollowListLiveData(): MutableLiveData<ApiResponse<List<FollowBean>>> {
        return followListLiveData
    }
    /**
     * Each page replaces the previous value, so a screen that shows several pages must keep the
     * earlier items itself.
     */
    suspend fun getAllFollow(page: Int,limit:Int){
        followListLiveData.postValue(payRepository.getAllFollow(page, limit))
    }
    /**
     * beginTime and endTime are passed through as given, with no format or order check here.
     */
    suspend fun getBillRecode(page:Int,limit: Int,beginTime:String,endTime:String){
        billLiveData.postValue(payRepository.getBillRecord(page, limit, beginTime, endTime))
    }

    fun getBillLiveData(): MutableLiveData<ApiResponse<BillListModel>> {
        return billLiveData
    }

    fun getBuyCarLiveData(): MutableLiveData<ApiResponse<Any>> {
        return buyCarLiveData
    }

    fun getBuyHeadLiveData(): MutableLiveData<ApiResponse<String>> {
        return buyHeadLiveData
    }
    /**
     * This takes no user, unlike getUserCarList, and posts into a separate holder.
     */
    suspend fun getCarList(){
        carListLiveData.postValue(payRepository.getGiftCarList())
    }
    fun getCarListLiveData(): MutableLiveData<ApiResponse<List<DecorateModel>>> {
        return carListLiveData
    }

    fun getChangeCarLiveData(): MutableLiveData<ApiResponse<Any>> {
        return changeCarLiveData
    }

    fun getChangeHeadLiveData(): MutableLiveData<ApiResponse<Any>> {
        return changeHeadLiveData
    }

    fun getGiveCarLiveData(): MutableLiveData<ApiResponse<String>> {
        return giveCarLiveData
    }

    fun getGiveHeadLiveData(): MutableLiveData<ApiResponse<String>> {
        return giveHeadLiveData
    }
    suspend fun getHeadList(){
        headListLiveData.postValue(payRepository.getHeadWearList())
    }
    fun getHeadListLiveData(): MutableLiveData<ApiResponse<List<DecorateModel>>> {
        return headListLiveData
    }

    fun getUserCarListLiveData(): MutableLiveData<ApiResponse<List<DecorateModel>>> {
        return userCarListLiveData
    }

    fun getUserHeadListLiveData(): MutableLiveData<ApiResponse<List<DecorateModel>>> {
        return userHeadListLiveData
    }
    /**
     * Both orderId and orderNumber are sent together, and the result goes to orderLiveData.
     */
    suspend fun getOrder(orderId:Int,orderNumber:String){
        orderLiveData.postValue(payRepository.getOrder(orderId, orderNumber))
    }
    fun getOrderLiveData(): MutableLiveData<ApiResponse<OrderModel>> {
        return orderLiveData
    }
    /**
     * With the defaults, getRechargeList("x") asks the repository for productType "x", platform
     * "android_on" and page 1.
     */
    suspend fun getRechargeList( productType: String,platform:String="android_on",page:Int=1) {
        rechargeListLiveData.postValue(payRepository.getRechargeList(productType, platform, page))
    }
    fun getRechargeListLiveData(): MutableLiveData<ApiResponse<List<RechargePackageListModel>>> {
        return rechargeListLiveData
    }

    fun getRenewalCarLiveData(): MutableLiveData<ApiResponse<Any>> {
        return renewalCarLiveData
    }
}
