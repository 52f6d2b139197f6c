/*
 * Shows a single trade record on a detail screen. Callers open it through startActivity, which
 * serializes a CommonListInfoBean to JSON under the "json" extra. initViews parses that JSON back
 * and copies the record's fields into the text views. The presenter callback is left empty, so the
 * screen is filled only from the intent.
 */
package com.dalrodex.zmrapp.view.reg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.GsonUtils;

public class RegTradeDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView{

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_ymd)
    TextView tvYmd;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    /**
     * The bean travels as a JSON string, so it needs no Parcelable or Serializable support to fit
     * in the intent.
     */
    public static void startActivity(Context context, CommonListInfoBean itemBean) {
        Intent intent = new Intent(context, RegTradeDetailActivity.class);
        intent.putExtra("json", GsonUtils.toJson(itemBean));
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_trade_detail;
    }

    @Override
    protected void initViews() {
        tvTopTitle.setText("交易详情");

        // A missing or empty extra, or JSON that parses to null, leaves every value view at its
        // layout default; only the title is set.
        String json = getIntent().getStringExtra("json");
        if (!TextUtils.isEmpty(json)) {
            CommonListInfoBean itemBean = GsonUtils.jsonToBean(json, CommonListInfoBean.class);
            if (itemBean != null) {
                // String concatenation appends 元 as the currency unit after the amount.
                tvMoney.setText(itemBean.getMoney() + "元");
                tvStatus.setText(itemBean.getStatus());
                tvYmd.setText(itemBean.getYmd());
                tvType.setText(itemBean.getType());
                tvOrder.setText(itemBean.getOrder());
                tvSn.setText(itemBean.getSn());
            }
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back icon is bound, so the switch has a single case, which closes this screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getCommonInfo(String result, String tag) {

    }

}
