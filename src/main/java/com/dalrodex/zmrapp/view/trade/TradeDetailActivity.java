/*
 * Shows the trade amount breakdown for the id, type and ymd passed in the launching Intent.
 * initViews reads those extras and sets up a list whose empty state is an error layout. initDatas
 * then shows a progress dialog and posts a trade_detail request through the shared presenter. The
 * reply arrives in getCommonInfo, which replaces the title, regroups the rows with sortListByAge
 * and hands the result to MyAdapter. MyAdapter draws each named group as a collapsible header with
 * its summed money and a nested MyChildAdapter list, and draws a row with no group as a plain
 * line.
 */
package com.dalrodex.zmrapp.view.trade;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 交易额详情页面
 */
public class TradeDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private MyAdapter mAdapter;

    private String mId = "";
    private String mType = "";
    private String mYmd = "";

    public static void startActivity(Context context,String id,String type,String ymd) {
        Intent intent = new Intent(context, TradeDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        intent.putExtra("ymd",ymd);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // getStringExtra returns null for a missing key, which replaces the empty-string defaults,
        // and loadData forwards these values as they stand.
        mId = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type");
        mYmd = getIntent().getStringExtra("ymd");

        // This placeholder title stays only until a successful reply supplies its own title in
        // getCommonInfo.
        tvTopTitle.setText("交易额详情");

        // Both pull gestures are switched off, so the list loads only through initDatas.
        srlCommonRefresh.setEnableRefresh(false);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload waits 500 ms after the pull before it sends the request, and
                // finishRefresh runs as soon as loadData returns rather than when the reply
                // arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        rvCommonList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        // The adapter shows this view whenever its data is empty, including after a reply with no
        // rows.
        View view = View.inflate(this,R.layout.common_layout_error,null);
        mAdapter.setEmptyView(view);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // getCommonInfo hides this dialog before it checks cmd, so any reply delivered to this
        // view ends the spinner.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String,String> params = new HashMap<>();
        params.put("id",mId);
        params.put("type",mType);
        params.put("ymd",mYmd);
        // trade_detail is the cmd that getCommonInfo matches before it accepts the reply.
        NetworkUtils.postData(params,getPresenter(),"trade_detail","Api");
    }

    @Override
    public void getCommonInfo(String json, String cmd) {
        hideProgressDialog();
        if (cmd.equals("trade_detail")){
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            // On failure the list already on screen is left as it is, and only a toast appears,
            // with the server message when one is present.
            if (bean != null && bean.isSucceed()) {
                tvTopTitle.setText(bean.getTitle());
                if (EmptyUtils.isNotEmpty(bean.getList())){
                    // The rows come back regrouped, with one bean per group or per ungrouped row
                    // and each total money already filled in.
                    List<CommonListInfoBean> listInfos = sortListByAge(bean.getList());
                    mAdapter.setNewData(listInfos);
                }else {
                    // Setting an empty list makes the adapter fall back to the error view set in
                    // initViews.
                    mAdapter.setNewData(new ArrayList<>());
                }
            }else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }else{
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Groups rows by getGroup and returns one summary bean per group, holding that group's rows
     * and their summed money. Each row with a null or empty group gets its own entry. Group order
     * follows HashMap iteration, not the order the rows arrived in. Example:
     * A 10, A 5.5 and B 3 give two beans, A totalling 15.5 and B totalling 3.
     */
    private List<CommonListInfoBean> sortListByAge(List<CommonListInfoBean> list) {
        Map<String, List<CommonListInfoBean>> listMap = new HashMap<>();
        List<CommonListInfoBean> listNew = new ArrayList<>();
        for (CommonListInfoBean bean : list) {
            // A row with an empty group key cannot be merged, so it is wrapped in its own
            // one-element entry and added to the output at once. This puts every ungrouped entry
            // ahead of every grouped one.
            if (TextUtils.isEmpty(bean.getGroup())){
                List<CommonListInfoBean> listSingle = new ArrayList<>();
                listSingle.add(bean);
                CommonListInfoBean beanSingle = new CommonListInfoBean();
                beanSingle.setGroup(bean.getGroup());
                beanSingle.setList(listSingle);
                listNew.add(beanSingle);
                continue;
            }
            // The first row for a key creates that key's list, and later rows with the same key
            // are appended in arrival order.
            List<CommonListInfoBean> listTemp = listMap.get(bean.getGroup());
            if (listTemp == null){
                listTemp = new ArrayList<>();
                listTemp.add(bean);
                listMap.put(bean.getGroup(), listTemp);
            }else {
                listTemp.add(bean);
            }
        }

        Set<String> keys = listMap.keySet();
        for (String key:keys) {
            List<CommonListInfoBean> listTemp = listMap.get(key);
            CommonListInfoBean bean = new CommonListInfoBean();
            bean.setGroup(key);
            bean.setList(listTemp);
            listNew.add(bean);
        }

        for (CommonListInfoBean bean:listNew) {
            // The running total is kept as a string and fed back through BigDecimalUtils.add for
            // each row. For example, rows 2.5 and 1.25 give 0, then 2.5, then 3.75. An ungrouped
            // entry simply gets its single row's amount.
            String money = "0";
            for (CommonListInfoBean bean1:bean.getList()) {
                money = BigDecimalUtils.add(money,bean1.getMoney()).toString();
            }
            bean.setMoney(money);
        }

        return listNew;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_trade_detail_all);
        }

        @Override
        protected void convert(BaseViewHolder holder, final CommonListInfoBean item) {
            final ImageView iv_arrow = holder.getView(R.id.iv_arrow);
            final LinearLayout ll_list = holder.getView(R.id.ll_list);
            RecyclerView childList = holder.getView(R.id.rv_common_list);

            // Entries built from a named group get the collapsible header. Ungrouped entries hold
            // exactly one row and take the else branch.
            if(!TextUtils.isEmpty(item.getGroup())){
                // The arrow is made visible again explicitly because a recycled holder may last
                // have shown an ungrouped entry, which hides it.
                iv_arrow.setVisibility(View.VISIBLE);
                childList.setLayoutManager(new LinearLayoutManager(mContext));
                // A fresh child adapter is built on every bind, so the nested list always reflects
                // this item's rows.
                MyChildAdapter adapter = new MyChildAdapter();
                childList.setAdapter(adapter);
                if (EmptyUtils.isNotEmpty(item.getList())){
                    adapter.setNewData(item.getList());
                }

                // The expanded flag lives on the item, not on the holder, so a group scrolled out
                // of view and back keeps its open or closed state.
                if (item.isShowAll()) {
                    ll_list.setVisibility(View.VISIBLE);
                    iv_arrow.setImageResource(R.mipmap.ic_arrow_down_black);
                }else {
                    ll_list.setVisibility(View.GONE);
                    iv_arrow.setImageResource(R.mipmap.ic_arrow_right_black);
                }

                // The money shown is the group total computed in sortListByAge, formatted and
                // followed by 元.
                holder.setText(R.id.tv_title, item.getGroup())
                    .setText(R.id.tv_money, BigDecimalUtils.format(item.getMoney()) + "元")
                    .setOnClickListener(R.id.rl_all, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The click toggles the item's flag and updates the captured views
                            // directly instead of rebinding the row.
                            if (item.isShowAll()) {
                                item.setShowAll(false);
                                ll_list.setVisibility(View.GONE);
                                iv_arrow.setImageResource(R.mipmap.ic_arrow_right_black);
                            }else {
                                item.setShowAll(true);
                                ll_list.setVisibility(View.VISIBLE);
                                iv_arrow.setImageResource(R.mipmap.ic_arrow_down_black);
                            }
                        }
                    });
            }else{
                ll_list.setVisibility(View.GONE);
                iv_arrow.setVisibility(View.GONE);

                if (EmptyUtils.isNotEmpty(item.getList())){
                    // An ungrouped entry wraps a single original row, so its first element
                    // supplies the name and amount shown.
                    CommonListInfoBean bean = item.getList().get(0);
                    holder.setText(R.id.tv_title, bean.getName())
                        .setText(R.id.tv_money, BigDecimalUtils.format(bean.getMoney()) + "元");
                }
                // This replaces any toggle listener that a grouped entry, bound earlier to this
                // recycled holder, left on rl_all.
                holder.setOnClickListener(R.id.rl_all, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        }
    }

    public class MyChildAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyChildAdapter() {
            super(R.layout.item_trade_detail);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommonListInfoBean item) {
            // Child rows put the amount and the unit in separate views and always hide the arrow.
            // rl_all is registered as a child-click target of this nested adapter.
            holder.setText(R.id.tv_title, item.getName())
            .setText(R.id.tv_money, BigDecimalUtils.format(item.getMoney()))
            .setText(R.id.tv_type, "元")
            .setGone(R.id.iv_arrow, false)
            .addOnClickListener(R.id.rl_all);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_detail;
    }
}
