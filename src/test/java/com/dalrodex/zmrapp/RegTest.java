/*
 * Drives the merchant side of the app under Robolectric against a stub server: channels on home,
 * the Mine tab, registration lists and the steps that fill, sign, check and submit a registration.
 * The helpers build on each other. merchantHome logs in and waits for channels. regList taps a
 * channel and follows to RegListActivity. rowShowing finds rows by their text. next waits for a
 * started activity and checks its class. Tests seed and read the server's store inside blocks
 * synchronized on the store, both to set channel flags or review results and to check what each
 * step sent. Photos are real JPEG files handed to PictureSelector, and private form fields are
 * read by reflection to tell when an upload has finished.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.activity.FiveGListActivity;
import com.dalrodex.zmrapp.view.activity.MerchantInfoActivity;
import com.dalrodex.zmrapp.view.reg.RegInfoActivity;
import com.dalrodex.zmrapp.view.reg.RegListActivity;
import com.dalrodex.zmrapp.view.reg.RegOneFragment;
import com.dalrodex.zmrapp.view.reg.RegThreeFragment;
import com.dalrodex.zmrapp.view.reg.RegTwoFragment;
import com.dalrodex.zmrapp.view.reg.RegZeroActivity;
import com.dalrodex.zmrapp.view.reg.RegZeroTwoActivity;

import org.junit.Test;

import stubserver.Store;

/** Merchant mode: channels on home and Mine, registrations, their steps, signatures, the willingness check and filings. */
public class RegTest extends ScreenTest {

    // ---- helpers ----

    private static String text(View root, int id) {
        // The cast requires id to name a TextView under root. A missing view throws a
        // NullPointerException instead of an assertion error.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The merchant user's home with its channels loaded. */
    private MainActivity merchantHome(String phone) {
        // The login happens before launch, so MainActivity starts in merchant mode with this user.
        loginMerchant(phone);
        MainActivity main = (MainActivity) AppLauncher.launch();
        RecyclerView channels = main.findViewById(R.id.rv_channel);
        // Waits until the channel list has rows, so callers can tap channels by title right away.
        waitFor("channels", () -> channels.getAdapter().getItemCount() > 0);
        return main;
    }

    /** The row whose textId view shows text. */
    private static View rowShowing(RecyclerView list, int textId, String text) {
        // Walks every adapter position through row(list, i) and returns the first match, so a
        // repeated text resolves to the earliest row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View r = row(list, i);
            if (text.equals(text(r, textId))) return r;
        }
        throw new AssertionError("no row showing " + text);
    }

    /** Taps the row (its child view childId) whose textId view shows text. */
    private static void tapRow(RecyclerView list, int textId, String text, int childId) {
        rowShowing(list, textId, text).findViewById(childId).performClick();
        // Idling after the click queues any activity start or dialog the row triggers before the
        // caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger on the words shownId of the row whose textId view shows text. */
    private static void touchRow(RecyclerView list, int textId, String text, int shownId) {
        View r = rowShowing(list, textId, text);
        touch(r, r.findViewById(shownId));
    }

    /**
     * Channel rows are matched by their tv_title, and the tap goes to the ll_all view inside the
     * matched row.
     */
    private void tapChannel(MainActivity main, String name) {
        tapRow(main.findViewById(R.id.rv_channel), R.id.tv_title, name, R.id.ll_all);
    }

    /** Waits for the activity to start another screen and opens it. */
    private static Activity next(Activity from, Class<?> expected) {
        // Waits on peekNextStartedActivity, which leaves the intent in place, so follow can still
        // take the same intent afterwards.
        waitFor(expected.getSimpleName(), () -> peekNext(from) != null);
        Activity a = follow(from);
        // The failure message carries the class that was actually started, so a wrong screen shows
        // up by name.
        assertTrue(a.getClass().getSimpleName(), expected.isInstance(a));
        return a;
    }

    private static Intent peekNext(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }

    /**
     * The dialog is looked up again after the wait, so the one returned is the dialog found once
     * the condition held.
     */
    private static Dialog waitDialog(int viewId) {
        waitFor("dialog with " + viewId, () -> dialogWith(viewId) != null);
        return dialogWith(viewId);
    }

    /**
     * Uses tap rather than performClick, like the rest of these dialog steps.
     */
    private static void clickIn(Dialog d, int id) {
        tap(d.findViewById(id));
    }

    /** What a form holds in a field (an uploaded photo's URL), as its next request would send it. */
    private static String held(Object form, String field) {
        try {
            // getDeclaredField searches only the form's own class, not its superclasses. A missing
            // field surfaces as an IllegalStateException, and a field that is not a String fails
            // the cast.
            java.lang.reflect.Field f = form.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (String) f.get(form);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads the merchant while holding the store's lock, the same lock the other store reads in
     * this class take.
     */
    private Store.Merchant merchant(String id) {
        synchronized (server.store()) {
            return server.store().merchant(id);
        }
    }

    /** Picks the merchant type on the start screen through its type dialog. */
    private static void pickType(Activity zero, String name) {
        // The type dialog is recognised by its tv_close view before its rows are read.
        tap(zero.findViewById(R.id.ll_select_type));
        Dialog types = waitDialog(R.id.tv_close);
        RecyclerView list = types.findViewById(R.id.rv_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View r = row(list, i);
            // Every row whose title equals name is clicked without stopping, so types are chosen
            // by title, never by position. The confirm then applies the choice.
            if (name.equals(text(r, R.id.tv_title))) r.performClick();
        }
        clickIn(types, R.id.tv_confirm);
    }

    /** The registration list of a channel, reached from home. */
    private RegListActivity regList(String phone, String channelName) {
        MainActivity main = merchantHome(phone);
        tapChannel(main, channelName);
        RegListActivity list = (RegListActivity) next(main, RegListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_common_list);
        // The first rows must have arrived before callers search them by text.
        waitFor("rows", () -> !((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty());
        return list;
    }

    /** A small photo on disk, as the picker hands it over. */
    private static String photo(String name) {
        try {
            // The file sits in the app's cache dir under the given name, so reusing a name
            // overwrites the earlier photo.
            java.io.File f = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
            // A 40×30 gray bitmap compressed as JPEG at quality 90 gives a small, decodable image
            // for the upload.
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
            b.eraseColor(android.graphics.Color.GRAY);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
                b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            return f.getPath();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a photo slot in root, picks a photo from the gallery and waits for the progress to end. */
    private static void pickPhoto(View root, int slotId, String name) {
        // The picker result is queued before the slot is tapped. The slot then shows a sheet, and
        // its btn_str_two choice hands that file over.
        com.luck.picture.lib.PictureSelector.setNextResult(photo(name));
        root.findViewById(slotId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = waitDialog(R.id.btn_str_two);
        clickIn(sheet, R.id.btn_str_two);
    }

    /** The shown fragment of the pager activity that is of type. */
    private static <T extends androidx.fragment.app.Fragment> T page(androidx.fragment.app.FragmentActivity a, Class<T> type) {
        // Returns the first fragment of the type among all the manager's fragments, whether or not
        // its page is the current one.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * A button counts as enabled when it is clickable. The forms here are checked through
     * rb_next's clickability.
     */
    private static boolean enabled(View root, int id) {
        return root.findViewById(id).isClickable();
    }

    // ---- merchant home ----

    @Test
    public void homeChannelsOpenTheRegistrationListTheStartDialogOrTheirOwnScreen() {
        MainActivity main = merchantHome("13900000002");
        RecyclerView channels = main.findViewById(R.id.rv_channel);
        assertEquals(3, channels.getAdapter().getItemCount()); // 中付 and 联动 are left to Mine

        tapChannel(main, "多品牌通道"); // no registration yet: the start dialog
        // The start dialog's rb_go starts RegZeroTwoActivity and names the channel in the channel
        // extra.
        clickIn(waitDialog(R.id.rb_go), R.id.rb_go);
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(RegZeroTwoActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("7", start.getStringExtra("channel"));

        tapChannel(main, "快捷通道"); // registrations exist: their list
        RegListActivity list = (RegListActivity) next(main, RegListActivity.class);
        assertEquals("快捷通道", text(list.getWindow().getDecorView(), R.id.tv_top_title));

        tapChannel(main, "5G手机卡");
        // The 5G channel goes straight to its own list screen and skips registrations.
        assertEquals(FiveGListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- merchant Mine ----

    @Test
    public void mineShowsAccountAndChannelShortcutBindsMerchantNumberThenShowsItsTrade() {
        MainActivity main = merchantHome("13900000002");
        // navigation_view_code is the tab bar used in merchant mode, and menu_contacts selects
        // Mine on it.
        tapTab(main, R.id.navigation_view_code, R.id.menu_contacts);
        waitFor("profile", () -> "13900000002".equals(text(main.getWindow().getDecorView(), R.id.tv_user_phone)));

        tap(main.findViewById(R.id.rl_ld)); // 联动: no merchant of the user yet, so it asks for the number
        Dialog ask = waitDialog(R.id.et_centent);
        ((EditText) ask.findViewById(R.id.et_centent)).setText("LD99999999");
        clickIn(ask, R.id.rb_right);
        // An unknown number is refused by a toast, and the dialog must be opened again for the
        // next try.
        assertEquals("商户号不存在", nextToast());

        tap(main.findViewById(R.id.rl_ld));
        ask = waitDialog(R.id.et_centent);
        ((EditText) ask.findViewById(R.id.et_centent)).setText("LD00000001");
        clickIn(ask, R.id.rb_right);
        // A known number opens the merchant's info screen with its number and terminal SN.
        MerchantInfoActivity info = (MerchantInfoActivity) next(main, MerchantInfoActivity.class);
        assertEquals("LD00000001", text(info.getWindow().getDecorView(), R.id.tv_shbh));
        assertEquals("ZMR0002", text(info.getWindow().getDecorView(), R.id.tv_zdsn));
        // Binding records user 2 as the owner of merchant 4 in the store.
        assertEquals(2, merchant("4").owner);
    }

    /**
     * Checks which screens the Mine rows start, and that confirming logout leaves no user logged
     * in.
     */
    @Test
    public void mineOpensAgreementAndPasswordChangeAndLogsOut() {
        MainActivity main = merchantHome("13900000001");
        tapTab(main, R.id.navigation_view_code, R.id.menu_contacts);
        waitFor("profile", () -> "13900000001".equals(text(main.getWindow().getDecorView(), R.id.tv_user_phone)));

        tap(main.findViewById(R.id.rl_ysxy));
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals(com.dalrodex.zmrapp.view.WebviewActivity.class.getName(), agreement.getComponent().getClassName());
        tap(main.findViewById(R.id.rl_dlmm));
        assertEquals(com.dalrodex.zmrapp.view.setting.ChangeLoginPwdActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tap(main.findViewById(R.id.rb_logout));
        Dialog confirm = waitDialog(R.id.rb_right);
        clickIn(confirm, R.id.rb_right);
        // After the confirm, CommonUtils.isLogin() must report false.
        assertTrue(!com.dalrodex.zmrapp.util.CommonUtils.isLogin());
    }

    // ---- my registrations ----

    @Test
    public void registrationListShowsStatusesAndRejectionReasonLeadsToEdit() {
        MainActivity main = merchantHome("13900000002");
        tapChannel(main, "快捷通道");
        RegListActivity list = (RegListActivity) next(main, RegListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_common_list);
        // This user has three registrations in this channel, checked by position below.
        waitFor("rows", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals("认证失败", text(row(rows, 0), R.id.tv_status));
        assertEquals("SN：ZMR9101", text(row(rows, 0), R.id.tv_sn));
        assertEquals("未提交", text(row(rows, 1), R.id.tv_status));
        assertEquals("已通过", text(row(rows, 2), R.id.tv_status));

        // Touching the 认证失败 status shows the rejection reason. The reason dialog's right button
        // starts RegZeroActivity with the registration's id, 101.
        touchRow(rows, R.id.tv_status, "认证失败", R.id.tv_status);
        Dialog reason = waitDialog(R.id.tv_desc);
        assertEquals("身份证照片模糊，请重新上传", text(reason.getWindow().getDecorView(), R.id.tv_desc));
        clickIn(reason, R.id.rb_right);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(RegZeroActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("101", edit.getStringExtra("id"));
    }
    /** The backend's review moves 小面馆 (审核中 in the seed, the third of 13900000001's rows in 多品牌通道). */
    private RecyclerView reviewed(boolean pass, String reason) {
        // The review runs in the store before the list opens, so the list shows the new status on
        // its first load.
        synchronized (server.store()) {
            server.store().reviewRegistration("3", pass, reason);
        }
        // 小面馆 is row 2 of this list, which the tests below rely on.
        return regList("13900000001", "多品牌通道").findViewById(R.id.rv_common_list);
    }

    /**
     * A passing review turns the row to 已通过 and gives merchant 3 its merchant number.
     */
    @Test
    public void reviewPassesARegistration() {
        RecyclerView rows = reviewed(true, "");
        assertEquals("已通过", text(row(rows, 2), R.id.tv_status));
        assertEquals("M200000003", merchant("3").merchant_no);
    }

    /**
     * A rejecting review turns the row to 认证失败, and tapping its ll_status shows the reason that
     * was given.
     */
    @Test
    public void reviewRejectsARegistrationWithItsReason() {
        RecyclerView rows = reviewed(false, "门头照不清晰");
        assertEquals("认证失败", text(row(rows, 2), R.id.tv_status));
        tap(row(rows, 2), R.id.ll_status);
        assertEquals("门头照不清晰", text(waitDialog(R.id.tv_desc).getWindow().getDecorView(), R.id.tv_desc));
    }

    // ---- registration step 0 ----

    @Test
    public void startStepTakesSnAndTypeAndRefusesAnSnAlreadyBound() {
        RegListActivity list = regList("13900000001", "快捷通道");
        tap(list.findViewById(R.id.rb_add));
        RegZeroActivity zero = (RegZeroActivity) next(list, RegZeroActivity.class);
        tap(zero.findViewById(R.id.tv_confirm));
        // An empty SN is refused before any type is chosen.
        assertEquals("请扫码或输入机具SN号", nextToast());

        type(zero, R.id.et_sn_code, "ZMR0001"); // merchant 1's terminal
        pickType(zero, "个体工商户");
        tap(zero.findViewById(R.id.tv_confirm));
        // The type stays chosen, so the next confirm only needs a new SN.
        assertEquals("该SN已被绑定", nextToast());

        type(zero, R.id.et_sn_code, "ZMR7001");
        // A free SN makes the store create a merchant for it, and RegInfoActivity opens with that
        // merchant's id.
        tap(zero.findViewById(R.id.tv_confirm));
        Activity info = next(zero, com.dalrodex.zmrapp.view.reg.RegInfoActivity.class);
        Store.Merchant mc;
        synchronized (server.store()) {
            mc = server.store().merchantBySn("ZMR7001");
            // The test expects the store to hold type "2" for the 个体工商户 choice, read inside the
            // lock with the new merchant.
            assertEquals("2", server.store().registration(mc.id).detail.get("type"));
        }
        // Owner 1 is the logged-in user, and a new registration starts as 未提交.
        assertEquals(1, mc.owner);
        assertEquals("未提交", mc.status);
        assertEquals(mc.id, info.getIntent().getStringExtra("id"));
    }

    /**
     * The brand channel's start screen needs a type before brands. Each chosen brand gets a title
     * and a three-level business range.
     */
    @Test
    public void newStartOfBrandChannelTakesTypeBrandsTitlesAndRanges() {
        MainActivity main = merchantHome("13900000002");
        tapChannel(main, "多品牌通道");
        clickIn(waitDialog(R.id.rb_go), R.id.rb_go);
        RegZeroTwoActivity zero = (RegZeroTwoActivity) next(main, RegZeroTwoActivity.class);
        tap(zero.findViewById(R.id.ll_brands_type));
        // Opening brands before choosing a merchant type is refused by a toast.
        assertEquals("请先选择商户类型", nextToast());

        pickType(zero, "小微商户");
        tap(zero.findViewById(R.id.ll_brands_type));
        Dialog brands = waitDialog(R.id.rb_right);
        row(brands.findViewById(R.id.rv_list), 1).performClick(); // 品牌乙
        clickIn(brands, R.id.rb_right);
        // The chosen brand's name shows in tv_brands_type, and a row for it appears in rv_list
        // below.
        assertEquals("品牌乙", text(zero.getWindow().getDecorView(), R.id.tv_brands_type));

        RecyclerView chosen = zero.findViewById(R.id.rv_list);
        EditText title = row(chosen, 0).findViewById(R.id.et_title);
        // The title field gets focus before its text is set, the way a user would type into it.
        title.requestFocus();
        title.setText("花语");
        row(chosen, 0).findViewById(R.id.tv_range).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The range dialog holds three linked lists, and one row is picked at each level from left
        // to right.
        Dialog ranges = waitDialog(R.id.rv_list_three);
        row(ranges.findViewById(R.id.rv_list_one), 1).performClick(); // 零售
        row(ranges.findViewById(R.id.rv_list_two), 0).performClick(); // 便利店
        row(ranges.findViewById(R.id.rv_list_three), 1).performClick(); // 花店
        clickIn(ranges, R.id.tv_confirm);
        // Only the last level's name shows in the brand row.
        assertEquals("花店", text(row(chosen, 0), R.id.tv_range));

        tap(zero.findViewById(R.id.rb_next));
        RegInfoActivity info = (RegInfoActivity) next(zero, RegInfoActivity.class);
        // The store must hold a merchant for user 2 in channel "7" under the id handed to
        // RegInfoActivity.
        synchronized (server.store()) {
            Store.Merchant mc = server.store().merchant(info.getIntent().getStringExtra("id"));
            assertEquals(2, mc.owner);
            assertEquals("7", mc.channel);
            // The store keeps the brands Base64-encoded. MIME decoding and UTF-8 give one JSON
            // string whose '#'-separated parts include the typed title and the three range names
            // in order.
            String brandsSent = server.store().registration(mc.id).detail.get("brands");
            assertEquals("[\"2#花语#零售,便利店,花店#53,5499,549902\"]",
                    new String(java.util.Base64.getMimeDecoder().decode(brandsSent), java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    // ---- filing detail, unbind SN, register again ----

    @Test
    public void filingDetailUnbindsTheSnWhichRegistersAgain() {
        RegListActivity list = regList("13900000001", "快捷通道");
        // Touching tv_reg_bbzt on the ZMR0001 row opens the filing record instead of the
        // registration.
        touchRow(list.findViewById(R.id.rv_common_list), R.id.tv_sn, "SN：ZMR0001", R.id.tv_reg_bbzt);
        Activity record = next(list, com.dalrodex.zmrapp.view.reg.RegRecordInfoActivity.class);
        // The shop name arrives from the server, so the test waits for it before reading the other
        // fields.
        waitFor("filing", () -> "便民小店".equals(text(record.getWindow().getDecorView(), R.id.tv_shop_name)));
        assertEquals("报备成功", text(record.getWindow().getDecorView(), R.id.tv_status));
        assertEquals("小微商户", text(record.getWindow().getDecorView(), R.id.tv_sn_type));
        assertEquals("M100000001", text(record.getWindow().getDecorView(), R.id.tv_sdp_merchant));
        // A successful filing labels the confirm button 重新进件.
        assertEquals("重新进件", text(record.getWindow().getDecorView(), R.id.rb_confirm));

        tap(record.findViewById(R.id.rb_confirm));
        RegZeroActivity zero = (RegZeroActivity) next(record, RegZeroActivity.class);
        // The SN is already cleared on merchant 1 when the start screen appears.
        assertEquals("", merchant("1").sn);
        type(zero, R.id.et_sn_code, "ZMR0001");
        pickType(zero, "小微商户");
        tap(zero.findViewById(R.id.tv_confirm));
        next(zero, com.dalrodex.zmrapp.view.reg.RegInfoActivity.class);
        synchronized (server.store()) {
            Store.Merchant again = server.store().merchantBySn("ZMR0001");
            assertEquals("未提交", again.status);
            // The re-registered SN belongs to a fresh merchant with another id, starting at 未提交.
            assertTrue(!again.id.equals("1"));
        }
    }
    // ---- registration steps ----

    @Test
    public void draftIsReadBackAndItsThreeStepsAreFilledAndSubmitted() {
        RegListActivity list = regList("13900000002", "快捷通道");
        // Tapping ll_status on the 未提交 row opens the draft in RegZeroActivity rather than showing
        // a reason.
        tapRow(list.findViewById(R.id.rv_common_list), R.id.tv_status, "未提交", R.id.ll_status);
        RegZeroActivity zero = (RegZeroActivity) next(list, RegZeroActivity.class);
        waitFor("draft read back", () -> "小微商户".equals(text(zero.getWindow().getDecorView(), R.id.tv_select_type)));
        assertEquals("ZMR9102", ((EditText) zero.findViewById(R.id.et_sn_code)).getText().toString());
        tap(zero.findViewById(R.id.tv_confirm));
        RegInfoActivity info = (RegInfoActivity) next(zero, RegInfoActivity.class);
        // The pages exist only after RegInfoActivity has added its fragments, and page() needs
        // them.
        waitFor("pages", () -> !info.getSupportFragmentManager().getFragments().isEmpty());

        // step 1: the saved ID fields are back; the front photo is uploaded (OCR fails), the name typed
        RegOneFragment first = page(info, RegOneFragment.class);
        View one = first.getView();
        assertEquals("370203198802021234", ((EditText) one.findViewById(R.id.et_card_id)).getText().toString());
        // rb_next stays unclickable while the front photo and the name are missing, even though
        // the saved ID number is back.
        assertTrue(!enabled(one, R.id.rb_next));
        pickPhoto(one, R.id.iv_card_front_img, "id_front");
        // Waits on the form's private mCardFrontImg, which holds the uploaded URL that the step's
        // request sends.
        waitFor("front uploaded", () -> !held(first, "mCardFrontImg").isEmpty());
        ((EditText) one.findViewById(R.id.et_card_name)).setText("周大福");
        assertTrue(enabled(one, R.id.rb_next));
        one.findViewById(R.id.rb_next).performClick();
        // The pager moving to item 1 marks that step one was accepted.
        waitFor("step 2", () -> ((androidx.viewpager.widget.ViewPager) info.findViewById(R.id.view_pager)).getCurrentItem() == 1);

        // step 2: bank from the bank list, branch typed
        View two = page(info, RegTwoFragment.class).getView();
        two.findViewById(R.id.tv_bank_type).performClick();
        // The bank picker is started for a result. The test runs it itself and delivers its result
        // intent back with receiveResult.
        Intent pick = shadowOf(info).getNextStartedActivity();
        Activity banks = AppLauncher.start(pick);
        RecyclerView bankRows = banks.findViewById(R.id.rv_bank_list);
        waitFor("banks", () -> !((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) bankRows.getAdapter()).getData().isEmpty());
        assertEquals("中国工商银行", text(row(bankRows, 0), R.id.tv_bank_name));
        row(bankRows, 0).performClick();
        // Idling 300 ms lets the picker finish after the row click, and isFinishing confirms it
        // did.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(banks.isFinishing());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        ((EditText) two.findViewById(R.id.et_bank_branch)).setText("中国工商银行青岛市北支行");
        // The bank and branch complete step two, so its rb_next is clickable.
        assertTrue(enabled(two, R.id.rb_next));
        two.findViewById(R.id.rb_next).performClick();
        waitFor("step 3", () -> ((androidx.viewpager.widget.ViewPager) info.findViewById(R.id.view_pager)).getCurrentItem() == 2);

        // step 3: the shop's front photo, then submit: no signature or check in this channel
        View three = page(info, RegThreeFragment.class).getView();
        pickPhoto(three, R.id.iv_shop_head, "shop_head");
        // The shop photo alone completes step three in this channel, so rb_next becomes clickable
        // once it is uploaded.
        waitFor("shop photo", () -> enabled(three, R.id.rb_next));
        three.findViewById(R.id.rb_next).performClick();
        // The submission ends with RegInfoActivity finishing. Merchant 102 then holds 审核中 and the
        // name typed in step one.
        waitFor("submitted", info::isFinishing);

        Store.Merchant mc = merchant("102");
        assertEquals("审核中", mc.status);
        assertEquals("周大福", mc.name);
        synchronized (server.store()) {
            // The registration's detail map holds what each step sent: the picked bank, the typed
            // branch and both photo URLs.
            java.util.Map<String, String> d = server.store().registration("102").detail;
            assertEquals("中国工商银行", d.get("bank_name"));
            assertEquals("中国工商银行青岛市北支行", d.get("bank_branch"));
            assertTrue(d.get("card_front_img").startsWith("http://127.0.0.1:8930/files/"));
            assertTrue(d.get("shop_head_img").startsWith("http://127.0.0.1:8930/files/"));
        }
        RecyclerView rows = list.findViewById(R.id.rv_common_list);
        // The list behind reloads, and row 1, the former draft, shows 审核中.
        waitFor("list refreshed", () -> "审核中".equals(text(row(rows, 1), R.id.tv_status)));
    }
    // ---- signature, willingness check (with the registration's enterprise lookup) ----

    /** Draws one stroke on the signature pad. */
    private static void sign(Activity signer) {
        View pad = signer.findViewById(R.id.pv_signer);
        // One gesture of down, move and up, 10 ms apart, draws a line from (10,10) through (40,30)
        // to (60,35) in the pad's coordinates.
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 40, 30, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 60, 35, 0));
    }

    /** Draft 104 (channel 7) from the list through its brands and two read-back steps to the shop step. */
    private RegInfoActivity draftAtShopStep() {
        // Camera permission is granted before the flow starts, ahead of the later screens of this
        // channel.
        grantCamera();
        RegListActivity list = regList("13900000001", "多品牌通道");
        tapRow(list.findViewById(R.id.rv_common_list), R.id.tv_status, "未提交", R.id.ll_status);
        RegZeroTwoActivity zero = (RegZeroTwoActivity) next(list, RegZeroTwoActivity.class);
        waitFor("brands read back", () -> "品牌甲".equals(text(zero.getWindow().getDecorView(), R.id.tv_brands_type)));
        // The read-back draft already fills the brand step, so rb_next is clickable without any
        // input.
        assertTrue(enabled(zero.getWindow().getDecorView(), R.id.rb_next));
        tap(zero.findViewById(R.id.rb_next));
        RegInfoActivity info = (RegInfoActivity) next(zero, RegInfoActivity.class);
        waitFor("pages", () -> !info.getSupportFragmentManager().getFragments().isEmpty());
        androidx.viewpager.widget.ViewPager pager = info.findViewById(R.id.view_pager);
        View one = page(info, RegOneFragment.class).getView();
        // Steps one and two are complete from the draft, so each rb_next is pressed without
        // typing.
        assertTrue(enabled(one, R.id.rb_next));
        one.findViewById(R.id.rb_next).performClick();
        waitFor("step 2", () -> pager.getCurrentItem() == 1);
        page(info, RegTwoFragment.class).getView().findViewById(R.id.rb_next).performClick();
        waitFor("step 3", () -> pager.getCurrentItem() == 2);
        return info;
    }

    /**
     * Picking another bank at step two empties the branch the draft had saved for its former bank.
     */
    @Test
    public void anotherBankClearsTheBranchOfTheFormerBank() {
        RegListActivity list = regList("13900000001", "多品牌通道");
        tapRow(list.findViewById(R.id.rv_common_list), R.id.tv_status, "未提交", R.id.ll_status);
        RegZeroTwoActivity zero = (RegZeroTwoActivity) next(list, RegZeroTwoActivity.class);
        waitFor("brands read back", () -> "品牌甲".equals(text(zero.getWindow().getDecorView(), R.id.tv_brands_type)));
        tap(zero.findViewById(R.id.rb_next));
        RegInfoActivity info = (RegInfoActivity) next(zero, RegInfoActivity.class);
        waitFor("pages", () -> !info.getSupportFragmentManager().getFragments().isEmpty());
        page(info, RegOneFragment.class).getView().findViewById(R.id.rb_next).performClick();
        waitFor("step 2", () -> ((androidx.viewpager.widget.ViewPager) info.findViewById(R.id.view_pager)).getCurrentItem() == 1);
        View two = page(info, RegTwoFragment.class).getView();
        // The draft's saved branch is back in the field before the bank changes.
        assertEquals("中国建设银行青岛市南支行", ((EditText) two.findViewById(R.id.et_bank_branch)).getText().toString());

        two.findViewById(R.id.tv_bank_type).performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        Activity banks = AppLauncher.start(pick);
        RecyclerView bankRows = banks.findViewById(R.id.rv_bank_list);
        waitFor("banks", () -> !((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) bankRows.getAdapter()).getData().isEmpty());
        row(bankRows, 0).performClick(); // 中国工商银行
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        // After the change, the branch is empty and rb_next is unclickable until a branch is typed
        // again.
        assertEquals("", ((EditText) two.findViewById(R.id.et_bank_branch)).getText().toString());
        assertTrue(!enabled(two, R.id.rb_next));
    }

    /**
     * Channel 7 as seeded needs one signature and the willingness check. The registration is
     * submitted only after the check page reports done.
     */
    @Test
    public void channelWithSignatureAndCheckIsSignedCheckedAndSubmitted() {
        RegInfoActivity info = draftAtShopStep();
        View three = page(info, RegThreeFragment.class).getView();
        assertEquals(View.VISIBLE, three.findViewById(R.id.sv_one).getVisibility()); // the licence as entered, which 下一步 sends
        assertEquals(View.GONE, three.findViewById(R.id.sv_two).getVisibility());
        three.findViewById(R.id.tv_switch_yyzz).performClick(); // the companies under the ID's name
        RecyclerView companies = three.findViewById(R.id.rv_list_two);
        // One company is listed for the name on the ID.
        waitFor("companies", () -> companies.getAdapter().getItemCount() == 1);
        assertTrue(!three.findViewById(R.id.et_license_name).isShown()); // the typed licence hides with its way
        assertEquals("青岛刘芳花艺有限公司", text(row(companies, 0), R.id.tv_title));
        three.findViewById(R.id.tv_switch_yyzz).performClick(); // back to the licence as entered
        shadowOf(Looper.getMainLooper()).idle();
        // With the licence as entered shown again, 下一步 opens RegSignerActivity instead of
        // submitting.
        three.findViewById(R.id.rb_next).performClick();
        Activity signer = next(info, com.dalrodex.zmrapp.view.reg.RegSignerActivity.class);

        tap(signer.findViewById(R.id.rb_confirm));
        // An empty pad is refused by a toast and the signer stays open.
        assertEquals("签名不能为空", nextToast());
        sign(signer);
        tap(signer.findViewById(R.id.rb_confirm));
        assertTrue(signer.isFinishing());

        // the signature is uploaded and kept, then the check page opens with the address the server gave
        Activity check = next(info, com.dalrodex.zmrapp.view.bioassay.WebViewToH5JsActivity.class);
        // The check page gets the address the server gave for merchant 104 in its url extra.
        assertTrue(check.getIntent().getStringExtra("url").startsWith("https://h5.facecheck.example/live?merchant=104"));
        synchronized (server.store()) {
            assertTrue(server.store().registration("104").detail.get("sign_image").startsWith("http://127.0.0.1:8930/files/"));
        }
        // The status stays 未提交 until the check reports done. finishCheck then lets the submission
        // go through, which finishes RegInfoActivity.
        assertEquals("未提交", merchant("104").status);
        finishCheck(check);
        waitFor("submitted", info::isFinishing);
        assertEquals("审核中", merchant("104").status);
    }

    /** The check page reports it is done, as the page does through the activity's bridge. */
    private static void finishCheck(Activity check) {
        android.webkit.WebView web = check.findViewById(R.id.webview);
        // Takes the object the activity registered on the WebView under the name android and calls
        // its no-argument finish method by reflection, as the page's script would.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        try {
            bridge.getClass().getMethod("finish").invoke(bridge);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Idling runs what finish queued, so the caller's waits can see the check's effect.
        shadowOf(Looper.getMainLooper()).idle();
    }
    // ---- upgrade of a filing, then the willingness check from the filing ----

    @Test
    public void failedFilingIsUpgradedWithLicenceAndShopPhotoThenChecked() {
        RegListActivity list = regList("13900000001", "多品牌通道");
        // Tapping ll_reg_bbzt on the 已通过 row opens the filing record, whose own status shows the
        // failure.
        tapRow(list.findViewById(R.id.rv_common_list), R.id.tv_status, "已通过", R.id.ll_reg_bbzt);
        Activity record = next(list, com.dalrodex.zmrapp.view.reg.RegRecordInfoActivity.class);
        View screen = record.getWindow().getDecorView();
        clickIn(waitDialog(R.id.rb_left), R.id.rb_left); // the check can wait
        assertEquals("商户报备失败", text(screen, R.id.tv_status));
        assertEquals("门头照不清晰，请补充营业执照及门店照片", text(screen, R.id.tv_error_desc));
        assertEquals("商户升级", text(screen, R.id.rb_confirm));
        // 商户升级 opens RegRecordEditActivity with the licence name already filled in.
        tap(record.findViewById(R.id.rb_confirm));
        androidx.fragment.app.FragmentActivity edit = (androidx.fragment.app.FragmentActivity)
                next(record, com.dalrodex.zmrapp.view.reg.RegRecordEditActivity.class);
        waitFor("form", () -> !edit.getSupportFragmentManager().getFragments().isEmpty());
        androidx.fragment.app.Fragment upgrade = page(edit, com.dalrodex.zmrapp.view.reg.RegRecordOneFragment.class);
        View form = upgrade.getView();
        assertEquals("青岛刘芳花艺有限公司", ((EditText) form.findViewById(R.id.et_license_name)).getText().toString());
        // rb_next stays unclickable until both the licence photo and the shop photo are uploaded.
        assertTrue(!enabled(form, R.id.rb_next));
        pickPhoto(form, R.id.iv_license_front_img, "licence");
        // mLicenseFrontImg holds the uploaded licence URL, so it is non-empty once the upload
        // returns.
        waitFor("licence", () -> !held(upgrade, "mLicenseFrontImg").isEmpty());
        pickPhoto(form, R.id.iv_shop_head, "flower_head");
        waitFor("complete", () -> enabled(form, R.id.rb_next));
        form.findViewById(R.id.rb_next).performClick();

        Dialog voice = waitDialog(R.id.rb_right); // upgraded: the check is asked for again
        synchronized (server.store()) {
            // The upgrade sets record_status to "2" and stores the licence URL for registration
            // 103.
            assertEquals("2", server.store().merchant("103").record_status);
            assertTrue(server.store().registration("103").detail.get("license_front_img").startsWith("http://127.0.0.1:8930/files/"));
        }
        clickIn(voice, R.id.rb_right);
        Activity check = next(edit, com.dalrodex.zmrapp.view.bioassay.WebViewToH5JsActivity.class);
        finishCheck(check);
        waitFor("done", edit::isFinishing);
        synchronized (server.store()) {
            // The finished check clears both need_voice and need_resubmit on the registration.
            assertEquals("0", server.store().registration("103").need_voice);
            assertEquals("0", server.store().registration("103").need_resubmit);
        }
    }
    /**
     * Step one refuses an address without a house number, and the store records nothing for that
     * step.
     */
    @Test
    public void stepWithoutAFullAddressIsNotSent() {
        RegListActivity list = regList("13900000001", "多品牌通道");
        tapRow(list.findViewById(R.id.rv_common_list), R.id.tv_status, "未提交", R.id.ll_status);
        RegZeroTwoActivity zero = (RegZeroTwoActivity) next(list, RegZeroTwoActivity.class);
        waitFor("brands read back", () -> "品牌甲".equals(text(zero.getWindow().getDecorView(), R.id.tv_brands_type)));
        tap(zero.findViewById(R.id.rb_next));
        RegInfoActivity info = (RegInfoActivity) next(zero, RegInfoActivity.class);
        waitFor("pages", () -> !info.getSupportFragmentManager().getFragments().isEmpty());
        View one = page(info, RegOneFragment.class).getView();
        ((EditText) one.findViewById(R.id.et_address)).setText("延安路");
        one.findViewById(R.id.rb_next).performClick();
        // 延安路 has no house number, so a toast refuses it and no request goes out.
        assertEquals("请填写详细有效的经营地区，具体到门牌号", nextToast());
        synchronized (server.store()) {
            // The steps list of registration 104 lacks "one", which shows the step was never sent.
            assertTrue(!server.store().registration("104").steps.contains("one"));
        }
    }
    /** Opens an agreement page, signs it on the pad and waits until the agreement screen has the signature. */
    private static void signAgreement(Activity agreements, int linkId) {
        // The link opens RegSignerWebActivity, and that page's tv_signer opens the pad.
        agreements.findViewById(linkId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity page = next(agreements, com.dalrodex.zmrapp.view.reg.RegSignerWebActivity.class);
        tap(page.findViewById(R.id.tv_signer));
        Activity pad = next(page, com.dalrodex.zmrapp.view.reg.RegSignerActivity.class);
        sign(pad);
        tap(pad.findViewById(R.id.rb_confirm));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the page keeps the signed copy
        assertTrue(page.isFinishing());
        // The link's own text turns to 已签名 once the signed copy is kept, and that is what the wait
        // checks.
        waitFor("signed", () -> "已签名".equals(text(agreements.getWindow().getDecorView(), linkId)));
    }

    /**
     * With need_sign off, need_sign2 on and need_voice off, 下一步 leads to the agreement screen.
     * Both agreements are signed page by page, and confirming then submits with no check page.
     */
    @Test
    public void agreementsAreSignedPageByPageThenTheRegistrationIsSubmitted() {
        synchronized (server.store()) { // a channel whose two agreements are signed on their pages, without a check
            Store.Channel ch = server.store().channel("7");
            ch.need_sign = false;
            ch.need_sign2 = true;
            ch.need_voice = false;
        }
        RegInfoActivity info = draftAtShopStep();
        View three = page(info, RegThreeFragment.class).getView();
        three.findViewById(R.id.tv_switch_yyzz).performClick(); // the company list, then back to the licence as entered
        shadowOf(Looper.getMainLooper()).idle();
        three.findViewById(R.id.tv_switch_yyzz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        three.findViewById(R.id.rb_next).performClick();
        Activity agreements = next(info, com.dalrodex.zmrapp.view.reg.RegSignerAgreementActivity.class);

        tap(agreements.findViewById(R.id.rb_confirm));
        // Confirming before any signature is refused by a toast naming the first agreement.
        assertEquals("请去签名《商户入网特约协议》", nextToast());
        signAgreement(agreements, R.id.tv_shrw);
        signAgreement(agreements, R.id.tv_zdfw);
        tap(agreements.findViewById(R.id.rb_confirm));
        waitFor("submitted", info::isFinishing);
        // Submission moves merchant 104 to 审核中 and stores the second signature's URL in
        // sign_image2.
        assertEquals("审核中", merchant("104").status);
        synchronized (server.store()) {
            assertTrue(server.store().registration("104").detail.get("sign_image2").startsWith("http://127.0.0.1:8930/files/"));
        }
    }
}
