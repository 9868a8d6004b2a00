// Stand-in for Hyphenate IM's chat manager (com.hyphenate.chat.EMChatManager): sending, conversations,
// unread counts, read receipts and history pages of the in-process service (see EMClient). The
// service is also the "server", so the DB and server calls read the same store.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    void clearListeners() {
        listeners.clear();
    }

    /**
     * Sends from message.getFrom() (the logged-in user unless setFrom named another) to
     * message.getTo(). The sender's copy is kept read, the receiver's unread (command messages are
     * not kept); a receiver who blacklisted the sender gets nothing and the sender error 210. The
     * receiver's copy reaches the registered listeners when the receiver is the logged-in user.
     */
    public void sendMessage(EMMessage message) {
        final String from = message.getFrom();
        final String to = message.getTo();
        final int code;
        final String error;
        EMMessage delivered = null;
        boolean toListeners = false;
        synchronized (client) {
            if (from == null || from.isEmpty()) {
                code = EMClient.ERROR_USER_NOT_LOGIN;
                error = "the user is not logged in";
            } else if (to == null || to.isEmpty() || message.getBody() == null) {
                code = EMClient.ERROR_MESSAGE_INVALID;
                error = "the message has no receiver or no body";
            } else if (client.blackList(to).contains(from)) {
                code = EMClient.ERROR_USER_PERMISSION_DENIED;
                error = "the receiver has blocked the sender";
            } else {
                code = 0;
                error = null;
                delivered = message.copyForReceiver();
                if (message.getType() != EMMessage.Type.CMD) {
                    client.conversation(from, to, true).add(message);
                    client.conversation(to, from, true).add(delivered);
                }
                toListeners = to.equals(client.getCurrentUser());
            }
        }
        final EMCallBack callback = message.getMessageStatusCallback();
        final List<EMMessage> received = Collections.singletonList(delivered);
        final boolean notify = toListeners;
        client.post(() -> {
            if (callback != null) {
                if (code == 0) callback.onSuccess();
                else callback.onError(code, error);
            }
            if (notify) {
                for (EMMessageListener l : listeners) {
                    if (message.getType() == EMMessage.Type.CMD) l.onCmdMessageReceived(received);
                    else l.onMessageReceived(received);
                }
            }
        });
    }

    /** The logged-in user's conversation with username, or null. */
    public EMConversation getConversation(String username) {
        synchronized (client) {
            String me = client.getCurrentUser();
            return me == null ? null : client.conversation(me, username, false);
        }
    }

    public List<EMConversation> getAllConversationsBySort() {
        synchronized (client) {
            String me = client.getCurrentUser();
            return me == null ? new ArrayList<>() : client.conversationsBySort(me);
        }
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation c : getAllConversationsBySort()) {
            count += c.getUnreadMsgCount();
        }
        return count;
    }

    public void markAllConversationsAsRead() {
        for (EMConversation c : getAllConversationsBySort()) {
            c.markAllMessagesAsRead();
        }
    }

    /**
     * Marks message msgId from user "to" read and sends the read receipt: the sender's copy becomes
     * acked, and the sender's listeners hear onMessageRead when the sender is the logged-in user.
     */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        EMMessage senderCopy;
        boolean toListeners;
        synchronized (client) {
            String me = client.getCurrentUser();
            if (me == null) {
                throw new HyphenateException(EMClient.ERROR_USER_NOT_LOGIN, "the user is not logged in");
            }
            EMConversation mine = client.conversation(me, to, false);
            EMMessage message = mine == null ? null : mine.find(messageId);
            if (message == null) {
                throw new HyphenateException(EMClient.ERROR_MESSAGE_INVALID, "no message " + messageId + " from " + to);
            }
            message.setUnread(false);
            EMConversation theirs = client.conversation(to, me, false);
            senderCopy = theirs == null ? null : theirs.find(messageId);
            if (senderCopy == null) {
                return;
            }
            senderCopy.acked = true;
            toListeners = to.equals(me);
        }
        if (toListeners) {
            final List<EMMessage> read = Collections.singletonList(senderCopy);
            client.post(() -> {
                for (EMMessageListener l : listeners) l.onMessageRead(read);
            });
        }
    }

    /** Marks the logged-in user's conversation read. */
    public void ackConversationRead(String conversationId) throws HyphenateException {
        if (!client.isLoggedIn()) {
            throw new HyphenateException(EMClient.ERROR_USER_NOT_LOGIN, "the user is not logged in");
        }
        EMConversation conversation = getConversation(conversationId);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }

    public void asyncFilterConversationsFromDB(EMConversationFilter filter, boolean cleanConversationsCache,
                                               EMValueCallBack<List<EMConversation>> callback) {
        if (!client.isLoggedIn()) {
            client.post(() -> callback.onError(EMClient.ERROR_USER_NOT_LOGIN, "the user is not logged in"));
            return;
        }
        List<EMConversation> result = new ArrayList<>();
        for (EMConversation c : getAllConversationsBySort()) {
            if (filter.filter(c)) result.add(c);
        }
        client.post(() -> callback.onSuccess(result));
    }

    /** A page of limit conversations, newest first, after the conversation named by cursor. */
    public void asyncFetchConversationsFromServer(int limit, String cursor,
                                                  EMValueCallBack<EMCursorResult<EMConversation>> callback) {
        if (!client.isLoggedIn()) {
            client.post(() -> callback.onError(EMClient.ERROR_USER_NOT_LOGIN, "the user is not logged in"));
            return;
        }
        List<EMConversation> all = getAllConversationsBySort();
        int start = 0;
        if (cursor != null && !cursor.isEmpty()) {
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).conversationId().equals(cursor)) start = i + 1;
            }
        }
        int end = Math.min(all.size(), start + limit);
        List<EMConversation> page = new ArrayList<>(all.subList(start, end));
        String next = end < all.size() ? page.get(page.size() - 1).conversationId() : "";
        client.post(() -> callback.onSuccess(new EMCursorResult<>(page, next)));
    }

    /**
     * A page of up to pageSize messages of the logged-in user's conversation, older than the message
     * named by cursor (the newest when it is empty), oldest first; the result's cursor names the
     * oldest message of the page while older ones remain, else "".
     */
    public void asyncFetchHistoryMessages(String conversationId, EMConversation.EMConversationType type, int pageSize,
                                          String cursor, EMFetchMessageOption option,
                                          EMValueCallBack<EMCursorResult<EMMessage>> callback) {
        if (!client.isLoggedIn()) {
            client.post(() -> callback.onError(EMClient.ERROR_USER_NOT_LOGIN, "the user is not logged in"));
            return;
        }
        List<EMMessage> page;
        String next;
        synchronized (client) {
            EMConversation conversation = getConversation(conversationId);
            page = conversation == null ? new ArrayList<>() : conversation.loadMoreMsgFromDB(cursor, pageSize);
            next = !page.isEmpty() && conversation.indexOf(page.get(0).getMsgId()) > 0 ? page.get(0).getMsgId() : "";
        }
        client.post(() -> callback.onSuccess(new EMCursorResult<>(page, next)));
    }
}
