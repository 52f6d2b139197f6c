/*
 * Tests the three checks behind the merchant query screen, reached through the home route while
 * logged in as agent 1. openRoute logs in, waits for the home reply and follows the route. page()
 * switches the ViewPager to a page and returns its list once loaded, and names() reads the rows as
 * drawn. The picker helpers find NumberPicker wheels inside shown dialogs, turn them so their
 * listener fires, and tap 确定; other tests reuse them. The tests depend on the agent's merchants
 * and trades held in the test server's store, and one test adds a merchant there first.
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.merchant.MerchantCashCheckActivity;
import com.dalrodex.zmrapp.view.merchant.MerchantCheckActivity;
import com.dalrodex.zmrapp.view.merchant.MerchantQueryActivity;
import com.dalrodex.zmrapp.view.merchant.MerchantShopCheckActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The merchant checks of 商户查询 (home route app://goods/check): duplicate merchant, cashback standard, active / silent. */
public class MerchantCheckTest extends ScreenTest {

    /** Agent 1 logged in, the home page up, and the home route opened as its icon does. */
    static Activity openRoute(ScreenTest t, String route) {
        t.loginAgent("13800000001");
        MainActivity main = (MainActivity) AppLauncher.launch();
        // Opening the route only after SPUtils holds true for key_verify means the home page's
        // reply has been handled first.
        waitFor("home reply", () -> (boolean) SPUtils.getInstance().get("key_verify", false));
        // Calls the same handler the home icon calls, with route as the target; follow then
        // returns the activity that the handler started.
        AppUtils.onParamClicked(main, "0", route, "");
        return follow(main);
    }

    /**
     * Opens the query screen, taps the entry whose view id is row, and returns the check screen
     * that the tap started.
     */
    private Activity openQuery(int row) {
        Activity query = openRoute(this, "app://goods/check");
        assertEquals(MerchantQueryActivity.class, query.getClass());
        click(query, row);
        return follow(query);
    }

    /** The names shown in a list's rows (its adapter's data, with each row's tv_name as drawn). */
    static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // The loop runs over the adapter's data size, so the result has one name per data item. An
        // empty data list yields an empty list, which the waits below rely on.
        for (int i = 0; i < ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size(); i++) {
            out.add(((TextView) ProfitTest.row(rv, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    /** The list of the pager's page at index, once the page is shown and its list is loaded. */
    static RecyclerView page(FragmentActivity a, int index) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        // Passing false skips the scroll animation. Idling the main looper lets the pager create
        // and attach the page's fragment before its view is read.
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        RecyclerView rv = f.getView().findViewById(R.id.rv_common_list);
        // The adapter is set only once the page's list has loaded, so returning earlier could hand
        // back an empty list.
        waitFor("list of page " + index, () -> rv.getAdapter() != null);
        return rv;
    }

    @Test
    public void duplicateMerchantCheckFindsApprovedMerchantOnly() {
        Activity check = openQuery(R.id.ll_merchant_check);
        assertEquals(MerchantCheckActivity.class, check.getClass());

        click(check, R.id.rb_search);
        // An empty submit is refused with a toast before any result dialog appears.
        assertEquals("请填写查询信息", nextToast());

        type(check, R.id.et_name, "好运超市");
        type(check, R.id.et_code, "370202198505056789");
        click(check, R.id.rb_search);
        waitFor("result", () -> dialogWith(R.id.tv_desc) != null);
        // These two fields together match an approved merchant, so the result dialog says the
        // merchant is registered.
        assertEquals("该商户已注册", ((TextView) dialogWith(R.id.tv_desc).findViewById(R.id.tv_desc)).getText().toString());
        // Dismissing the dialog makes the next dialogWith find the new result dialog rather than
        // this one.
        dialogWith(R.id.tv_desc).dismiss();

        // 福满楼 is sent back for changes, not a merchant yet
        type(check, R.id.et_name, "福满楼");
        type(check, R.id.et_code, "370202197003031111");
        click(check, R.id.rb_search);
        waitFor("result", () -> dialogWith(R.id.tv_desc) != null);
        // A sent-back application has the same kind of data but is not yet a merchant, so it is
        // not found.
        assertEquals("没有查询到该商户", ((TextView) dialogWith(R.id.tv_desc).findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void cashbackStandardByProductAndPrice() {
        MerchantCashCheckActivity cash = (MerchantCashCheckActivity) openQuery(R.id.ll_cash_check);
        // 电签POS A1 at 199 yuan must trade 10000 this month: 便民小店 traded 12000, 联动便利店 3500.50
        RecyclerView notReached = page(cash, 0);
        // Waits for the expected row and then asserts it is the only one, because an earlier
        // partial load could pass a size check alone.
        waitFor("not reached", () -> names(notReached).contains("联动便利店"));
        assertEquals(List.of("联动便利店"), names(notReached));
        View row = ProfitTest.row(notReached, 0);
        // The shortfall is the target minus this month's trade: 10000 − 3500.50 = 6499.50.
        assertEquals("本月交易3500.50元，还差6499.50元达标", ((TextView) row.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("SN:ZMR0002", ((TextView) row.findViewById(R.id.tv_sn)).getText().toString());

        RecyclerView reached = page(cash, 1);
        waitFor("reached", () -> names(reached).contains("便民小店"));
        assertEquals(List.of("便民小店"), names(reached));

        // the 99-yuan price of the same product: none of the agent's merchants
        View tab = (View) reached.getParent();
        while (tab.findViewById(R.id.rl_select) == null) tab = (View) tab.getParent();
        // The loop above climbs from the list to the first ancestor holding rl_select, the page's
        // product and price selector. Tapping it and idling shows the picker dialog.
        tab.findViewById(R.id.rl_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = dialogWith(R.id.rv_list);
        assertNotNull(picker);
        RecyclerView styles = picker.findViewById(R.id.rv_list);
        // Row 1 of the picker is the 99-yuan price of the same product; tv_title_right then
        // confirms the choice.
        ProfitTest.tap(ProfitTest.row(styles, 1));
        ProfitTest.tap(picker.findViewById(R.id.tv_title_right));
        // No merchant of the agent uses that price, so the reached list empties, and tv_type shows
        // the product with its price.
        waitFor("99-yuan list", () -> names(reached).isEmpty());
        assertEquals("电签POS A1（99元）", ((TextView) tab.findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void activeMerchantsSearchedAndAllBackWhenCleared() {
        MerchantShopCheckActivity shop = (MerchantShopCheckActivity) openQuery(R.id.ll_shop_check);
        RecyclerView active = page(shop, 0);
        // Both active merchants must be shown before searching, or the filtered result could just
        // be a half-loaded list.
        waitFor("active this month", () -> names(active).size() == 2);
        View tab = (View) active.getParent();
        while (tab.findViewById(R.id.et_search) == null) tab = (View) tab.getParent();
        EditText search = tab.findViewById(R.id.et_search);
        search.setText("便民");
        // The Enter key on the search box runs the search, and the list keeps only the merchant
        // whose name has the typed text.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(List.of("便民小店"), names(active));
        search.setText("");
        // Searching with empty text brings back the full list in its original order.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(List.of("便民小店", "联动便利店"), names(active));
    }

    /** Turns a picker wheel to value as a swipe does (its change listener hears it). */
    static void turn(NumberPicker wheel, int value) {
        // setValue does not notify the OnValueChangeListener. The listener is therefore read from
        // NumberPicker's private mOnValueChangeListener field and called with the old and new
        // value, as a swipe would.
        int old = wheel.getValue();
        wheel.setValue(value);
        try {
            Field f = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
            f.setAccessible(true);
            ((NumberPicker.OnValueChangeListener) f.get(wheel)).onValueChange(wheel, old, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Depth-first, in child order, so index 0 is the first wheel in the layout; for the year-month
     * picker that is the year.
     */
    static List<NumberPicker> wheels(View root) {
        List<NumberPicker> out = new ArrayList<>();
        if (root instanceof NumberPicker) {
            out.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(wheels(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** The showing picker dialog (the stand-in's 确定 bar). */
    static Dialog pickerDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Returns the first shown dialog that is still showing and contains at least one
            // wheel; if none matches, the result is null.
            if (d.isShowing() && !wheels(d.getWindow().getDecorView()).isEmpty()) return d;
        }
        return null;
    }

    static void confirm(Dialog picker) {
        clickText(picker.getWindow().getDecorView(), "确定");
        // Idling after the tap lets the picker's confirm callback and any reload it posts run
        // before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean clickText(View v, String text) {
        // Only a TextView with this exact text and a click listener matches, so a plain label with
        // the same text is passed over.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) {
            v.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            // Stops at the first match, so at most one view is clicked.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void activeAndSilentMerchantsByMonth() {
        synchronized (server.store()) { // a merchant of agent 1 on ZMR0005, which has no trade
            stubserver.Store.Merchant quiet = new stubserver.Store.Merchant();
            quiet.id = "9";
            quiet.merchant_no = "M100000009";
            quiet.name = "安静小铺";
            quiet.channel = "1";
            quiet.sn = "ZMR0005";
            quiet.status = "已通过";
            quiet.agent = 1;
            // The merchant is added under the lock and before the screen opens, so the screen's
            // first load already includes it.
            server.store().data.merchants.add(quiet);
        }
        MerchantShopCheckActivity shop = (MerchantShopCheckActivity) openQuery(R.id.ll_shop_check);
        RecyclerView active = page(shop, 0);
        waitFor("active this month", () -> names(active).size() == 2);
        assertEquals(List.of("便民小店", "联动便利店"), names(active));
        View first = ProfitTest.row(active, 0);
        assertEquals("12000.00", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());
        // tv_compare shows the change from the month before: 12000 against last month's 8000 is
        // (12000 − 8000) / 8000 = 50%.
        assertEquals("50%", ((TextView) first.findViewById(R.id.tv_compare)).getText().toString());

        // last month: only 便民小店 traded (8000 after 5000); 联动便利店 was silent
        View tab = (View) active.getParent();
        while (tab.findViewById(R.id.rl_date) == null) tab = (View) tab.getParent();
        tab.findViewById(R.id.rl_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = pickerDialog();
        List<NumberPicker> ym = wheels(picker.getWindow().getDecorView());
        // Computed from the clock at run time. In January, minusMonths(1) gives December of the
        // previous year, which is why the year wheel is turned as well.
        java.time.YearMonth last = java.time.YearMonth.now().minusMonths(1);
        turn(ym.get(0), last.getYear());
        // The month wheel counts from 0 while getMonthValue counts from 1, so March (3) is turned
        // to 2. tv_date shows the 1-based month again.
        turn(ym.get(1), last.getMonthValue() - 1);
        confirm(picker);
        waitFor("active last month", () -> names(active).size() == 1);
        assertEquals(List.of("便民小店"), names(active));
        // Last month's growth: (8000 − 5000) / 5000 = 60%.
        assertEquals("60%", ((TextView) ProfitTest.row(active, 0).findViewById(R.id.tv_compare)).getText().toString());
        assertEquals(last.getYear() + "年" + last.getMonthValue() + "月", ((TextView) tab.findViewById(R.id.tv_date)).getText().toString());
        CommonListInfoBean shown = (CommonListInfoBean) ((BaseQuickAdapter<?, ?>) active.getAdapter()).getData().get(0);
        assertEquals("ZMR0001", shown.getSn());

        // The silent page lists the agent's merchants with no trade this month. Only the merchant
        // added above, on a terminal with no trade, fits.
        RecyclerView silent = page(shop, 1);
        waitFor("silent this month", () -> names(silent).size() == 1);
        assertEquals(List.of("安静小铺"), names(silent));
    }
}
