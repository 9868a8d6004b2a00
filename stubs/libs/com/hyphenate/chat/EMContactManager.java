// Stand-in for Hyphenate IM's contact manager (com.hyphenate.chat.EMContactManager): the logged-in
// user's blacklist in the in-process service (see EMClient). Messages from a blacklisted user are
// not delivered to the user who blocked them.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {

    private final EMClient client;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    public List<String> getBlackListUsernames() {
        synchronized (client) {
            String me = client.getCurrentUser();
            return me == null ? new ArrayList<>() : new ArrayList<>(client.blackList(me));
        }
    }

    public List<String> getBlackListFromServer() throws HyphenateException {
        if (!client.isLoggedIn()) {
            throw new HyphenateException(EMClient.ERROR_USER_NOT_LOGIN, "the user is not logged in");
        }
        return getBlackListUsernames();
    }

    /** Blocks username for the logged-in user ("both" is accepted as the real call takes it). */
    public void asyncAddUserToBlackList(String username, boolean both, EMCallBack callback) {
        change(username, true, callback);
    }

    public void asyncRemoveUserFromBlackList(String username, EMCallBack callback) {
        change(username, false, callback);
    }

    private void change(String username, boolean add, EMCallBack callback) {
        final int code;
        synchronized (client) {
            String me = client.getCurrentUser();
            if (me == null) {
                code = EMClient.ERROR_USER_NOT_LOGIN;
            } else if (username == null || username.isEmpty()) {
                code = EMClient.ERROR_INVALID_USER_NAME;
            } else {
                if (add) client.blackList(me).add(username);
                else client.blackList(me).remove(username);
                code = 0;
            }
        }
        client.post(() -> {
            if (code == 0) callback.onSuccess();
            else callback.onError(code, code == EMClient.ERROR_USER_NOT_LOGIN ? "the user is not logged in" : "invalid user name");
        });
    }
}
