/*
 * Shows a fixed explanation page that sets its title text and offers only a back button. No
 * request is sent, so getCommonInfo has nothing to handle.
 */
package com.dalrodex.zmrapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.presenter.CommonPresenter;

public class MerchantExplainActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    public static void startActivity(Context packageContext) {
        Intent intent = new Intent(packageContext, MerchantExplainActivity.class);
        packageContext.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Binds the annotated views so that tvTopTitle is assigned before its text is written.
        ButterKnife.bind(this);
        tvTopTitle.setText("活动说明");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * This screen posts no call, so any response is ignored.
     */
    @Override
    public void getCommonInfo(String result, String method) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_explain;
    }
}
