// Stand-in for Hyphenate IM's user attributes (com.hyphenate.chat.EMUserInfo), registered by the
// app's server (EMUserInfoManager.register) and read with fetchUserInfoByUserId.
package com.hyphenate.chat;

/**
 * Keeps id, nickname and avatar only; the library's class also has gender, email and signature.
 */
public class EMUserInfo {
    private String userId;
    private String nickname;
    private String avatarUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    EMUserInfo copy() {
        EMUserInfo c = new EMUserInfo();
        c.userId = userId;
        c.nickname = nickname;
        c.avatarUrl = avatarUrl;
        return c;
    }
}
