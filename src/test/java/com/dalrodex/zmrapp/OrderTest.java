/*
 * Follows the agent's orders screen, reached from the procurement catalogue, through its list
 * tabs, paying an unpaid order by balance, showing a pickup code and opening a completed order's
 * detail with a copyable express number. Each order list lives in its own
 * MyorderListChildFragment, told apart by its get_type and type arguments, and list searches the
 * activity's fragments and their child fragments for the matching one. Title taps, text reads and
 * the pay password keypad come from GoodsTest, and every read of the server's store locks it
 * first.
 */
package com.dalrodex.zmrapp;

import static com.dalrodex.zmrapp.GoodsTest.tapTitle;
import static com.dalrodex.zmrapp.GoodsTest.text;
import static com.dalrodex.zmrapp.GoodsTest.typePayPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.fragment.EquipmentProcurementFragment;
import com.dalrodex.zmrapp.view.fragment.MyorderListChildFragment;
import com.dalrodex.zmrapp.view.mine.MyorderActivity;

import org.junit.Test;

import java.util.List;

import stubserver.Store;

/** The agent's own orders, paying one from the list, the pickup code and a completed order's detail. */
public class OrderTest extends ScreenTest {

    /** Procurement tab → 订单: the orders screen. */
    private MyorderActivity openOrders(String phone) {
        loginAgent(phone);
        MainActivity[] main = new MainActivity[1];
        EquipmentProcurementFragment cat = GoodsTest.openCatalogue(main);
        // The orders button on the catalogue starts the orders screen, which follow then returns.
        cat.getView().findViewById(R.id.tv_dd).performClick();
        return (MyorderActivity) follow(main[0]);
    }

    /** The order list of a kind ("1" machines, "2" materials) and status tab (1 all, 2 unpaid, 3 done, 4 not redeemed). */
    static RecyclerView list(FragmentActivity a, String getType, int type) {
        MyorderListChildFragment f = find(a.getSupportFragmentManager().getFragments(), getType, type);
        // Asserted so that a missing list fails here instead of with a NullPointerException on
        // getView.
        assertNotNull(f);
        return f.getView().findViewById(R.id.rv_common_list);
    }

    private static MyorderListChildFragment find(List<Fragment> fragments, String getType, int type) {
        for (Fragment f : fragments) {
            // Arguments are read without a null check, so each MyorderListChildFragment visited
            // must carry them.
            if (f instanceof MyorderListChildFragment && getType.equals(f.getArguments().getString("get_type"))
                    && f.getArguments().getInt("type") == type) {
                return (MyorderListChildFragment) f;
            }
            // Depth-first: a fragment's children are searched before its later siblings, and the
            // first match wins.
            MyorderListChildFragment inner = find(f.getChildFragmentManager().getFragments(), getType, type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void myOrdersAreListedByKindAndStatus() {
        MyorderActivity orders = openOrders("13800000001");
        RecyclerView all = list(orders, "1", 1);
        waitFor("all machine orders", () -> rows(all) == 3);
        assertEquals("传统POS B2", text(row(all, 0), R.id.tv_order_goods_name));
        assertEquals("等待付款", text(row(all, 0), R.id.tv_order_state));
        assertEquals("青岛直营仓", text(row(all, 0), R.id.tv_order_repertory));
        assertEquals("未核销", text(row(all, 1), R.id.tv_order_state));
        assertEquals("已完成", text(row(all, 2), R.id.tv_order_state));
        assertEquals("¥598.00", text(row(all, 2), R.id.tv_order_price));

        // Tapping the unpaid tab brings up the list with type 2 for machine orders.
        tapTitle(orders.getWindow().getDecorView(), "待付款");
        RecyclerView unpaid = list(orders, "1", 2);
        waitFor("unpaid machine orders", () -> rows(unpaid) == 1);
        assertEquals("传统POS B2", text(row(unpaid, 0), R.id.tv_order_goods_name));

        // The materials tab switches to lists with get_type 2, starting at the all tab.
        tapTitle(orders.getWindow().getDecorView(), "物料中心");
        RecyclerView materials = list(orders, "2", 1);
        waitFor("material orders", () -> rows(materials) == 1);
        assertEquals("收款码牌", text(row(materials, 0), R.id.tv_order_goods_name));
        assertEquals("亚克力款", text(row(materials, 0), R.id.tv_order_repertory));
    }

    @Test
    public void unpaidOrderIsPaidFromTheListByBalance() {
        MyorderActivity orders = openOrders("13800000001");
        RecyclerView all = list(orders, "1", 1);
        waitFor("all machine orders", () -> rows(all) == 3);
        row(all, 0).findViewById(R.id.tv_go_pay).performClick();
        // idle is run before dialogWith so that the pay sheet opened by the click can be found.
        GoodsTest.idle();
        View sheet = dialogWith(R.id.tv_submit_pay).getWindow().getDecorView();
        assertEquals("￥499.00", text(sheet, R.id.tv_order_price));
        // Row 1 of the pay ways is chosen, the balance option this test pays with.
        row(sheet.findViewById(R.id.rv_pay_way), 1).performClick();
        sheet.findViewById(R.id.tv_submit_pay).performClick();
        typePayPassword("666666");
        // Once paid, the first row of the same list switches to not redeemed, then the store's
        // order status and account money are checked.
        waitFor("order moved on", () -> "未核销".equals(text(row(all, 0), R.id.tv_order_state)));
        synchronized (server.store()) {
            assertEquals("paid", server.store().goodsOrder("1003").status);
            assertEquals("501.00", server.store().account(1).money);
        }
    }

    @Test
    public void notRedeemedOrderShowsItsPickupCode() {
        MyorderActivity orders = openOrders("13800000001");
        tapTitle(orders.getWindow().getDecorView(), "未核销");
        // Type 4 is the not-redeemed tab opened by the title tap above.
        RecyclerView open = list(orders, "1", 4);
        waitFor("not redeemed orders", () -> rows(open) == 1);
        assertEquals("立即核销", text(row(open, 0), R.id.tv_go_pay));
        row(open, 0).findViewById(R.id.tv_go_pay).performClick();
        GoodsTest.idle();
        View qr = dialogWith(R.id.iv_qr_code).getWindow().getDecorView();
        assertEquals("PK10020001", text(qr, R.id.tv_code));
    }

    @Test
    public void completedOrderDetailCopiesTheExpressNumber() {
        MyorderActivity orders = openOrders("13800000001");
        RecyclerView all = list(orders, "1", 1);
        waitFor("all machine orders", () -> rows(all) == 3);
        // Clicking the state text of the third, completed order opens its detail.
        row(all, 2).findViewById(R.id.tv_order_state).performClick();
        Activity detail = follow(orders);
        View screen = detail.getWindow().getDecorView();
        waitFor("order detail", () -> "SF1234567890".equals(text(screen, R.id.tv_sf)));
        assertEquals("物流", text(screen, R.id.tv_type));
        assertEquals("王建国", text(screen, R.id.tv_name));
        // The detail lists its goods as two child views.
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.ll_list)).getChildCount());
        detail.findViewById(R.id.iv_copy).performClick();
        ClipboardManager cm = (ClipboardManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy also has to toast, checked through the helper in TeamOrderTest.
        TeamOrderTest.toast("复制成功");
    }
}
