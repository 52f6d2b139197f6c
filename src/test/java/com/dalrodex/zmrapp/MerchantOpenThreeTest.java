/*
 * Tests the version-3 merchant-opening flow against the test server. One test fills the five-step
 * form page by page. The others work the application list with its four status tabs: continuing a
 * draft, deleting one, resubmitting a sent-back application, and switching the settlement type.
 * Page helpers act on a step's fragment view, while uploads, list sheets and pickers go through
 * helpers of MerchantOpenTest and MerchantCheckTest. After each step the test checks the newest
 * MerchantApplication in the store, showing that a step's fields are saved on the server when the
 * step is left. Review outcomes and application ids come from the store's data, and some are set
 * up under its lock before the list opens.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.view.merchant.merchantthree.MerchantCertifiedThreeActivity;
import com.dalrodex.zmrapp.view.merchant.merchantthree.MerchantCertifiedThreeExamplesActivity;
import com.dalrodex.zmrapp.view.merchant.merchantthree.MerchantCertifiedThreeLookActivity;
import com.dalrodex.zmrapp.view.merchant.merchantthree.MerchantListThreeActivity;
import com.dalrodex.zmrapp.view.merchant.merchantthree.MerchantOpenThreeActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.Store;

/** Opening a merchant, version 3 (三清开商户, home route app://merchant3/new), and its applications. */
public class MerchantOpenThreeTest extends ScreenTest {

    /** The page at index of the five-step form, once shown. */
    static View step(Activity form, int index) {
        ViewPager pager = form.findViewById(R.id.view_pager);
        // Never moves the pager itself. It waits until the form has moved to index, so it can only
        // be called after the action that advances or goes back.
        waitFor("page " + index, () -> pager.getAdapter() != null && pager.getCurrentItem() == index);
        Fragment f = ((TabFragmentAdapter) pager.getAdapter()).getItem(index);
        return f.getView();
    }

    static void tapIn(View root, int id) {
        ProfitTest.tap(root.findViewById(id));
    }

    static void typeIn(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String textIn(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A photo on the device, as the camera or gallery hands it over. */
    static String photo(String name) {
        try {
            File f = File.createTempFile(name, ".png");
            Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return f.getAbsolutePath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a photo slot of the form's page, picks from the gallery, and waits until the page holds its URL. */
    static void upload(Activity form, int page, int slot, String urlField) {
        ViewPager pager = form.findViewById(R.id.view_pager);
        // urlField names the page fragment's field that holds the uploaded URL; the waiting on it
        // happens in MerchantOpenTest.upload.
        MerchantOpenTest.upload(((TabFragmentAdapter) pager.getAdapter()).getItem(page), slot, urlField);
    }

    /** Picks item i of the bottom list dialog (企业类型 …) and submits it. */
    static void chooseInSheet(int i) {
        // The sheet is found by its submit button, and the test fails with "list sheet" if none is
        // shown. Row i is selected through its rl_all area before submitting.
        Dialog sheet = dialogWith(R.id.tv_submit);
        assertNotNull("list sheet", sheet);
        RecyclerView rv = sheet.findViewById(R.id.rv_list);
        ProfitTest.tap(ProfitTest.row(rv, i).findViewById(R.id.rl_all));
        ProfitTest.tap(sheet.findViewById(R.id.tv_submit));
    }

    /** Opens a picker with tap and confirms what it shows. */
    static void pickDefault(View page, int id) {
        // No wheel is turned, so the saved value is the picker's initial one, for example the
        // range "1011" and the region "370202" asserted after step two.
        tapIn(page, id);
        Dialog picker = MerchantCheckTest.pickerDialog();
        assertNotNull("picker", picker);
        MerchantCheckTest.confirm(picker);
    }

    private Store.MerchantApplication newest() {
        synchronized (server.store()) {
            java.util.List<Store.MerchantApplication> all = server.store().data.merchant_applications;
            // The last element is the application created by the most recent step one. The list
            // must not be empty, or get throws.
            return all.get(all.size() - 1);
        }
    }

    @Test
    public void newMerchantThroughFiveSteps() {
        Activity open = MerchantCheckTest.openRoute(this, "app://merchant3/new");
        assertEquals(MerchantOpenThreeActivity.class, open.getClass());
        click(open, R.id.tv_sl_1);
        // getNextStartedActivity removes this intent from the recorded starts, so the follow after
        // rl_new gets the form and not the examples screen.
        assertEquals(MerchantCertifiedThreeExamplesActivity.class.getName(),
                shadowOf(open).getNextStartedActivity().getComponent().getClassName());
        click(open, R.id.rl_new);
        Activity form = follow(open);
        assertEquals(MerchantCertifiedThreeActivity.class, form.getClass());

        // 1 联系人: the merchant's phone by SMS; a wrong code is refused
        View one = step(form, 0);
        typeIn(one, R.id.et_name, "陈七");
        typeIn(one, R.id.et_phone, "13912340000");
        tapIn(one, R.id.rb_verification_code);
        assertEquals("发送成功", nextToast());
        // Picks a code certain to be wrong: if the server's last code is "000000" it types
        // "111111", otherwise "000000".
        typeIn(one, R.id.et_code, "000000".equals(server.lastSmsCode("13912340000")) ? "111111" : "000000");
        tapIn(one, R.id.rb_next);
        assertEquals("验证码错误", nextToast());
        typeIn(one, R.id.et_code, server.lastSmsCode("13912340000"));
        tapIn(one, R.id.rb_next);
        View two = step(form, 1);
        // x is fetched once, after step one; the later asserts read this same object as each
        // further step saves into it.
        Store.MerchantApplication x = newest();
        assertEquals("陈七", x.fields.get("connector"));
        assertEquals("2", x.step);

        // 2 执照信息
        upload(form, 1, R.id.iv_license_img, "mLicenseImg");
        typeIn(two, R.id.et_license_no, "91370202MA3C00099X");
        typeIn(two, R.id.et_license_name, "陈记小吃");
        tapIn(two, R.id.tv_profession);
        chooseInSheet(0);
        assertEquals("餐饮", textIn(two, R.id.tv_profession));
        pickDefault(two, R.id.tv_range);
        pickDefault(two, R.id.tv_license_start);
        tapIn(two, R.id.ll_license_end_type_long);
        pickDefault(two, R.id.tv_pca);
        typeIn(two, R.id.et_address, "香港中路");
        upload(form, 1, R.id.iv_card_front_img, "mCardFrontImg");
        upload(form, 1, R.id.iv_card_back_img, "mCardBackImg");
        typeIn(two, R.id.et_merchant_name, "陈七");
        typeIn(two, R.id.et_card_id, "370202199202021234");
        pickDefault(two, R.id.tv_card_start);
        tapIn(two, R.id.ll_card_end_type_long);
        tapIn(two, R.id.rb_next); // the app's own check: an address down to the door number
        // The first address has no door number, so the app refuses it with a toast before anything
        // is sent.
        assertEquals("请填写详细有效的经营地区，具体到门牌号", nextToast());
        typeIn(two, R.id.et_address, "青岛市市南区香港中路88号");
        tapIn(two, R.id.rb_next);
        View three = step(form, 2);
        assertEquals("陈记小吃", x.fields.get("license_name"));
        assertEquals("1011", x.fields.get("range"));
        assertEquals("370202", x.fields.get("pca"));
        // The image field holds a URL under the test server's files path, so the photo was
        // uploaded before the step was saved.
        assertTrue(x.fields.get("license_img").startsWith("http://127.0.0.1:8930/files/"));
        assertEquals("0", x.fields.get("card_end"));

        // 3 结算账户 (法人)
        upload(form, 2, R.id.iv_jjk, "mSettleCardIdImg");
        typeIn(three, R.id.et_owner, "陈七");
        typeIn(three, R.id.et_bank_id, "6222000012345678");
        typeIn(three, R.id.et_bank_type, "中国工商银行");
        pickDefault(three, R.id.tv_bank_pca);
        typeIn(three, R.id.et_bank_branch, "中国工商银行青岛市北支行");
        typeIn(three, R.id.et_bank_phone, "13912340000");
        upload(form, 2, R.id.iv_shop_license_img, "mShopLicenseImg");
        typeIn(three, R.id.et_ticket, "J4520000123401");
        tapIn(three, R.id.rb_next);
        View four = step(form, 3);
        assertEquals("法人", x.fields.get("settle_type"));
        assertEquals("6222000012345678", x.fields.get("bank_id"));

        // 4 产品及费率: an SN of another agent is refused, one of the agent's own free terminals taken
        tapIn(four, R.id.tv_add);
        // tv_add adds one product row, titled with the agent's product.
        assertEquals("电签POS A1", textIn(four, R.id.tv_sn_title));
        typeIn(four, R.id.et_sn_code, "ZMR0003");
        tapIn(four, R.id.rb_next);
        // An SN held by another agent is refused with a toast, and the form stays on step four.
        assertEquals("该SN不属于您，请核对后重新输入", nextToast());
        grantCamera();
        tapIn(four, R.id.iv_sn_scan);
        // The scan screen is started for a result and launched by hand. It is given a scan result,
        // and when it finishes, its result intent is delivered back to the form under the same
        // request intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(form).getNextStartedActivityForResult();
        com.dalrodex.zmrapp.view.QrCodeScanActivity scanner = (com.dalrodex.zmrapp.view.QrCodeScanActivity) AppLauncher.start(scan.intent);
        cn.bingoogolapple.qrcode.core.QRCodeView.offerScanResult("ZMR0005");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.isFinishing());
        shadowOf(form).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The scanned SN fills the code field, and the next tap saves it as the application's sn.
        assertEquals("ZMR0005", textIn(four, R.id.et_sn_code));
        tapIn(four, R.id.rb_next);
        View five = step(form, 4);
        assertEquals("ZMR0005", x.fields.get("sn"));

        // 5 经营场所: submitted for review
        typeIn(five, R.id.et_manager, "陈七");
        upload(form, 4, R.id.iv_shop_head, "mShopHeadImg");
        upload(form, 4, R.id.iv_shop_area, "mShopAreaImg");
        upload(form, 4, R.id.iv_shop_cash, "mShopCashImg");
        upload(form, 4, R.id.iv_settlement, "mSettlementImg");
        tapIn(five, R.id.rb_next);
        // The submit dialog appears only once the server has accepted the fifth step, and by then
        // the store's status has changed.
        waitFor("submitted", () -> dialogWith(R.id.tv_look) != null);
        assertEquals("2", x.status);
        ProfitTest.tap(dialogWith(R.id.tv_look).findViewById(R.id.tv_look));
        assertTrue(form.isFinishing());
    }

    private static String rowText(RecyclerView rv, int i, int id) {
        return ((TextView) ProfitTest.row(rv, i).findViewById(id)).getText().toString();
    }

    /**
     * Rows without tv_title are skipped. Indexes taken from this list match row indexes only while
     * every row before them has a title.
     */
    private static java.util.List<String> titles(RecyclerView rv) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = ProfitTest.row(rv, i).findViewById(R.id.tv_title);
            if (row != null) out.add(((TextView) row).getText().toString());
        }
        return out;
    }

    private Activity openApplications() {
        Activity open = MerchantCheckTest.openRoute(this, "app://merchant3/new");
        click(open, R.id.tv_title_right);
        Activity list = follow(open);
        assertEquals(MerchantListThreeActivity.class, list.getClass());
        // The counts are filled from the server, so an empty first count means the reply has not
        // arrived yet.
        waitFor("counts", () -> !textIn(list.getWindow().getDecorView(), R.id.tv_one_num).isEmpty());
        return list;
    }

    @Test
    public void applicationsByStatusReviewedContinuedAndViewed() {
        synchronized (server.store()) { // the backend's review: 鸿运茶庄 passes, 如意便利店 is sent back
            // Reviews two applications by id before the list opens, so the counts and tabs include
            // the results. Passing one also adds a merchant to agent 1, as asserted below.
            server.store().reviewMerchantApplication(305, true, "", "");
            server.store().reviewMerchantApplication(306, false, "门头照不清晰", "");
        }
        Activity list = openApplications();
        View top = list.getWindow().getDecorView();
        assertEquals("1", textIn(top, R.id.tv_one_num));   // 未提交
        assertEquals("2", textIn(top, R.id.tv_two_num));   // 待修改
        assertEquals("0", textIn(top, R.id.tv_three_num)); // 审核中
        assertEquals("2", textIn(top, R.id.tv_four_num));  // 已通过
        synchronized (server.store()) {
            assertTrue(server.store().data.merchants.stream().anyMatch(m -> "鸿运茶庄".equals(m.name) && m.agent == 1));
        }

        RecyclerView sentBack = MerchantCheckTest.page((androidx.fragment.app.FragmentActivity) list, 1);
        waitFor("待修改", () -> titles(sentBack).contains("福满楼") && titles(sentBack).contains("如意便利店"));
        // One failure reason comes from the store's data, and the other from the review made at
        // the start of this test.
        assertEquals("审核失败原因:营业执照照片不清晰", rowText(sentBack, titles(sentBack).indexOf("福满楼"), R.id.tv_reason));
        assertEquals("审核失败原因:门头照不清晰", rowText(sentBack, titles(sentBack).indexOf("如意便利店"), R.id.tv_reason));

        RecyclerView passed = MerchantCheckTest.page((androidx.fragment.app.FragmentActivity) list, 3);
        waitFor("已通过", () -> titles(passed).size() == 2);
        MerchantOpenTest.fingerOnTitle(ProfitTest.row(passed, titles(passed).indexOf("鸿运茶庄")));
        Activity look = follow(list);
        assertEquals(MerchantCertifiedThreeLookActivity.class, look.getClass());
        // The detail fills in after its reply, so both values are waited for instead of read at
        // once.
        waitFor("detail", () -> "13912345684".equals(textIn(look.getWindow().getDecorView(), R.id.tv_dl)));
        waitFor("profession", () -> "零售".equals(textIn(look.getWindow().getDecorView(), R.id.tv_lx)));

        // continuing 张记面馆 opens its next step with what its steps kept
        RecyclerView drafts = MerchantCheckTest.page((androidx.fragment.app.FragmentActivity) list, 0);
        waitFor("未提交", () -> titles(drafts).contains("张记面馆"));
        // Assumes the draft being continued is row 0 of the drafts tab.
        MerchantOpenTest.fingerOnTitle(ProfitTest.row(drafts, 0));
        Activity form = follow(list);
        // Continuing a draft opens the form at index 3, the step after those already saved, with
        // pages 0 and 1 refilled from the draft.
        View four = step(form, 3);
        ViewPager pager = form.findViewById(R.id.view_pager);
        View one = ((TabFragmentAdapter) pager.getAdapter()).getItem(0).getView();
        View two = ((TabFragmentAdapter) pager.getAdapter()).getItem(1).getView();
        assertEquals("张三", textIn(one, R.id.et_name));
        assertEquals("13912345678", textIn(one, R.id.et_phone));
        assertEquals("张记面馆", textIn(two, R.id.et_license_name));
        assertEquals("餐饮,中式餐饮", textIn(two, R.id.tv_range));
        // tv_add is visible because the draft has no product yet.
        assertEquals(View.VISIBLE, four.findViewById(R.id.tv_add).getVisibility());
    }

    @Test
    public void draftDeletedAndSentBackResubmittedAnew() {
        synchronized (server.store()) { // 福满楼 is to be submitted anew
            // Setting special on application 303 makes continuing it open at step one as a fresh
            // application filled from the old one; its store status then changes, as checked at
            // the end.
            Store.MerchantApplication x = server.store().merchantApplication("Merchant3", 1, "303");
            x.special = "请重新进件";
        }
        Activity list = openApplications();
        RecyclerView drafts = MerchantCheckTest.page((androidx.fragment.app.FragmentActivity) list, 0);
        waitFor("未提交", () -> titles(drafts).contains("张记面馆"));
        // tv_del asks for confirmation, and rb_left confirms it. The draft then leaves both the
        // list and the store.
        ProfitTest.tap(ProfitTest.row(drafts, 0).findViewById(R.id.tv_del));
        ProfitTest.tap(dialogWith(R.id.rb_left).findViewById(R.id.rb_left));
        waitFor("deleted", () -> titles(drafts).isEmpty());
        synchronized (server.store()) {
            assertEquals(null, server.store().merchantApplication("Merchant3", 1, "301"));
        }

        RecyclerView sentBack = MerchantCheckTest.page((androidx.fragment.app.FragmentActivity) list, 1);
        waitFor("待修改", () -> titles(sentBack).contains("福满楼"));
        MerchantOpenTest.fingerOnTitle(ProfitTest.row(sentBack, 0));
        Activity form = follow(list);
        View one = step(form, 0);
        waitFor("filled from the old one", () -> "王五".equals(textIn(one, R.id.et_name)));
        synchronized (server.store()) {
            assertEquals("5", server.store().merchantApplication("Merchant3", 1, "303").status);
        }
    }

    @Test
    public void settleTypeSwitchedToNonLegalPersonAsksForTheSettler() {
        Activity list = openApplications();
        RecyclerView drafts = MerchantCheckTest.page((androidx.fragment.app.FragmentActivity) list, 0);
        waitFor("未提交", () -> titles(drafts).contains("张记面馆"));
        MerchantOpenTest.fingerOnTitle(ProfitTest.row(drafts, 0));
        Activity form = follow(list);
        // rb_back on step four returns the form to step three.
        tapIn(step(form, 3), R.id.rb_back);
        View three = step(form, 2);
        RecyclerView tabs = three.findViewById(R.id.rv_settle_type);
        // With the legal-person type chosen and its photos, ticket and bank region filled, the
        // next button becomes clickable.
        ProfitTest.tap(ProfitTest.row(tabs, 0).findViewById(R.id.rb_title)); // 法人
        upload(form, 2, R.id.iv_jjk, "mSettleCardIdImg");
        upload(form, 2, R.id.iv_shop_license_img, "mShopLicenseImg");
        typeIn(three, R.id.et_ticket, "J4520000123401");
        pickDefault(three, R.id.tv_bank_pca);
        assertTrue(three.findViewById(R.id.rb_next).isClickable());

        ProfitTest.tap(ProfitTest.row(tabs, 1).findViewById(R.id.rb_title)); // 非法人: the settler's ID is still missing
        assertFalse(three.findViewById(R.id.rb_next).isClickable());
    }
}
