/*
 * Drives the terminal service screens through the app's routes against the stub server, then
 * checks the server's store, so each test asserts both on what the screens show and on the data
 * its requests changed. Unbinding and the war switch run as the agent with phone 13800000002,
 * while the data-fee plan and the category switch run as 13800000001. The helpers walk the shared
 * first steps (brand choice and SN entry for unbinding; terminal selection and agent code for the
 * fee plan) and return the screen so each test goes on from there. Refusal cases enter a wrong
 * code or change the store in mid-flow, then assert that nothing moved.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dalrodex.zmrapp.view.activity.SnUnbindActivity;
import com.dalrodex.zmrapp.view.explore.ExploreActivity;
import com.dalrodex.zmrapp.view.explore.ExploreSelectListActivity;
import com.dalrodex.zmrapp.view.explore.ExploreWarActivity;
import com.dalrodex.zmrapp.view.explore.SnFeeActivity;
import com.dalrodex.zmrapp.view.explore.SnFeeConfirmActivity;

import org.junit.Test;

/** Unbinding (app://sn/unbind), data-fee settings (app://sn/fee) and the terminal switch (app://sn/trans, war_trans). */
public class TerminalServiceTest extends TerminalScreenTest {

    /** The war agent's unbind screen with the brand 杉易宝 (asks an SMS code) and an SN typed or scanned. */
    private Activity openUnbind(String sn, boolean scanned) {
        Activity unbind = openRoute("13800000002", "app://sn/unbind");
        assertTrue(unbind instanceof SnUnbindActivity);
        click(unbind, R.id.ll_select_type);
        // Choosing the brand in the type dialog is what the next asserts depend on: the chosen
        // label, and the ll_code row for the SMS code becoming visible.
        Dialog types = waitDialog("杉易宝");
        tap(types.findViewById(R.id.tv_title_right));
        assertEquals("杉易宝", shown(unbind.getWindow().getDecorView(), R.id.tv_select_type));
        assertEquals(View.VISIBLE, unbind.findViewById(R.id.ll_code).getVisibility());
        if (scanned) {
            // Both branches leave the SN in et_search; the scanned one is also checked to have
            // landed there.
            scan(unbind, R.id.iv_scan, sn);
            assertEquals(sn, shown(unbind.getWindow().getDecorView(), R.id.et_search));
        } else {
            type(unbind, R.id.et_search, sn);
        }
        return unbind;
    }

    private static void confirmUnbind(Activity unbind) {
        // Confirming takes two steps: tv_confirm opens the 确认解绑机具 dialog, and its rb_left button
        // goes ahead.
        click(unbind, R.id.tv_confirm);
        tap(waitDialog("确认解绑机具").findViewById(R.id.rb_left));
    }

    @Test
    public void unbindWithSmsCodeThenHistory() {
        Activity unbind = openUnbind("ZMR0003", true);
        click(unbind, R.id.rb_verification_code);
        assertEquals("验证码已发送至商户手机", nextToast());
        // The code typed is whatever the stub server last sent to the merchant's phone, so the
        // test does not rely on a fixed code.
        type(unbind, R.id.et_code, server.lastSmsCode("13900000002")); // the merchant user of ZMR0003
        type(unbind, R.id.et_desc, "商户换机");
        confirmUnbind(unbind);
        waitDialog("机具解绑成功");
        // The status moves from "2" (as the refusal test shows) to "0", and the store keeps no
        // merchant entry for the SN.
        assertEquals("0", terminal("ZMR0003").status);
        assertTrue(server.store().data.merchants.stream().noneMatch(m -> "ZMR0003".equals(m.sn)));

        // The title's right button opens the unbind history, which must list the terminal just
        // unbound with its brand and a time.
        click(unbind, R.id.tv_title_right);
        Activity history = follow(unbind);
        waitShows(history, "SN号：ZMR0003", "机具类型：杉易宝", "解绑时间：");
    }

    @Test
    public void unbindRefusesAWrongCodeAndAnotherAgentsSn() {
        Activity unbind = openUnbind("ZMR0003", false);
        click(unbind, R.id.rb_verification_code);
        nextToast();
        // Picks a code that always differs from the one sent: "111111" if the server happened to
        // send "000000", otherwise "000000".
        type(unbind, R.id.et_code, "000000".equals(server.lastSmsCode("13900000002")) ? "111111" : "000000");
        confirmUnbind(unbind);
        waitDialog("验证码错误");
        assertEquals("2", terminal("ZMR0003").status);

        // The same screen is reused with only the SN changed, so ownership is refused for another
        // agent's terminal and its status stays "2".
        type(unbind, R.id.et_search, "ZMR0001"); // agent 1's
        confirmUnbind(unbind);
        waitDialog("机具ZMR0001不属于您");
        assertEquals("2", terminal("ZMR0001").status);
    }

    /** 机具费用 of agent 1: select terminals on the own tab, enter the agent code, confirm. */
    private Activity chooseFeeAgent(String code, String... sns) {
        Activity fee = openRoute("13800000001", "app://sn/fee");
        assertTrue(fee instanceof SnFeeActivity);
        waitShows(fee, "我的", "李红", "赵强", "总计：14台", "ZMR1001", "ZMR1002");
        // Each SN's row is selected through its rl_item_all view before confirming.
        for (String sn : sns) tapRow(fee, sn, R.id.rl_item_all);
        click(fee, R.id.rb_confirm);
        Dialog dialog = dialogWith(R.id.epc_num);
        // The agent code goes into the dialog's epc_num field; tv_self is tapped before iv_nex
        // moves on.
        typeCode(dialog.getWindow().getDecorView(), code);
        tap(dialog.findViewById(R.id.tv_self));
        tap(dialog.findViewById(R.id.iv_nex));
        return fee;
    }

    @Test
    public void dataFeePlanForSelectedTerminals() {
        Activity fee = chooseFeeAgent("100002", "ZMR1001", "ZMR1002");
        Activity confirm = followReply(fee);
        assertTrue(confirm instanceof SnFeeConfirmActivity);
        waitShows(confirm, "划拨给 李红(ZM100002)2台", "ZMR1001", "ZMR1002");
        click(confirm, R.id.rb_confirm);
        waitDialog("设置成功");
        // Code 100002 is stored as agent 2 in ZMR1001's setting, and ZMR1002's setting has bonus1
        // set to "1".
        assertEquals(2, server.store().feeSettings.get("ZMR1001").agent);
        assertEquals("1", server.store().feeSettings.get("ZMR1002").bonus1);
        waitShows(fee, "流量费归属：李红");
    }

    @Test
    public void dataFeePlanFindsAScannedSnAndRejectsAnUnknownCode() {
        Activity fee = openRoute("13800000001", "app://sn/fee");
        waitShows(fee, "ZMR1001", "ZMR1002");
        // Scanning filters the list down to the scanned SN, which is why ZMR1001 has to disappear
        // before the row is tapped.
        scan(fee, R.id.iv_scan, "ZMR1002");
        waitGone(fee, "ZMR1001");
        tapRow(fee, "ZMR1002", R.id.rl_item_all);
        click(fee, R.id.rb_confirm);
        Dialog dialog = dialogWith(R.id.epc_num);
        typeCode(dialog.getWindow().getDecorView(), "999999");
        tap(dialog.findViewById(R.id.iv_nex));
        assertEquals("服务商编号不存在", nextToast());
        // An unknown code stops at the toast, and no fee setting is written for any SN.
        assertTrue(server.store().feeSettings.isEmpty());
    }

    @Test
    public void switchCategoryTypeAndTerminals() {
        Activity explore = openRoute("13800000001", "app://sn/trans");
        assertTrue(explore instanceof ExploreActivity);
        waitShows(explore, "电签Plus", "0.60%", "0.63%", "卓越");
        View root = explore.getWindow().getDecorView();
        touch(itemOf(root, "0.63%"), textViews(root, "0.63%").get(0)); // the rate's text, inside the row's ll_item_all
        Dialog types = waitDialog("Plus大额版");
        tapItem(types.getWindow().getDecorView(), "Plus大额版");
        tap(types.findViewById(R.id.tv_title_right));
        Activity list = follow(explore);
        assertTrue(list instanceof ExploreSelectListActivity);
        waitShows(list, "ZMR1001", "ZMR1002");
        tapRow(list, "ZMR1001", R.id.rl_item_all);
        click(list, R.id.rb_confirm);
        tap(waitDialog("确认切换").findViewById(R.id.rb_left));
        waitDialog("切换成功");
        // Choosing Plus大额版 stores trans type "13" for the selected SN, and the switched SN then
        // leaves the list.
        assertEquals("13", server.store().transTypes.get("ZMR1001"));
        waitGone(list, "ZMR1001");
    }

    @Test
    public void warSwitchAndATerminalNoLongerTheAgents() {
        Activity explore = openRoute("13800000002", "app://sn/war_trans");
        assertTrue(explore instanceof ExploreWarActivity);
        waitShows(explore, "战神版卓越Next", "0.58%");
        tapRow(explore, "0.58%", R.id.ll_item_all);
        Activity list = follow(explore);
        waitShows(list, "ZMR3001", "ZMR3002");
        tapRow(list, "ZMR3001", R.id.rl_item_all);
        // While holding the store's monitor, ZMR3001 is given to owner 4 after it was selected but
        // before the confirm, so the server receives a terminal the agent no longer owns.
        synchronized (server.store()) {
            server.store().terminal("ZMR3001").owner = 4; // handed on meanwhile
        }
        click(list, R.id.rb_confirm);
        tap(waitDialog("确认切换").findViewById(R.id.rb_left));
        waitDialog("机具ZMR3001不属于您");
        // The refused switch records a trans type for no terminal at all.
        assertTrue(server.store().transTypes.isEmpty());
    }
}
