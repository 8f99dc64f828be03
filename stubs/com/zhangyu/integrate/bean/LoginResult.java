// Stand-in for the channel SDK's LoginResult, which can't be had here: the user signed in.
package com.zhangyu.integrate.bean;

public class LoginResult {
    private final String advChannel;
    private final String channelName;
    private final String subChannel;
    private final String appId;
    private final String sdkVersion;
    private final String userId;
    private final String token;
    private final String exInfo;

    public LoginResult(String advChannel, String channelName, String subChannel, String appId,
                       String sdkVersion, String userId, String token, String exInfo) {
        this.advChannel = advChannel;
        this.channelName = channelName;
        this.subChannel = subChannel;
        this.appId = appId;
        this.sdkVersion = sdkVersion;
        this.userId = userId;
        this.token = token;
        this.exInfo = exInfo;
    }

    public String getAdvChannel() {
        return advChannel;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public String getAppId() {
        return appId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getExInfo() {
        return exInfo;
    }
}
