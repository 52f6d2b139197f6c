// Stand-in for Umeng's MobclickAgent: an analytics service that isn't reached here; it keeps the settings only.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    static long sessionContinueMillis;
    static PageMode pageMode;
    static String secret;

    public static void setSessionContinueMillis(long interval) {
        sessionContinueMillis = interval;
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void setSecret(Context context, String value) {
        secret = value;
    }
}
