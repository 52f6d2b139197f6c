/*
 * Shows one category of goods as a two-column grid, taking the goods from fragment arguments.
 * newInstance stores the type string and the category bean, as JSON, in a Bundle. initView parses
 * them back, wires the adapter and its click handling, then hands the goods list to the adapter.
 * The type value decides, on each item click, which details screen opens and what it receives.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.GoodsAdapter;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.EquipmentBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.view.goods.GoodsDetailsActivity;
import com.dalrodex.zmrapp.view.goods.GoodsDetailsTwoActivity;

public class EquipmentProcurementChildFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_goods_list)
    RecyclerView mRvGoodsList;

    private GoodsAdapter mGoodsAdapter;

    /**
     * Category parsed from the "data" argument; stays null when that argument is missing or empty.
     */
    private EquipmentBean.GoodsListBean mData;

    private String mType;

    public static EquipmentProcurementChildFragment newInstance(String type, EquipmentBean.GoodsListBean data) {
        EquipmentProcurementChildFragment fragment = new EquipmentProcurementChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // The bean is stored as a JSON string under "data" and rebuilt in initView with
        // jsonToBean.
        bundle.putString("data", GsonUtils.toJson(data));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equipment_procurement_child;
    }

    @Override
    protected void initView() {
        // A missing type becomes "", which never equals "2", so item clicks take the else branch.
        mType = getArguments().getString("type", "");
        String data = getArguments().getString("data", "");
        if (!TextUtils.isEmpty(data)) {
            mData = GsonUtils.jsonToBean(data, EquipmentBean.GoodsListBean.class);
        }
        // Both gestures are switched off, so the grid shows only the goods from the arguments; the
        // listener below runs only if refresh is enabled again.
        mSrlRefresh.setEnableRefresh(false);
        mSrlRefresh.setEnableLoadMore(false);
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Waits 500 ms before reloading and ending the refresh animation.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lazyLoad();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        mRvGoodsList.setLayoutManager(manager);
        mGoodsAdapter = new GoodsAdapter(mContext);
        mRvGoodsList.setAdapter(mGoodsAdapter);
        // Inflated without a parent; the adapter shows it whenever its data list is empty.
        View view = View.inflate(mActivity, R.layout.common_layout_error, null);
        mGoodsAdapter.setEmptyView(view);

        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "2" passes the whole item bean to the details screen; other types pass only
                // its id under "goodsId".
                if (TextUtils.equals("2", mType)) {
                    GoodsDetailsTwoActivity.startActivity(mContext, mGoodsAdapter.getData().get(position));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", mGoodsAdapter.getData().get(position).getId());
                    ActivityTool.skipActivity(mContext, GoodsDetailsActivity.class, bundle);
                }

            }
        });

        // Only a non-empty goods list is set; otherwise the adapter keeps its empty data and the
        // error layout stays visible.
        if (mData != null) {
            if (EmptyUtils.isNotEmpty(mData.getGoods())) {
                mGoodsAdapter.setNewData(mData.getGoods());
            }
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

    }

    @Override
    public void getCommonInfo(String info, String action) {

    }

    @Override
    public void onError(String msg) {

    }
}
