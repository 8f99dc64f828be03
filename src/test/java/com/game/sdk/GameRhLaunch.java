/*
 * Walks the launch path and prints each step rather than asserting anything. The launcher intent
 * for com.game.sdk starts the splash, the splash's permission request is printed, both permissions
 * are granted and answered, and the activity the splash then starts is built too. Passing shows
 * only that no step threw.
 */
package com.game.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as Android's launcher does: mvn -q test -Dtest=GameRhLaunch
 */
@RunWith(RobolectricTestRunner.class)
public class GameRhLaunch {
    @Test
    public void launch() throws Exception {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.game.sdk");
        Activity splash = start(intent);
        String[] permissions = ((GameRhSplashActivity) splash).permissions;
        // The first started intent is the permission request; taking it here leaves the splash's
        // next start for the read at the end.
        System.out.println("permissions asked for: " + shadowOf(splash).getNextStartedActivity());
        shadowOf(splash.getApplication()).grantPermissions(permissions);
        System.out.println("granted: " + String.join(", ", permissions));
        // One GRANTED for each permission, which assumes the splash asks for exactly two, as its
        // own tests also do.
        splash.onRequestPermissionsResult(100009, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        start(shadowOf(splash).getNextStartedActivity());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("started: " + intent.getComponent().getClassName());
        // The class is found by the name in the intent's component and is built with that same
        // intent, so the started activity sees its extras.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }
}
