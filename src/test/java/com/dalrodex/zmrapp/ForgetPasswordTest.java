/*
 * Resets a login password through the SMS form reached from the login screen, for an agent and for
 * a merchant, and checks the refusals. The static helpers open the form, request a code, submit
 * the new password twice and log in. Tests read the code the stub server recorded as sent and
 * check the stored password or token under the store's lock.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalrodex.zmrapp.view.login.ForgetPasswordActivity;
import com.dalrodex.zmrapp.view.login.LoginActivity;

import org.junit.Test;

/** Resetting a forgotten login password by SMS from the login screen, and the refusals. */
public class ForgetPasswordTest extends ScreenTest {

    static Activity openForget(LoginActivity login) {
        click(login, R.id.tv_forget_pwd);
        Activity forget = follow(login);
        assertTrue(forget instanceof ForgetPasswordActivity);
        return forget;
    }

    static void requestCode(Activity forget, String phone) {
        type(forget, R.id.et_username, phone);
        // The code button sends the typed phone to the server; checking the success toast stops
        // the test here if the send failed.
        click(forget, R.id.rb_verification_code);
        assertEquals("发送成功", nextToast());
    }

    static void submit(Activity forget, String code, String password, String again) {
        type(forget, R.id.et_verification_code, code);
        type(forget, R.id.et_password, password);
        type(forget, R.id.et_password_two, again);
        click(forget, R.id.rb_confirm);
    }

    static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.rb_confirm);
    }

    @Test
    public void agentResetsPasswordBySmsThenLogsInWithIt() {
        LoginActivity login = openLogin();
        Activity forget = openForget(login);
        requestCode(forget, "13800000003");
        // The code is the one the stub server recorded as sent to that phone.
        submit(forget, server.lastSmsCode("13800000003"), "new888", "new888");
        assertEquals("修改成功", nextToast());
        assertTrue(forget.isFinishing());

        click(login, R.id.iv_agree_privacy);
        // After the reset the old password must be refused and the new one accepted; the saved
        // token must then map to this agent.
        logIn(login, "13800000003", "123456");
        assertEquals("账号或密码错误", nextToast());
        logIn(login, "13800000003", "new888");
        assertEquals("登录成功", nextToast());
        synchronized (server.store()) {
            assertEquals("13800000003", server.store().agentByToken(stored("token")).phone);
        }
    }

    @Test
    public void merchantResetOnMerchantTabChangesMerchantPassword() {
        LoginActivity login = openLogin();
        // tv_right switches the login screen to merchant mode, so the reset changes the merchant
        // account's password rather than an agent's.
        click(login, R.id.tv_right);
        Activity forget = openForget(login);
        requestCode(forget, "13900000002");
        submit(forget, server.lastSmsCode("13900000002"), "new999", "new999");
        assertEquals("修改成功", nextToast());
        synchronized (server.store()) {
            assertEquals("new999", server.store().businessUserByPhone("13900000002").password);
        }
    }

    @Test
    public void mismatchedPasswordsAndWrongSmsCodeAreRefused() {
        Activity forget = openForget(openLogin());
        requestCode(forget, "13800000004");
        String code = server.lastSmsCode("13800000004");
        submit(forget, code, "new777", "new778");
        assertEquals("两次密码不相同，请重新输入", nextToast());

        // Any six digits other than the sent code will do: 000000 is used unless it is the real
        // code, in which case 111111.
        submit(forget, code.equals("000000") ? "111111" : "000000", "new777", "new777");
        assertEquals("验证码错误", nextToast());
        assertFalse(forget.isFinishing());
        synchronized (server.store()) {
            // Neither refused submit changed the stored password.
            assertEquals("123456", server.store().agentByPhone("13800000004").password);
        }
    }
}
