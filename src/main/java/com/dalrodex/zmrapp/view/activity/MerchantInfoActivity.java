/*
 * Shows a detail screen built entirely from a CommonBean that the caller serializes to JSON and
 * passes in the launching Intent. The bean's list fills a four-column grid, and three of its
 * fields fill text views. startActivity packs the bean under the "json" extra, and initViews binds
 * the views and reads that extra back, so no network call is needed to display the screen. Tapping
 * rl_wdye posts a "user_verify_info" request through CommonPresenter. Its reply arrives in
 * getCommonInfo, which opens MyWalletActivity for a verified account and otherwise shows the
 * verification dialog.
 */
package com.dalrodex.zmrapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IPoetryView so the presenter can hand raw response strings, tagged by method name, to
 * getCommonInfo.
 */
public class MerchantInfoActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_shbh)
    TextView tvShbh;
    @BindView(R.id.tv_zdsn)
    TextView tvZdsn;
    @BindView(R.id.tv_jhsj)
    TextView tvJhsj;
    /**
     * Built once in initViews; its rows come only from the bean in the Intent.
     */
    private MyAdapter mAdapter;

    /**
     * initViews reads the extra back with the same "json" key and the CommonBean type, so the key
     * and the type must change on both sides together.
     */
    public static void startActivity(Context context, CommonBean commonBean) {
        Intent intent = new Intent(context, MerchantInfoActivity.class);
        intent.putExtra("json", GsonUtils.toJson(commonBean));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_info;
    }

    @Override
    protected CommonPresenter createPresenter() {
        // Obtained through getInstance() rather than constructed, as the other screens in this
        // package also do.
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Must run before any bound field is touched, because the lines below dereference
        // tvTopTitle and rvList.
        ButterKnife.bind(this);

        tvTopTitle.setText("活动详情");

        rvList.setLayoutManager(new GridLayoutManager(this, 4));

        mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);

        // A missing or empty extra skips everything below, leaving the grid empty and the three
        // text views at their layout defaults.
        String json = getIntent().getStringExtra("json");

        if (!TextUtils.isEmpty(json)) {
            CommonBean commonBean = GsonUtils.jsonToBean(json, CommonBean.class);

            // A null bean is skipped the same way as a missing extra.
            if (commonBean != null) {
                // A null or empty list is never passed to the adapter, so it keeps the empty data
                // it was built with.
                if (EmptyUtils.isNotEmpty(commonBean.getList())) {
                    mAdapter.setNewData(commonBean.getList());
                }

                // The three texts are set even when the list was empty.
                tvShbh.setText(commonBean.getMerchant_no());
                tvZdsn.setText(commonBean.getSn());
                tvJhsj.setText(commonBean.getDate());
            }
        }
    }

    @Override
    protected void initDatas() {
        // Nothing is loaded here; all content comes from the Intent.
        super.initDatas();
    }

    @Override
    public void getCommonInfo(String result, String method) {
        // Hidden on every reply, including methods this screen does not handle.
        hideProgressDialog();

        // Only the reply to the request posted in onViewClicked is handled; other method names are
        // ignored.
        if (method.equals("user_verify_info")) {

            CommonBean userBean = GsonUtils.jsonToBean(result, CommonBean.class);

            if (userBean != null && userBean.isSucceed()) {
                //1已认证
                if (TextUtils.equals("1", userBean.getIs_verify())) {
                    MyWalletActivity.startActivity(this);
                } else {
                    UIHelper.showThreeVerifyDialog(this);
                }
            } else {
                // A failed or unparsable reply shows the server message when there is one;
                // otherwise it passes an empty string and leaves the text to ToastUtils.
                if (userBean != null && !TextUtils.isEmpty(userBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(userBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }

        }
    }

    @OnClick({R.id.iv_back, R.id.tv_hdsm, R.id.rl_wdye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_hdsm:
                MerchantExplainActivity.startActivity(this);
                break;
            case R.id.rl_wdye:
                // The dialog stays up until getCommonInfo receives the reply.
                showProgressDialog();
                Map<String, Object> params = new HashMap<>();
                // The id comes from the process-wide GlobalParams, not from the bean shown on this
                // screen.
                params.put("id", GlobalParams.merchant_id);
                // The "user_verify_info" tag must match the string that getCommonInfo compares
                // against, or the reply is ignored.
                NetworkUtils.postData(params, getPresenter(), "user_verify_info", "Business");
                break;
        }
    }


    /**
     * Inner rather than static, so convert can call the activity's getResources().
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_info);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            View view = helper.getView(R.id.view_bg);
            TextView tv_title = helper.getView(R.id.tv_title);
            ImageView iv_img = helper.getView(R.id.iv_img);
            TextView tv_date = helper.getView(R.id.tv_date);

            // Only the exact, case-sensitive strings "green" and "yellow" get their styles. Any
            // other value, for example "Green" or null, falls through to the red style.
            if (TextUtils.equals("green", item.getColor())) {
                //绿色
                view.setBackgroundResource(R.color.c_E0FFF8);
                tv_title.setTextColor(getResources().getColor(R.color.c_0BC296));
                iv_img.setImageResource(R.mipmap.ic_merchant_info_green);
                tv_date.setTextColor(getResources().getColor(R.color.c_0BC296));
            } else if (TextUtils.equals("yellow", item.getColor())) {
                //黄色
                view.setBackgroundResource(R.color.c_FEF9ED);
                tv_title.setTextColor(getResources().getColor(R.color.c_FF8D1A));
                iv_img.setImageResource(R.mipmap.ic_merchant_info_yellow);
                tv_date.setTextColor(getResources().getColor(R.color.c_FF8D1A));
            } else {//红色
                view.setBackgroundResource(R.color.c_F5D9D6);
                tv_title.setTextColor(getResources().getColor(R.color.c_CB483D));
                iv_img.setImageResource(R.mipmap.ic_merchant_info_red);
                tv_date.setTextColor(getResources().getColor(R.color.c_CB483D));
            }

            // The texts are set after styling, so a recycled row never keeps another item's text.
            helper.setText(R.id.tv_title, item.getTxt())
                    .setText(R.id.tv_date, item.getYmd());
        }
    }

}
