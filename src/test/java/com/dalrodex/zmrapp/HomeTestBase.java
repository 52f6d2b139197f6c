package com.dalrodex.zmrapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalrodex.zmrapp.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.Store;
import stubserver.StubServer;

/** A fresh backend stand-in per test, a stored login made the way LoginActivity stores one, and waiting on replies. */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // ButterKnife's click debounce is a static flag set back by a posted runnable; a test that ends
        // right after a click leaves it off, as Robolectric drops queued runnables between tests.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = new StubServer(StubServer.DEFAULT_PORT);
        server.start();
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** What LoginActivity stores after an agent logs in with a password. */
    protected void loginAgent(String phone) {
        Store.Agent a = server.store().agentByPhone(phone);
        SPUtils sp = SPUtils.getInstance();
        sp.put("sp_splash_first", false);
        sp.putString("key_phone", phone);
        sp.putString("key_login_phone", phone);
        sp.putString("token", server.store().loginAgent(a));
        sp.putString("auth", a.auth);
        sp.putString("user_manager", a.manager);
        sp.putString("key_login_type", "login_pwd");
        sp.putString("key_is_war", a.war ? "1" : "0");
    }

    /** What LoginActivity stores after a merchant user logs in (code mode). */
    protected void loginMerchant(String phone) {
        SPUtils sp = SPUtils.getInstance();
        sp.put("sp_splash_first", false);
        sp.putString("key_phone", phone);
        sp.putString("token", server.store().loginBusinessUser(server.store().businessUserByPhone(phone)));
        sp.putString("auth", "");
        sp.putString("key_login_type", "login_code");
        sp.putString("key_is_war", "0");
    }

    /** Runs the main looper until condition holds (replies come back from Schedulers.io); fails after 5 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The fragment the user sees in the activity's frame (added and not hidden). */
    protected static Fragment shownFragment(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.ll_frameLayout) return f;
        }
        return null;
    }

    /** A showing dialog holding a view with this id, or null. */
    protected static Dialog dialogWith(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        }
        return null;
    }

    /** Taps a bottom-tab item of the given navigation view, as the user does. */
    protected static void tapTab(Activity activity, int navViewId, int itemId) {
        View nav = activity.findViewById(navViewId);
        nav.findViewById(itemId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
