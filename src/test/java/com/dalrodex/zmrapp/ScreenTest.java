package com.dalrodex.zmrapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;

import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.view.MainActivity;
import com.dalrodex.zmrapp.view.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The one base of the screen tests: a fresh backend stand-in per test, the app reached from launch (or a stored
 * login made the way LoginActivity stores one), typing, clicking, waiting on replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    static StubServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // ButterKnife's click debounce is a static flag set back by a posted runnable; a test that ends
        // right after a click leaves it off, as Robolectric drops queued runnables between tests.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // A new default EventBus: the screens of earlier tests (each test is a new app, the bus is static) stay
        // registered on the old one and no longer answer this test's events with requests and toasts of their own.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // OnClickMultiListener's shared click window is static too: a tap at the end of one test would swallow the
        // first of the next.
        Field last = OnClickMultiListener.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // FileProvider keeps each authority's roots, made from the first test's files folders; every test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ShadowToast.reset();
        server = new StubServer(StubServer.DEFAULT_PORT);
        server.start();
    }

    @After
    public void stopServer() {
        // Replies still on their way are let in before the server goes, so that none reaches the next test's server.
        settle();
        server.stop();
    }

    /** Lets the requests on their way (a list's next page, say) come back and be shown, as a user's pause does. */
    static void settle() {
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Launches the app past the consent (already given) with no login stored: the login screen. */
    static LoginActivity openLogin() {
        SPUtils.getInstance().put("sp_splash_first", false);
        Activity a = AppLauncher.launch();
        assertTrue(a instanceof LoginActivity);
        return (LoginActivity) a;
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

    /** Runs the main looper until the condition holds (replies come back from Schedulers.io), at most 5 s. */
    static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() >= end) return false;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** As waitFor(condition), failing the test when it times out. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        assertTrue("timed out waiting for " + what, waitFor(condition));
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

    // ---- lists, tabs, pickers and home routes ----

    /** The main screen that openRoute opened. */
    MainActivity main;

    /** Logs the agent in, opens the app and follows a home route as the home grid does. */
    Activity openRoute(String phone, String route) {
        loginAgent(phone);
        main = (MainActivity) AppLauncher.launch();
        waitFor("home reply", () -> (boolean) SPUtils.getInstance().get("key_verify", false));
        AppUtils.onParamClicked(main, "0", route, "");
        return follow(main);
    }

    static String shown(Activity a, int id) {
        return shown(a.getWindow().getDecorView(), id);
    }

    static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at position of a list, laid out as the screen shows it. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Items the list shows (headers and footers too), its empty view aside. */
    static int count(RecyclerView rv) {
        RecyclerView.Adapter<?> adapter = rv.getAdapter();
        if (adapter == null) return 0;
        boolean empty = adapter instanceof BaseQuickAdapter && ((BaseQuickAdapter<?, ?>) adapter).getData().isEmpty();
        return empty ? 0 : adapter.getItemCount();
    }

    /** Rows the list's adapter holds (its empty view aside). */
    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Shows a tab's page, as a tap on the tab does: only the shown page loads. */
    static void showTab(Activity a, int pagerId, int index) {
        ((ViewPager) a.findViewById(pagerId)).setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    /** A tap as a user makes it after a pause: through an OnClickMultiListener, whose shared 500 ms window would
     * swallow a test's quick taps, and through ButterKnife's click debounce. */
    static void tap(View v) {
        reopenClickWindows();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's finger on what v shows (a row's text, say): a touch at v's centre, dispatched from root (the row or
     * the screen), so that it reaches the clickable view that holds v, as on a device. */
    static void touch(View root, View v) {
        reopenClickWindows();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        for (View p = v; p != root; p = (View) p.getParent()) {
            x += p.getLeft() - p.getScrollX();
            y += p.getTop() - p.getScrollY();
        }
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void reopenClickWindows() {
        try {
            Field last = OnClickMultiListener.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            // and ButterKnife's debounce, which a posted runnable opens again after each tap
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The index-th fragment of type in the activity (with its view), once the screen has made it. */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type, int index) {
        List<T> found = new ArrayList<>();
        waitFor("a " + type.getSimpleName(), () -> {
            found.clear();
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found.add(type.cast(f));
            }
            return found.size() > index;
        });
        return found.get(index);
    }

    /** Taps what opens a picker until the picker shows (it is built when the screen's data came), then confirms. */
    static void pick(View opener) {
        waitFor("picker", () -> {
            tap(opener);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                ArrayList<View> ok = new ArrayList<>();
                if (d.isShowing()) d.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
                if (!ok.isEmpty()) return true;
            }
            return false;
        });
        confirmPicker();
    }

    /** Taps the "确定" of the picker dialog shown last. */
    static void confirmPicker() {
        tapDialogText("确定");
    }

    /** Taps the view showing this text in a shown dialog. */
    static void tapDialogText(String text) {
        ArrayList<View> found = new ArrayList<>();
        waitFor("dialog with " + text, () -> {
            found.clear();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            }
            return !found.isEmpty();
        });
        tap(found.get(found.size() - 1));
    }

    /** A small picture file, as a gallery or camera would hand over. */
    static String picture() {
        try {
            File f = File.createTempFile("pick", ".png");
            Files.write(f.toPath(), Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
            return f.getAbsolutePath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The camera and the pictures allowed, as a user allows them when the app asks. */
    static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** Logs the merchant user in, opens the app and taps the merchant home's tile of channel; the screen it opens. */
    Activity openChannel(String phone, String channel) {
        loginMerchant(phone);
        MainActivity code = (MainActivity) AppLauncher.launch();
        RecyclerView channels = shownFragment(code).getView().findViewById(R.id.rv_channel);
        waitFor("channels", () -> rows(channels) > 0);
        int i = 0;
        while (!channel.equals(((BaseQuickAdapter<CommonListInfoBean, ?>) channels.getAdapter()).getData().get(i).getChannel())) i++;
        View tile = row(channels, i);
        touch(tile, tile.findViewById(R.id.tv_title)); // the channel's name, inside the tile's tap target
        waitFor("the channel's screen", () -> shadowOf(code).peekNextStartedActivity() != null);
        return follow(code);
    }
}
