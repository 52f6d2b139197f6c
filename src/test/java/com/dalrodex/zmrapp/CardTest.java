/*
 * Drives the value-added card screens reached from three home routes: applying for a card for
 * oneself or for a customer, making and saving a share poster, reading orders by channel and
 * status, the performance screen, and uploading coupon codes. Tests open a route as agent 1's
 * phone, wait for server-fed content, tap views and follow each activity the current one starts.
 * The card orders and coupons the server records are then read from its store under the store's
 * monitor, the newest order being the list's last.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.dalrodex.zmrapp.view.card.CardCouponDetailActivity;
import com.dalrodex.zmrapp.view.card.CardDetailActivity;
import com.dalrodex.zmrapp.view.card.CardIndexFragment;
import com.dalrodex.zmrapp.view.card.CardOrderChildFragment;
import com.dalrodex.zmrapp.view.card.CardOrderFragment;
import com.dalrodex.zmrapp.view.card.CardQrCodeActivity;
import com.dalrodex.zmrapp.view.card.CardShareActivity;

import org.junit.Test;

import stubserver.Store;

/** Value-added cards, reached from the home routes app://card/list, app://card/order and app://card/score. */
public class CardTest extends ScreenTest {

    /** The card home, a product of the channel tab at index tab tapped: the screen it opens (the dialog's next for channel 1). */
    Activity openProduct(int tab, int product) {
        // Waits for the pager's adapter, which is set once the channels have loaded, before
        // selecting the tab and taking that tab's product fragment; the first channel's product
        // asks for 下一步 in a dialog before it starts its screen.
        FragmentActivity home = (FragmentActivity) openRoute("13800000001", "app://card/list");
        waitFor("channels", () -> ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter() != null);
        showTab(home, R.id.view_pager, tab);
        RecyclerView products = fragment(home, CardIndexFragment.class, tab).getView().findViewById(R.id.rv_common_list);
        View card = row(products, product);
        touch(card, card.findViewById(R.id.tv_title));
        if (tab == 0) {
            tapDialogText("下一步");
        }
        return follow(home);
    }

    Store.CardOrder lastOrder() {
        synchronized (server.store()) {
            java.util.List<Store.CardOrder> orders = server.store().data.cards.orders;
            // Throws IndexOutOfBoundsException when no order exists yet, as size() - 1 is then -1.
            return orders.get(orders.size() - 1);
        }
    }

    @Test
    public void applyForMyselfOpensTheApplicationQrAndMakesAnOrder() {
        Activity detail = openProduct(0, 0);
        assertTrue(detail instanceof CardDetailActivity);
        tap(detail.getWindow().getDecorView(), R.id.rb_my);
        tapDialogText("下一步");
        // Applying for oneself asks for 下一步 again and starts the QR screen only after the server
        // replies, hence the wait; the order then carries product 101, the agent's own phone and
        // id number, and status 1.
        waitFor("application", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity qr = follow(detail);
        assertTrue(qr instanceof CardQrCodeActivity);
        Store.CardOrder order = lastOrder();
        assertEquals("101", order.product);
        assertEquals("13800000001", order.phone);
        assertEquals("370202198001011234", order.card_id);
        assertEquals("1", order.status);
    }

    @Test
    public void applyForACustomerNeedsEveryFieldThenConfirms() {
        Activity detail = openProduct(0, 0);
        tap(detail.getWindow().getDecorView(), R.id.rb_else);
        Activity form = follow(detail);
        type(form, R.id.et_name, "赵六");
        type(form, R.id.et_code, "370202199505055555");
        click(form, R.id.ll_select);
        assertFalse(form.findViewById(R.id.rb_confirm).isEnabled()); // no phone yet
        type(form, R.id.et_phone, "13600000009");
        assertTrue(form.findViewById(R.id.rb_confirm).isEnabled());
        // Confirm shows the confirmation panel instead of submitting; rb_next sends the
        // application, which is recorded with the customer's name and phone.
        click(form, R.id.rb_confirm);
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_confirm).getVisibility());
        click(form, R.id.rb_next);
        waitFor("application", () -> shadowOf(form).peekNextStartedActivity() != null);
        assertTrue(follow(form) instanceof CardQrCodeActivity);
        assertEquals("赵六", lastOrder().username);
        assertEquals("13600000009", lastOrder().phone);
    }

    @Test
    public void sharePosterShowsMyNameAndCodeAndIsSaved() {
        Activity detail = openProduct(0, 0);
        tap(detail.getWindow().getDecorView(), R.id.rb_share);
        Activity share = follow(detail);
        assertTrue(share instanceof CardShareActivity);
        assertEquals("王建国", shown(share, R.id.tv_true_name));
        assertEquals("推荐码：100001", shown(share, R.id.tv_share_code));
        // Each poll advances the main looper by 300 ms so delayed work can run, until the share
        // screen's private bitmap field holds the poster; the permission is granted before the
        // save tap.
        waitFor("poster made", () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            return MerchantAccountTest.field(share, "bitmap") != null;
        });
        grantCamera();
        tap(share.findViewById(R.id.ll_down));
        assertEquals("已保存到相册", nextToast());
    }

    @Test
    public void ordersByChannelAndStatusCopyTheOrderNumber() {
        FragmentActivity orders = (FragmentActivity) openRoute("13800000001", "app://card/order");
        waitFor("channels", () -> ((ViewPager) orders.findViewById(R.id.view_pager)).getAdapter() != null);
        // channel 1 tabs: 待确定, 待激活, 已成功, 未通过
        View page = null;
        // The outer pager holds the channels; the resumed CardOrderFragment holds an inner pager
        // of statuses, and index 2 is the succeeded one.
        for (androidx.fragment.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof CardOrderFragment && f.isResumed()) page = f.getView();
        }
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Idling lets the newly selected child fragment resume, so the search below finds the
        // succeeded page among the child fragment managers.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        CardOrderChildFragment succeeded = null;
        for (androidx.fragment.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof CardOrderChildFragment && child.isResumed()) succeeded = (CardOrderChildFragment) child;
            }
        }
        RecyclerView list = succeeded.getView().findViewById(R.id.rv_common_list);
        waitFor("orders", () -> rows(list) == 1);
        // The row shows the order number behind a label, but the copy icon puts only the number on
        // the clipboard.
        assertEquals("订单号：C20261201001", shown(row(list, 0), R.id.tv_order_no));
        tap(row(list, 0), R.id.iv_copy);
        ClipboardManager clip = (ClipboardManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("C20261201001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void performanceOfMeAndMyTeamWithAMembersCoupons() {
        Activity score = openRoute("13800000001", "app://card/score");
        waitFor("score", () -> shown(score, R.id.tv_level).length() > 0);
        assertEquals("当前等级：V1", shown(score, R.id.tv_level));
        assertEquals("距离V2还差280业绩", shown(score, R.id.tv_upgrade)); // 500 - (120 mine + 100 team)
        // The team entry is touched at its own view inside the screen's decor view; row 2 of the
        // three members opens that member's coupon detail.
        touch(score.getWindow().getDecorView(), score.findViewById(R.id.tv_team));
        Activity team = follow(score);
        RecyclerView members = team.findViewById(R.id.rv_common_list);
        waitFor("team", () -> rows(members) == 3);
        tap(row(members, 2), R.id.ll_all); // 赵强, who earned 100 this month
        Activity coupons = follow(team);
        assertTrue(coupons instanceof CardCouponDetailActivity);
    }

    @Test
    public void uploadPastedCouponCodesOnceOnly() {
        // The second channel's product opens its screen without a dialog, so openProduct skips 下一步
        // for tab 1.
        Activity list = openProduct(1, 0);
        waitFor("coupon product", () -> shown(list, R.id.tv_title).equals("视频会员兑换券"));
        tap(list.getWindow().getDecorView(), R.id.rb_text);
        Activity upload = follow(list);
        RecyclerView entries = upload.findViewById(R.id.rv_common_list);
        EditText entry = row(entries, 0).findViewById(R.id.et_code);
        entry.requestFocus();
        // The pasted text holds two codes, and the first submission reports AB12CD34 as uploaded.
        entry.setText("会员兑换码 XY98ZT76 和 AB12CD34");
        tap(upload.getWindow().getDecorView(), R.id.rb_go);
        assertEquals("券码AB12CD34已上传", nextToast());

        entry.setText("会员兑换码 XY98ZT76");
        tap(upload.getWindow().getDecorView(), R.id.rb_go);
        // After the text is cut to the other code and submitted again, the store ends with two
        // coupons, the second being XY98ZT76 held by agent 1.
        waitFor("kept", () -> {
            synchronized (server.store()) {
                return server.store().data.cards.coupons.size() == 2;
            }
        });
        synchronized (server.store()) {
            Store.CardCoupon kept = server.store().data.cards.coupons.get(1);
            assertEquals("XY98ZT76", kept.code);
            assertEquals(1, kept.agent);
        }
    }
}
