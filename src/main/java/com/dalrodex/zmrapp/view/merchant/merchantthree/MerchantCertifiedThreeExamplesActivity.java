/*
 * Shows a static example screen with a title and two buttons: back closes it and tv_smxkz opens
 * MerchantCertifiedThreeExamplesTwoActivity. It sends no requests, so the presenter callbacks are
 * left empty.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.presenter.CommonPresenter;

public class MerchantCertifiedThreeExamplesActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    /**
     * Takes no extras; everything on the screen comes from the layout.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MerchantCertifiedThreeExamplesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_certified_three_examples;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Views must be bound before the title text can be set.
        ButterKnife.bind(this);
        tvTopTitle.setText("查看示例");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void getCommonInfo(String result, String type) {

    }

    /**
     * Both ids are wired in the binding class; only iv_back is also held as a field.
     */
    @OnClick({R.id.iv_back, R.id.tv_smxkz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_smxkz:
                // The new screen opens on top, so going back from it returns to this one.
                MerchantCertifiedThreeExamplesTwoActivity.startActivity(MerchantCertifiedThreeExamplesActivity.this);
                break;
            default:
                break;
        }
    }

}
