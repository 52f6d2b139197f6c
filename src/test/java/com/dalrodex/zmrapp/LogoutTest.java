package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.login.LoginActivity;
import com.dalrodex.zmrapp.view.setting.SettingActivity;

import org.junit.Test;

/** Logging out from Settings clears the stored login and brings the login screen back. */
public class LogoutTest extends ScreenTest {

    @Test
    public void logoutFromSettingsReturnsToLogin() {
        loginAgent("13800000001");
        MainActivity main = (MainActivity) AppLauncher.launch();
        waitFor("home reply", () -> !SPUtils.getInstance().getString("sp_main_data", "").isEmpty());
        tapTab(main, R.id.navigation_view_pwd, R.id.menu_contacts);
        shownFragment(main).getView().findViewById(R.id.rl_setting).performClick();
        SettingActivity setting = (SettingActivity) AppLauncher.start(shadowOf(main).getNextStartedActivity());

        setting.findViewById(R.id.rb_logout).performClick();
        Intent relogin = shadowOf(setting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relogin.getComponent().getClassName());
        assertTrue(relogin.getBooleanExtra("relogin", false));
        assertFalse(CommonUtils.isLogin());
        assertEquals("", SPUtils.getInstance().getString("sp_main_data", ""));
        assertEquals(false, SPUtils.getInstance().get("key_verify", false));

        // the running MainActivity receives the intent (it is the task's main screen)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, relogin);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
