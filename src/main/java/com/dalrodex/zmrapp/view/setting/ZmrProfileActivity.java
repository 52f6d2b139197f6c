/*
 * Shows a static screen whose title is set in code, with a back button that closes it. The base
 * class takes the layout from getLayoutId. initViews binds views with ButterKnife and then sets
 * the title, and no presenter is created.
 */
package com.dalrodex.zmrapp.view.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseActivity;

public class ZmrProfileActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ZmrProfileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zmr_profile;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initViews() {
        // Binding must come before setText, because mTvTopTitle stays null until it is bound.
        ButterKnife.bind(this);
        mTvTopTitle.setText("关于掌门人");
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // The id check makes the handler ignore any view other than the back button.
        if (view.getId() == R.id.iv_back) {
            this.finish();
        }
    }
    
}
