/*
 * Drives real-name certification, the bank and branch pickers and the photo supplement a
 * withdrawal demands, and checks both the screens and the server's store. Photos go through the
 * camera intent: the test writes a small PNG where the intent's output URI points, registers that
 * file with the shadow content resolver, returns RESULT_OK and waits until SPUtils drops its
 * takephoto key. Pickers are started for result as separate activities, and the test hands their
 * result code and intent back to the calling screen itself. Store checks hold the store's monitor.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.fragment.MineFragment;
import com.dalrodex.zmrapp.view.setting.BankListActivity;
import com.dalrodex.zmrapp.view.setting.RealnameAuthActivity;
import com.dalrodex.zmrapp.view.setting.RealnameAuthGuideActivity;
import com.dalrodex.zmrapp.view.setting.UserVerifyActivity;
import com.dalrodex.zmrapp.view.profit.WalletAtmActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.time.Duration;

import stubserver.Store;

/** Real-name certification from a guarded tab, the bank list, and the photos supplemented before withdrawing. */
public class CertTest extends ScreenTest {

    /** Launches the app as the agent, waits for the home reply. */
    private static MainActivity launchMain() {
        // Tabs are tapped only after the home reply has been saved under sp_main_data.
        MainActivity main = (MainActivity) AppLauncher.launch();
        waitFor("home reply", () -> !SPUtils.getInstance().getString("sp_main_data", "").isEmpty());
        return main;
    }

    /** A guarded tab → the certification prompt → 去认证 → the guide screen. */
    private static RealnameAuthGuideActivity openGuide(MainActivity main) {
        // For an uncertified account the shop tab shows a prompt whose rb_go opens the guide;
        // toasts are cleared so later nextToast calls see only the guide's own.
        tapTab(main, R.id.navigation_view_pwd, R.id.menu_shop);
        assertNotNull("real-name prompt", dialogWith(R.id.rb_go));
        tap(dialogWith(R.id.rb_go).findViewById(R.id.rb_go));
        Activity guide = follow(main);
        assertTrue(guide instanceof RealnameAuthGuideActivity);
        ShadowToast.reset();
        return (RealnameAuthGuideActivity) guide;
    }

    /** Taps a photo slot, lets the camera write a picture and hands it back; waits for its upload. */
    static void takePhoto(Activity screen, int slot) throws Exception {
        grantCamera();
        click(screen, slot);
        // The click must start ACTION_IMAGE_CAPTURE for result with an EXTRA_OUTPUT URI; a 40×30
        // picture is written to the save-cache file named by that URI's last segment.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes the file behind the URI; the content resolver reads it back.
        File photo = new File(FileUtils.getSaveCachePath(), out.getLastPathSegment());
        try (OutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // Reading the URI through the content resolver then yields that file, as a real camera's
        // output would.
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(out, () -> {
            try {
                return new FileInputStream(photo);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // The data intent is null because the picture sits at the output URI; the wait ends when
        // the upload removes takephoto from SPUtils.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor("upload", () -> !SPUtils.getInstance().contains("takephoto"));
    }

    /** Types into the bank list's search box and presses Enter, as a keyboard does. */
    static void search(Activity list, String text) {
        EditText box = list.findViewById(R.id.et_search);
        box.setText(text);
        // The text is set before the ENTER key-down, so the search sees the whole query.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Opens the bank list from the screen's bank field, searches, picks the first row and returns to the screen. */
    static void pickBank(Activity screen, int field, String query) {
        click(screen, field);
        // The bank field starts the list for result; the list is built from that same intent,
        // waited on until its adapter loads, and the query must narrow it to one row.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        Activity banks = AppLauncher.start(request.intent);
        assertTrue(banks instanceof BankListActivity);
        RecyclerView list = banks.findViewById(R.id.rv_bank_list);
        waitFor("banks", () -> list.getAdapter().getItemCount() > 0);
        search(banks, query);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the check mark shows first
        // The row click finishes the list, whose result code and intent are then delivered to the
        // calling screen as its activity result.
        assertTrue(banks.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
    }

    private static void fillForm(Activity auth, String name, String idCard, String cardNo) throws Exception {
        // Four photos, three text fields, then the bank; the query 建设 leaves only 中国建设银行, which
        // the tests assert.
        takePhoto(auth, R.id.iv_id_card_front);
        takePhoto(auth, R.id.iv_id_card_reverse);
        takePhoto(auth, R.id.iv_id_card_onhand);
        takePhoto(auth, R.id.iv_bank_card);
        type(auth, R.id.et_user_name, name);
        type(auth, R.id.et_user_id_card, idCard);
        type(auth, R.id.et_bank_card_num, cardNo);
        pickBank(auth, R.id.et_bank, "建设");
    }

    @Test
    public void agentCertifiesRealNameAndGuardedTabsOpen() throws Exception {
        // This agent logs in uncertified; the guide shows the referrer's name and code once
        // loaded, so the test waits on the name.
        loginAgent("13800000003");
        MainActivity main = launchMain();
        RealnameAuthGuideActivity guide = openGuide(main);
        waitFor("referrer", () -> "王建国".equals(shown(guide, R.id.tv_name)));
        assertEquals("100001", shown(guide, R.id.tv_code));
        click(guide, R.id.rb_confirm);
        Activity auth = follow(guide);
        assertTrue(auth instanceof RealnameAuthActivity);

        fillForm(auth, "孙立", "370202199003151233", "6217000000003333");
        assertEquals("中国建设银行", shown(auth, R.id.et_bank));
        ShadowToast.reset();
        click(auth, R.id.rb_confirm);
        assertEquals("认证成功", nextToast());
        assertTrue(auth.isFinishing());
        // A successful certification marks the agent verified, copies the name, stores the id
        // number and bank with all photos, and the hand-held photo's URL points at the local
        // server.
        synchronized (server.store()) {
            Store.Agent a = server.store().agentByPhone("13800000003");
            assertTrue(a.verify);
            assertEquals("孙立", a.name);
            Store.RealName r = server.store().realName(a);
            assertEquals("370202199003151233", r.card_id);
            assertEquals("中国建设银行", r.bank_name);
            assertTrue(r.photosComplete());
            assertTrue(r.card_hand.startsWith("http://127.0.0.1:"));
        }

        // The home screen learns of it through key_verify, and the Mine tab then shows the new
        // name.
        waitFor("verified home", () -> (boolean) SPUtils.getInstance().get("key_verify", false));
        tapTab(main, R.id.navigation_view_pwd, R.id.menu_contacts);
        assertTrue(shownFragment(main) instanceof MineFragment);
        View mine = shownFragment(main).getView();
        waitFor("name on Mine", () -> "孙立".equals(((TextView) mine.findViewById(R.id.tv_user_name)).getText().toString()));
    }

    @Test
    public void missingPhotoIsRefusedByTheScreen() throws Exception {
        loginAgent("13800000003");
        RealnameAuthGuideActivity guide = openGuide(launchMain());
        waitFor("referrer", () -> "王建国".equals(shown(guide, R.id.tv_name)));
        click(guide, R.id.rb_confirm);
        Activity auth = follow(guide);
        takePhoto(auth, R.id.iv_id_card_front);
        type(auth, R.id.et_user_name, "孙立");
        ShadowToast.reset();
        // With only the front photo taken, the screen refuses by toast and the store's agent stays
        // unverified.
        click(auth, R.id.rb_confirm);
        assertEquals("请完整上传照片", nextToast());
        synchronized (server.store()) {
            assertFalse(server.store().agentByPhone("13800000003").verify);
        }
    }

    @Test
    public void visitorEntersShareCodeAndCertifies() throws Exception {
        Store.Agent visitor;
        synchronized (server.store()) {
            // The agent added here gets a guide with the recommendation-code field shown.
            visitor = server.store().addAgent("13700000017", "123456", null);
        }
        loginAgent("13700000017");
        RealnameAuthGuideActivity guide = openGuide(launchMain());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.et_recommendation_code).getVisibility());

        // An unknown code is refused by toast; a known one shows an AlertDialog naming its
        // referrer, whose positive button starts the form.
        type(guide, R.id.et_recommendation_code, "999999");
        click(guide, R.id.rb_confirm);
        assertEquals("推荐码填写错误", nextToast());

        type(guide, R.id.et_recommendation_code, "100002");
        click(guide, R.id.rb_confirm);
        waitFor("referrer dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog referrer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(referrer).getMessage().toString().contains("推荐人姓名：李红"));
        referrer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity auth = follow(guide);

        fillForm(auth, "周平", "110105199208083217", "6217000000001717");
        click(auth, R.id.rb_confirm);
        assertEquals("认证成功", nextToast());
        // Afterwards the app stores user_visitor as 0, and the store records boss 2 for code
        // 100002 and sets the agent's visitor flag to 0.
        assertEquals("0", stored("user_visitor"));
        synchronized (server.store()) {
            assertTrue(visitor.verify);
            assertEquals(2, visitor.boss);
            assertEquals("0", visitor.visitor);
        }
    }

    /** Merchant mode's settlement account: the bank from the bank list, then its branches in the chosen city. */
    @Test
    public void settlementBankAndBranchArePickedFromTheirLists() {
        // Opens channel 1's registrations as a merchant-mode phone; the first row's settlement
        // entry opens the debit-account screen.
        Activity list = openChannel("13900000001", "1");
        RecyclerView registrations = list.findViewById(R.id.rv_common_list);
        waitFor("registrations", () -> rows(registrations) > 0);
        tap(row(registrations, 0), R.id.ll_reg_jsxx);
        Activity debit = follow(list);

        pickBank(debit, R.id.tv_bank_type, "建设");
        assertEquals("中国建设银行", shown(debit, R.id.tv_bank_type));
        pick(debit.findViewById(R.id.tv_bank_pca)); // 山东省 青岛市 市南区

        click(debit, R.id.tv_bank_branch);
        // The branch list is started for result like the bank list; a search for another city
        // empties it and 市南 keeps the one row.
        ShadowActivity.IntentForResult request = shadowOf(debit).getNextStartedActivityForResult();
        Activity branches = AppLauncher.start(request.intent);
        assertEquals("开户支行", shown(branches, R.id.tv_top_title));
        RecyclerView rowsOf = branches.findViewById(R.id.rv_bank_list);
        waitFor("branches", () -> rows(rowsOf) > 0);
        assertEquals(1, rows(rowsOf)); // of 建设银行's branches, the one in 青岛 (3702…)
        search(branches, "上海");
        assertEquals(0, rows(rowsOf));
        search(branches, "市南");
        tap(row(rowsOf, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // After the 300 ms the row tap waits for, the result carries branchBankNo, and the debit
        // screen shows the branch name once it receives the result.
        assertEquals("105452000031", shadowOf(branches).getResultIntent().getStringExtra("branchBankNo"));
        shadowOf(debit).receiveResult(request.intent, shadowOf(branches).getResultCode(), shadowOf(branches).getResultIntent());
        assertEquals("中国建设银行青岛市南支行", shown(debit, R.id.tv_bank_branch));
    }

    @Test
    public void agentSupplementsVerificationPhotosBeforeWithdrawing() throws Exception {
        loginAgent("13800000004"); // certified before the hand-held and bank-card photos were asked for
        MainActivity main = launchMain();
        tapTab(main, R.id.navigation_view_pwd, R.id.menu_profit);
        View tab = shownFragment(main).getView();
        View withdraw = tab.findViewById(R.id.rl_withdraw);
        // A click listener on the withdraw entry marks the wallet as loaded here.
        waitFor("wallet", withdraw::hasOnClickListeners);

        // With photos missing, the tap starts no activity but shows a dialog whose confirm button
        // opens the verification screen.
        tap(withdraw);
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(dialogWith(R.id.tv_close).findViewById(R.id.rb_confirm));
        Activity verify = follow(main);
        assertTrue(verify instanceof UserVerifyActivity);
        // Its confirm stays disabled until all four photos are taken.
        assertFalse(verify.findViewById(R.id.tv_confirm).isEnabled());
        takePhoto(verify, R.id.iv_id_card_front);
        takePhoto(verify, R.id.iv_id_card_reverse);
        takePhoto(verify, R.id.iv_id_card_onhand);
        assertFalse(verify.findViewById(R.id.tv_confirm).isEnabled()); // the bank card is still missing
        takePhoto(verify, R.id.iv_bank_card);
        assertTrue(verify.findViewById(R.id.tv_confirm).isEnabled());
        // The listener is kept to detect the tab's reload below, which installs a new one.
        View.OnClickListener before = shadowOf(withdraw).getOnClickListener();
        click(verify, R.id.tv_confirm);
        waitFor("材料补充完成", () -> dialogWith(R.id.tv_desc) != null);
        assertNotNull(CorpCertTest.viewWithText(dialogWith(R.id.tv_desc).getWindow().getDecorView(), "材料补充完成"));
        // The store now has complete photos and pay_check 1 on the profit account.
        synchronized (server.store()) {
            Store.Agent a = server.store().agentByPhone("13800000004");
            assertTrue(server.store().realName(a).photosComplete());
            assertEquals("1", server.store().profitAccount(a).pay_check);
        }

        // the tab heard UserVerifyEvent: pay_check, then the wallet again, which sets the entry anew
        waitFor("tab reloaded", () -> shadowOf(withdraw).getOnClickListener() != before);
        // Draining the started-activity queue leaves the withdraw tap's intent as the only one to
        // read.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the camera's, and the verification screen's
        }
        tap(withdraw);
        Intent atm = shadowOf(main).getNextStartedActivity();
        assertNotNull("withdraw entry", atm);
        assertEquals(WalletAtmActivity.class.getName(), atm.getComponent().getClassName());
    }
}
