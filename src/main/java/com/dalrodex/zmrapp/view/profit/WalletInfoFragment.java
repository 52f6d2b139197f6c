/*
 * Shows a paged list of wallet income summaries for one category and type, where each summary row
 * can expand into its bill entries. Pull-to-refresh and the adapter's load-more listener set page
 * and isLoadMore, then go through lazyLoad to loadData. loadData posts "wallet_info" to the "War"
 * or "Wallet" module according to CommonUtils.getIsWar(). getCommonInfo handles two reply tags:
 * "wallet_info" fills or extends the summary list, and "wallet_detail" answers an expand tap by
 * storing the fetched entries in the row at pos. In war mode a row opens
 * WalletInfoDetailsActivity; otherwise it toggles an inline nested list whose open state is kept
 * on the item.
 */
package com.dalrodex.zmrapp.view.profit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.activity.WalletInfoDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 钱包-详情
 * </pre>
 */
public class WalletInfoFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * Page sent with "wallet_info" requests. It is raised before a load-more request and stepped
     * back when that request fails.
     */
    private int page = 1;
    /**
     * Sent as "cate". The hosting activity passes "1" for the by-day tab and "2" for the by-month
     * tab.
     */
    private String mCate = "";
    private String mType = "";
    /**
     * Read only by war-mode rows, as the title prefix and as the header passed to the detail
     * screen.
     */
    private String mTitle = "";
    private boolean isLoadMore;
    private WalletIndoAdapter mAdapter;

    /**
     * Creates the fragment without a title, so initView falls back to an empty string for mTitle.
     */
    public static WalletInfoFragment newInstance(String cate, String type) {
        WalletInfoFragment fragment = new WalletInfoFragment();
        Bundle args = new Bundle();
        args.putString("mCate", cate);
        args.putString("mType", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument form, but also stores the title used by war-mode rows.
     */
    public static WalletInfoFragment newInstance(String cate, String type, String title) {
        WalletInfoFragment fragment = new WalletInfoFragment();
        Bundle args = new Bundle();
        args.putString("mCate", cate);
        args.putString("mType", type);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_info;
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();

        // Missing keys fall back to empty strings, but the arguments Bundle itself must be
        // present.
        mCate = getArguments().getString("mCate", "");
        mType = getArguments().getString("mType", "");
        mTitle = getArguments().getString("title", "");

        // Refresh is handled here; bottom paging is done by the adapter's load-more listener
        // instead.
        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After 500 ms the list reloads from page 1 in replace mode. finishRefresh is
                // called right after sending, not when the reply arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isLoadMore = false;
                        lazyLoad();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new WalletIndoAdapter();
        rvCommonList.setAdapter(mAdapter);
        // Load-more raises the page, e.g. from 3 to 4, and then requests it; a failed reply sets
        // it back to 3.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                page++;
                lazyLoad();
            }
        }, rvCommonList);

        // Stops load-more from firing while the first page does not fill the list.
        mAdapter.disableLoadMoreIfNotFullPage();
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("cate", mCate);
        map.put("type", mType);
        // In war mode the same "wallet_info" tag goes to a different module, so getCommonInfo
        // handles both replies the same way.
        if (CommonUtils.getIsWar()) {
            NetworkUtils.postData(map, getPresenter(), "wallet_info", "War");
        } else {
            NetworkUtils.postData(map, getPresenter(), "wallet_info", "Wallet");
        }
    }

    /**
     * Adapter position of the row whose entries were last requested by an expand tap; the
     * "wallet_detail" reply writes into the row at this index. Only one position is stored at a
     * time.
     */
    private int pos = 0;

    @Override
    public void getCommonInfo(String json, String apiName) {
        // Dismisses the dialog that an expand tap shows. It runs for every reply, summary pages
        // included.
        hideProgressDialog();
        if (apiName.equals("wallet_info")) {
            CommonBean commonFindBean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (commonFindBean != null && commonFindBean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(commonFindBean.getList())) {
                    if (isLoadMore) {
                        mAdapter.addData(commonFindBean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(commonFindBean.getList());
                    }
                } else {
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }
            } else {
                // On a failed page the page number is stepped back, so the next load-more asks for
                // the same page again.
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
                if (commonFindBean != null && !TextUtils.isEmpty(commonFindBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonFindBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (apiName.equals("wallet_detail")) {
            CommonBean commonFindBean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (commonFindBean != null && commonFindBean.isSucceed()) {

                if (EmptyUtils.isNotEmpty(commonFindBean.getList())) {
                    mAdapter.getData().get(pos).setShowAll(true);
                    mAdapter.getData().get(pos).setList(commonFindBean.getList());
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                if (commonFindBean != null && !TextUtils.isEmpty(commonFindBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonFindBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * Binds one bill entry inside an expanded summary row. The title comes from txt or else tag,
     * the memo shows only when present, and the date and formatted amount are set.
     */
    public class WalletBillsItemAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public WalletBillsItemAdapter() {
            super(R.layout.item_wallet_bills);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            helper.setText(R.id.tv_title, !TextUtils.isEmpty(item.getTxt()) ? item.getTxt() : item.getTag())
                    .setGone(R.id.tv_desc, !TextUtils.isEmpty(item.getMemo()))
                    .setText(R.id.tv_desc, item.getMemo())
                    .setText(R.id.tv_time, item.getYmd())
                    .setText(R.id.tv_price, BigDecimalUtils.format(item.getMoney()))
                    .addOnClickListener(R.id.ll_all);
        }
    }

    /**
     * Binds one summary row. What the row does depends on war mode.
     */
    public class WalletIndoAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public WalletIndoAdapter() {
            super(R.layout.item_wallet_info);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            RelativeLayout rl_all = helper.getView(R.id.rl_all);
            ImageView iv_arrow = helper.getView(R.id.iv_arrow);
            LinearLayout ll_list = helper.getView(R.id.ll_list);
            RecyclerView rvList = helper.getView(R.id.rv_common_list);

            // War mode has no inline list. The arrow shows only when the item already carries
            // entries, and only then does a tap open the detail screen with mTitle and the item.
            if (CommonUtils.getIsWar()) {
                if (EmptyUtils.isNotEmpty(item.getList())) {
                    iv_arrow.setVisibility(View.VISIBLE);
                } else {
                    iv_arrow.setVisibility(View.GONE);
                }
                ll_list.setVisibility(View.GONE);

                helper.setText(R.id.tv_title, mTitle + "收益");

                rl_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (EmptyUtils.isNotEmpty(item.getList())) {
                            WalletInfoDetailsActivity.startActivity(mContext, mTitle, item);
                        }
                    }
                });
            } else {
                // A new nested adapter is made on each bind, so the click listener below works
                // with the adapter for this binding.
                rvList.setLayoutManager(new LinearLayoutManager(mContext));
                WalletBillsItemAdapter mWalletBillsAdapter = new WalletBillsItemAdapter();
                rvList.setAdapter(mWalletBillsAdapter);

                if (EmptyUtils.isNotEmpty(item.getList())) {
                    mWalletBillsAdapter.setNewData(item.getList());
                }

                // The open state is kept on the item, so a recycled row is redrawn open or closed
                // as the user left it.
                if (item.isShowAll()) {
                    ll_list.setVisibility(View.VISIBLE);
                    iv_arrow.setImageResource(R.mipmap.ic_arrow_down_black);
                } else {
                    ll_list.setVisibility(View.GONE);
                    iv_arrow.setImageResource(R.mipmap.ic_arrow_right_black);
                }

                // A tap flips showAll, the list visibility and the arrow together. Opening a row
                // whose entries are not loaded yet fetches them instead of filling the list.
                rl_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.isShowAll()) {
                            item.setShowAll(false);
                            ll_list.setVisibility(View.GONE);
                            iv_arrow.setImageResource(R.mipmap.ic_arrow_right_black);
                        } else {
                            item.setShowAll(true);
                            ll_list.setVisibility(View.VISIBLE);
                            iv_arrow.setImageResource(R.mipmap.ic_arrow_down_black);
                            if (EmptyUtils.isNotEmpty(item.getList())) {
                                mWalletBillsAdapter.setNewData(item.getList());
                            } else {
                                // Records the row index in pos for the reply, then fetches page 1
                                // of entries for this row's date and the fragment's type, tagged
                                // "wallet_detail".
                                showProgressDialog();
                                pos = helper.getAdapterPosition();

                                Map<String, String> map = new HashMap<>();
                                map.put("page", "1");
                                map.put("type", WalletInfoFragment.this.mType);
                                map.put("ymd", item.getYmd());

                                NetworkUtils.postData(map, getPresenter(), "wallet_detail", "Wallet");

                            }
                        }
                    }
                });
            }

            // The date and formatted total are set in both modes.
            helper.setText(R.id.tv_time, item.getYmd())
                    .setText(R.id.tv_money, BigDecimalUtils.format(item.getMoney()));
        }
    }
}
