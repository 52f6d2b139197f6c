/*
 * Shows a paged list of shop trade records, each row holding a date and an amount, in a
 * RecyclerView. newInstance stores a category and an id in the arguments; initView reads them
 * back, builds the adapter and wires load-more, and lazyLoad posts a "shop_trade_list" request for
 * the current page. Replies arrive in getCommonInfo keyed by tag: list replies replace or extend
 * the adapter data, while "shop_trade_detail" and "shop_trade_month_detail" replies open a bottom
 * dialog. The page counter and isLoadMore flag are shared by the load-more callback and the reply
 * handler.
 */
package com.dalrodex.zmrapp.view.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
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
import com.dalrodex.zmrapp.widget.ShopTradeDetailBottomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopDetailFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private MyAdapter mAdapter;

    /**
     * 1-based page number sent to the server, raised before each load-more request and lowered
     * again when that request fails.
     */
    private int page = 1;

    /**
     * Tells getCommonInfo whether to append the results or replace the list; set by the load-more
     * callback.
     */
    private boolean isLoadMore;

    private String mCate = "";
    private String mId = "";
    private String mDate = "";

    public static ShopDetailFragment newInstance(String cate, String id) {
        ShopDetailFragment fragment = new ShopDetailFragment();
        Bundle args = new Bundle();
        args.putString("cate", cate);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();

        // Missing keys fall back to empty strings, which are then posted as the type and id
        // parameters.
        mCate = getArguments().getString("cate", "");
        mId = getArguments().getString("id", "");

        rvCommonList.setBackgroundResource(R.color.app_gray_bg);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        // The page is raised before loading, so the first extra request asks for page 2.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                page++;
                lazyLoad();
            }
        }, rvCommonList);
        // Stops the load-more footer from firing when the first page does not fill the list.
        mAdapter.disableLoadMoreIfNotFullPage();

        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        // The adapter shows this view whenever its data is empty, including after an empty first
        // page.
        mAdapter.setEmptyView(view);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        showProgressDialog();
        loadData();
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview;
    }


    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", mCate);
        map.put("id", mId);
        // The reply comes back asynchronously through getCommonInfo carrying the same tag.
        NetworkUtils.postData(map, getPresenter(), "shop_trade_list", "Team");
    }

    @Override
    public void getCommonInfo(String data, String tag) {
        // The progress dialog is dismissed for every tag before the reply is examined.
        hideProgressDialog();

        if (tag.equals("shop_trade_list")) {
            CommonBean result = GsonUtils.jsonToBean(data, CommonBean.class);
            if (result != null && result.isSucceed()) {
                // A successful reply with an empty list clears the list on a first load so the
                // empty view shows, and on a load-more marks the end of the data.
                if (EmptyUtils.isNotEmpty(result.getList())) {
                    if (isLoadMore) {
                        mAdapter.addData(result.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(result.getList());
                    }
                } else {
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                    }
                }
            } else if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                ToastUtils.showCenterToast4Api(result.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
            // Example: loading page 3 fails, so page drops back to 2 and loadMoreFail shows the
            // retry footer; the next attempt asks for page 3 again.
            if ((result == null || !result.isSucceed()) && isLoadMore) {
                page--;
                mAdapter.loadMoreFail();
            }
        } else if (TextUtils.equals(tag, "shop_trade_detail") || TextUtils.equals(tag, "shop_trade_month_detail")) {
            CommonBean result = GsonUtils.jsonToBean(data, CommonBean.class);
            if (result != null && result.isSucceed()) {
                showDialog(result);
            } else if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                ToastUtils.showCenterToast4Api(result.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    //显示底部对话框
    public void showDialog(CommonBean data) {
        // The dialog reads its title from the bean, so mDate is copied in before the dialog is
        // built.
        data.setTitle(mDate);
        ShopTradeDetailBottomDialog detailBottomDialog = new ShopTradeDetailBottomDialog(mContext, mCate, data);
        new XPopup.Builder(mContext).asCustom(detailBottomDialog).show();
    }

    //适配器
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_shop_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean bean) {
            // ll_all is registered as a child click, so the adapter's item-child click listener
            // receives it rather than a plain view listener.
            helper.setText(R.id.tv_time, bean.getYmd())
                    .setText(R.id.tv_money, bean.getMoney())
                    .addOnClickListener(R.id.ll_all);
        }
    }
}
