/*
 * Receives the LoginInfoBean that Init.gameLogin produces.
 */
package com.soldetix.init.utils;

import com.soldetix.init.bean.LoginInfoBean;

public interface LoginCallbackListener {
    void callback(LoginInfoBean loginInfoBean);
}
