/*
 * Opens the dividend screens by route and compares each figure with what the seeded data yields.
 * The two text helpers read a TextView by id, from an activity or from a row view, and other tests
 * reuse them. Each test waits until one field is non-empty before reading the rest, since the
 * figures arrive with the server's reply.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrodex.zmrapp.view.WebviewActivity;
import com.dalrodex.zmrapp.view.red.RedActiveActivity;
import com.dalrodex.zmrapp.view.red.RedActiveDetailActivity;
import com.dalrodex.zmrapp.view.red.RedActivity;
import com.dalrodex.zmrapp.view.red.RedDetailTwoActivity;

import org.junit.Test;

import java.time.YearMonth;

/** Shared dividends (home route app://explore/index) and the activation dividend (app://red/z8). */
public class DividendTest extends ScreenTest {

    /**
     * The id must name a TextView in the activity, or the cast fails.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Same as above, but it looks inside one view such as a list row.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Checks the pool totals, the policy link, and the agent's own dividends, whose first row is
     * last month.
     */
    @Test
    public void dividendHomeShowsPoolsPolicyAndMyDividendsByYear() {
        loginAgent("13800000001");
        Activity red = openRoute("13800000001", "app://explore/index");
        assertTrue(red instanceof RedActivity);
        waitFor("dividends", () -> text(red, R.id.tv_this_all_money).length() > 0);

        // every pool of the seed, and the agent's own shares
        assertEquals("131000.00", text(red, R.id.tv_this_all_money));
        assertEquals("9150.00", text(red, R.id.tv_last_seft_red));
        // The title is built from last month's number plus 月; in January, for example, it reads
        // 12月.
        String last = YearMonth.now().minusMonths(1).getMonthValue() + "月";
        assertEquals(last + "分红金额", text(red, R.id.tv_this_iron_money_title));
        assertEquals("30000.00", text(red, R.id.tv_this_iron_money));
        assertEquals("12", text(red, R.id.tv_last_iron_num));
        assertEquals("2500.00", text(red, R.id.tv_last_iron_avarage));
        assertEquals("24000.00", text(red, R.id.tv_this_iron_money2));
        assertEquals("1250.00", text(red, R.id.tv_last_jihuo_avarage));

        click(red, R.id.tv_title_right);
        Intent policy = shadowOf(red).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), policy.getComponent().getClassName());

        click(red, R.id.tv_go_detail);
        Activity mine = follow(red);
        assertTrue(mine instanceof RedDetailTwoActivity);
        RecyclerView rows = mine.findViewById(R.id.rv_common_list);
        // Both a row and its bound holder are awaited before the first row is read.
        waitFor("my dividends", () -> rows(rows) > 0 && rows.findViewHolderForAdapterPosition(0) != null);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // YearMonth.toString gives yyyy-MM, which the row shows.
        assertEquals(YearMonth.now().minusMonths(1).toString(), text(first, R.id.tv_bot_left_time));
        assertEquals("2500.00", text(first, R.id.tv_z2_money));
        assertEquals("3000.00", text(first, R.id.tv_z3_money));
        assertEquals("6750.00", text(first, R.id.tv_all_money));
    }

    @Test
    public void activationDividendCountsThisMonthsTerminalsAndOpensDetail() {
        loginAgent("13800000001");
        Activity active = openRoute("13800000001", "app://red/z8");
        assertTrue(active instanceof RedActiveActivity);
        waitFor("activation figures", () -> text(active, R.id.tv_one_now).length() > 0);

        // this month ZMR0002 was activated and traded 3500.50 (over the 1000 standard)
        assertEquals("当前激活1台机器", text(active, R.id.tv_one_now));
        assertEquals("还差2台", text(active, R.id.tv_one_number));
        assertEquals("未达标", text(active, R.id.tv_one_status));
        // The progress bar holds the count of activated terminals, here 1.
        assertEquals(1, ((ProgressBar) active.findViewById(R.id.pb_two)).getProgress());
        assertEquals("还差1台", text(active, R.id.tv_two_number));

        // The touch goes to rl_two's parent, aimed at tv_two_text, and opens the detail screen,
        // which shows the same count.
        touch((View) active.findViewById(R.id.rl_two).getParent(), active.findViewById(R.id.tv_two_text));
        Activity detail = follow(active);
        assertTrue(detail instanceof RedActiveDetailActivity);
        assertEquals("1", text(detail, R.id.tv_number));
    }
}
