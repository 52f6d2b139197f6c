/*
 * Shows the warehouse inventory list, one row per item returned by the "repertory_in_index"
 * request. initDatas posts that request with no parameters. getZmrInfoSuccess fills the list only
 * on code 0 and otherwise shows the server message. Tapping a row opens MyRepertoryActivity with
 * that row's style as a string extra. The right title text opens RepertoryListActivity. The
 * response callback depends on mRepertoryAdapter having been created in initViews.
 */
package com.dalrodex.zmrapp.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.RepertoryAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IMyInventoryActivityContract;
import com.dalrodex.zmrapp.entity.RepertoryInfoBean;
import com.dalrodex.zmrapp.presenter.MyInventoryActivityPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的库存 入库记录
 */
public class MyInventoryActivity extends BaseMvpActivity<MyInventoryActivityPresenter> implements IMyInventoryActivityContract.IPoetryView {
  @BindView(R.id.tv_top_title)
  TextView mTvTopTitle;
  @BindView(R.id.rv_repertory_list)
  RecyclerView mRvRepertoryList;

  @BindView(R.id.tv_title_right)
  TextView mTvTitleRight;
  /**
   * Created in initViews and read by both the row click handler and the response callback, which
   * replaces its data.
   */
  private RepertoryAdapter mRepertoryAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_inventory;
  }

  @Override
  protected MyInventoryActivityPresenter createPresenter() {
    return MyInventoryActivityPresenter.getInstance();
  }

  @Override
  protected void initViews() {
    mTvTopTitle.setText("货仓管理");
    mTvTitleRight.setVisibility(View.VISIBLE);
    // The right title text is hidden by default elsewhere, so it is made visible and recolored
    // here before it is used as the "入库记录" link.
    mTvTitleRight.setTextColor(AppUtils.getColor(R.color.app_black));
    mTvTitleRight.setText("入库记录");
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    mRvRepertoryList.setLayoutManager(layoutManager);
    mRepertoryAdapter = new RepertoryAdapter();

    mRvRepertoryList.setAdapter(mRepertoryAdapter);
    mRepertoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // style is taken from the adapter's current data at the clicked position, so it always
        // matches the row the user sees.
        int style = mRepertoryAdapter.getData().get(position).getStyle();
        Bundle bundle = new Bundle();
        // Stored as a String because MyRepertoryActivity reads it with getStringExtra("style").
        // For example, style 3 is sent as "3".
        bundle.putString("style",""+style);
        ActivityTool.skipActivity(MyInventoryActivity.this, MyRepertoryActivity.class,bundle);
      }
    });


  }

  @Override
  protected void initDatas() {
    super.initDatas();
    Map<String, String> dataMap = new HashMap<>();
    // An empty map means no filter parameters. Only the flag identifies the response that comes
    // back.
    NetworkUtils.postData(dataMap, getPresenter(), "repertory_in_index");

  }

  @Override
  public void getZmrInfoSuccess(RepertoryInfoBean resp, String flag) {
    if (flag.equals("repertory_in_index")) {
      // Code 0 replaces the whole list. Any other code keeps the rows already shown and only
      // displays the server's message.
      if (resp.getCode() == 0 ) {
        mRepertoryAdapter.setNewData(resp.getList());
      }else {
        ToastUtils.showCenterToast4Api(resp.getMsg());
      }
    }
  }


  @OnClick({R.id.iv_back, R.id.tv_title_right})
  public void onViewClicked(View view) {
    // Both bound ids arrive here. Back closes the screen, and the right title opens the record
    // list.
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_title_right:
        ActivityTool.skipActivity(this, RepertoryListActivity.class);
        break;
    }
  }


}
