/*
 * Drives the app from a cold launch through the splash screen. On a first launch a consent dialog
 * shows, and its yes button leads to the login screen. When the first-launch flag is cleared and
 * the stub server's store has issued a token, the launch goes straight to MainActivity.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.SplashActivity;
import com.dalrodex.zmrapp.view.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The start: consent on a first launch, then login; a stored login goes to the home tab. */
public class StartTest extends ScreenTest {

    @Test
    public void firstLaunchAsksConsentThenReachesLogin() {
        Activity splash = AppLauncher.launch();
        assertTrue(splash instanceof SplashActivity);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tv_yes).performClick();
        // Runs the work the yes button posted to the main looper; until then no next activity is
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppLauncher.start(next) instanceof LoginActivity);
    }

    @Test
    public void storedLoginReachesHomeTab() {
        // Clearing the first-launch flag skips the consent dialog, and the token the store issues
        // for agent 1's phone serves as the stored login.
        SPUtils.getInstance().put("sp_splash_first", false);
        SPUtils.getInstance().put("token", server.store().loginAgent(server.store().agentByPhone("13800000001")));
        Activity reached = AppLauncher.launch();
        assertTrue(reached instanceof MainActivity);
        assertNotNull(((MainActivity) reached).getSupportFragmentManager().getFragments());
    }
}
