/*
 * Shows the wallet summary screen: hidden-or-shown balances, two switchable tabs of earnings cards
 * and a third card grid. A load is a chain of two requests: loadData posts "pay_check", and only a
 * successful reply stores the verification status and posts "wallet_index", whose reply fills the
 * money fields, the tab data and the click handlers. Every response comes back through
 * getCommonInfo and is dispatched on its tag. Pull-to-refresh and the login, verify and cash
 * events all restart the chain. Clicks on withdraw, report and cards read the stored status at
 * click time, so a later reload changes what they do.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.MyProfitBean;
import com.dalrodex.zmrapp.event.LoginSuccessEvent;
import com.dalrodex.zmrapp.event.UserVerifyEvent;
import com.dalrodex.zmrapp.event.WalletCashEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.view.profit.WalletAllActivity;
import com.dalrodex.zmrapp.view.profit.WalletAtmActivity;
import com.dalrodex.zmrapp.view.profit.WalletReportActivity;
import com.dalrodex.zmrapp.view.setting.UserVerifyActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subscribes to EventBus from initView until onDestroyView.
 */
public class MyProfitFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * Starts false, so amounts show as "****" until the eye control is tapped; kept across reloads
     * because setMoney reads it each time.
     */
    private boolean isEyes = false;// 是否显示金额
    /**
     * Raw strings from the last successful "wallet_index" reply; they are formatted only when
     * shown, so toggling visibility needs no new request.
     */
    private String mMoney = "";//可提现
    private String mAllMoney = "";//总金额

    @BindView(R.id.iv_eyes)
    ImageView ivEyes;
    @BindView(R.id.tv_eyes)
    TextView tvEyes;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.rv_list_one_big)
    RecyclerView rvListOneBig;
    @BindView(R.id.rv_list_one_small)
    RecyclerView rvListOneSmall;
    @BindView(R.id.rv_list_two_small)
    RecyclerView rvListTwoSmall;
    @BindView(R.id.rl_lsfr)
    RelativeLayout rl_lsfr;
    @BindView(R.id.rl_jjdb)
    RelativeLayout rl_jjdb;
    @BindView(R.id.rl_withdraw)
    RelativeLayout rlWithdraw;//提现
    @BindView(R.id.ll_wallet_report)
    LinearLayout llWalletReport;//收益报表
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.nsv_all)
    NestedScrollView nsvAll;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;//刷新
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    /**
     * Chooses whether setTabData shows list or list2 in the two upper grids.
     */
    private boolean isTabLeft = true;// tab 选中左侧
    /**
     * Only the value "1" unlocks withdraw, report and card pages. Any other value, including the
     * initial empty string, shows the verify dialog instead.
     */
    private String mStatus = "";//实名认证状态 1已认证

    /**
     * Null until the first successful "wallet_index" reply. While null, setTabData only restyles
     * the tabs and leaves the grids alone.
     */
    private MyProfitBean mData = null;

    private ListSmallAdapter mListOneBigAdapter, mListOneSmallAdapter, mListTwoSmallAdapter;

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_profit;
    }

    /**
     * Registration is guarded because EventBus throws when the same subscriber is registered
     * twice, which a second initView on the same instance would do.
     */
    @Override
    protected void initView() {
        super.initView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        // Top padding equal to the status bar height keeps the header below the system bar.
        rlTop.setPadding(0, statusBarHeight, 0, 0);

        mSrlRefresh.setEnableRefresh(true);
        // Load-more stays off, so the empty onLoadMore is never reached.
        mSrlRefresh.setEnableLoadMore(false);
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload starts after a 500 ms delay. finishRefresh runs right after the
                // request is posted, not when it completes, and getCommonInfo calls it again when
                // the reply arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });
        // Nested scrolling is off in all three grids so the enclosing NestedScrollView scrolls
        // them as one page; each grid has two columns.
        rvListOneBig.setNestedScrollingEnabled(false);
        rvListOneBig.setLayoutManager(new GridLayoutManager(mContext, 2));
        mListOneBigAdapter = new ListSmallAdapter();
        rvListOneBig.setAdapter(mListOneBigAdapter);

        rvListOneSmall.setNestedScrollingEnabled(false);
        rvListOneSmall.setLayoutManager(new GridLayoutManager(mContext, 2));
        mListOneSmallAdapter = new ListSmallAdapter();
        rvListOneSmall.setAdapter(mListOneSmallAdapter);

        rvListTwoSmall.setNestedScrollingEnabled(false);
        rvListTwoSmall.setLayoutManager(new GridLayoutManager(mContext, 2));
        mListTwoSmallAdapter = new ListSmallAdapter();
        rvListTwoSmall.setAdapter(mListTwoSmallAdapter);
    }

    /**
     * setTabData runs before any data exists, so only the tab styling is applied here; the grids
     * fill when "wallet_index" calls it again.
     */
    @Override
    protected void initDatas() {
        super.initDatas();
        isTabLeft = true;
        setTabData();
        showProgressDialog();
        loadData();
    }

    /**
     * 请求数据
     */
    public void loadData() {
        // Posts with no parameters. This only starts the chain; "wallet_index" is requested from
        // getCommonInfo after "pay_check" succeeds.
        NetworkUtils.postData(new HashMap(), getPresenter(), "pay_check");
    }

    @Override
    public void getCommonInfo(String json, String tag) {
        // Every tagged reply closes the dialog and the refresh spinner first, so the
        // "wallet_index" branch reopens the dialog after "pay_check" succeeds.
        hideProgressDialog();
        mSrlRefresh.finishRefresh();
        //实名状态
        if (tag.equals("pay_check")) {
            CommonBean commonBean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                mStatus = commonBean.getStatus();
                showProgressDialog();
                // The extra "Wallet" argument goes only to this request.
                NetworkUtils.postData(new HashMap(), getPresenter(), "wallet_index", "Wallet");
            } else {
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    // With no reply message, an empty string is passed; what the toast then shows
                    // is decided inside ToastUtils.
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
        //钱包首页
        if (tag.equals("wallet_index")) {
            final MyProfitBean data = GsonUtils.jsonToBean(json, MyProfitBean.class);
            if (data != null && data.isSucceed()) {
                mData = data;
                mMoney = data.getMoney();
                mAllMoney = data.getAll_money();
                setMoney();

                // Listeners are set anew on each successful reply, replacing the previous ones.
                // The withdraw page gets the whole raw reply JSON, not the parsed bean.
                rlWithdraw.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (TextUtils.equals("1", mStatus)) {
                            WalletAtmActivity.startActivity(mContext, json);
                        } else {
                            UIHelper.showUserVerifyDialog(getActivity(), new IOneClickListener() {
                                @Override
                                public void onClick(Object data) {
                                    UserVerifyActivity.startActivity(mContext);
                                }
                            });
                        }

                    }
                });

                // One listener object handles the report entry, with the same verification gate as
                // withdraw.
                OnClickMultiListener onClickMultiListener = new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (TextUtils.equals("1", mStatus)) {
                            WalletReportActivity.startActivity(mContext);
                        } else {
                            UIHelper.showUserVerifyDialog(getActivity(), new IOneClickListener() {
                                @Override
                                public void onClick(Object data) {
                                    UserVerifyActivity.startActivity(mContext);
                                }
                            });
                        }
                    }
                };
                llWalletReport.setOnClickListener(onClickMultiListener);

                setTabData();
                // The third grid and its header click are updated only when list3 has items.
                if (data.getList3() != null && EmptyUtils.isNotEmpty(data.getList3().getArray())) {
                    mListTwoSmallAdapter.setNewData(data.getList3().getArray());
                    rl_jjdb.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // The header click reads data.getList3() when tapped. data is the
                            // final local of the reply that set this listener, not mData.
                            WalletAllActivity.startActivity(mContext, "", data.getList3().getArray());
                        }
                    });
                }

            } else {
                if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }

    }

    @Override
    public void onError(String msg) {

    }

    /**
     * 设置 tab 状态及列表数据
     */
    public void setTabData() {
        // The selected side gets the active icon and a visible underline; the other side uses
        // INVISIBLE so its layout space is kept.
        if (isTabLeft) {
            ivLeft.setImageResource(R.mipmap.ic_tab_lsfr);
            viewLeft.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.ic_tab_lsfr_tsb_un);
            viewRight.setVisibility(View.INVISIBLE);
        } else {
            ivLeft.setImageResource(R.mipmap.ic_tab_lsfr_un);
            viewLeft.setVisibility(View.INVISIBLE);
            ivRight.setImageResource(R.mipmap.ic_tab_lsfr_tsb);
            viewRight.setVisibility(View.VISIBLE);
        }
        if (mData != null) {
            MyProfitBean.ListBean tempList = null;
            if (isTabLeft) {
                if (mData.getList() != null) {
                    tempList = mData.getList();
                }
            } else {
                if (mData.getList2() != null) {
                    tempList = mData.getList2();
                }
            }
            // If the selected tab's list is null or empty, both grids are cleared.
            if (tempList != null && EmptyUtils.isNotEmpty(tempList.getArray())) {
                ArrayList<CommonListInfoBean> listBig = new ArrayList<>();
                ArrayList<CommonListInfoBean> listSmall = new ArrayList<>();
                // Items whose flag is exactly "big" go to the first grid; any other flag, null
                // included, goes to the second. Example: flags big, small, null give one big card
                // and two small cards.
                for (CommonListInfoBean bean : tempList.getArray()) {
                    if (TextUtils.equals("big", bean.getFlag())) {
                        listBig.add(bean);
                    } else {
                        listSmall.add(bean);
                    }
                }
                // setNewData replaces the whole contents of both grids, so cards from the previous
                // tab never remain.
                mListOneBigAdapter.setNewData(listBig);
                mListOneSmallAdapter.setNewData(listSmall);
            } else {
                mListOneBigAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                mListOneSmallAdapter.setNewData(new ArrayList<CommonListInfoBean>());
            }
        }
    }

    /**
     * 设置隐藏按钮
     */
    public void setMoney() {
        // Only the total gets the "¥" prefix; the withdrawable amount is shown as formatted.
        if (isEyes) {
            ivEyes.setImageResource(R.mipmap.ic_eyes_open);
            tvDeposit.setText(BigDecimalUtils.format(mMoney));
            tvAllMoney.setText("¥" + BigDecimalUtils.format(mAllMoney));
        } else {
            ivEyes.setImageResource(R.mipmap.ic_eyes_close);
            tvDeposit.setText("****");
            tvAllMoney.setText("****");
        }
    }

    /**
     * The bindings class forwards clicks from these four views here.
     */
    @OnClick({R.id.iv_eyes, R.id.tv_eyes, R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_eyes:
            case R.id.iv_eyes:
                // The eye icon and its label flip the same flag and re-render from the stored
                // strings with no network call.
                isEyes = !isEyes;
                setMoney();
                break;
            case R.id.ll_left:
            case R.id.ll_right:
                // Either tab view flips the current selection and redraws the tabs and grids from
                // mData.
                isTabLeft = !isTabLeft;
                setTabData();
                break;
        }
    }

    /**
     * Each of the three events reloads the full two-step chain on the main thread, so the status
     * and balances reflect the login, verification or cash action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(LoginSuccessEvent loginSuccessEvent) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(UserVerifyEvent userVerifyEvent) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(WalletCashEvent walletCashEvent) {
        loadData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in initView, so a later initView on the
        // same instance registers again without error.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Card grid item; a tap opens the detail page only for verified users, otherwise the verify
     * dialog, whose confirm opens UserVerifyActivity.
     */
    public class ListSmallAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public ListSmallAdapter() {
            super(R.layout.item_my_profit);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CommonListInfoBean item) {
            helper.getView(R.id.ll_item_all).setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (TextUtils.equals("1", mStatus)) {
                        // Passes the tapped item's type and this adapter's complete current list,
                        // so the detail page receives every card in the grid, not just the tapped
                        // one.
                        WalletAllActivity.startActivity(mContext, item.getType(), getData());
                    } else {
                        UIHelper.showUserVerifyDialog(getActivity(), new IOneClickListener() {
                            @Override
                            public void onClick(Object data) {
                                UserVerifyActivity.startActivity(mContext);
                            }
                        });
                    }


                }
            });

            helper.setText(R.id.tv_money, BigDecimalUtils.format(item.getAll_money()))
                    .setText(R.id.tv_title, item.getTitle());
        }
    }

    /**
     * Same click and text handling as ListSmallAdapter but built from the item_my_profit_big
     * layout.
     */
    public class ListBigAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public ListBigAdapter() {
            super(R.layout.item_my_profit_big);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CommonListInfoBean item) {
            helper.getView(R.id.ll_item_all).setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (TextUtils.equals("1", mStatus)) {
                        WalletAllActivity.startActivity(mContext, item.getType(), getData());
                    } else {
                        UIHelper.showUserVerifyDialog(getActivity(), new IOneClickListener() {
                            @Override
                            public void onClick(Object data) {
                                UserVerifyActivity.startActivity(mContext);
                            }
                        });
                    }

                }
            });
            helper.setText(R.id.tv_money, BigDecimalUtils.format(item.getAll_money()))
                    .setText(R.id.tv_title, item.getTitle());
        }
    }

}
