/*
 * Opens the profit tab for two agents and checks wallet figures, hiding them, and withdrawals
 * guarded by the pay password against the stub server's wallets. Agents whose main screen shows
 * the war navigation bar get MyProfitWarFragment, the others MyProfitFragment. openProfitTab
 * returns the tab's view with the main activity in its tag, which openCash reads to follow the
 * withdraw row through the wallet list to the cash screen; walletWithdraw then types the amount,
 * confirms and enters the password on the keypad dialog. Balances are read from the store as
 * BigDecimal and compared with compareTo, so 3180.5 and 3180.50 count as equal.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.fragment.MyProfitFragment;
import com.dalrodex.zmrapp.view.fragment.MyProfitWarFragment;
import com.dalrodex.zmrapp.view.profit.WalletAtmActivity;
import com.dalrodex.zmrapp.view.profit.WalletAtmWarActivity;
import com.dalrodex.zmrapp.view.profit.WalletCashActivity;
import com.dalrodex.zmrapp.view.profit.WalletRecordActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import stubserver.Store;

/** The profit tab: wallet overview, withdrawals with the pay password and their records. */
public class ProfitTest extends ScreenTest {

    /** Logs in, opens the app and taps the profit tab; answers the tab's fragment view once its figures came. */
    static View openProfitTab(ScreenTest t, String phone) {
        t.loginAgent(phone);
        MainActivity main = (MainActivity) AppLauncher.launch();
        // key_verify turning true is taken here as the sign that the home reply has been handled.
        waitFor("home reply", () -> (boolean) SPUtils.getInstance().get("key_verify", false));
        // Which navigation bar is visible decides both the tab to tap and the fragment class
        // expected.
        boolean war = main.findViewById(R.id.navigation_view_war).getVisibility() == View.VISIBLE;
        tapTab(main, war ? R.id.navigation_view_war : R.id.navigation_view_pwd, R.id.menu_profit);
        Fragment f = shownFragment(main);
        assertTrue(war ? f instanceof MyProfitWarFragment : f instanceof MyProfitFragment);
        View tab = f.getView();
        // Clicking the eye reveals the figures; the wait needs text that is neither the mask nor
        // empty.
        tab.findViewById(R.id.iv_eyes).performClick();
        waitFor("wallet overview", () -> !shown(tab, R.id.tv_deposit).equals("****") && !shown(tab, R.id.tv_deposit).isEmpty());
        // The main activity rides in the view's tag so openCash can follow screens started from
        // it.
        tab.setTag(main);
        return tab;
    }

    /** Types the pay password on the keypad of the pay-password dialog. */
    static void typePayPassword(String digits) {
        waitFor("pay password keypad", () -> dialogWith(R.id.gv_keyboard) != null);
        Dialog d = dialogWith(R.id.gv_keyboard);
        GridView keys = d.findViewById(R.id.gv_keyboard);
        for (char ch : digits.toCharArray()) {
            // Digits 1 to 9 sit at positions 0 to 8 and 0 at position 10, so '6' taps position 5
            // and '0' taps 10; position 9 is never tapped.
            int position = ch == '0' ? 10 : ch - '1';
            keys.performItemClick(null, position, position);
        }
        // Idling the main looper lets the work queued by the key clicks run before the test goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BigDecimal balance(int agent, String channel) {
        synchronized (server.store()) {
            Store s = server.store();
            // The wallet's money string is parsed into a BigDecimal so that callers can compare
            // amounts exactly.
            return new BigDecimal(s.profitWallet(s.agent(agent), channel).money);
        }
    }

    /** From the profit tab: 提现 → the wallet's 提现 → the cash screen with its balance read. */
    private static WalletCashActivity openCash(View tab, int walletRow) {
        // The tag must have been set by openProfitTab, or this cast fails.
        Activity main = (Activity) tab.getTag();
        tap(tab.findViewById(R.id.rl_withdraw));
        Activity atm = follow(main);
        assertTrue(atm instanceof WalletAtmActivity || atm instanceof WalletAtmWarActivity);
        RecyclerView wallets = atm.findViewById(R.id.rv_common_list);
        // walletRow picks which wallet's withdraw button is tapped; row 0 and row 1 lead to
        // different wallets below.
        tap(row(wallets, walletRow).findViewById(R.id.rb_withdraw));
        WalletCashActivity cash = (WalletCashActivity) follow(atm);
        // The cash screen is ready once its balance line starts with the available-balance label.
        waitFor("cash screen", () -> shown(cash.getWindow().getDecorView(), R.id.tv_cash_money).startsWith("可提现余额"));
        return cash;
    }

    private static void walletWithdraw(WalletCashActivity cash, String amount, String payPassword) {
        type(cash, R.id.et_money, amount);
        tap(cash.findViewById(R.id.rb_confirm));
        typePayPassword(payPassword);
    }

    @Test
    public void profitTabShowsAndHidesWalletFigures() {
        View tab = openProfitTab(this, "13800000001");
        // wallets 3280.50 + 860.00 + 20.00; profits paid so far add up to 557.30
        assertEquals("4,160.50", shown(tab, R.id.tv_deposit));
        assertEquals("¥557.30", shown(tab, R.id.tv_all_money));
        View big = row(tab.findViewById(R.id.rv_list_one_big), 0);
        assertEquals("交易分润", shown(big, R.id.tv_title));
        assertEquals("81.30", shown(big, R.id.tv_money));

        tab.findViewById(R.id.iv_eyes).performClick();
        assertEquals("****", shown(tab, R.id.tv_deposit));
        assertEquals("****", shown(tab, R.id.tv_all_money));
    }

    @Test
    public void warProfitTabShowsWarWalletsAndGroups() {
        View tab = openProfitTab(this, "13800000002");
        assertEquals("1,820.00", shown(tab, R.id.tv_deposit));
        assertEquals("¥129.00", shown(tab, R.id.tv_all_money));
        assertEquals("个人收益", shown(tab, R.id.tv_lsfr_left));
    }

    @Test
    public void withdrawWithPayPasswordLowersWalletAndShowsRecord() {
        View tab = openProfitTab(this, "13800000001");
        WalletCashActivity cash = openCash(tab, 0);
        assertEquals("可提现余额:3,280.50元", shown(cash.getWindow().getDecorView(), R.id.tv_cash_money));

        walletWithdraw(cash, "100", "666666");
        // 3280.50 less the 100 withdrawn leaves 3180.50 in wallet channel 1.
        waitFor("withdrawal", () -> balance(1, "1").compareTo(new BigDecimal("3180.50")) == 0);
        waitFor("balance shown again", () -> shown(cash.getWindow().getDecorView(), R.id.tv_cash_money).equals("可提现余额:3,180.50元"));
        synchronized (server.store()) {
            // Exactly one withdrawal is recorded, and the newest wallet bill holds the 100.
            assertEquals(1, server.store().walletWithdrawals.size());
            Store.WalletBill bill = server.store().walletBills.get(server.store().walletBills.size() - 1);
            assertEquals(2, bill.kind);
            assertEquals(0, bill.money.compareTo(new BigDecimal("100")));
        }

        // The title's right button opens the withdrawal records, where the new one totals 100.00
        // and is still under review.
        cash.findViewById(R.id.tv_title_right).performClick();
        WalletRecordActivity record = (WalletRecordActivity) follow(cash);
        waitFor("records", () -> shown(record.getWindow().getDecorView(), R.id.tv_all_money).equals("¥100.00"));
        RecyclerView list = record.findViewById(R.id.rv_common_list);
        assertEquals("审核中", shown(row(list, 0), R.id.tv_type));
    }

    @Test
    public void warWithdrawalGoesToWarWallet() {
        View tab = openProfitTab(this, "13800000002");
        // Row 1 of this agent's wallets is channel 2, so 50.5 taken from it leaves 249.50, meaning
        // 300.00 before.
        WalletCashActivity cash = openCash(tab, 1);
        walletWithdraw(cash, "50.5", "666666");
        waitFor("withdrawal", () -> balance(2, "2").compareTo(new BigDecimal("249.50")) == 0);
    }

    @Test
    public void withdrawalRefusesWrongPasswordOverBalanceAndUnderMinimum() {
        View tab = openProfitTab(this, "13800000001");
        WalletCashActivity cash = openCash(tab, 1);

        walletWithdraw(cash, "100", "123456");
        assertEquals("支付密码错误", nextToast());
        // The keypad dialog is dismissed so the next typePayPassword waits for a fresh one instead
        // of typing into the old.
        dialogWith(R.id.gv_keyboard).dismiss();

        walletWithdraw(cash, "900", "666666");
        assertEquals("可提现余额不足", nextToast());

        walletWithdraw(cash, "5", "666666");
        assertEquals("提现金额不能低于10元", nextToast());
        // None of the three attempts may change wallet channel 2, which still holds its 860.00,
        // and no withdrawal may be recorded.
        assertEquals(0, balance(1, "2").compareTo(new BigDecimal("860.00")));
        synchronized (server.store()) {
            assertTrue(server.store().walletWithdrawals.isEmpty());
        }
    }
}
