/*
 * Walks a merchant through the 5G phone-card channel: choosing a plan, being made to pick a home
 * region and accept the agreement before submitting, taking a number, then finding that number
 * gone from the offer and the order listed as pending. Store checks read the stub server's data
 * under its lock.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrodex.zmrapp.view.fragment.FiveGRecordFragment;

import org.junit.Test;

import stubserver.Store;

/** 5G phone cards in merchant mode: channel "6" of the merchant home. */
public class FiveGTest extends ScreenTest {

    @Test
    public void applyForANumberThatIsThenNoLongerOffered() {
        // Channel "6" on the merchant home opens the plan list, which is expected to hold one
        // plan.
        Activity plans = openChannel("13900000001", "6"); // 5G: its plan list
        RecyclerView list = plans.findViewById(R.id.rv_common_list);
        waitFor("plans", () -> rows(list) == 1);
        View plan = row(list, 0);
        touch(plan, plan.findViewById(R.id.tv_title));
        Activity apply = follow(plans);
        click(apply, R.id.tv_get_phone);
        // Asking for numbers before a region is picked is refused with a toast.
        assertEquals("请先选择归属地", nextToast());

        pick(apply.findViewById(R.id.tv_pca_top)); // 山东省,青岛市
        click(apply, R.id.tv_get_phone);
        RecyclerView numbers = apply.findViewById(R.id.rv_phone);
        waitFor("numbers", () -> rows(numbers) == 2);
        View number = row(numbers, 0);
        touch(number, number.findViewById(R.id.tv_title));
        // Touching a number row puts that number into the number field.
        assertEquals("16600000001", shown(apply, R.id.tv_get_phone));
        type(apply, R.id.et_name, "陈小店");
        type(apply, R.id.et_phone, "13900000001");
        type(apply, R.id.et_card_id, "370202198801011234");
        pick(apply.findViewById(R.id.tv_pca));
        type(apply, R.id.et_address, "香港中路1号");
        click(apply, R.id.rb_confirm);
        // Submitting before the agreement row is ticked is refused; clicking ll_select ticks it.
        assertEquals("请先阅读并同意以上协议", nextToast());
        click(apply, R.id.ll_select);
        click(apply, R.id.rb_confirm);
        tapDialogText("关闭");
        assertTrue(apply.isFinishing());
        synchronized (server.store()) {
            // Index 1 is read because the store already holds one application and the new one
            // comes second; its address joins the picked province, city and district with the
            // typed street.
            Store.FiveGApply made = server.store().data.fiveg.applies.get(1);
            assertEquals("16600000001", made.new_phone);
            assertEquals("山东省青岛市市南区香港中路1号", made.address);
        }

        tap(row(list, 0), R.id.ll_all);
        Activity again = follow(plans);
        pick(again.findViewById(R.id.tv_pca_top));
        click(again, R.id.tv_get_phone);
        RecyclerView left = again.findViewById(R.id.rv_phone);
        waitFor("numbers", () -> rows(left) == 1);
        // Only the second number is offered now, since the first was taken by the application
        // above.
        assertEquals("16600000002", ((BaseQuickAdapter<?, ?>) left.getAdapter()).getData().get(0));

        tap(plans.findViewById(R.id.tv_title_right));
        FragmentActivity records = (FragmentActivity) follow(plans);
        // The records screen's fragment at index 0 holds pending orders, and the new application
        // is its only row.
        RecyclerView pending = fragment(records, FiveGRecordFragment.class, 0).getView().findViewById(R.id.rv_common_list);
        waitFor("pending", () -> rows(pending) == 1);
        assertEquals("下单人:陈小店", shown(row(pending, 0), R.id.tv_name));
    }
}
