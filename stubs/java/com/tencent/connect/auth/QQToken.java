/*
 * Stand-in for the QQ open SDK's QQToken (com.tencent.connect.auth), which no registry serves: the
 * access token with its expiry, and the open id of a session.
 */
package com.tencent.connect.auth;

public class QQToken {
    private String accessToken;
    private long expireTimeMillis;
    private String openId;

    public QQToken(String appId) {
    }

    /** expiresIn is in seconds from now, as QQ sends it. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expireTimeMillis = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < expireTimeMillis;
    }
}
