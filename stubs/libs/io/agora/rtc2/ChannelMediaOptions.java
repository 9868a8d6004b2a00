// Stand-in for Agora RTC 4.x's join options (io.agora.rtc2.ChannelMediaOptions): null leaves the
// engine's current setting.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer clientRoleType;
    public Integer channelProfile;
    public Boolean publishCameraTrack;
}
