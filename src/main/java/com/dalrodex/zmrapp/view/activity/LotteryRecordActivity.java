/*
 * Lists prize records in a RecyclerView. The "type" extra chosen by the caller decides which
 * record call loadData posts. getCommonInfo feeds the parsed list into MyAdapter, which shows an
 * error layout as its empty view while the list is empty. A failed or unparsable response leaves
 * the list as it was and shows a toast.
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonListBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LotteryRecordActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    /**
     * Holds the "type" extra. "2" selects the coin lottery record, and any other value, including
     * a missing extra, selects the general record.
     */
    private String mType = "";
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    private MyAdapter mAdapter;

    /**
     * type travels as the "type" extra and is read back in initViews.
     */
    public static void startActivity(Context packageContext, String type) {
        Intent intent = new Intent(packageContext, LotteryRecordActivity.class);
        intent.putExtra("type", type);
        packageContext.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // getStringExtra returns null when the extra is absent, and TextUtils.equals in loadData
        // treats that as not "2".
        mType = getIntent().getStringExtra("type");
        viewLineBottom.setVisibility(View.GONE);
        mTvTopTitle.setText("获奖记录");
        rvCommonList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        // The adapter shows this view whenever its data list is empty.
        View contentView = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(contentView);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.equals("2", mType)) {
            NetworkUtils.postData(params, getPresenter(), "coin_lottery_record", "Coin");
        } else {
            NetworkUtils.postData(params, getPresenter(), "lottery_record", "Coin");
        }

    }

    @Override
    public void getCommonInfo(String result, String method) {
        hideProgressDialog();
        // Both record calls are parsed into the same CommonListBean, so one branch serves either.
        if (TextUtils.equals("lottery_record", method) || TextUtils.equals("coin_lottery_record", method)) {
            CommonListBean bean = GsonUtils.jsonToBean(result, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    // An empty list is set explicitly so that old rows are dropped and the empty
                    // view appears.
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                // Both a null bean from unparsable JSON and a failed call end up here; when there
                // is no message, an empty string is passed to the toast.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_title_recyclerview;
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
     * Fills one record row with the entry's date, title and description.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_lottery_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            helper.setText(R.id.tv_date, item.getYmd())
                    .setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_desc, item.getDesc());
        }
    }
}
