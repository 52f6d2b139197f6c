/*
 * Shows goods in two panes: a category list on the left and a two-column grid of the selected
 * category's goods on the right. lazyLoad posts a "goods_list" request through NetworkUtils with
 * an empty parameter map. The presenter returns the JSON to getCommonInfo, which fills the left
 * list and selects its first entry. leftChecked marks one category, stores it in leftBean and
 * calls loadRightData to show that category's goods. The type argument picks both the request's
 * last argument and which details screen an item click opens.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.GoodsAdapter;
import com.dalrodex.zmrapp.adapter.GoodsTypeAdapter;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.EquipmentBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.goods.GoodsDetailsActivity;
import com.dalrodex.zmrapp.view.goods.GoodsDetailsTwoActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 设备采购左右结构
 */
public class EquipmentProcurementThreeFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private String mType;
    private GoodsTypeAdapter leftAdapter;
    private GoodsAdapter rightAdapter;
    /**
     * Category currently selected on the left; null until the first response arrives and
     * leftChecked runs.
     */
    private EquipmentBean.GoodsListBean leftBean = null;


    public static EquipmentProcurementThreeFragment newInstance(String type) {
        EquipmentProcurementThreeFragment fragment = new EquipmentProcurementThreeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equipment_procurement_three;
    }

    @Override
    protected void initView() {
        mType = getArguments().getString("type", "");
        LinearLayoutManager midManager = new LinearLayoutManager(mContext);
        rvLeft.setLayoutManager(midManager);
        leftAdapter = new GoodsTypeAdapter(mContext);
        rvLeft.setAdapter(leftAdapter);

        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rvCommonList.setLayoutManager(manager);
        rightAdapter = new GoodsAdapter(mContext);
        rvCommonList.setAdapter(rightAdapter);
        // This empty view appears when the selected category has no goods, since loadRightData
        // then sets an empty list.
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        rightAdapter.setEmptyView(view);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                leftChecked(position);
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "2" passes the whole item bean to GoodsDetailsTwoActivity; other types pass
                // only its id as "goodsId".
                if (TextUtils.equals("2", mType)) {
                    GoodsDetailsTwoActivity.startActivity(mContext, rightAdapter.getData().get(position));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", rightAdapter.getData().get(position).getId());
                    ActivityTool.skipActivity(mContext, GoodsDetailsActivity.class, bundle);
                }
            }
        });

    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The dialog opened here is closed in getCommonInfo when the response arrives.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        HashMap map = new HashMap<>();
        // Type "2" always uses "Shop"; other types use "War" or "Api", depending on
        // CommonUtils.getIsWar().
        if (TextUtils.equals("2", mType)) {
            NetworkUtils.postData(map, getPresenter(), "goods_list", "Shop");
        } else {
            if (CommonUtils.getIsWar()) {
                NetworkUtils.postData(map, getPresenter(), "goods_list", "War");
            } else {
                NetworkUtils.postData(map, getPresenter(), "goods_list", "Api");
            }
        }
    }

    @Override
    public void getCommonInfo(String info, String action) {

        // The dialog is hidden before the action is checked, so a response for any action closes
        // it.
        hideProgressDialog();
        if (action.equals("goods_list")) {
            EquipmentBean bean = GsonUtils.jsonToBean(info, EquipmentBean.class);
            // Code 0 with a non-empty category list loads the left pane and selects index 0, which
            // also fills the right pane; code 0 with an empty list leaves both panes unchanged.
            if (bean != null && bean.getCode() == 0) {
                if (EmptyUtils.isNotEmpty(bean.getLists())) {
                    if (EmptyUtils.isNotEmpty(bean.getLists())) {
                        leftAdapter.setNewData(bean.getLists());
                        leftChecked(0);
                    } else {
                        leftAdapter.setNewData(new ArrayList<>());
                        rightAdapter.setNewData(new ArrayList<>());
                    }


                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Does nothing while the left list is absent or empty; a null entry at position is also
     * skipped.
     */
    public void leftChecked(int position) {
        if (leftAdapter != null && EmptyUtils.isNotEmpty(leftAdapter.getData())) {
            EquipmentBean.GoodsListBean bean = leftAdapter.getData().get(position);
            if (bean != null) {
                // Clearing every flag before setting the chosen one keeps exactly one category
                // checked, and notifyDataSetChanged then redraws all rows.
                for (int i = 0; i < leftAdapter.getData().size(); i++) {
                    leftAdapter.getData().get(i).setCheck(false);
                }
                leftAdapter.getData().get(position).setCheck(true);
                leftAdapter.notifyDataSetChanged();
                this.leftBean = bean;
                loadRightData();
            }

        }
    }

    private void loadRightData() {
        // A category with no goods gets a fresh empty list, so the previous category's goods are
        // not left on screen.
        if (leftBean != null && EmptyUtils.isNotEmpty(leftBean.getGoods())) {
            rightAdapter.setNewData(leftBean.getGoods());
        } else {
            rightAdapter.setNewData(new ArrayList<>());
        }
    }


    @Override
    public void onError(String msg) {

    }
}
