// Stand-in for the channel SDK, a sign-in and billing service that no registry serves. It logs in a
// local account, never takes payment, and keeps what it is handed where the start and tests can read it.
package com.lib.jsmaster.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.jsgame.master.callback.JSMasterCallBack;
import com.jsgame.master.callback.JSMasterQuitCallBack;
import com.jsgame.master.contacts.JSMasterGameAction;
import com.jsgame.master.entity.JSMasterConfig;
import com.jsgame.master.entity.JSMasterErrorInfo;
import com.jsgame.master.entity.pay.JSMasterCpPayInfo;
import com.jsgame.master.entity.user.JSMasterGotUserInfo;
import com.jsgame.master.entity.user.JSMasterPlatformSubUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class JSMasterSDK {
    public static final int ERROR_NOT_READY = -100101;
    private static final JSMasterSDK instance = new JSMasterSDK();

    public JSMasterConfig config;
    public Activity gameActivity;
    public JSMasterCallBack<JSMasterGotUserInfo> switchAccountListener;
    public JSMasterCpPayInfo payInfo;
    public JSMasterGameAction action;
    public JSMasterPlatformSubUserInfo subUserInfo;
    public final List<String> lifecycle = new ArrayList<>();
    public boolean destroyed;
    public boolean platformQuitUI; // set by a test
    public int nextLoginError; // set by a test: the code that the next login fails with

    public static JSMasterSDK getInstance() {
        return instance;
    }

    public void initApplication(Context context, JSMasterConfig config) {
        this.config = config;
    }

    public void initGameActivity(Activity activity) {
        gameActivity = activity;
    }

    public void setFloatViewSwitchAccountListener(Activity activity, JSMasterCallBack<JSMasterGotUserInfo> listener) {
        switchAccountListener = listener;
    }

    public void login(Activity activity, JSMasterCallBack<JSMasterGotUserInfo> callBack) {
        int error = gameActivity == null ? ERROR_NOT_READY : nextLoginError;
        nextLoginError = 0;
        if (error != 0) {
            callBack.onFailed(new JSMasterErrorInfo(error));
        } else {
            callBack.onSuccess(new JSMasterGotUserInfo("local_player", UUID.randomUUID().toString(),
                    System.currentTimeMillis() / 1000));
        }
    }

    public void logout(Activity activity, JSMasterCallBack<String> callBack) {
        callBack.onSuccess("logout");
    }

    public void doPayBySDK(Activity activity, JSMasterCpPayInfo payInfo, JSMasterCallBack<Bundle> callBack) {
        this.payInfo = payInfo;
        callBack.onFailed(new JSMasterErrorInfo(-100201));
    }

    public void submitUserInfo(Activity activity, JSMasterGameAction action, JSMasterPlatformSubUserInfo info) {
        this.action = action;
        subUserInfo = info;
    }

    public boolean hadPlatformQuitUI() {
        return platformQuitUI;
    }

    /** The platform's quit UI, answered as a user who confirms. */
    public void quit(Activity activity, JSMasterQuitCallBack callBack) {
        callBack.quit();
    }

    public void destroySDK(Activity activity) {
        destroyed = true;
    }

    public void onCreate(Activity activity) { lifecycle.add("onCreate"); }
    public void onStart(Activity activity) { lifecycle.add("onStart"); }
    public void onRestart(Activity activity) { lifecycle.add("onRestart"); }
    public void onResume(Activity activity) { lifecycle.add("onResume"); }
    public void onPause(Activity activity) { lifecycle.add("onPause"); }
    public void onStop(Activity activity) { lifecycle.add("onStop"); }
    public void onDestroy(Activity activity) { lifecycle.add("onDestroy"); }
    public void onNewIntent(Activity activity, Intent intent) { lifecycle.add("onNewIntent"); }
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { lifecycle.add("onActivityResult"); }
    public void onConfigurationChanged(Activity activity, Configuration configuration) { lifecycle.add("onConfigurationChanged"); }
    public void onSaveInstanceState(Activity activity, Bundle outState) { lifecycle.add("onSaveInstanceState"); }
    public void onWindowFocusChanged(boolean hasFocus) { lifecycle.add("onWindowFocusChanged"); }
}
