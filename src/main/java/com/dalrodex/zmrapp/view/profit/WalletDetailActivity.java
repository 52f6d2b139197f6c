/*
 * Deprecated screen that shows a WalletDetailFragment, built from the "type" and "ymd" Intent
 * extras, inside fl_container, under a title bar. A static weak reference to the newest instance
 * lets other code reach it through getInstance, for example to set the title with setData, without
 * keeping the activity alive.
 */
package com.dalrodex.zmrapp.view.profit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseActivity;

import java.lang.ref.WeakReference;

@Deprecated
public class WalletDetailActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;



    /**
     * getInstance returns null when no instance was ever created or the referenced one has been
     * garbage-collected.
     */
    private static WeakReference<WalletDetailActivity> mActivityRef;

    public static WalletDetailActivity getInstance() {
        return mActivityRef == null ? null : mActivityRef.get();
    }

    public static void startActivity(Context context, String type, String ymd) {
        Intent toWalletDetailActivity = new Intent(context, WalletDetailActivity.class);
        toWalletDetailActivity.putExtra("type", type);
        toWalletDetailActivity.putExtra("ymd", ymd);
        context.startActivity(toWalletDetailActivity);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Each new instance replaces the previous reference.
        mActivityRef = new WeakReference<>(this);
        String type = getIntent().getStringExtra("type");
        String ymd = getIntent().getStringExtra("ymd");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes any fragment already in the container, so only this one stays.
        transaction.replace(R.id.fl_container, WalletDetailFragment.newInstance(type, ymd));
        transaction.commit();
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * The title view is bound in initViews, so this must not be called before then.
     */
    public void setData(String message) {
        mTvTopTitle.setText(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_container_title;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
