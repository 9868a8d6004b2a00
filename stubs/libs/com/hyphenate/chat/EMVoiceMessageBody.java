// Stand-in for Hyphenate IM's voice body (com.hyphenate.chat.EMVoiceMessageBody): the recording's
// length in seconds; its file path is the "remote" URL every user of this process plays.
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMMessageBody {
    private final String localUrl;
    private final int length;

    public EMVoiceMessageBody(File voiceFile, int length) {
        this.localUrl = voiceFile.getAbsolutePath();
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return localUrl;
    }
}
