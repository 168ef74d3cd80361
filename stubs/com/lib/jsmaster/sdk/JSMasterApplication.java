// Stand-in for the channel SDK's Application base class (the SDK is served by no registry).
package com.lib.jsmaster.sdk;

import android.app.Application;

public class JSMasterApplication extends Application {
}
