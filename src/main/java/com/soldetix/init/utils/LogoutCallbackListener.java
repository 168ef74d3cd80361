/*
 * A no-argument callback run when the game is logged out.
 */
package com.soldetix.init.utils;

public interface LogoutCallbackListener {
    void callback();
}
