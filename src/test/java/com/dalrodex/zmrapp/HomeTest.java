/*
 * Checks the main screen as each kind of login sees it. It covers which bottom bar shows for
 * agent, war and merchant logins, and which tabs demand a real-name check or a login. It also
 * covers what the agent home draws from the stub server's Store and from the sp_main_data cache,
 * and how the version config brings up an update dialog. Each test sets store data first, under
 * the store's lock, then logs in, launches, and waits on a value the home reply writes
 * (key_verify, sp_main_data or a shown text) before tapping. ROUTES and tapEveryHomeIcon together
 * prove that every icon on the agent home opens the screen its route names.
 */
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.view.activity.GoldIndexActivity;
import com.dalrodex.zmrapp.view.activity.LotteryListTwoActivity;
import com.dalrodex.zmrapp.view.activity.SnUnbindActivity;
import com.dalrodex.zmrapp.view.activity.WarProfitsActivity;
import com.dalrodex.zmrapp.view.activity.WarTradeActivity;
import com.dalrodex.zmrapp.view.agent.AgentIndexActivity;
import com.dalrodex.zmrapp.view.card.CardIndexActivity;
import com.dalrodex.zmrapp.view.card.CardOrderActivity;
import com.dalrodex.zmrapp.view.card.CardScoreActivity;
import com.dalrodex.zmrapp.view.explore.ExploreActivity;
import com.dalrodex.zmrapp.view.explore.ExploreWarActivity;
import com.dalrodex.zmrapp.view.explore.SnFeeActivity;
import com.dalrodex.zmrapp.view.fire.FireHomeActivity;
import com.dalrodex.zmrapp.view.goods.EquipmentProcurementActivity;
import com.dalrodex.zmrapp.view.goods.MachinesManageActivity;
import com.dalrodex.zmrapp.view.hck.HckRankNewActivity;
import com.dalrodex.zmrapp.view.hck.HckSeasonActivity;
import com.dalrodex.zmrapp.view.merchant.MerchantOpenActivity;
import com.dalrodex.zmrapp.view.merchant.MerchantQueryActivity;
import com.dalrodex.zmrapp.view.merchant.merchantnew.MerchantNewOpenActivity;
import com.dalrodex.zmrapp.view.merchant.merchantthree.MerchantOpenThreeActivity;
import com.dalrodex.zmrapp.view.red.RedActiveActivity;
import com.dalrodex.zmrapp.view.red.RedActivity;
import com.dalrodex.zmrapp.view.refund.RefundActivity;
import com.dalrodex.zmrapp.view.team.AdvertiseActivity;
import com.dalrodex.zmrapp.view.team.RankActivity;
import com.dalrodex.zmrapp.view.team.SchoolListActivity;
import com.dalrodex.zmrapp.view.team.ServiceIndexActivity;
import com.dalrodex.zmrapp.view.team.ShopIndexActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** Bottom tabs with their guards and modes, the agent home dashboard, its icon grid and the version check. */
public class HomeTest extends ScreenTest {

    /**
     * Reads a TextView's text by id; a missing id or a non-text view fails the test with an
     * exception rather than an assertion.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void verifiedAgentSwitchesToMineTab() {
        loginAgent("13800000001");
        MainActivity main = (MainActivity) AppLauncher.launch();
        assertTrue(shownFragment(main) instanceof MainFragment);
        // The tab is tapped only after key_verify turns true from the home reply; the next test
        // shows a guarded tab refusing an agent.
        waitFor("home reply", () -> (boolean) SPUtils.getInstance().get("key_verify", false));

        tapTab(main, R.id.navigation_view_pwd, R.id.menu_contacts);
        assertTrue(shownFragment(main) instanceof MineFragment);
    }

    @Test
    public void guardedTabsAskForRealNameOrLogin() {
        loginAgent("13800000003");
        MainActivity main = (MainActivity) AppLauncher.launch();
        // Here the wait is on sp_main_data rather than key_verify, since this agent's reply is not
        // expected to mark it verified.
        waitFor("home reply", () -> !SPUtils.getInstance().getString("sp_main_data", "").isEmpty());
        tapTab(main, R.id.navigation_view_pwd, R.id.menu_shop);
        // The tab switch is refused: a dialog carrying rb_go is shown and the home fragment stays.
        assertNotNull("real-name prompt", dialogWith(R.id.rb_go));
        assertTrue(shownFragment(main) instanceof MainFragment);

        // With the token gone the app counts as logged out; a fresh MainActivity is built directly
        // so that it starts in that state.
        SPUtils.getInstance().remove("token");
        MainActivity loggedOut = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A logged-out tap on the profit tab starts LoginActivity and leaves the home fragment in
        // place.
        tapTab(loggedOut, R.id.navigation_view_pwd, R.id.menu_profit);
        Intent next = shadowOf(loggedOut).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(shownFragment(loggedOut) instanceof MainFragment);
    }

    @Test
    public void warAndMerchantModesShowTheirOwnTabs() {
        // This agent runs in war mode, which swaps the whole bottom bar: navigation_view_war shows
        // and navigation_view_pwd is gone.
        loginAgent("13800000002");
        MainActivity war = (MainActivity) AppLauncher.launch();
        assertEquals(View.VISIBLE, war.findViewById(R.id.navigation_view_war).getVisibility());
        assertEquals(View.GONE, war.findViewById(R.id.navigation_view_pwd).getVisibility());
        // The expected notice is read from the store's war home, so the test follows whatever the
        // stub data holds.
        String warNotice = server.store().data.homes.get("war").top_txt;
        waitFor("war home", () -> warNotice.equals(text(war, R.id.mtv_main)));
        tapTab(war, R.id.navigation_view_war, R.id.menu_contacts);
        assertTrue(shownFragment(war) instanceof MineWarFragment);

        // A merchant login in the same test; that launch picks the code-mode bottom bar and
        // MainCodeFragment instead.
        loginMerchant("13900000001");
        MainActivity code = (MainActivity) AppLauncher.launch();
        assertEquals(View.VISIBLE, code.findViewById(R.id.navigation_view_code).getVisibility());
        assertTrue(shownFragment(code) instanceof MainCodeFragment);
        // 12000.00 comes from the merchant home reply, so it is polled for.
        waitFor("merchant home", () -> "12000.00".equals(text(code, R.id.tv_money)));
        tapTab(code, R.id.navigation_view_code, R.id.menu_contacts);
        assertTrue(shownFragment(code) instanceof MineCodeFragment);
    }

    @Test
    public void homeShowsAgentDashboardFromStore() {
        synchronized (server.store()) {
            // The name is changed in the store before login, so the name shown can only come from
            // a fresh reply.
            server.store().agentByPhone("13800000001").name = "王建业";
        }
        loginAgent("13800000001");
        MainActivity main = (MainActivity) AppLauncher.launch();
        waitFor("home reply", () -> "王建业".equals(text(main, R.id.tv_user_name)));

        assertEquals(server.store().data.homes.get("agent").top_txt, text(main, R.id.mtv_main));
        ViewPager menu = main.findViewById(R.id.vp_home_menu);
        // Four pages because eight icons fit on a page: three pages hold 24, and the remaining 5
        // of the 29 need a fourth.
        assertEquals(4, menu.getAdapter().getCount()); // 29 icons, eight a page
        // Child 0 is the first page's grid, which is full at 8 icons.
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
        // The cached reply holds an old name and month figure, so the first frame can be told
        // apart from the live reply.
        SPUtils.getInstance().putString("sp_main_data",
                "{\"code\":0,\"true_name\":\"旧名字\",\"trade\":{\"month_money\":\"1.00\"}}");
        MainActivity main;
        synchronized (server.store()) { // the backend cannot answer yet
            main = (MainActivity) AppLauncher.launch();
            // Asserted while the lock is still held, so this name can only be the one from
            // sp_main_data.
            assertEquals("旧名字", text(main, R.id.tv_user_name));
        }
        waitFor("fresh home", () -> "王建国".equals(text(main, R.id.tv_user_name)));
        // The fresh reply is also written back over the cache, so the cache now holds the new
        // name.
        assertTrue(SPUtils.getInstance().getString("sp_main_data", "").contains("王建国"));
    }

    @Test
    public void newerVersionShowsUpdateDialogLeadingToMarket() {
        synchronized (server.store()) {
            // 1.6.0 brings up the dialog; the next test shows that 1.5.9 does not.
            server.store().data.config.app_version.version = "1.6.0";
        }
        loginAgent("13800000001");
        MainActivity main = (MainActivity) AppLauncher.launch();
        waitFor("update dialog", () -> dialogWith(R.id.rb_update) != null);
        Dialog update = dialogWith(R.id.rb_update);
        // The dialog shows the configured version prefixed with V.
        assertEquals("V1.6.0", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
        // Without force set, the close button stays visible.
        assertEquals(View.VISIBLE, update.findViewById(R.id.iv_close).getVisibility());

        update.findViewById(R.id.rb_update).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market intent is an ACTION_VIEW whose data names this app's package in a pkgname
        // parameter.
        assertTrue(market.getDataString().contains("pkgname=com.dalrodex.zmrapp"));
    }

    @Test
    public void forcedUpdateHasNoCloseAndSameVersionShowsNothing() {
        synchronized (server.store()) {
            server.store().data.config.app_version.version = "1.6.0";
            // force "1" makes the dialog mandatory: it has no close button and cannot be
            // cancelled.
            server.store().data.config.app_version.force = "1";
        }
        loginAgent("13800000001");
        AppLauncher.launch();
        waitFor("update dialog", () -> dialogWith(R.id.rb_update) != null);
        Dialog forced = dialogWith(R.id.rb_update);
        assertEquals(View.GONE, forced.findViewById(R.id.iv_close).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
        // Dismissed from the test, since nothing in the dialog itself lets it go.
        forced.dismiss();

        synchronized (server.store()) {
            // Back to 1.5.9, the version for which no update dialog is expected.
            server.store().data.config.app_version.version = "1.5.9";
        }
        // Clears Robolectric's record of dialogs, so the dismissed forced dialog can no longer
        // satisfy dialogWith.
        ShadowDialog.reset();
        // Removing key_share_code means the wait below sees only the value written by this second
        // launch's user_rank reply.
        SPUtils.getInstance().remove("key_share_code");
        AppLauncher.launch();
        // the version call goes out with user_rank; give its reply time to arrive
        waitFor("user_rank reply", () -> !SPUtils.getInstance().getString("key_share_code", "").isEmpty());
        // For a full second the main looper is drained and the check repeated, so a dialog posted
        // late by the version reply would still be caught.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(dialogWith(R.id.rb_update));
        }
    }

    /** The screen each home route opens (AppUtils.onParamClicked). */
    private static final Map<String, Class<?>> ROUTES = new HashMap<>();

    static {
        // Twenty-nine routes, one per agent home icon; everyHomeIconOpensItsScreen requires the
        // icons to match this map exactly.
        ROUTES.put("app://goods/buy", EquipmentProcurementActivity.class);
        ROUTES.put("app://goods/manage", MachinesManageActivity.class);
        ROUTES.put("app://goods/extend", AdvertiseActivity.class);
        ROUTES.put("app://goods/check", MerchantQueryActivity.class);
        ROUTES.put("app://goods/rank", RankActivity.class);
        ROUTES.put("app://school/list", SchoolListActivity.class);
        ROUTES.put("app://merchant/new", MerchantOpenActivity.class);
        ROUTES.put("app://merchant2/new", MerchantNewOpenActivity.class);
        ROUTES.put("app://merchant3/new", MerchantOpenThreeActivity.class);
        ROUTES.put("app://record/service", ServiceIndexActivity.class);
        ROUTES.put("app://record/merchant", ShopIndexActivity.class);
        ROUTES.put("app://leader/list", AgentIndexActivity.class);
        ROUTES.put("app://card/list", CardIndexActivity.class);
        ROUTES.put("app://card/order", CardOrderActivity.class);
        ROUTES.put("app://card/score", CardScoreActivity.class);
        ROUTES.put("app://hck/manage", HckSeasonActivity.class);
        ROUTES.put("app://hck/activity", HckRankNewActivity.class);
        ROUTES.put("app://activity/fire", FireHomeActivity.class);
        ROUTES.put("app://new/lottery", LotteryListTwoActivity.class);
        ROUTES.put("app://gold/index", GoldIndexActivity.class);
        ROUTES.put("app://explore/index", RedActivity.class);
        ROUTES.put("app://red/z8", RedActiveActivity.class);
        ROUTES.put("app://sn/trans", ExploreActivity.class);
        ROUTES.put("app://sn/war_trans", ExploreWarActivity.class);
        ROUTES.put("app://sn/fee", SnFeeActivity.class);
        ROUTES.put("app://sn/unbind", SnUnbindActivity.class);
        ROUTES.put("app://sn/war_profits", WarProfitsActivity.class);
        ROUTES.put("app://sn/war_trade", WarTradeActivity.class);
        ROUTES.put("app://syb/refund", RefundActivity.class);
    }

    /** Swipes the home menu to each page and taps every icon; returns the routes tapped, in order. */
    private static List<String> tapEveryHomeIcon(MainActivity main, Map<String, String> opened) {
        ViewPager menu = main.findViewById(R.id.vp_home_menu);
        List<String> tapped = new ArrayList<>();
        for (int page = 0; page < menu.getAdapter().getCount(); page++) {
            // setCurrentItem without smooth scrolling, followed by an idle, settles the pager on
            // each page before it is read.
            menu.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView icons = null;
            // The pager keeps neighbouring pages as children too, and child order is not page
            // order, so the page on screen is the grid whose left edge equals the pager's scroll
            // offset.
            for (int i = 0; i < menu.getChildCount(); i++) {
                RecyclerView rv = (RecyclerView) menu.getChildAt(i);
                if (rv.getLeft() == menu.getScrollX()) icons = rv;
            }
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) icons.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                View icon = icons.findViewHolderForAdapterPosition(i).itemView;
                String route = ((RespBean.AppBean) adapter.getData().get(i)).getParam();
                // The drawn title must match the adapter item, so a cell bound to the wrong data
                // fails here rather than opening a wrong screen.
                assertEquals(((RespBean.AppBean) adapter.getData().get(i)).getTitle(),
                        ((TextView) icon.findViewById(R.id.tvName)).getText().toString());
                icon.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // Taking the intent clears it, so each icon's check sees only what its own tap
                // started; a tap that starts nothing records null.
                Intent next = shadowOf(main).getNextStartedActivity();
                opened.put(route, next == null ? null : next.getComponent().getClassName());
                tapped.add(route);
            }
        }
        return tapped;
    }

    @Test
    public void everyHomeIconOpensItsScreen() {
        loginAgent("13800000001");
        MainActivity main = (MainActivity) AppLauncher.launch();
        waitFor("home reply", () -> (boolean) SPUtils.getInstance().get("key_verify", false));

        Map<String, String> opened = new HashMap<>();
        List<String> tapped = tapEveryHomeIcon(main, opened);
        // Set equality shows the same routes on both sides, and the size check adds that no route
        // was tapped twice: 29 taps over 29 distinct routes leave no room for a repeat.
        assertEquals(new HashSet<>(ROUTES.keySet()), new HashSet<>(tapped));
        assertEquals(ROUTES.size(), tapped.size());
        for (Map.Entry<String, Class<?>> route : ROUTES.entrySet()) {
            // The route is the assertion message, so a failure names the icon; a route that opened
            // nothing fails here with null.
            assertEquals(route.getKey(), route.getValue().getName(), opened.get(route.getKey()));
        }
        // No toast at all means that no icon fell back to the upgrade prompt an unknown route
        // shows.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownHomeRouteAsksForUpgrade() {
        synchronized (server.store()) {
            Store.Tile tile = new Store.Tile();
            tile.title = "新功能";
            tile.param = "app://new/feature";
            // Inserted at index 0, so the unknown tile is the first cell of the first page, the
            // one tapped below.
            server.store().data.homes.get("agent").app.add(0, tile);
        }
        loginAgent("13800000001");
        MainActivity main = (MainActivity) AppLauncher.launch();
        waitFor("home reply", () -> (boolean) SPUtils.getInstance().get("key_verify", false));

        // Child 0 is the first page's grid right after launch, since the pager has not been moved.
        RecyclerView icons = (RecyclerView) ((ViewPager) main.findViewById(R.id.vp_home_menu)).getChildAt(0);
        icons.findViewHolderForAdapterPosition(0).itemView.performClick();
        // An unrecognised route only shows a toast asking for an upgrade and starts no screen.
        assertEquals("请将APP升级到最新版本", nextToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
