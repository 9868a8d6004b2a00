// Stand-in for Hyphenate IM's history-fetch options (com.hyphenate.chat.EMFetchMessageOption). The
// IM stand-in's server and local store are one, so fetched messages are always kept.
package com.hyphenate.chat;

public class EMFetchMessageOption {
    private boolean isSave;

    public void setIsSave(boolean isSave) {
        this.isSave = isSave;
    }

    public boolean isSave() {
        return isSave;
    }
}
