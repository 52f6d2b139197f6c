/*
 * Shows one ranked list in a pull-to-refresh RecyclerView, filtered by the type and cate strings
 * that newInstance stores as fragment arguments. initView reads those arguments and wires the
 * refresh layout and adapter. lazyLoad and onRefresh both end in loadData, which posts the two
 * values, and getCommonInfo handles replies tagged "rank". Each successful reply replaces the
 * adapter rows, toggles the error view when the list is empty, and keeps the caller's own entry in
 * mBean, which getMeBean exposes after RankActivity is notified.
 */
package com.dalrodex.zmrapp.view.team;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListDataBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RankFragment extends BaseFragment<CommonPresenter>
        implements ICommonContract.IPoetryView {

    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.cl_error)
    ConstraintLayout clError;

    private MyAdapter mAdapter;

    /**
     * These hold empty defaults until initView copies the arguments in; onRefresh can later
     * overwrite mType while mCate keeps its argument value.
     */
    private String mType = "";
    private String mCate = "";

    /**
     * Holds the latest non-null "me" entry from a successful reply, and a reply without one leaves
     * the previous value in place.
     */
    private CommonBean mBean = null;

    /**
     * A null type or cate reads back in initView as the empty string, because the getString
     * default also covers keys mapped to null.
     */
    public static RankFragment newInstance(String type, String cate) {
        RankFragment rankFragment = new RankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("cate", cate);
        rankFragment.setArguments(bundle);
        return rankFragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();

        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance or otherwise given arguments.
        mType = getArguments().getString("type", "");
        mCate = getArguments().getString("cate", "");

        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {}

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload runs 500 ms after the pull. finishRefresh is called as soon as
                // lazyLoad has started the request, so the refresh header closes before the reply
                // arrives and the progress dialog covers the wait.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RankFragment.this.lazyLoad();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The dialog is shown here rather than in loadData, so onRefresh reloads without it.
        // getCommonInfo hides it on every reply.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        // Both keys are always sent, as empty strings when no argument was given; getCommonInfo
        // acts only on replies whose type equals "rank".
        Map<String, String> map = new HashMap<>();
        map.put("type", mType);
        map.put("cate", mCate);
        NetworkUtils.postData(map, getPresenter(), "rank", "Team");
    }

    @Override
    public void getCommonInfo(String result, String type) {
        hideProgressDialog();
        if (type.equals("rank")) {
            CommonListDataBean bean = GsonUtils.jsonToBean(result, CommonListDataBean.class);
            if (bean != null && bean.isSucceed()) {
                if (bean.getMe() != null) {
                    mBean = bean.getMe();
                }

                // The activity is notified only once a "me" entry has been stored. A later reply
                // without one still notifies it, using the earlier entry.
                if (RankActivity.getInstance() != null && mBean != null) {
                    RankActivity.getInstance().setMeData();
                }

                // An empty or missing list shows clError and replaces the rows with a fresh empty
                // list, so rows from the previous query do not stay visible.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    clError.setVisibility(View.GONE);
                    mAdapter.setNewData(bean.getList());
                } else {
                    clError.setVisibility(View.VISIBLE);
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @Override
    public void onError(String error) {}

    /**
     * Swaps the type while keeping cate, then reloads without the progress dialog. If called
     * before initView, mCate is still the empty string.
     */
    public void onRefresh(String typeId) {
        mType = typeId;
        loadData();
    }

    public CommonBean getMeBean() {
        return mBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank;
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_rank);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            CircleImageView civAvatar = helper.getView(R.id.iv_avatar);
            // Rows are recycled, so the else branch clears any pending Glide load and the old
            // drawable; otherwise a row without an avatar could show a previous row's image.
            if (EmptyUtils.isNotEmpty(item.getAvatar())) {
                Glide.with(mContext).load(item.getAvatar()).into(civAvatar);
            } else {
                Glide.with(mContext).clear(civAvatar);
                civAvatar.setImageDrawable(null);
            }
            // Rank is compared as a string: only exactly "1" gets the yellow background, and a
            // null rank falls to gray.
            if (TextUtils.equals("1", item.getRank())) {
                civAvatar.setBackgroundResource(R.drawable.r100_yellow_ffce6b);
            } else {
                civAvatar.setBackgroundResource(R.drawable.r100_gray_d5d8e1);
            }
            helper.setText(R.id.tv_rank, item.getRank())
                    .setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_number, item.getNum())
                    .addOnClickListener(R.id.ll_all);
        }
    }
}
