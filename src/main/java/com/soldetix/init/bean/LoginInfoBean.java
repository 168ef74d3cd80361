/*
 * Carries a login result to LoginCallbackListener: an int status, 0 on the success InitTest
 * checks, and a JSON payload.
 */
package com.soldetix.init.bean;

import org.json.JSONObject;

public class LoginInfoBean {
    private int status;
    private JSONObject data;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }

    public JSONObject getData() { return data; }
    public void setData(JSONObject data) { this.data = data; }
}
