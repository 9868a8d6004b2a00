/*
 * Wraps the room endpoints of LiveApi for callers running in coroutines. Most calls go through
 * BaseRepository's executeHttp and return an ApiResponse. The SocketResponse calls hand the
 * service result straight back, so any exception they throw reaches the caller. The two
 * room-manager calls catch exceptions themselves and reduce the result to a list or a Boolean.
 * Every call shares one LiveApi instance, which is created on first use.
 */
package app.gift.repository

import live.api.ApiClient
import live.api.LiveApi
import com.live.network.base.BaseRepository
import com.live.network.entity.ApiResponse
import com.live.network.entity.SocketResponse
import com.welleno.live.common.bean.ChatRoomMemberModel
import com.welleno.live.common.bean.OpenRoomModel
import com.welleno.live.common.bean.PayInfoModel
import com.welleno.live.common.bean.RandomRoomModel
import com.welleno.live.common.bean.RoomEndModel
import com.welleno.live.common.bean.RoomManagerModel
import com.welleno.live.common.bean.RoomNeedPriceModel
import com.welleno.live.common.bean.RoomTagModel
import com.welleno.live.common.bean.socketbean.RoomInfo
import com.welleno.live.common.utils.L
import retrofit2.http.Query

class RoomRepository : BaseRepository() {
    /**
     * Built lazily, so the ApiClient is not touched until the first request; Kotlin's default lazy
     * initialisation is synchronized, so concurrent first calls share one instance.
     */
    private val service: LiveApi by lazy {
        ApiClient.client.liveApi()
    }

    suspend fun openRoom(
        userId: String,
        token: String,
        pos: Int,
        mode: Int,
        type: String,
        title: String,
        cover: String,
        size: Int
    ): ApiResponse<OpenRoomModel> = executeHttp {
        service.openRoom(userId, token, pos, mode, type, title, cover, size)
    }

    suspend fun closeRoom(uid: String, token: String, roomId: Int, type: Int): ApiResponse<RoomEndModel> = executeHttp {
        service.closeRoom(uid, token, roomId, type)
    }

    // Falls back to an empty list on failure, a non-zero errno or missing data.
    suspend fun getRoomManagers(uid: String): List<RoomManagerModel> = try {
        // The raw response is logged before errno is checked, so failed replies are logged too.
        service.getRoomManagers(uid).apply {
            L.instance.d("getRoomManagers", this.toString())
        }.let {
            if (it.errno == 0) {
                // takeIf turns an empty server list into null, so an empty list and a missing list
                // both end in emptyList().
                it.data?.takeIf { it.isNotEmpty() }
            } else null
        } ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }

    suspend fun setRoomManager(type: Int, roomId: String, userId: String): Boolean = try {
        // Returns true only for errno 0; a thrown exception is treated the same as a non-zero
        // errno.
        service.setRoomManager(type, roomId, userId).errno == 0
    } catch (e: Exception) {
        false
    }

    /**
     * Delegates to getRoomBlackList with no executeHttp or try, so network errors propagate to the
     * caller.
     */
    suspend fun getRoomMembers(uid: String): SocketResponse<List<ChatRoomMemberModel>> = service.getRoomBlackList(uid)

    suspend fun sendRoomAction(type: Int, userId: String, beBlackUid: String): SocketResponse<Any> =
        service.setRoomBlacklist(type, userId, beBlackUid)

    suspend fun getRoomTag(pos: String, type: Int): ApiResponse<List<RoomTagModel>> = executeHttp {
        service.getRoomInfoTypeByTag(pos, type)
    }

    suspend fun getOpenRoomTag(): ApiResponse<List<RoomTagModel>> = executeHttp {
        // Always requests tags with the fixed argument 3, so callers cannot choose the tag group.
        service.getRoomTag(3)
    }

    suspend fun updateRoom(
        uid: String,
        token: String?,
        name: String?,
        cover: String?,
        notice: String?,
        kind: String?,
        size: Int?,
        roomPos: String?
    ): ApiResponse<RoomInfo> = executeHttp {
        // Nullable fields are passed through unchanged to the service.
        service.updateRoom(uid, token, name, cover, notice, kind, size, roomPos)
    }

    suspend fun sendRoomCommand(command: String, roomNum: String, uid: String, token: String): SocketResponse<Any> =
        service.kickRoomMember(command, roomNum, uid, token)

    suspend fun getRandomRoom(): ApiResponse<RandomRoomModel> = executeHttp {
        service.getRandomRoom()
    }

    suspend fun getLivePriceList(): ApiResponse<List<RoomNeedPriceModel>> = executeHttp {
        // The price list is selected by a fixed key string rather than by a caller argument.
        service.getLivePriceList("live_room_ticket_price")
    }

    suspend fun getPayRoomInfo(@Query("uid") pos: String): ApiResponse<PayInfoModel> = executeHttp {
        service.getRoomPrice(pos)
    }

    /**
     * Page and size go to the service as given, with no bounds check here.
     */
    suspend fun getChatRoomMembers(uid: String, token: String?, roomPos: String, page: Long, size: Long): SocketResponse<List<ChatRoomMemberModel>> = service.getRoomMembers(uid, token, roomPos, page, size)

    suspend fun enterRoomPay(rtcCode: String): ApiResponse<Any> = executeHttp {
        service.payForRoom(rtcCode)
    }
}
