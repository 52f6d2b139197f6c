/*
 * Drives the gold-coin hub and the wheel lottery screens under Robolectric against the server's
 * Store, checking both what the screens show and what the store recorded. Each test logs in an
 * agent, opens a screen by route, and waits for rows or text before it taps anything. The helpers
 * row and item block until the list's adapter holds enough entries. tapIcon finds a hub icon by
 * its title in the adapter data, not by its position. spin advances the main looper in 500 ms
 * steps until a new dialog holding a given view appears. Tests that change the store do so while
 * holding the store's monitor, before the agent logs in.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.view.activity.CoinDetailActivity;
import com.dalrodex.zmrapp.view.activity.CoinDetailTwoActivity;
import com.dalrodex.zmrapp.view.activity.GoldIndexActivity;
import com.dalrodex.zmrapp.view.activity.GoldListActivity;
import com.dalrodex.zmrapp.view.activity.LotteryListActivity;
import com.dalrodex.zmrapp.view.activity.LotteryListTwoActivity;
import com.dalrodex.zmrapp.view.activity.LotteryRecordActivity;
import com.dalrodex.zmrapp.view.mine.MyorderActivity;
import com.dalrodex.zmrapp.view.mine.AddressMangerActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import stubserver.Store;

/** The gold-coin hub (app://gold/index): 新人礼, 开疆拓土, the lucky draw and the 全民拓新 wheel (app://new/lottery). */
public class CoinTest extends ScreenTest {

    /**
     * Delegates to DividendTest.text, so the id must name a TextView or the cast fails.
     */
    private static String text(Activity a, int id) {
        return DividendTest.text(a, id);
    }

    /** The row of a list once the reply has filled it. */
    static View row(Activity a, int listId, int position) {
        // The adapter must first hold more than position entries; for example, row 4 needs five.
        RecyclerView list = a.findViewById(listId);
        waitFor("row " + position, () -> rows(list) > position);
        list.scrollToPosition(position);
        waitFor("row " + position + " shown", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** An item of a list (for a list the screen's layout leaves no room to draw). */
    static CommonListInfoBean item(Activity a, int listId, int position) {
        // Reads the adapter's data list rather than a view holder, so it works even when no row is
        // drawn. The cast assumes a BaseQuickAdapter holding CommonListInfoBean items.
        RecyclerView list = a.findViewById(listId);
        waitFor("item " + position, () -> rows(list) > position);
        return (CommonListInfoBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(position);
    }

    private GoldIndexActivity openHub(String phone) {
        Activity hub = openRoute(phone, "app://gold/index");
        assertTrue(hub instanceof GoldIndexActivity);
        row(hub, R.id.rv_list, 4);
        return (GoldIndexActivity) hub;
    }

    /** Taps the hub icon with this title. */
    private static void tapIcon(Activity hub, String title) {
        // The icons are matched by title in the adapter's data, so reordering icons does not break
        // the tests.
        RecyclerView list = hub.findViewById(R.id.rv_list);
        List<?> icons = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < icons.size(); i++) {
            if (title.equals(((CommonListInfoBean) icons.get(i)).getTitle())) {
                // row() binds the holder before the click. idle() then runs the queued main-looper
                // work, so a started activity or dialog exists when this returns.
                row(hub, R.id.rv_list, i).findViewById(R.id.rl_item_all).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when no icon has the title, including when the data list is empty.
        throw new AssertionError("no icon " + title);
    }

    /** Waits for the draw's reply and lets the wheel spin to its end (2 s), after which the result dialog shows. */
    private static Dialog spin(int viewId, Dialog before) {
        // The wall-clock budget is 5 s, while looper time moves 500 ms per step, so the 2 s wheel
        // needs about four steps of simulated time.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Dialog d = dialogWith(viewId);
            // A dialog equal to before is skipped, because the previous result dialog can still
            // carry the same view id, as when a spin follows the prize dialog.
            if (d != null && d != before) return d;
        }
        throw new AssertionError("no result dialog");
    }

    /**
     * Checks the hub header and banner, then that 新人礼 lists two gifts whose second row starts the
     * wheel screen, and that 我的订单 starts the orders screen directly.
     */
    @Test
    public void hubOpensNewcomerGiftsAndOrders() {
        loginAgent("13800000001");
        GoldIndexActivity hub = openHub("13800000001");
        assertEquals("招财进宝", text(hub, R.id.tv_top_title));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.ll_banner).getVisibility());

        tapIcon(hub, "新人礼");
        Activity gifts = follow(hub);
        assertTrue(gifts instanceof GoldListActivity);
        assertEquals("新人首单礼", DividendTest.text(row(gifts, R.id.rv_common_list, 0), R.id.tv_title));
        assertEquals("新人开机礼", DividendTest.text(row(gifts, R.id.rv_common_list, 1), R.id.tv_title));
        tap(row(gifts, R.id.rv_common_list, 1).findViewById(R.id.ll_all));
        // getNextStartedActivity removes the intent it returns, so each check sees the latest
        // start from that activity.
        assertEquals(LotteryListTwoActivity.class.getName(),
                shadowOf(gifts).getNextStartedActivity().getComponent().getClassName());

        tapIcon(hub, "我的订单");
        assertEquals(MyorderActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void joiningTerritoryCampaignShowsFirstPeriodAndNewAgents() {
        // A new agent is added under the logged-in agent, so the campaign's first period lists
        // exactly one newcomer whose count is "0".
        synchronized (server.store()) {
            Store.Agent boss = server.store().agentByPhone("13800000001");
            server.store().addAgent("13800000099", "123456", boss).name = "新服务商";
        }
        loginAgent("13800000001");
        GoldIndexActivity hub = openHub("13800000001");
        tapIcon(hub, "开疆拓土");
        // Before the agent has joined, the icon shows a confirm dialog, and its rb_left button
        // joins.
        Dialog confirm = dialogWith(R.id.rb_left);
        assertNotNull("join dialog", confirm);
        tap(confirm.findViewById(R.id.rb_left));
        // peekNextStartedActivity leaves the intent queued, so follow can still take it on the
        // next line.
        waitFor("detail opens", () -> shadowOf(hub).peekNextStartedActivity() != null);
        Activity detail = follow(hub);
        assertTrue(detail instanceof CoinDetailActivity);
        // The join must be recorded in the store, not only shown on screen.
        assertNotNull(server.store().coinJoin(server.store().agentByPhone("13800000001")));

        waitFor("progress", () -> text(detail, R.id.tv_title).length() > 0);
        assertEquals("已进行1天", text(detail, R.id.tv_title));
        assertEquals("第一周期", text(detail, R.id.tv_phaze));
        CommonListInfoBean agent = item(detail, R.id.rv_list, 0);
        assertEquals("新服务商", agent.getName());
        assertEquals("0", agent.getNum());

        // joined: the icon now opens the progress directly
        waitFor("hub reloaded", () -> dialogWith(R.id.rb_left) == null);
        // Once the confirm dialog no longer appears, the same icon starts CoinDetailActivity with
        // no dialog in between.
        tapIcon(hub, "开疆拓土");
        assertEquals(CoinDetailActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cycleWithoutNewAgentsShowsNoRows() {
        synchronized (server.store()) {
            server.store().addAgent("13800000099", "123456", server.store().agentByPhone("13800000001")).name = "新服务商";
        }
        loginAgent("13800000001");
        GoldIndexActivity hub = openHub("13800000001");
        tapIcon(hub, "开疆拓土");
        // dialogWith is not null-checked here, so a missing join dialog fails with an exception
        // rather than an assertion.
        tap(dialogWith(R.id.rb_left).findViewById(R.id.rb_left));
        waitFor("detail opens", () -> shadowOf(hub).peekNextStartedActivity() != null);
        Activity detail = follow(hub);
        RecyclerView agents = detail.findViewById(R.id.rv_list);
        waitFor("first cycle's agent", () -> rows(agents) == 1);

        // The period chooser is opened, then item index 1 of the popup is clicked. The popup is
        // read from the screen's mListPopupWindow field through MerchantAccountTest.field. That
        // selects 第二周期, whose list is expected to empty.
        tap(detail.findViewById(R.id.tv_phaze));
        ((ListPopupWindow) MerchantAccountTest.field(detail, "mListPopupWindow")).performItemClick(1);
        assertEquals("第二周期", text(detail, R.id.tv_phaze));
        waitFor("no agents in the second cycle", () -> rows(agents) == 0);
    }

    /**
     * Agent 13800000001 starts with two chances.
     */
    @Test
    public void luckyDrawRedrawsKeepsPrizeAndStopsWithoutChances() {
        loginAgent("13800000001");
        GoldIndexActivity hub = openHub("13800000001");
        tapIcon(hub, "开机领好礼");
        Activity draw = follow(hub);
        assertTrue(draw instanceof LotteryListActivity);
        waitFor("chances", () -> "剩余次数:2次".equals(text(draw, R.id.tv_number)));
        assertEquals("再来一次", text(draw, R.id.tv_title2));

        tap(draw.findViewById(R.id.tv_check)); // the seed's order: 再来一次, 蓝牙音箱, 谢谢参与
        Dialog again = spin(R.id.rl_again, null);
        assertEquals("再来一次", ((android.widget.TextView) again.findViewById(R.id.tv_title)).getText().toString());
        // The redraw button is found by its text "再抽一次" and pressed with touch events, not
        // performClick.
        java.util.ArrayList<View> redraw = new java.util.ArrayList<>();
        again.getWindow().getDecorView().findViewsWithText(redraw, "再抽一次", View.FIND_VIEWS_WITH_TEXT);
        touch(again.getWindow().getDecorView(), redraw.get(0));
        // The prize dialog must differ from the 再来一次 dialog that is still current.
        Dialog prize = spin(R.id.iv_close, again);
        assertEquals("蓝牙音箱", ((android.widget.TextView) prize.findViewById(R.id.tv_title)).getText().toString());
        tap(prize.findViewById(R.id.iv_close));
        // The 再来一次 draw and its redraw together use one chance, so the count goes from 2 to 1. The
        // third draw takes it to 0.
        waitFor("chances left", () -> "剩余次数:1次".equals(text(draw, R.id.tv_number)));
        tap(draw.findViewById(R.id.tv_check));
        // The third result is closed right away; only the count that follows is checked.
        spin(R.id.iv_close, prize).findViewById(R.id.iv_close).performClick();
        waitFor("no chances", () -> "剩余次数:0次".equals(text(draw, R.id.tv_number)));
        tap(draw.findViewById(R.id.tv_check));
        assertEquals("抽奖次数不足", nextToast());

        click(draw, R.id.tv_title_right);
        Activity records = follow(draw);
        assertTrue(records instanceof LotteryRecordActivity);
        assertEquals("蓝牙音箱", DividendTest.text(row(records, R.id.rv_common_list, 0), R.id.tv_title));
        // Only the kept prize is listed; the store keeps the first draw as "redrawn" and the
        // second as "kept".
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.rv_common_list)).getAdapter().getItemCount());
        List<Store.CoinDrawRecord> kept = server.store().drawRecords(server.store().agentByPhone("13800000001"), "lottery");
        assertEquals("redrawn", kept.get(0).status);
        assertEquals("kept", kept.get(1).status);
    }

    @Test
    public void discardedRedrawIsNotKeptAndAddressIsSetFromTheDraw() {
        loginAgent("13800000002"); // one chance; its first prize is 再来一次
        // The variable draw holds the hub here, and lottery holds the draw screen.
        Activity draw = openHub("13800000002");
        tapIcon(draw, "开机领好礼");
        Activity lottery = follow(draw);
        waitFor("chances", () -> "剩余次数:1次".equals(text(lottery, R.id.tv_number)));
        tap(lottery.findViewById(R.id.tv_check));
        Dialog again = spin(R.id.rl_again, null);
        // Closing instead of redrawing should leave the record "dropped" and no tickets in the
        // lottery.
        tap(again.findViewById(R.id.iv_close)); // closing a 再来一次 gives it up
        Store.Agent agent = server.store().agentByPhone("13800000002");
        waitFor("dropped", () -> "dropped".equals(server.store().drawRecords(agent, "lottery").get(0).status));
        assertEquals(0, server.store().tickets(server.store().data.coin.lottery, agent));

        // The shipping-address row starts the address manager.
        tap(lottery.findViewById(R.id.ll_shdz));
        assertEquals(AddressMangerActivity.class.getName(),
                shadowOf(lottery).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wheelDrawShowsMoneyProgressAndRecords() {
        loginAgent("13800000001");
        // The wheel is opened straight from its route; this agent has one chance on it.
        Activity wheel = openRoute("13800000001", "app://new/lottery");
        assertTrue(wheel instanceof LotteryListTwoActivity);
        waitFor("chances", () -> "剩余次数:1次".equals(text(wheel, R.id.tv_number)));
        tap(wheel.findViewById(R.id.tv_check));
        // The result dialog is recognized by its tv_money view.
        Dialog won = spin(R.id.tv_money, null);
        assertEquals("18.88", ((android.widget.TextView) won.findViewById(R.id.tv_money)).getText().toString());
        // rl_again in the win dialog leads to the progress screen, not to a new draw.
        tap(won.findViewById(R.id.rl_again));
        Activity progress = follow(wheel);
        assertTrue(progress instanceof CoinDetailTwoActivity);
        waitFor("progress", () -> text(progress, R.id.tv_title).length() > 0);
        assertEquals("已进行7天", text(progress, R.id.tv_title));
        assertEquals("李红", item(progress, R.id.rv_list, 0).getName());

        // Going back to the wheel, its single chance is now spent, so a further tap only toasts.
        waitFor("no chances", () -> "剩余次数:0次".equals(text(wheel, R.id.tv_number)));
        tap(wheel.findViewById(R.id.tv_check));
        assertEquals("抽奖次数不足", nextToast());
        // tv_tiaojian opens the records, whose first row shows the won amount.
        tap(wheel.findViewById(R.id.tv_tiaojian));
        Activity records = follow(wheel);
        assertEquals("18.88", DividendTest.text(row(records, R.id.rv_common_list, 0), R.id.tv_title));
    }
}
