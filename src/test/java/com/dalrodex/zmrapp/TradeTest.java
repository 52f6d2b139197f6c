/*
 * Tests the trade figures of the agent 13800000001 and the war agent 13800000002: the monthly
 * performance screen opened from the home trade card, trades per agent by month with their detail
 * and activated-terminal screens, and war mode's real-time trade and profit screens opened from
 * home icons. home logs in and waits until SPUtils holds the home reply before idling the main
 * looper. tradeIndex also waits for the verify flag before clicking the card. Pages of ViewPager
 * screens are read through the adapter's fragments, and pickMonth drives the newest dialog that
 * has two NumberPickers. Expected sums add the stub trades, for example 12000 + 3500.50 =
 * 15,500.50.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.activity.TradeDetailWarActivity;
import com.dalrodex.zmrapp.view.activity.WarProfitsActivity;
import com.dalrodex.zmrapp.view.activity.WarTradeActivity;
import com.dalrodex.zmrapp.view.trade.TradeDetailActivity;
import com.dalrodex.zmrapp.view.trade.TradeIndexActivity;
import com.dalrodex.zmrapp.view.trade.TradeSearchActivity;
import com.dalrodex.zmrapp.view.trade.TradeSnActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

/** Performance from the home trade card, trades per agent by day and month, and war mode's real-time screens. */
public class TradeTest extends ScreenTest {

    /**
     * Built like the screen's title: the year, 年, the month padded to two digits (month 3 gives
     * 03), then 月.
     */
    private static final String THIS_MONTH = YearMonth.now().getYear() + "年" + String.format("%02d", YearMonth.now().getMonthValue()) + "月";

    /** Opens the app logged in and waits for the home page. */
    private MainActivity home(String phone) {
        loginAgent(phone);
        MainActivity main = (MainActivity) AppLauncher.launch();
        // The home reply is saved under sp_main_data; an empty string means it has not arrived
        // yet.
        waitFor("home reply", () -> !SPUtils.getInstance().getString("sp_main_data", "").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Home trade card → 交易额 screen. */
    private TradeIndexActivity tradeIndex(String phone, int card) {
        MainActivity main = home(phone);
        // The card is clicked only once key_verify reads true in SPUtils.
        waitFor("verified", () -> (boolean) SPUtils.getInstance().get("key_verify", false));
        main.findViewById(card).performClick();
        return (TradeIndexActivity) follow(main);
    }

    private static View page(Activity a, int index) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        // Reads the page through the pager's FragmentPagerAdapter and returns that fragment's
        // view.
        Fragment f = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        return f.getView();
    }

    /** Picks a month in the year-month picker dialog that is showing, then confirms. */
    static void pickMonth(YearMonth ym) {
        List<NumberPicker> pickers = new ArrayList<>();
        // The dialog is kept in a one-element array because the lambda may only write into
        // effectively final locals.
        Dialog[] shown = new Dialog[1];
        waitFor("month picker", () -> {
            List<Dialog> all = ShadowDialog.getShownDialogs();
            // Checks showing dialogs from the newest back and takes the first with at least two
            // NumberPickers; pickers is cleared for each dialog, so it ends up holding that
            // dialog's pickers.
            for (int i = all.size() - 1; i >= 0; i--) { // the newest first
                Dialog x = all.get(i);
                pickers.clear();
                if (x.isShowing()) collect(x.getWindow().getDecorView(), NumberPicker.class, pickers);
                if (pickers.size() >= 2) {
                    shown[0] = x;
                    return true;
                }
            }
            return false;
        });
        Dialog d = shown[0];
        NumberPicker year = pickers.get(0);
        // Instead of setting the values, the shadow's change listeners are called directly: the
        // year gets the target year, and the month gets its zero-based value (month 1 becomes 0).
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), ym.getYear());
        NumberPicker month = pickers.get(1);
        shadowOf(month).getOnValueChangeListener().onValueChange(month, month.getValue(), ym.getMonthValue() - 1);
        List<TextView> texts = new ArrayList<>();
        collect(d.getWindow().getDecorView(), TextView.class, texts);
        // Clicks every TextView in the dialog whose text is 确定, then idles the looper so the
        // screen can react.
        for (TextView t : texts) {
            if ("确定".contentEquals(t.getText())) t.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        // Depth-first, including the root itself, so results come in layout order.
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    /** The text of a row's own view (not one of a list nested in the row). */
    private static String own(View row, int id) {
        TextView v = ownView(row, id);
        // A missing view fails the test and names the id.
        if (v == null) throw new AssertionError("no view " + id);
        return v.getText().toString();
    }

    private static TextView ownView(View v, int id) {
        if (v.getId() == id) return (TextView) v;
        // Does not descend into a RecyclerView, so a view with the same id inside a nested list is
        // never matched; otherwise it returns the first depth-first match.
        if (!(v instanceof ViewGroup) || v instanceof RecyclerView) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = ownView(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void performanceByMonthAndTeamTotal() {
        TradeIndexActivity index = tradeIndex("13800000001", R.id.cv_trade);
        View mine = page(index, 0);
        View team = page(index, 1);
        // this month: own ZMR0001 12000 + ZMR0002 3500.50; the team adds agent 2's ZMR0003 2000
        waitFor("my figures", () -> shown(mine, R.id.tv_self_all_money).equals("¥15,500.50"));
        assertEquals(THIS_MONTH, shown(mine, R.id.tv_title_right));
        assertEquals("1", shown(mine, R.id.tv_self_check_num));
        mine.findViewById(R.id.tv_title_right).performClick();
        pickMonth(YearMonth.now().minusMonths(1));
        // Last month's own total is 8,000.00.
        waitFor("last month", () -> shown(mine, R.id.tv_self_all_money).equals("¥8,000.00"));

        ((ViewPager) index.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The team page adds agent 2's 2,000: 15,500.50 + 2,000 = 17,500.50.
        waitFor("team figures", () -> shown(team, R.id.tv_self_all_money).equals("¥17,500.50"));
        team.findViewById(R.id.tv_team_all_money).performClick();
        waitFor("total dialog", () -> dialogWith(R.id.tv_desc) != null);
        // every trade of the team so far
        assertEquals("31,500.50", ((TextView) dialogWith(R.id.tv_desc).findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void warPerformanceByMonth() {
        TradeIndexActivity index = tradeIndex("13800000002", R.id.cv_trade_war);
        View mine = page(index, 0);
        waitFor("my figures", () -> shown(mine, R.id.tv_self_all_money).equals("¥2,000.00"));
        // The war agent's 2,000.00 is all counted under tv_self_cal_money, and none under
        // tv_ld_cal_money.
        assertEquals("2,000.00", shown(mine, R.id.tv_self_cal_money));
        assertEquals("0.00", shown(mine, R.id.tv_ld_cal_money));
        assertEquals(THIS_MONTH, shown(index.getWindow().getDecorView(), R.id.tv_title_right));

        index.findViewById(R.id.tv_title_right).performClick();
        pickMonth(YearMonth.now().minusMonths(1));
        waitFor("last month", () -> shown(mine, R.id.tv_self_all_money).equals("¥1,000.00"));
    }

    @Test
    public void tradesPerAgentByMonthWithDetailAndNewTerminals() {
        TradeIndexActivity index = tradeIndex("13800000001", R.id.cv_trade);
        page(index, 0).findViewById(R.id.ll_self).performClick();
        TradeSearchActivity search = (TradeSearchActivity) follow(index);
        ((ViewPager) search.findViewById(R.id.view_pager)).setCurrentItem(1);
        View byMonth = page(search, 1);
        RecyclerView agents = byMonth.findViewById(R.id.rv_left);
        RecyclerView rows = byMonth.findViewById(R.id.rv_common_list);
        // The left list holds 4 agents, and at least ten month rows must load before reading the
        // first one.
        waitFor("agents", () -> count(agents) == 4);
        waitFor("months", () -> count(rows) >= 10);
        View thisMonth = row(rows, 0);
        // The first row is the current month in YearMonth's yyyy-MM form.
        assertEquals(YearMonth.now().toString(), shown(thisMonth, R.id.tv_bot_left_time));
        assertEquals("15,500.50", shown(thisMonth, R.id.tv_bot_trade_money));
        assertEquals("1", shown(thisMonth, R.id.tv_bot_service_num));

        // Touching the amount opens the detail grouped by product: a single A1 group carrying the
        // whole 15,500.50.
        touch(row(rows, 0), row(rows, 0).findViewById(R.id.tv_bot_trade_money));
        TradeDetailActivity detail = (TradeDetailActivity) follow(search);
        RecyclerView groups = detail.findViewById(R.id.rv_common_list);
        waitFor("detail", () -> count(groups) == 1);
        assertEquals("电签POS A1", own(row(groups, 0), R.id.tv_title));
        assertEquals("15,500.50元", own(row(groups, 0), R.id.tv_money));

        // rl_bot_check_num opens the activated terminals, only ZMR0002, which matches the count of
        // "1".
        row(rows, 0).findViewById(R.id.rl_bot_check_num).performClick();
        TradeSnActivity sns = (TradeSnActivity) follow(search);
        RecyclerView activated = sns.findViewById(R.id.rv_common_list);
        waitFor("activated terminals", () -> count(activated) == 1);
        assertEquals("ZMR0002", shown(row(activated, 0), R.id.tv_title));

        settle(); // the lists' replies on their way come back before the search
        EditText box = search.findViewById(R.id.et_search);
        box.setText("李红");
        // The Enter key starts the search; the agents list then narrows to one.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor("searched agents", () -> count(agents) == 1);
        // her first page comes back before the months list is laid out again: laying it out asks for a next page,
        // whose flag the screen shares with the first page's reply
        settle();
        // Agent 2's current month shows 2,000.00, the ZMR0003 trade.
        waitFor("李红's months", () -> shown(row(rows, 0), R.id.tv_bot_trade_money).equals("2,000.00"));
    }

    @Test
    public void warTradesPerAgentWithDetailAndNewAgents() {
        TradeIndexActivity index = tradeIndex("13800000002", R.id.cv_trade_war);
        page(index, 0).findViewById(R.id.ll_syb).performClick();
        TradeSearchActivity search = (TradeSearchActivity) follow(index);
        ((ViewPager) search.findViewById(R.id.view_pager)).setCurrentItem(1);
        View byMonth = page(search, 1);
        RecyclerView rows = byMonth.findViewById(R.id.rv_common_list);
        waitFor("months", () -> count(rows) >= 10);
        assertEquals("2,000.00", shown(row(rows, 0), R.id.tv_bot_trade_money));

        // In war mode rl_trade_money opens the detail per SN: ZMR0003 with 2,000.00.
        row(rows, 0).findViewById(R.id.rl_trade_money).performClick();
        TradeDetailWarActivity detail = (TradeDetailWarActivity) follow(search);
        RecyclerView sns = detail.findViewById(R.id.rv_common_list);
        waitFor("detail", () -> count(sns) == 1);
        assertEquals("ZMR0003", shown(row(sns, 0), R.id.tv_title));
        assertEquals("2,000.00", shown(row(sns, 0), R.id.tv_money));

        // rl_bot_service opens the list of new agents, which holds one.
        row(rows, 0).findViewById(R.id.rl_bot_service).performClick();
        TradeSnActivity agents = (TradeSnActivity) follow(search);
        RecyclerView list = agents.findViewById(R.id.rv_common_list);
        waitFor("new agents", () -> count(list) == 1);
        assertEquals("赵强", shown(row(list, 0), R.id.tv_title));
    }

    /** Taps the war home icon with this route. */
    private Activity warIcon(String route) {
        MainActivity main = home("13800000002");
        ViewPager menu = main.findViewById(R.id.vp_home_menu);
        // The menu pager's first child is used as the icon grid.
        RecyclerView icons = (RecyclerView) menu.getChildAt(0);
        List<stubserver.Store.Tile> app = server.store().data.homes.get("war").app;
        int position = -1;
        // The route's index among the war home's app tiles is the index of the grid row that gets
        // clicked.
        for (int i = 0; i < app.size(); i++) if (app.get(i).param.equals(route)) position = i;
        row(icons, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return follow(main);
    }

    @Test
    public void warRealTimeTrades() {
        WarTradeActivity trades = (WarTradeActivity) warIcon("app://sn/war_trade");
        View root = trades.getWindow().getDecorView();
        waitFor("figures", () -> shown(root, R.id.tv_self_money).equals("2,000.00"));
        assertEquals("2,000.00", shown(root, R.id.tv_all_money));
        assertEquals("0.00", shown(root, R.id.tv_team_money));
        RecyclerView list = trades.findViewById(R.id.rv_common_list);

        ProfitTest.tap(trades.findViewById(R.id.tv_cate_gr));
        // The row's name view is checked for null first, so the wait keeps polling rather than
        // throwing while the row lacks that view.
        waitFor("own trades", () -> count(list) == 1 && row(list, 0).findViewById(R.id.tv_true_name) != null
                && shown(row(list, 0), R.id.tv_true_name).equals("李红"));
        assertEquals("2,000.00", shown(row(list, 0), R.id.tv_money));

        ProfitTest.tap(trades.findViewById(R.id.tv_type_ld));
        // The 联动 filter leaves no own trades, so the total shows 0.00.
        waitFor("no 联动 trades", () -> shown(root, R.id.tv_self_money).equals("0.00"));
    }

    @Test
    public void warOwnTradesHideTheLevelRow() {
        WarTradeActivity trades = (WarTradeActivity) warIcon("app://sn/war_trade");
        waitFor("figures", () -> shown(trades, R.id.tv_self_money).equals("2,000.00"));
        RecyclerView list = trades.findViewById(R.id.rv_common_list);
        ProfitTest.tap(trades.findViewById(R.id.tv_cate_gr));
        waitFor("own trades", () -> count(list) == 1 && row(list, 0).findViewById(R.id.rl_level) != null);
        // In the own-trades list, the row's rl_level is set to GONE.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.rl_level).getVisibility());
    }

    @Test
    public void warRealTimeProfits() {
        WarProfitsActivity profits = (WarProfitsActivity) warIcon("app://sn/war_profits");
        View root = profits.getWindow().getDecorView();
        // this month: 交易分润 6.00 + 激活返现 100.00
        waitFor("figures", () -> shown(root, R.id.tv_all_money).equals("106.00"));
        assertEquals("106.00", shown(root, R.id.tv_money1));
        RecyclerView list = profits.findViewById(R.id.rv_common_list);
        // The current month has two profit rows.
        assertEquals(2, count(list));

        ProfitTest.tap(profits.findViewById(R.id.tv_type_ld));
        // The 联动 filter brings the profit total down to 0.00.
        waitFor("no 联动 profits", () -> shown(root, R.id.tv_all_money).equals("0.00"));
        assertNotNull(root);
    }
}
