// Stand-in for Hyphenate IM's command body (com.hyphenate.chat.EMCmdMessageBody): an action string,
// delivered through onCmdMessageReceived and not kept in conversations.
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
