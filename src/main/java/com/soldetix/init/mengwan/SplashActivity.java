/*
 * Launch splash that runs the shared GdSplashActivity setup, then waits for
 * GdSplashActivity.isInitHttpDone before starting the activity named by GdInit.mainActivity. The
 * wait is polled once a second and capped at five minutes, after which it moves on anyway.
 */
package com.soldetix.init.mengwan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.soldetix.init.GdInit;
import com.soldetix.init.GdSplashActivity;
import com.lib.jsmaster.sdk.JSMasterSplashActivity;

public class SplashActivity extends JSMasterSplashActivity {

    Context context;
    Activity activity;
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both fields hold this activity, for the calls to GdSplashActivity.
        activity = this;
        context = this;

        GdSplashActivity.onCreate(activity, context);
    }

    @Override
    public void onSplashFinish() {
        // Example: if the flag is false when the splash ends, a 300000 ms timer ticks every 1000
        // ms; the first tick after the flag turns true cancels it and moves on. If the flag never
        // turns true, onFinish moves on after five minutes. If the flag is already true, the timer
        // runs only 1000 ms.
        int timeout = 300000; // 最多等待5分钟
        if (GdSplashActivity.isInitHttpDone) { // 已经有返回设置为1s
            timeout = 1000;
        }
        timer = new CountDownTimer(timeout, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (GdSplashActivity.isInitHttpDone) {
                    // Cancelling stops onFinish from calling go() a second time.
                    timer.cancel();
                    go();
                }
            }

            @Override
            public void onFinish() {
                go();
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so go() is not called after this activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void go() {
        try {
            // mainActivity must be a full class name. The "" default or an unknown name throws
            // ClassNotFoundException, which is only printed, so the splash stays open and is not
            // finished.
            startActivity(new Intent(this, Class.forName(GdInit.mainActivity)));
            finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSplashBefore(Context context, Bundle savedInstanceState) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go to the shared splash code with the stored activity.
        GdSplashActivity.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }
}
