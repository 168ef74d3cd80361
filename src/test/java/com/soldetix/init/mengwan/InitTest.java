/*
 * Drives Init's game-facing calls and checks what reaches JSMasterSDK, whose public fields record
 * what it was handed. It covers login and its cached user, login errors, float-window account
 * switches, logout, purchase and role report contents, the back-key quit, lifecycle forwarding and
 * the status query.
 */
package com.soldetix.init.mengwan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import com.jsgame.master.contacts.JSMasterGameAction;
import com.jsgame.master.entity.JSMasterErrorInfo;
import com.jsgame.master.entity.pay.JSMasterCpPayInfo;
import com.jsgame.master.entity.user.JSMasterCpUserInfo;
import com.jsgame.master.entity.user.JSMasterGotUserInfo;
import com.jsgame.master.entity.user.JSMasterPlatformSubUserInfo;
import com.lib.jsmaster.sdk.JSMasterSDK;
import com.soldetix.init.bean.LoginInfoBean;
import com.soldetix.init.bean.PurchaseBean;
import com.soldetix.init.bean.ReportingLogBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import game.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class InitTest {
    /**
     * A single shared instance, so fields a test sets, such as destroyed or platformQuitUI, carry
     * into later tests unless reset.
     */
    private final JSMasterSDK sdk = JSMasterSDK.getInstance();
    private final List<LoginInfoBean> logins = new ArrayList<>();
    private int logouts;
    private ActivityController<GameActivity> controller;
    private GameActivity game;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        game = controller.get();
        // The game logged in on create; two logouts clear a pending switch and the cached user.
        Init.gameLogout(game, () -> { });
        Init.gameLogout(game, () -> { });
        // Only logouts from here on are counted; the two above used empty listeners.
        Init.setAppLogoutListener(game, () -> logouts++);
        // Drops the entries recorded while the activity was being set up.
        sdk.lifecycle.clear();
    }

    private String login() throws Exception {
        Init.gameLogin(game, logins::add);
        // Reads the token from the newest result; if the login produced none, get(-1) throws.
        return logins.get(logins.size() - 1).getData().getString("access_token");
    }

    @Test
    public void loginReportsTokenAndReusesCachedUser() throws Exception {
        String token = login();
        assertEquals(0, logins.get(0).getStatus());
        assertFalse(token.isEmpty());
        assertEquals(5001, logins.get(0).getData().getInt("game_id"));
        assertTrue(logins.get(0).getData().getLong("timestamp") > 0);
        // The SDK's login hands out a new random UUID each time, so an equal token shows the
        // cached user was reused.
        assertEquals(token, login());
    }

    @Test
    public void loginErrorsRetryOrCallGameLogoutListener() {
        // The SDK fails the next login with this code, which the test expects to end in one app
        // logout.
        sdk.nextLoginError = -1000103;
        Init.gameLogin(game, logins::add);
        assertEquals(1, logouts);
        // With the not-ready code nothing arrives at once. After 500 ms of looper time a retry
        // succeeds, because the SDK clears nextLoginError after each login.
        sdk.nextLoginError = JSMasterSDK.ERROR_NOT_READY;
        Init.gameLogin(game, logins::add);
        assertTrue(logins.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, logins.size());
    }

    @Test
    public void floatWindowSwitchKeepsUserAndSkipsNextLogout() throws Exception {
        login();
        // Plays a float-window switch to the account whose token is "switched"; the game hears one
        // app logout.
        sdk.switchAccountListener.onSuccess(new JSMasterGotUserInfo("other", "switched", 1));
        assertEquals(1, logouts);
        // The first logout after a switch is skipped, so this listener does not run and the
        // switched account stays cached.
        Init.gameLogout(game, () -> logouts++);
        assertEquals(1, logouts);
        assertEquals("switched", login());

        sdk.switchAccountListener.onFailed(new JSMasterErrorInfo(-100103));
        assertEquals(2, logouts);
    }

    @Test
    public void logoutCallsListenerAndNextLoginAsksSdk() throws Exception {
        String token = login();
        Init.gameLogout(game, () -> logouts++);
        assertEquals(1, logouts);
        // The cache is empty after logout, so the SDK is asked again and hands out a fresh random
        // token.
        assertNotEquals(token, login());
    }

    @Test
    public void purchaseHandsOrderToSdk() throws Exception {
        login();
        PurchaseBean purchase = new PurchaseBean();
        purchase.setPlayerName("Hero");
        purchase.setPlayerId("r1");
        purchase.setLevel(30);
        purchase.setServerId(7);
        purchase.setServerName("S7");
        purchase.setAmount(6);
        purchase.setGoodsName("60 gems");
        purchase.setCallback("order-1");
        Init.gamePurchase(game, purchase);

        // doPayBySDK stores the order before failing it, so it can be read here.
        JSMasterCpPayInfo pay = sdk.payInfo;
        JSMasterCpUserInfo.Builder user = pay.cpUserInfo.values;
        // userName comes from the logged-in account, not from the purchase.
        assertEquals("Hero r1 local_player 30 S7", user.roleName + " " + user.roleId + " " + user.userName
                + " " + user.gameLevel + " " + user.zoneName);
        // Amount 6 arrives as the string "6", and ratio 10 and count 1 come from no purchase
        // field. goodsName fills both product names, and the callback becomes the extra data.
        assertEquals("6 10 60 gems 60 gems 7 S7 order-1 1", pay.amount + " " + pay.ratio + " " + pay.productName
                + " " + pay.productNameNoCount + " " + pay.zoneId + " " + pay.zoneName + " " + pay.extraData + " " + pay.count);
        assertEquals("https://cpdata.paycallback.example/checkpay/mengwan", pay.developerUrl);
    }

    @Test
    public void roleReportSubmitsActionByType() throws Exception {
        login();
        ReportingLogBean role = new ReportingLogBean();
        role.setPlayerId("r1");
        role.setPlayerName("Hero");
        role.setLevel(30);
        role.setServerId(7);
        role.setServerName("S7");
        for (JSMasterGameAction action : JSMasterGameAction.values()) { // LOGIN to ROLE_LOGOUT: types 1 to 5
            role.setType(action.ordinal() + 1);
            Init.gameLog(game, role);
            assertEquals(action, sdk.action);
        }
        JSMasterPlatformSubUserInfo.Builder user = sdk.subUserInfo.values;
        assertEquals("r1 Hero local_player 30 7 S7", user.roleId + " " + user.roleName + " " + user.userName
                + " " + user.gameLevel + " " + user.zoneId + " " + user.zoneName);

        sdk.action = null;
        // Type 6 lies outside 1 to 5, so nothing is submitted and the action stays null.
        role.setType(6);
        Init.gameLog(game, role);
        assertNull(sdk.action);
    }

    @Test
    public void backKeyOrAppLogoutQuits() {
        sdk.destroyed = false;
        // A key other than back returns false; back returns true and shows a confirm dialog.
        assertFalse(Init.onKeyDown(game, KeyEvent.KEYCODE_VOLUME_UP, null));
        assertTrue(Init.onKeyDown(game, KeyEvent.KEYCODE_BACK, null));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Nothing is destroyed until the positive button is clicked and the main looper runs.
        assertFalse(sdk.destroyed);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sdk.destroyed);

        sdk.destroyed = false;
        // With hadPlatformQuitUI true, appLogout ends with the SDK destroyed and no click, as this
        // SDK's quit confirms at once; the flag is put back right after.
        sdk.platformQuitUI = true;
        Init.appLogout(game);
        sdk.platformQuitUI = false;
        assertTrue(sdk.destroyed);
    }

    @Test
    public void lifecycleCallbacksReachSdk() {
        // The restart step reports both onRestart and onStart, which is why the expected list has
        // both.
        controller.windowFocusChanged(true).pause().saveInstanceState(new Bundle()).stop().restart()
                .newIntent(new Intent()).resume();
        game.onActivityResult(1, 0, null);
        game.onConfigurationChanged(new Configuration());
        controller.destroy();
        assertEquals(List.of("onWindowFocusChanged", "onPause", "onSaveInstanceState", "onStop", "onRestart", "onStart",
                "onNewIntent", "onResume", "onActivityResult", "onConfigurationChanged", "onDestroy"),
                sdk.lifecycle);
    }

    @Test
    public void fcmQueryAnswersZero() {
        // Starts at -1 so a callback that never runs fails the check.
        int[] status = {-1};
        Init.gameShowFcm(game, s -> status[0] = s);
        assertEquals(0, status[0]);
    }
}
