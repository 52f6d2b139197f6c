/*
 * Shows a fixed example screen whose only interactions are a title and a back arrow that closes
 * it. Callers open it through startActivity. createPresenter returns the shared CommonPresenter
 * instance, getLayoutId names the layout, and initViews binds the annotated views before writing
 * the title.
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

public class MerchantCertifiedThreeExamplesTwoActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    /**
     * Builds an explicit intent for this class with no extras, so the screen takes no input from
     * its caller.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MerchantCertifiedThreeExamplesTwoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        // Returns the instance from CommonPresenter.getInstance rather than a new presenter, so
        // this screen shares that object with every other caller of getInstance.
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Binding must come before the title is set: tvTopTitle stays null until ButterKnife.bind
        // fills it through the matching _ViewBinding class.
        ButterKnife.bind(this);
        tvTopTitle.setText("特许行业经营许可证");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_certified_three_examples_two;
    }

    /**
     * Only iv_back is wired, so the switch has one case, and it finishes the activity.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    public void getCommonInfo(String commonInfoStr, String type) {

    }

    @Override
    public void onError(String message) {

    }

}
