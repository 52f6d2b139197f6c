/*
 * Drives the app's profit and wallet screens against the stub server's Store and checks the money
 * figures they show. Each test opens the profit tab for a seeded phone number with openProfitTab,
 * taps into a screen, and passes the activity it came from to follow to get the next activity,
 * which it casts. Server answers arrive asynchronously, so waitFor polls a condition before the
 * remaining assertions read shown text. The helpers root, wallets and resumed locate the views and
 * fragments to read. One test first records a withdrawal in the Store while holding its lock,
 * before any screen is opened.
 */
package com.dalrodex.zmrapp;

import static com.dalrodex.zmrapp.ProfitTest.openProfitTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrodex.zmrapp.view.activity.WalletInfoDetailsActivity;
import com.dalrodex.zmrapp.view.profit.ImgLookActivity;
import com.dalrodex.zmrapp.view.profit.WalletAllActivity;
import com.dalrodex.zmrapp.view.profit.WalletBillsActivity;
import com.dalrodex.zmrapp.view.profit.WalletInfoFragment;
import com.dalrodex.zmrapp.view.profit.WalletReportActivity;
import com.dalrodex.zmrapp.view.profit.WalletReportSubActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;

import stubserver.Store;

/** Wallet bills by month, the payout rules image, profit details by day and month, and the profit report. */
public class WalletTest extends ScreenTest {

    /**
     * The decor view covers the whole window, so lookups by id reach any view on the screen.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Profit tab → 提现 → the wallets screen. */
    private static Activity wallets(View tab) {
        // The tab's view carries its hosting activity as its tag, which follow is given to reach
        // the screen the tap opened.
        tap(tab.findViewById(R.id.rl_withdraw));
        return follow((Activity) tab.getTag());
    }

    /** The resumed fragment of a type anywhere in the activity's (nested) fragments. */
    private static <T extends Fragment> T resumed(FragmentActivity a, Class<T> type) {
        return find(a.getSupportFragmentManager(), type);
    }

    /**
     * Depth-first search: each fragment is checked, then its children, before its next sibling. A
     * matching fragment that is not resumed is skipped, but its children are still searched. The
     * result is null when no resumed match exists.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void channelWalletBillsByMonth() {
        View tab = openProfitTab(this, "13800000001");
        Activity atm = wallets(tab);
        RecyclerView list = atm.findViewById(R.id.rv_common_list);
        // The third row of the wallet list, at index 2, is the footer that holds the channel list
        // and the rules link.
        View footer = row(list, 2);
        RecyclerView channels = footer.findViewById(R.id.rv_list);
        assertEquals("联动", shown(row(channels, 0), R.id.tv_name));
        touch(row(channels, 0), row(channels, 0).findViewById(R.id.tv_name));
        WalletBillsActivity bills = (WalletBillsActivity) follow(atm);
        View income = root(bills);
        // 联动分润 paid into the 联动 wallet: 12.00 this month, 8.00 last month
        waitFor("income", () -> shown(income, R.id.tv_right).equals("12.00"));
        // Only this month's single 联动 bill is listed.
        assertEquals(1, count(bills.findViewById(R.id.rv_common_list)));

        settle(); // the list's next page comes back before another month is asked for
        tap(income.findViewById(R.id.rl_date));
        // Picks the month before the current one, which should show last month's 8.00.
        TradeTest.pickMonth(YearMonth.now().minusMonths(1));
        waitFor("last month's income", () -> shown(income, R.id.tv_right).equals("8.00"));
    }

    @Test
    public void warWalletBillsShowIncomeAndWithdrawals() {
        // The withdrawal is written under the Store's lock, before the profit tab is opened, so
        // later server answers can include it.
        synchronized (server.store()) {
            Store s = server.store();
            // Records a 50 withdrawal for agent 2 against wallet "1". It is expected back as the
            // 50.00 expense total and a 提现 row.
            s.walletWithdraw(s.agent(2), "1", new BigDecimal("50"));
        }
        View tab = openProfitTab(this, "13800000002");
        Activity atm = wallets(tab);
        RecyclerView list = atm.findViewById(R.id.rv_common_list);
        row(list, 0).findViewById(R.id.tv_detail).performClick();
        WalletBillsActivity bills = (WalletBillsActivity) follow(atm);
        ViewPager pager = bills.findViewById(R.id.view_pager);
        View income = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        // 交易分润 6.00 + 激活返现 100.00 this month
        waitFor("income", () -> shown(income, R.id.tv_right).equals("106.00"));

        // The second pager page lists withdrawals.
        pager.setCurrentItem(1);
        View expense = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        waitFor("withdrawals", () -> shown(expense, R.id.tv_right).equals("50.00"));
        RecyclerView rows = expense.findViewById(R.id.rv_common_list);
        assertEquals("提现", shown(row(rows, 0), R.id.tv_title));
    }

    @Test
    public void payoutRulesImageOpensFromWallets() {
        View tab = openProfitTab(this, "13800000001");
        Activity atm = wallets(tab);
        View footer = row(atm.findViewById(R.id.rv_common_list), 2);
        tap(footer.findViewById(R.id.tv_file_url));
        ImgLookActivity rules = (ImgLookActivity) follow(atm);
        assertEquals("服务费发放规则", shown(root(rules), R.id.tv_top_title));
        // The image screen receives the rule file's URL from the Store unchanged, as its "url"
        // extra.
        assertEquals(server.store().data.wallet_rule.file_url, rules.getIntent().getStringExtra("url"));
    }

    @Test
    public void profitDetailsByDayWithTheDayItems() {
        View tab = openProfitTab(this, "13800000001");
        RecyclerView big = tab.findViewById(R.id.rv_list_one_big);
        tap(row(big, 0).findViewById(R.id.ll_item_all));
        WalletAllActivity all = (WalletAllActivity) follow((Activity) tab.getTag());
        // The day list fragment is resumed only after the new activity settles, so its view is not
        // read before that.
        waitFor("day list", () -> resumed(all, WalletInfoFragment.class) != null);
        RecyclerView days = resumed(all, WalletInfoFragment.class).getView().findViewById(R.id.rv_common_list);
        waitFor("days", () -> count(days) == 3);
        // 交易分润 on the 1st of this month: 36.00 + 6.30
        String first = YearMonth.now().atDay(1).toString();
        // YearMonth.atDay(1).toString() gives the ISO year-month-day form of the first day of the
        // month.
        assertEquals(first, shown(row(days, 0), R.id.tv_time));
        assertEquals("42.30", shown(row(days, 0), R.id.tv_money));

        touch(row(days, 0), row(days, 0).findViewById(R.id.tv_time));
        // Touching the day row expands it: ll_list becomes visible and lists that day's two profit
        // items, 36.00 and 6.30.
        waitFor("the day's profits", () -> row(days, 0).findViewById(R.id.ll_list).getVisibility() == View.VISIBLE
                && count(row(days, 0).findViewById(R.id.rv_common_list)) == 2);
    }

    @Test
    public void warProfitDetailsByMonthOpenItems() {
        View tab = openProfitTab(this, "13800000002");
        RecyclerView cells = tab.findViewById(R.id.rv_list_one_small);
        waitFor("cells", () -> count(cells) > 0);
        assertEquals("交易分润", shown(row(cells, 0), R.id.tv_title));
        tap(row(cells, 0).findViewById(R.id.ll_item_all));
        WalletAllActivity all = (WalletAllActivity) follow((Activity) tab.getTag());
        waitFor("day list", () -> resumed(all, WalletInfoFragment.class) != null);
        ViewPager byWhat = all.findViewById(R.id.view_pager);
        // Page 1 of the pager groups profit by month rather than by day.
        byWhat.setCurrentItem(1);
        waitFor("month list", () -> resumed(all, WalletInfoFragment.class) != null
                && count(resumed(all, WalletInfoFragment.class).getView().findViewById(R.id.rv_common_list)) == 2);
        RecyclerView months = resumed(all, WalletInfoFragment.class).getView().findViewById(R.id.rv_common_list);
        assertEquals(YearMonth.now().toString(), shown(row(months, 0), R.id.tv_time));
        // This month's 交易分润 for the second account is the 6.00 also seen in its bills test.
        assertEquals("6.00", shown(row(months, 0), R.id.tv_money));

        row(months, 0).findViewById(R.id.rl_all).performClick();
        WalletInfoDetailsActivity items = (WalletInfoDetailsActivity) follow(all);
        RecyclerView rows = items.findViewById(R.id.rv_common_list);
        assertEquals("鲜果铺", shown(row(rows, 0), R.id.tv_name_right));
        assertEquals("ZMR0003", shown(row(rows, 0), R.id.tv_sn_right));
        // The item's date must begin with the current year and month, taken as the first seven
        // characters of tv_ymd_right.
        assertTrue(LocalDate.now().toString().startsWith(shown(row(rows, 0), R.id.tv_ymd_right).substring(0, 7)));
    }

    @Test
    public void profitReportByMonthWithPersonalLines() {
        View tab = openProfitTab(this, "13800000001");
        tap(tab.findViewById(R.id.ll_wallet_report));
        WalletReportActivity report = (WalletReportActivity) follow((Activity) tab.getTag());
        View r = root(report);
        // this month: personal 36.00 + 6.30 + 100.00 + 12.00, team 4.00; paid out after 6% tax
        waitFor("this month", () -> shown(r, R.id.tv_person).equals("154.30"));
        assertEquals("4.00", shown(r, R.id.tv_team));
        // The total is 154.30 personal plus 4.00 team.
        assertEquals("158.30", shown(r, R.id.tv_all));
        // Worked example: 158.30 × 0.94 = 148.802, shown as 148.80.
        assertEquals("148.80", shown(r, R.id.tv_send));

        // The left radio button switches the report to the previous month.
        report.findViewById(R.id.rb_left).performClick();
        waitFor("last month", () -> shown(r, R.id.tv_person).equals("332.00"));
        assertEquals("50.00", shown(r, R.id.tv_trainer));
        assertEquals("384.00", shown(r, R.id.tv_all));

        // Opens the personal breakdown, which shows four lines; the first is 交易分润 at ¥24.00.
        report.findViewById(R.id.rb_person).performClick();
        WalletReportSubActivity sub = (WalletReportSubActivity) follow(report);
        RecyclerView lines = sub.findViewById(R.id.rv_common_list);
        waitFor("personal lines", () -> count(lines) == 4);
        assertEquals("交易分润", shown(row(lines, 0), R.id.tv_name));
        assertEquals("¥24.00", shown(row(lines, 0), R.id.tv_money));
    }
}
