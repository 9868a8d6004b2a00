// Stand-in for Hyphenate IM's user-attribute manager (com.hyphenate.chat.EMUserInfoManager): each
// user sets their own nickname and avatar (updateOwnInfo) and anyone reads them
// (fetchUserInfoByUserId); a user who set none gets an entry with the id alone.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMUserInfoManager {

    private final EMClient client;

    EMUserInfoManager(EMClient client) {
        this.client = client;
    }

    public void fetchUserInfoByUserId(String[] userIds, EMValueCallBack<Map<String, EMUserInfo>> callback) {
        if (!client.isLoggedIn()) {
            client.post(() -> callback.onError(EMClient.ERROR_USER_NOT_LOGIN, "the user is not logged in"));
            return;
        }
        Map<String, EMUserInfo> result = new HashMap<>();
        synchronized (client) {
            for (String id : userIds) {
                EMUserInfo info = client.userInfos.get(id);
                if (info == null) {
                    info = new EMUserInfo();
                    info.setUserId(id);
                }
                result.put(id, info.copy());
            }
        }
        client.post(() -> callback.onSuccess(result));
    }

    /** Sets the logged-in user's attributes; answers the user id. */
    public void updateOwnInfo(EMUserInfo info, EMValueCallBack<String> callback) {
        final String me;
        synchronized (client) {
            me = client.getCurrentUser();
            if (me != null) {
                EMUserInfo own = info.copy();
                own.setUserId(me);
                client.userInfos.put(me, own);
            }
        }
        client.post(() -> {
            if (me != null) callback.onSuccess(me);
            else callback.onError(EMClient.ERROR_USER_NOT_LOGIN, "the user is not logged in");
        });
    }
}
