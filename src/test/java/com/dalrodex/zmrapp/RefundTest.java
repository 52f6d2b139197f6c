/*
 * Drives the after-sales screens under Robolectric against a stub server. Each test logs in an
 * agent, reaches RefundActivity from the Mine tab or through openRoute, and then works the request
 * form, the send-back form, the records pager and their dialogs. The helpers chain in order:
 * openFromMine launches the app and follows the activity the Mine row starts, openRecords follows
 * the title-right tap, and openRecord finds a row by record id in a tab's adapter before touching
 * it. After the UI steps, the tests read the server's store to check the order's status, problem
 * text, method, photos and waybill.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.fragment.MineFragment;
import com.dalrodex.zmrapp.view.refund.RefundActivity;
import com.dalrodex.zmrapp.view.refund.RefundDetailActivity;
import com.dalrodex.zmrapp.view.refund.RefundDetailShowActivity;
import com.dalrodex.zmrapp.view.refund.RefundListActivity;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.robolectric.annotation.Config;


import cn.bingoogolapple.qrcode.core.QRCodeView;
import stubserver.Store;

/** After-sales (Mine 售后, app://syb/refund): start a request, send the terminal back, the records. */
@Config(qualifiers = "h900dp")
public class RefundTest extends ScreenTest {

    /**
     * Activity lookups are passed on to DividendTest's helper, while the Dialog overload below
     * reads the dialog's TextView itself.
     */
    private static String text(Activity a, int id) {
        return DividendTest.text(a, id);
    }

    /**
     * The cast means id must name a TextView inside d's layout, or a ClassCastException ends the
     * test.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Agent 1 taps 售后 on the Mine tab. */
    private static RefundActivity openFromMine() {
        MainActivity main = (MainActivity) AppLauncher.launch();
        // The Mine tab is tapped only once key_verify reads true; the default of false keeps the
        // wait going while the key is still missing.
        waitFor("home reply", () -> (boolean) SPUtils.getInstance().get("key_verify", false));
        tapTab(main, R.id.navigation_view_pwd, R.id.menu_contacts);
        View mine = ((MineFragment) shownFragment(main)).getView();
        mine.findViewById(R.id.rl_ysbsh).performClick();
        // Idling runs the click's queued work, so the RefundActivity start is recorded before
        // follow reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Activity refund = follow(main);
        assertTrue(refund instanceof RefundActivity);
        return (RefundActivity) refund;
    }

    /** Types an SN and presses Enter, which looks up how the terminal is handled. */
    private static void enterSn(Activity refund, String sn) {
        EditText et = refund.findViewById(R.id.et_sn);
        et.setText(sn);
        // Only an ACTION_DOWN Enter is sent, and the SN lookup hangs on that key. Idling
        // afterwards runs what the key queued, and callers still wait for tv_method to change.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the request form, the records (title right) and the row of a tab (0 = 全部 … 4 = 已寄回). */
    private static RefundListActivity openRecords(Activity refund) {
        click(refund, R.id.tv_title_right);
        Activity list = follow(refund);
        assertTrue(list instanceof RefundListActivity);
        return (RefundListActivity) list;
    }

    /**
     * Returns the RecyclerView of the fragment at page tab. The fragment's view must already
     * exist, or getView() is null here.
     */
    private static RecyclerView tab(RefundListActivity list, int tab) {
        ViewPager pager = list.findViewById(R.id.view_pager);
        // Switching pages without smooth scrolling and then idling lets the pager attach the tab's
        // fragment before the adapter is asked for it.
        pager.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = (Fragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return f.getView().findViewById(R.id.rv_common_list);
    }

    /** Opens the record with this id from a tab's list. */
    private static Activity openRecord(RefundListActivity list, int tabIndex, String id) {
        RecyclerView rows = tab(list, tabIndex);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The search starts only after the adapter has data and row 0 is laid out, so a slow reply
        // cannot make the loop below miss the record.
        waitFor("records", () -> !adapter.getData().isEmpty() && rows.findViewHolderForAdapterPosition(0) != null);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (id.equals(((CommonListInfoBean) adapter.getData().get(i)).getId())) {
                // Scrolling to i and idling binds that row's holder. Without it,
                // findViewHolderForAdapterPosition returns null for a row outside the laid-out
                // range.
                rows.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                View row = rows.findViewHolderForAdapterPosition(i).itemView;
                // The touch lands on the row's tv_sn view, and the row opens whichever screen
                // suits the record's state.
                touch(row, row.findViewById(R.id.tv_sn));
                return follow(list);
            }
        }
        // Reached when no row in the tab carries the id, so a wrong tab index fails here rather
        // than at a later cast.
        throw new AssertionError("no record " + id);
    }

    /**
     * Fills a new request for ZMR0002 (free-text problem and one photo), confirms it, and saves
     * the draft from the detail screen. Then checks the order the store filed.
     */
    @Test
    public void startRequestWithSnProblemAndPhotoSavesDraft() {
        loginAgent("13800000001");
        RefundActivity refund = openFromMine();
        enterSn(refund, "ZMR0002");
        // The lookup fills tv_method with 已激活 for this SN, and the problem is chosen only after
        // that.
        waitFor("method", () -> "已激活".equals(text(refund, R.id.tv_method)));

        click(refund, R.id.tv_problem_two);
        Dialog problems = dialogWith(R.id.rv_list);
        RecyclerView options = problems.findViewById(R.id.rv_list);
        // Position 11 may sit below the visible rows, so it is scrolled to and the looper idled
        // before its holder is read.
        options.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        options.findViewHolderForAdapterPosition(11).itemView.performClick(); // 其他问题: described in words
        problems.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen option opens a second dialog with a free-text field, and its confirm writes
        // the typed text into tv_problem_two.
        Dialog other = dialogWith(R.id.et_content);
        ((EditText) other.findViewById(R.id.et_content)).setText("屏幕有裂痕");
        other.findViewById(R.id.tv_confirm).performClick();
        assertEquals("屏幕有裂痕", text(refund, R.id.tv_problem_two));

        grantCamera();
        PictureSelector.setNextResult(picture());
        RecyclerView photos = refund.findViewById(R.id.rv_up_pic);
        // Slot 0 of the photo list holds the add button while no photo exists. The result queued
        // on PictureSelector is what the picker returns.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_add).performClick();
        // The counter showing 1/2 and a clickable confirm button together mark that the upload
        // finished.
        waitFor("photo uploaded", () -> "上传故障凭证（1/2）".equals(text(refund, R.id.tv_up_pic))
                && refund.findViewById(R.id.rb_confirm).isClickable());

        click(refund, R.id.rb_confirm);
        Activity detail = follow(refund);
        assertTrue(detail instanceof RefundDetailActivity);
        assertEquals("ZMR0002", text(detail, R.id.tv_sn));
        // The return address comes from the server, so the test waits for tv_express to start with
        // it.
        waitFor("return address", () -> text(detail, R.id.tv_express).startsWith("上海市闵行区售后路8号售后中心，售后部，021-60000008"));
        click(detail, R.id.rb_save);
        waitFor("saved", () -> dialogWith(R.id.rb_left) != null);
        assertEquals("保存成功", text(dialogWith(R.id.rb_left), R.id.tv_title));

        // The test expects the saved draft under id R1005 for agent 1, with status 1, the typed
        // problem, the looked-up method and one uploaded image URL.
        Store.RefundOrder saved = server.store().refund(server.store().agentByPhone("13800000001"), "R1005");
        assertEquals(1, saved.status);
        assertEquals("屏幕有裂痕", saved.short_desc);
        assertEquals("已激活", saved.method);
        assertEquals(1, saved.images.size());
        assertTrue(saved.images.get(0).startsWith("http://127.0.0.1:8930/files/"));
    }

    /**
     * Refuses a scanned SN that belongs to another agent, and a typed SN that already has an order
     * in progress.
     */
    @Test
    public void snThatIsNotMineOrInServiceIsRefused() {
        loginAgent("13800000001");
        RefundActivity refund = openFromMine();
        grantCamera();
        click(refund, R.id.iv_scan);
        // The scan button starts the scanner for a result. The test starts that intent itself and
        // hands the scanner's result intent back through receiveResult, as the system would.
        Intent scan = shadowOf(refund).getNextStartedActivityForResult().intent;
        Activity scanner = AppLauncher.start(scan);
        QRCodeView.offerScanResult("ZMR0003");
        tapDialogText("确认");
        shadowOf(refund).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals("ZMR0003", text(refund, R.id.et_sn));
        // The scanned SN still fills et_sn even though the toast refuses it.
        assertEquals("该SN不是您的机具", nextToast());
        // The existing comment's R1002 is the store's in-progress order for ZMR0001, which
        // triggers the second refusal.
        enterSn(refund, "ZMR0001"); // 已提交 as R1002
        assertEquals("该SN已有处理中的售后单", nextToast());
        // Neither refused SN fills the handling method, so tv_method stays empty.
        assertEquals("", text(refund, R.id.tv_method));
    }

    /**
     * Reopens draft R1001 from tab 1 of the records, goes on to the send-back form, enters a
     * carrier and waybill, and submits.
     */
    @Test
    public void draftContinuesAndIsSubmittedWithWaybill() {
        loginAgent("13800000001");
        RefundListActivity list = openRecords(openFromMine());
        // A draft opens back in RefundActivity rather than a detail screen, with its saved
        // problem, SN and method.
        Activity draft = openRecord(list, 1, "R1001");
        assertTrue(draft instanceof RefundActivity);
        waitFor("draft", () -> "无法开机".equals(text(draft, R.id.tv_problem_two)));
        assertEquals("ZMR0005", text(draft, R.id.et_sn));
        assertEquals("未绑定", text(draft, R.id.tv_method));

        // Confirming the draft leads to the send-back screen, which shows the sender's name and
        // address.
        click(draft, R.id.rb_confirm);
        Activity send = follow(draft);
        assertEquals("王建国", text(send, R.id.tv_name));
        assertEquals("上海市徐汇区漕溪路100号", text(send, R.id.tv_address));
        type(send, R.id.et_express_one, "顺丰速运");
        type(send, R.id.et_express_one_no, "SF998877");
        waitFor("return address", () -> text(send, R.id.tv_express).length() > 0);
        // The confirm button becomes clickable once the carrier, the waybill number and the return
        // address are all present.
        assertTrue(send.findViewById(R.id.rb_confirm).isClickable());
        click(send, R.id.rb_confirm);
        waitFor("submitted", () -> dialogWith(R.id.rb_left) != null);
        assertEquals("提交成功", text(dialogWith(R.id.rb_left), R.id.tv_title));

        Store.RefundOrder r = server.store().refund(server.store().agentByPhone("13800000001"), "R1001");
        // Submitting with a waybill moves the order to status 2 and stores the number typed.
        assertEquals(2, r.status);
        assertEquals("SF998877", r.express_sender_no);
    }

    /**
     * Draft R1001 already has one photo from the server, so only one more slot is left.
     */
    @Test
    public void draftWithAServerPhotoTakesOneMorePhoto() {
        loginAgent("13800000001");
        RefundListActivity list = openRecords(openFromMine());
        Activity draft = openRecord(list, 1, "R1001");
        // The server photo counts toward the limit, so the counter starts at 1/2.
        waitFor("draft photo", () -> "上传故障凭证（1/2）".equals(text(draft, R.id.tv_up_pic)));

        grantCamera();
        // Two results are queued, but the test only requires the counter to reach 2/2.
        PictureSelector.setNextResult(picture(), picture());
        RecyclerView photos = draft.findViewById(R.id.rv_up_pic);
        // The add button is at position 1 because position 0 holds the draft's photo.
        photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cv_add).performClick();
        waitFor("photos uploaded", () -> "上传故障凭证（2/2）".equals(text(draft, R.id.tv_up_pic)));
    }

    @Test
    public void boundSnIsUnboundBySmsBeforeSubmit() {
        loginAgent("13800000004");
        // Agent 4 reaches the request screen through openRoute instead of the Mine tab.
        Activity start = openRoute("13800000004", "app://syb/refund");
        RefundListActivity list = openRecords(start);
        Activity draft = openRecord(list, 0, "R1004");
        // An SN shown as 已绑定未激活 has to be unbound before the order is submitted.
        waitFor("draft", () -> "已绑定未激活".equals(text(draft, R.id.tv_method)));
        click(draft, R.id.rb_confirm);
        Activity send = follow(draft);
        type(send, R.id.et_express_one, "中通快递");
        type(send, R.id.et_express_one_no, "ZT123");
        waitFor("return address", () -> text(send, R.id.tv_express).length() > 0);
        click(send, R.id.rb_confirm);
        // For a bound SN, the send-back confirm opens a dialog asking for an SMS code instead of
        // submitting.
        waitFor("unbind dialog", () -> dialogWith(R.id.et_verification_code) != null);
        Dialog unbind = dialogWith(R.id.et_verification_code);

        tap(unbind.findViewById(R.id.rb_verification_code));
        // The code button turning unclickable marks that a code was requested.
        waitFor("code sent", () -> !unbind.findViewById(R.id.rb_verification_code).isClickable());
        ((EditText) unbind.findViewById(R.id.et_verification_code)).setText("000000".equals(
                server.store().lastSmsCode("13800000004")) ? "111111" : "000000");
        // The code typed above was picked to differ from the store's last code for this phone, so
        // this confirm must fail and leave the terminal at status "1".
        tap(unbind.findViewById(R.id.rb_left));
        waitFor("wrong code", () -> dialogWith(R.id.rb_left) != null && dialogWith(R.id.et_verification_code) == null);
        assertEquals("验证码错误", text(dialogWith(R.id.rb_left), R.id.tv_title));
        assertEquals("1", server.store().terminal("ZMR0004").status);
        // The error dialog is dismissed by hand so the next dialogWith finds the new unbind dialog
        // and not this one.
        dialogWith(R.id.rb_left).dismiss();

        // A second confirm reopens the unbind dialog, and a fresh code is requested before the
        // store's latest code is typed.
        tap(send.findViewById(R.id.rb_confirm));
        waitFor("unbind dialog again", () -> dialogWith(R.id.et_verification_code) != null);
        Dialog again = dialogWith(R.id.et_verification_code);
        tap(again.findViewById(R.id.rb_verification_code));
        waitFor("new code", () -> !again.findViewById(R.id.rb_verification_code).isClickable());
        ((EditText) again.findViewById(R.id.et_verification_code)).setText(server.store().lastSmsCode("13800000004"));
        tap(again.findViewById(R.id.rb_left));
        waitFor("unbound", () -> dialogWith(R.id.rb_left) != null && dialogWith(R.id.et_verification_code) == null);
        assertEquals("SN解绑成功", text(dialogWith(R.id.rb_left), R.id.tv_title));
        // A correct code sets the terminal to "0" and lets the submission go through, so order
        // R1004 reaches status 2.
        assertEquals("0", server.store().terminal("ZMR0004").status);
        assertEquals(2, server.store().refund(server.store().agentByPhone("13800000004"), "R1004").status);
    }

    /**
     * Tab 4 lists the returned orders. Its one record opens a read-only detail screen with the
     * send-back data.
     */
    @Test
    public void recordsByStatusAndReturnedDetail() {
        loginAgent("13800000001");
        RefundListActivity list = openRecords(openFromMine());
        RecyclerView returned = tab(list, 4);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) returned.getAdapter();
        // Exactly one record is expected on tab 4 before it is opened.
        waitFor("已寄回", () -> rows.getData().size() == 1);
        Activity detail = openRecord(list, 4, "R1003");
        // A returned record opens RefundDetailShowActivity, not the editable form.
        assertTrue(detail instanceof RefundDetailShowActivity);
        waitFor("detail", () -> "ZMR0002".equals(text(detail, R.id.tv_sn)));
        assertEquals("2026-10-15", text(detail, R.id.tv_three_time));
        assertEquals("圆通速递", text(detail, R.id.tv_express_one));
        assertTrue(text(detail, R.id.tv_express_one_no).startsWith("YT800900100"));
        assertEquals("屏幕显示异常", text(detail, R.id.tv_problem_two));
        assertNotNull(text(detail, R.id.tv_express));
    }
}
