/*
 * Process-wide static holder for values one screen stores and another reads: level data, the
 * current merchant id, merchant certification and registration configuration/detail beans, signing
 * URLs and phone numbers. Nothing is saved, so after a process restart every field is null
 * (level_list empty) until set again.
 */
package com.dalrodex.zmrapp.util;

import com.dalrodex.zmrapp.base.MyApplication;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.MerchantCertifiedThreeBean;
import com.dalrodex.zmrapp.entity.RegBean;
import com.dalrodex.zmrapp.entity.RepertoryMerchantCertifiedBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局共享的运行时数据（不持久化）
 */
public class GlobalParams {

    // 用户等级名称（首页数据）
    public static String mUserLevel;
    // 当前等级（我的页面）
    public static String mCurrentLevel;
    // 等级说明列表
    public static List<CommonListInfoBean> level_list = new ArrayList<>();
    // 当前商户id
    public static String merchant_id;

    // 商户认证：配置数据 / 详情数据
    public static RepertoryMerchantCertifiedBean mcData;
    public static RepertoryMerchantCertifiedBean mdData;
    // 新版商户认证：配置数据 / 详情数据
    public static RepertoryMerchantCertifiedBean mcNewData;
    public static RepertoryMerchantCertifiedBean mdNewData;
    // 商户认证(三)：配置数据 / 详情数据
    public static MerchantCertifiedThreeBean mcThreeData;
    public static MerchantCertifiedThreeBean mdThreeData;
    // 商户进件：配置数据 / 详情数据
    public static MerchantCertifiedThreeBean mcRegData;
    public static MerchantCertifiedThreeBean mdRegData;
    // 进件记录详情
    public static RegBean regData;
    // 签约地址
    public static String sign_url;
    public static String sign_url2;

    // 开通商户时填写的手机号
    public static String mMerchantOpenPhone;
    public static String mMerchantNewOpenPhone;

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth() {
        // Reads widthPixels from the application context's resources, the same value
        // TDevice.getScreenWidth returns as a float.
        return MyApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
