/*
 * Shows the warehouse list loaded with the store_list request and hands the tapped entry back to
 * the caller in the repertoryData result extra. initViews sets up the list, initDatas sends the
 * request, and getGoodsDetails fills the adapter and installs the tap handler that sets the result
 * and closes the screen.
 */
package com.dalrodex.zmrapp.view.goods;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.WarehouseAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IChoiceWarehouseActivityContract;
import com.dalrodex.zmrapp.entity.GoodsDetailsBean;
import com.dalrodex.zmrapp.presenter.ChoiceWarehouseActivityPresenter;
import com.dalrodex.zmrapp.util.NetworkUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ChoiceWarehouseActivity extends BaseMvpActivity<ChoiceWarehouseActivityPresenter> implements IChoiceWarehouseActivityContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.rv_warehouse)
    RecyclerView mRvWarehouse;
    private WarehouseAdapter mWarehouseAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_warehouse;
    }

    @Override
    protected void initViews() {
        mTvTopTitle.setText("选择仓库");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvWarehouse.setLayoutManager(manager);
        mWarehouseAdapter = new WarehouseAdapter(this);
        mRvWarehouse.setAdapter(mWarehouseAdapter);
    }


    @Override
    protected void initDatas() {
        super.initDatas();
        // No parameters are sent; the reply reaches getGoodsDetails, which acts only on the
        // store_list tag.
        Map<String, String> datas = new HashMap<>();
        NetworkUtils.postData(datas, getPresenter(), "store_list");
    }

    @Override
    protected ChoiceWarehouseActivityPresenter createPresenter() {
        return ChoiceWarehouseActivityPresenter.getInstance();
    }

    /**
     * Back closes the screen without setResult, so the caller gets Android's default canceled
     * result.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getGoodsDetails(GoodsDetailsBean goodsDetailsBean, String requestTag) {
        // A non-zero code or another tag changes nothing and shows no message.
        if (requestTag.equals("store_list")) {
            if (goodsDetailsBean.getCode() == 0) {
                mWarehouseAdapter.setNewData(goodsDetailsBean.getRepertory());
                // The tap handler is installed only after a successful load, so rows cannot be
                // picked before data arrives; each later success replaces it.
                mWarehouseAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Intent intent = new Intent();
                    // The item is passed as Serializable, so its class must implement that
                    // interface or the cast throws when the row is tapped.
                    intent.putExtra("repertoryData", (Serializable) mWarehouseAdapter.getData().get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                });

            }
        }
    }
}
