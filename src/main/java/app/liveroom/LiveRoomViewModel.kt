/*
 * Connects live-room screens to three repositories: each suspend method awaits one repository call
 * and posts the result unchanged to its matching LiveData field. Nothing is returned directly, so
 * callers must run these methods inside a coroutine and observe the fields to get results. Because
 * postValue hands values to the main thread later, the methods may run on any dispatcher. If one
 * method runs several times before the main thread catches up, observers see only the last result.
 * Each field keeps only the latest outcome, and every new call replaces what the previous call
 * stored.
 */
package app.liveroom

import androidx.lifecycle.MutableLiveData
import com.welleno.live.common.base.viewmodel.BaseViewModel
import app.gift.repository.RoomRepository
import app.user.repository.UserRepository
import app.util.MmkvUtils
import com.live.network.entity.ApiResponse
import com.live.network.entity.SocketResponse
import com.welleno.live.common.bean.ActionModel
import com.welleno.live.common.bean.AnchorModel
import com.welleno.live.common.bean.ChatRoomMemberModel
import com.welleno.live.common.bean.InfoModel
import com.welleno.live.common.bean.OpenRoomModel
import com.welleno.live.common.bean.PayInfoModel
import com.welleno.live.common.bean.RankingModel
import com.welleno.live.common.bean.RoomEndModel
import com.welleno.live.common.bean.RoomManagerModel
import com.welleno.live.common.bean.RoomNeedPriceModel
import com.welleno.live.common.bean.RoomTagModel
import com.welleno.live.common.bean.StsInfoModel
import com.welleno.live.common.bean.socketbean.RoomInfo
import live.model.repository.MainRepository

class LiveRoomViewModel : BaseViewModel() {
    /**
     * Room, activity and user calls each go to their own repository instance, created with the
     * view model and kept for its whole lifetime.
     */
    private val roomService = RoomRepository()
    private val activityRepository = MainRepository()
    private val dataSource = UserRepository()
    /**
     * Most fields wrap an ApiResponse, while the member-list, blacklist and kick fields use
     * SocketResponse; roomManagers and setRoomManagersResult hold bare values straight from the
     * repository.
     */
    val userResult = MutableLiveData<ApiResponse<InfoModel>>()
    val reportResult = MutableLiveData<ApiResponse<Any>>()
    val stsInfoResult = MutableLiveData<ApiResponse<StsInfoModel>>()
    val openRoomResult = MutableLiveData<ApiResponse<OpenRoomModel>>()
    val closeRoomResult = MutableLiveData<ApiResponse<RoomEndModel>>()
    val onlineListResult = MutableLiveData<SocketResponse<List<ChatRoomMemberModel>>>()
    val roomMemberBlackResult = MutableLiveData<SocketResponse<Any>>()
    val roomMemberBlackListResult = MutableLiveData<SocketResponse<List<ChatRoomMemberModel>>>()
    val kickMemberResult = MutableLiveData<SocketResponse<Any>>()
    val roomInfoResult = MutableLiveData<ApiResponse<RoomInfo>>()
    val primaryActionList = MutableLiveData<ApiResponse<List<ActionModel>>>()
    val secondaryActionList = MutableLiveData<ApiResponse<List<ActionModel>>>()
    val roomTagList = MutableLiveData<ApiResponse<List<RoomTagModel>>>()
    /**
     * Kept apart from roomTagList so the two getRoomTag overloads never overwrite each other's
     * list.
     */
    val roomTagListAlt = MutableLiveData<ApiResponse<List<RoomTagModel>>>()
    val rankingList = MutableLiveData<ApiResponse<List<RankingModel>>>()
    val enterRoomPayResult = MutableLiveData<ApiResponse<Any>>()
    val payRoomInfoResult = MutableLiveData<ApiResponse<PayInfoModel>>()
    val livePriceList = MutableLiveData<ApiResponse<List<RoomNeedPriceModel>>>()
    val followStateResult = MutableLiveData<ApiResponse<Boolean>>()
    val followResult = MutableLiveData<ApiResponse<Any>>()
    val roomManagers = MutableLiveData<List<RoomManagerModel>>()
    val setRoomManagersResult = MutableLiveData<Boolean>()
    val anchorList = MutableLiveData<ApiResponse<List<AnchorModel>>>()

    suspend fun fetchLivePriceList() {
        livePriceList.postValue(roomService.getLivePriceList())
    }

    /**
     * Results go to roomTagList, while the overload without arguments fills roomTagListAlt from
     * getOpenRoomTag.
     */
    suspend fun getRoomTag(roomId: String, pageSize: Int = 10) {
        roomTagList.postValue(roomService.getRoomTag(roomId, pageSize))
    }

    suspend fun getRoomTag() {
        roomTagListAlt.postValue(roomService.getOpenRoomTag())
    }

    suspend fun enterRoomPay(roomId: String) {
        enterRoomPayResult.postValue(roomService.enterRoomPay(roomId))
    }

    suspend fun getRoomRank(page: Int, num: Int) {
        rankingList.postValue(activityRepository.getRoomRank(page, num))
    }

    /**
     * Both action loaders call the same getActivity with the caller's type and differ only in the
     * target field, so two lists can be loaded and observed side by side.
     */
    suspend fun loadPrimaryActions(type: Int) {
        primaryActionList.postValue(activityRepository.getActivity(type))
    }

    suspend fun loadSecondaryActions(type: Int) {
        secondaryActionList.postValue(activityRepository.getActivity(type))
    }

    /**
     * The token is read from MmkvUtils under the key "Token" on every call, so a value stored
     * after the view model was created is still used; keyword may be null and is passed on as
     * given.
     */
    suspend fun getOnlineList(roomId: String, keyword: String?, page: Long, size: Long) {
        onlineListResult.postValue(
            roomService.getChatRoomMembers(
                roomId, keyword, MmkvUtils.getString("Token"), page, size
            )
        )
    }

    suspend fun getPayRoomInfo(roomId: String) {
        payRoomInfoResult.postValue(roomService.getPayRoomInfo(roomId))
    }

    suspend fun getUser(userId: String) {
        userResult.postValue(dataSource.getUser(userId))
    }

    suspend fun report(
        optType: Int,
        targetId: Int,
        targetUserId: String,
        desc: String,
        images: String
    ) {
        reportResult.postValue(dataSource.report(optType, targetId, targetUserId, desc, images))
    }

    /**
     * The numeric id is sent as its decimal string, so 42L becomes "42", together with a fixed
     * first argument of 1.
     */
    suspend fun follow(userId: Long) {
        followResult.postValue(dataSource.follow(1, userId.toString()))
    }

    suspend fun getFollowState(userId: Long) {
        followStateResult.postValue(dataSource.getFollowState(userId.toString()))
    }

    suspend fun getRoomList(page: Int, size: Int, type: Int) {
        anchorList.postValue(activityRepository.getAnchorData(page, size, type))
    }

    suspend fun getStsInfo() {
        stsInfoResult.postValue(dataSource.getStsInfo())
    }

    /**
     * The eight values are forwarded in the same order to openRoom, and roomType is an Int here
     * while updateRoom takes it as String?.
     */
    suspend fun openRoom(
        title: String,
        bg: String,
        isPublic: Int,
        level: Int,
        label: String,
        password: String,
        introduce: String,
        roomType: Int
    ) {
        openRoomResult.postValue(
            roomService.openRoom(
                title,
                bg,
                isPublic,
                level,
                label,
                password,
                introduce,
                roomType,
            )
        )
    }

    /**
     * Unlike getOnlineList, this method takes the token from the caller rather than reading it
     * from MmkvUtils.
     */
    suspend fun setKickMember(account: String, roomId: String, uid: String, token: String) {
        kickMemberResult.postValue(roomService.sendRoomCommand(account, roomId, uid, token))
    }

    suspend fun setRoomMemberBlack(type: Int, roomId: String, blackUserId: String) {
        roomMemberBlackResult.postValue(roomService.sendRoomAction(type, roomId, blackUserId))
    }

    suspend fun getRoomMemberBlackList(roomId: String) {
        roomMemberBlackListResult.postValue(roomService.getRoomMembers(roomId))
    }

    /**
     * Only id is required; any field the caller leaves out is forwarded as null, and the returned
     * RoomInfo is posted to roomInfoResult.
     */
    suspend fun updateRoom(
        id: String,
        title: String? = null,
        bg: String? = null,
        introduce: String? = null,
        label: String? = null,
        password: String? = null,
        isPublic: Int? = null,
        roomType: String? = null
    ) {
        roomInfoResult.postValue(
            roomService.updateRoom(
                id,
                title,
                bg,
                introduce,
                label,
                password,
                isPublic,
                roomType
            )
        )
    }

    /**
     * Unless given, cloudTime (sent as closeByBan) is 0 and type (sent as way) is 1.
     */
    suspend fun closeRoom(uid: String, roomId: String, cloudTime: Int = 0, type: Int = 1) {
        closeRoomResult.postValue(roomService.closeRoom(uid, roomId, cloudTime, type))
    }

    suspend fun getRoomManagers(roomId: String) {
        // The repository hands back the manager list itself rather than an ApiResponse, so
        // observers get the list with no status wrapper around it.
        roomManagers.postValue(roomService.getRoomManagers(roomId))
    }

    suspend fun setRoomManagers(type: Int, roomId: String, userId: String) {
        // Observers receive only the Boolean the repository returns, and roomManagers is not
        // reloaded here, so it keeps the last loaded list until getRoomManagers runs again.
        setRoomManagersResult.postValue(roomService.setRoomManager(type, roomId, userId))
    }
}
