/*
 * Shows the merchant-query menu and routes each menu tap to its own screen. Other screens enter
 * through startActivity. initViews binds the header fields with ButterKnife, turns the header blue
 * with a white back icon and title, and hides the bottom divider. One shared onViewClicked handler
 * switches on the tapped view id.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseActivity;
import com.dalrodex.zmrapp.util.AppUtils;

/**
 * 商户查询
 */
public class MerchantActivity extends BaseActivity {

    @BindView(R.id.rl_top_parent)
    RelativeLayout mRlTopParent;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, MerchantActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // Binding must run before the field accesses below, which would otherwise be null.
        ButterKnife.bind(this);
        setStatusBar(false, R.color.app_blue);
        mRlTopParent.setBackgroundColor(AppUtils.getColor(R.color.app_blue));
        mIvBack.setImageResource(R.mipmap.draw_ic_back_white);
        mTvTopTitle.setTextColor(AppUtils.getColor(R.color.app_white));
        mTvTopTitle.setText("商户查询");
        viewLineBottom.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenter() {

    }

    @OnClick({R.id.iv_back, R.id.ll_merchant_check, R.id.ll_cash_check, R.id.ll_shop_check})
    public void onViewClicked(View view) {
        // The back arrow closes this screen; each of the three rows opens its own query screen
        // without any extras.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_merchant_check:
                MerchantCheckActivity.startActivity(this);
                break;
            case R.id.ll_cash_check:
                MerchantCashCheckActivity.startActivity(this);
                break;
            case R.id.ll_shop_check:
                //沉默商户&优质商户
                MerchantShopCheckActivity.startActivity(this);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant;
    }
}
