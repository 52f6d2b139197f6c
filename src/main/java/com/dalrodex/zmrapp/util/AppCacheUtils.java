/*
 * Eager singleton that clears Glide's image caches. It uses the application context, so it holds
 * no Activity. The memory cache is cleared on the main thread, and the disk cache on a new
 * background thread. The call returns before the disk clear finishes.
 */
package com.dalrodex.zmrapp.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * 缓存管理：图片(Glide)缓存清理
 */
public class AppCacheUtils {

    private static final AppCacheUtils instance = new AppCacheUtils();

    private AppCacheUtils() {
    }

    public static AppCacheUtils getInstance() {
        return instance;
    }

    /**
     * 清除Glide内存缓存（主线程）和磁盘缓存（子线程）
     */
    public void clearImageAllCache(Context context) {
        final Context appContext = context.getApplicationContext();
        // Glide's clearMemory must run on the main thread, so a call from any other thread is
        // posted there instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(appContext).clearMemory();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Glide.get(appContext).clearMemory();
                }
            });
        }
        // clearDiskCache must not run on the main thread; every call starts its own thread, and
        // nothing waits for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(appContext).clearDiskCache();
            }
        }).start();
    }
}
