// Stand-in for Umeng's crash reporter (UMCrash): a reporting service that isn't reached here; it keeps the setting only.
package com.umeng.umcrash;

public class UMCrash {
    static boolean debug;

    public static void setDebug(boolean value) {
        debug = value;
    }
}
