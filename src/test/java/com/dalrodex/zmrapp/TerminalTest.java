/*
 * Tests machine management: the overview of counts per product with its notice dialog; the
 * terminal list for one state, opened from an overview count row; transfers to a sub-agent in the
 * list's old, new and war styles; and the all-terminals screen with recall and the transfer-out
 * records. openManage and openList open the overview and a list as a given agent phone.
 * openAllTerminals first moves ZMR3003 to agent 4 in the store, so the recall tests start with a
 * handed-out terminal. Each flow checks the screen, then the owner and rewarder text recorded in
 * the stub server's store. Refusal cases change the store while a dialog is still open.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalrodex.zmrapp.view.goods.MachineBindListActivity;
import com.dalrodex.zmrapp.view.goods.MachinesManageActivity;

import org.junit.Test;

/** Machine overview (app://goods/manage), terminal lists, transfers (划拨) old, new and war style, recall (回拨). */
public class TerminalTest extends TerminalScreenTest {

    private Activity openManage(String phone) {
        Activity manage = openRoute(phone, "app://goods/manage");
        assertTrue(manage instanceof MachinesManageActivity);
        return manage;
    }

    /** From the overview, the product's count row of a state (R.id.ll_no_bind_num …) opens its terminal list. */
    private Activity openList(Activity manage, String product, int countRow) {
        waitShows(manage, product);
        // itemOf finds the overview row holding the product's name; the count row id passed in
        // chooses which state's list opens.
        tap(itemOf(manage.getWindow().getDecorView(), product).findViewById(countRow));
        Activity list = follow(manage);
        assertTrue(list instanceof MachineBindListActivity);
        return list;
    }

    /** 说明: the transfer explanation of the list's style opens and closes. */
    private static void readExplanation(Activity list) {
        click(list, R.id.tv_explain);
        // The explanation dialog is found by its rb_go button, and the asserts check that it is
        // showing before the tap and hidden after.
        Dialog explanation = dialogWith(R.id.rb_go);
        assertTrue(explanation.isShowing());
        tap(explanation.findViewById(R.id.rb_go));
        assertFalse(explanation.isShowing());
    }

    private static void select(Activity list, String... sns) {
        // Touching an SN's row selects it; the order of the SNs does not matter to the callers.
        for (String sn : sns) touchRow(list, sn);
    }

    @Test
    public void pickupCodeScannedFromTheTerminalList() {
        // Camera permission is granted first because the list's scan icon is used.
        grantCamera();
        Activity list = openList(openManage("13800000001"), "电签POS A1", R.id.ll_no_bind_num);
        click(list, R.id.iv_scan);
        // Scanning this pickup code is followed by a 核销成功 toast, and goods order 1007 is then
        // stored as "done".
        TeamOrderTest.scan(list, "PK10070001");
        TeamOrderTest.toast("核销成功");
        synchronized (server.store()) {
            assertEquals("done", server.store().goodsOrder("1007").status);
        }
    }

    @Test
    public void machineOverviewCountsByProductWithNotice() {
        Activity manage = openManage("13800000001");
        Dialog notice = waitDialog("掌门人必读");
        // The notice dialog shows the agent text stored in terminal_notice, while the war agent's
        // overview waits for the war text instead.
        assertTrue(texts(notice.getWindow().getDecorView()).contains(server.store().data.terminal_notice.agent));
        waitShows(manage, "电签POS A1", "传统POS B2", "智能POS C3");
        View a1 = itemOf(manage.getWindow().getDecorView(), "电签POS A1");
        assertEquals("7", shown(a1, R.id.tv_no_bind_num)); // ZMR0005, ZMR1001-1006
        assertEquals("0", shown(a1, R.id.tv_no_activation_num));
        assertEquals("2", shown(a1, R.id.tv_activation_num)); // ZMR0001, ZMR0002
    }

    @Test
    public void warOverviewShowsWarProducts() {
        Activity manage = openManage("13800000002");
        // The war agent 13800000002 gets the war notice and sees war products beside the common
        // ones.
        waitDialog(server.store().data.terminal_notice.war);
        waitShows(manage, "战神版电签 W1");
        assertEquals("3", shown(itemOf(manage.getWindow().getDecorView(), "战神版电签 W1"), R.id.tv_no_bind_num));
        // For the war agent, B2 shows 1 activated terminal.
        assertEquals("1", shown(itemOf(manage.getWindow().getDecorView(), "传统POS B2"), R.id.tv_activation_num));
    }

    @Test
    public void terminalListByStateAndSearch() {
        Activity list = openList(openManage("13800000001"), "电签POS A1", R.id.ll_no_bind_num);
        waitShows(list, "总计：7台", "ZMR1001", "ZMR1004");
        // Searching "1003" narrows the 7 unbound A1 terminals down to the one whose SN matches.
        type(list, R.id.et_search, "1003");
        click(list, R.id.tv_search);
        waitShows(list, "总计：1台", "ZMR1003");
        waitGone(list, "ZMR1001");
    }

    @Test
    public void transferToSubAgentOldStyle() {
        Activity manage = openManage("13800000001");
        Activity list = openList(manage, "电签POS A1", R.id.ll_no_bind_num);
        waitShows(list, "ZMR1001", "ZMR1002");
        readExplanation(list);
        select(list, "ZMR1001", "ZMR1002");
        click(list, R.id.rb_confirm);
        // The old-style dialog takes the code in epc_num and moves on with iv_nex; the
        // confirmation text names the agent and counts the selected SNs, 2台 here.
        Dialog bind = dialogWith(R.id.epc_num);
        typeCode(bind.getWindow().getDecorView(), "100002");
        tap(bind.findViewById(R.id.iv_nex));
        waitDialog("李红(ZM100002)2台");
        tap(bind.findViewById(R.id.tv_submit));
        // After tv_submit the list drops from 7 to 5. The overview's count is polled with waitFor
        // rather than asserted once.
        waitShows(list, "总计：5台");
        waitGone(list, "ZMR1001");
        waitFor("overview count", () -> "5".equals(shown(itemOf(manage.getWindow().getDecorView(), "电签POS A1"),
                R.id.tv_no_bind_num)));
        assertEquals(2, terminal("ZMR1001").owner);
        assertEquals(2, terminal("ZMR1002").owner);
        // The old style records only the activation reward, which goes to the receiving agent.
        assertEquals("激活奖励：李红", server.store().lastMove("ZMR1001").rewarder);
    }

    @Test
    public void transferNewStyleChoosingEachBonus() {
        Activity list = openList(openManage("13800000001"), "智能POS C3", R.id.ll_no_bind_num);
        waitShows(list, "总计：2台", "ZMR2001");
        readExplanation(list);
        select(list, "ZMR2001");
        click(list, R.id.rb_confirm);
        Dialog bind = dialogWith(R.id.epc_num);
        typeCode(bind.getWindow().getDecorView(), "100004");
        tap(bind.findViewById(R.id.tv_self)); // the bonus choices stand beside the code, before 下一步
        // The new style moves on with iv_next, not the old style's iv_nex.
        tap(bind.findViewById(R.id.iv_next));
        waitDialog("赵强(ZM100004)1台");
        tap(bind.findViewById(R.id.tv_submit));
        waitShows(list, "总计：1台");
        assertEquals(4, terminal("ZMR2001").owner);
        // The rewarder text records who gets each of the two bonuses after tv_self was chosen.
        assertEquals("奖励一：王建国，奖励二：赵强", server.store().lastMove("ZMR2001").rewarder);
    }

    @Test
    public void transferFailsForUnknownCodeOrAnSnNoLongerTheAgents() {
        Activity list = openList(openManage("13800000001"), "电签POS A1", R.id.ll_no_bind_num);
        waitShows(list, "ZMR1001");
        select(list, "ZMR1001");
        click(list, R.id.rb_confirm);
        Dialog bind = dialogWith(R.id.epc_num);
        typeCode(bind.getWindow().getDecorView(), "999999");
        tap(bind.findViewById(R.id.iv_nex));
        // An unknown code is refused at the code step with a toast, and the same dialog stays open
        // for the second attempt.
        assertEquals("服务商编号不存在或不是您的下级", nextToast());

        typeCode(bind.getWindow().getDecorView(), "100002");
        tap(bind.findViewById(R.id.iv_nex));
        waitDialog("李红(ZM100002)1台");
        synchronized (server.store()) {
            server.store().terminal("ZMR1001").owner = 3; // handed elsewhere meanwhile
        }
        // The submit reaches the server after the owner changed, so the refusal and the unchanged
        // owner 3 show that nothing moved.
        tap(bind.findViewById(R.id.tv_submit));
        assertEquals("机具ZMR1001不属于您", nextToast());
        assertEquals(3, terminal("ZMR1001").owner);
    }

    private Activity openWarList() {
        Activity manage = openManage("13800000002");
        waitShows(manage, "战神版电签 W1");
        return openList(manage, "战神版电签 W1", R.id.ll_no_bind_num);
    }

    @Test
    public void warTransferWithAgentCodeAndBonusChoices() {
        Activity list = openWarList();
        waitShows(list, "总计：3台", "ZMR3001");
        select(list, "ZMR3001", "ZMR3002");
        click(list, R.id.rb_confirm);
        Dialog code = dialogWith(R.id.epc_num);
        typeCode(code.getWindow().getDecorView(), "100004");
        // The war style moves on with tv_next, then opens a separate dialog for the bonus choices.
        tap(code.findViewById(R.id.tv_next));
        waitFor("bonus choices", () -> dialogWith(R.id.tv_friend_jh) != null);
        Dialog bonuses = dialogWith(R.id.tv_friend_jh);
        // tv_friend_jh hands the activation reward to the receiving agent; the other three rewards
        // stay with the transferring agent, as the rewarder string checks.
        tap(bonuses.findViewById(R.id.tv_friend_jh));
        tap(bonuses.findViewById(R.id.tv_submit));
        Dialog confirm = waitDialog("赵强(ZM100004)");
        // The confirm dialog lists the chosen SNs joined by a comma with no space.
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("ZMR3001,ZMR3002"));
        // This confirm dialog goes ahead with rb_right, while the unbind and switch dialogs go
        // ahead with rb_left.
        tap(confirm.findViewById(R.id.rb_right));
        waitDialog("划拨成功");
        assertEquals(4, terminal("ZMR3001").owner);
        assertEquals(4, terminal("ZMR3002").owner);
        assertEquals("服务费：李红，激活奖励：赵强，达标奖励：李红，流量卡奖励：李红",
                server.store().lastMove("ZMR3001").rewarder);
    }

    @Test
    public void warTransferRejectsAnUnknownAgentCode() {
        Activity list = openWarList();
        waitShows(list, "ZMR3001");
        select(list, "ZMR3001");
        click(list, R.id.rb_confirm);
        Dialog code = dialogWith(R.id.epc_num);
        typeCode(code.getWindow().getDecorView(), "100001"); // the agent's own boss, not below it
        tap(code.findViewById(R.id.tv_next));
        assertEquals("服务商编号不存在或不是您的下级", nextToast());
        // A refused code leaves ZMR3001 with owner 2.
        assertEquals(2, terminal("ZMR3001").owner);
    }

    /** 总机具 of the war agent, which has handed ZMR3003 to 赵强: its terminals and those it handed out. */
    private Activity openAllTerminals() {
        synchronized (server.store()) {
            // Holding the store's monitor, ZMR3003 is moved to agent 4 with this rewarder text
            // before the screen loads, so the list shows it as handed out.
            server.store().moveTerminal(server.store().terminal("ZMR3003"), 4, "激活奖励：李红");
        }
        Activity manage = openManage("13800000002");
        waitShows(manage, "战神版电签 W1");
        click(manage, R.id.tv_title_right);
        Activity all = follow(manage);
        waitShows(all, "总机具", "SN：ZMR3001", "SN：ZMR3003", "拨出至：赵强", "SN：ZMR0003");
        return all;
    }

    @Test
    public void allTerminalsRecallAndTransferOutRecords() {
        Activity all = openAllTerminals();
        // Touching the handed-out row selects it for recall, and tv_confirm sends the recall.
        touchRow(all, "SN：ZMR3003");
        click(all, R.id.tv_confirm);
        waitDialog("回拨成功");
        // After the recall the owner is back to 2, and the row shows where the terminal came from.
        assertEquals(2, terminal("ZMR3003").owner);
        waitShows(all, "来自：赵强");
        settle(); // the list's next page comes back before the product filter asks for a new first page

        click(all, R.id.ll_select_type);
        Dialog products = waitDialog("全部产品");
        tapItem(products.getWindow().getDecorView(), "战神版电签 W1");
        tap(products.findViewById(R.id.tv_title_right));
        // Filtering to W1 hides ZMR0003, which is a B2 terminal, and keeps ZMR3003.
        waitGone(all, "SN：ZMR0003"); // 传统POS B2
        waitShows(all, "SN：ZMR3003");

        click(all, R.id.tv_title_right);
        Activity out = follow(all);
        // The transfer-out records still list the earlier move with its reward text.
        waitShows(out, "拨出记录", "SN：ZMR3003", "拨出至：赵强", "奖励归属：激活奖励：李红");
    }

    @Test
    public void recallRefusesABoundTerminal() {
        Activity all = openAllTerminals();
        synchronized (server.store()) {
            server.store().terminal("ZMR3003").status = "1"; // 赵强 has bound it meanwhile
        }
        tapRow(all, "SN：ZMR3003", R.id.rl_item_all);
        click(all, R.id.tv_confirm);
        // A terminal that is bound is refused with a toast and keeps owner 4.
        assertEquals("机具ZMR3003已绑定商户，不可回拨", nextToast());
        assertEquals(4, terminal("ZMR3003").owner);
    }
}
