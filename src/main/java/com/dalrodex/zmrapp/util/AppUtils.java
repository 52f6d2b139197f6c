/*
 * Static helpers for an Android app: resource lookups through a stored Context, posting work to
 * the main thread, a shared Timer, status-bar styling, version queries, soft-keyboard control,
 * view-to-bitmap snapshots, routing of link strings to screens, and small string formatters. init
 * must run once before any method that reads mContext or mTimer, since both stay null until then;
 * sHandler is created when the class loads and does not depend on init. The other helpers each
 * take their own Context or Window.
 */
package com.dalrodex.zmrapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.view.WebviewActivity;
import com.dalrodex.zmrapp.view.activity.GoldIndexActivity;
import com.dalrodex.zmrapp.view.activity.LotteryListTwoActivity;
import com.dalrodex.zmrapp.view.activity.SnUnbindActivity;
import com.dalrodex.zmrapp.view.activity.WarProfitsActivity;
import com.dalrodex.zmrapp.view.activity.WarTradeActivity;
import com.dalrodex.zmrapp.view.agent.AgentIndexActivity;
import com.dalrodex.zmrapp.view.card.CardIndexActivity;
import com.dalrodex.zmrapp.view.card.CardOrderActivity;
import com.dalrodex.zmrapp.view.card.CardScoreActivity;
import com.dalrodex.zmrapp.view.explore.ExploreActivity;
import com.dalrodex.zmrapp.view.explore.ExploreWarActivity;
import com.dalrodex.zmrapp.view.explore.SnFeeActivity;
import com.dalrodex.zmrapp.view.fire.FireHomeActivity;
import com.dalrodex.zmrapp.view.goods.EquipmentProcurementActivity;
import com.dalrodex.zmrapp.view.goods.MachinesManageActivity;
import com.dalrodex.zmrapp.view.hck.HckRankNewActivity;
import com.dalrodex.zmrapp.view.hck.HckSeasonActivity;
import com.dalrodex.zmrapp.view.merchant.MerchantOpenActivity;
import com.dalrodex.zmrapp.view.merchant.MerchantQueryActivity;
import com.dalrodex.zmrapp.view.merchant.merchantnew.MerchantNewOpenActivity;
import com.dalrodex.zmrapp.view.merchant.merchantthree.MerchantOpenThreeActivity;
import com.dalrodex.zmrapp.view.red.RedActiveActivity;
import com.dalrodex.zmrapp.view.red.RedActivity;
import com.dalrodex.zmrapp.view.refund.RefundActivity;
import com.dalrodex.zmrapp.view.team.AdvertiseActivity;
import com.dalrodex.zmrapp.view.team.RankActivity;
import com.dalrodex.zmrapp.view.team.SchoolListActivity;
import com.dalrodex.zmrapp.view.team.ServiceIndexActivity;
import com.dalrodex.zmrapp.view.team.ShopIndexActivity;

import java.util.Timer;
import java.util.TimerTask;

public class AppUtils {

    /**
     * Set only by init and shared by every resource getter below; those getters throw
     * NullPointerException if init has not run.
     */
    private static Context mContext;

    /**
     * Records whichever thread called init, so isUIThread is only meaningful when init is called
     * on the main thread.
     */
    private static Thread mUiThread;

    /**
     * Bound to the main Looper, so anything posted here runs on the main thread whichever thread
     * posts it.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Shared by runOnUITask and swapped out by runCancel; it stays null until init, so scheduling
     * before init fails.
     */
    private static Timer mTimer;

    /**
     * Call once, on the main thread, before using the other helpers; a second call replaces the
     * context and starts a new Timer without cancelling the old one.
     */
    public static void init(Context context) {
        mContext = context;
        mUiThread = Thread.currentThread();
        mTimer = new Timer();
    }

    public static Context getAppContext() {
        return mContext;
    }

    public static AssetManager getAssets() {
        return mContext.getAssets();
    }

    public static float getDimension(int resId) {
        return getResource().getDimension(resId);
    }

    public static Resources getResource() {
        return mContext.getResources();
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(mContext, resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(mContext, resId);
    }

    public static String getString(int resId) {
        return mContext.getResources().getString(resId);
    }

    /**
     * formatArgs fill the string's format placeholders in order, as in String.format.
     */
    public static String getString(int resId, Object... formatArgs) {
        return mContext.getString(resId, formatArgs);
    }

    public static String[] getStringArray(int resId) {
        return mContext.getResources().getStringArray(resId);
    }

    /**
     * True only when the caller is the same thread that ran init.
     */
    public static boolean isUIThread() {
        return Thread.currentThread() == mUiThread;
    }

    public static void runOnUI(Runnable runnable) {
        // Runs the task at the back of the main queue even when already on the main thread, so it
        // never runs inline.
        sHandler.post(runnable);
    }

    public static void runOnUIDelayed(Runnable runnable, long delayMillis) {
        sHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Despite the name, a TimerTask runs on the Timer's own background thread, not the main
     * thread, so UI work inside it must be posted through runOnUI. delay is the delay in ms before
     * the first run, and period is the fixed delay between runs.
     */
    public static void runOnUITask(TimerTask task, long delay, long period) {
        // A TimerTask can be scheduled only once; scheduling the same instance again, including
        // after runCancel, throws IllegalStateException, so pass a new task each time.
        mTimer.schedule(task, delay, period);
    }

    /**
     * Cancels every task on the shared Timer and replaces it with a new one, so later schedule
     * calls still work.
     */
    public static void runCancel() {
        mTimer.cancel();
        mTimer = new Timer();
    }

    /**
     * Passing null clears every pending callback and message on the shared main handler, including
     * those posted by other callers through runOnUI or runOnUIDelayed.
     */
    public static void removeRunnable(final Runnable runnable) {
        if (runnable == null) {
            sHandler.removeCallbacksAndMessages(null);
        } else {
            sHandler.removeCallbacks(runnable);
        }
    }

    /**
     * 沉浸式状态栏
     *
     * @param window
     */
    public static void transparencyBar(Window window) {
        // Below KitKat nothing changes; at or above, the first helper that returns true wins and
        // the later branches are skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 小米手机
            if (StatusBarUtil.MIUISetStatusBarLightMode(window, true)) {
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // 魅族手机
            } else if (StatusBarUtil.FlymeSetStatusBarLightMode(window, true)) {
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                // android 6.0 版本之后
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Clears the translucent flags so they don't override the colors set below.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the status bar
                    // while keeping inset values steady when bars show or hide.
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    // setStatusBarColor and setNavigationBarColor take effect only while this flag
                    // is set, so it must come before them.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    // 设置状态栏颜色
                    window.setStatusBarColor(Color.TRANSPARENT);
                    // 设置导航栏颜色
                    window.setNavigationBarColor(Color.BLACK);
                }
            }
        }
    }


    /**
     * Returns 0 if the package lookup fails.
     */
    public static long getAppVersionCode(Context context) {
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From Android P the long code also carries versionCodeMajor in its upper 32 bits;
            // older releases expose only the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException ex) {
        }
        return appVersionCode;
    }


    /**
     * 获取当前版本信息
     *
     * @param context
     * @return
     */
    public static String getAppVersionName(Context context) {
        // Returns "0" when the package lookup fails.
        String versionName = "0";
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
        }
        return versionName;
    }

    /**
     * 关闭键盘
     *
     * @param context
     */
    public static void hideKeyBroad(Context context) {
        // The cast to Activity throws for other Context types; the catch-all turns that into a
        // logged stack trace and no action.
        try {
            //关闭软键盘
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            //得到InputMethodManager的实例
            View currentFocus = ((Activity) context).getCurrentFocus();
            // With no focused view there is no window token to hide from, so nothing happens.
            if (currentFocus != null) {
                // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击其他区域隐藏键盘,但是EditText不能为空指针
     *
     * @param context
     * @param editText
     */
    public static void hideSoftKeyBroad(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText != null) {
            // Flag 0 hides the keyboard however it was shown, unlike HIDE_NOT_ALWAYS in
            // hideKeyBroad.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyBroad(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText != null) {
            // showSoftInput only opens the keyboard for a view that can take input focus; this
            // method does not request focus itself.
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * 延迟弹出键盘
     *
     * @param context
     * @param editText
     */
    public static void showSoftKeyBoardDelayed(final Context context, final EditText editText) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Focus is requested first inside the same runnable, so the editor is focused when
                // showSoftInput is called 600 ms after posting.
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText,
                        InputMethodManager.SHOW_IMPLICIT);
            }
        }, 600);
    }

    //view转化成bitmap截屏
    public static Bitmap viewConversionBitmap(View v) {
        // Uses the view's current size, so it must already be laid out; a width or height of 0
        // makes createBitmap throw IllegalArgumentException.
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Moves the view to (0,0) inside its parent at the same size before drawing, changing its
        // position on screen until the next layout pass.
        v.layout(0, 0, w, h);
        // Areas the view leaves unpainted stay transparent in the bitmap.
        v.draw(c);
        return bmp;
    }

    public static Bitmap viewConversionBitmapTwo(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling white first turns the view's transparent areas white; unlike
        // viewConversionBitmap, the view's layout is left unchanged.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 获取app版本号
     *
     * @param context
     * @return
     */
    public static String getVersion(Context context) {// 获取版本号
        // Reads versionName through the given context's own PackageManager, with flags 0.
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionName;
    }

    public static void onParamClicked(Activity activity, String status, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (TextUtils.equals("1", status) || url.contains("http")) {
            WebviewActivity.startActivity(activity, url, title);
        } else {
            // App links need a login and then verification; a logged-out user is sent to login, an
            // unverified one sees the certification dialog, and neither reaches the route table.
            if (!CommonUtils.isLogin()) {
                //未登录
                ActivityTool.skipLogin(activity);
                return;
            } else if (!CommonUtils.getIsVerify()) {
                //未认证
                UIHelper.showCertificationDialog(activity);
            } else {
                // Each route is an exact, case-sensitive match on the whole string, so a trailing
                // slash or query string falls through to the upgrade toast at the end.
                if (TextUtils.equals("app://goods/buy", url)) {
                    //立即进货
                    ActivityTool.skipActivity(activity, EquipmentProcurementActivity.class);
                } else if (TextUtils.equals("app://goods/manage", url)) {
                    //设备管理
                    MachinesManageActivity.startActivity(activity);
                } else if (TextUtils.equals("app://hck/manage", url)) {
                    //我的海创客
                    HckSeasonActivity.startActivity(activity, "1");
                } else if (TextUtils.equals("app://record/service", url)) {
                    //我的薪金
                    ServiceIndexActivity.startActivity(activity);
                } else if (TextUtils.equals("app://record/merchant", url)) {
                    //我的商户
                    ShopIndexActivity.startActivity(activity);
                } else if (TextUtils.equals("app://goods/rank", url)) {
                    //我的排名
                    RankActivity.startActivity(activity);
                } else if (TextUtils.equals("app://goods/extend", url)) {
                    //我的推广
                    AdvertiseActivity.startActivity(activity);
                } else if (TextUtils.equals("app://record/trade", url) || TextUtils.equals("app://record/profit", url)) {
                    //交易明细和分润明细
                    return;
                } else if (TextUtils.equals("app://school/list", url)) {
                    //全部视频
                    SchoolListActivity.startActivity(activity);
                } else if (TextUtils.equals("app://goods/check", url)) {
                    //商户查询
                    MerchantQueryActivity.startActivity(activity);
                } else if (TextUtils.equals("app://card/list", url)) {
                    //电子卡管理
                    CardIndexActivity.startActivity(activity);
                } else if (TextUtils.equals("app://card/order", url)) {
                    //我的订单
                    CardOrderActivity.startActivity(activity);
                } else if (TextUtils.equals("app://leader/list", url)) {
                    //伙伴管理
                    AgentIndexActivity.startActivity(activity);
                } else if (TextUtils.equals("app://activity/fire", url)) {
                    //我的电磁炉
                    FireHomeActivity.startActivity(activity);
                } else if (TextUtils.equals("app://card/score", url)) {
                    // The routes from here to the end of the table each open one screen with no
                    // extra arguments.
                    CardScoreActivity.startActivity(activity);
                } else if (TextUtils.equals("app://hck/activity", url)) {
                    HckRankNewActivity.startActivity(activity);
                } else if (TextUtils.equals("app://syb/refund", url)) {
                    RefundActivity.startActivity(activity);
                } else if (TextUtils.equals("app://merchant2/new", url)) {
                    MerchantNewOpenActivity.startActivity(activity);
                } else if (TextUtils.equals("app://merchant3/new", url)) {
                    //三清开商户
                    MerchantOpenThreeActivity.startActivity(activity);
                } else if (TextUtils.equals("app://merchant/new", url)) {
                    //开商户
                    MerchantOpenActivity.startActivity(activity);
                } else if (TextUtils.equals("app://explore/index", url)) {
                    RedActivity.startActivity(activity);
                } else if (TextUtils.equals("app://sn/trans", url)) {
                    ExploreActivity.startActivity(activity);
                } else if (TextUtils.equals("app://sn/war_trans", url)) {
                    ExploreWarActivity.startActivity(activity);
                } else if (TextUtils.equals("app://sn/fee", url)) {
                    SnFeeActivity.startActivity(activity);
                } else if (TextUtils.equals("app://gold/index", url)) {
                    GoldIndexActivity.startActivity(activity);
                } else if (TextUtils.equals("app://sn/war_profits", url)) {
                    WarProfitsActivity.startActivity(activity);
                } else if (TextUtils.equals("app://sn/war_trade", url)) {
                    WarTradeActivity.startActivity(activity);
                } else if (TextUtils.equals("app://new/lottery", url)) {
                    LotteryListTwoActivity.startActivity(activity);
                } else if (TextUtils.equals("app://sn/unbind", url)) {
                    SnUnbindActivity.startActivity(activity);
                } else if (TextUtils.equals("app://red/z8", url)) {
                    RedActiveActivity.startActivity(activity);
                } else {
                    ToastUtils.showCenterToast4Api("请将APP升级到最新版本");
                }
            }
        }
    }

    /**
     * 跳转到系统默认浏览器
     *
     * @param context
     * @param url
     */
    public static void openSysBrowser(Context context, String url) {
        // Any failure, such as a null url, no app able to open the link, or a Context that cannot
        // start an Activity this way, is caught and only logged.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将数字转换成汉字
     *
     * @param num
     * @return
     */
    public static String getNumStr(String num) {
        // Maps "1" through "10" to Chinese numerals; any other input, including "0", "11" or null,
        // is returned as is.
        if (TextUtils.equals("1", num)) {
            return "一";
        } else if (TextUtils.equals("2", num)) {
            return "二";
        } else if (TextUtils.equals("3", num)) {
            return "三";
        } else if (TextUtils.equals("4", num)) {
            return "四";
        } else if (TextUtils.equals("5", num)) {
            return "五";
        } else if (TextUtils.equals("6", num)) {
            return "六";
        } else if (TextUtils.equals("7", num)) {
            return "七";
        } else if (TextUtils.equals("8", num)) {
            return "八";
        } else if (TextUtils.equals("9", num)) {
            return "九";
        } else if (TextUtils.equals("10", num)) {
            return "十";
        } else {
            return num;
        }
    }

    /**
     * 手机号中间四位打码
     *
     * @param phone
     * @return
     */
    public static String getPhone(String phone) {
        // Keeps the first three characters and everything from index 7 on, replacing indexes 3 to
        // 6; "12345678901" becomes "123****8901" and "12345678" becomes "123****8". Strings of
        // seven characters or fewer, and null, are returned unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() > 7) {
            String prefix = phone.substring(0, 3);
            String suffix = phone.substring(7, phone.length());
            return prefix + "****" + suffix;
        }
        return phone;
    }


    /**
     * An empty or null levelName leaves the button and icon untouched; any other name is set as
     * the button text first.
     */
    public static void setLevelData(Context activity, String levelName, ImageView view, QMUIRoundButton mRoundButton) {
        if (!TextUtils.isEmpty(levelName)) {
            mRoundButton.setText(levelName);
            // The switch matches whole strings, so the ten names fall into five pairs, each with
            // one icon and one button background color; an unlisted name keeps its text but leaves
            // the icon and color from before.
            switch (levelName) {
                case "主管级掌门人":
                case "高级主管级掌门人":
                    view.setImageResource(R.mipmap.ic_user_level2_2);
                    QMUIUtils.setQMUIRoundButtonBg(activity, mRoundButton, R.color.c_B9460D);
                    break;
                case "经理级掌门人":
                case "高级经理级掌门人":
                    view.setImageResource(R.mipmap.ic_user_level2_3);
                    QMUIUtils.setQMUIRoundButtonBg(activity, mRoundButton, R.color.c_000000);
                    break;
                case "入门级掌门人":
                case "助理级掌门人":
                    view.setImageResource(R.mipmap.ic_user_level2_1);
                    QMUIUtils.setQMUIRoundButtonBg(activity, mRoundButton, R.color.c_96A1B8);
                    break;
                case "总监级掌门人":
                case "高级总监级掌门人":
                    view.setImageResource(R.mipmap.ic_user_level2_4);
                    QMUIUtils.setQMUIRoundButtonBg(activity, mRoundButton, R.color.c_FA3E42);
                    break;
                case "资深总监级掌门人":
                case "高级资深总监级掌门人":
                    view.setImageResource(R.mipmap.ic_user_level2_5);
                    QMUIUtils.setQMUIRoundButtonBg(activity, mRoundButton, R.color.c_F6A62E);
                    break;
            }
        }
    }
}
