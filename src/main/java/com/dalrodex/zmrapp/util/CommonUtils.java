/*
 * Account and phone helpers around SPUtils preferences: isLogin treats a non-empty "token" as a
 * session, the getIs* flags compare stored strings to fixed codes, and setLogout wipes the image
 * cache and session keys before reopening MainActivity with a relogin flag. The customer-service
 * id and name come from the saved phone, verification flag and real name, or from a random id
 * generated once and stored under "kf_user_id", which clearSpData leaves in place so it outlives
 * logout.
 */
package com.dalrodex.zmrapp.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalrodex.zmrapp.view.MainActivity;

import java.util.Random;

public class CommonUtils {
    /**
     * 如果号码不为空则调用拨打电话功能打电话
     */
    public static void callPhone(Context activity, String phone) {
        // Nothing happens for an empty number; ACTION_CALL places the call at once, which Android
        // permits only with the CALL_PHONE permission.
        if (EmptyUtils.isNotEmpty(phone)) {
            phone = phone.trim();
            activity.startActivity(new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + phone)));
        }

    }

    /**
     * 电话拨号界面跳转
     */
    public static void skipSystemDial(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        if (EmptyUtils.isNotEmpty(phone)) {
            intent.setData(Uri.parse("tel:" + phone));//设置电话号
        }
        // ACTION_DIAL only opens the dialer with the number filled in, or empty without one; the
        // resolveActivity check skips the launch when no app handles it, avoiding
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 是否登录
     */
    public static boolean isLogin() {
        boolean loginState = true;
        String token = SPUtils.getInstance().getString("token", "");
        if (TextUtils.isEmpty(token)) {
            loginState = false;
        }
        return loginState;
    }

    public static void setLogout(Context context) {
        //清除上次登录用户的图片缓存
        AppCacheUtils.getInstance().clearImageAllCache(context);
        //需要手动退出登录
        clearSpData();
        Bundle bundle=new Bundle();
        bundle.putBoolean("relogin",true);
        // clearSpData has already removed "token", so isLogin reports false by the time
        // MainActivity opens with relogin set to true.
        ActivityTool.skipActivity(context,MainActivity.class,bundle);
    }

    /**
     * 清理保存的信息
     */
    public static void clearSpData() {
        SPUtils.getInstance().remove("key_phone");
        SPUtils.getInstance().remove("key_gesture_pwd");
        SPUtils.getInstance().remove("gesturelock_switch");
        SPUtils.getInstance().remove("user_header");
        SPUtils.getInstance().remove("key_true_name");
        SPUtils.getInstance().remove("key_verify");
        SPUtils.getInstance().remove("token");
        SPUtils.getInstance().remove("auth");
        SPUtils.getInstance().remove("user_manager");
        SPUtils.getInstance().remove("user_visitor");
        SPUtils.getInstance().remove("user_hide_info");
        SPUtils.getInstance().remove("key_login_type");
        SPUtils.getInstance().remove("key_is_war");
        SPUtils.getInstance().remove("key_share_code");
        SPUtils.getInstance().remove("sp_main_data");
    }

    public static boolean getIsVisitor(){
        boolean tag=false;
        String user_visitor=SPUtils.getInstance().getString("user_visitor", "");
        // Each flag is true only for an exact stored string: visitor "1", hidden info "2", war
        // "1", code login "login_code"; a missing key reads as "" and gives false.
        if(TextUtils.equals("1",user_visitor))
            tag=true;
        return tag;
    }
    public static boolean getIsHideInfo(){
        boolean tag=false;
        String hideInfo=SPUtils.getInstance().getString("user_hide_info", "");
        if(TextUtils.equals("2",hideInfo))
            tag=true;
        return tag;
    }

    public static boolean getIsVerify(){
        return (boolean) SPUtils.getInstance().get("key_verify",false);
    }

    public static boolean getIsWar(){
        boolean tag=false;
        String isWar=SPUtils.getInstance().getString("key_is_war", "");
        if(TextUtils.equals("1",isWar))
            tag=true;
        return tag;
    }

    public static boolean getIsCode(){
        boolean tag=false;
        String loginType=SPUtils.getInstance().getString("key_login_type", "");
        if(TextUtils.equals("login_code",loginType))
            tag=true;
        return tag;
    }

    /**
     * true老业务进入 false新业务迁移
     */
    public static boolean getIsOldStyle(String productcategory)
    {
        boolean bol = false;
        if (!TextUtils.isEmpty(productcategory)) {
            // Exact string match, so "1" through "17", "24" and "27" give true while "05" or " 5"
            // give false, as do empty and null.
            if (TextUtils.equals("1", productcategory)
                    || TextUtils.equals("2", productcategory)
                    || TextUtils.equals("3", productcategory)
                    || TextUtils.equals("4", productcategory)
                    || TextUtils.equals("5", productcategory)
                    || TextUtils.equals("6", productcategory)
                    || TextUtils.equals("7", productcategory)
                    || TextUtils.equals("8", productcategory)
                    || TextUtils.equals("9", productcategory)
                    || TextUtils.equals("10", productcategory)
                    || TextUtils.equals("11", productcategory)
                    || TextUtils.equals("12", productcategory)
                    || TextUtils.equals("13", productcategory)
                    || TextUtils.equals("14", productcategory)
                    || TextUtils.equals("15", productcategory)
                    || TextUtils.equals("16", productcategory)
                    || TextUtils.equals("17", productcategory)
                    || TextUtils.equals("24", productcategory)
                    || TextUtils.equals("27", productcategory)) {
                bol = true;
            }
        }
        return bol;
    }

    /**
     * 获取客服id 已登录且保存了手机号时使用手机号，否则使用“9”+9个随机数
     */
    public static String getKfUserId(){
        String id = "";
        // A logged-in user with a saved phone uses it as the id; otherwise, or when the phone is
        // empty, the stored random id is used.
        if (isLogin()){
            id = SPUtils.getInstance().getString("key_phone", "");
            if (TextUtils.isEmpty(id)) {
                id = getKfId();
            }

        } else {
            id = getKfId();
        }
        return id;
   }

    public static String getKfId() {
        String id = "";

        id = (String) SPUtils.getInstance().get("kf_user_id", "");
        // The id is created only when none is stored and is then saved, so later calls return the
        // same value; it is "9" plus nine random digits, ten characters, e.g. "9" + "042817365".
        if (TextUtils.isEmpty(id)) {
            id = "";
            Random random = new Random();
            for (int i = 0; i < 9 ; i++) {
                id += random.nextInt(10);
            }
            id = "9" + id;
            SPUtils.getInstance().put("kf_user_id", id);
        }

        return id;
    }


    public static String getKfUserName() {
        String name = "未实名用户";

        // The stored real name, with a generic verified label as its default, replaces the
        // unverified label only when logged in and key_verify is true.
        if (isLogin() && (boolean) SPUtils.getInstance().get("key_verify", false)) {
            name = SPUtils.getInstance().getString("key_true_name","实名用户");
        }


        return name;
    }
}
