/*
 * Drives the merchant user's registration list, mostly for channel 1, against the stub server.
 * Each test checks one service on a registration row: basic info and copying the merchant number,
 * trade records and their detail, pay real-name authorisation, binding a terminal, large-amount
 * and card verification, and changing the settlement account. A test opens the list, taps an
 * action inside a row, follows the screen that action started, and asserts what is shown. Store
 * data is read or changed under a lock on server.store(), since the stub server uses it from its
 * own thread.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.view.WebviewActivity;
import com.dalrodex.zmrapp.view.reg.RegListActivity;
import com.dalrodex.zmrapp.view.reg.RegTradeDetailActivity;

import org.junit.Test;

import stubserver.Store;

/** An approved merchant's services in merchant mode, from the registration list of channel 1. */
public class MerchantServiceTest extends ScreenTest {

    /**
     * Set by openList and read after navigation, so a test can tap the same list again when a
     * later screen is still open.
     */
    RegListActivity list;
    RecyclerView rows;

    /** Logs the merchant user in and opens channel 1's registration list from the home tile. */
    void openList() {
        // The cast holds only while channel 1's home tile starts RegListActivity; any other screen
        // fails here with a ClassCastException.
        list = (RegListActivity) openChannel("13900000001", "1");
        rows = list.findViewById(R.id.rv_common_list);
        // Rows arrive asynchronously from the stub server, so touching row 0 before this wait
        // could find an empty adapter.
        waitFor("registrations", () -> rows(rows) > 0);
    }

    @Test
    public void basicInfoCopiesTheMerchantNumber() {
        openList();
        touch(row(rows, 0), row(rows, 0).findViewById(R.id.tv_reg_wdxx));
        // follow starts the screen that list started last; list itself stays alive for later taps.
        Activity info = follow(list);
        // Once the merchant number shows, the shop name and terminal type are read without waiting
        // again.
        waitFor("info", () -> shown(info, R.id.tv_sdp_merchant).equals("M100000001"));
        assertEquals("便民小店", shown(info, R.id.tv_shop_name));
        assertEquals("电签POS A1", shown(info, R.id.tv_sn_type));
        tap(info.findViewById(R.id.iv_copy));
        // The copy icon puts the merchant number on the system clipboard, which is read back
        // through the application context.
        ClipboardManager clip = (ClipboardManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("M100000001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void tradeRecordsNewestFirstWithTheirDetail() {
        openList();
        // This overload finds the view with the given id inside row 0 and taps it.
        tap(row(rows, 0), R.id.ll_reg_jyjl);
        Activity trades = follow(list);
        RecyclerView records = trades.findViewById(R.id.rv_common_list);
        // The stub store holds exactly three trade records for this registration, so the wait
        // compares with 3 rather than checking for a non-empty list.
        waitFor("trades", () -> rows(records) == 3);
        // The first and last rows carry the amounts expected at the two ends of the newest-first
        // order.
        assertEquals("12000.00元", shown(row(records, 0), R.id.tv_money));
        assertEquals("5000.00元", shown(row(records, 2), R.id.tv_money));
        touch(row(records, 0), row(records, 0).findViewById(R.id.tv_money));
        Activity detail = follow(trades);
        assertTrue(detail instanceof RegTradeDetailActivity);
        assertEquals("ZMR0001", shown(detail, R.id.tv_sn));
    }

    @Test
    public void payRealNameOpensTheAuthorisationPageUntilDone() {
        openList();
        tap(row(rows, 0), R.id.ll_reg_smrz);
        Activity verify = follow(list);
        // The tv_zfb view gets its click listener only once the verification statuses have loaded,
        // so tapping earlier would do nothing.
        waitFor("statuses", () -> verify.findViewById(R.id.tv_zfb).hasOnClickListeners());
        tap(verify.findViewById(R.id.tv_zfb));
        // peek leaves the intent queued; the next line removes it to check which screen it
        // targets.
        waitFor("page", () -> shadowOf(verify).peekNextStartedActivity() != null);
        Intent page = shadowOf(verify).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());

        // Marks the verification done in the store, as finishing the web page would, so the next
        // visit reads a completed status.
        synchronized (server.store()) {
            server.store().completePayVerify("1", "2");
        }
        // The list is still open under the verification screen, so its row can be tapped again to
        // load a fresh copy.
        tap(row(rows, 0), R.id.ll_reg_smrz);
        Activity again = follow(list);
        waitFor("done", () -> shown(again, R.id.tv_zfb).equals("已完成"));
    }

    @Test
    public void channelOneRowOffersTheScanRealName() {
        openList();
        // isShown is true only if the view and every ancestor are visible, so this checks the
        // channel-1 row really offers the action.
        assertTrue(row(rows, 0).findViewById(R.id.ll_reg_smrz).isShown());
    }

    @Test
    public void bindATerminalNotBoundElsewhere() {
        // Adds a second approved merchant on channel 1 for the same owner and agent, with no
        // terminal yet; it is added before openList so the first load includes it.
        synchronized (server.store()) {
            Store.Merchant m = new Store.Merchant();
            m.id = "9";
            m.merchant_no = "M100000009";
            m.name = "新开小店";
            m.channel = "1";
            m.status = "已通过";
            m.owner = 1;
            m.agent = 1;
            server.store().data.merchants.add(m);
        }
        openList();
        waitFor("two registrations", () -> rows(rows) == 2);
        // Index 1 is the merchant added above, the one without a bound terminal.
        tap(row(rows, 1), R.id.rb_sn);
        Activity bind = follow(list);
        type(bind, R.id.et_sn_code, "ZMR0001");
        click(bind, R.id.tv_confirm);
        // Tapping the text asserts the dialog shows it; the close button then dismisses the dialog
        // so the form can be filled again.
        tapDialogText("该机具已绑定其他商户"); // the failure dialog shows the server's reason
        tapDialogText("关闭");
        type(bind, R.id.et_sn_code, "ZMR0005");
        click(bind, R.id.tv_confirm);
        // The merchant added above is the last in the store's list, and its sn field is set once
        // the server accepts the bind.
        waitFor("bound", () -> {
            synchronized (server.store()) {
                return "ZMR0005".equals(server.store().data.merchants.get(server.store().data.merchants.size() - 1).sn);
            }
        });
        synchronized (server.store()) {
            // Binding also marks the terminal record itself with status "1".
            assertEquals("1", server.store().terminal("ZMR0005").status);
        }
    }

    /**
     * Shared by both card tests: fills holder name, card number and a fixed phone, then taps next;
     * the ID number is left as the form already has it.
     */
    static void fillCard(Activity form, String name, String bankId) {
        type(form, R.id.et_card_name, name);
        type(form, R.id.et_bank_id, bankId);
        type(form, R.id.et_bank_phone, "13900000001");
        click(form, R.id.rb_next);
    }

    @Test
    public void largeAmountVerificationWithTheLegalPersonsCard() {
        openList();
        tap(row(rows, 0), R.id.ll_reg_kprz); // channel 1: 大额认证
        Activity big = follow(list);
        // The ID number comes prefilled from the registration, so fillCard does not need to type
        // it.
        waitFor("prefilled", () -> shown(big, R.id.et_card_id).equals("370202198801011230"));
        fillCard(big, "陈大店", "6222020200112233445");
        // A holder name unlike the merchant's legal person is refused with this dialog before a
        // matching name succeeds.
        tapDialogText("持卡人与商户法人不一致");
        tapDialogText("关闭");
        fillCard(big, "陈小店", "6222020200112233445");
        // After success only the close button is tapped, and closing it finishes the screen.
        tapDialogText("关闭");
        assertTrue(big.isFinishing());
        synchronized (server.store()) {
            assertEquals("1", server.store().merchantAccount("1").big);
        }
    }

    @Test
    public void quickPayCardVerificationOnAnotherChannel() {
        // Opened directly rather than through openList, so the list and rows fields stay unset in
        // this test.
        RegListActivity regs = (RegListActivity) openChannel("13900000001", "7");
        RecyclerView list7 = regs.findViewById(R.id.rv_common_list);
        waitFor("registrations", () -> rows(list7) > 0);
        // Scans the adapter's data for the registration with id "105"; if it is absent, get throws
        // once the index passes the end.
        int mine = 0;
        while (!"105".equals(((BaseQuickAdapter<CommonListInfoBean, ?>) list7.getAdapter()).getData().get(mine).getId())) mine++; // 街角咖啡
        tap(row(list7, mine), R.id.ll_reg_kprz); // 卡片认证
        Activity card = follow(regs);
        // Unlike the large-amount form, this screen needs the ID number typed in.
        type(card, R.id.et_card_id, "370202198801011230");
        fillCard(card, "陈小店", "62220202");
        // The eight-digit card number fails the card-number check, shown as a toast instead of a
        // dialog.
        assertEquals("银行卡号有误", nextToast());
        fillCard(card, "陈小店", "6222020200112233445");
        assertEquals("认证成功", nextToast());
        synchronized (server.store()) {
            assertEquals("1", server.store().merchantAccount("105").card);
        }
    }

    @Test
    public void settlementAccountChangedAndReadBack() {
        grantCamera();
        openList();
        tap(row(rows, 0), R.id.ll_reg_jsxx);
        Activity debit = follow(list);
        // Queues the gallery result before the tap, because the picker opened by the tap returns
        // whatever was queued.
        com.luck.picture.lib.PictureSelector.setNextResult(picture());
        tap(debit.findViewById(R.id.iv_bank_img)); // the card photo, from the gallery
        tapDialogText("从相册选择");
        // The delete icon appears only after the chosen photo is kept.
        waitFor("card photo kept", () -> debit.findViewById(R.id.iv_bank_img_del).getVisibility() == android.view.View.VISIBLE);

        tap(debit.findViewById(R.id.tv_bank_type));
        // The bank picker is started by hand from its intent; its result is later handed back to
        // debit with receiveResult.
        Intent pick = shadowOf(debit).getNextStartedActivity();
        Activity banks = AppLauncher.start(pick);
        RecyclerView bankRows = banks.findViewById(R.id.rv_bank_list);
        waitFor("banks", () -> rows(bankRows) > 0);
        tap(row(bankRows, 0));
        // Lets the picker's delayed finish run before its result intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        shadowOf(debit).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        // pick chooses a province, city and area in the picker this view opens.
        pick(debit.findViewById(R.id.tv_bank_pca));
        type(debit, R.id.et_bank_branch, "中国工商银行青岛市北支行");
        type(debit, R.id.et_bank_phone, "13900000001");
        type(debit, R.id.et_bank_id, "62220202");
        click(debit, R.id.rb_next);
        tapDialogText("结算卡号有误"); // 更改失败, with the server's reason
        tapDialogText("关闭");
        type(debit, R.id.et_bank_id, "6222020200556677889");
        click(debit, R.id.rb_next);
        tapDialogText("关闭");
        assertTrue(debit.isFinishing());
        synchronized (server.store()) {
            // A successful change writes the new account number and the chosen bank's name into
            // the registration's detail map.
            java.util.Map<String, String> detail = server.store().registration("1").detail;
            assertEquals("6222020200556677889", detail.get("account_no"));
            assertEquals("中国工商银行", detail.get("bank_name"));
        }

        // The next visit loads the account from the server, so the new number shows only if it was
        // stored.
        tap(row(rows, 0), R.id.ll_reg_jsxx); // read back on the next visit
        Activity again = follow(list);
        waitFor("read back", () -> shown(again, R.id.et_bank_id).equals("6222020200556677889"));
    }
}
