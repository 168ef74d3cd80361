// Stand-in for the channel SDK's quit callback.
package com.jsgame.master.callback;

public interface JSMasterQuitCallBack {
    void quit();

    void cancel();
}
