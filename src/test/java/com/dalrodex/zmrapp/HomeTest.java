package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.fragment.MainCodeFragment;
import com.dalrodex.zmrapp.view.fragment.MainFragment;
import com.dalrodex.zmrapp.view.fragment.MineCodeFragment;
import com.dalrodex.zmrapp.view.fragment.MineFragment;
import com.dalrodex.zmrapp.view.fragment.MineWarFragment;
import com.dalrodex.zmrapp.view.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Bottom tabs with their guards and modes, the agent home dashboard and the version check. */
public class HomeTest extends ScreenTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void verifiedAgentSwitchesToMineTab() {
        loginAgent("13800000001");
        MainActivity main = (MainActivity) AppLauncher.launch();
        assertTrue(shownFragment(main) instanceof MainFragment);
        waitFor("home reply", () -> (boolean) SPUtils.getInstance().get("key_verify", false));

        tapTab(main, R.id.navigation_view_pwd, R.id.menu_contacts);
        assertTrue(shownFragment(main) instanceof MineFragment);
    }

    @Test
    public void guardedTabsAskForRealNameOrLogin() {
        loginAgent("13800000003");
        MainActivity main = (MainActivity) AppLauncher.launch();
        waitFor("home reply", () -> !SPUtils.getInstance().getString("sp_main_data", "").isEmpty());
        tapTab(main, R.id.navigation_view_pwd, R.id.menu_shop);
        assertNotNull("real-name prompt", dialogWith(R.id.rb_go));
        assertTrue(shownFragment(main) instanceof MainFragment);

        SPUtils.getInstance().remove("token");
        MainActivity loggedOut = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapTab(loggedOut, R.id.navigation_view_pwd, R.id.menu_profit);
        Intent next = shadowOf(loggedOut).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(shownFragment(loggedOut) instanceof MainFragment);
    }

    @Test
    public void warAndMerchantModesShowTheirOwnTabs() {
        loginAgent("13800000002");
        MainActivity war = (MainActivity) AppLauncher.launch();
        assertEquals(View.VISIBLE, war.findViewById(R.id.navigation_view_war).getVisibility());
        assertEquals(View.GONE, war.findViewById(R.id.navigation_view_pwd).getVisibility());
        String warNotice = server.store().data.homes.get("war").top_txt;
        waitFor("war home", () -> warNotice.equals(text(war, R.id.mtv_main)));
        tapTab(war, R.id.navigation_view_war, R.id.menu_contacts);
        assertTrue(shownFragment(war) instanceof MineWarFragment);

        loginMerchant("13900000001");
        MainActivity code = (MainActivity) AppLauncher.launch();
        assertEquals(View.VISIBLE, code.findViewById(R.id.navigation_view_code).getVisibility());
        assertTrue(shownFragment(code) instanceof MainCodeFragment);
        waitFor("merchant home", () -> "12000.00".equals(text(code, R.id.tv_money)));
        tapTab(code, R.id.navigation_view_code, R.id.menu_contacts);
        assertTrue(shownFragment(code) instanceof MineCodeFragment);
    }

    @Test
    public void homeShowsAgentDashboardFromStore() {
        synchronized (server.store()) {
            server.store().agentByPhone("13800000001").name = "王建业";
        }
        loginAgent("13800000001");
        MainActivity main = (MainActivity) AppLauncher.launch();
        waitFor("home reply", () -> "王建业".equals(text(main, R.id.tv_user_name)));

        assertEquals(server.store().data.homes.get("agent").top_txt, text(main, R.id.mtv_main));
        ViewPager menu = main.findViewById(R.id.vp_home_menu);
        assertEquals(1, menu.getAdapter().getCount());
        RecyclerView icons = (RecyclerView) menu.getChildAt(0);
        assertEquals(8, icons.getAdapter().getItemCount());
        // this month: 12000 + 3500.50 + 2000 over the team's terminals; last month 8000 + 1000
        assertEquals("17500.50", text(main, R.id.tv_info_money));
        assertEquals("8500.50", text(main, R.id.tv_month_money));
        assertEquals("1", text(main, R.id.tv_activation_device));
    }

    @Test
    public void cachedHomeIsDrawnFirstThenRefreshed() {
        loginAgent("13800000001");
        SPUtils.getInstance().putString("sp_main_data",
                "{\"code\":0,\"true_name\":\"旧名字\",\"trade\":{\"month_money\":\"1.00\"}}");
        MainActivity main;
        synchronized (server.store()) { // the backend cannot answer yet
            main = (MainActivity) AppLauncher.launch();
            assertEquals("旧名字", text(main, R.id.tv_user_name));
        }
        waitFor("fresh home", () -> "王建国".equals(text(main, R.id.tv_user_name)));
        assertTrue(SPUtils.getInstance().getString("sp_main_data", "").contains("王建国"));
    }

    @Test
    public void newerVersionShowsUpdateDialogLeadingToMarket() {
        synchronized (server.store()) {
            server.store().data.config.app_version.version = "1.6.0";
        }
        loginAgent("13800000001");
        MainActivity main = (MainActivity) AppLauncher.launch();
        waitFor("update dialog", () -> dialogWith(R.id.rb_update) != null);
        Dialog update = dialogWith(R.id.rb_update);
        assertEquals("V1.6.0", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.VISIBLE, update.findViewById(R.id.iv_close).getVisibility());

        update.findViewById(R.id.rb_update).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getDataString().contains("pkgname=com.dalrodex.zmrapp"));
    }

    @Test
    public void forcedUpdateHasNoCloseAndSameVersionShowsNothing() {
        synchronized (server.store()) {
            server.store().data.config.app_version.version = "1.6.0";
            server.store().data.config.app_version.force = "1";
        }
        loginAgent("13800000001");
        AppLauncher.launch();
        waitFor("update dialog", () -> dialogWith(R.id.rb_update) != null);
        Dialog forced = dialogWith(R.id.rb_update);
        assertEquals(View.GONE, forced.findViewById(R.id.iv_close).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
        forced.dismiss();

        synchronized (server.store()) {
            server.store().data.config.app_version.version = "1.5.9";
        }
        ShadowDialog.reset();
        SPUtils.getInstance().remove("key_share_code");
        AppLauncher.launch();
        // the version call goes out with user_rank; give its reply time to arrive
        waitFor("user_rank reply", () -> !SPUtils.getInstance().getString("key_share_code", "").isEmpty());
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(dialogWith(R.id.rb_update));
        }
    }
}
