/*
 * Lists the strings returned by the "sn_list" request, one per row, in a vertical list. initDatas
 * shows the progress dialog and posts the request through CommonPresenter. The reply arrives in
 * getCommonInfo, which parses it as ExploreBean. It either replaces the adapter data or toasts the
 * server message when the code is non-zero. The only click handled is the back button.
 */
package com.dalrodex.zmrapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.ExploreBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MerchantSnActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Created in initViews and refilled on each sn_list reply.
     */
    private MyAdapter mAdapter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MerchantSnActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_sn;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        tvTopTitle.setText("终端信息");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);

        mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        // The dialog shown here is hidden in getCommonInfo when the reply arrives.
        showProgressDialog();

        loadData();
    }

    private void loadData() {
        // An empty map is posted; this screen sends no id of its own.
        Map<String, Object> params = new HashMap<>();
        NetworkUtils.postData(params, getPresenter(), "sn_list", "App");
    }

    @Override
    public void getCommonInfo(String result, String method) {
        hideProgressDialog();
        // TextUtils.equals tolerates a null method name.
        if (TextUtils.equals(method, "sn_list")) {
            ExploreBean exploreBean = GsonUtils.jsonToBean(result, ExploreBean.class);

            // A code of 0 counts as success; any other code shows getMsg as a toast and leaves the
            // list untouched.
            if (exploreBean.getCode() == 0) {
                if (EmptyUtils.isNotEmpty(exploreBean.getList())) {
                    mAdapter.setNewData(exploreBean.getList());
                } else {
                    // An empty reply replaces the rows with an empty list, so rows from an earlier
                    // load are cleared rather than kept.
                    mAdapter.setNewData(new ArrayList<String>());
                }
            } else {
                ToastUtils.showCenterToast4Api(exploreBean.getMsg());
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Each row shows the item string itself in tv_sn.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_sn);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            helper.setText(R.id.tv_sn, item);
        }

    }

}
