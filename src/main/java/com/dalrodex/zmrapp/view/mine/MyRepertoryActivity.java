/*
 * Shows a paged list of inventory items for the single style passed in the "style" intent extra.
 * loadData posts the style and the current page under the "repertory_in_index_sn" flag. The
 * adapter's load-more advances the page and appends results, while pull-to-refresh resets to page
 * 1 and replaces them. getZmrInfoSuccess uses isLoadMore to choose between appending and
 * replacing. On failure it rolls the page back so the same page is asked for again.
 */
package com.dalrodex.zmrapp.view.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.MyRepertoryListAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IMyRepertoryActivityContract;
import com.dalrodex.zmrapp.entity.MyRepertoryListBean;
import com.dalrodex.zmrapp.presenter.MyRepertoryActivityPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyRepertoryActivity extends BaseMvpActivity<MyRepertoryActivityPresenter> implements IMyRepertoryActivityContract.IPoetryView {
  @BindView(R.id.tv_top_title)
  TextView mTvTopTitle;
  @BindView(R.id.rv_repertory_list)
  RecyclerView mRvRepertoryList;
  private MyRepertoryListAdapter mRepertoryAdapter;
  /**
   * Read once in initViews and sent unchanged as the style parameter of every page request.
   */
  private String style;
  @BindView(R.id.tv_total_num)
  TextView mTvTotalNum;
  @BindView(R.id.srl_refresh)
  SmartRefreshLayout mSrlRefresh;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_repertory_list;
  }

  @Override
  protected MyRepertoryActivityPresenter createPresenter() {
    return MyRepertoryActivityPresenter.getInstance();
  }

  @Override
  protected void initViews() {
    mTvTopTitle.setText("我的库存");
    style = getIntent().getStringExtra("style");
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    mRvRepertoryList.setLayoutManager(layoutManager);
    mRepertoryAdapter = new MyRepertoryListAdapter();
    // The adapter shows this layout whenever its data is empty, for example after a refresh that
    // returns no rows.
    View emptyView = View.inflate(this, R.layout.common_layout_error, null);
    mRepertoryAdapter.setEmptyView(emptyView);
    mRvRepertoryList.setAdapter(mRepertoryAdapter);
    mRepertoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

      }
    });
    // The adapter's own load-more fires near the end of the list. page is raised before the
    // request is sent, which is why the failure branch has to decrement it.
    mRepertoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {

        isLoadMore = true;
        page++;
        loadData();

      }
    }, mRvRepertoryList);
    mSrlRefresh.setEnableRefresh(true);
    // SmartRefreshLayout's load-more is turned off so that paging comes only from the adapter.
    // That leaves onLoadMore below with nothing to do.
    mSrlRefresh.setEnableLoadMore(false);
    mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(final RefreshLayout refreshlayout) {
        // After a 500 ms delay the page resets and a request is sent. finishRefresh is called
        // right after sending, not when the response arrives.
        refreshlayout.getLayout().postDelayed(new Runnable() {
          @Override
          public void run() {
            isLoadMore  = false;
            page = 1;
            loadData();
            refreshlayout.finishRefresh();
          }
        }, 500);
      }

      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {

      }
    });
  }

  @Override
  protected void initDatas() {
    super.initDatas();
    loadData();
  }

  /**
   * Pages are 1-based. For example, after two load-more calls, page is 3.
   */
  private int page = 1;
  /**
   * Starts false, so the first load from initDatas replaces the list. Load-more sets it to true
   * and refresh sets it back to false.
   */
  private boolean isLoadMore;

  private void loadData() {
    Map<String, String> dataMap = new HashMap<>();
    dataMap.put("style", style);
    dataMap.put("page", String.valueOf(page));
    NetworkUtils.postData(dataMap, getPresenter(), "repertory_in_index_sn");
  }

  @Override
  public void getZmrInfoSuccess(MyRepertoryListBean resp, String flag) {
    if (flag.equals("repertory_in_index_sn")) {
      if (resp.getCode() == 0) {
        // The total line is updated only when the server sends text, so an empty word leaves the
        // previous text in place.
        if (!TextUtils.isEmpty(resp.getWord())) {
          mTvTotalNum.setVisibility(View.VISIBLE);
          mTvTotalNum.setText(resp.getWord());
        }

        if (EmptyUtils.isNotEmpty(resp.getList())) {
          // On load-more, rows are appended and loadMoreComplete re-arms the adapter for the next
          // page.
          if (isLoadMore) {
            mRepertoryAdapter.addData(resp.getList());
            mRepertoryAdapter.loadMoreComplete();
          }else {
            mRepertoryAdapter.setNewData(resp.getList());
          }
        } else {
         // An empty page during load-more ends paging, and page stays at the empty page's number.
         // An empty refresh clears the list so the empty view appears.
         if (isLoadMore){
           mRepertoryAdapter.loadMoreEnd();
         }else {
           mRepertoryAdapter.setNewData(new ArrayList<>());
         }
        }
      } else {
        // Rolls back the failed page. For example, a failure on page 3 sets page to 2, so the next
        // load-more asks for 3 again.
        if (isLoadMore) {
          page--;
          mRepertoryAdapter.loadMoreFail();
        }
        // The toast is shown only when the server actually sent a message.
        if (EmptyUtils.isNotEmpty(resp.getMsg()))
          ToastUtils.showCenterToast4Api(resp.getMsg());
      }
    }
  }


  @OnClick({R.id.iv_back, R.id.tv_title_right})
  public void onViewClicked(View view) {
    // The title-right case opens RepertoryListActivity. The back case closes the screen.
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
