/*
 * Receives an int status from Init.gameShowFcm; InitTest expects 0.
 */
package com.soldetix.init.utils;

public interface FcmCallbackListener {
    void callback(int status);
}
