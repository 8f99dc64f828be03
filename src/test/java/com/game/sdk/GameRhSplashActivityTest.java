/*
 * Checks how the splash gets from its permission check to the game. With both permissions already
 * granted, it starts GameRhActivity and finishes. After the prompt, all granted does the same,
 * while a denial shows a dialog naming only the denied permission. That dialog's buttons either
 * finish without starting the game or open the app's settings, and the game starts on return once
 * both permissions are granted.
 */
package com.game.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameRhSplashActivityTest {
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    /**
     * The game counts as started only if the next recorded start is GameRhActivity, so callers
     * must first take the permission request off the queue.
     */
    private static void assertGameStarted(GameRhSplashActivity splash) {
        assertEquals(GameRhActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedPermissionsStartTheGame() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertGameStarted(Robolectric.buildActivity(GameRhSplashActivity.class).setup().get());
    }

    @Test
    public void answeredPromptStartsTheGameOrNamesTheDenied() {
        GameRhSplashActivity splash = Robolectric.buildActivity(GameRhSplashActivity.class).setup().get();
        String[] permissions = splash.permissions;
        // Takes the permission request off the queue, so later reads see only what the answer
        // starts.
        shadowOf(splash).getNextStartedActivity();
        splash.onRequestPermissionsResult(100009, permissions, new int[]{GRANTED, GRANTED});
        assertGameStarted(splash);

        splash = Robolectric.buildActivity(GameRhSplashActivity.class).setup().get();
        shadowOf(splash).getNextStartedActivity();
        splash.onRequestPermissionsResult(100009, permissions, new int[]{GRANTED, DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // The dialog text is passed as the assertion message, so a failure shows what the dialog
        // said.
        assertTrue(message, message.contains(permissions[1]) && !message.contains(permissions[0]));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The button listener runs from the main looper's queue, so the looper is idled before the
        // finish is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash = Robolectric.buildActivity(GameRhSplashActivity.class).setup().get();
        shadowOf(splash).getNextStartedActivity();
        splash.onRequestPermissionsResult(100009, permissions, new int[]{DENIED, GRANTED});
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.game.sdk", settings.getDataString());
        // The splash stays open while the settings screen shows, waiting for its result.
        assertFalse(splash.isFinishing());
        shadowOf(splash.getApplication()).grantPermissions(permissions);
        // With both permissions now granted, even a CANCELED result from settings starts the game.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertGameStarted(splash);
    }
}
