// Stand-in for the channel SDK's result callback (the SDK is served by no registry).
package com.jsgame.master.callback;

import com.jsgame.master.entity.JSMasterErrorInfo;

public interface JSMasterCallBack<T> {
    void onSuccess(T result);

    void onFailed(JSMasterErrorInfo errorInfo);
}
