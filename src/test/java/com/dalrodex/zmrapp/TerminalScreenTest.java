package com.dalrodex.zmrapp;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.fragment.MineFragment;


import cn.bingoogolapple.qrcode.core.QRCodeView;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** Helpers of the terminal tests (stock, transfers, unbinding, fees): reading and tapping what a screen shows, on a
 * tall screen so that lists show all their rows. */
@Config(qualifiers = "h3000dp")
abstract class TerminalScreenTest extends ScreenTest {

    /** Logs the agent in, opens the app, waits for the home and taps the Mine tab. */
    MainActivity openMine(String phone) {
        loginAgent(phone);
        MainActivity main = (MainActivity) AppLauncher.launch();
        waitFor("home reply", () -> !SPUtils.getInstance().getString("sp_main_data", "").isEmpty());
        tapTab(main, R.id.navigation_view_pwd, R.id.menu_contacts);
        View mine = ((MineFragment) shownFragment(main)).getView();
        waitFor("profile", () -> ((TextView) mine.findViewById(R.id.tv_recommend_code)).length() > 0);
        return main;
    }

    /** Opens a home route the way the home grid does (AppUtils.onParamClicked) and follows to its screen. */
    Activity openRoute(String phone, String route) {
        loginAgent(phone);
        MainActivity main = (MainActivity) AppLauncher.launch();
        waitFor("home reply", () -> !SPUtils.getInstance().getString("sp_main_data", "").isEmpty());
        waitFor("verified", () -> (boolean) SPUtils.getInstance().get("key_verify", false));
        AppUtils.onParamClicked(main, "0", route, "");
        return follow(main);
    }

    /** Waits for the screen the activity starts once a reply comes, and opens it. */
    static Activity followReply(Activity from) {
        waitFor("next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** The visible texts under a view, one a line. */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        AppLauncher.texts(root, out);
        return out.toString();
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Waits until the screen shows a text containing each part. */
    static void waitShows(Activity a, String... parts) {
        boolean shown = waitFor(() -> {
            String all = texts(a);
            for (String p : parts) if (!all.contains(p)) return false;
            return true;
        });
        if (!shown) throw new AssertionError("screen doesn't show " + String.join(", ", parts) + "; it shows:\n" + texts(a));
    }

    /** Waits until the screen no longer shows the text. */
    static void waitGone(Activity a, String part) {
        waitFor("screen no longer showing " + part, () -> !texts(a).contains(part));
    }

    /** The visible TextViews under root whose text contains part. */
    static List<TextView> textViews(View root, String part) {
        List<TextView> out = new ArrayList<>();
        collect(root, part, out);
        return out;
    }

    private static void collect(View v, String part, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), part, out);
        }
    }

    /** The nearest ancestor of the (first) text containing part that holds a view with this id; that view. */
    static View inRowOf(View root, String part, int id) {
        List<TextView> found = textViews(root, part);
        assertNotNull("no text " + part, found.isEmpty() ? null : found.get(0));
        View v = found.get(0);
        while (v != null) {
            View hit = v.findViewById(id);
            if (hit != null) return hit;
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        throw new AssertionError("no view " + id + " near " + part);
    }

    /** Leaves the default screen height for the next test. */
    @After
    public void defaultHeight() {
        RuntimeEnvironment.setQualifiers("+h470dp"); // the tall screen would stay for the next test class
    }

    /** A click as ScreenTest.tap makes it (past OnClickMultiListener's shared click window). */
    static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Taps the row of the list holding a text containing part (its view with this id). */
    static void tapRow(Activity a, String part, int id) {
        tap(inRowOf(a.getWindow().getDecorView(), part, id));
    }

    /** A finger on the (first) text containing part: a touch dispatched from its list row, so that it reaches the
     * row's tap target only when the text stands inside it. */
    static void touchRow(Activity a, String part) {
        View root = a.getWindow().getDecorView();
        touch(itemOf(root, part), textViews(root, part).get(0));
    }

    /** The list row (the item view of the innermost list) holding a text containing part. */
    static View itemOf(View root, String part) {
        List<TextView> found = textViews(root, part);
        assertNotNull("no text " + part, found.isEmpty() ? null : found.get(0));
        View v = found.get(0);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static void tapItem(View root, String part) {
        tap(itemOf(root, part));
    }

    /** Types into the number field of an EditPhoneCode (the "ZM" agent-code input). */
    static void typeCode(View root, String digits) {
        ((android.widget.EditText) ((ViewGroup) root.findViewById(R.id.epc_num)).getChildAt(1)).setText(digits);
    }

    /** The latest showing dialog. */
    static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Waits for a showing dialog holding a text containing part; returns it. */
    static Dialog waitDialog(String part) {
        Dialog[] found = new Dialog[1];
        waitFor("dialog showing " + part, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(part)) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Types a pay password on the showing PayPasswordDialog's keyboard. */
    static void typePayPassword(String digits) {
        waitFor("pay password keyboard", () -> dialogWith(R.id.gv_keyboard) != null);
        android.widget.GridView keyboard = dialogWith(R.id.gv_keyboard).findViewById(R.id.gv_keyboard);
        for (char ch : digits.toCharArray()) {
            int pos = ch == '0' ? 10 : ch - '1';
            keyboard.performItemClick(null, pos, pos);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a scan icon (camera allowed) and lets the scanner read code; the screen gets the scan's result. */
    static void scan(Activity from, int iconId, String code) {
        grantCamera();
        QRCodeView.offerScanResult(code);
        click(from, iconId);
        android.content.Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        Activity scanner = AppLauncher.start(request);
        shadowOf(from).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Store.Terminal terminal(String sn) {
        synchronized (server.store()) {
            return server.store().terminal(sn);
        }
    }
}
