package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.fragment.MineFragment;
import com.dalrodex.zmrapp.view.mine.MyInventoryActivity;
import com.dalrodex.zmrapp.view.mine.MyRepertoryActivity;

import org.junit.Test;

/** Stock (我的库存, 入库记录) and the warehouse transfer (仓库调拨), reached from the Mine page. */
public class TerminalStockTest extends TerminalScreenTest {

    private Activity openInventory() {
        MainActivity main = openMine("13800000001");
        View mine = ((MineFragment) shownFragment(main)).getView();
        tap(mine.findViewById(R.id.rl_inventory));
        return follow(main);
    }

    @Test
    public void inventoryByProductAndItsSnStock() {
        Activity inventory = openInventory();
        assertTrue(inventory instanceof MyInventoryActivity);
        waitShows(inventory, "电签POS A1", "库存:4台", "传统POS B2", "库存:2台");

        tapItem(inventory.getWindow().getDecorView(), "电签POS A1");
        Activity stock = follow(inventory);
        assertTrue(stock instanceof MyRepertoryActivity);
        waitShows(stock, "总计：4台", "A01", "2台", "A02", "入库时间:");
    }

    @Test
    public void stockInRecordsWithSnListAndTransferDetail() {
        Activity inventory = openInventory();
        tap(inventory.findViewById(R.id.tv_title_right));
        Activity records = follow(inventory);
        waitShows(records, "入库记录", "传统POS B2", "调入仓库：宁波分仓", "调出仓库：杭州总仓", "X4");

        tapRow(records, "传统POS B2", R.id.tv_sn_list);
        Activity sns = follow(records);
        waitShows(sns, "总计:1箱  2台");

        tapRow(records, "调入仓库：宁波分仓", R.id.tv_detail);
        Activity detail = follow(records);
        waitShows(detail, "调拨详情", "杭州总仓", "宁波分仓", "调拨");
        assertEquals("1", ((android.widget.TextView) detail.findViewById(R.id.tv_num)).getText().toString());
    }
}
