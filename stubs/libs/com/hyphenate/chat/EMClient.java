// Stand-in for Hyphenate IM's client (com.hyphenate.chat.EMClient; the served SDK lacks the calls
// the app makes and needs the vendor's cloud). It is a small in-memory message service for the users
// of this process: accounts (made at their first login, then held to that password), the logged-in
// user, each user's conversations and blacklists, and the user attributes the app's server registers
// (EMUserInfoManager). One user is logged in at a time; what is addressed to that user reaches the
// listeners registered with chatManager(). Callbacks come on the service's own callback thread, as
// the real SDK's do. init() starts an empty service (one per Application, so Robolectric tests do
// not see each other's users and messages), but for the server's user attributes.
package com.hyphenate.chat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EMClient {

    static final int ERROR_GENERAL = 1;
    static final int ERROR_INVALID_USER_NAME = 101;
    static final int ERROR_INVALID_PASSWORD = 102;
    static final int ERROR_USER_ALREADY_LOGIN = 200;
    static final int ERROR_USER_NOT_LOGIN = 201;
    static final int ERROR_USER_AUTHENTICATION_FAILED = 202;
    static final int ERROR_USER_PERMISSION_DENIED = 210;
    static final int ERROR_MESSAGE_INVALID = 500;
    static final int ERROR_ATTRIBUTE_NOT_FOUND = 1;

    private static final EMClient instance = new EMClient();

    private final ExecutorService callbackThread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "em-callback");
        t.setDaemon(true);
        return t;
    });

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager(this);

    // all guarded by this
    private EMOptions options;
    private String currentUser;
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    final Map<String, Set<String>> blackLists = new HashMap<>();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    public synchronized void init(Context context, EMOptions options) {
        this.options = options;
        currentUser = null;
        passwords.clear();
        conversations.clear();
        blackLists.clear();
        chatManager.clearListeners();
    }

    public void login(String username, String password, com.hyphenate.EMCallBack callback) {
        final int code;
        final String error;
        synchronized (this) {
            if (options == null) {
                code = ERROR_GENERAL;
                error = "EMClient is not initialized";
            } else if (username == null || username.isEmpty()) {
                code = ERROR_INVALID_USER_NAME;
                error = "invalid user name";
            } else if (password == null || password.isEmpty()) {
                code = ERROR_INVALID_PASSWORD;
                error = "invalid password";
            } else if (currentUser != null) {
                code = ERROR_USER_ALREADY_LOGIN;
                error = "the user is already logged in";
            } else {
                String known = passwords.putIfAbsent(username, password);
                if (known != null && !known.equals(password)) {
                    code = ERROR_USER_AUTHENTICATION_FAILED;
                    error = "invalid user name or password";
                } else {
                    currentUser = username;
                    code = 0;
                    error = null;
                }
            }
        }
        post(() -> {
            if (code == 0) callback.onSuccess();
            else callback.onError(code, error);
        });
    }

    public void logout(boolean unbindToken, com.hyphenate.EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
        }
        post(callback::onSuccess);
    }

    public synchronized boolean isLoggedIn() {
        return currentUser != null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    /** Runs a callback on the service's callback thread. */
    void post(Runnable callback) {
        callbackThread.execute(callback);
    }

    /** owner's conversation with peer (made when create is set), under this lock. */
    EMConversation conversation(String owner, String peer, boolean create) {
        Map<String, EMConversation> own = conversations.get(owner);
        if (own == null) {
            if (!create) return null;
            own = new LinkedHashMap<>();
            conversations.put(owner, own);
        }
        EMConversation c = own.get(peer);
        if (c == null && create) {
            c = new EMConversation(owner, peer);
            own.put(peer, c);
        }
        return c;
    }

    /** owner's conversations, newest last message first, under this lock. */
    List<EMConversation> conversationsBySort(String owner) {
        Map<String, EMConversation> own = conversations.get(owner);
        List<EMConversation> list = own == null ? new ArrayList<>() : new ArrayList<>(own.values());
        list.sort(Comparator.comparingLong(EMConversation::lastTime).reversed());
        return list;
    }

    Set<String> blackList(String owner) {
        Set<String> list = blackLists.get(owner);
        if (list == null) {
            list = new HashSet<>();
            blackLists.put(owner, list);
        }
        return list;
    }
}
