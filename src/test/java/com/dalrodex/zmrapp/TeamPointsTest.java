/*
 * Covers the coupon and points screens reached from the Mine tab. Each test logs agent 1 in
 * against the stub server and checks both what the screens show and the balances and trades left
 * in the server's store. Agent 1 starts with 1500 points and pays with 666666. Redeeming for
 * another agent or transferring takes points from the payer at once. A request's points are held
 * until the receiving agent fulfils or rejects it, or the requester cancels it. The static helpers
 * lay out lists, read views and dialogs, type into fields and drive the pay keypad.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.fragment.MineFragment;
import com.dalrodex.zmrapp.view.team.CouponListActivity;
import com.dalrodex.zmrapp.view.team.PointListActivity;
import com.dalrodex.zmrapp.view.team.PointBuyMachineActivity;
import com.dalrodex.zmrapp.view.team.PointListNewActivity;
import com.dalrodex.zmrapp.view.team.PointSearchActivity;
import com.dalrodex.zmrapp.view.team.PointTradeDealActivity;
import com.dalrodex.zmrapp.view.team.PointTradeDetailActivity;
import com.dalrodex.zmrapp.view.team.PointTradeListActivity;
import com.dalrodex.zmrapp.view.team.PointTradeListFragment;
import com.dalrodex.zmrapp.view.team.PointTransferActivity;
import com.dalrodex.zmrapp.view.team.PointTransferSearchActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** Mine's coupon and points rows: coupons, the points center, points history, machines for points, transfers, requests. */
public class TeamPointsTest extends ScreenTest {

    /** Logs the agent in, opens the Mine tab and taps a row; returns the screen it opens. */
    static Activity fromMine(String phone, int rowId) {
        // Only launches the app; every test here logs in before calling, so the launch lands on
        // MainActivity.
        MainActivity main = (MainActivity) AppLauncher.launch();
        // The home reply is stored as sp_main_data; once that is non-empty the Mine tab can be
        // opened.
        waitFor("home reply", () -> !SPUtils.getInstance().getString("sp_main_data", "").isEmpty());
        tapTab(main, R.id.navigation_view_pwd, R.id.menu_contacts);
        View mine = ((MineFragment) shownFragment(main)).getView();
        // A filled-in recommend code marks the profile reply as shown, so the row tap acts on a
        // loaded screen.
        waitFor("profile", () -> ((TextView) mine.findViewById(R.id.tv_recommend_code)).length() > 0);
        mine.findViewById(rowId).performClick();
        // Idles so the row's click handler has started its activity before follow reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return follow(main);
    }

    /**
     * Gathers the texts of v and the views inside it into one string, which the tests search with
     * contains.
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        AppLauncher.texts(v, sb);
        return sb.toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The rows a list shows, each as its texts. */
    static List<String> rowTexts(RecyclerView rv) {
        // A RecyclerView creates row views only when it is laid out. It is therefore measured 1080
        // px wide and up to 20000 px tall, then laid out at its measured height, so rows within
        // that height get child views.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(texts(rv.getChildAt(i)));
        return out;
    }

    /**
     * Lays the list out first so that getChildAt finds the row, then taps the view with childId
     * inside it; index counts laid-out children, not adapter positions.
     */
    static void clickRow(RecyclerView rv, int index, int childId) {
        rowTexts(rv);
        tap(rv.getChildAt(index).findViewById(childId));
    }

    static RecyclerView listOf(Fragment f) {
        return f.getView().findViewById(R.id.rv_common_list);
    }

    /**
     * Keeps only the activity's top-level fragments of this type, in the fragment manager's order;
     * unlike TeamOrderTest.find, it does not look into child fragments.
     */
    static <T extends Fragment> List<T> fragments(FragmentActivity a, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) out.add(type.cast(f));
        return out;
    }

    /**
     * Reads the first item of the app's primary clip as text.
     */
    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) androidx.test.core.app.ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Types text into a search field and presses the keyboard's enter key. */
    static void search(Activity a, int id, String text) {
        android.widget.EditText et = a.findViewById(id);
        et.setText(text);
        // Calls onKeyDown directly so the field's enter handling runs, then idles the main looper
        // to run whatever that handling posts.
        et.onKeyDown(android.view.KeyEvent.KEYCODE_ENTER,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the digits on the pay-password keypad once it shows. */
    static void payPassword(String digits) {
        waitFor("pay password keypad", () -> dialogWith(R.id.gv_keyboard) != null);
        android.widget.GridView gv = dialogWith(R.id.gv_keyboard).findViewById(R.id.gv_keyboard);
        for (char ch : digits.toCharArray()) {
            // Keys 1 to 9 sit at grid positions 0 to 8 and key 0 at position 10, so position 9 is
            // never pressed. For 666666, position 5 is clicked six times; for 123123, positions 0,
            // 1 and 2 are each clicked twice.
            int pos = ch == '0' ? 10 : ch - '1';
            gv.performItemClick(null, pos, pos);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the dialogs showing now. */
    static String dialogTexts() {
        StringBuilder sb = new StringBuilder();
        // Robolectric's list keeps dialogs that were later dismissed, so only dialogs still
        // showing add their texts.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) AppLauncher.texts(d.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    /**
     * Reads the agent's balance from the store while holding the store's lock.
     */
    static long points(int agent) {
        synchronized (server.store()) {
            return server.store().points(agent).points;
        }
    }

    @Test
    public void couponsUnusedAndUsedAndCopySn() {
        loginAgent("13800000001");
        CouponListActivity coupons = (CouponListActivity) fromMine("13800000001", R.id.rl_kqzx);
        List<com.dalrodex.zmrapp.view.team.CouponListFragment> tabs =
                fragments(coupons, com.dalrodex.zmrapp.view.team.CouponListFragment.class);
        RecyclerView unused = listOf(tabs.get(0));
        // Waits for two unused coupons, with an SN already shown in the first row.
        waitFor("coupons", () -> rowTexts(unused).size() == 2 && rowTexts(unused).get(0).contains("SN"));
        assertTrue(rowTexts(unused).get(0).contains("机具抵扣券50元"));
        assertTrue(rowTexts(unused).get(1).contains("SN: QA20261205002"));

        ((ViewPager) coupons.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView used = listOf(tabs.get(1));
        waitFor("used coupons", () -> rowTexts(used).size() == 1 && rowTexts(used).get(0).contains("机具抵扣券20元"));

        // The copy button on the second unused coupon puts its SN on the clipboard and shows a
        // toast.
        clickRow(unused, 1, R.id.ll_copy);
        assertEquals("QA20261205002", clipboard());
        waitFor("toast 复制成功", () -> org.robolectric.shadows.ShadowToast.showedToast("复制成功"));
    }

    @Test
    public void pointsCenterShowsBalanceAndGoods() {
        loginAgent("13800000001");
        PointListActivity center = (PointListActivity) fromMine("13800000001", R.id.rl_point_center);
        // Waits for the balance of 1500 before the rest of the screen is read.
        waitFor("balance", () -> "1500".equals(text(center, R.id.tv_left)));
        assertEquals("2600", text(center, R.id.tv_right));
        assertEquals(View.VISIBLE, center.findViewById(R.id.iv_record_waiting).getVisibility());
        RecyclerView goods = center.findViewById(R.id.rv_common_list);
        List<String> rows = rowTexts(goods);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).contains("电签POS A1") && rows.get(0).contains("500积分/台"));
        // 2 × 800 points are more than the balance
        assertTrue(rows.get(1).contains("传统POS B2") && !rows.get(1).contains("800积分/台"));
        // Touching the name inside the goods card that costs more than the balance is refused with
        // 积分不足.
        touch(goods.getChildAt(1), goods.getChildAt(1).findViewById(R.id.tv_goods_name)); // the goods' name, inside cv_goods
        waitFor("toast 积分不足", () -> org.robolectric.shadows.ShadowToast.showedToast("积分不足"));
    }

    @Test
    public void pointsHistoryEarnedAndUsed() {
        loginAgent("13800000001");
        PointListActivity center = (PointListActivity) fromMine("13800000001", R.id.rl_point_center);
        waitFor("balance", () -> "1500".equals(text(center, R.id.tv_left)));

        // ll_get and ll_use both open the history screen: the first shows earned points, the
        // second used points.
        click(center, R.id.ll_get);
        PointListNewActivity earned = (PointListNewActivity) follow(center);
        assertEquals("获得积分", text(earned, R.id.tv_top_title));
        RecyclerView list = earned.findViewById(R.id.rv_common_list);
        // Earned rows are +600 first, then a second row naming terminal ZMR0001.
        waitFor("earned", () -> rowTexts(list).size() == 2 && rowTexts(list).get(0).contains("+600"));
        assertTrue(rowTexts(list).get(1).contains("SN:ZMR0001"));

        click(center, R.id.ll_use);
        PointListNewActivity used = (PointListNewActivity) follow(center);
        RecyclerView usedList = used.findViewById(R.id.rv_common_list);
        // The used-points history holds a single entry of -1100.
        waitFor("used", () -> rowTexts(usedList).size() == 1 && rowTexts(usedList).get(0).contains("-1100"));
    }

    @Test
    public void redeemPointsForMachinesForAChosenAgent() {
        loginAgent("13800000001");
        PointListActivity center = (PointListActivity) fromMine("13800000001", R.id.rl_point_center);
        waitFor("balance", () -> "1500".equals(text(center, R.id.tv_left)));
        // Row 0 is 电签POS A1 at 500 points per unit, so the buy screen's total starts at 500分.
        clickRow(center.findViewById(R.id.rv_common_list), 0, R.id.cv_goods);
        PointBuyMachineActivity buy = (PointBuyMachineActivity) follow(center);
        assertEquals("500分", text(buy, R.id.tv_total_price));

        click(buy, R.id.rl_checked_user);
        PointSearchActivity pick = (PointSearchActivity) follow(buy);
        RecyclerView people = pick.findViewById(R.id.rv_list);
        waitFor("agents", () -> rowTexts(people).size() == 2); // 李红 and 赵强; 13800000003 is not verified
        // Searching for 李 narrows the list to 李红.
        search(pick, R.id.et_search, "李");
        waitFor("search", () -> rowTexts(people).size() == 1 && rowTexts(people).get(0).contains("13800000002"));
        touch(people.getChildAt(0), people.getChildAt(0).findViewById(R.id.tv_name)); // the name, inside rl_all
        // Picking an agent finishes the picker and writes the name and phone into the buy screen.
        assertTrue(pick.isFinishing());
        assertEquals("李红    13800000002", text(buy, R.id.tv_checked_user));

        tap(buy.findViewById(R.id.rb_confirm));
        // After the keypad, agent 1's balance falls from 1500 by 500 to 1000. The store records a
        // 待兑换 trade of 500 points from agent 1 to agent 2, and the center screen reloads to 1000.
        payPassword("666666");
        waitFor("success", () -> dialogTexts().contains("机器兑换成功"));
        assertEquals(1000, points(1));
        synchronized (server.store()) {
            Store.PointTrade t = server.store().teamArea().point_trades.get(0);
            assertEquals(1, t.from);
            assertEquals(2, t.to);
            assertEquals("待兑换", t.status);
            assertEquals(500, t.points);
        }
        waitFor("center refreshed", () -> "1000".equals(text(center, R.id.tv_left)));
    }

    @Test
    public void redeemFailsOnWrongPayPasswordOrTooFewPoints() {
        loginAgent("13800000001");
        PointListActivity center = (PointListActivity) fromMine("13800000001", R.id.rl_point_center);
        waitFor("balance", () -> "1500".equals(text(center, R.id.tv_left)));
        clickRow(center.findViewById(R.id.rv_common_list), 0, R.id.cv_goods);
        PointBuyMachineActivity buy = (PointBuyMachineActivity) follow(center);
        click(buy, R.id.rl_checked_user);
        PointSearchActivity pick = (PointSearchActivity) follow(buy);
        RecyclerView people = pick.findViewById(R.id.rv_list);
        waitFor("agents", () -> rowTexts(people).size() == 2);
        // Picks the first listed agent by tapping rl_all on its row.
        clickRow(people, 0, R.id.rl_all);

        tap(buy.findViewById(R.id.rb_confirm));
        payPassword("123123");
        waitFor("toast 支付密码错误", () -> org.robolectric.shadows.ShadowToast.showedToast("支付密码错误"));
        // The keypad is still open after a wrong password, so it is dismissed before the retry.
        dialogWith(R.id.gv_keyboard).dismiss();

        synchronized (server.store()) { // points spent elsewhere since the screen opened
            server.store().points(1).points = 300;
        }
        tap(buy.findViewById(R.id.rb_confirm));
        // With 300 points against a 500-point price, the server refuses: the toast reads 积分不足, the
        // balance stays 300 and one trade is on record.
        payPassword("666666");
        waitFor("toast 积分不足", () -> org.robolectric.shadows.ShadowToast.showedToast("积分不足"));
        assertEquals(300, points(1));
        synchronized (server.store()) {
            assertEquals(1, server.store().teamArea().point_trades.size());
        }
    }

    @Test
    public void transferPointsToAnotherAgent() {
        loginAgent("13800000001");
        PointListActivity center = (PointListActivity) fromMine("13800000001", R.id.rl_point_center);
        waitFor("balance", () -> "1500".equals(text(center, R.id.tv_left)));
        click(center, R.id.rl_zhuanrang);
        PointTransferActivity transfer = (PointTransferActivity) follow(center);
        // The transfer screen loads the balance again for itself.
        waitFor("balance", () -> "1500".equals(text(transfer, R.id.tv_left)));

        click(transfer, R.id.cv_user);
        PointTransferSearchActivity pick = (PointTransferSearchActivity) follow(transfer);
        assertEquals("请选择转让掌门人", text(pick, R.id.tv_top_title));
        RecyclerView people = pick.findViewById(R.id.rv_list);
        waitFor("agents", () -> rowTexts(people).size() == 2);
        search(pick, R.id.et_search, "13800000002");
        waitFor("search", () -> rowTexts(people).size() == 1 && rowTexts(people).get(0).contains("李红"));
        clickRow(people, 0, R.id.rl_all);
        // Picking the agent fills tv_name with the name and phone.
        assertEquals("李红  13800000002", text(transfer, R.id.tv_name));

        type(transfer, R.id.et_number, "600"); // would leave 900, under the 1000 that must stay
        click(transfer, R.id.rb_confirm);
        // The minimum is checked on the screen itself: a dialog refuses the transfer before any
        // keypad appears.
        assertTrue(dialogTexts().contains("转让后账户名下积分不足1000分"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        type(transfer, R.id.et_number, "500");
        click(transfer, R.id.rb_confirm);
        // 500 leaves exactly 1000, which is allowed. After payment agent 1 has 1000, agent 2 goes
        // from 800 to 1300, and the screen reloads the balance.
        payPassword("666666");
        waitFor("success", () -> dialogTexts().contains("积分转让成功"));
        assertEquals(1000, points(1));
        assertEquals(1300, points(2));
        waitFor("balance reloaded", () -> "1000".equals(text(transfer, R.id.tv_left)));
    }

    @Test
    public void fulfilReceivedRequestByPickingSns() {
        loginAgent("13800000001");
        PointListActivity center = (PointListActivity) fromMine("13800000001", R.id.rl_point_center);
        waitFor("balance", () -> "1500".equals(text(center, R.id.tv_left)));
        click(center, R.id.rl_record);
        PointTradeListActivity records = (PointTradeListActivity) follow(center);
        // The first PointTradeListFragment holds requests others sent to agent 1; the second holds
        // agent 1's own requests.
        PointTradeListFragment received = fragments(records, PointTradeListFragment.class).get(0);
        RecyclerView list = listOf(received);
        waitFor("requests", () -> rowTexts(list).size() == 1 && rowTexts(list).get(0).contains("待兑换"));
        // The requester is shown with a masked phone, 李红 as 138****0002.
        assertTrue(rowTexts(list).get(0).contains("李红(138****0002)"));

        // The row's rb_xjdh button opens the screen where terminals are picked for the request.
        clickRow(list, 0, R.id.rb_xjdh);
        PointTradeDealActivity deal = (PointTradeDealActivity) follow(records);
        RecyclerView sns = deal.findViewById(R.id.rv_list);
        waitFor("machines", () -> rowTexts(sns).stream().anyMatch(r -> r.contains("ZMR0005")));
        // only unbound 电签POS A1 of his own
        assertTrue(rowTexts(sns).stream().allMatch(r -> r.contains("电签POS A1")));
        // Finds the first row that mentions ZMR0005 and ticks its checkbox, which makes the total
        // show 1.
        clickRow(sns, rowTexts(sns).indexOf(rowTexts(sns).stream().filter(r -> r.contains("ZMR0005")).findFirst().get()), R.id.cb_check);
        assertEquals("1", text(deal, R.id.tv_total_price));
        tap(deal.findViewById(R.id.tv_submit));
        payPassword("666666");
        waitFor("confirm", () -> dialogTexts().contains("确认兑换"));
        // After the pay password a confirmation dialog appears; tapping rb_right confirms it, and
        // the deal screen then finishes.
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rb_right));
        waitFor("dealt", () -> deal.isFinishing());

        // The 500 held points reach agent 1, 1500 + 500 = 2000; ZMR0005 now belongs to agent 2 and
        // trade 1 is 已兑换.
        assertEquals(2000, points(1));
        synchronized (server.store()) {
            assertEquals(2, server.store().teamTerminal("ZMR0005").owner);
            assertEquals("已兑换", server.store().pointTrade("1").status);
        }
        waitFor("list refreshed", () -> rowTexts(list).get(0).contains("已兑换"));
        // The detail screen for the fulfilled request lists the handed-over SN.
        clickRow(list, 0, R.id.tv_detail);
        PointTradeDetailActivity detail = (PointTradeDetailActivity) follow(records);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("ZMR0005"));
    }

    @Test
    public void rejectReceivedRequestReturnsThePoints() {
        loginAgent("13800000001");
        PointListActivity center = (PointListActivity) fromMine("13800000001", R.id.rl_point_center);
        waitFor("balance", () -> "1500".equals(text(center, R.id.tv_left)));
        click(center, R.id.rl_record);
        PointTradeListActivity records = (PointTradeListActivity) follow(center);
        RecyclerView list = listOf(fragments(records, PointTradeListFragment.class).get(0));
        waitFor("requests", () -> rowTexts(list).size() == 1 && rowTexts(list).get(0).contains("待兑换"));

        // Rejecting asks for confirmation, and rb_left in that dialog confirms it.
        clickRow(list, 0, R.id.rb_jjdh);
        assertTrue(dialogTexts().contains("确认拒绝兑换"));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rb_left));
        waitFor("rejected", () -> rowTexts(list).get(0).contains("已拒绝"));
        // The 500 held points go back to 李红, 800 + 500 = 1300, while agent 1 keeps 1500.
        assertEquals(1300, points(2));
        assertEquals(1500, points(1));
    }

    @Test
    public void cancelMyRequestReturnsThePoints() {
        synchronized (server.store()) { // 王建国 asked 李红 for a machine earlier
            Store.PointGood good = server.store().pointGood("1");
            // Moving 500 points first and recording the trade opens the test with agent 1 at 1500
            // − 500 = 1000 and a matching request on record.
            server.store().movePoints(1, 2, 500, "积分兑换", "电签POS A1 X1");
            server.store().addPointTrade(1, 2, good, 1, 500);
        }
        loginAgent("13800000001");
        PointListActivity center = (PointListActivity) fromMine("13800000001", R.id.rl_point_center);
        waitFor("balance", () -> "1000".equals(text(center, R.id.tv_left)));
        click(center, R.id.rl_record);
        PointTradeListActivity records = (PointTradeListActivity) follow(center);
        ((ViewPager) records.findViewById(R.id.view_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView mine = listOf(fragments(records, PointTradeListFragment.class).get(1));
        waitFor("my requests", () -> rowTexts(mine).size() == 1 && rowTexts(mine).get(0).contains("李红(138****0002)"));

        clickRow(mine, 0, R.id.rb_qxdh);
        assertTrue(dialogTexts().contains("确认取消兑换"));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rb_left));
        waitFor("cancelled", () -> rowTexts(mine).get(0).contains("已取消"));
        // Cancelling returns the 500 points, so agent 1 is back at 1500.
        assertEquals(1500, points(1));
    }
}
