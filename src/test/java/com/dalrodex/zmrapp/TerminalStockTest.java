/*
 * Tests the stock screens reached from the Mine page as the agent with phone 13800000001: the
 * inventory per product and its SN stock, the stock-in records with their SN list and transfer
 * detail, and the warehouse transfer. chooseTransfer walks the whole transfer flow in order
 * (source warehouse, destination, product, then SNs picked box by box in a picker started for
 * result) and ends by tapping confirm, so each test only has to deal with the pay password.
 * Results are read from the stub server's store, where the moved SNs end with repertory "2" and an
 * unmoved one keeps "1".
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.fragment.MineFragment;
import com.dalrodex.zmrapp.view.mine.MyInventoryActivity;
import com.dalrodex.zmrapp.view.mine.MyRepertoryActivity;
import com.dalrodex.zmrapp.view.mine.RepertoryListActivity;

import org.junit.Test;

/** Stock (我的库存, 入库记录) and the warehouse transfer (仓库调拨), reached from the Mine page. */
public class TerminalStockTest extends TerminalScreenTest {

    private Activity openInventory() {
        MainActivity main = openMine("13800000001");
        // The rl_inventory entry lives in the view of the MineFragment that the main screen is
        // showing.
        View mine = ((MineFragment) shownFragment(main)).getView();
        tap(mine.findViewById(R.id.rl_inventory));
        return follow(main);
    }

    @Test
    public void inventoryByProductAndItsSnStock() {
        Activity inventory = openInventory();
        assertTrue(inventory instanceof MyInventoryActivity);
        // Expects stock counts per product: 4 units of A1 and 2 units of B2.
        waitShows(inventory, "电签POS A1", "库存:4台", "传统POS B2", "库存:2台");

        tapItem(inventory.getWindow().getDecorView(), "电签POS A1");
        Activity stock = follow(inventory);
        assertTrue(stock instanceof MyRepertoryActivity);
        // Opening A1 lists its 4 units grouped by box, with A01 holding 2 of them.
        waitShows(stock, "总计：4台", "A01", "2台", "A02", "入库时间:");
    }

    @Test
    public void stockInRecordsWithSnListAndTransferDetail() {
        Activity inventory = openInventory();
        // The title's right button leads to the stock-in records.
        tap(inventory.findViewById(R.id.tv_title_right));
        Activity records = follow(inventory);
        waitShows(records, "入库记录", "传统POS B2", "调入仓库：宁波分仓", "调出仓库：杭州总仓", "X4");

        tapRow(records, "传统POS B2", R.id.tv_sn_list);
        Activity sns = follow(records);
        // For that B2 record, the SN list counts 1 box of 2 units.
        waitShows(sns, "总计:1箱  2台");

        tapRow(records, "调入仓库：宁波分仓", R.id.tv_detail);
        Activity detail = follow(records);
        waitShows(detail, "调拨详情", "杭州总仓", "宁波分仓", "调拨");
        assertEquals("1", ((android.widget.TextView) detail.findViewById(R.id.tv_num)).getText().toString());
    }

    /** Mine 仓库调拨: source, destination, product and SNs; the pay password confirms. */
    private Activity chooseTransfer(String... sns) {
        MainActivity main = openMine("13800000001");
        tap(((MineFragment) shownFragment(main)).getView().findViewById(R.id.rl_ckdb));
        Activity transfer = follow(main);
        tap(transfer.findViewById(R.id.ll_one));
        Activity from = follow(transfer);
        waitShows(from, "杭州总仓", "宁波分仓");
        touchRow(from, "杭州总仓");
        // Touching a source row finishes the picker at once, handing the choice back to the
        // transfer screen.
        assertTrue(from.isFinishing());
        tap(transfer.findViewById(R.id.ll_two));
        Activity to = follow(transfer);
        waitShows(to, "宁波分仓");
        // The destination list leaves out the warehouse already picked as source.
        assertFalse(texts(to).contains("杭州总仓"));
        tapRow(to, "宁波分仓", R.id.cl_all);
        tap(transfer.findViewById(R.id.ll_three));
        Activity products = follow(transfer);
        waitShows(products, "电签POS A1", "库存：3台", "传统POS B2", "库存：2台");
        touchRow(products, "电签POS A1");
        // The SN picker is started for a result, so the test launches its intent itself and later
        // hands the picker's result back to the product screen.
        Intent pick = shadowOf(products).getNextStartedActivityForResult().intent;
        Activity snPicker = AppLauncher.start(pick);
        waitShows(snPicker, "箱号BOX-A01", "2台", "箱号BOX-A02", "1台");
        for (String sn : sns) {
            // Each SN's box is looked up in the store, and that box's row is touched before the
            // SN's own row.
            String box = server.store().boxOf(server.store().stockItem(sn));
            touchRow(snPicker, "箱号" + box);
            touchRow(snPicker, sn);
        }
        tap(snPicker.findViewById(R.id.tv_confirm));
        // Under Robolectric, receiveResult delivers the picker's result intent to the product
        // screen; idling the main looper then lets the transfer screen update its label.
        shadowOf(products).receiveResult(pick, Activity.RESULT_OK, shadowOf(snPicker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm label counts the chosen SNs; with two SNs it reads （已选2台）确认.
        waitShows(transfer, "（已选" + sns.length + "台）确认");
        tap(transfer.findViewById(R.id.rb_confirm));
        return transfer;
    }

    @Test
    public void transferStockBetweenWarehouses() {
        Activity transfer = chooseTransfer("ZMR1001", "ZMR1003");
        waitShows(transfer, "ZMR1001", "ZMR1003");
        typePayPassword("666666");
        waitDialog("调拨成功");
        synchronized (server.store()) {
            // Read under the store's monitor: the two moved SNs show repertory "2", and ZMR1002,
            // which was not chosen, keeps "1".
            assertEquals("2", server.store().stockItem("ZMR1001").repertory);
            assertEquals("2", server.store().stockItem("ZMR1003").repertory);
            assertEquals("1", server.store().stockItem("ZMR1002").repertory);
        }

        // The records screen is started directly with the transfer screen as context and must list
        // the new transfer of 2 units.
        Activity records = AppLauncher.start(new Intent(transfer, RepertoryListActivity.class));
        waitShows(records, "调出仓库：杭州总仓", "调入仓库：宁波分仓", "X2");
    }

    @Test
    public void wrongPayPasswordMovesNothing() {
        chooseTransfer("ZMR1002");
        typePayPassword("123456");
        assertEquals("支付密码错误", nextToast());
        // A wrong password leaves ZMR1002 where it was.
        assertEquals("1", server.store().stockItem("ZMR1002").repertory);
    }

    @Test
    public void backOnThePayPasswordKeyboardMovesNothing() {
        chooseTransfer("ZMR1002");
        waitFor("pay password keyboard", () -> dialogWith(R.id.gv_keyboard) != null);
        android.app.Dialog keyboard = dialogWith(R.id.gv_keyboard);
        android.widget.GridView keys = keyboard.findViewById(R.id.gv_keyboard);
        // Clicks the keyboard grid's item at position 5 six times to fill a six-digit password.
        for (int i = 0; i < 6; i++) keys.performItemClick(null, 5, 5);
        keyboard.onBackPressed(); // the password check's reply is not in yet
        // Two settle calls let any pending replies finish before the test checks that ZMR1002 kept
        // repertory "1".
        settle();
        settle();
        assertEquals("1", server.store().stockItem("ZMR1002").repertory);
    }
}
