/*
 * Drives the team screens under Robolectric: each test logs in an agent, reaches a screen through
 * fromMine or a home icon, waits for replies, then checks rows, dialogs, toasts, the clipboard and
 * started intents. fromHomeIcon pages through the home icon pager until it finds the icon whose
 * route parameter matches, taps it and follows to the screen it starts. installDialer registers a
 * dial activity so that ACTION_DIAL intents resolve. TeamShopTest reuses both helpers. Row order
 * and amounts come from the seed data for agents 13800000001 and 13800000002.
 */
package com.dalrodex.zmrapp;

import static com.dalrodex.zmrapp.TeamPointsTest.clickRow;
import static com.dalrodex.zmrapp.TeamPointsTest.clipboard;
import static com.dalrodex.zmrapp.TeamPointsTest.dialogTexts;
import static com.dalrodex.zmrapp.TeamPointsTest.fragments;
import static com.dalrodex.zmrapp.TeamPointsTest.fromMine;
import static com.dalrodex.zmrapp.TeamPointsTest.listOf;
import static com.dalrodex.zmrapp.TeamPointsTest.rowTexts;
import static com.dalrodex.zmrapp.TeamPointsTest.search;
import static com.dalrodex.zmrapp.TeamPointsTest.text;
import static com.dalrodex.zmrapp.TeamPointsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.WebviewActivity;
import com.dalrodex.zmrapp.view.card.SchoolDetailActivity;
import com.dalrodex.zmrapp.view.team.AdvertiseActivity;
import com.dalrodex.zmrapp.view.team.AdvertiseFragment;
import com.dalrodex.zmrapp.view.team.AdvertiseWarActivity;
import com.dalrodex.zmrapp.view.team.AdvertiseWarFragment;
import com.dalrodex.zmrapp.view.team.InvitationActivity;
import com.dalrodex.zmrapp.view.team.RankActivity;
import com.dalrodex.zmrapp.view.team.RankFragment;
import com.dalrodex.zmrapp.view.team.SchoolListActivity;
import com.dalrodex.zmrapp.view.team.SchoolListFragment;
import com.dalrodex.zmrapp.view.team.ServiceDetailActivity;
import com.dalrodex.zmrapp.view.team.ServiceDetailFragment;
import com.dalrodex.zmrapp.view.team.ServiceIndexActivity;
import com.dalrodex.zmrapp.view.team.ServiceUnverifyListActivity;

import org.junit.Test;

import java.util.List;

/** Promotion and invitation, business school, rankings and team members. */
public class TeamScreensTest extends ScreenTest {

    /** Opens the app and taps the seed's home icon of the route (swiping the icon pager to its page). */
    static Activity fromHomeIcon(String param) {
        MainActivity main = (MainActivity) AppLauncher.launch();
        // The home icons come from the home reply, so nothing can be searched until that reply is
        // stored under sp_main_data.
        waitFor("home reply", () -> !SPUtils.getInstance().getString("sp_main_data", "").isEmpty());
        ViewPager menu = main.findViewById(R.id.vp_home_menu);
        waitFor("home icons", () -> menu.getAdapter() != null && menu.getAdapter().getCount() > 0);
        // Pages are visited one at a time because the pager keeps only a few pages as children. An
        // icon on a later page has no view until that page becomes current.
        for (int page = 0; page < menu.getAdapter().getCount(); page++) {
            // Passing false switches pages without smooth scrolling, so one idle of the main
            // looper is enough to settle the layout and the scroll offset.
            menu.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < menu.getChildCount(); i++) {
                RecyclerView icons = (RecyclerView) menu.getChildAt(i);
                // The pager also holds neighbouring pages as children. The current page is the
                // child whose left edge equals the pager's scroll offset, so only its icons are
                // checked and tappable.
                if (icons.getLeft() != menu.getScrollX()) continue;
                List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) icons.getAdapter()).getData();
                for (int k = 0; k < data.size(); k++) {
                    if (param.equals(((com.dalrodex.zmrapp.entity.RespBean.AppBean) data.get(k)).getParam())) {
                        // The adapter position k matches the data index, so the tapped item view
                        // is the icon for param.
                        tap(icons.findViewHolderForAdapterPosition(k).itemView);
                        return follow(main);
                    }
                }
            }
        }
        // Reached only after every page has been checked and no icon carries param.
        throw new AssertionError("no home icon for " + param);
    }

    /** Lets the system dialer answer ACTION_DIAL, so that a call button starts it. */
    static void installDialer() {
        // Without a matching activity, an ACTION_DIAL intent with tel: data would resolve to
        // nothing in the test package manager. Registering the component and a filter for the
        // DEFAULT category and the tel scheme gives such an intent a target.
        android.content.pm.PackageManager pm = ApplicationProvider.getApplicationContext().getPackageManager();
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.Dial");
        shadowOf(pm).addActivityIfNotPresent(dialer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        shadowOf(pm).addIntentFilterForActivity(dialer, filter);
    }

    @Test
    public void promotePostersCopySaveAndMyQrCode() {
        loginAgent("13800000001");
        grantCamera();
        AdvertiseActivity ad = (AdvertiseActivity) fromMine("13800000001", R.id.ll_yqhy);
        List<AdvertiseFragment> tabs = fragments(ad, AdvertiseFragment.class);
        // The category tabs appear only once their reply arrives, so the list taken before the
        // wait is read again afterwards.
        waitFor("categories", () -> fragments(ad, AdvertiseFragment.class).size() == 2);
        tabs = fragments(ad, AdvertiseFragment.class);
        RecyclerView posters = listOf(tabs.get(0));
        List<String> rows = rowTexts(posters);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).contains("诚邀合伙人"));
        assertEquals(View.VISIBLE, ad.findViewById(R.id.rl_tab).getVisibility());

        rowTexts(posters);
        // A long click on the second poster's description copies its text to the clipboard and
        // shows a toast.
        posters.getChildAt(1).findViewById(R.id.tv_desc).performLongClick();
        assertEquals("年底冲量活动火热进行中，激活即得奖励。", clipboard());
        waitFor("toast 复制成功", () -> org.robolectric.shadows.ShadowToast.showedToast("复制成功"));

        // Share on the first poster opens the in-screen panel rl_share. It is filled with the
        // logged-in agent's name and referral code, 100001 for 13800000001.
        clickRow(posters, 0, R.id.tv_share);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.rl_share).getVisibility());
        assertEquals("王建国", text(ad, R.id.tv_true_name));
        assertEquals("推荐码: 100001", text(ad, R.id.tv_share_code));
        // Saving to the album also closes the panel, which is why the next share must open it
        // again.
        tap(ad.findViewById(R.id.ll_down));
        waitFor("toast 已保存到相册", () -> org.robolectric.shadows.ShadowToast.showedToast("已保存到相册"));
        assertEquals(View.GONE, ad.findViewById(R.id.rl_share).getVisibility());

        clickRow(posters, 0, R.id.tv_share);
        tap(ad.findViewById(R.id.ll_wx)); // the text goes to the clipboard, the poster to WeChat
        assertEquals("轻松开店，收益看得见，欢迎加入我们的团队！", clipboard());
        assertEquals(View.GONE, ad.findViewById(R.id.rl_share).getVisibility());

        // The bottom QR entry opens a dialog showing the same referral code as the share panel.
        tap(ad.findViewById(R.id.rl_bottom_qr_code));
        Dialog qr = dialogWith(R.id.tv_recommend_code);
        assertNotNull(qr);
        assertEquals("100001", ((android.widget.TextView) qr.findViewById(R.id.tv_recommend_code)).getText().toString());
    }

    @Test
    public void warInvitationPosterFromBannersAndPosters() {
        loginAgent("13800000002");
        grantCamera();
        // Agent 13800000002 is used here, so the invitation below carries code 100002 and that
        // agent's own phone.
        AdvertiseWarActivity war = (AdvertiseWarActivity) fromHomeIcon("app://goods/extend");
        waitFor("war posters", () -> fragments(war, AdvertiseWarFragment.class).size() == 1);
        waitFor("banners", () -> war.findViewById(R.id.ll_banner).getVisibility() == View.VISIBLE);
        RecyclerView posters = listOf(fragments(war, AdvertiseWarFragment.class).get(0));
        assertEquals(2, rowTexts(posters).size());
        assertTrue(rowTexts(posters).get(1).contains("排位赛开启"));

        clickRow(posters, 0, R.id.tv_share);
        // Unlike AdvertiseActivity's in-screen panel, sharing a war poster starts a separate
        // InvitationActivity.
        InvitationActivity invite = (InvitationActivity) follow(war);
        // The invitation fields fill only after a reply, so the test waits for the code before
        // reading the name and phone.
        waitFor("invitation", () -> text(invite, R.id.tv_share_code).contains("100002"));
        assertEquals("李红", text(invite, R.id.tv_true_name));
        assertEquals("电话：13800000002", text(invite, R.id.tv_phone));
        click(invite, R.id.rb_save);
        waitFor("toast 已保存到相册", () -> org.robolectric.shadows.ShadowToast.showedToast("已保存到相册"));
        // On this screen the WeChat button opens the share panel, the reverse of
        // AdvertiseActivity, where ll_wx closes it.
        click(invite, R.id.rb_wx);
        assertEquals(View.VISIBLE, invite.findViewById(R.id.rl_share).getVisibility());
    }

    @Test
    public void businessSchoolCategoriesLessonsAndOpenLesson() {
        loginAgent("13800000001");
        SchoolListActivity school = (SchoolListActivity) fromHomeIcon("app://school/list");
        RecyclerView cates = school.findViewById(R.id.rv_type);
        RecyclerView hot = school.findViewById(R.id.rv_list);
        // Both lists load from replies, so the wait covers three categories and two hot lessons
        // together.
        waitFor("school", () -> rowTexts(cates).size() == 3 && rowTexts(hot).size() == 2);
        assertTrue(rowTexts(hot).get(0).contains("认识我们的机具") && rowTexts(hot).get(0).contains("热度 320"));
        assertEquals(View.VISIBLE, school.findViewById(R.id.cv_banner).getVisibility());

        View cateRow = row(cates, 0);
        // The touch is dispatched from the row at the title's position, so it opens the category
        // only if the title lies inside the row's tap target.
        touch(cateRow, cateRow.findViewById(R.id.tv_title));
        SchoolDetailActivity cate = (SchoolDetailActivity) follow(school);
        assertEquals("新手入门", text(cate, R.id.tv_top_title));
        RecyclerView lessons = listOf(fragments(cate, SchoolListFragment.class).get(0));
        waitFor("lessons", () -> rowTexts(lessons).size() == 2);
        assertTrue(rowTexts(lessons).get(1).contains("如何注册与实名"));

        // Tapping the second lesson, whose id is 2, starts a WebviewActivity instead of a screen
        // of this app. The lesson's page address with that id travels in the extras.
        clickRow(lessons, 1, R.id.rl_all);
        Intent web = shadowOf(cate).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains("http://web.app.example/school.php?id=2"));
    }

    @Test
    public void rankingsOfTeamsAndPersons() {
        loginAgent("13800000002");
        RankActivity rank = (RankActivity) fromHomeIcon("app://goods/rank");
        // Both tab fragments are fetched at once, before the pager is switched, and tabs.get(1) is
        // read later.
        List<RankFragment> tabs = fragments(rank, RankFragment.class);
        RecyclerView teams = listOf(tabs.get(0));
        waitFor("team ranking", () -> rowTexts(teams).size() == 4);
        // this month, with teams: 王建国 (everyone) 17500.50, 李红 (2 and 4) 2000.00
        assertTrue(rowTexts(teams).get(0).contains("王建国") && rowTexts(teams).get(0).contains("17500.50"));
        assertTrue(rowTexts(teams).get(1).contains("李红") && rowTexts(teams).get(1).contains("2000.00"));
        // ll_me shows the logged-in agent's own entry: rank 2 under her name.
        waitFor("my entry", () -> rank.findViewById(R.id.ll_me).getVisibility() == View.VISIBLE);
        View me = rank.findViewById(R.id.ll_me);
        assertEquals("2", ((android.widget.TextView) me.findViewById(R.id.tv_rank)).getText().toString());
        assertEquals("李红", ((android.widget.TextView) me.findViewById(R.id.tv_name)).getText().toString());

        ((ViewPager) rank.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Idling runs the page change so that the personal fragment starts loading.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView persons = listOf(tabs.get(1));
        // own machines only: 王建国 12000 + 3500.50
        waitFor("personal ranking", () -> rowTexts(persons).size() == 4 && rowTexts(persons).get(0).contains("15500.50"));
        // The same ll_me view now shows the personal figure, and for 李红 it equals her team figure,
        // 2000.00.
        assertEquals("2000.00", ((android.widget.TextView) me.findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void teamMembersFilterSortAndSearch() {
        loginAgent("13800000001");
        ServiceIndexActivity members = (ServiceIndexActivity) fromHomeIcon("app://record/service");
        RecyclerView list = members.findViewById(R.id.rv_common_list);
        // Three rows are listed, while the header counts read 2 in all, 1 verified and 1
        // unverified.
        waitFor("members", () -> rowTexts(list).size() == 3);
        assertEquals("2", text(members, R.id.tv_all_num));
        assertEquals("1", text(members, R.id.tv_verify_num));
        assertEquals("1", text(members, R.id.tv_un_verify_num));
        assertTrue(rowTexts(list).get(0).contains("王建国") && rowTexts(list).get(0).contains("17500.50"));
        assertTrue(rowTexts(list).get(1).contains("李红") && rowTexts(list).get(1).contains("2000.00"));

        click(members, R.id.tv_order_type); // 由低到高
        Dialog order = dialogWith(R.id.tv_confirm);
        RecyclerView top = order.findViewById(R.id.rv_top);
        rowTexts(top);
        // Child 1 of the order options is the low-to-high trade amount. After confirming, 王建国, the
        // largest at 17500.50, moves to the last row.
        tap(top.getChildAt(1));
        tap(order.findViewById(R.id.tv_confirm));
        waitFor("low to high", () -> rowTexts(list).size() == 3 && rowTexts(list).get(2).contains("王建国"));
        assertEquals("交易额(由低到高)", text(members, R.id.tv_order_type));

        click(members, R.id.tv_level_tag); // 主管级掌门人 is the third level: V3
        Dialog level = dialogWith(R.id.tv_confirm);
        RecyclerView levels = level.findViewById(R.id.rv_top);
        rowTexts(levels);
        // Child 0 of the level list is the all-levels option, which is why the V3 option is child
        // 3. Only 李红 is at V3.
        tap(levels.getChildAt(3));
        tap(level.findViewById(R.id.tv_confirm));
        waitFor("V3", () -> rowTexts(list).size() == 1 && rowTexts(list).get(0).contains("李红"));

        click(members, R.id.tv_level_tag);
        Dialog all = dialogWith(R.id.tv_confirm);
        RecyclerView allLevels = all.findViewById(R.id.rv_top);
        rowTexts(allLevels);
        // Choosing child 0 clears the level filter, which brings back all three rows before the
        // search.
        tap(allLevels.getChildAt(0));
        tap(all.findViewById(R.id.tv_confirm));
        waitFor("all levels", () -> rowTexts(list).size() == 3);
        // The search matches on phone digits, while the row shows the phone masked as 138****0003.
        search(members, R.id.et_search, "0003");
        waitFor("search", () -> rowTexts(list).size() == 1 && rowTexts(list).get(0).contains("138****0003"));
    }

    @Test
    public void memberDetailChartsCallAndUnverifiedMembers() {
        loginAgent("13800000001");
        // The dialer must be registered before the call button is tapped so that its ACTION_DIAL
        // intent resolves.
        installDialer();
        ServiceIndexActivity members = (ServiceIndexActivity) fromHomeIcon("app://record/service");
        RecyclerView list = members.findViewById(R.id.rv_common_list);
        waitFor("members", () -> rowTexts(list).size() == 3);

        // Row 1 is 李红 in the default high-to-low order.
        View her = row(list, 1);
        touch(her, her.findViewById(R.id.tv_name)); // a finger on the member's name reaches the row
        ServiceDetailActivity detail = (ServiceDetailActivity) follow(members);
        waitFor("detail", () -> "李红".equals(text(detail, R.id.tv_name)));
        assertEquals("V3", text(detail, R.id.tv_level));
        assertEquals("138****0002", text(detail, R.id.tv_phone));
        List<ServiceDetailFragment> charts = fragments(detail, ServiceDetailFragment.class);
        // half a year of her team's trades: 2000 this month and 1000 last month
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(1);
        View halfYear = charts.get(1).getView();
        // The total is formatted with a thousands separator and two decimals, so 3000 appears as
        // 3,000.00.
        waitFor("half-year chart", () -> "3,000.00".equals(((android.widget.TextView) halfYear.findViewById(R.id.tv_all_money)).getText().toString()));

        tap(detail.findViewById(R.id.rb_lx));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries her full number even though the detail shows it masked.
        assertEquals("tel:13800000002", dial.getDataString());

        // The members screen is still available after the detail was opened, so its unverified
        // count can be tapped directly.
        click(members, R.id.ll_un_verify_num);
        ServiceUnverifyListActivity unverified = (ServiceUnverifyListActivity) follow(members);
        RecyclerView rows = unverified.findViewById(R.id.rv_common_list);
        waitFor("unverified", () -> rowTexts(rows).size() == 1 && rowTexts(rows).get(0).contains("138****0003"));
        // The count carries the unit 户 and matches the single unverified row.
        assertEquals("1户", text(unverified, R.id.tv_number));
    }
}
