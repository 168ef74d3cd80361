/*
 * Maps the game's channel-neutral calls onto the platform SDK singleton: login, logout, purchase,
 * role reporting, quit and activity lifecycle. State shared between calls is held in static
 * fields. userInfo holds the current platform user; login and account switch set it, and logout
 * and quit clear it. loginCallbackListener keeps the game's listener for login(). isSdkLogining
 * marks a logout started by the floating-window account switch. The expected order is appCreate
 * from the Application, activityCreate from the main activity, then gameLogin; gamePurchase and
 * gameLog read the user name from userInfo, so they expect a completed login.
 */
package com.soldetix.init.mengwan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.KeyEvent;

import com.soldetix.init.GdInit;
import com.soldetix.init.bean.LoginInfoBean;
import com.soldetix.init.bean.PurchaseBean;
import com.soldetix.init.bean.ReportingLogBean;
import com.soldetix.init.utils.FcmCallbackListener;
import com.soldetix.init.utils.LoginCallbackListener;
import com.soldetix.init.utils.LogoutCallbackListener;
import com.jsgame.master.callback.JSMasterCallBack;
import com.jsgame.master.callback.JSMasterQuitCallBack;
import com.jsgame.master.contacts.JSMasterGameAction;
import com.jsgame.master.entity.JSMasterConfig;
import com.jsgame.master.entity.JSMasterErrorInfo;
import com.jsgame.master.entity.pay.JSMasterCpPayInfo;
import com.jsgame.master.entity.user.JSMasterCpUserInfo;
import com.jsgame.master.entity.user.JSMasterGotUserInfo;
import com.jsgame.master.entity.user.JSMasterPlatformSubUserInfo;
import com.lib.jsmaster.sdk.JSMasterSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class Init {

    /**
     * The last platform user returned by login or account switch; null until one succeeds and
     * again after logout or quit.
     */
    private static JSMasterGotUserInfo userInfo;
    /**
     * Read from the JS_APPGAME_APPID meta-data key (0 if absent) and sent as game_id in the login
     * JSON.
     */
    public static int game_id;
    private static LoginCallbackListener loginCallbackListener;

    public static void appCreate(Context context) {
        // Landscape is set and channel account authorization is turned off before initApplication,
        // so the SDK starts with these settings.
        JSMasterConfig config = new JSMasterConfig();
        config.setLandscape(true);// 横屏
        config.setOpenAccredit(false);// 关闭渠道账号授权登录
        JSMasterSDK.getInstance().initApplication(context, config);

        // Reads the same meta-data again; when it is null the process exits, even though the SDK
        // above has already been initialized.
        Bundle bundle = GdInit.getApplicationMetaData(context);
        if (bundle == null) {
            System.out.println("没有找到Mata数据，请检查！");
            System.exit(0);
            return;
        }

        game_id = bundle.getInt("JS_APPGAME_APPID");

    }

    public static void activityCreate(Activity activity) {
        // The game activity is registered with the SDK before its onCreate is forwarded.
        JSMasterSDK.getInstance().initGameActivity(activity);
        JSMasterSDK.getInstance().onCreate(activity);

        // 悬浮窗切换账号
        JSMasterSDK.getInstance().setFloatViewSwitchAccountListener(activity, new JSMasterCallBack<JSMasterGotUserInfo>() {
            @Override
            public void onSuccess(JSMasterGotUserInfo info) {
                userInfo = info;
                // Example: the player switches account, userInfo becomes the new user and the flag
                // is set; the game's listener then calls gameLogout, which clears the flag without
                // a platform logout; the next gameLogin finds userInfo set and reports it without
                // showing the platform login. With no listener, only userInfo changes.
                if (GdInit.appLogoutListener != null) {
                    isSdkLogining = true;
                    GdInit.appLogoutListener.callback();
                }
            }

            @Override
            public void onFailed(JSMasterErrorInfo errorInfo) {
                int errorCode = errorInfo.getErrorCode();
                // Only these two error codes are handled; any other failure is ignored. Without a
                // game listener, the process is killed.
                if (errorCode == -1000103 || errorCode == -100103) {
                    if (GdInit.appLogoutListener != null) {
                        GdInit.appLogoutListener.callback();
                    } else {
                        Process.killProcess(Process.myPid());
                    }
                }
            }
        });
    }

    public static void onStop(Activity activity) {
        // Reports type 2 before forwarding onStop; quitTip reports the same type before exiting.
        Init.appVerified(activity, 2);

        JSMasterSDK.getInstance().onStop(activity);
    }

    public static void gamePurchase(Activity activity, PurchaseBean purchaseBean) {
        JSMasterCpPayInfo jsMasterCpPayInfo = new JSMasterCpPayInfo();
        JSMasterCpUserInfo.Builder builder = new JSMasterCpUserInfo.Builder();
        // Role and server fields come from purchaseBean, the user name from the current userInfo,
        // and the balance is always "0".
        builder.setRoleName(purchaseBean.getPlayerName())
                .setRoleId(purchaseBean.getPlayerId())
                .setUserName(userInfo.getUserName())
                .setGameLevel(purchaseBean.getLevel())
                .setVipLevel(purchaseBean.getVipLevel())
                .setZoneName(purchaseBean.getServerName()) // 服务器名称
                .setBalance("0");
        jsMasterCpPayInfo.setCpUserInfo(builder.build());
        jsMasterCpPayInfo.setDeveloperUrl("https://cpdata.paycallback.example/checkpay/mengwan");// 游戏服务器支付结果回调URL
        // The amount is sent as its decimal string, e.g. 6 becomes "6".
        jsMasterCpPayInfo.setAmount(String.valueOf(purchaseBean.getAmount()));// 设置支付金额
        jsMasterCpPayInfo.setRatio(10); // 兑换比例
        jsMasterCpPayInfo.setProductName(purchaseBean.getGoodsName());// 商品名字
        jsMasterCpPayInfo.setZoneId(purchaseBean.getServerId());// 设置区服ID
        jsMasterCpPayInfo.setZoneName(purchaseBean.getServerName());// 设置区服名称
        // The game's callback string is passed through unchanged as extra data.
        jsMasterCpPayInfo.setExtraData(purchaseBean.getCallback());// 设置游戏透传参数
        jsMasterCpPayInfo.setProductNameNoCount(purchaseBean.getGoodsName());// 设置商品名，不带计数单位
        // Each order is for one item, named by the same goods name.
        jsMasterCpPayInfo.setCount(1);// 设置购买数量
        // Both result callbacks are empty, so the caller gets no payment outcome from this method.
        JSMasterSDK.getInstance().doPayBySDK(activity, jsMasterCpPayInfo, new JSMasterCallBack<Bundle>() {
            @Override
            public void onFailed(JSMasterErrorInfo errorInfo) {

            }

            @Override
            public void onSuccess(Bundle body) {

            }
        });
    }

    public static void gameLogin(Activity activity, LoginCallbackListener listener) {
        // Saved before either branch, so login() can reach it, including from the asynchronous SDK
        // callback.
        loginCallbackListener = listener;

        // A user kept from an earlier login or account switch is reported at once, without the
        // platform login UI.
        if (userInfo != null) {
            login();
        } else {
            JSMasterSDK.getInstance().login(activity, new JSMasterCallBack<JSMasterGotUserInfo>() {
                @Override
                public void onSuccess(JSMasterGotUserInfo info) {
                    userInfo = info;
                    login();
                }

                @Override
                public void onFailed(JSMasterErrorInfo errorInfo) {
                    int errorCode = errorInfo.getErrorCode();
                    // -1000103 goes to the game's logout listener, or kills the process if none is
                    // set; -100101 retries the whole login after 500 ms with the same activity and
                    // listener; for any other code, the login listener is never called.
                    if (errorCode == -1000103) {
                        if (GdInit.appLogoutListener != null) {
                            GdInit.appLogoutListener.callback();
                        } else {
                            Process.killProcess(Process.myPid());
                        }
                    } else if (errorCode == -100101) { // 延迟后重新登录
                        // The Handler is tied to the looper of the thread that runs this callback.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                gameLogin(activity, listener);
                            }
                        }, 500);
                    }
                }
            });
        }
    }

    /**
     * Set only by the account-switch success path; gameLogout consumes it once.
     */
    private static boolean isSdkLogining; // true-由平台悬浮窗切换账号触发的注销
    public static void gameLogout(Activity activity, LogoutCallbackListener listener) {
        if (isSdkLogining) {
            // The switch already set userInfo to the new account, so the platform logout is
            // skipped, userInfo is kept and the listener is not called.
            isSdkLogining = false;
        } else {
            JSMasterSDK.getInstance().logout(activity, new JSMasterCallBack<String>() {
                @Override
                public void onSuccess(String body) {
                    // On success the listener runs before userInfo is cleared; on failure userInfo
                    // is still cleared, but the listener is not called.
                    listener.callback();
                    userInfo = null;
                }

                @Override
                public void onFailed(JSMasterErrorInfo errorInfo) {
                    userInfo = null;
                }
            });
        }
    }

    public static void gameLog(Activity activity, ReportingLogBean reportingLogBean) {
        JSMasterPlatformSubUserInfo.Builder builder = new JSMasterPlatformSubUserInfo.Builder();
        // Like gamePurchase, this needs a logged-in userInfo for the user name.
        builder.setUserName(userInfo.getUserName());// 用户名
        builder.setRoleId(reportingLogBean.getPlayerId());// 角色ID
        builder.setRoleName(reportingLogBean.getPlayerName());// 角色名
        builder.setGameLevel(reportingLogBean.getLevel());// 角色等级
        builder.setZoneId(reportingLogBean.getServerId());// 区服ID
        builder.setZoneName(reportingLogBean.getServerName());// 区服名称
        builder.setRoleCTime(reportingLogBean.getPlayerTime()); //角色创建时间
        builder.setPower(reportingLogBean.getPower()); //角色战斗力
        builder.setFirstRechargeAmount(String.valueOf(reportingLogBean.getFirstAmount())); // 首次充值金额
        builder.setTotalRechargeAmount(String.valueOf(reportingLogBean.getTotalAmount())); // 充值总额
        builder.setVipLevel(reportingLogBean.getVipLevel()); // VIP等级

        // Fields the report bean does not carry are filled with 0, the placeholder "无" and a null
        // friends list.
        builder.setProfessionId(0).setProfession("无").setGender("无").setGuildId(0).setGuildName("无")
                .setGuildTitleId(0).setGuildTitleName("无").setFriendsList(null);
        JSMasterPlatformSubUserInfo jsMasterPlatformSubUserInfo = new JSMasterPlatformSubUserInfo(builder);
        // Types 1 to 5 map to SDK actions; any other type submits nothing. Type 2 also reports
        // appVerified type 1.
        switch (reportingLogBean.getType()) {
            case 1: // 角色登录
                JSMasterSDK.getInstance().submitUserInfo(activity, JSMasterGameAction.LOGIN, jsMasterPlatformSubUserInfo);
                break;
            case 2: // 进入区服
                JSMasterSDK.getInstance().submitUserInfo(activity, JSMasterGameAction.ENTER_SERVER, jsMasterPlatformSubUserInfo);
                Init.appVerified(activity, 1);
                break;
            case 3: // 创建角色
                JSMasterSDK.getInstance().submitUserInfo(activity, JSMasterGameAction.CREATE_ROLE, jsMasterPlatformSubUserInfo);
                break;
            case 4: // 升级
                JSMasterSDK.getInstance().submitUserInfo(activity, JSMasterGameAction.LEVEL_UP, jsMasterPlatformSubUserInfo);
                break;
            case 5: // 退出角色
                JSMasterSDK.getInstance().submitUserInfo(activity, JSMasterGameAction.ROLE_LOGOUT, jsMasterPlatformSubUserInfo);
                break;
        }
    }

    public static void attachBaseContext(Context context) {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        JSMasterSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public static void onConfigurationChanged(Activity activity, Configuration configuration) {
        JSMasterSDK.getInstance().onConfigurationChanged(activity, configuration);
    }

    public static void onDestroy(Activity activity) {
        JSMasterSDK.getInstance().onDestroy(activity);
    }

    public static boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        // Back is consumed (true) and opens the quit prompt; every other key returns false, so the
        // activity handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quitTip(activity);
            return true;
        }
        return false;
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        JSMasterSDK.getInstance().onNewIntent(activity, intent);
    }

    public static void onPause(Activity activity) {
        JSMasterSDK.getInstance().onPause(activity);
    }

    public static void onPurchase(Activity activity, int index) {

    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public static void onRestart(Activity activity) {
        JSMasterSDK.getInstance().onRestart(activity);
    }

    /*
     * 恢复执行
     */
    public static void onResume(Activity activity) {
        JSMasterSDK.getInstance().onResume(activity);
    }

    public static void onSaveInstanceState(Activity activity, Bundle saveInstanceState) {
        JSMasterSDK.getInstance().onSaveInstanceState(activity, saveInstanceState);
    }

    /*
     * 正在被启动
     */
    public static void onStart(Activity activity) {
        JSMasterSDK.getInstance().onStart(activity);
    }

    /*
     * 获取和失去焦点
     */
    public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        // Only the focus flag is forwarded; the SDK call takes no activity.
        JSMasterSDK.getInstance().onWindowFocusChanged(hasFocus);
    }

    /*
     * 回调
     */
    public static void setAppLogoutListener(Activity activity, LogoutCallbackListener appLogoutListener) {
        // Stored in GdInit, where the account-switch and login-failure callbacks read it; if it is
        // null, those paths kill the process.
        GdInit.appLogoutListener = appLogoutListener;
    }

    /*
     * 回调 fcm
     */
    public static void gameShowFcm(Activity activity, FcmCallbackListener fcmCallbackListener) {
        // Calls back at once with 0, without asking the SDK.
        fcmCallbackListener.callback(0);
    }

    public static void appVerified(Activity activity, int type) {
    }

    public static void appLogout(Activity activity) {
        // Shows the same quit prompt as the back key instead of logging out.
        quitTip(activity);
    }

    private static void quitTip(final Activity activity) {
        // Uses the platform's own quit UI when it has one; otherwise it shows a local confirm
        // dialog. Both exit paths run the same steps.
        if (JSMasterSDK.getInstance().hadPlatformQuitUI()) {
            JSMasterSDK.getInstance().quit(activity, new JSMasterQuitCallBack() {
                @Override
                public void quit() {
                    Init.appVerified(activity, 2);

                    userInfo = null;
                    // The SDK is destroyed before killProcess, because killing ends the process at
                    // once and nothing after it runs.
                    JSMasterSDK.getInstance().destroySDK(activity);// 先释放JSSDK资源
                    Process.killProcess(Process.myPid());
                }

                @Override
                public void cancel() {
                }

            });
        } else {
            new AlertDialog.Builder(activity).setTitle("确认退出吗？")
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Init.appVerified(activity, 2);

                            userInfo = null;
                            JSMasterSDK.getInstance().destroySDK(activity);// 先释放JSSDK资源
                            Process.killProcess(Process.myPid());
                        }
                    }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        }
    }

    private static void login() {
        // Does nothing unless both a listener and a user are present; the async login path can
        // reach here before either is set.
        if (loginCallbackListener != null && userInfo != null) {
            LoginInfoBean loginInfoBean = new LoginInfoBean();
            // This path only ever reports status 0.
            loginInfoBean.setStatus(0);

            // 数据
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("access_token", userInfo.getToken());
                jsonObject.put("game_id", game_id);
                jsonObject.put("timestamp", userInfo.getTimestamp());
            } catch (JSONException e) {
                // A JSONException is only printed, so the listener still gets the object with
                // whatever keys were put before the failure.
                e.printStackTrace();
            }
            loginInfoBean.setData(jsonObject);

            loginCallbackListener.callback(loginInfoBean);
        }
    }
}
