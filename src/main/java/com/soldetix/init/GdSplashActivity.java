/*
 * Runs the splash step before the game. onCreate asks for any listed permission that is not yet
 * granted. Once none are missing, or the answer to that request arrives, one GET goes to the
 * manifest's initUrl with the game's ids as query parameters. The request runs on its own thread,
 * so the caller never waits. isInitHttpDone is the only sign that it ended, and it turns true
 * after a response or an exception alike.
 */
package com.soldetix.init;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class GdSplashActivity {
    private static final int PERMISSION_REQUEST_CODE = 1;

    // 初始化请求已结束（有返回或失败）
    public static volatile boolean isInitHttpDone;

    public static void onCreate(Activity activity, Context context) {
        List<String> permissions = new ArrayList<>();
        // A null list means no extra permissions, so the init starts at once.
        if (GdInit.addPermissionList != null) {
            for (String permission : GdInit.addPermissionList) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(permission);
                }
            }
        }
        if (permissions.isEmpty()) {
            initHttp(context);
        } else {
            activity.requestPermissions(permissions.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // The init runs whatever grantResults says, so a refused permission still lets the game
        // start; other request codes are ignored.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            initHttp(activity);
        }
    }

    private static void initHttp(Context context) {
        String initUrl = GdInit.getApplicationMetaData(context).getString("initUrl");
        new Thread(() -> {
            try {
                String url = Uri.parse(initUrl).buildUpon()
                        .appendQueryParameter("topGameId", String.valueOf(GdInit.topGameId))
                        .appendQueryParameter("gameId", String.valueOf(GdInit.gameId))
                        .appendQueryParameter("channelId", String.valueOf(GdInit.channelId))
                        .appendQueryParameter("channelName", GdInit.channelName)
                        .appendQueryParameter("channelVer", GdInit.channelVer)
                        .build().toString();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // getResponseCode is what sends the request; only the code is printed, and the
                // body is never read.
                System.out.println("初始化返回: " + connection.getResponseCode());
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            isInitHttpDone = true;
        }).start();
    }
}
