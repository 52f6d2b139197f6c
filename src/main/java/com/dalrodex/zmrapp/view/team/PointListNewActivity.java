/*
 * Shows one paged list of points records whose title and type come from the starting intent;
 * PointListActivity opens it with type "1" or "2". Each load posts page and type as "point_list"
 * to the "Team" endpoint. getCommonInfo replaces the list on the first load or a refresh and
 * appends on load-more. page and isLoadMore are the shared state: refresh resets them to 1 and
 * false, the adapter's load-more callback sets the flag and advances the page, and failLoadMore
 * rolls the page back when an appended page fails.
 */
package com.dalrodex.zmrapp.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PointListNewActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    /**
     * 是否加载更多
     **/
    private boolean isLoadMore;

    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;
    private MyAdapter mAdapter;

    /**
     * The type extra, sent as the request's type field; it is null if the extra is absent.
     */
    private String mType = "";

    /**
     * 完成activty启动
     *
     * @param context
     */
    public static void startActivity(Context context, String title, String type) {
        Intent intent = new Intent(context, PointListNewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // The type is read before initDatas triggers the first loadData.
        mType = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("title");
        tvTopTitle.setText(title);
        viewLineBottom.setVisibility(View.VISIBLE);
        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Resetting the page and the flag makes a refresh fetch page 1 and replace
                        // the list rather than append to it.
                        page = 1;
                        isLoadMore = false;
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // 加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The flag is set before the page advances and the request is sent, so the reply
                // is appended. For example, after page 1 is shown, reaching the bottom requests
                // page 2.
                isLoadMore = true;
                page++;
                loadData();
            }
        }, rvCommonList);
        // 判断是否满足一页
        mAdapter.disableLoadMoreIfNotFullPage();
        // 设置空数据布局
        View view = View.inflate(this, R.layout.common_layout_error, null);
        // The empty view appears whenever the adapter holds no data, for example after setNewData
        // with an empty list.
        mAdapter.setEmptyView(view);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", mType);
        // The "point_list" tag is what getCommonInfo matches to recognise this reply.
        NetworkUtils.postData(map, getPresenter(), "point_list", "Team");
    }

    @Override
    public void getCommonInfo(String content, String requestTag) {
        // The dialog is hidden for any reply, before the tag is checked.
        hideProgressDialog();
        if (requestTag.equals("point_list")) {
            CommonBean bean = GsonUtils.jsonToBean(content, CommonBean.class);
            if (bean != null) {
                if (bean.isSucceed()) {
                    if (EmptyUtils.isNotEmpty(bean.getList())) {
                        // During a load-more, a non-empty page is appended and the footer is reset
                        // for the next request. Otherwise the page replaces the list; for example,
                        // a refresh after three pages shows only page 1 again.
                        if (isLoadMore) {
                            mAdapter.addData(bean.getList());
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.setNewData(bean.getList());
                        }
                    } else {
                        if (isLoadMore) {
                            // An empty page during a load-more marks the end of the data, so the
                            // adapter stops asking for more.
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.setNewData(new ArrayList<>());
                        }
                    }
                } else if (!TextUtils.isEmpty(bean.getMsg())) {
                    // Every failure branch rolls the page back first, so a retry asks for the same
                    // page.
                    failLoadMore();
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    failLoadMore();
                    ToastUtils.showCenterToast4Api("");
                }
            } else {
                failLoadMore();
                ToastUtils.showCenterToast4Api("");
            }
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.common_title_recyclerview_refresh;
    }

    @Override
    public void onError(String requestTag) {

    }

    /**
     * For example, if the request for page 3 fails, page drops back to 2, so the next scroll asks
     * for 3 again. It does nothing on a first load or a refresh because the flag is false then.
     */
    private void failLoadMore() {
        if (isLoadMore) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Binds each points record into an item_point_list row.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_point_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // The image is requested when an icon URL is present; otherwise a recycled row's old
            // image is cleared.
            if (EmptyUtils.isNotEmpty(item.getIcon())) {
                Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_img));
            } else {
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_img));
            }
            // Tag, memo, date and points are shown as the item's raw strings.
            helper.setText(R.id.tv_title, item.getTag())
                    .setText(R.id.tv_sn, item.getMemo())
                    .setText(R.id.tv_time, item.getYmd())
                    .setText(R.id.tv_points, item.getPoints())
                    .addOnClickListener(R.id.rl_all);
        }
    }

}
