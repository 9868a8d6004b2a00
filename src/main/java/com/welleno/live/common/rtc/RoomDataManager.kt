/*
 * Holds the current room's state in one app-wide object: its ids, mic, camera, speaker and chat
 * switches, gifts, members, anchors and managers. Host id, room id and view type are read from
 * roomInfo and fall back to defaults when it is null. When an observed owner is destroyed, reset
 * restores the defaults and clears gifts and RoomCache. It leaves roomId, member, anchors,
 * currentAnchorIndex and isRecording as they were.
 */
package com.welleno.live.common.rtc

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util.MmkvUtils
import com.welleno.live.common.bean.AnchorModel
import com.welleno.live.common.bean.RoomManagerModel
import com.welleno.live.common.bean.socketbean.GiftData
import com.welleno.live.common.bean.socketbean.Member
import com.welleno.live.common.bean.socketbean.RoomInfo

object RoomDataManager : DefaultLifecycleObserver {
    val instance: RoomDataManager get() = this
    var roomId:String =""
    var roomKey:String =""
    var isMicEnabled:Boolean = true
    var isCameraEnabled:Boolean = true
    val gifts: MutableList<GiftData> by lazy { mutableListOf<GiftData>() }

    var chatEnabled:Boolean =true
    var isSpeakerEnabled:Boolean = true
    var roomInfo: RoomInfo? = null
    var memberCount:Int = 0
    var member: Member?= null
    var isRoomManager:Boolean = false
    var anchors:MutableList<AnchorModel>? = null
        set(value) {
            // 过滤掉当前用户
            if (value != null) {
                // A fresh list is built, so the caller's list is never changed; entries whose uid
                // equals the stored "uid" are left out.
                field = mutableListOf<AnchorModel>().apply {
                    value.forEach{
                        if (it.uid != MmkvUtils.getString("uid")) add(it)
                    }
                }
            }else{
                field = null
            }
            // Only clearing the list sets the index back to -1; assigning a new list keeps the old
            // index.
            if (value == null) {
                currentAnchorIndex = -1
            }
        }
    var currentAnchorIndex:Int = -1

    var isRecording:Boolean = false

    var roomManagers:List<RoomManagerModel>? = null // 管理员列表


    val currentRoomId:Long
    get() = roomInfo?.roomId ?: 0L

    val hostUid:Long
        get() = roomInfo?.uid ?: 0L

    val token get() = MmkvUtils.getString("Token","")

    val uid2 : String
        get() = MmkvUtils.getString("uid","0")

    val viewType: Int
        get() = roomInfo?.viewType ?: 1

    /**
     * With no roomInfo, hostUid is 0, so this is true only if the stored uid is also "0", its
     * default.
     */
    val isSelfHost: Boolean get() = hostUid.toString() == uid2

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        reset()
    }

    fun reset() {
        isRoomManager = false
        roomKey = ""
        roomInfo = null
        memberCount = 0
        isMicEnabled = true
        isCameraEnabled = true
        roomManagers =null
        chatEnabled = true
        isSpeakerEnabled = true
        gifts.clear()
        RoomCache.clear()
    }

    fun updateCharm(charm: String) {
        if (roomInfo != null) {
            // A set roomId that differs from roomInfo's id drops the update, e.g. roomId "12"
            // against roomId 34; toLong throws on a non-numeric charm.
            if (roomId.isNotEmpty() && roomInfo!!.roomId.toString() != roomId) return
            roomInfo!!.charm = charm.toLong()
        }

    }
}
