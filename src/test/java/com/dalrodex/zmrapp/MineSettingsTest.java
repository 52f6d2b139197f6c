/*
 * Covers the settings reached from the Mine page for a logged-in agent, and once for a merchant,
 * against the stub server. openSettings logs in, launches the app, waits for the home reply and
 * profile, then follows the settings tap; each test opens a row, fills its form with the type and
 * click helpers and waits for the expected toast. Results are checked both on screen and in the
 * stub store, read under a lock on server.store(). Screens that return results, such as the
 * gesture lock, bank list and camera, are started by hand and their results delivered with
 * receiveResult. The static helpers take the screen to act on as an argument.
 */
package com.dalrodex.zmrapp;

import static com.dalrodex.zmrapp.MineShortcutsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.WebviewActivity;
import com.dalrodex.zmrapp.view.fragment.MineFragment;
import com.dalrodex.zmrapp.view.login.GestureslockActivity;
import com.dalrodex.zmrapp.view.login.LoginActivity;
import com.dalrodex.zmrapp.view.setting.ChangeDebitCardActivity;
import com.dalrodex.zmrapp.view.setting.ChangeLoginPwdActivity;
import com.dalrodex.zmrapp.view.setting.ChangePhoneActivity;
import com.dalrodex.zmrapp.view.setting.RealnameAuthDetailsActivity;
import com.dalrodex.zmrapp.view.setting.SettingActivity;
import com.dalrodex.zmrapp.view.setting.UnsubscribeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Set;

import stubserver.Store;

/** The settings reached from the Mine page: switches, cache, pages, real-name info, passwords, phone, card, deregistering. */
public class MineSettingsTest extends ScreenTest {

    /**
     * Set by openSettings to the launched main screen.
     */
    MainActivity main;


    /** Logs the agent in, opens Mine (its profile and level loaded) and taps 设置. */
    SettingActivity openSettings(String phone) {
        loginAgent(phone);
        main = (MainActivity) AppLauncher.launch();
        // Without this wait, the Mine tab could open before the home reply has filled it.
        waitFor("home reply", () -> !SPUtils.getInstance().getString("sp_main_data", "").isEmpty());
        tapTab(main, R.id.navigation_view_pwd, R.id.menu_contacts);
        View mine = ((MineFragment) shownFragment(main)).getView();
        // Both texts come from later replies; waiting for them keeps the settings tap from racing
        // those loads.
        waitFor("profile", () -> shown(mine, R.id.tv_recommend_code).length() > 0
                && shown(mine, R.id.tv_user_level_left).length() > 0);
        tap(mine.findViewById(R.id.rl_setting));
        return (SettingActivity) follow(main);
    }

    /**
     * Returns the store's own agent record; tests read its fields after the lock is released.
     */
    static Store.Agent agent(String phone) {
        synchronized (server.store()) {
            return server.store().agentByPhone(phone);
        }
    }

    /**
     * Gives the resource id the switch drawable was built from, compared against the on and off
     * mipmaps.
     */
    static int switchIcon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Forgets the screens the logout started, then launches the app again: the login screen. */
    static LoginActivity reopenLogin(Activity last) {
        // Each call removes one queued intent, so the loop ends once the queue is empty and
        // openLogin starts from a clean queue.
        while (shadowOf(last).getNextStartedActivity() != null) {
            // the started-screens queue is the application's; drop what logging out queued
        }
        return openLogin();
    }

    /** Draws a pattern (dot indexes 0-8, row by row) on the gesture grid. */
    static void draw(Activity a, int... dots) {
        View grid = a.findViewById(R.id.gesturelockview);
        // An unmeasured grid has zero size, so it gets a 900x900 layout to give the dots real
        // positions.
        if (grid.getWidth() == 0) grid.layout(0, 0, 900, 900);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // Dot centres are found from column index mod 3 and row index div 3; for dot 5 on
            // 900x900, x = 2.5 * 300 = 750 and y = 1.5 * 300 = 450.
            float x = (dots[i] % 3 + 0.5f) * grid.getWidth() / 3f;
            float y = (dots[i] / 3 + 0.5f) * grid.getHeight() / 3f;
            // The first dot is a press and each later dot a move, all with the same time, so the
            // grid sees one continuous stroke.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            // The stroke ends with a release at the last dot, which completes the pattern.
            if (i == dots.length - 1) grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Runs the main-looper work the pattern queued, such as toasts and screen changes, before
        // the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hideInfoSwitchIsKeptAndReadBack() {
        SettingActivity setting = openSettings("13800000001");
        // The switch starts off, and one tap sets the server's hide_info to "2".
        assertEquals(R.mipmap.ic_switch_off, switchIcon(setting, R.id.iv_hide_indo));
        click(setting, R.id.iv_hide_indo);
        waitFor("hidden", () -> switchIcon(setting, R.id.iv_hide_indo) == R.mipmap.ic_switch_on);
        assertEquals("2", agent("13800000001").hide_info);

        // the next start reads it from the home reply
        SPUtils.getInstance().remove("user_hide_info");
        SPUtils.getInstance().remove("sp_main_data"); // so that openSettings waits for this start's home reply
        // A second launch with the same login reads the switch from the fresh home reply, not from
        // the removed local values.
        SettingActivity again = openSettings("13800000001");
        assertEquals(R.mipmap.ic_switch_on, switchIcon(again, R.id.iv_hide_indo));
        click(again, R.id.iv_hide_indo);
        waitFor("shown", () -> switchIcon(again, R.id.iv_hide_indo) == R.mipmap.ic_switch_off);
        // Turning the switch back off stores "1" on the server.
        assertEquals("1", agent("13800000001").hide_info);
    }

    @Test
    public void gestureLockSetUnlocksAtLaunchAndTurnsOff() {
        SettingActivity setting = openSettings("13800000001");
        click(setting, R.id.iv_gesturelock);
        // Peeking keeps the intent queued for follow, and the intent is kept to hand the lock
        // screen's result back later.
        Intent lockIntent = shadowOf(setting).peekNextStartedActivity();
        Activity lock = follow(setting);
        assertEquals("请绘制手势密码", shown(lock, R.id.tv_gesture_content));
        // The same pattern must be drawn twice; the first draw only changes the prompt.
        draw(lock, 0, 1, 2, 5);
        assertEquals("请再次绘制手势密码", shown(lock, R.id.tv_gesture_content));
        draw(lock, 0, 1, 2, 5);
        toast("设置成功");
        assertTrue(lock.isFinishing());
        // The lock screen ran on its own, so its OK result is delivered by hand; the switch then
        // shows on.
        shadowOf(setting).receiveResult(lockIntent, Activity.RESULT_OK, null);
        assertEquals(R.mipmap.ic_switch_on, switchIcon(setting, R.id.iv_gesturelock));

        // the next start asks for the pattern over the main screen
        Activity splash = AppLauncher.start(ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(ApplicationProvider.getApplicationContext().getPackageName()));
        Intent first = shadowOf(splash).getNextStartedActivity();
        Intent second = shadowOf(splash).getNextStartedActivity();
        // The two screens may be queued in either order, so they are compared as a set.
        assertEquals(Set.of(MainActivity.class.getName(), GestureslockActivity.class.getName()),
                Set.of(first.getComponent().getClassName(), second.getComponent().getClassName()));
        // Starts whichever of the two intents is not the main screen.
        Activity unlock = AppLauncher.start(first.getComponent().getClassName().equals(MainActivity.class.getName()) ? second : first);
        assertTrue(unlock instanceof GestureslockActivity);
        draw(unlock, 0, 3, 6, 7);
        toast("密码不正确，请重新解锁");
        // A wrong pattern leaves the lock screen open for another try.
        assertFalse(unlock.isFinishing());
        draw(unlock, 0, 1, 2, 5);
        toast("解锁成功");
        assertTrue(unlock.isFinishing());

        // With the lock on, the switch asks to verify the pattern before turning it off, and
        // clears gesturelock_switch in SPUtils.
        click(setting, R.id.iv_gesturelock);
        Activity off = follow(setting);
        assertEquals("验证密码", shown(off, R.id.tv_gesture_content));
        draw(off, 0, 1, 2, 5);
        toast("手势解锁已关闭");
        assertEquals(false, SPUtils.getInstance().get("gesturelock_switch", false));
    }

    @Test
    public void clearCacheAboutAndPrivacy() {
        SettingActivity setting = openSettings("13800000001");
        click(setting, R.id.rl_clear_cache);
        toast("清除成功");

        click(setting, R.id.rl_about);
        Intent about = shadowOf(setting).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), about.getComponent().getClassName());
        // The about page opens in the web screen, with the page's address somewhere in its extras.
        assertTrue(about.getExtras().toString().contains("http://web.app.example/txt.php?id=102"));
        click(setting, R.id.rl_privacy);
        Intent privacy = shadowOf(setting).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getExtras().toString().contains("掌门人隐私保护政策"));
    }

    @Test
    public void realNameInfo() {
        SettingActivity setting = openSettings("13800000001");
        click(setting, R.id.rl_real_auth);
        Activity info = follow(setting);
        assertTrue(info instanceof RealnameAuthDetailsActivity);
        // Waiting on the ID number means the whole reply has filled the screen before the other
        // fields are compared.
        waitFor("info", () -> shown(info, R.id.tv_user_id_card).length() > 0);
        assertEquals("王建国", shown(info, R.id.tv_user_name));
        assertEquals("13800000001", shown(info, R.id.tv_user_phone));
        assertEquals("310101198001011234", shown(info, R.id.tv_user_id_card));
        assertEquals("6222020200001234567", shown(info, R.id.tv_bank_card_num));
    }

    /** Fills the change-login-password form and confirms it. */
    static void changeLoginPassword(Activity form, String old, String fresh, String again) {
        type(form, R.id.et_old_pwd, old);
        type(form, R.id.et_new_pwd, fresh);
        type(form, R.id.et_new_pwd_again, again);
        click(form, R.id.btn_confirm);
    }

    @Test
    public void changeLoginPasswordLogsOut() {
        SettingActivity setting = openSettings("13800000001");
        click(setting, R.id.rl_change_login_pwd);
        Activity form = follow(setting);
        assertTrue(form instanceof ChangeLoginPwdActivity);
        changeLoginPassword(form, "123456", "654321", "654321");
        toast("修改成功");
        assertEquals("654321", agent("13800000001").password);
        // A successful change logs the user out, and the next screen is started with relogin set
        // to true.
        assertFalse(CommonUtils.isLogin());
        assertTrue(shadowOf(form).getNextStartedActivity().getBooleanExtra("relogin", false));
    }

    @Test
    public void changeLoginPasswordErrors() {
        SettingActivity setting = openSettings("13800000001");
        click(setting, R.id.rl_change_login_pwd);
        Activity form = follow(setting);
        changeLoginPassword(form, "000000", "654321", "654321");
        toast("原密码错误");
        changeLoginPassword(form, "123456", "654321", "654322");
        toast("两次密码不相同，请重新输入");
        // Neither error changes the stored password, and the user stays logged in.
        assertEquals("123456", agent("13800000001").password);
        assertTrue(CommonUtils.isLogin());
    }

    @Test
    public void merchantChangesLoginPassword() {
        loginMerchant("13900000001");
        MainActivity code = (MainActivity) AppLauncher.launch();
        // A merchant login shows the other bottom navigation, whose Mine tab holds the
        // login-password row.
        tapTab(code, R.id.navigation_view_code, R.id.menu_contacts);
        tap(shownFragment(code).getView().findViewById(R.id.rl_dlmm));
        Activity form = follow(code);
        changeLoginPassword(form, "123456", "888888", "888888");
        toast("修改成功");
        synchronized (server.store()) {
            // Merchant users are kept apart from agents, so the new password is read from
            // businessUserByPhone.
            assertEquals("888888", server.store().businessUserByPhone("13900000001").password);
        }
    }

    /** Fills the change-pay-password form and confirms it. */
    static void changePayPassword(Activity form, String old, String fresh) {
        type(form, R.id.et_old_pwd, old);
        type(form, R.id.et_new_pwd, fresh);
        type(form, R.id.et_new_pwd_again, fresh);
        click(form, R.id.btn_confirm);
    }

    @Test
    public void changePayPassword() {
        SettingActivity setting = openSettings("13800000001");
        click(setting, R.id.rl_change_pay_pwd);
        Activity form = follow(setting);
        changePayPassword(form, "111111", "135790");
        toast("支付密码错误");
        // A wrong old password leaves the stored pay password at its seeded value.
        assertEquals("666666", agent("13800000001").pay_password);

        changePayPassword(form, "666666", "135790");
        toast("修改成功");
        assertEquals("135790", agent("13800000001").pay_password);
        assertTrue(form.isFinishing());
    }

    @Test
    public void payPasswordTheServerRefusesIsTold() {
        SettingActivity setting = openSettings("13800000001");
        click(setting, R.id.rl_change_pay_pwd);
        Activity form = follow(setting);
        // A four-digit new password reaches the server, which refuses it with the format message;
        // the form stays open.
        changePayPassword(form, "666666", "1357");
        toast("支付密码为6位数字");
        assertEquals("666666", agent("13800000001").pay_password);
        assertFalse(form.isFinishing());
    }

    /** Asks for the SMS code on the form and returns the code the phone got. */
    static String smsCode(Activity form, int buttonId, String phone) {
        click(form, buttonId);
        toast("发送成功");
        return server.lastSmsCode(phone);
    }

    static void fillForgetPayPassword(Activity form, String code, String password, String again) {
        type(form, R.id.et_verification_code, code);
        type(form, R.id.et_password, password);
        type(form, R.id.et_password_again, again);
        click(form, R.id.btn_confirm);
    }

    @Test
    public void forgottenPayPasswordBySms() {
        SettingActivity setting = openSettings("13800000001");
        click(setting, R.id.rl_forget_pay_pwd);
        Activity form = follow(setting);
        assertEquals("13800000001", shown(form, R.id.tv_phone));
        String code = smsCode(form, R.id.tv_verification_code, "13800000001");

        // Picks a code sure to differ from the real one: "111111" if the real code is "000000",
        // else "000000".
        fillForgetPayPassword(form, "000000".equals(code) ? "111111" : "000000", "246810", "246810");
        toast("验证码错误");
        fillForgetPayPassword(form, code, "246810", "246811");
        toast("两次密码不相同，请重新输入");
        assertEquals("666666", agent("13800000001").pay_password);

        fillForgetPayPassword(form, code, "246810", "246810");
        toast("修改成功");
        assertEquals("246810", agent("13800000001").pay_password);
    }

    /** Settings → a row that asks for the login password first; returns the screen after the check. */
    static Activity throughPasswordCheck(SettingActivity setting, int rowId, String password) {
        click(setting, rowId);
        Activity check = follow(setting);
        type(check, R.id.tv_password, password);
        click(check, R.id.btn_confirm);
        waitFor("password checked", check::isFinishing);
        return follow(check);
    }

    @Test
    public void changeBoundPhone() {
        SettingActivity setting = openSettings("13800000001");
        Activity form = throughPasswordCheck(setting, R.id.rl_change_phone, "123456");
        assertTrue(form instanceof ChangePhoneActivity);
        assertEquals("13800000001", shown(form, R.id.tv_old_phone));
        type(form, R.id.et_phone, "13811112222");
        String code = smsCode(form, R.id.tv_verification_code, "13811112222");
        type(form, R.id.et_verification_code, code);
        click(form, R.id.btn_confirm);
        toast("修改成功");
        assertFalse(CommonUtils.isLogin());
        synchronized (server.store()) {
            // The same agent record, id 1, now carries the new phone.
            assertEquals(1, server.store().agentByPhone("13811112222").id);
        }

        // After logout, the old phone is refused as unregistered and the new phone logs in with
        // the unchanged password.
        LoginActivity login = reopenLogin(form);
        type(login, R.id.et_username, "13800000001");
        type(login, R.id.et_password, "123456");
        // The privacy box must be ticked before confirming the login.
        click(login, R.id.iv_agree_privacy);
        click(login, R.id.rb_confirm);
        toast("该手机号未注册");
        type(login, R.id.et_username, "13811112222");
        click(login, R.id.rb_confirm);
        toast("登录成功");
    }

    @Test
    public void changeBoundPhoneErrors() {
        SettingActivity setting = openSettings("13800000001");
        click(setting, R.id.rl_change_phone);
        Activity check = follow(setting);
        type(check, R.id.tv_password, "000000");
        click(check, R.id.btn_confirm);
        toast("登录密码错误");
        // A wrong login password keeps the check screen open.
        assertFalse(check.isFinishing());

        type(check, R.id.tv_password, "123456");
        click(check, R.id.btn_confirm);
        waitFor("password checked", check::isFinishing);
        Activity form = follow(check);
        type(form, R.id.et_phone, "13811112222");
        smsCode(form, R.id.tv_verification_code, "13811112222");
        // Same trick as above to type a code the server will refuse.
        type(form, R.id.et_verification_code, "000000".equals(server.lastSmsCode("13811112222")) ? "111111" : "000000");
        click(form, R.id.btn_confirm);
        toast("验证码错误");
        // A refused code leaves the agent's phone unchanged.
        assertEquals("13800000001", agent("13800000001").phone);
    }

    @Test
    public void changeSettlementCard() throws IOException {
        grantCamera();
        SettingActivity setting = openSettings("13800000001");
        Activity form = throughPasswordCheck(setting, R.id.rl_change_debit_card, "123456");
        assertTrue(form instanceof ChangeDebitCardActivity);
        String code = smsCode(form, R.id.tv_verification_code, "13800000001");

        // Registers CameraFiles under the app's file-provider authority before the tap, so the
        // camera's output Uri is answered by it.
        Robolectric.setupContentProvider(CameraFiles.class, "com.dalrodex.zmrapp.fileprovider");
        click(form, R.id.iv_bank_card);
        Intent camera = shadowOf(form).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes the bytes the camera would have saved, under the file name the app reads back.
        Files.write(new File(FileUtils.getSaveCachePath(), "output_image.jpg").toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        // The result carries no data; the app reads the photo from the output Uri it gave the
        // camera.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        // Once uploaded, the card image in the view is loaded from the stub server's local
        // address.
        waitFor("card photo kept", () -> String.valueOf(MineShortcutsTest.glideModel(form.findViewById(R.id.iv_bank_card)))
                .startsWith("http://127.0.0.1:8930/"));

        click(form, R.id.et_bank);
        // Peeked rather than taken, so follow can start the bank list and the intent is still at
        // hand for its result.
        Intent bankIntent = shadowOf(form).peekNextStartedActivity();
        Activity banks = follow(form);
        waitFor("banks", () -> ((androidx.recyclerview.widget.RecyclerView) banks.findViewById(R.id.rv_bank_list))
                .getAdapter().getItemCount() == 3);
        tap(row(banks.findViewById(R.id.rv_bank_list), 1));
        // Lets the bank list's delayed finish run, after which its result code and intent are
        // handed back to the form.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(banks.isFinishing());
        shadowOf(form).receiveResult(bankIntent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国建设银行", shown(form, R.id.et_bank));

        type(form, R.id.et_bank_card_num, "6217000010009999888");
        click(form, R.id.tv_confirm);
        // Confirming without a code is stopped by the app before any request is sent.
        toast("请输入验证码");
        type(form, R.id.et_verification_code, "000000".equals(code) ? "111111" : "000000");
        click(form, R.id.tv_confirm);
        toast("验证码错误");
        type(form, R.id.et_verification_code, code);
        click(form, R.id.tv_confirm);
        toast("修改成功");
        synchronized (server.store()) {
            // A successful change stores the card number, bank name and uploaded photo address in
            // the agent's verify profile.
            Store.VerifyProfile p = server.store().verifyProfile(server.store().agentByPhone("13800000001"));
            assertEquals("6217000010009999888", p.bank_id);
            assertEquals("中国建设银行", p.bank_name);
            assertTrue(p.bank_card.startsWith("http://127.0.0.1:8930/"));
        }

        // The real-name page loads again and must show the new card number.
        click(setting, R.id.rl_real_auth);
        Activity info = follow(setting);
        waitFor("new card shown", () -> "6217000010009999888".equals(shown(info, R.id.tv_bank_card_num)));
    }

    @Test
    public void settlementCardPhotoKeptWhenTheScreenIsRecreatedUnderTheCamera() throws IOException {
        grantCamera();
        SettingActivity setting = openSettings("13800000001");
        click(setting, R.id.rl_change_debit_card);
        Activity check = follow(setting);
        type(check, R.id.tv_password, "123456");
        click(check, R.id.btn_confirm);
        waitFor("password checked", check::isFinishing);
        // Built with an ActivityController instead of follow so that the same screen can be
        // recreated later.
        ActivityController<ChangeDebitCardActivity> form = Robolectric.buildActivity(ChangeDebitCardActivity.class,
                shadowOf(check).getNextStartedActivity()).setup();

        Robolectric.setupContentProvider(CameraFiles.class, "com.dalrodex.zmrapp.fileprovider");
        click(form.get(), R.id.iv_bank_card);
        Intent camera = shadowOf(form.get()).getNextStartedActivity();
        Files.write(new File(FileUtils.getSaveCachePath(), "output_image.jpg").toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        form.recreate(); // the system ends the screen while the camera app is in front
        // form.get() now returns the recreated screen, so the photo must survive through its saved
        // state.
        shadowOf(form.get()).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor("card photo kept", () -> String.valueOf(MineShortcutsTest.glideModel(form.get().findViewById(R.id.iv_bank_card)))
                .startsWith("http://127.0.0.1:8930/"));
    }

    /**
     * The camera's output address as the device's media index answers it: with the file's path (DATA). Here the JVM
     * keeps java.io closed to Robolectric, which then fails to close a provider's file descriptor; the app reads the
     * path instead, as it does where a device answers it.
     */
    public static class CameraFiles extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers with one row in the DATA column: the cache-path file named by the Uri's last
            // segment, so a Uri ending in output_image.jpg gives that file's absolute path.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            c.addRow(new Object[]{new File(FileUtils.getSaveCachePath(), uri.getLastPathSegment()).getAbsolutePath()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri is reported as a JPEG image.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void deregisterRefusesThePhoneAtNextLogin() {
        // the row shows for one phone only (the app's own rule): an account bound to it
        synchronized (server.store()) {
            // Moves the seeded agent to the one phone the row shows for, before openSettings logs
            // in with it.
            server.store().agentByPhone("13800000001").phone = "13800000000";
        }
        SettingActivity setting = openSettings("13800000000");
        assertEquals(View.VISIBLE, setting.findViewById(R.id.rl_unsubscribe).getVisibility());
        click(setting, R.id.rl_unsubscribe);
        Activity notice = follow(setting);
        tap(notice.findViewById(R.id.rb_confirm));
        Activity verify = follow(notice);
        assertTrue(verify instanceof UnsubscribeActivity);
        assertEquals("13800000000", shown(verify, R.id.tv_phone));
        // Confirm stays disabled until a code has been entered.
        assertFalse(verify.findViewById(R.id.rb_confirm).isEnabled());
        tap(verify.findViewById(R.id.rb_verification_code));
        toast("发送成功");
        type(verify, R.id.et_code, server.lastSmsCode("13800000000"));
        tap(verify.findViewById(R.id.rb_confirm));
        // The confirm dialog's button is found by its text in the dialog's decor view.
        TextView sure = (TextView) MineShortcutsTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        assertNotNull(sure);
        tap(sure);
        // Logout runs after a delay, so two seconds are idled before checking it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(CommonUtils.isLogin());

        LoginActivity login = reopenLogin(verify);
        type(login, R.id.et_username, "13800000000");
        type(login, R.id.et_password, "123456");
        click(login, R.id.iv_agree_privacy);
        click(login, R.id.rb_confirm);
        // The refusal toast appears only after the login reply, so two seconds are idled first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        toast("此手机号已注销,无法继续使用");
    }

    @Test
    public void deregisterRowOnlyForItsAccount() {
        SettingActivity setting = openSettings("13800000001");
        // Any other phone keeps the deregister row hidden.
        assertEquals(View.GONE, setting.findViewById(R.id.rl_unsubscribe).getVisibility());
    }
}
