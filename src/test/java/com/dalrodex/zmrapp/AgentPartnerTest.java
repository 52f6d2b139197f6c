/*
 * Drives the leader's partner list and the transfer screens it opens, then checks what the screens
 * show and what the server's store holds. Each test opens the list as agent 1's phone, waits for
 * its rows, and moves on through dialogs found by their buttons and through activities followed
 * from the one before. Every read or write of the store holds the store's monitor. The two store
 * helpers find a terminal by serial and count the rows the transfer screen should list.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrodex.zmrapp.entity.MachineBindBean;
import com.dalrodex.zmrapp.view.agent.AgentSnOneFragment;
import com.dalrodex.zmrapp.view.agent.AgentTradeActivity;

import org.junit.Test;

import stubserver.Store;

/** A leader's partners and their terminals, from the home route app://leader/list. */
public class AgentPartnerTest extends ScreenTest {

    /**
     * Scans in store order and returns the first terminal with that serial, or null; the waitFor
     * lambdas below read .owner straight off the result.
     */
    Store.Terminal terminal(String sn) {
        synchronized (server.store()) {
            for (Store.Terminal t : server.store().data.terminals) if (t.sn.equals(sn)) return t;
        }
        return null;
    }

    /** Agent 1's unbound terminals of the product the transfer screen selects first (its first unbound one's). */
    int unboundOfFirstProduct() {
        int n = 0;
        String product = null;
        synchronized (server.store()) {
            for (Store.Terminal t : server.store().data.terminals) {
                if (t.owner != 1 || !"0".equals(t.status)) continue;
                // The product is fixed by the first unbound agent-1 terminal in store order, and
                // only that product's terminals count; e.g. unbound agent-1 terminals of products
                // p1, p2, p1 give 2.
                if (product == null) product = t.product;
                if (t.product.equals(product)) n++;
            }
        }
        return n;
    }

    /** Types a partner's name and phone into the add dialog and confirms. */
    static void addPartner(Activity partners, String name, String phone) {
        tap(partners.findViewById(R.id.tv_title_right));
        // The dialog is found by its confirm button, so the name and phone fields are looked up in
        // that same dialog.
        Dialog add = dialogWith(R.id.rb_right);
        ((EditText) add.findViewById(R.id.tv_name)).setText(name);
        ((EditText) add.findViewById(R.id.tv_phone)).setText(phone);
        tap(add.findViewById(R.id.rb_right));
    }

    @Test
    public void addAndRemovePartners() {
        Activity partners = openRoute("13800000001", "app://leader/list");
        RecyclerView list = partners.findViewById(R.id.rv_common_list);
        waitFor("partners", () -> rows(list) == 1);
        assertEquals("赵强", shown(row(list, 0), R.id.tv_name));

        // The first try pairs the phone with a name the store does not hold for it and is refused
        // by toast; only the matching name adds a second row.
        addPartner(partners, "王红", "13800000002");
        assertEquals("姓名与手机号不匹配", nextToast());
        addPartner(partners, "李红", "13800000002");
        assertEquals("添加成功", nextToast());
        waitFor("two partners", () -> rows(list) == 2);

        // Row 1 is the partner just added; after the confirmation, the store must hold no partner
        // 2 under agent 1.
        tap(row(list, 1), R.id.rb_del);
        tap(dialogWith(R.id.rb_right).findViewById(R.id.rb_right));
        assertEquals("移除成功", nextToast());
        synchronized (server.store()) {
            assertNull(server.store().partner(server.store().agent(1), 2));
        }
    }

    @Test
    public void transferATerminalToAPartnerThenTakeItBack() {
        Activity partners = openRoute("13800000001", "app://leader/list");
        RecyclerView list = partners.findViewById(R.id.rv_common_list);
        waitFor("partners", () -> rows(list) == 1);
        android.view.View partner = row(list, 0);
        touch(partner, partner.findViewById(R.id.tv_name)); // the partner's name, inside the row's tap target
        FragmentActivity sns = (FragmentActivity) follow(partners);
        RecyclerView unbound = fragment(sns, AgentSnOneFragment.class, 0).getView().findViewById(R.id.rv_common_list);
        waitFor("partner's unbound terminals", () -> count(unbound) == 0);

        tap(sns.findViewById(R.id.tv_edit));
        AgentTradeActivity trade = (AgentTradeActivity) follow(sns);
        RecyclerView mine = trade.findViewById(R.id.rv_common_list);
        // The transfer screen lists only unbound terminals of its first product, so its row count
        // must equal the store count; the serial is read from the adapter's data before the tap so
        // the store and clipboard can be checked against it.
        waitFor("my unbound terminals", () -> rows(mine) == unboundOfFirstProduct());
        String sn = ((MachineBindBean.ListBean) ((BaseQuickAdapter<?, ?>) mine.getAdapter()).getData().get(0)).getSn();
        touch(row(mine, 0), row(mine, 0).findViewById(R.id.tv_sn_no));
        tap(trade.findViewById(R.id.tv_transfer));
        tap(dialogWith(R.id.rb_left).findViewById(R.id.rb_left));
        // The left dialog button confirms; the store then records owner 4 for the moved serial,
        // and the partner's unbound list reloads to that single row.
        waitFor("moved", () -> terminal(sn).owner == 4);

        waitFor("partner's list reloaded", () -> rows(unbound) == 1);
        // The copy icon puts the bare serial on the clipboard; deleting the row with the left
        // dialog button returns the terminal to agent 1.
        tap(row(unbound, 0), R.id.iv_copy);
        ClipboardManager clip = (ClipboardManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(sn, clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(row(unbound, 0), R.id.rb_del);
        tap(dialogWith(R.id.rb_left).findViewById(R.id.rb_left));
        waitFor("taken back", () -> terminal(sn).owner == 1);
    }

    @Test
    public void noMoreThanFiftyTerminalsAtOnce() {
        synchronized (server.store()) {
            String product = null;
            for (Store.Terminal t : server.store().data.terminals) {
                if (product == null && t.owner == 1 && "0".equals(t.status)) product = t.product;
            }
            // Adds 51 unbound agent-1 terminals of the product the transfer screen shows first,
            // serials ZMR9100 to ZMR9150, so one more than the limit can be selected.
            for (int i = 0; i < 51; i++) {
                Store.Terminal t = new Store.Terminal();
                t.sn = "ZMR9" + (100 + i);
                t.product = product;
                t.status = "0";
                t.owner = 1;
                server.store().data.terminals.add(t);
            }
        }
        Activity partners = openRoute("13800000001", "app://leader/list");
        RecyclerView list = partners.findViewById(R.id.rv_common_list);
        waitFor("partners", () -> rows(list) == 1);
        tap(row(list, 0), R.id.ll_all);
        FragmentActivity sns = (FragmentActivity) follow(partners);
        tap(sns.findViewById(R.id.tv_edit));
        AgentTradeActivity trade = (AgentTradeActivity) follow(sns);
        RecyclerView mine = trade.findViewById(R.id.rv_common_list);
        waitFor("my unbound terminals", () -> rows(mine) == unboundOfFirstProduct());
        // Each tap on a row's item view selects it; the transfer is refused by toast, and ZMR9100
        // still belonging to agent 1 shows nothing moved.
        for (int i = 0; i < 51; i++) tap(row(mine, i), R.id.rl_item_all);
        tap(trade.findViewById(R.id.tv_transfer));
        assertEquals("一次划拨最多50台", nextToast());
        assertNotNull(terminal("ZMR9100"));
        assertEquals(1, terminal("ZMR9100").owner);
    }
}
