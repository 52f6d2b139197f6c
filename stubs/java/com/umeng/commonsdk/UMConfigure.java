// Stand-in for Umeng's analytics SDK set-up (UMConfigure): an analytics service that isn't reached here; it keeps the settings only.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    static boolean initialized, encrypt, log, processEvent;

    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static void setEncryptEnabled(boolean enabled) {
        encrypt = enabled;
    }

    public static void setLogEnabled(boolean enabled) {
        log = enabled;
    }

    public static void setProcessEvent(boolean enabled) {
        processEvent = enabled;
    }
}
