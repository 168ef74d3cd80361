// Stand-in for the channel SDK's error answer.
package com.jsgame.master.entity;

public class JSMasterErrorInfo {
    private final int errorCode;

    public JSMasterErrorInfo(int errorCode) { this.errorCode = errorCode; }

    public int getErrorCode() { return errorCode; }
}
