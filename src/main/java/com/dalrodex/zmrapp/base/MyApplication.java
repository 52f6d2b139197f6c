/*
 * Sets up app-wide state once per process in onCreate. It keeps the application Context in a
 * static field, then initializes AppUtils, MMKV and SPUtils in that order.
 */
package com.dalrodex.zmrapp.base;

import android.app.Application;
import android.content.Context;

import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.tencent.mmkv.MMKV;

/**
 * 应用入口：保存全局Context，初始化本地存储。
 * 友盟统计需用户同意隐私协议后在SplashActivity中初始化，这里不做。
 */
public class MyApplication extends Application {

    // 本地存储(MMKV)的文件名
    private static final String SP_NAME = "zmr_sp";

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        AppUtils.init(this);
        // MMKV须先初始化，再由SPUtils打开存储并迁移旧的SharedPreferences
        MMKV.initialize(this);
        SPUtils.init(this, SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 全局ApplicationContext
     */
    public static Context getContext() {
        // Returns null if called before onCreate has run.
        return context;
    }
}
