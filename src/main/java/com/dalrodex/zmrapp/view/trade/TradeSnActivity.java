/*
 * Shows a pull-to-refresh, single-column list of name and amount rows that the server returns for
 * the "trade_sn" request. Callers open it through startActivity, which packs five string extras
 * that initViews copies into fields. loadData builds the request from those fields and hands it to
 * NetworkUtils with the presenter. The reply arrives in getCommonInfo, which either replaces the
 * adapter's rows or shows a toast. The first load runs from initDatas behind a progress dialog,
 * and a pull gesture reruns the same request after a short delay.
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
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TradeSnActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * Created in initViews; each successful reply replaces its whole data set instead of
     * appending, since load-more is off.
     */
    private MyAdapter mAdapter;
    /**
     * These empty defaults are overwritten in initViews by getStringExtra, which yields null for
     * any extra the starting intent lacked.
     */
    private String mId = "";
    private String mType = "";
    private String mYmd = "";
    private String mCate = "";

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    /**
     * The extra keys here must match the ones initViews reads back; renaming one side alone leaves
     * the matching field null.
     */
    public static void startActivity(Context context, String title, String id, String type, String ymd, String cate) {
        Intent starter = new Intent(context, TradeSnActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("id", id);
        starter.putExtra("type", type);
        starter.putExtra("ymd", ymd);
        starter.putExtra("cate", cate);
        context.startActivity(starter);
    }

    @Override
    protected void initViews() {
        String title = getIntent().getStringExtra("title");
        mId = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type");
        mYmd = getIntent().getStringExtra("ymd");
        mCate = getIntent().getStringExtra("cate");
        if (!TextUtils.isEmpty(title)) {
            tvTopTitle.setText(title);
        }
        // The shared list layout has a date line that this screen never fills, so it is hidden.
        tvDate.setVisibility(View.GONE);

        srlCommonRefresh.setEnableRefresh(true);
        // With load-more off, onLoadMore below stays empty and the whole list must come in one
        // reply.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // finishRefresh runs right after loadData returns, from this delayed runnable and
                // not from getCommonInfo, so ending the indicator does not wait for the reply to
                // be handled.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshlayout.finishRefresh();
                    }
                }, 500);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // The adapter shows this view whenever its data is empty, for example after a successful
        // reply with no list.
        View emptyView = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Only the first load shows the dialog; getCommonInfo hides it on every reply, including
        // those triggered by refresh.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        map.put("type", mType);
        map.put("ymd", mYmd);
        // The cate key is sent only when non-empty, while id, type and ymd are always put, null or
        // not.
        if (!TextUtils.isEmpty(mCate)) {
            map.put("cate", mCate);
        }
        // Either branch sends the same map and the "trade_sn" flag; only the last argument passed
        // to postData differs.
        if (CommonUtils.getIsWar()) {
            NetworkUtils.postData(map, getPresenter(), "trade_sn", "War");
        } else {
            NetworkUtils.postData(map, getPresenter(), "trade_sn", "Api");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_list;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getCommonInfo(String data, String flag) {
        // Runs before the flag check, so a reply under any flag closes the dialog.
        hideProgressDialog();
        if (flag.equals("trade_sn")) {
            CommonBean commonBean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // A null or empty list falls to the else branch, which clears any stale rows so
                // the empty view appears.
                if (EmptyUtils.isNotEmpty(commonBean.getList())) {
                    mAdapter.setNewData(commonBean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_trade_detail);
        }

        @Override
        protected void convert(final BaseViewHolder helper, CommonListInfoBean item) {
            // Each row shows only the item's name and num; the type text is blanked because this
            // screen has no type to show.
            helper.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_money, item.getNum())
                    .setText(R.id.tv_type, "")
                    .setGone(R.id.iv_arrow, false);
        }
    }

}
