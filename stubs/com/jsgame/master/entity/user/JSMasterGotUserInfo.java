// Stand-in for the account that the channel SDK's login answers with.
package com.jsgame.master.entity.user;

public class JSMasterGotUserInfo {
    private final String userName, token;
    private final long timestamp;

    public JSMasterGotUserInfo(String userName, String token, long timestamp) {
        this.userName = userName;
        this.token = token;
        this.timestamp = timestamp;
    }

    public String getUserName() { return userName; }
    public String getToken() { return token; }
    public long getTimestamp() { return timestamp; }
}
