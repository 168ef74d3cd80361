/*
 * Runs the whole app start once under Robolectric and prints each step instead of asserting. It
 * prints the settings, the splash's permission request and its approval, the init requests the
 * local InitServer got, and the activity the splash opens, which is then built and set up. The
 * main looper is advanced while it waits for the splash to finish.
 */
package com.soldetix.init;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.soldetix.init.mengwan.Init;
import com.soldetix.init.mengwan.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.time.Duration;
import java.util.Arrays;

import initserver.InitServer;

/**
 * The app's start, with Robolectric as its Android host: mvn -q test -Dtest=Start. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.print("settings:");
        for (String name : "topGameId gameId channelId channelName channelVer mainActivity oaidVer mainRun".split(" ")) {
            // Reads each public static field of GdInit by name through reflection; a misspelled
            // name throws NoSuchFieldException.
            System.out.print(" " + name + "=" + GdInit.class.getField(name).get(null));
        }
        System.out.println(" game_id=" + Init.game_id);
        InitServer server = new InitServer(GdInit.getApplicationMetaData(app).getString("initUrl"));

        GdApplication.setPermission(new String[]{Manifest.permission.READ_PHONE_STATE});
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        System.out.println("splash asks for " + Arrays.toString(request.requestedPermissions) + "; the user allows");
        shadowOf(app).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // Up to 400 rounds of 50 ms real sleep plus 1 s of looper time, about 20 s of real time at
        // most. The sleep gives the init thread time, and the idle runs whatever the splash posted
        // to the main looper.
        for (int i = 0; i < 400 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        System.out.println("init server got " + server.requests);
        server.stop();

        // If the splash never started an activity, next is null and the line below throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash opened " + next.getComponent().getClassName());
        Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
    }
}
