/*
 * Holds one lazily created ImageEngine instance; createGlideEngine is synchronized so concurrent
 * first calls still share one object.
 */
package com.dalrodex.zmrapp.util;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * 图片选择器的图片加载引擎（单例）
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
