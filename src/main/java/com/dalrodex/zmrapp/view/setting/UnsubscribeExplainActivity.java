/*
 * Shows the account-cancellation explanation screen, titled 注销账户. Its confirm button opens
 * UnsubscribeActivity, and its back icon closes this screen. Views are bound in initViews before
 * the title and listener are set. The presenter is a shared instance whose replies this screen
 * does not act on.
 */
package com.dalrodex.zmrapp.view.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.OnClickMultiListener;

public class UnsubscribeExplainActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, UnsubscribeExplainActivity.class));
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        tvTopTitle.setText("注销账户");

        // This screen is not finished here, so pressing back from UnsubscribeActivity returns to
        // it.
        rbConfirm.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                UnsubscribeActivity.startActivity(UnsubscribeExplainActivity.this);
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unsubscribe_explain;
    }

    @Override
    protected CommonPresenter createPresenter() {
        // Returns the shared presenter instance rather than creating a new one.
        return CommonPresenter.getInstance();
    }

    @Override
    public void getCommonInfo(String json, String action) {

    }

    /**
     * The generated binding wires this to the back icon; any other id falls through to the empty
     * default.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
