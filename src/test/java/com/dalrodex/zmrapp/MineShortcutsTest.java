/*
 * Drives the Mine page of the running app against the stub server, following each shortcut to the
 * dialog or screen it opens and checking what that shows and what it changes in the server's
 * store. Most tests start through openMine, which logs an agent in, launches the app, waits for
 * the saved home reply, switches to the Mine tab and waits for both the profile and the
 * user-center figures. openFromMine then taps a row and follows the activity that tap started. The
 * fields main and mine are set by those helpers and read by later steps of the same test, and
 * every read or edit of the store first locks the store object.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.QuestionDetailsActivity;
import com.dalrodex.zmrapp.view.ServiceCenterActivity;
import com.dalrodex.zmrapp.view.ServiceListActivity;
import com.dalrodex.zmrapp.view.WebviewActivity;
import com.dalrodex.zmrapp.view.activity.GradeLabelListActivity;
import com.dalrodex.zmrapp.view.fragment.MineFragment;
import com.dalrodex.zmrapp.view.mine.AddressMangerActivity;
import com.dalrodex.zmrapp.view.mine.AuthBookActivity;
import com.dalrodex.zmrapp.view.mine.UserBaseInfoActivity;
import com.dalrodex.zmrapp.view.setting.RealnameAuthGuideActivity;

import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import stubserver.Store;

/** The Mine page's shortcuts: certification prompt, profile, card, certificate, help center, QR popups, levels. */
public class MineShortcutsTest extends ScreenTest {

    /**
     * Set by openMine or openHome; tests use it to read the intents it started and to find its
     * fragments.
     */
    MainActivity main;
    /**
     * Root view of the Mine fragment, set only by openMine; JUnit builds a fresh instance per
     * test, so it stays null in tests that only call openHome.
     */
    View mine;


    /** Logs the agent in, opens the app and taps the Mine tab; waits for the profile. */
    void openMine(String phone) {
        loginAgent(phone);
        main = (MainActivity) AppLauncher.launch();
        // The home reply is saved under sp_main_data, so a non-empty value means the home page has
        // its data before the tab switch.
        waitFor("home reply", () -> !SPUtils.getInstance().getString("sp_main_data", "").isEmpty());
        // The menu_contacts item is the one that shows the Mine fragment, as the cast on the next
        // line requires.
        tapTab(main, R.id.navigation_view_pwd, R.id.menu_contacts);
        mine = ((MineFragment) shownFragment(main)).getView();
        // Two separate waits: the recommend code arrives with the profile and the left level label
        // with the user-center data, and tests read both.
        waitFor("profile", () -> shown(mine, R.id.tv_recommend_code).length() > 0);
        waitFor("user center (levels, links)", () -> shown(mine, R.id.tv_user_level_left).length() > 0);
    }

    /** Taps a Mine row and opens the screen it started. */
    Activity openFromMine(int id) {
        // The tap must come before follow, which picks up the screen that main was asked to start.
        tap(mine.findViewById(id));
        return follow(main);
    }

    /**
     * The id must name a RecyclerView, or the cast fails; the row count comes from the inherited
     * count.
     */
    static int count(Activity a, int rvId) {
        return count((RecyclerView) a.findViewById(rvId));
    }

    /** Launches the app logged in as the agent; waits for the home page. */
    void openHome(String phone) {
        // Same start as openMine but stays on the home tab, so mine is left unset.
        loginAgent(phone);
        main = (MainActivity) AppLauncher.launch();
        waitFor("home reply", () -> !SPUtils.getInstance().getString("sp_main_data", "").isEmpty());
    }

    /** A dialer that takes tel: links, so that the app's dial buttons find one. */
    static void installDialer() {
        // Robolectric's package manager knows no dial activity by default, so an implicit
        // ACTION_DIAL intent would not resolve; this registers one.
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.Dial");
        ShadowPackageManager pm = shadowOf(ApplicationProvider.getApplicationContext().getPackageManager());
        pm.addActivityIfNotPresent(dialer);
        IntentFilter f = new IntentFilter(Intent.ACTION_DIAL);
        // startActivity matches implicit intents only against filters with CATEGORY_DEFAULT, so
        // without it the dial buttons would still find nothing.
        f.addCategory(Intent.CATEGORY_DEFAULT);
        f.addDataScheme("tel");
        pm.addIntentFilterForActivity(dialer, f);
    }

    @Test
    public void unverifiedAgentIsAskedToCertify() {
        openHome("13800000003");
        // The share code is waited for before tapping Mine because the prompt displays it.
        waitFor("share code stored", () -> !stored("key_share_code").isEmpty());
        tapTab(main, R.id.navigation_view_pwd, R.id.menu_contacts);

        // The certification prompt is located as the shown dialog that contains the rb_go button;
        // this agent is unverified, so tapping Mine brings it up.
        Dialog prompt = dialogWith(R.id.rb_go);
        assertNotNull(prompt);
        assertEquals("推荐码：100003", ((TextView) prompt.findViewById(R.id.tv_share_code)).getText().toString());
        tap(prompt.findViewById(R.id.rb_go));
        // getNextStartedActivity returns the queued intent without launching it, so only the
        // target class is checked.
        assertEquals(RealnameAuthGuideActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileShowsReferrerCopiesCodeAndCalls() {
        // The dialer has to be registered before the profile opens so that the call button finds
        // an activity.
        installDialer();
        openHome("13800000004");
        // The avatar on the home fragment opens the user info screen; this test never switches to
        // the Mine tab.
        tap(shownFragment(main).getView().findViewById(R.id.civ_user_header));
        Activity info = follow(main);
        // The info screen fills in after its own reply, so the recommend code is awaited before
        // any field is read.
        waitFor("user info", () -> shown(info, R.id.tv_user_recommend_code).length() > 0);

        assertEquals("赵强", shown(info, R.id.tv_user_name));
        assertEquals("已认证", shown(info, R.id.tv_user_auth_state));
        assertEquals("李红", shown(info, R.id.tv_user_recommend_name));
        // The copy button must both toast and put the code on the system clipboard, whose first
        // clip item holds the text.
        click(info, R.id.iv_copy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100004", cm.getPrimaryClip().getItemAt(0).getText().toString());
        click(info, R.id.iv_user_call_phone);
        // The dialed number is compared as the tel: URI in the intent's data.
        assertEquals("tel:13800000002", shadowOf(info).getNextStartedActivity().getData().toString());
    }

    @Test
    public void businessCardShowsMyCode() {
        openMine("13800000001");
        // The code icon on the Mine page opens a UserBaseInfoActivity showing the agent's card.
        Activity card = openFromMine(R.id.iv_mine_code);
        waitFor("card", () -> shown(card, R.id.tv_recommend_code).length() > 0);

        assertTrue(card instanceof UserBaseInfoActivity);
        assertEquals("王建国", shown(card, R.id.tv_user_name));
        assertEquals("13800000001", shown(card, R.id.tv_user_phone));
        assertEquals("经理级掌门人", shown(card, R.id.tv_user_level));
        assertEquals("100001", shown(card, R.id.tv_recommend_code));
    }

    @Test
    public void certificateOfTheAgent() {
        openMine("13800000001");
        Activity book = openFromMine(R.id.rl_cert_auth);
        assertTrue(book instanceof AuthBookActivity);
        assertEquals("授权证明", shown(book, R.id.tv_top_title));
        // Glide loads the image asynchronously, so the test waits until glideModel reports a model
        // before comparing it with the certificate address built from the agent's code.
        waitFor("certificate", () -> glideModel(book.findViewById(R.id.image_view)) != null);
        assertEquals("http://127.0.0.1:8930/img/red/auth_book/100001.png", glideModel(book.findViewById(R.id.image_view)));
    }

    /** The address an ImageView was last given to Glide (null before any load). */
    static Object glideModel(View imageView) {
        // Glide stores its request under glide_custom_view_target_tag, or under the plain view tag
        // when that id is unused; the request's private field named model holds what was passed to
        // load, read here by reflection.
        Object request = imageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (request == null) request = imageView.getTag();
        if (request == null) return null;
        try {
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Test
    public void helpCenterListsSearchesAndAnswers() {
        installDialer();
        openMine("13800000001");
        Activity center = openFromMine(R.id.iv_home_service);
        assertTrue(center instanceof ServiceCenterActivity);
        // The FAQ reply is awaited through three service types; rv_question is then checked
        // without its own wait, so it must be filled no later than rv_service_type.
        waitFor("FAQ", () -> count(center, R.id.rv_service_type) == 3);
        assertEquals(3, count(center, R.id.rv_question));

        // This dial intent resolves only because installDialer ran at the start of the test.
        click(center, R.id.tc_service_phone);
        assertEquals("tel:400-800-0000", shadowOf(center).getNextStartedActivity().getData().toString());

        click(center, R.id.rl_search);
        Activity search = follow(center);
        assertTrue(search instanceof ServiceListActivity);
        // Typing the keyword starts a search, and its reply leaves exactly one row in the list.
        type(search, R.id.etSearchContent, "激活");
        waitFor("search reply", () -> count(search, R.id.rl_service_list) == 1);
        RecyclerView list = search.findViewById(R.id.rl_service_list);
        // Tapping the single result opens its question detail with title and answer.
        tap(row(list, 0));
        Activity answer = follow(search);
        assertTrue(answer instanceof QuestionDetailsActivity);
        assertEquals("机具如何激活？", shown(answer, R.id.tv_question_title));
        assertEquals("商户绑定机具后完成首笔交易即视为激活。", shown(answer, R.id.tv_context));
    }

    @Test
    public void followUsPopupWhenUserInfoGivesAnImage() {
        openMine("13800000004"); // the seed shows 赵强 the popup
        // The same row opened the help center for the first agent; for this agent it shows a QR
        // dialog instead.
        tap(mine.findViewById(R.id.iv_home_service));

        Dialog qr = dialogWith(R.id.iv_qr);
        assertNotNull(qr);
        assertEquals("请关注", ((TextView) qr.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("扫码关注公众号", ((TextView) qr.findViewById(R.id.tv_desc)).getText().toString());
        // A null next intent proves the tap showed the dialog without also starting a screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void channelManagerQrSavedToAlbum() {
        grantCamera();
        openMine("13800000001");
        tap(mine.findViewById(R.id.rl_qdjl));
        // The manager dialog appears only after the server replies, so the test waits until a
        // dialog with the save button exists.
        waitFor("manager", () -> dialogWith(R.id.tv_save) != null);
        Dialog qr = dialogWith(R.id.tv_save);
        assertEquals("渠道经理张敏", ((TextView) qr.findViewById(R.id.tv_user_name)).getText().toString());
        tap(qr.findViewById(R.id.tv_save));
        // toast waits for the saved-to-album message and then clears the toast record.
        toast("已保存到相册");
    }

    @Test
    public void noChannelManagerIsSaid() {
        // Emptying the store's channel managers before launch makes the reply carry none, so the
        // app only toasts.
        synchronized (server.store()) {
            server.store().data.channel_managers.clear();
        }
        openMine("13800000001");
        tap(mine.findViewById(R.id.rl_qdjl));
        toast("暂无渠道经理");
        // No dialog with the save button may appear when there is no manager.
        assertNull(dialogWith(R.id.tv_save));
    }

    @Test
    public void levelExplanationAndServiceRules() {
        openMine("13800000001");
        tap(mine.findViewById(R.id.rb_user_level2));
        Dialog levels = dialogWith(R.id.rv_list);
        assertNotNull(levels);
        assertEquals("等级说明", ((TextView) levels.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv = levels.findViewById(R.id.rv_list);
        synchronized (server.store()) {
            // The dialog's row count is compared with the store's level list, so the check follows
            // the seed data instead of a fixed number.
            assertEquals(server.store().data.levels.size(), rv.getAdapter().getItemCount());
        }
        // Dismissed so that it no longer covers the Mine page when the service rules row is
        // tapped.
        levels.dismiss();

        tap(mine.findViewById(R.id.rl_service_rule));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        // The link is searched for in the extras' string form, so the check does not depend on the
        // extra's key.
        assertTrue(web.getExtras().toString().contains("http://web.app.example/txt.php?id=101"));
    }

    @Test
    public void gradeLabelsReached() {
        openMine("13800000001");
        Activity labels = openFromMine(R.id.ll_dwbq);
        assertTrue(labels instanceof GradeLabelListActivity);
        // Three labels are reachable with the seeded score.
        waitFor("labels", () -> count(labels, R.id.rv_common_list) == 3);
        View first = row(labels.findViewById(R.id.rv_common_list), 0);
        assertEquals("黄金", shown(first, R.id.tv_title));
        assertEquals("段位分满200", shown(first, R.id.tv_desc));

        synchronized (server.store()) {
            Store.Agent a = server.store().agentByPhone("13800000001");
            // Raising new_score to 600 makes the server report one more label, checked below as
            // four rows.
            a.new_score = 600;
        }
        // A new GradeLabelListActivity is started so that the labels are requested again with the
        // new score.
        Activity again = AppLauncher.start(new Intent(labels, GradeLabelListActivity.class));
        waitFor("more labels", () -> count(again, R.id.rv_common_list) == 4);
        // With the higher score the first row is a higher label than before.
        assertEquals("铂金", shown(row(again.findViewById(R.id.rv_common_list), 0), R.id.tv_title));
    }

    @Test
    public void newAvatarShowsOnMineAndHome() {
        grantCamera();
        openMine("13800000001");
        Activity info = openFromMine(R.id.civ_user_header);
        waitFor("user info", () -> shown(info, R.id.tv_user_recommend_code).length() > 0);
        // The picker's next result is primed before the header row opens the choice dialog, whose
        // second button then receives that picture.
        PictureSelector.setNextResult(picture());
        click(info, R.id.rl_user_header);
        tap(dialogWith(R.id.btn_str_two).findViewById(R.id.btn_str_two));

        // The avatar counts as saved once the store's value points at the stub server's own host.
        waitFor("avatar saved", () -> {
            synchronized (server.store()) {
                return server.store().agentByPhone("13800000001").avatar.startsWith("http://127.0.0.1:8930/");
            }
        });
        // url is assigned once under the lock so that the lambdas below can capture it and compare
        // without locking.
        String url;
        synchronized (server.store()) {
            url = server.store().agentByPhone("13800000001").avatar;
        }
        waitFor("Mine avatar", () -> url.equals(glideModel(mine.findViewById(R.id.civ_user_header))));
        // Fragment 0 of the main activity is taken as the home page; the Mine page, the home page
        // and the profile screen must all show the new image.
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor("home avatar", () -> url.equals(glideModel(home.findViewById(R.id.civ_user_header))));
        waitFor("profile avatar", () -> url.equals(glideModel(info.findViewById(R.id.iv_user_header_code))));
    }

    @Test
    public void addressesAddEditDelete() {
        openMine("13800000001");
        Activity list = openFromMine(R.id.rl_address);
        RecyclerView rv = list.findViewById(R.id.rv_address_list);
        // Two addresses are seeded for this agent.
        waitFor("addresses", () -> count(list, R.id.rv_address_list) == 2);
        assertEquals("王建国", shown(row(rv, 0), R.id.tv_name));

        click(list, R.id.tv_add_address);
        // peekNextStartedActivity leaves the intent queued so follow can still start it; the
        // peeked intent is needed later for receiveResult.
        Intent addIntent = shadowOf(list).peekNextStartedActivity();
        Activity add = follow(list);
        type(add, R.id.et_name, "张三");
        type(add, R.id.et_phone, "13912345678");
        // The street text goes into et_bank_card_num, the same id the edit screen reads back
        // below.
        type(add, R.id.et_bank_card_num, "香港中路1号");
        pickFirstRegion(add);
        // The province field shows the province, city and district of the first region joined
        // together.
        assertEquals("山东省青岛市市南区", shown(add, R.id.tv_province));
        click(add, R.id.rb_confirm);
        waitFor("added", add::isFinishing);
        // Robolectric does not return the result to the list by itself, so once the add screen
        // finishes the test delivers RESULT_OK, after which the list reloads to three rows.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        waitFor("list reloaded", () -> count(list, R.id.rv_address_list) == 3);
        // The new address lands in the second row, behind the seeded default.
        assertEquals("张三", shown(row(rv, 1), R.id.tv_name));

        tap(row(rv, 1).findViewById(R.id.tv_edit));
        Intent editIntent = shadowOf(list).peekNextStartedActivity();
        Activity edit = follow(list);
        assertEquals("香港中路1号", shown(edit, R.id.et_bank_card_num));
        type(edit, R.id.et_name, "张三丰");
        ((CheckBox) edit.findViewById(R.id.cb_default)).setChecked(true);
        click(edit, R.id.rb_confirm);
        waitFor("edited", edit::isFinishing);
        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, null);
        waitFor("default first", () -> "张三丰".equals(shown(row(rv, 0), R.id.tv_name)));

        // After the edit the third row is the other seeded address; it is long-pressed before its
        // delete control is tapped.
        row(rv, 2).performLongClick();
        tap(row(rv, 2).findViewById(R.id.tv_delete));
        waitFor("deleted", () -> count(list, R.id.rv_address_list) == 2);
        synchronized (server.store()) {
            List<Store.Address> left = server.store().addressesOf(server.store().agentByPhone("13800000001"));
            assertEquals(2, left.size());
            // The store keeps two addresses, with the edited one first and marked as main.
            assertEquals("张三丰", left.get(0).receiver);
            assertEquals(1, left.get(0).main);
        }
    }

    @Test
    public void addressPickedForAnOrder() {
        loginAgent("13800000001");
        Intent pick = new Intent(ApplicationProvider.getApplicationContext(), AddressMangerActivity.class)
                .putExtra("addressfrom", "BuyMachineActivity");
        Activity list = AppLauncher.start(pick);
        waitFor("addresses", () -> count(list, R.id.rv_address_list) == 2);
        // The second row is picked, so the result must carry that row's receiver and region.
        tap(row(list.findViewById(R.id.rv_address_list), 1));

        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        RespBean.AddressListBean picked = (RespBean.AddressListBean)
                shadowOf(list).getResultIntent().getSerializableExtra("addressData");
        assertEquals("王小明", picked.getReceiver());
        assertEquals("江苏省南京市玄武区", picked.getPca());
    }

    @Test
    public void addressWithBadPhoneIsRefused() {
        openMine("13800000001");
        Activity list = openFromMine(R.id.rl_address);
        click(list, R.id.tv_add_address);
        Activity add = follow(list);
        type(add, R.id.et_name, "张三");
        // A five-digit phone number must be refused.
        type(add, R.id.et_phone, "12345");
        pickFirstRegion(add);
        type(add, R.id.et_bank_card_num, "香港中路1号");
        click(add, R.id.rb_confirm);
        // The refusal shows a toast and the store still holds only the two seeded addresses.
        toast("手机号格式有误");
        synchronized (server.store()) {
            assertEquals(2, server.store().addressesOf(server.store().agentByPhone("13800000001")).size());
        }
    }

    /** Opens the region picker once the regions came and confirms its first choice. */
    static void pickFirstRegion(Activity add) {
        // A one-element array lets the lambda keep the dialog it found, since captured locals must
        // be effectively final.
        Dialog[] picker = new Dialog[1];
        waitFor("regions", () -> {
            // Clicking the province field on every poll retries until the regions have arrived and
            // the picker opens.
            click(add, R.id.tv_province);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Any showing dialog with the picker's title text is taken; a later match
                // overwrites an earlier one.
                if (d.isShowing() && findText(d.getWindow().getDecorView(), "选择所在区域") != null) picker[0] = d;
            }
            return picker[0] != null;
        });
        // Confirming without scrolling keeps the first choice in each column.
        tapText(picker[0].getWindow().getDecorView(), "确定");
    }

    /** Waits for a toast with this text (a late reply of an earlier screen may show another one meanwhile). */
    static void toast(String text) {
        // showedToast searches every toast since the last reset, so resetting afterwards keeps a
        // later call from matching this toast again.
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
        ShadowToast.reset();
    }

    /** Taps the view under root that shows this text. */
    static void tapText(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no " + text, v);
        tap(v);
    }

    static View findText(View root, String text) {
        // Depth-first search: the root itself is checked first, then each child in order, and the
        // first exact text match is returned; null if none matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
