// Stand-in for Agora RTC 4.x's event handler base (io.agora.rtc2.IRtcEngineEventHandler): every
// callback does nothing unless the app's handler overrides it. The engine stand-in (RtcEngine) calls
// these on its own event thread, as the real SDK does.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    /** Statistics handed to onLeaveChannel. */
    public static class RtcStats {
        /** Seconds in the channel. */
        public int totalDuration;
        /** Users in the channel when leaving, this one included. */
        public int users;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onError(int err) {
    }

    public void onFirstLocalVideoFrame(Constants.VideoSourceType source, int width, int height, int elapsed) {
    }

    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }

    public void onLocalVideoStateChanged(Constants.VideoSourceType source, int state, int reason) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }
}
