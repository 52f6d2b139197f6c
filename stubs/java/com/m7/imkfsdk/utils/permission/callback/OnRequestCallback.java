// Stand-in for the 7moor SDK's OnRequestCallback: called when every asked permission is granted.
package com.m7.imkfsdk.utils.permission.callback;

public interface OnRequestCallback {

    void requestSuccess();
}
