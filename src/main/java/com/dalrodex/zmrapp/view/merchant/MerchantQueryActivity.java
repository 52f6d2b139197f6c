/*
 * Shows the merchant query menu: a title bar with a back button and three rows, each starting a
 * different check screen (merchant, cash, shop). It makes no network calls.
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

/**
 * @Description: (商户查询)
 */
public class MerchantQueryActivity extends BaseActivity {
    @BindView(R.id.rl_top_parent)
    RelativeLayout mRlTopParent;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MerchantQueryActivity.class));
    }

    @Override
    protected void initViews() {
        // Binding must come before the title and divider fields are used on the next lines.
        ButterKnife.bind(this);
        mTvTopTitle.setText("商户查询");
        viewLineBottom.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_query;
    }

    @Override
    protected void initPresenter() {
    }

    @OnClick({R.id.iv_back, R.id.ll_merchant_check, R.id.ll_cash_check, R.id.ll_shop_check})
    public void onViewClicked(View view) {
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
                MerchantShopCheckActivity.startActivity(this);
                break;
        }
    }
}
