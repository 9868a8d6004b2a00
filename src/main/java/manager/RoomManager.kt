/*
 * Moves the user into a live room by fetching the room's live status and reconciling it with the
 * room already held in RoomDataManager. For a new room it then joins through SocketManager and
 * opens LiveRoomActivity. All work runs in one GlobalScope coroutine on the IO dispatcher, so
 * enterRoom returns at once. onSuccess and the activity start run on that background thread, while
 * toasts switch to the main thread. RoomDataManager is the shared state here: a held room is
 * refreshed, left and reset, or kept with entry refused, before roomKey and anchors are set.
 */
package manager

import android.content.Context

import app.resources.ResourceIdsTwo
import app.util.CommonUtils
import app.util.ToastUtils

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.bean.AnchorModel
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.socket.SocketManager
import com.welleno.live.common.utils.L
import com.welleno.live.model.room.ui.LiveRoomActivity

import live.model.repository.MainRepository

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoomManager private constructor() {
    private val repository = MainRepository()

    companion object {
        @Volatile
        private var sInstance: RoomManager? = null

        fun getInstance(): RoomManager {
            // Double-checked locking; @Volatile makes the instance written inside the lock visible
            // to threads reading outside it.
            return sInstance ?: synchronized(this) {
                sInstance ?: RoomManager().also { sInstance = it }
            }
        }

        // instance, peekInstance and peek are aliases for getInstance; @JvmName names the getter
        // instance for Java callers.
        val instance: RoomManager @JvmName("instance") get() = getInstance()
        fun peekInstance(): RoomManager = getInstance()
        fun peek(): RoomManager = getInstance()
    }

    fun enterRoom(
        uid: String,
        context: Context,
        memberCount: Int = 10,
        anchors: List<AnchorModel>? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        val targetContext = WeakReference(context)
        // An empty list is treated like null, and the copy keeps later changes to the caller's
        // list out of the stored anchors.
        val safeAnchors = anchors?.takeIf { it.isNotEmpty() }?.let {
            // 创建防御性拷贝
            ArrayList(it)
        }

        GlobalScope.launch(Dispatchers.IO) {
            // A null status ends the coroutine with no toast and no callback.
            val liveStatus = repository.getRoomLiveStatus(uid).data as Int? ?: return@launch
            // The weak reference lets the caller's Context be collected while the request runs; if
            // it was, entry is dropped silently.
            val hostContext = targetContext.get() ?: return@launch

            RoomDataManager.run {
                // Runs only when a room is already held; roomId and anchors are cleared before the
                // branches, except the one that refuses entry.
                roomInfo?.let { info ->
                    if (!isSelfHost || uid == uid2) {
                        // Refreshing the same room also clears anchors here, so re-entering uid
                        // with empty anchors leaves anchors null.
                        roomId = ""
                        this.anchors = null
                    }

                    when {
                        // 情况1: 当前为房主状态，但尝试进入其他主播房间
                        isSelfHost && uid != uid2 -> {
                            withContext(Dispatchers.Main) {
                                ToastUtils.show(
                                    CommonUtils.getString2(ResourceIdsTwo.cannotEnterRoomText),
                                    ToastUtils.ToastPosition.CENTER
                                )
                            }
                            return@launch
                        }
                        // 情况2: 重新进入当前房间（刷新数据）
                        info.uid.toString() == uid -> {
                            L.log("RoomManager", "\u91cd\u65b0\u8fdb\u623f")
                            // 仅当新传入的anchors非空时才更新
                            if (!safeAnchors.isNullOrEmpty()) {
                                this.anchors = safeAnchors
                            }
                            // The refresh path skips the status check and the SocketManager join,
                            // and only re-posts the current room id.
                            LiveEventBus.get<String>("onJoinChannelSuccess")
                                .post(currentRoomId.toString())
                            onSuccess?.invoke()
                            LiveRoomActivity.start(hostContext, uid)
                            return@launch
                        }

                        // 情况3: 切换到新房间（清空旧状态）
                        else -> {
                            L.log("RoomManager", "\u6e05\u7a7a\u623f\u95f4\u4fe1\u606f")
                            // 1. 离开旧房间
                            SocketManager.leaveRoom(currentRoomId.toString())
                            // 2. 清理本地状态
                            reset()
                        }
                    }
                }

                // Reached with no held room, or after case 3's reset.
                if (!safeAnchors.isNullOrEmpty()) {
                    this.anchors = safeAnchors
                }
                roomKey = uid

                // Statuses 1 and 3 take identical paths; any other value, such as 0, only shows
                // the unavailable toast, though roomKey was already set.
                when (liveStatus) {
                    1 -> {
                        SocketManager.joinRoom(uid, isResumePlay = false, memberCount)
                        onSuccess?.invoke()
                        LiveRoomActivity.start(hostContext, uid)
                    }

                    3 -> {
                        SocketManager.joinRoom(uid, isResumePlay = false, memberCount)
                        onSuccess?.invoke()
                        LiveRoomActivity.start(hostContext, uid)
                    }

                    else -> {
                        withContext(Dispatchers.Main) {
                            ToastUtils.show(hostContext.getString(ResourceIdsTwo.roomUnavailableText))
                        }
                    }
                }
            }
        }
    }


}
