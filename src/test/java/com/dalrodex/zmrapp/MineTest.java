/*
 * Checks what the Mine tab shows for two seeded agents: the profile header, both level bars and
 * the rows whose visibility follows the account's flags, including the enterprise row that opens
 * authentication. Each test logs in first and then calls openMine, which launches the app, waits
 * for the saved home reply, switches to the Mine tab and waits for the profile. The main activity
 * is handed back through a one-element array, while the page view is the return value.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.authentication.AuthenticationActivity;
import com.dalrodex.zmrapp.view.fragment.MineFragment;

import org.junit.Test;

/** The Mine tab: profile header, level bars and the rows shown by the account's flags. */
public class MineTest extends ScreenTest {

    /** Logs the agent in, opens the app and taps the Mine tab; returns the Mine page's view. */
    private View openMine(MainActivity[] out) {
        // openMine does not log in, so callers must call loginAgent before it.
        MainActivity main = (MainActivity) AppLauncher.launch();
        waitFor("home reply", () -> !SPUtils.getInstance().getString("sp_main_data", "").isEmpty());
        tapTab(main, R.id.navigation_view_pwd, R.id.menu_contacts);
        View mine = ((MineFragment) shownFragment(main)).getView();
        waitFor("profile", () -> ((TextView) mine.findViewById(R.id.tv_recommend_code)).length() > 0);
        // The array carries the activity back to tests that need its started intents.
        out[0] = main;
        return mine;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mineShowsProfileAndLevelProgress() {
        loginAgent("13800000001");
        View mine = openMine(new MainActivity[1]);
        // The level labels come later than the profile, so they get their own wait before any
        // figure is read.
        waitFor("level", () -> text(mine, R.id.tv_user_level_left).length() > 0);

        assertEquals("王建国", text(mine, R.id.tv_user_name));
        assertEquals("100001", text(mine, R.id.tv_recommend_code));
        assertEquals("经理级掌门人", text(mine, R.id.tv_user_level_left));
        assertEquals("高级经理级掌门人", text(mine, R.id.tv_user_level_right));
        assertEquals(50, ((ProgressBar) mine.findViewById(R.id.progressBar)).getProgress()); // 1500 of 3000
        assertEquals(52, ((ProgressBar) mine.findViewById(R.id.pb_two)).getProgress()); // 260 of 500
        assertTrue(text(mine, R.id.tv_info).contains("1500"));
        // auth "3", manager "1", corp_auth "1"
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_inventory).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_ckdb).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_invoice).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.rl_qyrz).getVisibility());
    }

    @Test
    public void rowsFollowTheAccountFlags() {
        loginAgent("13800000004"); // auth "1", manager "0", corp_auth "0", enterprise not yet certified
        MainActivity[] main = new MainActivity[1];
        View mine = openMine(main);

        assertEquals(View.GONE, mine.findViewById(R.id.rl_inventory).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.rl_ckdb).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.rl_invoice).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_qyrz).getVisibility());
        // The row is clicked directly, and its intent is read from the activity returned through
        // the array.
        mine.findViewById(R.id.rl_qyrz).performClick();
        Intent next = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
    }
}
