/*
 * Shows a two-pane goods catalogue. The left list holds goods types from a "goods_list" response,
 * and the right list holds the selected type's goods grouped into category sections that can be
 * expanded or collapsed, each with a two-column grid. lazyLoad shows a progress dialog and posts
 * the request, and getCommonInfo fills the left adapter and selects the first entry. leftChecked
 * marks the selection and rebuilds the right list through groupByCategory. Tapping a goods item
 * opens one of two detail screens, chosen by the "type" argument.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EquipmentProcurementTwoFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * "2" selects the "Shop" endpoint group and GoodsDetailsTwoActivity, and any other value
     * selects "War"/"Api" and GoodsDetailsActivity.
     */
    private String mType;
    private MyAdapter rightAdapter;
    private GoodsTypeAdapter leftAdapter;
    /**
     * Currently selected left entry, and the source of the right list; null until the first
     * selection.
     */
    private EquipmentBean.GoodsListBean leftBean = null;

    /**
     * Stores the type in the fragment's arguments, where initView reads it back under the same
     * "type" key.
     */
    public static EquipmentProcurementTwoFragment newInstance(String type) {
        EquipmentProcurementTwoFragment fragment = new EquipmentProcurementTwoFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public void onError(String errMsg) {

    }

    @Override
    protected void initView() {
        // getArguments() is dereferenced directly, so the fragment must be created with arguments,
        // as newInstance does; a missing key yields "".
        mType = getArguments().getString("type", "");

        rvLeft.setLayoutManager(new LinearLayoutManager(mContext));
        leftAdapter = new GoodsTypeAdapter(mContext);
        rvLeft.setAdapter(leftAdapter);

        rvCommonList.setLayoutManager(new LinearLayoutManager(mContext));
        rightAdapter = new MyAdapter();
        rvCommonList.setAdapter(rightAdapter);

        // Shown by the right adapter whenever it holds no category sections, for example when the
        // selected type has no goods.
        View errorView = View.inflate(mContext, R.layout.common_layout_error, null);
        rightAdapter.setEmptyView(errorView);

        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Reruns the whole selection, so tapping an entry also rebuilds the right pane.
                leftChecked(position);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        showProgressDialog();
        loadData();
    }

    /**
     * The body is always empty and the method is always "goods_list"; only the endpoint group
     * varies: "Shop" for type "2", otherwise "War" when CommonUtils.getIsWar() is true and "Api"
     * when it is false.
     */
    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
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
    public void getCommonInfo(String json, String method) {
        hideProgressDialog();
        if (method.equals("goods_list")) {
            EquipmentBean flowBean = GsonUtils.jsonToBean(json, EquipmentBean.class);
            if (flowBean != null && flowBean.getCode() == 0) {
                if (EmptyUtils.isNotEmpty(flowBean.getLists())) {
                    if (EmptyUtils.isNotEmpty(flowBean.getLists())) {
                        leftAdapter.setNewData(flowBean.getLists());
                        // Selecting index 0 fills the right pane with the first type's goods as
                        // soon as the list arrives.
                        leftChecked(0);
                    } else {
                        leftAdapter.setNewData(new ArrayList<>());
                        rightAdapter.setNewData(new ArrayList<>());
                    }
                }
            } else {
                // On failure the server message is toasted, or an empty string when the bean
                // failed to parse or has no message.
                if (flowBean != null && !TextUtils.isEmpty(flowBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(flowBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * position must be inside the left data, or get throws IndexOutOfBoundsException. Every
     * entry's flag is cleared before one is set, so exactly one entry stays checked, and the full
     * redraw repaints the old and new selections.
     */
    public void leftChecked(int position) {
        if (leftAdapter == null || !EmptyUtils.isNotEmpty(leftAdapter.getData())) return;
        EquipmentBean.GoodsListBean item = leftAdapter.getData().get(position);
        if (item == null) return;
        for (int i = 0; i < leftAdapter.getData().size(); i++) {
            leftAdapter.getData().get(i).setCheck(false);
        }
        leftAdapter.getData().get(position).setCheck(true);
        leftAdapter.notifyDataSetChanged();
        leftBean = item;
        loadRightData();
    }

    /**
     * With no selection or no goods, the right list is emptied and the error view shows.
     */
    private void loadRightData() {
        if (leftBean != null && EmptyUtils.isNotEmpty(leftBean.getGoods())) {
            List<EquipmentBean.GoodsBean> rightList = new ArrayList<>();
            rightAdapter.setNewData(groupByCategory(leftBean.getGoods()));
        } else {
            rightAdapter.setNewData(new ArrayList<>());
        }
    }

    /**
     * Turns a flat goods list into one header bean per category, each carrying its goods as
     * childs. For example, goods in categories A, B, A give two sections: A with the first and
     * third items, then B with the second. LinkedHashMap keeps categories in order of first
     * appearance. New header beans are built on every call, so expand states set by taps do not
     * carry over when the left selection changes.
     */
    private List<EquipmentBean.GoodsBean> groupByCategory(List<EquipmentBean.GoodsBean> list) {
        Map<String, List<EquipmentBean.GoodsBean>> categoryMap = new LinkedHashMap<>();
        List<EquipmentBean.GoodsBean> result = new ArrayList<>();
        for (EquipmentBean.GoodsBean item : list) {
            List<EquipmentBean.GoodsBean> categoryGoods = categoryMap.get(item.getCategory());
            if (categoryGoods == null) {
                categoryGoods = new ArrayList<>();
                categoryGoods.add(item);
                categoryMap.put(item.getCategory(), categoryGoods);
            } else {
                categoryGoods.add(item);
            }
        }
        for (String key : categoryMap.keySet()) {
            List<EquipmentBean.GoodsBean> childs = categoryMap.get(key);
            EquipmentBean.GoodsBean typeInfo = new EquipmentBean.GoodsBean();
            typeInfo.setCategory(key);
            typeInfo.setChilds(childs);
            result.add(typeInfo);
        }
        return result;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_equipment_procurement_two;
    }

    /**
     * One row per category section; tapping the header toggles that section's grid.
     */
    public class MyAdapter extends BaseQuickAdapter<EquipmentBean.GoodsBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_equipment_procurement_two);
        }

        @Override
        protected void convert(BaseViewHolder helper, final EquipmentBean.GoodsBean item) {
            // A fresh grid layout manager and GoodsAdapter are created on every bind, so a
            // recycled row never keeps a previous section's goods.
            RelativeLayout rl_switch = helper.getView(R.id.rl_switch);
            RecyclerView rv_list = helper.getView(R.id.rv_list);
            rv_list.setLayoutManager(new GridLayoutManager(mContext, 2));
            final GoodsAdapter goodsAdapter = new GoodsAdapter(mContext);
            rv_list.setAdapter(goodsAdapter);
            goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (TextUtils.equals("2", mType)) {
                        // Type "2" passes the whole goods object, while other types pass only its
                        // id in a Bundle under "goodsId".
                        GoodsDetailsTwoActivity.startActivity(mContext, goodsAdapter.getData().get(position));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", goodsAdapter.getData().get(position).getId());
                        ActivityTool.skipActivity(mContext, GoodsDetailsActivity.class, bundle);
                    }
                }
            });
            if (EmptyUtils.isNotEmpty(item.getChilds())) {
                goodsAdapter.setNewData(item.getChilds());
            }

            // The expanded state lives in the section bean's checked flag; a collapsed section
            // hides its grid entirely.
            if (item.isChecked()) {
                rv_list.setVisibility(View.VISIBLE);
            } else {
                rv_list.setVisibility(View.GONE);
            }

            helper.setText(R.id.tv_title, item.getCategory())
                    .setImageResource(R.id.iv_arrow, item.isChecked() ? R.mipmap.ic_arrow_down_blue_small : R.mipmap.ic_arrow_right_blue);
            rl_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag, then redraws the whole list, so this row is rebound with the
                    // new grid visibility and arrow icon.
                    item.setChecked(!item.isChecked());
                    EquipmentProcurementTwoFragment.MyAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }
}
