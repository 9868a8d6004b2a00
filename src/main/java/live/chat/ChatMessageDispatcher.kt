/*
 * Parses each raw socket JSON string, picks a handler by its route field, and turns the payload
 * into bean objects posted on LiveEventBus keys for other modules to observe. The enter and exit
 * routes read res_data, which carries an errno, while the other routes read req_data. Several
 * handlers also write shared room state into RoomDataManager and drive RtcManager to join or leave
 * the channel. Exceptions from malformed messages are caught and printed, either inside a handler
 * or in dispatch, and are not thrown to the caller.
 */
package live.chat

import app.json.JsonMapper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.bean.AnchorTipsMsgBean
import com.welleno.live.common.bean.UserTipsAnchorMsgBean
import com.welleno.live.common.bean.socketbean.CharmData
import com.welleno.live.common.bean.socketbean.ChatManagerModel
import com.welleno.live.common.bean.socketbean.ChatRoomMemberExit
import com.welleno.live.common.bean.socketbean.ChatRoomMemberIn
import com.welleno.live.common.bean.socketbean.GiftData
import com.welleno.live.common.bean.socketbean.NewsEnterChat
import com.welleno.live.common.bean.socketbean.NewsExitData
import com.welleno.live.common.bean.socketbean.RoomInfo
import com.welleno.live.common.bean.socketbean.TextReportModel
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.rtc.RtcManager
import com.welleno.live.common.utils.L
import org.json.JSONObject

/**
 * 聊天消息分发器
 * 负责解析 Socket 服务器推送的消息并分发给对应的业务模块
 */
class ChatMessageDispatcher {

    /**
     * Class simple name, used as the log tag for the route logging in dispatch.
     */
    private val tag = ChatMessageDispatcher::class.java.simpleName


    /**
     * Has no local try, so a mapper failure here goes up to the catch in dispatch.
     */
    private fun handleAddManager(jsonObject: JSONObject) {
        val admin = JsonMapper().fromJson(
            jsonObject.toString(),
            ChatManagerModel::class.java
        )
        val roomId = admin.room_id
        // Room ids are compared as strings, so a manager push for any other room is dropped with
        // no post.
        if (roomId == RoomDataManager.currentRoomId.toString()) {
            val uid = admin.member.uid
            // isRoomManager is set only when the manager is the local user, but the event is posted
            // for any member of this room.
            if (uid.toString() == RoomDataManager.uid2) {
                RoomDataManager.isRoomManager = true
            }
            LiveEventBus.get<Any>("addManager").post(admin)
        }
    }

    /**
     * The custom field is a JSON string nested inside req_data, so it is parsed a second time. Its
     * first value picks the message family and second picks the variant, and any pair not matched
     * below posts nothing.
     */
    private fun handleSendMessageReport(jsonObject: JSONObject) {
        try {
            val customStr = jsonObject.getString("custom")
            val customObject = JSONObject(customStr)
            val first = customObject.getInt("first")
            val second = customObject.getInt("second")

            // data is read untyped and turned back into text for the mapper; a missing custom,
            // first, second or data key throws into the catch below, so nothing is posted.
            val dataObject = customObject["data"]

            when (first) {
                3 -> {
                    if (second == 31) {
                        val giftData = JsonMapper().fromJson(dataObject.toString(), GiftData::class.java)
                        if (giftData != null) {
                            LiveEventBus.get<Any>("onGiftSingleMessage").post(giftData)
                        }
                    }
                }

                14 -> {
                    when (second) {
                        // All four variants share one event key, so second is copied into the bean
                        // to let subscribers tell them apart. For example, first 14 with second 17
                        // posts a GiftData whose second is 17.
                        15, 16, 17, 18 -> {
                            val giftData = JsonMapper().fromJson(dataObject.toString(), GiftData::class.java)
                            if (giftData != null) {
                                giftData.second = second
                                LiveEventBus.get<Any>("giftLuckyBannerMessage").post(giftData)
                            }
                        }
                    }
                }

                80 -> {
                    if (second == 1) {
                        val charmData = JsonMapper().fromJson(dataObject.toString(), CharmData::class.java)
                        if (charmData != null) {
                            RoomDataManager.updateCharm(charmData.charm)
                            LiveEventBus.get<Any>("onCharmUpdate").post(charmData)
                        }
                    }
                }

                81 -> {
                    // 主播提示消息
                    val anchorTips = JsonMapper().fromJson(
                        dataObject.toString(),
                        AnchorTipsMsgBean::class.java
                    )
                    // The bean is parsed before second is checked, so an unlisted second still
                    // costs a parse but posts nothing.
                    if (anchorTips != null) {
                        when (second) {
                            1 -> LiveEventBus.get<Any>("anchorTipsRemindMsg").post(anchorTips)
                            2 -> LiveEventBus.get<Any>("anchorTipsWarnMsg").post(anchorTips)
                            3 -> LiveEventBus.get<Any>("anchorTipsBanMsg").post(anchorTips)
                        }
                    }
                }

                82 -> {
                    // 用户对主播的提示
                    val userTips = JsonMapper().fromJson(
                        dataObject.toString(),
                        UserTipsAnchorMsgBean::class.java
                    )
                    if (userTips != null) {
                        when (second) {
                            1 -> LiveEventBus.get<Any>("userTipsAnchorEndLiveMsg").post(userTips)
                            2 -> LiveEventBus.get<Any>("userTipsAnchorBanLiveMsg").post(userTips)
                        }
                    }
                }

                83 -> {
                    // 三方游戏横幅消息
                    val threePartyGiftData = JsonMapper().fromJson(dataObject.toString(),GiftData::class.java)
                    if (null != threePartyGiftData){
                        LiveEventBus.get<Any>("threePartyGameBannerMessage").post(threePartyGiftData)
                    }
                }
            }
        } catch (e: Exception) {
            // Catches both JSON key errors and mapper failures, so problems on this route never
            // reach the catch in dispatch.
            e.printStackTrace()
        }
    }

    /**
     * Mirrors handleAddManager, but sets isRoomManager to false for the local user.
     */
    private fun handleRemoveManager(jsonObject: JSONObject) {
        val admin = JsonMapper().fromJson(
            jsonObject.toString(),
            ChatManagerModel::class.java
        )
        val roomId = admin.room_id
        if (roomId == RoomDataManager.currentRoomId.toString()) {
            val uid = admin.member.uid
            if (uid.toString() == RoomDataManager.uid2) {
                RoomDataManager.isRoomManager = false
            }
            LiveEventBus.get<Any>("removeManager").post(admin)
        }
    }
    /**
     * Carries no payload; subscribers only receive true.
     */
    private fun handleMemberKicked() {
        LiveEventBus.get<Any>("ChatRoomMemberKicked").post(true)
    }

    private fun handleKickoff() {
        LiveEventBus.get<Any>("kickoff").post(true)
    }

    /**
     * An errno of 0 is the success path. Each listed error code goes to its own event key, and an
     * errno that is not listed posts nothing. A missing errno throws into the catch in dispatch.
     */
    private fun handleEnterRoomResult(data: JSONObject) {
        val code = data.getInt("errno")
        when (code) {
            0 -> {
                // On success, data holds both room_info and the member. Both are stored in
                // RoomDataManager before the event is posted and before the RTC join.
                val dataObj = data.getJSONObject("data")
                val newsEnterData = JsonMapper().fromJson(
                    dataObj.toString(),
                    NewsEnterChat::class.java
                )
                val roomInfo = newsEnterData.room_info
                val member = newsEnterData.member
                RoomDataManager.roomInfo = roomInfo
                RoomDataManager.member = member

                LiveEventBus.get<Any>("newsEnterChatRoom").post(roomInfo)

                if (RoomDataManager.roomInfo != null) {
                    RtcManager.leaveChannel()
                }

                // The token, channel name and uid all come from the room just entered. The channel
                // name is the numeric roomId as text, and uid2 must hold a numeric string or toInt
                // throws into the catch in dispatch.
                val rtcToken: String = roomInfo.agoraKey
                val callId: String = roomInfo.roomId.toString()
                val uid: Int = RoomDataManager.uid2.toInt()
                RtcManager.joinChannel(
                    rtcToken,
                    callId,
                    uid,
                    RoomDataManager.isSelfHost,
                    roomInfo.type == 10
                )
            }

            100202 -> {
                LiveEventBus.get<Any>("ChatRoomMemberBlackAdd").post(true)
            }

            100205 -> {
                // 密码错误
                LiveEventBus.get<Any>("onPassWordError").post(code.toString())
            }

            100206 -> {
                // 需要输入密码
                LiveEventBus.get<Any>("onPassWordRoom").post(code.toString())
            }

            100207 -> {
                // 需要付费进入
                LiveEventBus.get<Any>("onPayRoom").post(code.toString())
            }
        }
    }

    /**
     * Only errno 0 posts socketExitRoom. Parsing the exit payload has its own empty catch, so a
     * missing data object never reaches the catch in dispatch.
     */
    private fun handleExitRoomResult(data: JSONObject) {
        val code = data.getInt("errno")
        if (code == 0) {
            LiveEventBus.get<Any>("socketExitRoom").post(true)
            try {
                val exitData = data.getJSONObject("data")
                val newsExitData = JsonMapper().fromJson(
                    exitData.toString(),
                    NewsExitData::class.java
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The whole req_data object maps onto TextReportModel; a mapper failure is printed here and
     * nothing is posted.
     */
    private fun handleTextReport(jsonObject: JSONObject) {
        try {
            val textReport = JsonMapper().fromJson(
                jsonObject.toString(),
                TextReportModel::class.java
            )
            LiveEventBus.get<Any>("sendTextReport").post(textReport)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * room_info replaces the stored object as a whole rather than being merged into it. A missing
     * room_info key throws into the catch in dispatch.
     */
    private fun handleRoomInfoUpdated(jsonObject: JSONObject) {
        val roomInfoUpdate = jsonObject.getJSONObject("room_info")
        val roomInfo = JsonMapper().fromJson(
            roomInfoUpdate.toString(),
            RoomInfo::class.java
        )
        RoomDataManager.roomInfo = roomInfo
        LiveEventBus.get<Any>("ChatRoomInfoUpdated").post(roomInfo)
    }

    /**
     * Unlike the manager and room-info handlers, member parsing has its own try, so a bad payload
     * is printed here.
     */
    private fun handleMemberIn(jsonObject: JSONObject) {

        try {
            val memberIn = JsonMapper().fromJson(
                jsonObject.toString(),
                ChatRoomMemberIn::class.java
            )
            LiveEventBus.get<Any>("chatRoomMemberIn").post(memberIn)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts a ChatRoomMemberExit bean under chatRoomMemberExit; a parse failure is printed and
     * nothing is posted.
     */
    private fun handleMemberExit(jsonObject: JSONObject) {
        try {
            val memberIn = JsonMapper().fromJson(
                jsonObject.toString(),
                ChatRoomMemberExit::class.java
            )
            LiveEventBus.get<Any>("chatRoomMemberExit").post(memberIn)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 分发消息
     * @param resultString Socket 收到的原始 JSON 字符串
     */
    fun dispatch(resultString: String) {
        // Everything below runs inside one try: a string that is not JSON, or one with no route
        // key, is printed and the message is dropped.
        try {
            val originalObject = JSONObject(resultString)
            val route = originalObject.getString("route")
            
            // Heartbeats are filtered out before res_data and req_data are read, so they need
            // neither key.
            if (route == "heartbeat") return

            // A missing key leaves the value null, and the ?.let calls below then skip the
            // matching handler.
            val resData = if (originalObject.has("res_data")) originalObject.getJSONObject("res_data") else null
            val reqData = if (originalObject.has("req_data")) originalObject.getJSONObject("req_data") else null

            when (route) {
                "exitChatRoom" -> {
                    L.log(tag, "\u7528\u6237\u81ea\u5df1\u9000\u623f")
                    resData?.let { handleExitRoomResult(it) }
                    // The reset and the channel leave run even when res_data is absent or errno is
                    // non-zero, after any socketExitRoom post.
                    RoomDataManager.reset()
                    RtcManager.leaveChannel()
                }
                "newsEnterChatRoom" -> {
                    L.log(tag, "\u7528\u6237\u81ea\u5df1\u8fdb\u623f")
                    resData?.let { handleEnterRoomResult(it) }
                }
                "chatRoomMemberIn" -> {
                    reqData?.let { handleMemberIn(it) }
                }
                "chatRoomMemberExit" -> {
                    reqData?.let { handleMemberExit(it) }
                }
                "ChatRoomMemberKicked" -> {
                    // The kick routes ignore both payloads.
                    handleMemberKicked()
                }
                "kickoff" -> {
                    handleKickoff()
                }
                "ChatRoomInfoUpdated" -> {
                    reqData?.let { handleRoomInfoUpdated(it) }
                }
                "sendTextReport" -> {
                    reqData?.let { handleTextReport(it) }
                }
                "ChatRoomManagerAdd" -> {
                    reqData?.let { handleAddManager(it) }
                }
                "ChatRoomManagerRemove" -> {
                    reqData?.let { handleRemoveManager(it) }
                }
                "sendMessageReport" -> {
                    reqData?.let { handleSendMessageReport(it) }
                }
                "ChatRoomMemberBlackAdd" -> {
                    // 此路由无需处理
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
