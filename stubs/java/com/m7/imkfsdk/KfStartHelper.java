// Stand-in for the 7moor customer-service SDK's KfStartHelper: there is no chat service in this build, so starting a
// chat only records who would have started it.
package com.m7.imkfsdk;

import android.app.Activity;

public class KfStartHelper {

    private static KfStartHelper instance;
    private Activity activity;

    private KfStartHelper() {
    }

    public static synchronized KfStartHelper getInstance() {
        if (instance == null) {
            instance = new KfStartHelper();
        }
        return instance;
    }

    /** The screen the chat would open from. */
    public void setHelper(Activity activity) {
        this.activity = activity;
    }

    /** Would sign the user in to the chat service and open the chat; no service is reachable here. */
    public void initSdkChat(String accessId, String userName, String userId) {
    }
}
