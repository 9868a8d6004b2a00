// Stand-in for Hyphenate IM's message (com.hyphenate.chat.EMMessage). A message made here is sent
// by the logged-in user; setFrom names another sender (the system account "500000", or another user
// of this process in a test). Sending stores one copy in the sender's conversation and one, unread,
// in the receiver's (see EMChatManager.sendMessage).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

    /**
     * Only five message types are here; the library's VIDEO, LOCATION and FILE types, which it
     * has, cannot be made with this stub.
     */
    public enum Type { TXT, IMAGE, VOICE, CMD, CUSTOM }

    /**
     * Only one-to-one chat; the library's GroupChat and ChatRoom types are absent here.
     */
    public enum ChatType { Chat }

    private static final AtomicLong ids = new AtomicLong(System.currentTimeMillis() * 1000);

    private final Type type;
    private EMMessageBody body;
    private String msgId;
    private String from;
    private String to;
    private long msgTime;
    private ChatType chatType = ChatType.Chat;
    /** True for the receiver's copy. */
    boolean received;
    private boolean unread;
    boolean acked;
    private final Map<String, String> attributes = new HashMap<>();
    private EMCallBack statusCallback;

    private EMMessage(Type type) {
        this.type = type;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type);
        message.msgId = String.valueOf(ids.incrementAndGet());
        message.from = EMClient.getInstance().getCurrentUser();
        message.msgTime = System.currentTimeMillis();
        return message;
    }

    public static EMMessage createTextSendMessage(String content, String username) {
        EMMessage message = createSendMessage(Type.TXT);
        message.addBody(new EMTextMessageBody(content));
        message.setTo(username);
        return message;
    }

    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String username) {
        EMMessage message = createSendMessage(Type.IMAGE);
        message.addBody(new EMImageMessageBody(new File(imagePath), sendOriginalImage));
        message.setTo(username);
        return message;
    }

    public static EMMessage createVoiceSendMessage(String voicePath, int timeLength, String username) {
        EMMessage message = createSendMessage(Type.VOICE);
        message.addBody(new EMVoiceMessageBody(new File(voicePath), timeLength));
        message.setTo(username);
        return message;
    }

    /** The receiver's copy: same id, body and attributes, unread. */
    EMMessage copyForReceiver() {
        EMMessage copy = new EMMessage(type);
        copy.body = body;
        copy.msgId = msgId;
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.chatType = chatType;
        copy.received = true;
        copy.unread = true;
        copy.attributes.putAll(attributes);
        return copy;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    /** The other party: the sender for a received message, the receiver for a sent one. */
    public String conversationId() {
        return received ? from : to;
    }

    public boolean isUnread() {
        synchronized (EMClient.getInstance()) {
            return unread;
        }
    }

    public void setUnread(boolean unread) {
        synchronized (EMClient.getInstance()) {
            this.unread = unread;
        }
    }

    public boolean isAcked() {
        synchronized (EMClient.getInstance()) {
            return acked;
        }
    }

    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getStringAttribute(String attribute) throws HyphenateException {
        String value = attributes.get(attribute);
        if (value == null) {
            throw new HyphenateException(EMClient.ERROR_ATTRIBUTE_NOT_FOUND, "attribute " + attribute + " not found");
        }
        return value;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return statusCallback;
    }
}
