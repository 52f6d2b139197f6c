/*
 * Drives one merchant-mode session through the app's screens and checks each step both on screen
 * and in the test server's store. The merchant logs in and enters a merchant number. The
 * three-element check is refused once and then passes. The whole balance is withdrawn, and then
 * the settlement card is changed. account() reads the merchant record from the store under its
 * lock, so the asserts see the server's current state. field() reads a screen's private field by
 * reflection.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.activity.MerchantInfoActivity;
import com.dalrodex.zmrapp.view.activity.MyWalletActivity;
import com.dalrodex.zmrapp.view.activity.ThreeVerifyAuthActivity;

import org.junit.Test;

import stubserver.Store;

/** Merchant mode: a merchant's account, the three-element check, withdrawing the balance, changing the card. */
public class MerchantAccountTest extends ScreenTest {

    MainActivity code;

    Store.MerchantAccount account() {
        // Holds the store's own monitor, so this read does not interleave with any other holder of
        // that monitor changing the store.
        synchronized (server.store()) {
            return server.store().merchantAccount("4");
        }
    }

    /**
     * One submission of the three-element form: it fills all three fields and taps confirm, and
     * the caller then reads the toast that the reply produces.
     */
    static void fill(Activity verify, String name, String id, String card) {
        type(verify, R.id.et_user_name, name);
        type(verify, R.id.et_user_id_card, id);
        type(verify, R.id.et_bank_card_num, card);
        click(verify, R.id.rb_confirm);
    }

    @Test
    public void verifyThreeElementsThenWithdrawTheWholeBalanceAndChangeTheCard() {
        loginMerchant("13900000001");
        code = (MainActivity) AppLauncher.launch();
        tapTab(code, R.id.navigation_view_code, R.id.menu_contacts);
        waitFor("merchant mine", () -> shownFragment(code).getView() != null);
        tap(shownFragment(code).getView().findViewById(R.id.rl_ld)); // 联动: needs a merchant number
        waitFor("merchant number dialog", () -> dialogWith(R.id.et_centent) != null);
        Dialog number = dialogWith(R.id.et_centent);
        ((EditText) number.findViewById(R.id.et_centent)).setText("LD00000001");
        tap(number.findViewById(R.id.rb_right));
        // Waits until confirming the dialog has started another activity; follow(code) then
        // returns that started screen.
        waitFor("merchant info", () -> shadowOf(code).peekNextStartedActivity() != null);
        MerchantInfoActivity info = (MerchantInfoActivity) follow(code);
        assertEquals("LD00000001", shown(info, R.id.tv_shbh));

        tap(info.findViewById(R.id.rl_wdye)); // not verified yet: the three-element dialog
        waitFor("verify dialog", () -> dialogWith(R.id.rb_go) != null);
        tap(dialogWith(R.id.rb_go).findViewById(R.id.rb_go));
        Activity verify = follow(info);
        assertTrue(verify instanceof ThreeVerifyAuthActivity);
        // The first attempt sends a name that differs from the legal person's, so it is refused
        // and is_verify stays unchanged. The second attempt sends the matching name and sets
        // is_verify to "1".
        fill(verify, "陈大店", "370202198801011230", "6222020200998877665");
        assertEquals("三要素认证失败：姓名或身份证号与商户法人不一致", nextToast());
        fill(verify, "陈小店", "370202198801011230", "6222020200998877665");
        assertEquals("认证成功", nextToast());
        assertEquals("1", account().is_verify);

        // The same row now opens the wallet rather than the verify dialog, because the account is
        // verified.
        tap(info.findViewById(R.id.rl_wdye));
        waitFor("wallet", () -> shadowOf(info).peekNextStartedActivity() != null);
        MyWalletActivity wallet = (MyWalletActivity) follow(info);
        waitFor("balance", () -> shown(wallet, R.id.tv_money).equals("¥356.80"));
        click(wallet, R.id.tv_next);
        tapDialogText("确认");
        waitFor("emptied", () -> shown(wallet, R.id.tv_money).equals("¥0.00"));
        // A withdrawal adds one entry to the account's withdrawals, and index 1 of that entry
        // holds the amount as text.
        assertEquals(1, account().withdrawals.size());
        assertEquals("356.80", account().withdrawals.get(0)[1]);
        // A second withdrawal at a zero balance is refused with the insufficient-balance toast,
        // and no request changes the store.
        click(wallet, R.id.tv_next);
        assertEquals("余额不足", nextToast());

        click(wallet, R.id.tv_title_right);
        Activity card = follow(wallet);
        // The holder's name lives only in the card screen's private true_name field. Waiting for
        // it ensures the holder's info has loaded before the new card number is submitted.
        waitFor("the holder's info (kept by the screen, not shown)", () -> "陈小店".equals(field(card, "true_name")));
        type(card, R.id.et_bank_card_num, "6217000011112222333");
        click(card, R.id.tv_confirm);
        assertEquals("修改成功", nextToast());
        assertEquals("6217000011112222333", account().bank_id);
    }

    /**
     * Reads a field declared on the object's own runtime class; getDeclaredField does not search
     * superclasses. A missing name or a failed access becomes an IllegalStateException, so the
     * test fails with the cause attached.
     */
    static Object field(Object target, String name) {
        try {
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
