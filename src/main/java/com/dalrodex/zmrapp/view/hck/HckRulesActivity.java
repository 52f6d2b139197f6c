/*
 * Shows a rules text that arrives in the intent and is rendered from HTML, under a fixed title,
 * with a back button that closes the screen. It sends no requests, so getCommonInfo is empty and
 * the presenter is never used here.
 */
package com.dalrodex.zmrapp.view.hck;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.presenter.CommonPresenter;

public class HckRulesActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Callers pass the rules as HTML markup in the "rules" extra, which initViews reads.
     */
    public static void startActivity(Context context, String rules) {
        Intent intent = new Intent(context, HckRulesActivity.class);
        intent.putExtra("rules", rules);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Binding has to come first, because the next lines use the bound text views.
        ButterKnife.bind(this);
        String rules = getIntent().getStringExtra("rules");
        tvTopTitle.setText("本期规则");
        // Html.fromHtml turns the markup into styled text, so tags in the rules show as formatting
        // rather than as raw text.
        tvContent.setText(Html.fromHtml(rules));
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hck_rules;
    }

    @Override
    public void getCommonInfo(String str, String requestType) {

    }
}
