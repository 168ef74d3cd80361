/*
 * Checks the app start under Robolectric: the settings and SDK config left by app creation, the
 * splash's permission request, the init call it sends, and the move to the game. It also covers
 * the init server being down and the game class missing. Each test gets a fresh InitServer on the
 * meta-data initUrl, and tearDown restores the shared statics the tests change.
 */
package com.soldetix.init;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.lib.jsmaster.sdk.JSMasterSDK;
import com.soldetix.init.mengwan.Init;
import com.soldetix.init.mengwan.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.time.Duration;
import java.util.List;

import initserver.InitServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private InitServer server;

    @Before
    public void setUp() throws Exception {
        // The flag is static and survives from test to test; without this reset, runSplash would
        // stop waiting at once.
        GdSplashActivity.isInitHttpDone = false;
        server = new InitServer(GdInit.getApplicationMetaData(RuntimeEnvironment.getApplication()).getString("initUrl"));
    }

    @After
    public void tearDown() {
        server.stop();
        GdApplication.setPermission(null);
        GdInit.mainActivity = "game.GameActivity";
    }

    @Test
    public void appStartReadsMetaDataAndSetsUpSdk() {
        // One string checks every setting at once; the two spaces after game.GameActivity mean
        // oaidVer is empty.
        assertEquals("101 2001 31 mengwan 1.0.0 game.GameActivity  release 5001", GdInit.topGameId + " " + GdInit.gameId
                + " " + GdInit.channelId + " " + GdInit.channelName + " " + GdInit.channelVer + " " + GdInit.mainActivity
                + " " + GdInit.oaidVer + " " + GdInit.mainRun + " " + Init.game_id);
        assertTrue(JSMasterSDK.getInstance().config.landscape);
        assertFalse(JSMasterSDK.getInstance().config.openAccredit);
    }

    @Test
    public void splashAsksPermissionThenInitsThenOpensGame() throws Exception {
        GdApplication.setPermission(new String[]{PHONE});
        // A first splash that never gets a permission answer runs for 3 seconds and is destroyed;
        // the last check shows it did not finish itself.
        var left = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        left.destroy();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[]{PHONE}, request.requestedPermissions);
        // No init request goes out while the permission answer is pending.
        assertTrue(server.requests.isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        runSplash();
        // Exactly one request, with all five parameters in this order.
        assertEquals(List.of("topGameId=101&gameId=2001&channelId=31&channelName=mengwan&channelVer=1.0.0"), server.requests);
        assertEquals("game.GameActivity", shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(left.get().isFinishing());
    }

    @Test
    public void failedInitStillOpensGameAndUnknownGameKeepsSplash() throws Exception {
        // With the server stopped the request fails, yet the flag still turns true and the game
        // still opens.
        server.stop();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        runSplash();
        assertEquals("game.GameActivity", shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        GdSplashActivity.isInitHttpDone = false;
        GdInit.mainActivity = "game.NoSuchActivity";
        splash = Robolectric.setupActivity(SplashActivity.class);
        runSplash();
        // An unknown main activity class starts nothing and leaves the splash open.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    /** Waits for the init request to end, then lets the channel's splash and the wait after it run. */
    private static void runSplash() throws InterruptedException {
        // At most 200 polls of 50 ms, about 10 s, since the request runs on its own thread; if the
        // flag never turns true the loop just ends.
        for (int i = 0; i < 200 && !GdSplashActivity.isInitHttpDone; i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
