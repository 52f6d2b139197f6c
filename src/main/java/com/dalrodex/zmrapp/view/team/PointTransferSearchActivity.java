package com.dalrodex.zmrapp.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks the receiver of a points transfer (PointTransferActivity cv_user). Same as
 * PointSearchActivity: candidates from "point_search", optional search text, and a tapped row is
 * posted as RefreshPointSearchEvent before the screen closes.
 */
public class PointTransferSearchActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    private EditText etSearch;
    private TextView tvTitle;
    private MyAdapter mAdapter;
    /**
     * Empty means no filter: the "search" parameter is left out and tvTitle is shown.
     */
    private String mSearch = "";

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PointTransferSearchActivity.class));
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_search;
    }

    @Override
    protected void initViews() {
        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        etSearch = findViewById(R.id.et_search);
        tvTitle = findViewById(R.id.tv_title);
        SmartRefreshLayout srlRefresh = findViewById(R.id.srl_refresh);
        RecyclerView rvList = findViewById(R.id.rv_list);

        tvTopTitle.setText("请选择转让掌门人");
        findViewById(R.id.iv_back).setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        srlRefresh.setEnableRefresh(true);
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(View.inflate(this, R.layout.common_layout_error, null));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    EventBus.getDefault().post(new RefreshPointSearchEvent(bean));
                    finish();
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(PointTransferSearchActivity.this, etSearch);
                    mSearch = etSearch.getText().toString().trim();
                    showProgressDialog();
                    loadData();
                }
                return false;
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(mSearch)) {
            params.put("search", mSearch);
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
        NetworkUtils.postData(params, getPresenter(), "point_search", "Team");
    }

    @Override
    public void getCommonInfo(String result, String action) {
        hideProgressDialog();
        if (TextUtils.equals("point_search", action)) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                ToastUtils.showCenterToast4Api(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "");
            }
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_point_search);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            CircleImageView ivAvatar = helper.getView(R.id.civ_avatar);
            if (EmptyUtils.isNotEmpty(item.getAvatar())) {
                Glide.with(mContext).load(item.getAvatar()).into(ivAvatar);
            }
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_phone, item.getPhone())
                    .setText(R.id.tv_time, item.getShare_code())
                    .addOnClickListener(R.id.rl_all);
        }
    }
}
