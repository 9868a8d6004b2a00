// Stand-in for Hyphenate IM's one-to-one conversation (com.hyphenate.chat.EMConversation): one
// user's messages with one other user, oldest first, kept by the in-process service.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType { Chat }

    private final String owner;
    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String owner, String conversationId) {
        this.owner = owner;
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    /** Nothing pins conversations in this app, so none is pinned. */
    public boolean isPinned() {
        return false;
    }

    public int getUnreadMsgCount() {
        synchronized (EMClient.getInstance()) {
            int count = 0;
            for (EMMessage m : messages) {
                if (m.isUnread()) count++;
            }
            return count;
        }
    }

    public EMMessage getLastMessage() {
        synchronized (EMClient.getInstance()) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /** The newest message the other user sent, or null. */
    public EMMessage getLatestMessageFromOthers() {
        synchronized (EMClient.getInstance()) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (!owner.equals(messages.get(i).getFrom())) return messages.get(i);
            }
            return null;
        }
    }

    public void markAllMessagesAsRead() {
        synchronized (EMClient.getInstance()) {
            for (EMMessage m : messages) {
                m.setUnread(false);
            }
        }
    }

    /**
     * Up to pageSize messages older than startMsgId (the newest ones when it is empty or null),
     * oldest first.
     */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        synchronized (EMClient.getInstance()) {
            int end = messages.size();
            if (startMsgId != null && !startMsgId.isEmpty()) {
                end = indexOf(startMsgId);
                if (end < 0) return new ArrayList<>();
            }
            return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
        }
    }

    int indexOf(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msgId)) return i;
        }
        return -1;
    }

    EMMessage find(String msgId) {
        int i = indexOf(msgId);
        return i < 0 ? null : messages.get(i);
    }

    void add(EMMessage message) {
        messages.add(message);
    }

    long lastTime() {
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).getMsgTime();
    }
}
