/*
 * Lazily creates one shared engine and uses a Glide download-only request to turn a URL into the
 * path of a local cache file, blocking the caller until that file is ready.
 */
package com.dalrodex.zmrapp.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * 图片选择器的缓存引擎：通过Glide取网络图片的本地缓存文件（单例）
 */
public class GlideCacheEngine implements CacheResourcesEngine {

    private static GlideCacheEngine instance;

    private GlideCacheEngine() {
    }

    public static synchronized GlideCacheEngine createCacheEngine() {
        if (instance == null) {
            instance = new GlideCacheEngine();
        }
        return instance;
    }

    /**
     * 下载（或命中缓存）并返回本地文件路径，须在子线程调用；失败返回空字符串
     */
    @Override
    public String onCachePath(Context context, String url) {
        try {
            // Glide's future throws when get runs on the main thread, which lands in the catch and
            // yields an empty string.
            File file = Glide.with(context).downloadOnly().load(url).submit().get();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
