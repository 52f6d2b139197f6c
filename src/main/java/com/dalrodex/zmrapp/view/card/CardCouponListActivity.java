/*
 * Shows one coupon product with its uploaded codes and opens the upload screens. The product id
 * and title come from the JSON extra; initDatas then posts "coupon_list" with that id and the
 * channel to module Card. On a successful reply, getCommonInfo stores the bean in mBean, fills the
 * header from its name, bonus and txt, and gives its list to MyAdapter. The two upload buttons
 * pass mId and mBean on, so they act only after a reply has succeeded. Pull-to-refresh repeats the
 * same request after 500 ms.
 */
package com.dalrodex.zmrapp.view.card;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CardIndexBean;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 券码
 * Coupon product of channel "4" (CardIndexFragment): its name, reward and notes with the codes
 * already uploaded, and two ways to upload more (from pictures or pasted text). The reply bean,
 * which carries the code-matching rules, is what the upload screens receive.
 */
public class CardCouponListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    private TextView tvTitle;
    private TextView tvBonus;
    private TextView tvDesc;
    private MyAdapter mAdapter;
    /**
     * Sent unchanged as the "channel" parameter; taken from the launch extra.
     */
    private String mChannel = "";
    private String mId = "";
    /**
     * Last successful "coupon_list" reply; the upload buttons wait for it.
     */
    private CommonBean mBean = null;

    /**
     * json is a serialized CardIndexBean.CardIndexListInfoBean; only its id and name are read
     * here.
     */
    public static void startActivity(Context context, String channel, String json) {
        Intent intent = new Intent(context, CardCouponListActivity.class);
        intent.putExtra("channel", channel);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_coupon_list;
    }

    @Override
    protected void initViews() {
        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        tvTitle = findViewById(R.id.tv_title);
        tvBonus = findViewById(R.id.tv_bonus);
        tvDesc = findViewById(R.id.tv_desc);
        SmartRefreshLayout srlCommonRefresh = findViewById(R.id.srl_common_refresh);
        RecyclerView rvCommonList = findViewById(R.id.rv_common_list);
        QMUIRoundButton rbImg = findViewById(R.id.rb_img);
        QMUIRoundButton rbText = findViewById(R.id.rb_text);

        mChannel = getIntent().getStringExtra("channel");
        String json = getIntent().getStringExtra("json");
        // If the extra is empty or does not parse, mId stays "" and the top title keeps the
        // layout's text. The request is still sent, with that empty id.
        if (!TextUtils.isEmpty(json)) {
            CardIndexBean.CardIndexListInfoBean bean = GsonUtils.jsonToBean(json, CardIndexBean.CardIndexListInfoBean.class);
            if (bean != null) {
                mId = bean.getId();
                tvTopTitle.setText(bean.getName());
            }
        }
        findViewById(R.id.iv_back).setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        rbImg.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                // Taps before the first successful reply are dropped without any message.
                if (mBean != null) {
                    CardCouponUploadImgActivity.startActivity(CardCouponListActivity.this, mId, mBean);
                }
            }
        });
        rbText.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                if (mBean != null) {
                    CardCouponUploadTextActivity.startActivity(CardCouponListActivity.this, mId, mBean);
                }
            }
        });

        srlCommonRefresh.setEnableRefresh(true);
        // Neither request carries a page number, so load-more stays off and onLoadMore is empty.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        // The header closes right after the request is posted, not when its reply
                        // comes back.
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        rvCommonList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // The adapter shows this view whenever the list is empty.
        mAdapter.setEmptyView(View.inflate(this, R.layout.common_layout_error, null));
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        // Each request carries both the product id and its channel; getCommonInfo handles the
        // reply under the same action name.
        map.put("channel", mChannel);
        NetworkUtils.postData(map, getPresenter(), "coupon_list", "Card");
    }

    @Override
    public void getCommonInfo(String result, String action) {
        // Called for every reply before the action check, so it also runs after a refresh, where
        // no dialog was opened.
        hideProgressDialog();
        if (TextUtils.equals("coupon_list", action)) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // mBean changes only on success, so after a failed refresh the buttons keep using
                // the previous reply.
                mBean = bean;
                tvTitle.setText(bean.getName());
                // The bonus is shown after a currency sign, e.g. "20" becomes "￥20".
                tvBonus.setText("￥" + bean.getBonus());
                tvDesc.setText(bean.getTxt());
                // A null or empty list still clears the old rows and brings up the empty view.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                // A failure, or a reply that does not parse (bean null), leaves the header, the
                // list and mBean untouched. The toast shows the server msg, or an empty string
                // when there is none.
                ToastUtils.showCenterToast4Api(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "");
            }
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_card_coupon_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // Rows show only code, status and ymd; a missing code leaves just the "兑换码：" label.
            helper.setText(R.id.tv_code, "兑换码：" + (TextUtils.isEmpty(item.getCode()) ? "" : item.getCode()))
                    .setText(R.id.tv_status, item.getStatus())
                    .setText(R.id.tv_ymd, item.getYmd());
        }
    }
}
