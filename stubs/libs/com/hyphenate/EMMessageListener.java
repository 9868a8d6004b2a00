// Stand-in for Hyphenate IM's message listener (com.hyphenate.EMMessageListener), registered with
// EMChatManager.addMessageListener and called on the IM stand-in's callback thread.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageRead(List<EMMessage> messages) {
    }

    default void onMessageDelivered(List<EMMessage> messages) {
    }

    default void onMessageChanged(EMMessage message, Object change) {
    }

    default void onMessageRecalled(List<EMMessage> messages) {
    }
}
