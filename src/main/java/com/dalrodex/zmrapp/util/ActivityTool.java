/*
 * Starts screens with optional Bundle extras. The shorter overloads pass a null bundle on to the
 * full forms. skipActivity works from any Context and adds FLAG_ACTIVITY_NEW_TASK when that
 * context is not an Activity. skipActivityForResult needs an Activity, because the result is
 * delivered to that Activity. skipLogin builds a bundle holding only from=3 and routes it through
 * skipActivity, so the same flag rule applies to it.
 */
package com.dalrodex.zmrapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalrodex.zmrapp.view.login.LoginActivity;

/**
 * 页面跳转工具
 */
public class ActivityTool {

    // LoginActivity的from：3 = 应用内去登录，登录成功后发LoginSuccessEvent并返回原页面
    private static final int LOGIN_FROM_APP = 3;

    public static void skipActivity(Context context, Class<?> cls) {
        skipActivity(context, cls, null);
    }

    /**
     * 跳转页面，bundle作为extras传入
     */
    public static void skipActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle just means the intent carries no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // 非Activity的Context须新开任务栈
        if (!(context instanceof Activity)) {
            // Without this flag, startActivity from an application or service context throws
            // instead of opening the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void skipActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        skipActivityForResult(activity, cls, null, requestCode);
    }

    /**
     * 跳转页面并等待结果，在onActivityResult中按requestCode接收
     */
    public static void skipActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The requestCode comes back unchanged with the result, so each caller should use distinct
        // codes to tell its results apart.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 去登录：登录成功后回到当前页面
     */
    public static void skipLogin(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", LOGIN_FROM_APP);
        // Going through skipActivity means a non-Activity context also gets the NEW_TASK flag
        // here.
        skipActivity(context, LoginActivity.class, bundle);
    }
}
