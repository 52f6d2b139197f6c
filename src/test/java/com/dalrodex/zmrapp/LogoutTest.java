/*
 * Logs in, triggers logout from either the agent Settings screen or the merchant Mine tab, and
 * checks that the stored login and cached home data are cleared and that the login screen follows.
 * The logout sends a relogin intent back to MainActivity. assertLogin delivers that intent the way
 * the manifest's launch mode would, then checks that LoginActivity is started and that the main
 * screen finishes.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.login.LoginActivity;
import com.dalrodex.zmrapp.view.setting.SettingActivity;

import org.junit.Test;

/** Logging out (Settings, merchant Mine) clears the stored login and brings the login screen back. */
public class LogoutTest extends ScreenTest {

    @Test
    public void logoutFromSettingsReturnsToLogin() throws Exception {
        loginAgent("13800000001");
        MainActivity main = (MainActivity) AppLauncher.launch();
        // Waiting for sp_main_data to fill first is what makes its emptiness after logout a real
        // check.
        waitFor("home reply", () -> !SPUtils.getInstance().getString("sp_main_data", "").isEmpty());
        tapTab(main, R.id.navigation_view_pwd, R.id.menu_contacts);
        shownFragment(main).getView().findViewById(R.id.rl_setting).performClick();
        // The settings intent is taken from the main screen's queue and launched explicitly.
        SettingActivity setting = (SettingActivity) AppLauncher.start(shadowOf(main).getNextStartedActivity());

        setting.findViewById(R.id.rb_logout).performClick();
        Intent relogin = shadowOf(setting).getNextStartedActivity();
        // The intent marks itself as a relogin with a boolean extra.
        assertTrue(relogin.getBooleanExtra("relogin", false));
        assertFalse(CommonUtils.isLogin());
        assertEquals("", SPUtils.getInstance().getString("sp_main_data", ""));
        assertEquals(false, SPUtils.getInstance().get("key_verify", false));
        assertLogin(main, relogin);
    }

    @Test
    public void logoutFromMerchantMineReturnsToLogin() throws Exception {
        loginMerchant("13900000001");
        MainActivity code = (MainActivity) AppLauncher.launch();
        tapTab(code, R.id.navigation_view_code, R.id.menu_contacts);
        tap(shownFragment(code).getView(), R.id.rb_logout);
        // The merchant logout needs this confirmation before anything is cleared.
        tapDialogText("确定");
        assertFalse(CommonUtils.isLogin());
        assertLogin(code, shadowOf(code).getNextStartedActivity());
    }

    /** The relogin intent goes where the manifest's launch mode sends it (Robolectric starts nothing by itself): a
     * singleTask main screen gets it in onNewIntent, a standard one is made anew. The login screen must follow. */
    private static void assertLogin(MainActivity running, Intent relogin) throws PackageManager.NameNotFoundException {
        assertEquals(MainActivity.class.getName(), relogin.getComponent().getClassName());
        // The launch mode is read from the manifest entry for the intent's target, MainActivity.
        ActivityInfo info = running.getPackageManager().getActivityInfo(relogin.getComponent(), 0);
        Activity shown = running;
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // Delivered to the existing instance, as a running singleTask activity would receive
            // it.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(running, relogin);
        } else {
            shown = AppLauncher.start(relogin);
        }
        // Whichever instance handled the relogin is the one whose started-activity queue must hold
        // the login intent.
        Intent login = shadowOf(shown).getNextStartedActivity();
        assertNotNull("the log-out opened no screen after the main one", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The main screen finishes itself once the login screen has been started.
        assertTrue(shown.isFinishing());
    }
}
