/*
 * Holds the game's settings as static fields shared across the app, and reads the manifest
 * meta-data. GdSplashActivity takes its ids, names and permission list from here, and the init URL
 * from that meta-data.
 */
package com.soldetix.init;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.soldetix.init.utils.LogoutCallbackListener;

public class GdInit {
    // 必要参数
    public static int topGameId;
    public static int gameId;
    public static int channelId;
    public static String channelName;

    // 选配参数
    public static String channelVer;
    public static String mainActivity;
    public static String oaidVer;
    public static String mainRun;

    public static String[] addPermissionList;
    public static LogoutCallbackListener appLogoutListener;

    /**
     * Returns null when the package lookup fails. Without GET_META_DATA, Android leaves the
     * metaData bundle null.
     */
    public static Bundle getApplicationMetaData(Context context) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
