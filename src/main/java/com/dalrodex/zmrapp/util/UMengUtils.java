/*
 * Configures the UMeng analytics and crash SDKs. init is the only public entry: with the
 * Application it starts UMConfigure for a phone device, turns on event tracking in child
 * processes, switches page tracking to automatic, turns off crash debug mode, and turns off SDK
 * logging. The other private methods each forward one setting to UMConfigure, MobclickAgent or
 * UMCrash.
 */
package com.dalrodex.zmrapp.util;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;

/**
 * @功能描述 友盟 统计  UMeng
 */
public class UMengUtils {
    private static final String TAG = "==========UMengUtils";

    public static void init(Application application) {
        Log.d(TAG, "友盟统计初始化");
        // UMConfigure.init must run before the setters below. The second argument marks the device
        // as a phone.
        UMConfigure.init(application, UMConfigure.DEVICE_TYPE_PHONE, "");

        // Events from the app's child processes are counted as well as those from the main
        // process.
        setProcessEvent(true);

        setPageCollectionMode();//页面采集模式

        // This passes false to UMCrash.setDebug, which turns crash
        // debug mode off.
        setCrashDebug(false);

        setLogEnabled(false);
    }

    /**
     * 设置是否对日志信息进行加密.
     *
     * @param encrypt
     */
    private static void setEncryptEnabled(boolean encrypt) {
        UMConfigure.setEncryptEnabled(encrypt);
    }

    /**
     * 设置是否输出日志.
     *
     * @param enabled
     */
    private static void setLogEnabled(boolean enabled) {
        UMConfigure.setLogEnabled(enabled);
    }

    /**
     * 设置会话间隔时长（毫秒）
     *
     * @param interval
     */
    private static void setSessionContinueMillis(long interval) {
        MobclickAgent.setSessionContinueMillis(interval);
    }

    /**
     * 设置崩溃统计的调试模式
     *
     * @param value
     */
    private static void setCrashDebug(boolean value) {
        UMCrash.setDebug(value);
    }

    /**
     * 设置页面数据自动采集 (MobclickAgent.PageMode.AUTO)
     */
    private static void setPageCollectionMode() {
        // With AUTO, the SDK records page views on its own rather than relying on manual page
        // calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 设置是否统计子进程事件.
     */
    private static void setProcessEvent(boolean enabled) {
        UMConfigure.setProcessEvent(enabled);
    }

    /**
     * 设置统计密钥
     */
    private static void setSecret(Context context, String secretKey) {
        MobclickAgent.setSecret(context, secretKey);
    }


}
