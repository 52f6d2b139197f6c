/*
 * An activity that lets the user search for and pick one person from a list fetched from the
 * "point_search" endpoint of the Team module. On start, initDatas shows a progress dialog and
 * calls loadData with an empty query. The keyboard search action and pull-to-refresh both call
 * loadData again, and both go through the shared mSearch field. Responses arrive in getCommonInfo,
 * which fills the adapter. Tapping a row posts a RefreshPointSearchEvent carrying that row's bean
 * on EventBus and closes the activity, so the choice goes back to whichever screen subscribes to
 * that event.
 */
package com.dalrodex.zmrapp.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PointSearchActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private MyAdapter mAdapter;
    /**
     * Starts empty, so the first load sends no "search" parameter and lists results without a
     * filter.
     */
    private String mSearch = "";

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PointSearchActivity.class);
        context.startActivity(intent);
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
        ButterKnife.bind(this);
        mTvTopTitle.setText("请选择兑换掌门人");

        // Only pull-to-refresh is enabled; load-more is off, which is why onLoadMore below is left
        // empty.
        mSrlRefresh.setEnableRefresh(true);
        mSrlRefresh.setEnableLoadMore(false);

        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload runs 500 ms after the pull and reuses the current mSearch.
                // finishRefresh closes the indicator as soon as the request is sent, not when the
                // response arrives.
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

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(linearLayoutManager);
        // The empty view set below is shown whenever the adapter's data list is empty, including
        // after a response with no results.
        mAdapter = new PointSearchActivity.MyAdapter();
        mRvList.setAdapter(mAdapter);

        View errorView = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(errorView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, which is the list most recently
                // passed to setNewData in getCommonInfo.
                CommonListInfoBean listBean = mAdapter.getData().get(position);
                if (listBean != null) {
                    EventBus.getDefault().post(new RefreshPointSearchEvent(listBean));
                    finish();
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search runs only when a KeyEvent comes with the action; calls with a null
                // event do nothing.
                if (event != null) {
                    // 隐藏键盘
                    AppUtils.hideSoftKeyBroad(PointSearchActivity.this, etSearch);
                    // Saving the trimmed query in mSearch lets a later pull-to-refresh repeat the
                    // same search.
                    mSearch = etSearch.getText().toString().trim();
                    showProgressDialog();
                    loadData();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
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

    public void loadData() {
        Map<String, String> params = new HashMap<>();
        // A non-empty query adds the "search" key and hides tvTitle. An empty query sends an empty
        // map and shows tvTitle again.
        if (!TextUtils.isEmpty(mSearch)) {
            params.put("search", mSearch);
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
        NetworkUtils.postData(params, getPresenter(), "point_search", "Team");
    }

    @Override
    public void getCommonInfo(String apiResult, String apiName) {
        hideProgressDialog();
        // Only "point_search" responses are handled; any other api name just hides the progress
        // dialog.
        if (apiName.equals("point_search")) {
            CommonBean bean = GsonUtils.jsonToBean(apiResult, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // A successful response with a null or empty list still replaces the adapter data
                // with an empty list, so the old results disappear and the empty view shows.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                // On failure the server message is toasted when present; otherwise an empty string
                // goes to the toast helper.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Each row shows the avatar, name, phone and share code; the share code goes into the tv_time
     * view. Registering rl_all as a child-click view is what routes row taps to the listener set
     * up in initViews.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_point_search);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CommonListInfoBean item) {

            CircleImageView ivAvatar = helper.getView(R.id.civ_avatar);
            // Glide loads the avatar when there is one; otherwise a recycled row's old image is
            // cleared.
            if (EmptyUtils.isNotEmpty(item.getAvatar())){
                Glide.with(mContext).load(item.getAvatar()).into(ivAvatar);
            } else {
                Glide.with(mContext).clear(ivAvatar);
            }

            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_phone, item.getPhone())
                    .setText(R.id.tv_time, item.getShare_code())
                    .addOnClickListener(R.id.rl_all);
        }
    }
}
