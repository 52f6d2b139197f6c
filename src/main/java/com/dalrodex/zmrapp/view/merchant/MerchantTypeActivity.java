/*
 * Shows a chooser of three images, each opening MerchantCertifiedActivity with type "1", "2" or
 * "3". The status bar is made translucent with light-mode icons, and the title bar is padded down
 * by the status bar's height so it is not covered. Presenter replies are ignored. Destroying the
 * screen clears GlobalParams.mMerchantOpenPhone.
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

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.StatusBarUtil;

public class MerchantTypeActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MerchantTypeActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_type;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        // Translucency lets content draw under the status bar. The padding pushes the title bar
        // back below it.
        QMUIStatusBarHelper.translucent(MerchantTypeActivity.this);
        StatusBarUtil.setStatusBarLightMode(MerchantTypeActivity.this, true);
        int heightNum = StatusBarUtil.getStatusBarHeight(MerchantTypeActivity.this);
        rlTopTitle.setPadding(0, heightNum, 0, 0);
    }


    @Override
    protected void initDatas() {
        super.initDatas();

    }

    @Override
    public void getCommonInfo(String data, String tag) {
    }


    /**
     * Each image passes its type code. Back simply finishes.
     */
    @OnClick({R.id.iv_back, R.id.iv_1, R.id.iv_2, R.id.iv_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_1: {
                MerchantCertifiedActivity.startActivity(MerchantTypeActivity.this, "1");
            }
            break;
            case R.id.iv_2: {
                MerchantCertifiedActivity.startActivity(MerchantTypeActivity.this, "2");
            }
            break;
            case R.id.iv_3: {
                MerchantCertifiedActivity.startActivity(MerchantTypeActivity.this, "3");
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy, so the shared phone value is cleared whenever this
        // screen goes away, including after a certification has been started from it.
        GlobalParams.mMerchantOpenPhone = "";
    }
}
