/*
 * Drives the login screen by typing and clicking as a user would, then checks the toast, the
 * values saved as read through stored(...), and which screen was started. A successful login is
 * verified against the stub server's Store by resolving the saved token back to an agent or a
 * business user; refusals must leave the token empty and start nothing.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.login.LoginActivity;

import org.junit.Test;

/** Logging in on the login screen: agent tab, merchant tab, and the refusals. */
public class LoginTest extends ScreenTest {

    @Test
    public void agentLogsInWithPasswordAndReachesAgentHome() {
        LoginActivity login = openLogin();
        type(login, R.id.et_username, "13800000001");
        type(login, R.id.et_password, "123456");
        // Remembering the password is what fills both fields again at the end of the test.
        click(login, R.id.tv_remember_pwd);
        // Consent must be ticked before confirming, or the login is refused, as the third test
        // shows.
        click(login, R.id.iv_agree_privacy);
        click(login, R.id.rb_confirm);

        assertEquals("登录成功", nextToast());
        synchronized (server.store()) {
            // The saved token must resolve to this phone's agent in the store, read under its
            // lock.
            assertEquals("13800000001", server.store().agentByToken(stored("token")).phone);
        }
        assertEquals("login_pwd", stored("key_login_type"));
        // The login screen finishes itself once it has started the main screen.
        assertTrue(login.isFinishing());
        Activity main = follow(login);
        assertTrue(main instanceof MainActivity);
        // An agent login gets the pwd bottom bar, not the merchant code bar.
        assertEquals(View.VISIBLE, main.findViewById(R.id.navigation_view_pwd).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.navigation_view_code).getVisibility());

        // the remembered phone and password are filled in on the next visit
        Activity again = AppLauncher.start(new Intent(main, LoginActivity.class));
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.et_username)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void merchantLogsInOnRightTabAndReachesMerchantHome() {
        LoginActivity login = openLogin();
        // tv_right switches to the merchant tab, so the same fields log in a business user instead
        // of an agent.
        click(login, R.id.tv_right);
        type(login, R.id.et_username, "13900000001");
        type(login, R.id.et_password, "123456");
        click(login, R.id.iv_agree_privacy);
        click(login, R.id.rb_confirm);

        assertEquals("登录成功", nextToast());
        synchronized (server.store()) {
            // Merchant tokens are looked up among business users, not agents.
            assertEquals("13900000001", server.store().businessUserByToken(stored("token")).phone);
        }
        Activity main = follow(login);
        assertEquals(View.VISIBLE, main.findViewById(R.id.navigation_view_code).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.navigation_view_pwd).getVisibility());
    }

    @Test
    public void loginIsRefusedWithoutConsentAndWithWrongPassword() {
        LoginActivity login = openLogin();
        type(login, R.id.et_username, "13800000001");
        type(login, R.id.et_password, "654321");
        // Without consent the refusal comes first, before the wrong password is ever checked.
        click(login, R.id.rb_confirm);
        assertEquals("请先阅读并同意以上协议", nextToast());

        click(login, R.id.iv_agree_privacy);
        // With consent ticked, 654321 fails against the stored 123456.
        click(login, R.id.rb_confirm);
        assertEquals("账号或密码错误", nextToast());
        assertEquals("", stored("token"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
