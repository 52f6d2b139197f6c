package com.dalrodex.zmrapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.login.LoginActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Shared setup for screen tests: the backend stand-in, the login screen reached from launch, typing, clicking, waiting. */
public abstract class ScreenTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = new StubServer(StubServer.DEFAULT_PORT);
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void clearToasts() {
        ShadowToast.reset();
    }

    /** Launches the app past the consent (already given) with no login stored: the login screen. */
    static LoginActivity openLogin() {
        SPUtils.getInstance().put("sp_splash_first", false);
        Activity a = AppLauncher.launch();
        assertTrue(a instanceof LoginActivity);
        return (LoginActivity) a;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen that the activity started last. */
    static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return AppLauncher.start(next);
    }

    /** Runs the main looper until the condition holds (requests come back from Schedulers.io), at most ~5 s. */
    static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /** Waits for a toast to be shown and returns its text (null when none came); clears it for the next step. */
    static String nextToast() {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    static String stored(String key) {
        return SPUtils.getInstance().getString(key, "");
    }
}
