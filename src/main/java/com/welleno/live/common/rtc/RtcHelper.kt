package com.welleno.live.common.rtc

import android.view.SurfaceView
import app.ui.App
import com.welleno.live.common.utils.L
import com.welleno.live.model.common.ui.manager.MainManager
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.VideoCanvas
import rtc.RtcEventHandler

/**
 * The app's wrapper around the Agora RTC engine: one engine per process, created with the app id
 * of the server config, one channel at a time, and the SurfaceViews that show the local camera
 * (host) or the host's remote stream (viewers). Engine events arrive in RtcEventHandler.
 */
open class RtcHelper {

    private val tag = "RtcHelper"

    private val eventHandler = RtcEventHandler(this)

    private var engine: RtcEngine? = null

    /** The channel being joined or joined; null outside any channel. */
    var channelId: String? = null
        private set

    /** True from onJoinChannelSuccess until leaveChannel. */
    @Volatile
    var isJoined: Boolean = false
        private set

    /** Creates the engine once; later calls keep the existing one. */
    fun initEngine() {
        if (engine != null) return
        val config = RtcEngineConfig().apply {
            mContext = App.instance
            mAppId = MainManager.getInstance().config?.agoraConf?.appId.orEmpty()
            mEventHandler = eventHandler
            mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
        }
        engine = RtcEngine.create(config).also { it.enableVideo() }
        L.info(tag, "initEngine")
    }

    /** The engine, created on first use if initEngine has not run (or ran before a release). */
    private fun engine(): RtcEngine {
        initEngine()
        return engine!!
    }

    /**
     * Joins [channelId] as [uid]: the host broadcasts its camera, viewers only receive. Live
     * rooms ([isLive]) use the live-broadcasting profile, other rooms the communication one.
     */
    fun joinChannel(token: String, channelId: String, uid: Int, isHost: Boolean, isLive: Boolean) {
        val options = ChannelMediaOptions().apply {
            channelProfile = if (isLive) Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
            else Constants.CHANNEL_PROFILE_COMMUNICATION
            clientRoleType = if (isHost) Constants.CLIENT_ROLE_BROADCASTER else Constants.CLIENT_ROLE_AUDIENCE
            publishCameraTrack = isHost
        }
        this.channelId = channelId
        val result = engine().joinChannel(token, channelId, uid, options)
        L.info(tag, "joinChannel channel:$channelId uid:$uid host:$isHost result:$result")
        if (result < 0) this.channelId = null
    }

    /** Called by RtcEventHandler when the engine reports the join. */
    fun onChannelJoined() {
        isJoined = true
    }

    fun leaveChannel() {
        isJoined = false
        channelId = null
        engine?.leaveChannel()
    }

    /** Shows the local camera in [view] (the host's own stream under [uid]). */
    fun setupLocalView(view: SurfaceView?, uid: Int) {
        val rtc = engine()
        rtc.setupLocalVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))
        if (view != null) rtc.startPreview()
    }

    /** Shows the stream of [uid] (the host) of channel [channelId] in [view]. */
    fun setupRemoteView(view: SurfaceView, channelId: String, uid: Int) {
        L.info(tag, "setupRemoteView channel:$channelId uid:$uid")
        engine().setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    fun switchCamera() {
        engine().switchCamera()
    }

    fun enableLocalAudio(enabled: Boolean) {
        engine().enableLocalAudio(enabled)
    }

    /** Leaves the channel and destroys the engine; the next use creates a new one. */
    fun release() {
        leaveChannel()
        engine?.stopPreview()
        engine = null
        RtcEngine.destroy()
    }
}
