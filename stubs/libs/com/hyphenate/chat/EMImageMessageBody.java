// Stand-in for Hyphenate IM's image body (com.hyphenate.chat.EMImageMessageBody). The in-process
// service keeps the sent file where it is (always the original, so sendOriginalImage changes
// nothing): its path is the "remote" URL every user of this process loads.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMMessageBody {
    private final String localUrl;

    public EMImageMessageBody(File imageFile, boolean sendOriginalImage) {
        this.localUrl = imageFile.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return localUrl;
    }
}
