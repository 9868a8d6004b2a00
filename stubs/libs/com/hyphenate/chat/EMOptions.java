// Stand-in for Hyphenate IM's options (com.hyphenate.chat.EMOptions), handed to EMClient.init.
package com.hyphenate.chat;

/**
 * Holds only the app key and two ack flags, of the library's many settings.
 */
public class EMOptions {
    private String appKey;
    private boolean requireDeliveryAck;
    private boolean requireAck;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public boolean getRequireDeliveryAck() {
        return requireDeliveryAck;
    }

    public void setRequireDeliveryAck(boolean requireDeliveryAck) {
        this.requireDeliveryAck = requireDeliveryAck;
    }

    public boolean getRequireAck() {
        return requireAck;
    }

    public void setRequireAck(boolean requireAck) {
        this.requireAck = requireAck;
    }
}
