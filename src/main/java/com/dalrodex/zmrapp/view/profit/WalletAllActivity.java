/*
 * Hosts the wallet detail screen in a single container. startActivity passes a type string and
 * serialises the optional list to JSON as an Intent extra. initViews reads both back and places
 * one of two fragments into fl_container, passing each the same two strings. CommonUtils.getIsWar
 * decides which fragment is used.
 */
package com.dalrodex.zmrapp.view.profit;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseActivity;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.GsonUtils;

import java.util.List;

/**
 * @description ：钱包详情
 */

public class WalletAllActivity extends BaseActivity {

    public static void startActivity(Context context, String type, List<CommonListInfoBean> list) {
        Intent intent = new Intent(context, WalletAllActivity.class);
        intent.putExtra("type", type);
        // The list travels as a JSON string. When the list is null the extra is omitted, so
        // initViews reads null for it.
        if (null != list) {
            intent.putExtra("list", GsonUtils.toJson(list));
        }
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        String type = getIntent().getStringExtra("type");
        String list = getIntent().getStringExtra("list");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Both fragment variants receive identical arguments, and only the flag decides which is
        // shown.
        if (CommonUtils.getIsWar()) {
            transaction.replace(R.id.fl_container, WalletAllWarFragment.newInstance(type, list));
        } else {
            transaction.replace(R.id.fl_container, WalletAllFragment.newInstance(type, list));
        }
        // The transaction is committed directly in initViews, so the fragment's own view setup
        // happens after this method returns.
        transaction.commit();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_container;
    }

    /**
     * The activity has no presenter; all data work is left to the hosted fragment.
     */
    @Override
    protected void initPresenter() {

    }
}
