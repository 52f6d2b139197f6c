/*
 * Drives the registration screen the way a user does and then checks what the stub server stored.
 * openRegister reaches the screen from the login screen. getSmsCode, enterReferralCode and submit
 * fill it in that order, each call running the main looper. Each test then waits on toasts or
 * dialogs for the server's replies. It reads the server's store only while holding that store's
 * lock.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.dalrodex.zmrapp.view.login.LoginActivity;
import com.dalrodex.zmrapp.view.login.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

/** Registration from the login screen: agent with referrer, visitor, merchant, and the refusals. */
public class RegisterTest extends ScreenTest {

    /** Login screen → register button (on the merchant tab when merchant is true). */
    static Activity openRegister(boolean merchant) {
        LoginActivity login = openLogin();
        // tv_right switches the login screen to the merchant tab before registering, which is what
        // makes the next screen a merchant registration.
        if (merchant) click(login, R.id.tv_right);
        click(login, R.id.rb_register);
        Activity register = follow(login);
        assertTrue(register instanceof RegisterActivity);
        return register;
    }

    /** Asks for the SMS code for phone and types in the one the server sent. */
    static void getSmsCode(Activity register, String phone) {
        type(register, R.id.et_username, phone);
        click(register, R.id.rb_verification_code);
        assertEquals("发送成功", nextToast());
        // The correct code is taken from the stub server's record of the last code sent to this
        // phone, so the test never needs to know how codes are made.
        type(register, R.id.et_verification_code, server.lastSmsCode(phone));
    }

    static void submit(Activity register, String password) {
        type(register, R.id.et_password, password);
        // The privacy box has to be ticked before confirming.
        click(register, R.id.iv_agree_privacy);
        click(register, R.id.rb_confirm);
    }

    /** Types the referral code and moves on to the next field, as a user leaves it. */
    static void enterReferralCode(Activity register, String code) {
        View field = register.findViewById(R.id.et_recommendation_code);
        field.requestFocus();
        type(register, R.id.et_recommendation_code, code);
        // Moving focus away is how the user leaves the field. The referrer dialog or the refusal
        // toast is expected after this, not after the typing.
        register.findViewById(R.id.et_password).requestFocus();
    }

    @Test
    public void agentRegistersWithReferralCode() {
        Activity register = openRegister(false);
        enterReferralCode(register, "100001");
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog referrer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(referrer).getMessage().toString().contains("推荐人姓名：王建国"));
        referrer.dismiss();

        getSmsCode(register, "13700000001");
        submit(register, "abc123");
        assertEquals("注册成功", nextToast());
        assertTrue(register.isFinishing());
        // The stub server's threads write to the store while they answer requests, so it is read
        // under its lock.
        synchronized (server.store()) {
            Store.Agent a = server.store().agentByPhone("13700000001");
            assertEquals("abc123", a.password);
            // boss holds the id of the agent whose share code was given (100001 here), and visitor
            // "0" marks an agent registered with a referrer.
            assertEquals(server.store().agentByShareCode("100001").id, a.boss);
            assertEquals("0", a.visitor);
        }
    }

    @Test
    public void visitorRegistersWithoutReferralCode() {
        Activity register = openRegister(false);
        getSmsCode(register, "13700000002");
        submit(register, "abc123");
        assertEquals("注册成功", nextToast());
        synchronized (server.store()) {
            Store.Agent a = server.store().agentByPhone("13700000002");
            // Without a referral code there is no boss (0), and the agent is registered as a
            // visitor ("1").
            assertEquals(0, a.boss);
            assertEquals("1", a.visitor);
        }
    }

    @Test
    public void merchantRegistersFromMerchantTab() {
        Activity register = openRegister(true);
        // The merchant form hides the referral code row entirely.
        assertEquals(View.GONE, register.findViewById(R.id.rl_recommendation_code).getVisibility());
        getSmsCode(register, "13700000003");
        submit(register, "abc123");
        assertEquals("注册成功", nextToast());
        assertTrue(register.isFinishing());
        synchronized (server.store()) {
            assertEquals("abc123", server.store().businessUserByPhone("13700000003").password);
            // A merchant registration makes only a business user, with no agent under the same
            // phone.
            assertNull(server.store().agentByPhone("13700000003"));
        }
    }

    @Test
    public void wrongReferralCodeAndWrongSmsCodeAreRefused() {
        Activity register = openRegister(false);
        enterReferralCode(register, "999999");
        assertEquals("推荐码填写错误", nextToast());

        // The referral code is cleared so that the refusal below can only come from the SMS code.
        type(register, R.id.et_recommendation_code, "");
        getSmsCode(register, "13700000004");
        // Picks a code certain to differ from the real one: a server code of "000000" gives
        // "111111", and any other code gives "000000".
        String wrong = server.lastSmsCode("13700000004").equals("000000") ? "111111" : "000000";
        type(register, R.id.et_verification_code, wrong);
        submit(register, "abc123");
        assertEquals("验证码错误", nextToast());
        // After the refusal the screen stays open, and no agent exists for the phone.
        assertFalse(register.isFinishing());
        synchronized (server.store()) {
            assertNull(server.store().agentByPhone("13700000004"));
        }
        assertNotNull(server.lastSmsCode("13700000004"));
    }
}
