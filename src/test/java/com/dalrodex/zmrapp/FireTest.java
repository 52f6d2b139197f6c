/*
 * Drives the induction-cooker campaign screens against the stub server: opening the campaign home,
 * registering with a style and a warehouse, then reading the current and earlier monthly rankings.
 * openRegistration brings the agent to the registration form and hands the home activity back
 * through a one-element array. pickAndConfirm fills the form and confirms it. Each test then
 * checks what the server's store recorded and what the home and ranking screens show afterwards,
 * locking on server.store() whenever it reads or changes store data directly.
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
import android.view.View;

import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.view.fire.FireDetailActivity;
import com.dalrodex.zmrapp.view.fire.FireDetailTwoActivity;
import com.dalrodex.zmrapp.view.fire.FireHomeActivity;
import com.dalrodex.zmrapp.view.fire.FireRegActivity;
import com.dalrodex.zmrapp.view.goods.ChoiceWarehouseActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.YearMonth;

import stubserver.Store;

/**
 * The induction-cooker campaign (app://activity/fire): register with a style and a warehouse, the rankings. On a
 * phone of the default 470dp the registration form leaves its style list no height; this one is taller.
 */
@Config(qualifiers = "h900dp")
public class FireTest extends ScreenTest {

    /**
     * Delegates to DividendTest's text reader so these tests read a view's text the same way as
     * the dividend tests.
     */
    private static String text(Activity a, int id) {
        return DividendTest.text(a, id);
    }

    /** Opens the campaign and, not yet registered, its registration form with the agent's card loaded. */
    private FireRegActivity openRegistration(Activity[] home) {
        Activity fire = openRoute("13800000001", "app://activity/fire");
        assertTrue(fire instanceof FireHomeActivity);
        // The confirm button gets its click listener only once the campaign status reply has been
        // handled, so waiting for the listener keeps the tap below from landing on an unbound
        // button.
        waitFor("campaign status", () -> fire.findViewById(R.id.rl_confirm).hasOnClickListeners());
        assertEquals(View.VISIBLE, fire.findViewById(R.id.rl_confirm).getVisibility());
        tap(fire.findViewById(R.id.rl_confirm));
        // follow yields the activity the tap started; it is checked to be the registration form
        // before any field is read.
        Activity reg = follow(fire);
        assertTrue(reg instanceof FireRegActivity);
        // The name field filling in marks the agent's card reply as handled; reading the form
        // earlier would race that request.
        waitFor("agent card", () -> "王建国".equals(text(reg, R.id.tv_name)));
        // The home activity goes out through the array because the method already returns the
        // form, and callers check the home screen again after registering.
        home[0] = fire;
        return (FireRegActivity) reg;
    }

    /** Picks the style row and the first warehouse, then confirms in the dialog. */
    private static void pickAndConfirm(FireRegActivity reg, int styleRow) {
        // The style is selected by touching the row's title, so the row's own handler runs.
        View style = CoinTest.row(reg, R.id.rv_list, styleRow);
        touch(style, style.findViewById(R.id.tv_title));
        click(reg, R.id.rl_warehouse);
        // The warehouse screen is started for a result, so its intent is taken from the shadow and
        // launched by hand, and its result is then delivered back to the form with receiveResult.
        Intent pick = shadowOf(reg).getNextStartedActivityForResult().intent;
        Activity warehouses = AppLauncher.start(pick);
        assertTrue(warehouses instanceof ChoiceWarehouseActivity);
        // Row 0 is the first warehouse; clicking it sets the result intent that is passed back
        // below.
        CoinTest.row(warehouses, R.id.rv_warehouse, 0).performClick();
        shadowOf(reg).receiveResult(pick, Activity.RESULT_OK, shadowOf(warehouses).getResultIntent());
        assertEquals("仓库：总部仓库", text(reg, R.id.tv_warehouse_name));

        click(reg, R.id.tv_confirm);
        // The confirmation dialog is looked up by its left button id; null means no dialog showed.
        Dialog confirm = dialogWith(R.id.rb_left);
        assertNotNull("确认报名", confirm);
        tap(confirm.findViewById(R.id.rb_left));
        // Idling the main looper runs the work the dialog's button posted, including the
        // registration request, before the caller checks the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agentRegistersAndSeesCurrentRanking() {
        loginAgent("13800000001");
        Activity[] home = new Activity[1];
        FireRegActivity reg = openRegistration(home);
        assertEquals("双灶旋钮款", CoinTest.item(reg, R.id.rv_list, 1).getName());
        // Row 1 is the two-burner knob style asserted above; the store must then hold style "2"
        // and repertory_id "1" for this agent.
        pickAndConfirm(reg, 1);
        waitFor("registered", reg::isFinishing);

        Store.FireReg saved = server.store().fireReg(server.store().agentByPhone("13800000001"));
        assertEquals("2", saved.style);
        assertEquals("1", saved.repertory_id);
        Activity fire = home[0];
        // After registering, the home reloads its status: the ranking link in the title bar gains
        // a listener and becomes visible while the register button is hidden.
        waitFor("status reloaded", () -> fire.findViewById(R.id.tv_title_right).hasOnClickListeners());
        assertEquals(View.VISIBLE, fire.findViewById(R.id.tv_title_right).getVisibility());
        assertEquals(View.GONE, fire.findViewById(R.id.rl_confirm).getVisibility());

        tap(fire.findViewById(R.id.tv_title_right));
        Activity ranking = follow(fire);
        assertTrue(ranking instanceof FireDetailTwoActivity);
        // The registration date shown is today's because the registration was saved in this test;
        // tv_old stays hidden as there is no earlier month for this agent.
        assertEquals("报名时间：" + LocalDate.now(), text(ranking, R.id.tv_date));
        assertEquals(View.GONE, ranking.findViewById(R.id.tv_old).getVisibility());
        // this month: ZMR0002 (王建国) and ZMR0003 (李红, registered last month) were activated
        CommonListInfoBean first = CoinTest.item(ranking, R.id.rv_list, 0);
        CommonListInfoBean second = CoinTest.item(ranking, R.id.rv_list, 1);
        assertEquals("李红", first.getName());
        // The ranking lists 李红 first with one activation and the new registrant second, whose
        // period is this month in YearMonth's yyyy-MM form.
        assertEquals("1", first.getNum());
        assertEquals("王建国", second.getName());
        assertEquals("1", second.getFocus());
        assertEquals(YearMonth.now().toString(), second.getPeriod());
    }

    @Test
    public void secondRegistrationIsRefused() {
        loginAgent("13800000001");
        FireRegActivity reg = openRegistration(new Activity[1]);
        // The lock is held while the store's list is changed so the stub server does not read it
        // mid-change; the added registration belongs to agent 1 and arrives after the form was
        // loaded, as if made on another phone.
        synchronized (server.store()) { // registered meanwhile on another phone
            Store.FireReg other = new Store.FireReg();
            other.agent = 1;
            other.style = "1";
            other.repertory_id = "2";
            server.store().data.fire.regs.add(other);
        }
        // The form still offers registration, so confirming reaches the server, which refuses it
        // with the duplicate-registration toast.
        pickAndConfirm(reg, 0);
        assertEquals("您已报名，请勿重复报名", nextToast());
        // Two registrations are expected afterwards, so the refused submit stored none.
        assertEquals(2, server.store().data.fire.regs.size());
    }

    @Test
    public void expiredRankingsOfEarlierMonths() {
        // This agent registered last month, so the home opens straight in the registered state and
        // the ranking shows the earlier-months link.
        loginAgent("13800000002"); // registered last month
        Activity fire = openRoute("13800000002", "app://activity/fire");
        waitFor("registered", () -> fire.findViewById(R.id.tv_title_right).hasOnClickListeners());
        assertEquals(View.GONE, fire.findViewById(R.id.rl_confirm).getVisibility());
        tap(fire.findViewById(R.id.tv_title_right));
        Activity ranking = follow(fire);
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.tv_old).getVisibility());

        click(ranking, R.id.tv_old);
        Activity history = follow(ranking);
        assertTrue(history instanceof FireDetailActivity);
        // The date line starts with "报名时间：2" only once a year has been filled in, which marks the
        // history reply as handled.
        waitFor("history", () -> text(history, R.id.tv_date).startsWith("报名时间：2"));
        CommonListInfoBean last = CoinTest.item(history, R.id.rv_list, 0);
        assertEquals("李红", last.getName());
        assertEquals(YearMonth.now().minusMonths(1).toString(), last.getPeriod());
        // Last month's row shows zero activations and an empty rank.
        assertEquals("0", last.getNum());
        assertEquals("", last.getRank());
    }
}
