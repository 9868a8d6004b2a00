// Stand-in for Agora RTC 4.x's engine (io.agora.rtc2.RtcEngine). There is no camera, codec or
// network here: the engines of this process meet in an in-process channel table. Calls succeed and
// report through the app's own IRtcEngineEventHandler on the engine's event thread, as the real SDK
// does: joining (onJoinChannelSuccess), leaving (onLeaveChannel), broadcasters of the same channel
// joining and leaving (onUserJoined / onUserOffline), their video starting and stopping
// (onRemoteVideoStateChanged) and showing in a remote canvas (onFirstRemoteVideoFrame), and the
// local camera showing in the local canvas (onLocalVideoStateChanged / onFirstLocalVideoFrame).
package io.agora.rtc2;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import io.agora.rtc2.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Moves no media, unlike the SDK's engine, which captures, encodes and sends audio and video over
 * Agora's network: engines of this process that join the same channel name only see each other and
 * get the matching callbacks.
 */
public class RtcEngine {

    /** Every engine of this process; also the lock of all engine state. */
    private static final List<RtcEngine> engines = new ArrayList<>();

    private interface Event {
        void send(IRtcEngineEventHandler handler);
    }

    private final Context appContext;
    private final IRtcEngineEventHandler handler;
    private final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rtc-events");
        t.setDaemon(true);
        return t;
    });
    private final long createdAt = SystemClock.elapsedRealtime();

    private int channelProfile;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean publishCamera = true;
    private boolean videoEnabled;
    private boolean previewing;
    private boolean localAudioEnabled = true;
    private boolean localAudioMuted;
    private boolean frontCamera = true;

    private String channel;
    private int uid;
    private long joinedAt;

    private VideoCanvas localCanvas;
    private boolean localFrameReported;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    /** Remote broadcasters announced by onUserJoined, their video started, and rendered. */
    private final Set<Integer> knownUsers = new HashSet<>();
    private final Set<Integer> videoStarted = new HashSet<>();
    private final Set<Integer> framesRendered = new HashSet<>();

    /**
     * config.mAppId is not read, so any app ID is accepted; the SDK identifies the project by it.
     */
    private RtcEngine(RtcEngineConfig config) {
        Context app = config.mContext.getApplicationContext();
        appContext = app != null ? app : config.mContext;
        handler = config.mEventHandler;
        channelProfile = config.mChannelProfile;
    }

    public static RtcEngine create(RtcEngineConfig config) {
        synchronized (engines) {
            RtcEngine engine = new RtcEngine(config);
            // engines made for an earlier Application (an earlier Robolectric test) went with it
            for (RtcEngine old : new ArrayList<>(engines)) {
                if (old.appContext != engine.appContext) {
                    old.release();
                }
            }
            engines.add(engine);
            return engine;
        }
    }

    /** Leaves the channel and stops every engine of this process. */
    public static void destroy() {
        synchronized (engines) {
            for (RtcEngine engine : new ArrayList<>(engines)) {
                engine.release();
            }
        }
    }

    public int setChannelProfile(int profile) {
        synchronized (engines) {
            channelProfile = profile;
            syncAll();
            return 0;
        }
    }

    public int setClientRole(int role) {
        synchronized (engines) {
            clientRole = role;
            syncAll();
            return 0;
        }
    }

    public int enableVideo() {
        synchronized (engines) {
            videoEnabled = true;
            syncAll();
            return 0;
        }
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        synchronized (engines) {
            localCanvas = canvas;
            syncAll();
            return 0;
        }
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        synchronized (engines) {
            if (canvas.view == null) {
                remoteCanvases.remove(canvas.uid);
                framesRendered.remove(canvas.uid);
            } else {
                remoteCanvases.put(canvas.uid, canvas);
            }
            syncAll();
            return 0;
        }
    }

    public int startPreview() {
        synchronized (engines) {
            previewing = true;
            syncAll();
            return 0;
        }
    }

    public int stopPreview() {
        synchronized (engines) {
            previewing = false;
            localFrameReported = channel != null && publishesVideo();
            return 0;
        }
    }

    /**
     * Only flips a flag that no method reads; the SDK switches between the front and rear cameras.
     */
    public int switchCamera() {
        synchronized (engines) {
            frontCamera = !frontCamera;
            return 0;
        }
    }

    /**
     * Like muteLocalAudioStream, only stores a flag that no method reads; the SDK turns local
     * audio capture on or off.
     */
    public int enableLocalAudio(boolean enabled) {
        synchronized (engines) {
            localAudioEnabled = enabled;
            return 0;
        }
    }

    public int muteLocalAudioStream(boolean muted) {
        synchronized (engines) {
            localAudioMuted = muted;
            return 0;
        }
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        return joinChannel(token, channelName, optionalUid, null);
    }

    /**
     * The token is ignored, so any token joins; the SDK checks it and fails the join for an
     * invalid or expired one.
     */
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        synchronized (engines) {
            if (channelId == null || channelId.isEmpty()) {
                return -Constants.ERR_INVALID_ARGUMENT;
            }
            if (channel != null) {
                return -Constants.ERR_JOIN_CHANNEL_REJECTED;
            }
            if (options != null) {
                if (options.clientRoleType != null) clientRole = options.clientRoleType;
                if (options.channelProfile != null) channelProfile = options.channelProfile;
                if (options.publishCameraTrack != null) publishCamera = options.publishCameraTrack;
            }
            channel = channelId;
            this.uid = uid != 0 ? uid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
            joinedAt = SystemClock.elapsedRealtime();
            final int me = this.uid;
            final int elapsed = elapsed();
            post(h -> h.onJoinChannelSuccess(channelId, me, elapsed));
            syncAll();
            return 0;
        }
    }

    public int leaveChannel() {
        synchronized (engines) {
            if (channel == null) {
                return 0;
            }
            final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
            stats.users = 1 + othersInChannel().size();
            channel = null;
            knownUsers.clear();
            videoStarted.clear();
            framesRendered.clear();
            localFrameReported = previewing && localFrameReported;
            post(h -> h.onLeaveChannel(stats));
            syncAll();
            return 0;
        }
    }

    private void release() {
        leaveChannel();
        engines.remove(this);
        events.shutdown();
        syncAll();
    }

    private boolean isBroadcaster() {
        return channelProfile == Constants.CHANNEL_PROFILE_COMMUNICATION
                || clientRole == Constants.CLIENT_ROLE_BROADCASTER;
    }

    private boolean publishesVideo() {
        return isBroadcaster() && videoEnabled && publishCamera;
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - (channel != null ? joinedAt : createdAt));
    }

    private void post(Event event) {
        if (handler != null && !events.isShutdown()) {
            events.execute(() -> event.send(handler));
        }
    }

    private Map<Integer, RtcEngine> othersInChannel() {
        Map<Integer, RtcEngine> others = new HashMap<>();
        for (RtcEngine e : engines) {
            if (e != this && channel != null && channel.equals(e.channel)) {
                others.put(e.uid, e);
            }
        }
        return others;
    }

    private static void syncAll() {
        for (RtcEngine e : engines) {
            e.sync();
        }
    }

    /** Brings this engine's view of its channel up to date, reporting each change once. */
    private void sync() {
        Map<Integer, RtcEngine> others = othersInChannel();
        for (Integer remote : new ArrayList<>(videoStarted)) {
            RtcEngine r = others.get(remote);
            if (r == null || !r.publishesVideo()) {
                videoStarted.remove(remote);
                framesRendered.remove(remote);
                final int reason = r == null ? Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_OFFLINE
                        : Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_MUTED;
                final int elapsed = elapsed();
                post(h -> h.onRemoteVideoStateChanged(remote, Constants.REMOTE_VIDEO_STATE_STOPPED, reason, elapsed));
            }
        }
        for (Integer remote : new ArrayList<>(knownUsers)) {
            RtcEngine r = others.get(remote);
            if (r == null || !r.isBroadcaster()) {
                knownUsers.remove(remote);
                final int reason = r == null ? Constants.USER_OFFLINE_QUIT : Constants.USER_OFFLINE_BECOME_AUDIENCE;
                post(h -> h.onUserOffline(remote, reason));
            }
        }
        for (RtcEngine r : others.values()) {
            final int remote = r.uid;
            final int elapsed = elapsed();
            if (r.isBroadcaster() && knownUsers.add(remote)) {
                post(h -> h.onUserJoined(remote, elapsed));
            }
            if (r.publishesVideo() && videoStarted.add(remote)) {
                post(h -> h.onRemoteVideoStateChanged(remote, Constants.REMOTE_VIDEO_STATE_STARTING,
                        Constants.REMOTE_VIDEO_STATE_REASON_INTERNAL, elapsed));
                post(h -> h.onRemoteVideoStateChanged(remote, Constants.REMOTE_VIDEO_STATE_DECODING,
                        Constants.REMOTE_VIDEO_STATE_REASON_INTERNAL, elapsed));
            }
            VideoCanvas canvas = remoteCanvases.get(remote);
            if (canvas != null && videoStarted.contains(remote) && framesRendered.add(remote)) {
                final View view = canvas.view;
                // The view's current size is reported, which is zero before layout; the SDK
                // reports the width and height of the first decoded frame.
                post(h -> h.onFirstRemoteVideoFrame(remote, view.getWidth(), view.getHeight(), elapsed));
            }
        }
        if (!localFrameReported && videoEnabled && localCanvas != null && localCanvas.view != null
                && (previewing || channel != null && publishesVideo())) {
            localFrameReported = true;
            final View view = localCanvas.view;
            final int elapsed = elapsed();
            post(h -> h.onLocalVideoStateChanged(Constants.VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY,
                    Constants.LOCAL_VIDEO_STREAM_STATE_CAPTURING, Constants.LOCAL_VIDEO_STREAM_ERROR_OK));
            // Here too the view's size is reported, where the SDK gives the captured frame's width
            // and height.
            post(h -> h.onFirstLocalVideoFrame(Constants.VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY,
                    view.getWidth(), view.getHeight(), elapsed));
        }
    }
}
