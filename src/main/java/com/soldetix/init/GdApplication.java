/*
 * Reads the app's manifest meta-data into static fields of GdInit when the application starts,
 * then hands off to GdChannel.appCreate. The four required values (topGameId, gameId, channelId,
 * channelName) only print a warning when missing, and start-up carries on. The optional strings
 * are replaced with "" when absent, and mainRun with "release". With no meta-data bundle at all,
 * the process exits before any field is set.
 */
package com.soldetix.init;

import android.os.Bundle;

import com.lib.jsmaster.sdk.JSMasterApplication;

public class GdApplication extends JSMasterApplication {
    @Override
    public void onCreate() {
        // The base application is set up first, so its state exists before the meta-data is read
        // and the channel code runs.
        super.onCreate();

        Bundle bundle = GdInit.getApplicationMetaData(this);
        if (bundle == null) {
            System.out.println("没有找到Mata数据，请检查！");
            // Ends the process with status 0, so the return after it is never reached.
            System.exit(0);
            return;
        }

        // 必要参数【必配】
        GdInit.topGameId = bundle.getInt("topGameId");
        // Bundle.getInt gives 0 for an absent key, so 0 counts as missing; the check only prints,
        // and the field stays 0.
        if (GdInit.topGameId == 0) {
            System.out.println("缺少必要参数, 在application中添加<meta-data android:name=\"topGameId\" android:value=\"xxx\" />，xxx请查看接入文档！");
        }
        GdInit.gameId = bundle.getInt("gameId");
        if (GdInit.gameId == 0) {
            System.out.println("缺少必要参数, 在application中添加<meta-data android:name=\"gameId\" android:value=\"xxx\" />，xxx请查看接入文档！");
        }
        GdInit.channelId = bundle.getInt("channelId");
        if (GdInit.channelId == 0) {
            System.out.println("缺少必要参数, 在application中添加<meta-data android:name=\"channelId\" android:value=\"xxx\" />，xxx请查看接入文档！");
        }
        GdInit.channelName = bundle.getString("channelName");
        // Unlike the optional keys below, channelName is left null when absent.
        if (GdInit.channelName == null) {
            System.out.println("缺少必要参数, 在application中添加<meta-data android:name=\"channelName\" android:value=\"xxx\" />，xxx请查看接入文档！");
        }

        // 渠道可用参数【选配】
        GdInit.channelVer = bundle.getString("channelVer");
        if (GdInit.channelVer == null) {
            GdInit.channelVer = "";
        }
        GdInit.mainActivity = bundle.getString("mainActivity");
        if (GdInit.mainActivity == null) {
            GdInit.mainActivity = "";
        }

        // Oaid渠道所用【选配】
        GdInit.oaidVer = bundle.getString("msaOaidVer");
        if (GdInit.oaidVer == null) {
            GdInit.oaidVer = "";
        }

        // 项目自定义相关参数【选配】
        GdInit.mainRun = bundle.getString("mainRun");
        if (GdInit.mainRun == null) {
            GdInit.mainRun = "release";
        }

        // Called last, so the channel code sees every GdInit field set above.
        GdChannel.appCreate(this);
    }

    /**
     * 设置需要申请的权限列表
     */
    public static void setPermission(String[] addPermissionList) {
        // Stores the caller's array itself, for other code to read from GdInit.
        GdInit.addPermissionList = addPermissionList;
    }
}
