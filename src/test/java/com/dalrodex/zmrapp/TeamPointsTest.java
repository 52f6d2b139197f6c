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
import com.dalrodex.zmrapp.view.team.PointListNewActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** Mine's coupon and points rows: coupons, the points center, points history, machines for points, transfers, requests. */
public class TeamPointsTest extends ScreenTest {

    /** Logs the agent in, opens the Mine tab and taps a row; returns the screen it opens. */
    static Activity fromMine(String phone, int rowId) {
        MainActivity main = (MainActivity) AppLauncher.launch();
        waitFor("home reply", () -> !SPUtils.getInstance().getString("sp_main_data", "").isEmpty());
        tapTab(main, R.id.navigation_view_pwd, R.id.menu_contacts);
        View mine = ((MineFragment) shownFragment(main)).getView();
        waitFor("profile", () -> ((TextView) mine.findViewById(R.id.tv_recommend_code)).length() > 0);
        mine.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return follow(main);
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        AppLauncher.texts(v, sb);
        return sb.toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The rows a list shows, each as its texts. */
    static List<String> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(texts(rv.getChildAt(i)));
        return out;
    }

    static void clickRow(RecyclerView rv, int index, int childId) {
        rows(rv);
        rv.getChildAt(index).findViewById(childId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView listOf(Fragment f) {
        return f.getView().findViewById(R.id.rv_common_list);
    }

    static <T extends Fragment> List<T> fragments(FragmentActivity a, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) out.add(type.cast(f));
        return out;
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) androidx.test.core.app.ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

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
        waitFor("coupons", () -> rows(unused).size() == 2 && rows(unused).get(0).contains("SN"));
        assertTrue(rows(unused).get(0).contains("机具抵扣券50元"));
        assertTrue(rows(unused).get(1).contains("SN: QA20261205002"));

        ((ViewPager) coupons.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView used = listOf(tabs.get(1));
        waitFor("used coupons", () -> rows(used).size() == 1 && rows(used).get(0).contains("机具抵扣券20元"));

        clickRow(unused, 1, R.id.ll_copy);
        assertEquals("QA20261205002", clipboard());
        assertEquals("复制成功", nextToast());
    }

    @Test
    public void pointsCenterShowsBalanceAndGoods() {
        loginAgent("13800000001");
        PointListActivity center = (PointListActivity) fromMine("13800000001", R.id.rl_point_center);
        waitFor("balance", () -> "1500".equals(text(center, R.id.tv_left)));
        assertEquals("2600", text(center, R.id.tv_right));
        assertEquals(View.VISIBLE, center.findViewById(R.id.iv_record_waiting).getVisibility());
        RecyclerView goods = center.findViewById(R.id.rv_common_list);
        List<String> rows = rows(goods);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).contains("电签POS A1") && rows.get(0).contains("500积分/台"));
        // 2 × 800 points are more than the balance
        assertTrue(rows.get(1).contains("传统POS B2") && !rows.get(1).contains("800积分/台"));
        clickRow(goods, 1, R.id.cv_goods);
        assertEquals("积分不足", nextToast());
    }

    @Test
    public void pointsHistoryEarnedAndUsed() {
        loginAgent("13800000001");
        PointListActivity center = (PointListActivity) fromMine("13800000001", R.id.rl_point_center);
        waitFor("balance", () -> "1500".equals(text(center, R.id.tv_left)));

        click(center, R.id.ll_get);
        PointListNewActivity earned = (PointListNewActivity) follow(center);
        assertEquals("获得积分", text(earned, R.id.tv_top_title));
        RecyclerView list = earned.findViewById(R.id.rv_common_list);
        waitFor("earned", () -> rows(list).size() == 2 && rows(list).get(0).contains("+600"));
        assertTrue(rows(list).get(1).contains("SN:ZMR0001"));

        click(center, R.id.ll_use);
        PointListNewActivity used = (PointListNewActivity) follow(center);
        RecyclerView usedList = used.findViewById(R.id.rv_common_list);
        waitFor("used", () -> rows(usedList).size() == 1 && rows(usedList).get(0).contains("-1100"));
    }
}
