/*
 * Shows a left list of entries and, beside it, a paged right list of trade rows for the selected
 * entry, for the period type given as "mType" ("1" by day, "2" by month). lazyLoad asks
 * CommonPresenter for the left list under action "trade_agents". getCommonInfo routes each reply
 * by its action string: it fills the left adapter and selects position 0, which sets leftBean and
 * requests "trade_info" page 1. Selection, pull-to-refresh and scroll-to-end all share page,
 * isLoadMore and leftBean, and these fields decide whether a reply replaces or extends the right
 * list. Taps on right-row cells open detail screens with leftBean's id, mType and the row's ymd.
 */
package com.dalrodex.zmrapp.view.trade;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.activity.TradeDetailWarActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TradeSearchFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * The first two formats parse a row's compact ymd, choosing by mType. The last two render it
     * with dashes, so yyyyMMdd digits show as yyyy-MM-dd and yyyyMM digits show as yyyy-MM.
     */
    private SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    private SimpleDateFormat ymFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());
    private SimpleDateFormat ymdFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private SimpleDateFormat ymFormat2 = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

    /**
     * 1-based page of the right list. Load-more raises it before requesting, and a failed
     * load-more reply lowers it again.
     */
    private int page = 1;
    private String mType = "";
    /**
     * Null until leftChecked picks an entry. loadRightData dereferences it, so the refresh path
     * checks it first.
     */
    private CommonListInfoBean leftBean = null;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    /**
     * Read in getCommonInfo to choose between appending to and replacing the right list. Selection
     * and refresh reset it to false; load-more sets it to true.
     */
    private boolean isLoadMore;

    /**
     * The type travels in the arguments bundle, so it is still present when the system recreates
     * the fragment; initView reads it back.
     */
    public static TradeSearchFragment newInstance(String type) {
        TradeSearchFragment fragment = new TradeSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_search;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing argument yields "", which matches neither "1" nor the day format, so rows are
        // then parsed as months.
        mType = getArguments().getString("mType", "");

        srlCommonRefresh.setEnableRefresh(true);
        // The refresh layout's own footer loading stays off; paging runs through the adapter's
        // load-more listener below, which is why onLoadMore is left empty.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After 500 ms, this reloads page 1 only if an entry is selected. finishRefresh
                // runs either way, right after the request is sent and not when the reply arrives,
                // so the spinner never stays stuck.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (leftBean != null) {
                            page = 1;
                            isLoadMore = false;
                            loadRightData();
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        LinearLayoutManager leftLayoutManager = new LinearLayoutManager(mContext);
        rvLeft.setLayoutManager(leftLayoutManager);
        leftAdapter = new LeftAdapter();
        rvLeft.setAdapter(leftAdapter);

        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(rightLayoutManager);
        rightAdapter = new RightAdapter();
        rvCommonList.setAdapter(rightAdapter);

        rightAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, with page 1 loaded, the next request asks for page 2; if that reply
                // fails, getCommonInfo sets page back to 1.
                isLoadMore = true;
                ++page;
                loadRightData();
            }
        }, rvCommonList);

        // When the first page does not fill the list, the adapter turns load-more off, so a short
        // list does not trigger paging at once.
        rightAdapter.disableLoadMoreIfNotFullPage();
        View errorView = View.inflate(mContext, R.layout.common_layout_error, null);
        rightAdapter.setEmptyView(errorView);

        // LeftAdapter registers ll_all as a clickable child, so a tap anywhere on a left row
        // selects that position.
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                leftChecked(position);
            }
        });

        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each branch that reads a row checks both the row and leftBean before launching.
                // The trailing "1"/"2" marks which of the two money or terminal cells was tapped.
                // rl_top_all dials the selected entry's phone.
                AppUtils.hideKeyBroad(mContext);
                CommonListInfoBean bean;
                switch (view.getId()) {
                    case R.id.rl_top_all:
                        CommonUtils.skipSystemDial(getActivity(), leftBean.getPhone());
                        break;
                    case R.id.rl_trade_money:
                        if ((bean = rightAdapter.getData().get(position)) != null && leftBean != null) {
                            TradeDetailWarActivity.startActivity(mContext, leftBean.getId(), mType, bean.getYmd(), "1");
                        }
                        break;
                    case R.id.rl_trade_money2:
                        if ((bean = rightAdapter.getData().get(position)) != null && leftBean != null) {
                            TradeDetailWarActivity.startActivity(mContext, leftBean.getId(), mType, bean.getYmd(), "2");
                        }
                        break;
                    case R.id.rl_bot_trade_money:
                        if ((bean = rightAdapter.getData().get(position)) != null && leftBean != null) {
                            TradeDetailActivity.startActivity(mContext, leftBean.getId(), mType, bean.getYmd());
                        }
                        break;
                    case R.id.rl_bot_check_num:
                        if ((bean = rightAdapter.getData().get(position)) != null && leftBean != null) {
                            TradeSnActivity.startActivity(mContext, "新增激活终端(个人版)", leftBean.getId(), mType, bean.getYmd(), "1");
                        }
                        break;
                    case R.id.rl_bot_check_num2:
                        if ((bean = rightAdapter.getData().get(position)) != null && leftBean != null) {
                            TradeSnActivity.startActivity(mContext, "新增激活终端(商家版)", leftBean.getId(), mType, bean.getYmd(), "2");
                        }
                        break;
                    case R.id.rl_bot_service:
                        if ((bean = rightAdapter.getData().get(position)) != null && leftBean != null) {
                            TradeSnActivity.startActivity(mContext, "新增代理", leftBean.getId(), mType, bean.getYmd(), "");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // An empty keyword adds no "search" key, so the first load asks for the whole left list.
        loadLeftData("");
    }

    public void loadLeftData(String keyWord) {
        // The dialog shown here is hidden at the top of getCommonInfo.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("search", keyWord);
        }
        // The reply comes back through getCommonInfo with action "trade_agents".
        NetworkUtils.postData(map, getPresenter(), "trade_agents", "Api");
    }

    /**
     * Requires leftBean to be set. It sends the current page, mType and the selected id, and the
     * request goes to the "War" group instead of "Api" when getIsWar() is true.
     */
    private void loadRightData() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", mType);
        map.put("id", leftBean.getId());
        if (CommonUtils.getIsWar()) {
            NetworkUtils.postData(map, getPresenter(), "trade_info", "War");
        } else {
            NetworkUtils.postData(map, getPresenter(), "trade_info", "Api");
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void getCommonInfo(String resultStr, String action) {
        hideProgressDialog();
        // One callback serves both requests, and the action string routes the result.
        if (action.equals("trade_agents")) {
            CommonBean bean = GsonUtils.jsonToBean(resultStr, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    leftAdapter.setNewData(bean.getList());
                    // A non-empty list auto-selects its first entry, which in turn requests the
                    // right list. An empty list clears both adapters.
                    leftChecked(0);
                } else {
                    //清空
                    leftAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                    rightAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (action.equals("trade_info")) {
            CommonBean bean = GsonUtils.jsonToBean(resultStr, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // Four outcomes: rows with load-more are appended and loading is marked done; rows
                // without load-more replace the list; an empty load-more page marks the end of
                // paging; an empty first page shows the error view set as the empty view.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    if (isLoadMore) {
                        rightAdapter.addData(bean.getList());
                        rightAdapter.loadMoreComplete();
                    } else {
                        rightAdapter.setNewData(bean.getList());
                    }
                } else {
                    if (isLoadMore) {
                        rightAdapter.loadMoreEnd();
                    } else {
                        //加载第一页 数据为空
                        rightAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                    }
                }
            } else {
                // A failed load-more undoes the page increment, so a retry asks for the same page
                // again; the message toast is shown for any failure.
                if (isLoadMore) {
                    page--;
                    rightAdapter.loadMoreFail();
                }
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * Marks position as the only checked entry, redraws the left list and restarts the right list
     * at page 1. Position must be inside the left list. It does nothing when the list is empty or
     * the item is null.
     */
    public void leftChecked(int position) {
        if (leftAdapter != null && EmptyUtils.isNotEmpty(leftAdapter.getData())) {
            CommonListInfoBean checkedBean = leftAdapter.getData().get(position);
            if (checkedBean == null) {
                return;
            }
            for (int i = 0; i < leftAdapter.getData().size(); i++) {
                leftAdapter.getData().get(i).setMyChecked(false);
            }
            leftAdapter.getData().get(position).setMyChecked(true);
            leftAdapter.notifyDataSetChanged();

            leftBean = checkedBean;
            page = 1;
            isLoadMore = false;
            loadRightData();
        }
    }

    public class LeftAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public LeftAdapter() {
            super(R.layout.item_trade_search_left);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // A checked row gets the main color (its war variant when getIsWar()) and a visible
            // indicator bar; an unchecked row gets gray text and a hidden bar.
            helper.setText(R.id.tv_name, item.getName())
                    .setTextColor(R.id.tv_name, item.isMyChecked() ? CommonUtils.getIsWar() ? AppUtils.getColor(R.color.app_main_war) : AppUtils.getColor(R.color.app_main) : AppUtils.getColor(R.color.c_666666))
                    .setGone(R.id.view_checked, item.isMyChecked())
                    .setBackgroundColor(R.id.view_checked, CommonUtils.getIsWar() ? AppUtils.getColor(R.color.app_main_war) : AppUtils.getColor(R.color.app_main))
                    .addOnClickListener(R.id.ll_all);
        }
    }

    public class RightAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public RightAdapter() {
            super(R.layout.item_trade_search_right);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            // The header block shows only on the first row, and only when the selected entry has a
            // phone. It shows boss when that is non-empty, or else the name.
            if (helper.getAdapterPosition() == 0 && leftBean != null && !TextUtils.isEmpty(leftBean.getPhone())) {
                helper.setGone(R.id.rl_top_all, true)
                        .setText(R.id.tv_top_name, !TextUtils.isEmpty(leftBean.getBoss()) ? leftBean.getBoss() : leftBean.getName())
                        .setText(R.id.tv_top_phone, leftBean.getPhone_cover())
                        .setText(R.id.tv_top_time, "注册时间：" + leftBean.getYmd());
            } else {
                helper.setGone(R.id.rl_top_all, false);
            }

            ImageView ivPhone = helper.getView(R.id.iv_phone);
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            TextView tvUnit = helper.getView(R.id.tv_bot_trade_money_unit);

            // The two modes show different cells and register different clickable ids, and the
            // click switch in initView handles each of these ids. War mode shows the total and
            // both trade-money cells and hides the second terminal count; the other mode shows the
            // credit-card trade total.
            if (CommonUtils.getIsWar()) {
                ivPhone.setImageResource(R.mipmap.ic_phone_blue_war);
                ivIcon.setImageResource(R.mipmap.ic_date_war);
                tvUnit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                helper.setText(R.id.tv_bot_trade_money_title, "总交易额")
                        .setText(R.id.tv_bot_trade_money, BigDecimalUtils.format(item.getAll_money()))
                        .setGone(R.id.rl_trade_money, true)
                        .setText(R.id.tv_trade_money, item.getTrade_money())
                        .setGone(R.id.rl_trade_money2, true)
                        .setText(R.id.tv_trade_money2, item.getTrade_money2())
                        .setGone(R.id.rl_bot_check_num2, false)
                        .addOnClickListener(R.id.rl_trade_money, R.id.rl_trade_money2, R.id.rl_bot_check_num, R.id.rl_bot_service);
            } else {
                helper.setText(R.id.tv_bot_trade_money_title, "可计贷记卡交易总额")
                        .setText(R.id.tv_bot_trade_money, BigDecimalUtils.format(item.getTrade_money()))
                        .addOnClickListener(R.id.rl_bot_trade_money, R.id.rl_bot_check_num, R.id.rl_bot_check_num2);
            }

            Date parsedDate = null;
            try {
                // If parsing fails, parsedDate stays null and the date text is set to "".
                parsedDate = TextUtils.equals("1", mType) ? ymdFormat.parse(item.getYmd()) : ymFormat.parse(item.getYmd());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            helper.setText(R.id.tv_bot_left_time, parsedDate != null ? (TextUtils.equals("1", mType) ? ymdFormat2.format(parsedDate) : ymFormat2.format(parsedDate)) : "")
                    .setText(R.id.tv_bot_check_num, item.getCheck_num())
                    .setText(R.id.tv_bot_check_num2, item.getCheck_num2())
                    .setText(R.id.tv_bot_service_num, item.getService_num())
                    .addOnClickListener(R.id.rl_top_all);
        }
    }

}
