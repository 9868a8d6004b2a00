// Stand-in for Hyphenate IM's user-attribute manager (com.hyphenate.chat.EMUserInfoManager): the
// nickname and avatar of each user as the app's server registers them with the service (register,
// called by the replacement servers when a user is made or edits the profile), read by anyone
// (fetchUserInfoByUserId); a user with none registered gets an entry with the id alone. They are
// the service's records, so EMClient.init() keeps them.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMUserInfoManager {

    private static final Map<String, EMUserInfo> registered = new HashMap<>();

    private final EMClient client;

    EMUserInfoManager(EMClient client) {
        this.client = client;
    }

    /** The app's server registers a user's attributes with the service. */
    public static void register(String userId, String nickname, String avatarUrl) {
        EMUserInfo info = new EMUserInfo();
        info.setUserId(userId);
        info.setNickname(nickname);
        info.setAvatarUrl(avatarUrl);
        synchronized (registered) {
            registered.put(userId, info);
        }
    }

    public void fetchUserInfoByUserId(String[] userIds, EMValueCallBack<Map<String, EMUserInfo>> callback) {
        if (!client.isLoggedIn()) {
            client.post(() -> callback.onError(EMClient.ERROR_USER_NOT_LOGIN, "the user is not logged in"));
            return;
        }
        Map<String, EMUserInfo> result = new HashMap<>();
        synchronized (registered) {
            for (String id : userIds) {
                EMUserInfo info = registered.get(id);
                if (info == null) {
                    info = new EMUserInfo();
                    info.setUserId(id);
                }
                result.put(id, info.copy());
            }
        }
        client.post(() -> callback.onSuccess(result));
    }
}
