/*
 * Builds the JSON text frames sent over the chat-room socket for entering, re-entering and leaving
 * a room, logging in, sending gifts and text, and heartbeats. Each builder passes its data to
 * buildRequest, which adds the route and the app version and nests the data under "req_data". Each
 * builder then returns the result as a string. Gift data is first serialized with Gson, since it
 * comes from model objects rather than single values.
 */
package com.welleno.live.common.socket

import android.text.TextUtils
import app.ui.App
import com.google.gson.Gson
import com.welleno.live.common.bean.GiftReceiveModel
import com.welleno.live.common.bean.socketbean.CustomData
import com.welleno.live.common.bean.socketbean.GiftSocketBody
import com.welleno.live.common.rtc.RoomDataManager
import org.json.JSONObject
import app.util.AppInfo
import app.util.toGiftBody

@Suppress("MemberVisibilityCanBePrivate")
class SocketMessages {

    companion object {

        fun buildEnterChatRoom(
            roomUid: Long,
            reconnect: Boolean,
            type: Int,
            pwd: String,
            source: String,
        ): String {
            val body = JSONObject().apply {
                put("room_uid", roomUid)
                put("type", type)
                // An empty password or source leaves the key out instead of sending an empty
                // string, so an open room with no source yields only room_uid, type and appVersion
                // in req_data.
                if (!TextUtils.isEmpty(pwd)) put("password", pwd)
                if (!TextUtils.isEmpty(source)) put("source", source)
            }
            val route = if (reconnect) "newsReconnectChatRoom" else "newsEnterChatRoom"
            return buildRequest(route, body).toString()
        }

        fun buildExitChatRoom(roomId: Long): String {
            return buildRequest("exitChatRoom", JSONObject().apply {
                put("room_id", roomId)
            }).toString()
        }

        fun buildLogin(ticket: String, uid: String): String {
            return buildRequest("login", JSONObject().apply {
                put("ticket", ticket)
                put("uid", uid)
                put("page_name", 2)
            }).toString()
        }

        // Wraps the request data with its route; the app version goes on both levels.
        fun buildRequest(route: String, body: JSONObject? = null): JSONObject {
            return JSONObject().apply {
                put("route", route)
                put(
                    "appVersion",
                    AppInfo.getVersionName(App.instance.applicationContext)
                )
                // body is changed in place, so the caller's object gains appVersion too. With no
                // body, as for the heartbeat, the frame holds only route and appVersion and has no
                // req_data key.
                body?.put(
                    "appVersion",
                    AppInfo.getVersionName(App.instance.applicationContext)
                )
                body?.let { put("req_data", body) }
            }
        }

        fun buildSendGift(
            roomId: Long,
            giftReceiveModel: GiftReceiveModel,
            count: Int,
            allCount: Int
        ): String {
            val giftBody = giftReceiveModel.toGiftBody()
            // member is read from RoomDataManager when the method is called. room_id is sent as a
            // string here, but as a number in the exit and text frames.
            val socketBody = GiftSocketBody(
                room_id = roomId.toString(),
                appVersion = AppInfo.getVersionName(App.instance.applicationContext),
                custom = CustomData(giftBody, count, allCount),
                member = RoomDataManager.member
            )

            // Serializing to a string and parsing it back turns the Gson-built body into a
            // JSONObject that buildRequest can extend and nest.
            val messageBody = Gson().toJson(socketBody)
            val body = JSONObject(messageBody)
            return buildRequest("sendMessage", body).toString()
        }

        fun buildSendText(roomId: Long, content: String): String {
            return buildRequest("sendText", JSONObject().apply {
                put("room_id", roomId)
                put("content", content)
                put("appVersion", AppInfo.getVersionName(App.instance.applicationContext))
            }).toString()
        }

        fun buildHeartbeat(): String {
            return buildRequest("heartbeat").toString()
        }
    }
}
