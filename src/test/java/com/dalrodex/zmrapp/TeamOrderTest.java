/*
 * Exercises the team-order screens against the stub server. Each test logs agent 1 in and opens
 * the team orders from the Mine tab. It then lists or searches orders, sorts terminals into an
 * order, ships it, confirms a pickup or reads the monthly figures. Order lists live in fragments
 * keyed by a sotrType argument: 1 is the 未处理 list and 2 the 未提货 list. After each action a test
 * waits on the screen or a toast. It then reads the server's store while holding its lock, to
 * check order status, express number and terminal owners.
 */
package com.dalrodex.zmrapp;

import static com.dalrodex.zmrapp.GoodsTest.idle;
import static com.dalrodex.zmrapp.GoodsTest.tapTitle;
import static com.dalrodex.zmrapp.GoodsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.fragment.RepertorySortingListFragment;
import com.dalrodex.zmrapp.view.goods.SnSortDetailActivity;
import com.dalrodex.zmrapp.view.goods.SortExpressActivity;
import com.dalrodex.zmrapp.view.mine.RepertoryMonthDetailActivity;
import com.dalrodex.zmrapp.view.mine.RepertorySortingListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * Team orders placed at the agent's warehouse (华东分仓, run by agent 1): listing and searching,
 * sorting terminals into them, shipping, confirming a pickup and the monthly figures.
 */
public class TeamOrderTest extends ScreenTest {

    /** Mine tab → 团队订单. */
    private RepertorySortingListActivity openTeamOrders() {
        loginAgent("13800000001");
        MainActivity main = (MainActivity) AppLauncher.launch();
        // The home reply sets key_verify to true in SPUtils; waiting for it keeps the tab tap from
        // running before the home screen has its data.
        waitFor("home reply", () -> (boolean) SPUtils.getInstance().get("key_verify", false));
        tapTab(main, R.id.navigation_view_pwd, R.id.menu_contacts);
        // After the tab tap the shown fragment is the Mine screen, and its rl_team_order row
        // starts the team-order activity that follow returns.
        shownFragment(main).getView().findViewById(R.id.rl_team_order).performClick();
        return (RepertorySortingListActivity) follow(main);
    }

    /**
     * Returns the list view of the order fragment whose sotrType argument equals status; the
     * assert fails the test when no such fragment is attached anywhere in the activity's fragment
     * tree.
     */
    static RecyclerView list(FragmentActivity a, int status) {
        RepertorySortingListFragment f = find(a.getSupportFragmentManager().getFragments(), status);
        assertNotNull(f);
        return f.getView().findViewById(R.id.rv_common_list);
    }

    /**
     * Depth-first search: each fragment is checked, then its child fragments are searched the same
     * way, so a list fragment at any depth is found; null comes back only when nothing at any
     * depth matches.
     */
    private static RepertorySortingListFragment find(List<Fragment> fragments, int status) {
        for (Fragment f : fragments) {
            if (f instanceof RepertorySortingListFragment && f.getArguments().getInt("sotrType") == status) {
                return (RepertorySortingListFragment) f;
            }
            RepertorySortingListFragment inner = find(f.getChildFragmentManager().getFragments(), status);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Runs the scanner the caller started for a result, hands it texts, and returns its result to the caller. */
    static void scan(Activity caller, String... texts) {
        // Takes the scanner intent the caller last started for a result, which consumes that
        // record, so the caller's scan button must be tapped before each call.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity scanner = AppLauncher.start(started);
        for (String t : texts) {
            // Each text is offered as a decoded code. When the scanner asks in a dialog to confirm
            // the result, its confirm button is clicked; otherwise the loop goes on to the next
            // text.
            QRCodeView.offerScanResult(t);
            idle();
            View confirm = GoodsTest.dialogShowing("扫描结果为：" + t);
            if (confirm != null) {
                confirm.findViewById(R.id.tv_confirm).performClick();
                idle();
            }
        }
        // The scanner must have finished itself after the last text; its result code and intent
        // are then replayed into the caller, as the caller's result callback would receive them.
        assertTrue(scanner.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
    }

    /**
     * Waits for a toast with this text. Screens of earlier tests stay subscribed to the app's events (nothing
     * destroys them), so their own toasts may come in between.
     */
    static void toast(String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
        // Clears the recorded toasts so that a later wait for the same text cannot match this one.
        ShadowToast.reset();
    }

    /** Lets replies in flight arrive (half a second). */
    static void settle() {
        // Idles the main looper every 50 ms for 500 ms, about ten passes, so that callbacks posted
        // by replies arriving in that window are delivered.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of silently cutting the wait short.
                throw new IllegalStateException(e);
            }
        }
    }

    /** Opens 分拣SN on the row of the 未处理 list. */
    private static SnSortDetailActivity sortScreen(RepertorySortingListActivity team, int position) {
        RecyclerView todo = list(team, 1);
        // Both orders must be listed before a row is picked; position 0 is then 赵强's express order
        // and position 1 the self-pickup order, as the listing test checks.
        waitFor("orders to sort", () -> rows(todo) == 2);
        row(todo, position).findViewById(R.id.tv_sorting).performClick();
        SnSortDetailActivity sort = (SnSortDetailActivity) follow(team);
        // The count text ending in 台 is taken as the sign that the order's details have arrived.
        waitFor("order to sort", () -> text(sort.getWindow().getDecorView(), R.id.tv_sorting_num).endsWith("台"));
        return sort;
    }

    @Test
    public void teamOrdersAreListedAndSearchedByPhone() {
        RepertorySortingListActivity team = openTeamOrders();
        RecyclerView todo = list(team, 1);
        waitFor("orders to sort", () -> rows(todo) == 2);
        View express = row(todo, 0);
        assertEquals("赵强-李红", text(express, R.id.tv_name));
        assertEquals("物流", text(express, R.id.tv_state));
        assertEquals("联系电话：13800000004", text(express, R.id.tv_phone));
        // Row 1 is the self-pickup order for two terminals, shown as X2.
        assertEquals("自提", text(row(todo, 1), R.id.tv_state));
        assertEquals("X2", text(row(todo, 1), R.id.tv_num));

        settle(); // the list asks for its next page once its last row is shown
        EditText search = team.findViewById(R.id.et_search);
        search.setText("13800000002");
        // Enter on the search field starts the phone search; only 李红's order matches 13800000002.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor("search result", () -> rows(todo) == 1);
        assertEquals("李红-王建国", text(row(todo, 0), R.id.tv_name));
    }

    @Test
    public void sortingByBoxHandsTerminalsOverForPickup() {
        RepertorySortingListActivity team = openTeamOrders();
        SnSortDetailActivity sort = sortScreen(team, 1);
        assertEquals("2台", text(sort.getWindow().getDecorView(), R.id.tv_sorting_num));
        click(sort, R.id.rl_choice_box);
        // The box picker is started for a result; the test launches it itself and then replays its
        // result into the sort screen by hand.
        Intent choose = shadowOf(sort).getNextStartedActivityForResult().intent;
        Activity boxes = AppLauncher.start(choose);
        RecyclerView list = boxes.findViewById(R.id.rv_list);
        waitFor("boxes", () -> rows(list) == 3);
        assertEquals("箱号BOX-A01", text(row(list, 0), R.id.tv_box_no));
        // Choosing BOX-A01 alone covers both terminals of the order, so the remaining count drops
        // from 2台 to 0台.
        row(list, 0).performClick();
        click(boxes, R.id.tv_confirm);
        shadowOf(sort).receiveResult(choose, shadowOf(boxes).getResultCode(), shadowOf(boxes).getResultIntent());
        idle();
        assertEquals("剩余数量0台", text(sort.getWindow().getDecorView(), R.id.tv_sn_surplus_num));
        click(sort, R.id.tv_confirm);
        toast("成功");
        // A successful sort finishes the screen; the store then shows order 1005 as sorted, with
        // ZMR1001 and ZMR1002 owned by agent 2.
        assertTrue(sort.isFinishing());
        synchronized (server.store()) {
            assertEquals("sorted", server.store().goodsOrder("1005").status);
            assertEquals(2, server.store().terminal("ZMR1001").owner);
            assertEquals(2, server.store().terminal("ZMR1002").owner);
        }
    }

    @Test
    public void aChosenBoxCanBeUnchosenAtTheLimit() {
        RepertorySortingListActivity team = openTeamOrders();
        SnSortDetailActivity sort = sortScreen(team, 1);
        click(sort, R.id.rl_choice_box);
        Intent choose = shadowOf(sort).getNextStartedActivityForResult().intent;
        Activity boxes = AppLauncher.start(choose);
        RecyclerView list = boxes.findViewById(R.id.rv_list);
        waitFor("boxes", () -> rows(list) == 3);
        row(list, 0).performClick(); // BOX-A01 holds both terminals of the order
        // A second tap on the same box unchooses it, so confirming with no box chosen leaves the
        // remaining count at 2台.
        row(list, 0).performClick();
        click(boxes, R.id.tv_confirm);
        shadowOf(sort).receiveResult(choose, shadowOf(boxes).getResultCode(), shadowOf(boxes).getResultIntent());
        idle();
        assertEquals("剩余数量2台", text(sort.getWindow().getDecorView(), R.id.tv_sn_surplus_num));
    }

    @Test
    public void scannedTerminalsCountAgainstTheRemaining() {
        grantCamera();
        RepertorySortingListActivity team = openTeamOrders();
        SnSortDetailActivity sort = sortScreen(team, 0);
        click(sort, R.id.iv_scan);
        scan(sort, "ZMR1005");
        // The express order in row 0 needs one terminal, so one scan of ZMR1005 leaves 0台.
        assertEquals("剩余数量0台", text(sort.getWindow().getDecorView(), R.id.tv_sn_surplus_num));
    }

    @Test
    public void scannedTerminalIsShippedByExpress() {
        grantCamera();
        RepertorySortingListActivity team = openTeamOrders();
        SnSortDetailActivity sort = sortScreen(team, 0);
        assertEquals("收  货  人: 赵强", text(sort.getWindow().getDecorView(), R.id.tv_receiver));
        click(sort, R.id.iv_scan);
        scan(sort, "ZMR1005");
        click(sort, R.id.tv_confirm);
        toast("成功");
        // After the sort succeeds, the screen opens the express form. Entering a tracking number
        // there completes the order: 1006 becomes done with SF5550001, and ZMR1005 goes to agent
        // 4.
        SortExpressActivity ship = (SortExpressActivity) follow(sort);
        type(ship, R.id.et_express_no, "SF5550001");
        click(ship, R.id.tv_confirm);
        toast("成功");
        synchronized (server.store()) {
            assertEquals("done", server.store().goodsOrder("1006").status);
            assertEquals("SF5550001", server.store().goodsOrder("1006").express_no);
            assertEquals(4, server.store().terminal("ZMR1005").owner);
        }
    }

    @Test
    public void terminalNotInStockIsRefused() {
        grantCamera();
        RepertorySortingListActivity team = openTeamOrders();
        SnSortDetailActivity sort = sortScreen(team, 0);
        click(sort, R.id.iv_scan);
        // ZMR0003 is owned by agent 2, not by this warehouse's agent 1, so the server refuses the
        // sort: order 1006 stays paid and the terminal keeps its owner.
        scan(sort, "ZMR0003");
        click(sort, R.id.tv_confirm);
        toast("终端ZMR0003不在您的库存中");
        synchronized (server.store()) {
            assertEquals("paid", server.store().goodsOrder("1006").status);
            assertEquals(2, server.store().terminal("ZMR0003").owner);
        }
    }

    @Test
    public void scanningThePickupCodeCompletesTheOrder() {
        grantCamera();
        RepertorySortingListActivity team = openTeamOrders();
        // Switches to the 未提货 tab, whose fragment carries sotrType 2.
        tapTitle(team.getWindow().getDecorView(), "未提货");
        RecyclerView waiting = list(team, 2);
        waitFor("orders to pick up", () -> rows(waiting) == 1);
        assertEquals("扫码核销", text(row(waiting, 0), R.id.tv_sorting));

        row(waiting, 0).findViewById(R.id.tv_sorting).performClick();
        // An unknown pickup code is refused with a toast and the order stays listed, so the same
        // row is tapped again for the valid code.
        scan(team, "PK00000000");
        toast("提货码无效");

        row(waiting, 0).findViewById(R.id.tv_sorting).performClick();
        scan(team, "PK10070001");
        // The valid code completes order 1007, which then drops out of the 未提货 list.
        waitFor("picked up", () -> rows(waiting) == 0);
        synchronized (server.store()) {
            assertEquals("done", server.store().goodsOrder("1007").status);
        }
    }

    @Test
    public void monthlyFiguresCountHandedOverTerminals() {
        RepertorySortingListActivity team = openTeamOrders();
        // The title bar's right button opens the monthly figures.
        click(team, R.id.tv_title_right);
        Activity month = follow(team);
        assertTrue(month instanceof RepertoryMonthDetailActivity);
        View screen = month.getWindow().getDecorView();
        // tv_person ending in 台 marks the figures as loaded.
        waitFor("figures", () -> text(screen, R.id.tv_person).endsWith("台"));
        assertEquals("1台", text(screen, R.id.tv_person)); // order 1007, picked up in person
        assertEquals("0台", text(screen, R.id.tv_exp));
        assertEquals("1台", text(screen, R.id.tv_merchant)); // its terminal is active at a merchant
    }
}
