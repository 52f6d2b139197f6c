package com.dalrodex.zmrapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The program's start: the backend stand-in on 127.0.0.1, then the app opened through its manifest's launcher
 * under Robolectric. Prints the screen it reached and the texts it shows. Argument "agree" taps the consent
 * dialog's agree button of a first launch.
 */
public class AppLauncher {
    /** The start's argument "agree", as a system property: the Launch test runs in Robolectric's sandbox, whose
     * copy of this class doesn't see a static field set here. */
    static final String AGREE = "applauncher.agree";

    public static void main(String[] args) throws Exception {
        System.setProperty(AGREE, String.valueOf(args.length > 0 && "agree".equals(args[0])));
        StubServer server = new StubServer(8930);
        server.start();
        Result result;
        try {
            result = new JUnitCore().run(Launch.class);
            result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        } finally {
            server.stop();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Opens the launcher activity and follows the screens it starts. */
    public static Activity launch() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = start(intent);
        for (int i = 0; i < 5; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            activity = start(next);
        }
        return activity;
    }

    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void open() {
            Activity activity = launch();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (Boolean.getBoolean(AGREE) && dialog != null && dialog.isShowing()) {
                dialog.findViewById(R.id.tv_yes).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) activity = start(next);
                dialog = ShadowDialog.getLatestDialog();
            }
            StringBuilder out = new StringBuilder("Screen: " + activity.getClass().getSimpleName() + "\n");
            texts(activity.getWindow().getDecorView(), out);
            if (dialog != null && dialog.isShowing()) {
                out.append("Dialog:\n");
                texts(dialog.getWindow().getDecorView(), out);
            }
            System.out.print(out);
        }
    }
}
