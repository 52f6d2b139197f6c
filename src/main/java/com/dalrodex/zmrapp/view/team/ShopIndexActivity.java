/*
 * Shows a titled screen whose back arrow finishes it and places a ShopIndexFragment, created with
 * "1", into fl_container when the views are set up.
 */
package com.dalrodex.zmrapp.view.team;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseActivity;
import com.dalrodex.zmrapp.util.OnClickMultiListener;

/**
 * 我的商户
 * Host of ShopIndexFragment (home route app://record/merchant): a title bar over the merchant
 * list, which does its own loading, filtering and searching.
 */
public class ShopIndexActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ShopIndexActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_index;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViews() {
        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        tvTopTitle.setText("我的商户");
        findViewById(R.id.iv_back).setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        // replace swaps out any fragment already in fl_container, and the transaction is committed
        // at once from initViews.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, ShopIndexFragment.newInstance("1"));
        transaction.commit();
    }
}
