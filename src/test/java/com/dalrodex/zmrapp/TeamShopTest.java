/*
 * Tests the my-merchants screens for agent 13800000001: the list with its search, ID-card notice
 * and lock, a merchant's detail with trades, phone check, tags and transfer, and SN unbinding by
 * SMS code. openShops reaches the list through the home icon and waits for its three rows.
 * openShop builds on it and opens one row's detail. After each action, the UI outcome is checked,
 * and where data changes, the stub server's store is read too. Every store read locks the store
 * object.
 */
package com.dalrodex.zmrapp;

import static com.dalrodex.zmrapp.TeamPointsTest.clickRow;
import static com.dalrodex.zmrapp.TeamPointsTest.clipboard;
import static com.dalrodex.zmrapp.TeamPointsTest.dialogTexts;
import static com.dalrodex.zmrapp.TeamPointsTest.fragments;
import static com.dalrodex.zmrapp.TeamPointsTest.listOf;
import static com.dalrodex.zmrapp.TeamPointsTest.rowTexts;
import static com.dalrodex.zmrapp.TeamPointsTest.search;
import static com.dalrodex.zmrapp.TeamPointsTest.text;
import static com.dalrodex.zmrapp.TeamScreensTest.fromHomeIcon;
import static com.dalrodex.zmrapp.TeamScreensTest.installDialer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrodex.zmrapp.view.team.ShopDetailActivity;
import com.dalrodex.zmrapp.view.team.ShopDetailFragment;
import com.dalrodex.zmrapp.view.team.ShopDetailInfoActivity;
import com.dalrodex.zmrapp.view.team.ShopIndexActivity;
import com.dalrodex.zmrapp.view.team.ShopIndexFragment;
import com.dalrodex.zmrapp.view.team.TransMerchantActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** My merchants: the list with its lock and notices, a merchant's detail, transfer and SN unbinding. */
public class TeamShopTest extends ScreenTest {

    /** The list of 我的商户 once loaded (agent 13800000001: 便民小店, 小面馆, 联动便利店). */
    private static RecyclerView openShops(ShopIndexActivity[] out) {
        // The activity is handed back through the one-element array, since the method already
        // returns the list.
        ShopIndexActivity shops = (ShopIndexActivity) fromHomeIcon("app://record/merchant");
        RecyclerView list = listOf(fragments(shops, ShopIndexFragment.class).get(0));
        waitFor("merchants", () -> rowTexts(list).size() == 3);
        out[0] = shops;
        return list;
    }

    private static ShopDetailActivity openShop(int row) {
        ShopIndexActivity[] shops = new ShopIndexActivity[1];
        RecyclerView list = openShops(shops);
        clickRow(list, row, R.id.ll_all);
        ShopDetailActivity detail = (ShopDetailActivity) follow(shops[0]);
        // The detail fills from a reply, so a non-empty merchant name marks it as loaded.
        waitFor("merchant detail", () -> text(detail, R.id.tv_name).length() > 0);
        return detail;
    }

    private static String merchantLock() {
        // The store is locked while it is read, as at every other store read in this class.
        synchronized (server.store()) {
            // Agent 1 is 13800000001. The field reads "1" once the lock is switched on.
            return server.store().teamAgent(1).merchant_lock;
        }
    }

    @Test
    public void myMerchantsSearchNoticesAndLock() {
        loginAgent("13800000001");
        ShopIndexActivity[] shops = new ShopIndexActivity[1];
        RecyclerView list = openShops(shops);
        assertEquals("3", text(shops[0], R.id.tv_number));
        assertTrue(rowTexts(list).get(0).contains("便民小店") && rowTexts(list).get(0).contains("12000.00"));
        assertTrue(rowTexts(list).get(2).contains("联动便利店") && rowTexts(list).get(2).contains("3500.50"));

        // Row 2, 联动便利店, shows the expired-ID-card icon. Tapping it opens a notice dialog.
        clickRow(list, 2, R.id.iv_id_card_expired);
        assertTrue(dialogTexts().contains("法人身份证已于本月过期"));
        // The notice is dismissed so that later dialog lookups see only dialogs opened afterwards.
        ShadowDialog.getLatestDialog().dismiss();

        // Searching by terminal SN narrows the list to one row and updates the count in tv_number.
        // An empty search brings back all three rows.
        search(shops[0], R.id.et_search, "ZMR0002");
        assertEquals(1, rowTexts(list).size());
        assertEquals("1", text(shops[0], R.id.tv_number));
        search(shops[0], R.id.et_search, "");
        assertEquals(3, rowTexts(list).size());

        tap(shops[0].findViewById(R.id.ll_merchant_lock));
        Dialog lock = dialogWith(R.id.ll_on);
        // Choosing on and then confirming sends the change. The test waits on the store rather
        // than on the screen.
        tap(lock.findViewById(R.id.ll_on));
        tap(lock.findViewById(R.id.rb_confirm));
        waitFor("lock on", () -> "1".equals(merchantLock()));

        // the next visit asks for the last six digits of the ID card
        ShopIndexActivity again = (ShopIndexActivity) fromHomeIcon("app://record/merchant");
        waitFor("ID card check", () -> dialogWith(R.id.et_centent) != null);
        Dialog check = dialogWith(R.id.et_centent);
        ((EditText) check.findViewById(R.id.et_centent)).setText("999999");
        // Toasts are reset so that the wait sees only the toast caused by the wrong entry.
        ShadowToast.reset();
        tap(check.findViewById(R.id.rb_right));
        waitFor("toast 身份证号后六位输入有误", () -> org.robolectric.shadows.ShadowToast.showedToast("身份证号后六位输入有误"));
        ((EditText) check.findViewById(R.id.et_centent)).setText("011234");
        tap(check.findViewById(R.id.rb_right));
        assertTrue(!check.isShowing());
        assertTrue(!again.isFinishing());
    }

    @Test
    public void merchantDetailTradesCallTagsAndTransfer() {
        loginAgent("13800000001");
        installDialer();
        ShopDetailActivity detail = openShop(0);
        assertEquals("便民小店", text(detail, R.id.tv_name));
        assertEquals("绑定产品：电签POS A1", text(detail, R.id.tv_pos_no));
        // The total 25000.00 is more than the 12000.00 shown in the list row, which the first
        // daily row repeats.
        assertEquals("25000.00", text(detail, R.id.tv_all_money));
        assertEquals("老客户", text(detail, R.id.rb_memo));
        RecyclerView daily = listOf(fragments(detail, ShopDetailFragment.class).get(0));
        waitFor("daily trades", () -> rowTexts(daily).size() == 3 && rowTexts(daily).get(0).contains("12000.00"));

        // the phone is hidden until its digits are confirmed
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_lx_not).getVisibility());
        tap(detail.findViewById(R.id.iv_lx));
        Dialog fix = dialogWith(R.id.et_phone);
        // The dialog shows the known first three digits, 137, and the field takes the other eight.
        // 12340000 and 12345678 share their first four and differ in the last four, the part the
        // toast names.
        assertEquals("137", ((android.widget.TextView) fix.findViewById(R.id.tv_left)).getText().toString());
        ((EditText) fix.findViewById(R.id.et_phone)).setText("12340000");
        ShadowToast.reset();
        tap(fix.findViewById(R.id.rb_left));
        waitFor("toast 手机号码后四位不正确", () -> org.robolectric.shadows.ShadowToast.showedToast("手机号码后四位不正确"));
        ((EditText) fix.findViewById(R.id.et_phone)).setText("12345678");
        tap(fix.findViewById(R.id.rb_left));
        waitFor("phone confirmed", () -> detail.findViewById(R.id.tv_lx_not).getVisibility() == View.GONE);
        tap(detail.findViewById(R.id.iv_lx));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        // Once confirmed, the call uses the prefix plus the entered digits: 137 + 12345678 gives
        // 13712345678.
        assertEquals("tel:13712345678", dial.getDataString());

        tap(detail.findViewById(R.id.rb_memo));
        waitFor("tag editor", () -> dialogWith(R.id.et_memo) != null);
        Dialog edit = dialogWith(R.id.et_memo);
        RecyclerView tags = edit.findViewById(R.id.rv_top);
        rowTexts(tags);
        // Tapping this tag adds it to the one already selected. The store ends with both, joined
        // by a comma, and the memo replaces 老客户 as the button's text.
        tap(tags.getChildAt(2)); // 需回访
        ((EditText) edit.findViewById(R.id.et_memo)).setText("下周回访");
        tap(edit.findViewById(R.id.tv_confirm));
        waitFor("saved", () -> "下周回访".equals(text(detail, R.id.rb_memo)));
        synchronized (server.store()) {
            Store.TeamShopInfo info = server.store().shopInfo("1");
            assertEquals("优质商户,需回访", info.tag);
            assertEquals("下周回访", info.memo);
        }

        tap(detail.findViewById(R.id.iv_zh));
        TransMerchantActivity trans = (TransMerchantActivity) follow(detail);
        // A number with no account is rejected with a dialog, which is dismissed before retrying
        // with agent 2's phone.
        type(trans, R.id.et_phone, "13800000009");
        tap(trans.findViewById(R.id.rb_confirm));
        waitFor("not registered", () -> dialogTexts().contains("该手机号未注册"));
        ShadowDialog.getLatestDialog().dismiss();
        type(trans, R.id.et_phone, "13800000002");
        tap(trans.findViewById(R.id.rb_confirm));
        waitFor("transferred", () -> dialogTexts().contains("转移成功"));
        synchronized (server.store()) {
            // The transfer moves both the merchant and its terminal ZMR0001 to agent 2.
            assertEquals(2, server.store().teamMerchant("1").agent);
            assertEquals(2, server.store().teamTerminal("ZMR0001").owner);
        }
    }

    @Test
    public void unbindMerchantSnBySmsCode() {
        loginAgent("13800000001");
        ShopDetailActivity detail = openShop(0);
        tap(detail.findViewById(R.id.tv_info));
        ShopDetailInfoActivity info = (ShopDetailInfoActivity) follow(detail);
        assertEquals("ZMR0001", text(info, R.id.tv_sn));
        assertEquals("POS00000001", text(info, R.id.tv_pos_no));
        // The copy icon puts the SN on the clipboard.
        tap(info.findViewById(R.id.iv_copy_sn));
        assertEquals("ZMR0001", clipboard());

        tap(info.findViewById(R.id.rb_confirm));
        Dialog unbind = dialogWith(R.id.et_verification_code);
        ShadowToast.reset();
        tap(unbind.findViewById(R.id.rb_verification_code));
        waitFor("toast 发送成功", () -> org.robolectric.shadows.ShadowToast.showedToast("发送成功"));
        // The stub records the code it sent, and the test reads it back from there.
        String code = server.lastSmsCode("13800000001");
        ((EditText) unbind.findViewById(R.id.et_verification_code)).setText(code.equals("000000") ? "111111" : "000000");
        tap(unbind.findViewById(R.id.rb_left));
        waitFor("wrong code", () -> dialogTexts().contains("验证码错误"));
        ShadowDialog.getLatestDialog().dismiss();

        // The error dialog was dismissed, so the unbind dialog is opened afresh and given the code
        // that was sent.
        tap(info.findViewById(R.id.rb_confirm));
        Dialog again = dialogWith(R.id.et_verification_code);
        ((EditText) again.findViewById(R.id.et_verification_code)).setText(code);
        tap(again.findViewById(R.id.rb_left));
        waitFor("unbound", () -> dialogTexts().contains("SN解绑成功"));
        // After unbinding, the confirm button is hidden. In the store, the merchant's sn becomes
        // empty and the terminal's status becomes "0".
        assertEquals(View.GONE, info.findViewById(R.id.rb_confirm).getVisibility());
        synchronized (server.store()) {
            assertEquals("", server.store().teamMerchant("1").sn);
            assertEquals("0", server.store().teamTerminal("ZMR0001").status);
        }
        // The detail screen reloads on its own, and its product label keeps only the prefix.
        waitFor("detail reloaded", () -> "绑定产品：".equals(text(detail, R.id.tv_pos_no)));
    }
}
