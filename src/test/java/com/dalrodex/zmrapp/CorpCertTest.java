/*
 * Exercises enterprise certification and payout invoices reached from the Mine tab, checking both
 * the screens and the records the server's Store keeps afterwards. openFromMine launches the main
 * activity and waits until the home reply is cached under sp_main_data. It then switches to Mine
 * and taps a row once that row is visible and has a listener. pickImage writes a real PNG, queues
 * it as PictureSelector's next result, picks the album button and waits until the "takephoto"
 * preference key is gone. turn and collect drive the month picker's NumberPicker wheels. Store
 * edits and reads happen while holding the store's monitor.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.authentication.AuthenticationActivity;
import com.dalrodex.zmrapp.view.authentication.AuthenticationDetailActivity;
import com.dalrodex.zmrapp.view.invoice.InvoiceActivity;
import com.dalrodex.zmrapp.view.invoice.InvoiceFragment;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.time.format.DateTimeFormatter;

import stubserver.Store;

/** Enterprise certification from Mine (submit, then under review), a passed one, and invoices for profit payouts. */
public class CorpCertTest extends ScreenTest {

    /** Launches the app as the logged-in agent, opens Mine and taps the row once user_info has set it up. */
    private static Activity openFromMine(int rowId) {
        // The cast assumes the launcher returns the main activity.
        MainActivity main = (MainActivity) AppLauncher.launch();
        waitFor("home reply", () -> !SPUtils.getInstance().getString("sp_main_data", "").isEmpty());
        tapTab(main, R.id.navigation_view_pwd, R.id.menu_contacts);
        View mine = shownFragment(main).getView();
        // Both visibility and a click listener are awaited, so the tap cannot land before the
        // row's handler is attached.
        waitFor("row", () -> mine.findViewById(rowId).getVisibility() == View.VISIBLE
                && mine.findViewById(rowId).hasOnClickListeners());
        tap(mine.findViewById(rowId));
        // follow takes the activity the tap started.
        return follow(main);
    }

    /** Taps the image slot, chooses 相册 in the bottom sheet and picks a fresh picture; waits for its upload. */
    static void pickImage(View slot) throws Exception {
        grantCamera();
        Application app = ApplicationProvider.getApplicationContext();
        // A 60×40 bitmap is written into the cache dir. PNG is lossless, so the quality argument
        // of 100 has no effect.
        File picture = File.createTempFile("pick", ".png", app.getCacheDir());
        try (OutputStream os = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // This must be queued before the tap, so the selector hands back this path.
        PictureSelector.setNextResult(picture.getAbsolutePath());
        tap(slot);
        Dialog sheet = dialogWith(R.id.btn_str_two);
        assertNotNull("camera / album sheet", sheet);
        sheet.findViewById(R.id.btn_str_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returning only after the "takephoto" key is removed lets callers assume the upload
        // finished.
        waitFor("upload", () -> !SPUtils.getInstance().contains("takephoto"));
    }

    /** The shown dialog's view with this text. */
    static View viewWithText(View root, String label) {
        // Searches depth-first in child order and returns the first view whose text matches, or
        // null when none does.
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), label);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void agentSubmitsEnterpriseCertificationSeesItUnderReviewThenPassed() throws Exception {
        loginAgent("13800000004"); // 企业认证 row shown (auth "1"), not yet certified
        Activity auth = openFromMine(R.id.rl_qyrz);
        assertTrue(auth instanceof AuthenticationActivity);

        // The template link must be wired before the tap. The tap should start ACTION_VIEW on the
        // store's corp_template_url.
        View template = auth.findViewById(R.id.ll_download);
        waitFor("template link", template::hasOnClickListeners);
        tap(template);
        Intent browser = shadowOf(auth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.store().data.cert_config.corp_template_url, browser.getDataString());

        type(auth, R.id.et_true_name, "赵强");
        type(auth, R.id.et_license_name, "青岛建国商贸有限公司");
        type(auth, R.id.et_license_no, "91370202MA3C000001");
        type(auth, R.id.et_manager, "青岛建国商贸有限公司");
        type(auth, R.id.et_manager_account, "3803020109200001");
        pickImage(auth.findViewById(R.id.rl_license_img));

        // The click sits inside the waited condition, so it is retried until a region dialog is
        // showing. confirmPicker then accepts the picker's current choice.
        waitFor("regions", () -> {
            click(auth, R.id.tv_bank_pca);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        confirmPicker();
        assertEquals("山东省青岛市市南区", shown(auth, R.id.tv_bank_pca));

        click(auth, R.id.tv_bank_type);
        Dialog banks = dialogWith(R.id.rv_list);
        EditText search = banks.findViewById(R.id.et_search);
        search.setText("招商");
        // Typing 招商 and sending ENTER should narrow the bank list to a single row, and tapping
        // that row fills the bank field.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView list = banks.findViewById(R.id.rv_list);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.rl_all).performClick();
        assertEquals("招商银行", shown(auth, R.id.tv_bank_type));

        // the account-opening licence is still missing: the screen keeps the button off
        assertFalse(auth.findViewById(R.id.rb_confirm).isClickable());
        pickImage(auth.findViewById(R.id.rl_open_license_img));
        // With both images present and every field filled, the button becomes clickable.
        assertTrue(auth.findViewById(R.id.rb_confirm).isClickable());

        click(auth, R.id.rb_confirm);
        // Submitting finishes the form and opens the detail screen, which shows the review dialog.
        waitFor("submitted", auth::isFinishing);
        Activity detail = follow(auth);
        assertTrue(detail instanceof AuthenticationDetailActivity);
        waitFor("detail", () -> "青岛建国商贸有限公司".equals(shown(detail, R.id.tv_license_name)));
        assertNotNull(viewWithText(dialogWith(R.id.tv_desc).getWindow().getDecorView(), "审核认证中"));
        synchronized (server.store()) {
            Store.Agent a = server.store().agentByPhone("13800000004");
            Store.CorpCert cc = server.store().corpCert(a);
            assertEquals("1", cc.status);
            // The store keeps the region comma-separated, while the screen showed it joined.
            assertEquals("山东省,青岛市,市南区", cc.bank_pca);
            assertEquals("招商银行", cc.bank_type);
            // The uploaded image URL points at the local server.
            assertTrue(cc.open_license_img.startsWith("http://127.0.0.1:"));
            assertEquals("1", a.is_verify);
            // Passing the review makes the same Mine row open a detail screen announcing success.
            server.store().reviewCorpCert(a.id, true);
        }
        Activity passed = openFromMine(R.id.rl_qyrz);
        assertTrue(passed instanceof AuthenticationDetailActivity);
        waitFor("passed", () -> "您已通过企业认证！".equals(shown(passed, R.id.tv_succeed)));
        assertEquals("91370202MA3C000001", shown(passed, R.id.tv_license_no));
        assertEquals("招商银行", shown(passed, R.id.tv_bank_type));
    }

    @Test
    public void refusedEnterpriseCertificationIsFilledAgain() {
        // A certification is built straight into the store, marked under review and refused, which
        // must give status "3".
        synchronized (server.store()) { // 赵强's certification under review, then refused
            Store.Agent a = server.store().agentByPhone("13800000004");
            Store.CorpCert cc = new Store.CorpCert();
            cc.agent = a.id;
            server.store().data.corp_certs.add(cc);
            a.is_verify = "1";
            server.store().reviewCorpCert(a.id, false);
            assertEquals("3", cc.status);
        }
        loginAgent("13800000004");
        // After a refusal, the row opens the entry form again instead of the detail screen.
        assertTrue(openFromMine(R.id.rl_qyrz) instanceof AuthenticationActivity);
    }

    @Test
    public void agentInvoicesAMonthsPayouts() throws Exception {
        loginAgent("13800000001");
        Activity invoices = openFromMine(R.id.rl_invoice);
        assertTrue(invoices instanceof InvoiceActivity);
        // The invoice screen's first fragment holds the page under test.
        View page = ((FragmentActivity) invoices).getSupportFragmentManager().getFragments().get(0).getView();
        assertTrue(((FragmentActivity) invoices).getSupportFragmentManager().getFragments().get(0) instanceof InvoiceFragment);
        waitFor("month", () -> "¥2000.50".equals(shown(page, R.id.tv_money))); // 1200.00 + 800.50 last month
        // The page opens on last month, shown as yyyy-MM.
        String lastMonth = YearMonth.now().minusMonths(1).format(DateTimeFormatter.ofPattern("yyyy-MM"));
        assertEquals(lastMonth, shown(page, R.id.tv_title_right));
        RecyclerView types = page.findViewById(R.id.rv_common_list);
        assertEquals(2, types.getAdapter().getItemCount());
        // Touching the second type's title selects it. Its tax is 2000.50 × 3% = 60.015, shown as
        // 60.02.
        touch(row(types, 1), row(types, 1).findViewById(R.id.tv_title));
        assertEquals("税额：60.02", shown(row(types, 1), R.id.tv_tax)); // 普通发票 3%

        assertFalse(page.findViewById(R.id.rb_confirm).isClickable()); // no invoice image yet
        pickImage(page.findViewById(R.id.rl_invoice_img));
        tap(page.findViewById(R.id.rb_confirm));
        // A successful submit hides the confirm button and shows the success dialog.
        waitFor("submitted", () -> page.findViewById(R.id.rb_confirm).getVisibility() == View.GONE);
        assertNotNull(viewWithText(dialogWith(R.id.tv_desc).getWindow().getDecorView(), "提交成功"));
        // The selected type's row then reads 待发放.
        assertEquals("待发放", shown(row(types, 1), R.id.tv_status));
        synchronized (server.store()) {
            // The store keys invoices by agent, "3" and the month as yyyyMM with no dash, unlike
            // the page's label. Type "2" matches the second row.
            Store.Invoice inv = server.store().invoice(server.store().agentByPhone("13800000001"), "3",
                    YearMonth.now().minusMonths(1).format(DateTimeFormatter.ofPattern("yyyyMM")));
            assertEquals("2", inv.status);
            assertEquals("2", inv.type);
            assertTrue(inv.invoice.startsWith("http://127.0.0.1:"));
        }

        // the month before: its own payouts, nothing submitted yet
        YearMonth before = YearMonth.now().minusMonths(2);
        // The month picker's wheels are found in tree order: index 0 is the year and index 1 the
        // month. The month wheel is zero-based, so March is value 2.
        tap(page.findViewById(R.id.tv_title_right));
        List<NumberPicker> wheels = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, wheels);
        turn(wheels.get(0), before.getYear());
        turn(wheels.get(1), before.getMonthValue() - 1);
        confirmPicker();
        // The earlier month has its own total and no invoice yet, so confirm shows again and the
        // first row's status is hidden.
        waitFor("month before", () -> "¥500.00".equals(shown(page, R.id.tv_money)));
        assertEquals(before.format(DateTimeFormatter.ofPattern("yyyy-MM")), shown(page, R.id.tv_title_right));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rb_confirm).getVisibility());
        assertEquals(View.GONE, row(types, 0).findViewById(R.id.tv_status).getVisibility());
    }

    @Test
    public void confirmTurnsOffForAMonthWithoutInvoiceImage() throws Exception {
        loginAgent("13800000001");
        Activity invoices = openFromMine(R.id.rl_invoice);
        View page = ((FragmentActivity) invoices).getSupportFragmentManager().getFragments().get(0).getView();
        waitFor("month", () -> "¥2000.50".equals(shown(page, R.id.tv_money)));
        pickImage(page.findViewById(R.id.rl_invoice_img));
        assertTrue(page.findViewById(R.id.rb_confirm).isClickable());

        YearMonth before = YearMonth.now().minusMonths(2); // its payouts have no invoice image
        tap(page.findViewById(R.id.tv_title_right));
        List<NumberPicker> wheels = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, wheels);
        turn(wheels.get(0), before.getYear());
        turn(wheels.get(1), before.getMonthValue() - 1);
        confirmPicker();
        waitFor("month before", () -> "¥500.00".equals(shown(page, R.id.tv_money)));
        assertFalse(page.findViewById(R.id.rb_confirm).isClickable());
    }

    /** Turns a picker wheel to value, as a user's swipe does. */
    static void turn(NumberPicker wheel, int value) {
        // NumberPicker.setValue does not fire its OnValueChangeListener, so the listener is called
        // through the shadow with the old and new values. It fails with a NullPointerException if
        // no listener is set.
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    static <T extends View> void collect(View root, Class<T> type, List<T> out) {
        // Pre-order traversal that includes root itself, so the list follows view-tree order.
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collect(((ViewGroup) root).getChildAt(i), type, out);
        }
    }
}
