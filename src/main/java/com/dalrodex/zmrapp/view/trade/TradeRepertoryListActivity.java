/*
 * Shows a pull-to-refresh list for one of three picks, set by the "type" extra: the warehouse
 * stock leaves from ("1"), the warehouse that receives it ("2"), or a product inside warehouse
 * "id" ("3"). initDatas shows a progress dialog and calls loadData, which posts a request through
 * the shared presenter. The reply comes back to getCommonInfo, which fills MyAdapter. Tapping a
 * warehouse posts a TradeRepertoryEvent and closes the page. Tapping a product first opens
 * TradeRepertorySnActivity with request 103, and only its OK result posts the event, which then
 * carries the chosen SNs.
 */
package com.dalrodex.zmrapp.view.trade;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.dalrodex.zmrapp.event.TradeRepertoryEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 仓库/产品列表
 */
public class TradeRepertoryListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    //1调出仓库 2接收仓库 3调出产品
    private String mType = "";
    /**
     * Warehouse id from the "id" extra. For type "3" it is the warehouse whose products are
     * listed; for the other types it is the warehouse left out of the list.
     */
    private String mId = "";
    private MyAdapter mAdapter;
    //当前选择的产品
    private CommonListInfoBean nowBean;

    /**
     * 跳转的页面
     */
    public static void startActivity(Context context, String type, String cate_id) {
        // Both extras are read back in initViews under the keys "type" and "id".
        Intent intent = new Intent(context, TradeRepertoryListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", cate_id);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_repertory_list;
    }

    @Override
    protected void initViews() {
        mType = getIntent().getStringExtra("type");
        mId = getIntent().getStringExtra("id");

        // Any type other than "1" to "3" leaves the title unset and is then loaded and clicked
        // like a warehouse pick, since every later check only tests for "3".
        if (TextUtils.equals("1", mType)) {
            //仓库
            tvTopTitle.setText("调出仓库");
        } else if (TextUtils.equals("2", mType)) {
            //仓库
            tvTopTitle.setText("接收仓库");
        } else if (TextUtils.equals("3", mType)) {
            //产品
            tvTopTitle.setText("调出产品");
        }

        srlCommonRefresh.setEnableRefresh(true);
        // Load-more is off, so the empty onLoadMore never runs, and the list is only reloaded
        // whole by refresh.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay the request is sent and the refresh indicator is closed
                // right away; the rows change later, when getCommonInfo gets the reply.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        // Shown by the adapter whenever it holds no rows, including after an empty reply.
        final View view = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);

        // Taps arrive here because convert registers cl_all as a child click target on every row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean cateBean = mAdapter.getData().get(position);
                if (cateBean != null) {
                    if (TextUtils.equals("3", mType)) {
                        // Kept so onActivityResult can put this product's name and style into the
                        // event once the SNs come back.
                        nowBean = cateBean;
                        //产品
                        TradeRepertorySnActivity.startActivityForResult(TradeRepertoryListActivity.this, mId, cateBean.getStyle(), 103);
                    } else {
                        // The event carries mType, so a warehouse chosen as the source ("1") can
                        // be told apart from one chosen as the receiver ("2").
                        EventBus.getDefault().post(new TradeRepertoryEvent(mType, cateBean));

                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        showProgressDialog();

        loadData();
    }

    private void loadData() {
        Map<String, String> infoBeanMap = new HashMap<>();
        // Products need the warehouse id, while the warehouse list is requested with an empty map.
        if (TextUtils.equals("3", mType)) {
            //产品
            infoBeanMap.put("repertory_id", mId);
            NetworkUtils.postData(infoBeanMap, getPresenter(), "trade_cate", "Trade");
        } else {
            NetworkUtils.postData(infoBeanMap, getPresenter(), "trade_repertory", "Trade");
        }
    }

    @Override
    public void getCommonInfo(String respData, String type) {
        hideProgressDialog();

        // Replies for other request types are ignored, although the progress dialog has already
        // been hidden.
        if (type.equals("trade_repertory") || type.equals("trade_cate")) {
            CommonBean commonBean = GsonUtils.jsonToBean(respData, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(commonBean.getList())) {
                    // Type "3" lists products, and an empty mId has nothing to exclude, so in
                    // those cases the list is shown as is. Otherwise the warehouse whose id equals
                    // mId is dropped: with mId "5" and ids 4, 5 and 6, the rows for 4 and 6
                    // remain.
                    if (TextUtils.equals("3", mType) || TextUtils.isEmpty(mId)) {
                        mAdapter.setNewData(commonBean.getList());
                    } else {
                        List<CommonListInfoBean> newList = new ArrayList<>();
                        for (int i = 0; i < commonBean.getList().size(); i++) {
                            CommonListInfoBean mCateBean = commonBean.getList().get(i);
                            if (!TextUtils.equals(mId, mCateBean.getId())) {
                                //排除当前仓库
                                newList.add(mCateBean);
                            }
                        }

                        mAdapter.setNewData(newList);
                    }
                } else {
                    // An empty reply clears the old rows, so the empty view shows.
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                // A failed or unparsable reply keeps the current rows and shows the server's
                // message, or calls the toast helper without one.
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled SN pick, or one without data, leaves this page open so another product can
        // be tapped.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 103:
                    //产品
                    ArrayList<String> outSnList = (ArrayList<String>) data.getSerializableExtra("sn_list");

                    // Unlike the warehouse event, this one carries the product's name, its style
                    // and the returned SN list instead of the bean.
                    EventBus.getDefault().post(new TradeRepertoryEvent(mType, this.nowBean.getName(), this.nowBean.getStyle(), outSnList));

                    finish();
                    break;
            }
        }
    }

    /**
     * 仓库、产品
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_trade_repertory);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            final ImageView ivImage = helper.getView(R.id.iv_image);

            Glide.with(mContext).load(item.getLogo()).into(ivImage);

            helper.setText(R.id.tv_name, item.getName());
            // The second line shows the stock count for products, for example "库存：12台", and the
            // address for warehouses.
            if (TextUtils.equals("3", mType)) {
                helper.setText(R.id.tv_address, "库存：" + item.getNum() + "台");
            } else {
                helper.setText(R.id.tv_address, item.getAddress());
            }

            // Makes a tap on the whole row reach the child-click listener set in initViews.
            helper.addOnClickListener(R.id.cl_all);
        }
    }
}
