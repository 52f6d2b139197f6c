// Stand-in for the 7moor SDK's PermissionXUtil: answers from the current permission state, without a system dialog.
package com.m7.imkfsdk.utils.permission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;

public class PermissionXUtil {

    /** Calls requestSuccess only when all the permissions are granted. */
    public static void checkPermission(FragmentActivity activity, OnRequestCallback callback, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (callback != null) {
            callback.requestSuccess();
        }
    }
}
