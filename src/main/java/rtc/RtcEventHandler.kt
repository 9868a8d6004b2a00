/*
 * Receives Agora RTC engine callbacks, logs them through L, and forwards some of them as
 * LiveEventBus posts. The posts cover a successful channel join, the first remote frame, remote
 * video that stops or fails, and every network-quality report. Remote video events also set
 * RoomDataManager.isRecording: true on the first remote frame, false on stop or failure. A
 * successful join also calls the helper's onChannelJoined. Network-quality debug logging is
 * throttled by two timestamps kept across callbacks.
 */
package rtc

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.rtc.RtcHelper
import com.welleno.live.common.utils.L
import io.agora.rtc2.Constants.QUALITY_BAD
import io.agora.rtc2.Constants.QUALITY_DETECTING
import io.agora.rtc2.Constants.QUALITY_DOWN
import io.agora.rtc2.Constants.QUALITY_EXCELLENT
import io.agora.rtc2.Constants.QUALITY_GOOD
import io.agora.rtc2.Constants.QUALITY_POOR
import io.agora.rtc2.Constants.QUALITY_UNKNOWN
import io.agora.rtc2.Constants.QUALITY_VBAD
import io.agora.rtc2.Constants.REMOTE_VIDEO_STATE_DECODING
import io.agora.rtc2.Constants.REMOTE_VIDEO_STATE_FAILED
import io.agora.rtc2.Constants.REMOTE_VIDEO_STATE_FROZEN
import io.agora.rtc2.Constants.REMOTE_VIDEO_STATE_STARTING
import io.agora.rtc2.Constants.REMOTE_VIDEO_STATE_STOPPED
import io.agora.rtc2.Constants.VideoSourceType
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.IRtcEngineEventHandler.RtcStats

/**
 * 声网 SDK 事件回调
 */
class RtcEventHandler(private val rtcBaseManager: RtcHelper) : IRtcEngineEventHandler() {

    private val tag = "RtcHandler"

    /** 上一次上报网络状态的时间 */
    private var lastReportTime = 0L

    /** 本轮检测开始的时间 */
    private var lastCheckTime = 0L

    /** 将视频流状态转换为中文字符串。 */
    private fun videoStateName(state: Int): String {
        // Used only to build the local video state log line; any unlisted state gives an empty
        // string.
        return when (state) {
            REMOTE_VIDEO_STATE_STOPPED -> "没有"
            REMOTE_VIDEO_STATE_STARTING -> "首包"
            REMOTE_VIDEO_STATE_DECODING -> "播放"
            REMOTE_VIDEO_STATE_FROZEN -> "卡顿"
            REMOTE_VIDEO_STATE_FAILED -> "失败"
            else -> ""
        }
    }

    /** 将网络连接状态转换为中文字符串 */
    private fun networkQualityName(quality: Int): String {
        // Labels are used only in the throttled debug log of onNetworkQuality; unlisted values
        // give an empty string.
        return when (quality) {
            QUALITY_UNKNOWN -> "未知"
            QUALITY_EXCELLENT -> "极好"
            QUALITY_GOOD -> "差不多"
            QUALITY_POOR -> "有瑕疵"
            QUALITY_BAD -> "不顺畅"
            QUALITY_VBAD -> "非常差"
            QUALITY_DOWN -> "网络连接断开"
            QUALITY_DETECTING -> "检测中"
            else -> ""
        }
    }

    /** 将主播视频状态转换为中文字符串，无视频时同步发送通知 */
    private fun remoteVideoStateName(state: Int): String {
        // Unlike videoStateName, this has side effects. The stopped and failed branches clear
        // isRecording and post rtcAnchorNoVideoMsg whenever a remote state change is logged.
        return when (state) {
            REMOTE_VIDEO_STATE_STOPPED -> {
                RoomDataManager.isRecording = false
                LiveEventBus.get<Boolean>("rtcAnchorNoVideoMsg").post(true)
                "没有"
            }
            REMOTE_VIDEO_STATE_STARTING -> "首包"
            REMOTE_VIDEO_STATE_DECODING -> "播放"
            REMOTE_VIDEO_STATE_FROZEN -> "卡顿"
            REMOTE_VIDEO_STATE_FAILED -> {
                RoomDataManager.isRecording = false
                LiveEventBus.get<Boolean>("rtcAnchorNoVideoMsg").post(true)
                "失败"
            }
            else -> ""
        }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        L.info(tag, "onUserJoined uid:$uid elapsed:$elapsed")
    }

    override fun onError(err: Int) {
        super.onError(err)
        L.info(tag, "onError: reason:$err")
    }

    /** 本地第一帧视频回调 */
    override fun onFirstLocalVideoFrame(source: VideoSourceType?, width: Int, height: Int, elapsed: Int) {
        super.onFirstLocalVideoFrame(source, width, height, elapsed)
        L.info(tag, "onFirstLocalVideoFrame: elapsed:$elapsed")

    }

    /** 当 sdk 拉到远端第一帧数据时，SDK 会回调该函数 */
    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
        L.info(tag, "onFirstRemoteVideoFrame: uid:$uid")
        // Set true only here, and reset in the stopped and failed branches of
        // remoteVideoStateName.
        RoomDataManager.isRecording = true
        //收到远端视频帧事件
        LiveEventBus.get<Boolean>("rtcAnchorHasVideoMsg").post(true)
    }

    /** 当本地用户成功加入频道时，SDK 会回调该函数。 */
    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
        L.info(tag, "onJoinChannelSuccess:$channel uid:$uid elapsed:$elapsed")
        // The helper is notified before the join event is posted, so subscribers run after
        // onChannelJoined.
        rtcBaseManager.onChannelJoined()
        //收到成功加入频道事件
        LiveEventBus.get<String?>("onJoinChannelSuccess").post(channel)
    }

    /** 调用 leaveChannel 时的回调，通知本地用户离开频道。 */
    override fun onLeaveChannel(stats: RtcStats?) {
        super.onLeaveChannel(stats)
        L.info(tag, "onLeaveChannel")
    }

    /** 本地视频流状态发生改变。 */
    override fun onLocalVideoStateChanged(source: VideoSourceType?, state: Int, reason: Int) {
        super.onLocalVideoStateChanged(source, state, reason)
        L.info(tag, "onLocalVideoStateChanged: state:" + videoStateName(state) + " reason:" + reason)
    }


    /** 上报网络传输状态 */
    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        super.onNetworkQuality(uid, txQuality, rxQuality)
        //发送推流网络质量
        LiveEventBus.get<Int>("rtcPushNetWorkState").post(txQuality)
        //距上次上报超过 4 秒
        if (System.currentTimeMillis() - lastReportTime > 4000) {
            // Trace: at t=5000 with lastReportTime 0, lastCheckTime becomes 5000 and the
            // difference is 0, so the log line is written. At the next callback, say t=7000, the
            // gap exceeds 1 ms, so lastReportTime becomes 7000, lastCheckTime resets and nothing
            // is logged. The next window then opens after t=11000.
            if (lastCheckTime == 0L) lastCheckTime = System.currentTimeMillis()
            if (System.currentTimeMillis() - lastCheckTime > 1) {
                lastReportTime = System.currentTimeMillis()
                lastCheckTime = 0L
            } else {
                L.debug(tag, "uid:$uid 推流:" + networkQualityName(txQuality) + " 拉流:" + networkQualityName(rxQuality))
            }
        }

    }

    /**
     * @param state 远端视频流当前的新状态。
     * @param reason 远端视频流状态改变的原因。
     */
    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
        // Building this message calls remoteVideoStateName, so the isRecording update and the
        // no-video post happen here even though the line looks like logging only.
        L.info(tag, "onRemoteVideoStateChanged: uid:" + uid + "  state:" + remoteVideoStateName(state) + " reason:" + reason)

    }

    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        L.info(tag, "onUserOffline uid:$uid reason:$reason")
    }

}
