/*
 * Shows a pull-to-refresh list of schools for one id, loaded through the "school_list" request.
 * initView reads the id argument and sets up the refresh layout and the adapter. lazyLoad, which
 * pull-to-refresh also runs, posts the id through NetworkUtils with the CommonPresenter. The
 * presenter then calls getCommonInfo with the raw JSON and the type tag. A successful response
 * replaces the adapter's rows and a failed one shows a toast, while tapping a row's container
 * opens its link in WebviewActivity.
 */
package com.dalrodex.zmrapp.view.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.WebviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SchoolListFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;


    private MyAdapter mAdapter;
    /**
     * Id sent as the request's "id" parameter; it starts empty and is replaced from the fragment
     * arguments in initView.
     */
    private String mId = "";


    /**
     * Stores the id under the "id" argument key so it stays attached to the fragment; initView
     * reads it back with "" as the default.
     */
    public static SchoolListFragment newInstance(String id) {
        Bundle args = new Bundle();
        SchoolListFragment fragment = new SchoolListFragment();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }


    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview_refresh;
    }


    @Override
    protected void initView() {
        super.initView();
        // A missing "id" key yields "", and that empty value is then sent with the request as it
        // is.
        mId = getArguments().getString("id", "");

        srlCommonRefresh.setBackgroundResource(R.color.app_gray_bg);
        srlCommonRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        srlCommonRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }


            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload runs 500 ms after the pull, and finishRefresh is called straight
                // after lazyLoad starts the request, so the refresh header closes before the
                // response arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lazyLoad();
                        refreshlayout.finishRefresh();
                    }
                }, 500);
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(linearLayoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // The adapter shows this view whenever its data list is empty, including after a
        // successful response with no rows.
        View emptyView = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, that is, the list most recently
                // passed to setNewData.
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    WebviewActivity.startActivity(mActivity, bean.getLink(), bean.getTitle());
                }
            }
        });
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }


    /**
     * Sends {"id": mId} with the tag "school_list", which comes back as getCommonInfo's type so
     * the response can be matched to this request.
     */
    private void loadData() {
        showProgressDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", mId);
        NetworkUtils.postData(paramsMap, getPresenter(), "school_list", "Team");
    }


    @Override
    public void getCommonInfo(String result, String type) {
        hideProgressDialog();
        // Responses with any other tag are ignored, apart from hiding the progress dialog above.
        if (type.equals("school_list")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    // A null or empty list still replaces the data with an empty list, which
                    // clears old rows and brings up the empty view.
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                // On failure the rows already shown are left unchanged, and the server message is
                // toasted when it is non-empty.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }


    @Override
    public void onError(String result) {
    }


    /**
     * Binds each CommonListInfoBean to an item_school_list row; clicks on the row's rl_all view
     * reach the fragment's child-click listener.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_school_list);
        }


        @Override
        protected void convert(BaseViewHolder holder, CommonListInfoBean bean) {
            // The image is loaded when the cover is non-empty; otherwise a recycled row's old image
            // is cleared.
            if (EmptyUtils.isNotEmpty(bean.getCover())) {
                Glide.with(mContext).load(bean.getCover()).into((ImageView) holder.getView(R.id.iv_img));
            } else {
                Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_img));
            }
            // The hot label is a fixed prefix followed by getFire(), and registering rl_all here
            // is what lets onItemChildClick fire for it.
            holder.setText(R.id.tv_title, bean.getTitle())
                    .setText(R.id.tv_sub_title, bean.getSub_title())
                    .setText(R.id.tv_hot, "热度 " + bean.getFire())
                    .addOnClickListener(R.id.rl_all);
        }
    }
}
