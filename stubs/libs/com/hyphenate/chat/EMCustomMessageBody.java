// Stand-in for Hyphenate IM's custom body (com.hyphenate.chat.EMCustomMessageBody): an event name
// and string parameters (the system account's "Gift" and "Notice" messages).
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMCustomMessageBody extends EMMessageBody {
    private final String event;
    private Map<String, String> params = new HashMap<>();

    public EMCustomMessageBody(String event) {
        this.event = event;
    }

    public String event() {
        return event;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params != null ? new HashMap<>(params) : new HashMap<>();
    }
}
