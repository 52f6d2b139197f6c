/*
 * Exercises the machine and materials catalogues and the buy flow against the stub server:
 * browsing groups in each mode, opening a goods detail, choosing a pickup warehouse or a delivery
 * address, and paying by balance, coupon, points or Alipay. buyScreen takes a detail intent
 * through to a buy screen with its warehouse chosen, and typePayPassword, tapTitle, withText,
 * containsText and dialogShowing find and operate views inside activities and dialogs. Most tests
 * end by checking the order, stock or account money in the server's store, read under the store's
 * lock.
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
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.fragment.EquipmentProcurementFragment;
import com.dalrodex.zmrapp.view.fragment.EquipmentProcurementThreeFragment;
import com.dalrodex.zmrapp.view.fragment.EquipmentProcurementTwoFragment;
import com.dalrodex.zmrapp.view.goods.BuyMachineActivity;
import com.dalrodex.zmrapp.view.goods.ChoiceWarehouseActivity;
import com.dalrodex.zmrapp.view.goods.EquipmentProcurementActivity;
import com.dalrodex.zmrapp.view.goods.GoodsDetailsActivity;
import com.dalrodex.zmrapp.view.mine.AddressMangerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** The machine and materials catalogues, buying a machine or a material and paying for it. */
public class GoodsTest extends ScreenTest {

    /**
     * Reads the text of the TextView with this id under root; a missing id or a view of another
     * kind fails with an exception.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void idle() {
        // Runs the main looper's queued work so posted UI updates are handled before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the app as the agent and taps the Procurement tab; returns the catalogue fragment. */
    static EquipmentProcurementFragment openCatalogue(MainActivity[] out) {
        MainActivity main = (MainActivity) AppLauncher.launch();
        // key_verify in SPUtils turning true marks the home reply as handled; the tabs are not
        // tapped before that.
        waitFor("home reply", () -> (boolean) SPUtils.getInstance().get("key_verify", false));
        // Which bottom navigation view holds the tabs depends on whether the stored key_is_war is
        // "1"; tapping in the other one would miss the shop tab.
        int nav = "1".equals(stored("key_is_war")) ? R.id.navigation_view_war : R.id.navigation_view_pwd;
        tapTab(main, nav, R.id.menu_shop);
        out[0] = main;
        return (EquipmentProcurementFragment) shownFragment(main);
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> cls) {
        // Returns the first attached child fragment of the wanted class; when none is attached an
        // AssertionError names the class instead of a null failing later.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Types a six-digit pay password on the keypad dialog. */
    static void typePayPassword(String digits) {
        waitFor("pay password keypad", () -> dialogWithView(R.id.gv_keyboard) != null);
        GridView keys = dialogWithView(R.id.gv_keyboard).findViewById(R.id.gv_keyboard);
        for (char ch : digits.toCharArray()) {
            // The keypad grid puts 1 to 9 at positions 0 to 8 and 0 at position 10, so '6' maps to
            // '6' - '1' = 5 and '0' to 10; position 9 is never tapped.
            int pos = ch == '0' ? 10 : ch - '1';
            keys.performItemClick(null, pos, pos);
        }
        // Idles once after the last digit so work the keypad posted runs before the caller checks
        // the outcome.
        idle();
    }

    /** A shown view (XPopup dialogs are views in the activity's decor or a dialog) with this id. */
    static View dialogWithView(int id) {
        Dialog d = dialogWith(id);
        // A null from dialogWith passes through, so callers can poll until the dialog shows.
        return d == null ? null : d.getWindow().getDecorView();
    }

    @Test
    public void cataloguesShowGoodsByGroupInEachMode() {
        loginAgent("13800000001");
        MainActivity[] main = new MainActivity[1];
        EquipmentProcurementFragment cat = openCatalogue(main);
        EquipmentProcurementTwoFragment machines = child(cat, EquipmentProcurementTwoFragment.class);
        RecyclerView groups = machines.getView().findViewById(R.id.rv_left);
        // Two machine groups are expected, the first being the electronic-signature POS group.
        waitFor("machine groups", () -> count(groups) == 2);
        assertEquals("电签POS", text(row(groups, 0), R.id.tv_name));
        RecyclerView sections = machines.getView().findViewById(R.id.rv_common_list);
        View hot = row(sections, 0);
        assertEquals("热销机型", text(hot, R.id.tv_title));
        touch(hot, hot.findViewById(R.id.tv_title));
        RecyclerView grid = row(sections, 0).findViewById(R.id.rv_list);
        assertEquals("电签POS A1", text(row(grid, 0), R.id.tv_goods_name));
        // The detail is not launched here: the recorded intent is inspected and must name
        // GoodsDetailsActivity with goodsId "1".
        row(grid, 0).performClick();
        Intent detail = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("goodsId"));

        // The materials tab is found by its title; its fragment then lists two groups, the first
        // goods being the payment code plate.
        tapTitle(cat.getView(), "物料中心");
        EquipmentProcurementThreeFragment materials = child(cat, EquipmentProcurementThreeFragment.class);
        RecyclerView shopGroups = materials.getView().findViewById(R.id.rv_left);
        waitFor("material groups", () -> count(shopGroups) == 2);
        RecyclerView shopGoods = materials.getView().findViewById(R.id.rv_common_list);
        assertEquals("收款码牌", text(row(shopGoods, 0), R.id.tv_goods_name));
    }

    @Test
    public void warAgentBuysFromHomeRouteAndAlipayLeavesOrderUnpaid() {
        loginAgent("13800000002");
        MainActivity main = (MainActivity) AppLauncher.launch();
        waitFor("home reply", () -> (boolean) SPUtils.getInstance().get("key_verify", false));
        ViewPager menu = main.findViewById(R.id.vp_home_menu);
        // Row 0 on the first page of the home menu pager is expected to be the restock icon.
        View icon = row((RecyclerView) menu.getChildAt(0), 0);
        assertTrue(containsText(icon, "立即进货"));
        icon.performClick();
        Activity host = follow(main);
        assertTrue(host instanceof EquipmentProcurementActivity);
        EquipmentProcurementFragment cat = (EquipmentProcurementFragment) ((FragmentActivity) host)
                .getSupportFragmentManager().findFragmentById(R.id.fl_container);
        EquipmentProcurementThreeFragment machines = null;
        // The catalogue's children are told apart by their "type" argument; the one with "1" is
        // used as the machine list, and if several match the last one is kept.
        for (Fragment f : cat.getChildFragmentManager().getFragments()) {
            if ("1".equals(f.getArguments().getString("type"))) machines = (EquipmentProcurementThreeFragment) f;
        }
        RecyclerView groups = machines.getView().findViewById(R.id.rv_left);
        waitFor("war groups", () -> count(groups) == 1);
        View goods = row(machines.getView().findViewById(R.id.rv_common_list), 0);
        assertEquals("电签POS A1 战区版", text(goods, R.id.tv_goods_name));
        goods.performClick();
        // This war-zone agent picks up from the regional warehouse.
        BuyMachineActivity buy = buyScreen(shadowOf(host).getNextStartedActivity(), "华东分仓");
        type(buy, R.id.et_receiver, "李红");
        type(buy, R.id.et_connect_phone, "13800000002");
        click(buy, R.id.rb_confirm); // Alipay is the first pay way
        // Alipay leads to a payment confirmation dialog rather than the pay-password keypad.
        waitFor("pay confirmation", () -> dialogShowing("请确认您的支付情况") != null);
        // Reporting a payment problem gives the unpaid toast; the newest order keeps status
        // "unpaid" and account 2's money stays at 2000.00.
        tapTitle(dialogShowing("请确认您的支付情况"), "支付遇到问题");
        TeamOrderTest.toast("未支付");
        synchronized (server.store()) {
            // The newest order is taken to be the last one in the store's list.
            Store.GoodsOrder o = server.store().data.goods_orders.get(server.store().data.goods_orders.size() - 1);
            assertEquals("11", o.goods_id);
            assertEquals("unpaid", o.status);
            assertEquals("2000.00", server.store().account(2).money);
        }
    }

    @Test
    public void couponAndPointsPayTheirGoods() {
        loginAgent("13800000001");
        BuyMachineActivity coupon = buyScreen("2", "青岛直营仓");
        // With goods "2" the total is shown as a number of coupons, here one.
        assertEquals("1张", text(coupon.getWindow().getDecorView(), R.id.tv_total_price));
        type(coupon, R.id.et_receiver, "王建国");
        type(coupon, R.id.et_connect_phone, "13800000001");
        click(coupon, R.id.rb_confirm);
        typePayPassword("666666");
        TeamOrderTest.toast("支付成功");

        BuyMachineActivity points = buyScreen("1", "青岛直营仓");
        // Row 2 of the pay ways is points.
        row(points.findViewById(R.id.rv_pay_way), 2).performClick();
        type(points, R.id.et_receiver, "王建国");
        type(points, R.id.et_connect_phone, "13800000001");
        click(points, R.id.rb_confirm);
        typePayPassword("666666");
        TeamOrderTest.toast("支付成功");
        synchronized (server.store()) {
            // After the two purchases one coupon and 201 points remain, and money is untouched at
            // 1000.00 since neither payment used the balance.
            assertEquals(1, server.store().account(1).coupons);
            assertEquals("201", server.store().account(1).points);
            assertEquals("1000.00", server.store().account(1).money);
        }
    }

    @Test
    public void pickingAnotherPayWayShowsPricesInItsUnit() {
        loginAgent("13800000001");
        BuyMachineActivity buy = buyScreen("1", "青岛直营仓");
        // Goods "1" costs 299.00 in money; choosing points shows 299 points in both the total and
        // the unit price.
        assertEquals("￥299.00", text(buy.getWindow().getDecorView(), R.id.tv_total_price));
        row(buy.findViewById(R.id.rv_pay_way), 2).performClick(); // points
        assertEquals("299分", text(buy.getWindow().getDecorView(), R.id.tv_total_price));
        assertEquals("299分", text(buy.getWindow().getDecorView(), R.id.tv_buy_goods_price));
    }

    /** From the machine detail to the buy screen with a warehouse chosen for pickup. */
    static BuyMachineActivity buyScreen(String goodsId, String warehouseName) {
        Intent open = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), GoodsDetailsActivity.class);
        open.putExtra("goodsId", goodsId); // as a catalogue item opens it
        return buyScreen(open, warehouseName);
    }

    /** From the machine detail the intent opens to the buy screen with a warehouse chosen for pickup. */
    static BuyMachineActivity buyScreen(Intent open, String warehouseName) {
        Activity detail = AppLauncher.start(open);
        // The goods name filling in marks the detail reply as handled; the buy button is tapped
        // only after that.
        waitFor("detail", () -> text(detail.getWindow().getDecorView(), R.id.tv_goods_name).length() > 0);
        click(detail, R.id.btn_go_buy);
        BuyMachineActivity buy = (BuyMachineActivity) follow(detail);
        waitFor("buy detail", () -> text(buy.getWindow().getDecorView(), R.id.tv_goods_name).length() > 0);
        click(buy, R.id.rl_warehouse);
        // The warehouse picker is launched by hand from the recorded intent so its rows can be
        // clicked here.
        Intent choose = shadowOf(buy).getNextStartedActivity();
        ChoiceWarehouseActivity pick = (ChoiceWarehouseActivity) AppLauncher.start(choose);
        RecyclerView list = pick.findViewById(R.id.rv_warehouse);
        waitFor("warehouses", () -> count(list) > 0);
        // The first row whose text contains the warehouse name is clicked; asserting below that
        // the picker is finishing also proves a match was found.
        for (int i = 0; i < count(list); i++) {
            View r = row(list, i);
            if (containsText(r, warehouseName)) {
                r.performClick();
                break;
            }
        }
        assertTrue(pick.isFinishing());
        // The picker's result code and intent are handed back to the buy screen, and idling lets
        // it show the chosen warehouse before returning.
        shadowOf(buy).receiveResult(choose, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        idle();
        return buy;
    }

    /** Finds the view showing exactly this text under root. */
    static View withText(View v, String s) {
        // Searches depth first with children in order, so the first match wins; returns null when
        // no TextView under v shows exactly s.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), s);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the tab (or other clickable parent) showing this title. */
    static void tapTitle(View root, String title) {
        View v = withText(root, title);
        assertNotNull(title, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    static boolean containsText(View v, String s) {
        // Like withText but matches a substring and only reports whether any view under v contains
        // it.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (containsText(((ViewGroup) v).getChildAt(i), s)) return true;
        }
        return false;
    }

    @Test
    public void buyMachineForPickupPaysFromBalance() {
        loginAgent("13800000001");
        MainActivity[] main = new MainActivity[1];
        EquipmentProcurementFragment cat = openCatalogue(main);
        EquipmentProcurementTwoFragment machines = child(cat, EquipmentProcurementTwoFragment.class);
        RecyclerView sections = machines.getView().findViewById(R.id.rv_common_list);
        waitFor("machines", () -> count(machines.getView().findViewById(R.id.rv_left)) == 2);
        // The first section's switch is clicked before its first goods row is opened.
        row(sections, 0).findViewById(R.id.rl_switch).performClick();
        row(row(sections, 0).findViewById(R.id.rv_list), 0).performClick();
        BuyMachineActivity buy = buyScreen(shadowOf(main[0]).getNextStartedActivity(), "青岛直营仓");
        assertEquals("青岛直营仓", text(buy.getWindow().getDecorView(), R.id.tv_warehouse_name));
        click(buy, R.id.iv_num_add);
        // One tap on add makes two units, 2 × 299.00 = 598.00; paying from the balance then takes
        // 1000.00 down to 402.00.
        assertEquals("￥598.00", text(buy.getWindow().getDecorView(), R.id.tv_total_price));
        type(buy, R.id.et_receiver, "王建国");
        type(buy, R.id.et_connect_phone, "13800000001");
        click(buy, R.id.rb_confirm);
        typePayPassword("666666");
        TeamOrderTest.toast("支付成功");
        assertTrue(buy.isFinishing());
        synchronized (server.store()) {
            assertEquals("402.00", server.store().account(1).money);
            Store.GoodsOrder o = server.store().data.goods_orders.get(server.store().data.goods_orders.size() - 1);
            assertEquals(2, o.num);
            assertEquals("paid", o.status);
            // The order is marked for pickup since a warehouse was chosen and express was not.
            assertTrue(o.pickup);
        }
    }

    /** A showing dialog with a view showing this text, as its decor view; null when none. */
    static View dialogShowing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Returns the decor view of the first showing dialog that holds a view with exactly
            // this text; null when none does.
            if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) return d.getWindow().getDecorView();
        }
        return null;
    }

    @Test
    public void buyMaterialWithAlipayLeavesOrderUnpaid() {
        loginAgent("13800000001");
        MainActivity[] main = new MainActivity[1];
        EquipmentProcurementFragment cat = openCatalogue(main);
        tapTitle(cat.getView(), "物料中心");
        EquipmentProcurementThreeFragment materials = child(cat, EquipmentProcurementThreeFragment.class);
        RecyclerView groups = materials.getView().findViewById(R.id.rv_left);
        waitFor("material groups", () -> count(groups) == 2);
        row(materials.getView().findViewById(R.id.rv_common_list), 0).performClick();
        Activity detail = follow(main[0]);
        waitFor("material detail", () -> "收款码牌".equals(text(detail.getWindow().getDecorView(), R.id.tv_goods_name)));
        click(detail, R.id.btn_go_buy);
        // Buying a material opens a SKU dialog with tags before the buy screen.
        waitFor("sku dialog", () -> dialogWith(R.id.ftl_tags) != null);
        View sku = dialogWith(R.id.ftl_tags).getWindow().getDecorView();
        tapTitle(sku, "PVC款");
        assertEquals("￥10.00", text(sku, R.id.tv_goods_price)); // 2 x 5.00, PVC starts at 2
        sku.findViewById(R.id.iv_num_add).performClick();
        // One more unit: 3 × 5.00 = 15.00, and the buy screen then shows x3.
        assertEquals("￥15.00", text(sku, R.id.tv_goods_price));
        sku.findViewById(R.id.tv_submit).performClick();
        idle();
        Activity buy = follow(detail);
        View screen = buy.getWindow().getDecorView();
        assertEquals("PVC款", text(screen, R.id.tv_tag));
        assertEquals("x3", text(screen, R.id.tv_now_num));
        // On this path the pickup warehouse shows without the picker being opened.
        assertEquals("青岛直营仓", text(screen, R.id.tv_warehouse_name));
        type(buy, R.id.et_receiver, "王建国");
        type(buy, R.id.et_connect_phone, "13800000001");
        click(buy, R.id.tv_submit);
        waitFor("pay confirmation", () -> dialogShowing("请确认您的支付情况") != null);
        // Even the success choice in the confirmation dialog gives the unpaid toast and leaves the
        // order unpaid; the SKU's stock is expected to stay at 100.
        tapTitle(dialogShowing("请确认您的支付情况"), "支付成功");
        TeamOrderTest.toast("未支付");
        synchronized (server.store()) {
            Store.GoodsOrder o = server.store().data.goods_orders.get(server.store().data.goods_orders.size() - 1);
            assertEquals("S2", o.sku_id);
            assertEquals(3, o.num);
            assertEquals("unpaid", o.status);
            assertEquals(100, server.store().sku("S2").stock);
        }
    }

    @Test
    public void wrongPayPasswordKeepsTheOrderUnpaid() {
        loginAgent("13800000001");
        BuyMachineActivity buy = buyScreen("1", "青岛直营仓");
        type(buy, R.id.et_receiver, "王建国");
        type(buy, R.id.et_connect_phone, "13800000001");
        click(buy, R.id.rb_confirm);
        // A wrong password gets a toast and leaves the keypad open for another try, while the
        // balance stays at 1000.00 and the newest order stays unpaid.
        typePayPassword("123456");
        TeamOrderTest.toast("支付密码错误");
        assertNotNull(dialogWith(R.id.gv_keyboard));
        synchronized (server.store()) {
            assertEquals("1000.00", server.store().account(1).money);
            Store.GoodsOrder o = server.store().data.goods_orders.get(server.store().data.goods_orders.size() - 1);
            assertEquals("unpaid", o.status);
        }
    }

    @Test
    public void notEnoughBalanceIsRefused() {
        loginAgent("13800000004");
        BuyMachineActivity buy = buyScreen("11", "华东分仓");
        View cash = row(buy.findViewById(R.id.rv_pay_way), 1);
        // Row 1 is the balance pay way, showing this agent's 100.00; the purchase must be refused,
        // the buy screen stays open and the balance is left untouched.
        assertTrue(containsText(cash, "余额账户：¥100.00"));
        cash.performClick();
        type(buy, R.id.et_receiver, "赵强");
        type(buy, R.id.et_connect_phone, "13800000004");
        click(buy, R.id.rb_confirm);
        typePayPassword("666666");
        TeamOrderTest.toast("余额不足");
        assertTrue(!buy.isFinishing());
        synchronized (server.store()) {
            assertEquals("100.00", server.store().account(4).money);
        }
    }

    @Test
    public void buyMachineByExpressKeepsThePickedAddress() {
        loginAgent("13800000001");
        MainActivity[] main = new MainActivity[1];
        EquipmentProcurementFragment cat = openCatalogue(main);
        BuyMachineActivity buy = buyScreen("1", "青岛直营仓");
        // Choosing express delivery makes ll_express open the address manager for a result.
        click(buy, R.id.rb_express);
        click(buy, R.id.ll_express);
        Intent choose = shadowOf(buy).getNextStartedActivity();
        assertEquals(AddressMangerActivity.class.getName(), choose.getComponent().getClassName());
        Activity pick = AppLauncher.start(choose);
        RecyclerView addresses = pick.findViewById(R.id.rv_address_list);
        waitFor("addresses", () -> count(addresses) == 2);
        // The second address is picked; its receiver, phone and full address are expected on the
        // buy screen and in the stored order.
        row(addresses, 1).performClick();
        shadowOf(buy).receiveResult(choose, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        idle();
        assertEquals("王小明", text(buy.getWindow().getDecorView(), R.id.tv_distribution_name));
        assertEquals("中山路18号", text(buy.getWindow().getDecorView(), R.id.tv_address));
        click(buy, R.id.rb_confirm); // balance is the first pay way
        typePayPassword("666666");
        TeamOrderTest.toast("支付成功");
        Store.GoodsOrder o;
        synchronized (server.store()) {
            // One unit of 299.00 paid from the balance: 1000.00 - 299.00 = 701.00.
            assertEquals("701.00", server.store().account(1).money);
            o = server.store().data.goods_orders.get(server.store().data.goods_orders.size() - 1);
            assertEquals("paid", o.status);
            assertEquals("王小明", o.receiver);
            assertEquals("13700000001", o.connect_phone);
            assertEquals("江苏省南京市玄武区中山路18号", o.address);
            o.status = "done"; // the company's warehouse ships it (no screen of this app)
            o.express_no = "SF0000000001";
        }
        // The orders screen is reached from the catalogue's tv_dd link; its list is expected to
        // hold four orders, with the new express order in row 0.
        cat.getView().findViewById(R.id.tv_dd).performClick();
        Activity orders = follow(main[0]);
        RecyclerView all = OrderTest.list((FragmentActivity) orders, "1", 1);
        waitFor("my orders", () -> rows(all) == 4);
        row(all, 0).findViewById(R.id.tv_order_state).performClick();
        Activity detail = follow(orders);
        View screen = detail.getWindow().getDecorView();
        waitFor("order detail", () -> "王小明".equals(text(screen, R.id.tv_name)));
        assertEquals("13700000001", text(screen, R.id.tv_phone));
        assertEquals("江苏省南京市玄武区中山路18号", text(screen, R.id.tv_address));
        // The detail shows the receiver and address stored with the order and its delivery type as
        // logistics.
        assertEquals("物流", text(screen, R.id.tv_type));
    }
}
