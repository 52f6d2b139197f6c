package com.dalrodex.zmrapp.view.explore;

import android.content.Context;
import android.content.Intent;

import com.dalrodex.zmrapp.util.NetworkUtils;

import java.util.HashMap;

/**
 * War edition of the terminal-switch screen (home route app://sn/war_trans). It is
 * ExploreActivity with the product categories asked from module War; tapping a product opens
 * ExploreSelectListActivity as there.
 */
public class ExploreWarActivity extends ExploreActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ExploreWarActivity.class));
    }

    @Override
    protected void initDatas() {
        // Replaces ExploreActivity's Explore-module request; the reply is handled by the same
        // "trans_type" branch of getCommonInfo.
        showProgressDialog();
        NetworkUtils.postData(new HashMap<>(), getPresenter(), "trans_type", "War");
    }
}
