// Stand-in for the channel SDK's splash: one plain coloured screen shown for about two seconds.
package com.lib.jsmaster.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class JSMasterSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onSplashBefore(this, savedInstanceState);
        View splash = new View(this);
        splash.setBackgroundColor(Color.rgb(20, 60, 120));
        setContentView(splash);
        new Handler(Looper.getMainLooper()).postDelayed(() -> { if (!isDestroyed()) onSplashFinish(); }, 2000);
    }

    public abstract void onSplashBefore(Context context, Bundle savedInstanceState);

    public abstract void onSplashFinish();
}
