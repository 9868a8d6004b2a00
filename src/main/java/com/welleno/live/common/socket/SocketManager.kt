/*
 * Exposes one app-wide socket with chat, room and gift requests and ties its lifetime to a
 * lifecycle owner. onCreate connects if needed, and onDestroy sends an exit-room request when a
 * host is set, then destroys the socket. Each request is built by SocketMessages and sent with an
 * empty listener, so replies, errors and timeouts are ignored here, while the server's messages
 * still reach ChatMessageDispatcher. The members at the end forward to these methods under other
 * names.
 */
package com.welleno.live.common.socket

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import live.chat.SocketListener
import com.welleno.live.common.bean.GiftReceiveModel
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.utils.L

object SocketManager:SocketBaseManager(), DefaultLifecycleObserver {


    /*
    * -----------------------------------------礼物-----------------------------------------
    * */
    private fun sendGiftSocket( roomId:Long,  giftReceiveModel: GiftReceiveModel,  clz:Int,  ace:Int) {
        sendMessage(SocketMessages.buildSendGift(roomId,giftReceiveModel,clz,ace), object : SocketListener() {
            override fun onError(errorCode: Int, message: String) {

            }

            override fun onMessage(data: String) {

            }
        })

    }

    //发送聊天文本消息
    fun sendChatSocket(roomUid: String,content:String) {
        // toLong() throws NumberFormatException if roomUid is not numeric.
        sendMessage(SocketMessages.buildSendText(roomUid.toLong(),content), object : SocketListener() {
            override fun onError(errorCode: Int, message: String) {

            }

            override fun onMessage(data: String) {

            }
        })

    }

    override fun onCreate(owner: LifecycleOwner) {
        connectIfNeeded()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        //断开socket时需要退出房间
        if (RoomDataManager.hostUid != 0L) {
            // The guard checks hostUid, but the exit request uses currentRoomId, and it is queued
            // before destroySocket closes the connection.
            sendExitRoomSocket(RoomDataManager.currentRoomId.toString())
        }
        destroySocket()
    }

    //发送进入房间
    fun sendEnterRoomSocket(roomUid: String,form:Boolean=false,isCheck:Int=0,pwd:String="",source:String=""){
        // form, isCheck, pwd and source are passed to the builder by position.
        sendMessage(SocketMessages.buildEnterChatRoom(roomUid.toLong(),form,isCheck,pwd,source), object : SocketListener() {
            override fun onError(errorCode: Int, message: String) {

            }

            override fun onMessage(data: String) {
            }
        })
    }

    //发送退出房间
    fun sendExitRoomSocket(roomId: String){
        L.error("sendExitRoomSocket", roomId)
        sendMessage(SocketMessages.buildExitChatRoom(roomId.toLong()), object : SocketListener() {
            override fun onError(errorCode: Int, message: String) {

            }

            override fun onMessage(data: String) {

            }
        })
    }
    //发送礼物
    fun sendGift(roomUid: Long,giftReceiveModel: GiftReceiveModel){
        // clz and ace are fixed at 3 and 31 for every gift.
        sendGiftSocket(roomUid,giftReceiveModel, 3, 31)
    }

    // The forms the rest of the app calls these by
    val instance: SocketManager get() = this
    fun connect() = connectIfNeeded()
    /**
     * isResumePlay maps to form, type maps to isCheck and password maps to pwd. The default type
     * here is 10, not 0, and source stays empty.
     */
    fun joinRoom(roomUid: String, isResumePlay: Boolean = false, type: Int = 10, password: String = "") =
        sendEnterRoomSocket(roomUid, isResumePlay, type, password)
    fun enterRoom(roomUid: String, reconnect: Boolean, type: Int) = sendEnterRoomSocket(roomUid, reconnect, type)
    fun leaveRoom(roomId: String) = sendExitRoomSocket(roomId)
    fun closeRoom(roomId: String) = sendExitRoomSocket(roomId)
    fun sendGiftReceive(roomId: Long, giftReceiveModel: GiftReceiveModel) = sendGift(roomId, giftReceiveModel)
    /**
     * The two String parameters set this apart from the inherited sendMessage(String,
     * SocketListener), so both exist. Here the first argument is a room id, not JSON.
     */
    fun sendMessage(roomId: String, content: String) = sendChatSocket(roomId, content)

}
