/*
 * Shows the user's wallet balances, which can be masked, and two panels of earnings categories
 * that each have two tabs. On first load, initDatas shows a progress dialog and calls loadData,
 * which posts "pay_check". A successful reply in getCommonInfo stores the verification status and
 * chains a "wallet_index" request. That reply fills the amounts and both grids and rebinds every
 * entry's click handler. Withdraw, report and grid-item clicks go ahead only when the stored
 * status is "1" and otherwise show the verify dialog. Pull-to-refresh and the login, verification
 * and cash events registered in initView all rerun the same two-request chain.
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
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.view.authentication.AuthenticationActivity;
import com.dalrodex.zmrapp.view.invoice.InvoiceActivity;
import com.dalrodex.zmrapp.view.profit.WalletAllActivity;
import com.dalrodex.zmrapp.view.profit.WalletAtmWarActivity;
import com.dalrodex.zmrapp.view.profit.WalletReportActivity;
import com.dalrodex.zmrapp.view.setting.UserVerifyActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 我的收益
 */

public class MyProfitWarFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.nsv_all)
    NestedScrollView nsvAll;

    @BindView(R.id.tv_eyes)
    TextView tvEyes;
    @BindView(R.id.iv_eyes)
    ImageView ivEyes;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;

    @BindView(R.id.rl_withdraw)
    RelativeLayout rlWithdraw;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.ll_wallet_report)
    LinearLayout llWalletReport;
    @BindView(R.id.rv_list_one_small)
    RecyclerView rvListOneSmall;

    @BindView(R.id.rv_list_two_small)
    RecyclerView rvListTwoSmall;

    @BindView(R.id.rl_lsfr)
    RelativeLayout rl_lsfr; //流水返润
    @BindView(R.id.tv_lsfr_left)
    TextView tv_lsfr_left;  //流水返润
    @BindView(R.id.tv_lsfr_right)
    TextView tv_lsfr_right; //流水返润

    @BindView(R.id.rl_jjdb)
    RelativeLayout rl_jjdb;  //奖金兜底
    @BindView(R.id.tv_jjdb_left)
    TextView tv_jjdb_left;  //奖金兜底
    @BindView(R.id.tv_jjdb_right)
    TextView tv_jjdb_right;  //奖金兜底

    /*流水返润*/
    private ListSmallAdapter mListOneSmallAdapter;
    /*奖金兜底*/
    private ListSmallAdapter mListTwoSmallAdapter;

    /**
     * False at start, so amounts are masked as "****" until the user taps the eye; onViewClicked
     * flips it and setMoney reads it.
     */
    private boolean isEyes = false;

    /**
     * Raw amount strings from the last successful wallet_index reply, kept unformatted so that
     * setMoney can unmask them without a new request.
     */
    private String mMoney = "";
    private String mAllMoney = "";
    /**
     * Verification status from the last successful pay_check. It is read at click time, so a newer
     * reply changes what existing listeners do without rebinding them. Only "1" counts as
     * verified, and the empty start value does not.
     */
    private String mStatus = "";


    @Override
    public CommonPresenter initPresenter() {
        // Uses the shared presenter from getInstance instead of creating a new one per fragment.
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();

        // The guard stops a repeated initView from registering twice, which greenrobot EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Pads the header down by the status bar height so its content sits below the status bar.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        rlTop.setPadding(0, statusBarHeight, 0, 0);

        /*下拉刷新*/
        mSrlRefresh.setEnableRefresh(true);
        // Only pull-to-refresh is used, which is why onLoadMore below is empty.
        mSrlRefresh.setEnableLoadMore(false);
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 500 ms delay this starts loadData and ends the refresh straight away,
                // without waiting for the reply; getCommonInfo calls finishRefresh again when the
                // reply arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //更新数据
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });

        /*流水返润*/
        rvListOneSmall.setNestedScrollingEnabled(false);
        // Two-column grid with nested scrolling off, so the outer NestedScrollView scrolls the
        // whole page rather than the grid itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rvListOneSmall.setLayoutManager(gridLayoutManager);
        mListOneSmallAdapter = new ListSmallAdapter();
        rvListOneSmall.setAdapter(mListOneSmallAdapter);

        /*奖金兜底*/
        rvListTwoSmall.setNestedScrollingEnabled(false);
        // Separate manager and adapter, so switching tabs in one panel never changes the other
        // grid's data.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mContext, 2);
        rvListTwoSmall.setLayoutManager(gridLayoutManager2);
        mListTwoSmallAdapter = new ListSmallAdapter();
        rvListTwoSmall.setAdapter(mListTwoSmallAdapter);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog is shown here for the first load only; refreshes and events call loadData
        // without it, though getCommonInfo shows it again before wallet_index.
        showProgressDialog();
        loadData();
    }

    public void loadData() {
        // pay_check is sent with no parameters, and its reply comes back through getCommonInfo
        // under that same api name.
        Map<String, String> map = new HashMap<>();
        NetworkUtils.postData(map, getPresenter(), "pay_check");
    }

    /**
     * Handles replies by api name. pay_check success triggers wallet_index, so mStatus is always
     * set before any handler bound by wallet_index can read it.
     */
    @Override
    public void getCommonInfo(String json, String apiName) {
        // Runs before parsing, so the spinner and refresh state are cleared even when the reply is
        // unusable.
        hideProgressDialog();
        mSrlRefresh.finishRefresh(); //刷新，完成

        if (apiName.equals("pay_check")) {
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            // An unparseable reply (null bean) or a failed one shows its message if present;
            // otherwise it falls back to an empty string.
            if (bean != null && bean.isSucceed()) {
                mStatus = bean.getStatus();

                // Shown again for the second request and hidden when that reply reaches this
                // method.
                showProgressDialog();
                NetworkUtils.postData(new HashMap<String, String>(), getPresenter(), "wallet_index", "War");
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (apiName.equals("wallet_index")) {
            MyProfitBean data = GsonUtils.jsonToBean(json, MyProfitBean.class);
            if (data != null && data.isSucceed()) {

                // Stores the new amounts, then redraws them under the current mask state.
                mMoney = data.getMoney();
                mAllMoney = data.getAll_money();
                setMoney();

                /*提现中心*/
                rlWithdraw.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View view) {
                        if (TextUtils.equals("1", mStatus)) { //通过认证
                            // Passes the whole raw wallet_index reply on to the withdraw screen.
                            WalletAtmWarActivity.startActivity(mContext, json);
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

                /*开票中心*/
                if (TextUtils.equals("1", data.getAuth())) {
                    // The invoice entry appears only when auth is "1"; any other value hides it.
                    llInvoice.setVisibility(View.VISIBLE);

                    llInvoice.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View view) {

                            // A non-empty info string shows a dialog with a "去认证" button. The
                            // callback's data parameter shadows the outer bean, and only "next"
                            // opens AuthenticationActivity, while every callback closes the
                            // dialog. An empty info string goes straight to the invoice screen.
                            if (!TextUtils.isEmpty(data.getInfo())) {
                                UIHelper.showCommonTypeDialog(getActivity(), R.mipmap.ic_merchant_check_yellow,
                                        "", data.getInfo(), "去认证",
                                        true, new IOneClickListener() {
                                            @Override
                                            public void onClick(Object data) {
                                                PromptManager.closeCustomDialog();
                                                if (TextUtils.equals("next", (String) data)) {
                                                    AuthenticationActivity.startActivity(getActivity());
                                                }
                                            }
                                        });
                            } else {
                                InvoiceActivity.startActivity(getActivity());
                            }

                        }
                    });
                } else {
                    llInvoice.setVisibility(View.GONE);
                }


                /*钱包账单*/
                OnClickMultiListener clickMultiListener = new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View view) {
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
                // Like the other entries here, this listener is replaced on each successful reply,
                // and it checks mStatus only when clicked.
                llWalletReport.setOnClickListener(clickMultiListener);

                /*流水返润*/
                if (data.getList() != null && EmptyUtils.isNotEmpty(data.getList().getList())) {
                    // Category 0 fills the left tab and category 1 the right one; any further
                    // categories are not shown, so with 3 categories index 2 is ignored. If the
                    // list is empty, this block is skipped and the grid keeps its earlier data.
                    int size = data.getList().getList().size();
                    CommonListInfoBean lBean = data.getList().getList().get(0);

                    // Each successful load resets the panel to the left tab and its items, even if
                    // the user had picked the right tab.
                    setTabType(true, tv_lsfr_left, tv_lsfr_right);
                    mListOneSmallAdapter.setNewData(lBean.getList());

                    tv_lsfr_left.setText(lBean.getCate());
                    tv_lsfr_left.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View view) {
                            setTabType(true, tv_lsfr_left, tv_lsfr_right);
                            mListOneSmallAdapter.setNewData(lBean.getList());
                        }
                    });

                    // With only one category, the right tab keeps whatever text and listener it
                    // already had.
                    if (size > 1) {
                        final CommonListInfoBean rBean = data.getList().getList().get(1);
                        tv_lsfr_right.setText(rBean.getCate());
                        tv_lsfr_right.setOnClickListener(new OnClickMultiListener() {
                            @Override
                            public void onMultiClick(View view) {
                                setTabType(false, tv_lsfr_left, tv_lsfr_right);
                                mListOneSmallAdapter.setNewData(rBean.getList());
                            }
                        });
                    }

                    // The header click always uses the left category. It takes its first item's
                    // type (none when it has no items) and full list, whichever tab is selected.
                    rl_lsfr.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View view) {
                            WalletAllActivity.startActivity(mContext, EmptyUtils.isEmpty(lBean.getList()) ? "" : lBean.getList().get(0).getType(), lBean.getList());
                        }
                    });
                }

                /*奖金兜底*/
                if (data.getList2() != null && EmptyUtils.isNotEmpty(data.getList2().getList())) {
                    // The bonus panel follows the same rules as the one above: at most two
                    // categories, left tab reset on load, and skipped when empty.
                    int size = data.getList2().getList().size();
                    final CommonListInfoBean lBean = data.getList2().getList().get(0);

                    setTabType(true, tv_jjdb_left, tv_jjdb_right);
                    mListTwoSmallAdapter.setNewData(lBean.getList());

                    tv_jjdb_left.setText(lBean.getCate());
                    tv_jjdb_left.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View view) {
                            setTabType(true, tv_jjdb_left, tv_jjdb_right);
                            mListTwoSmallAdapter.setNewData(lBean.getList());
                        }
                    });

                    if (size > 1) {
                        final CommonListInfoBean rBean = data.getList2().getList().get(1);
                        tv_jjdb_right.setText(rBean.getCate());
                        tv_jjdb_right.setOnClickListener(new OnClickMultiListener() {
                            @Override
                            public void onMultiClick(View view) {
                                setTabType(false, tv_jjdb_left, tv_jjdb_right);
                                mListTwoSmallAdapter.setNewData(rBean.getList());
                            }
                        });
                    }

                    // As with rl_lsfr, this opens the full list for the left category whichever
                    // tab is selected.
                    rl_jjdb.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View view) {
                            WalletAllActivity.startActivity(mContext, EmptyUtils.isEmpty(lBean.getList()) ? "" : lBean.getList().get(0).getType(), lBean.getList());
                        }
                    });
                }

            } else {
                // A wallet_index failure reports the same way as a pay_check failure, and no views
                // are changed.
                if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                    ToastUtils.showCenterToast4Api(data.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * 设置tab
     */
    public void setTabType(boolean isLeft, TextView txtV1, TextView txtV2) {
        // A true isLeft highlights txtV1 with the white background and app_main_war text, and greys
        // txtV2. A false isLeft does the reverse.
        if (isLeft) {
            txtV1.setBackgroundResource(R.drawable.r4_white_null);
            txtV1.setTextColor(getResources().getColor(R.color.app_main_war));
            txtV2.setBackgroundResource(R.drawable.r4_f6f7fb_null);
            txtV2.setTextColor(getResources().getColor(R.color.app_black));
        } else {
            txtV1.setBackgroundResource(R.drawable.r4_f6f7fb_null);
            txtV1.setTextColor(getResources().getColor(R.color.app_black));
            txtV2.setBackgroundResource(R.drawable.r4_white_null);
            txtV2.setTextColor(getResources().getColor(R.color.app_main_war));
        }
    }

    /**
     * 钱包金额
     */
    public void setMoney() {
        // Unmasked, the balance shows formatted and the total gets a "¥" prefix; masked, both
        // become "****" with the closed-eye icon. The raw strings are kept either way.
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


    @Override
    public void onError(String result) {

    }

    @Override
    public int getLayoutId() {
        // Layout whose ids the generated binding class looks up.
        return R.layout.fragment_my_profit_war;
    }


    /**
     * The eye icon and its label toggle the same flag, so tapping either one unmasks or masks both
     * amounts.
     */
    @OnClick({R.id.iv_eyes, R.id.tv_eyes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_eyes:
            case R.id.tv_eyes: //明眼
                isEyes = !isEyes;
                setMoney();
                break;
        }
    }

    /**
     * Binds each CommonListInfoBean to one grid cell; both panels use this class, each with its
     * own instance.
     */
    public class ListSmallAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public ListSmallAdapter() {
            super(R.layout.item_my_profit);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CommonListInfoBean item) {
            helper.getView(R.id.ll_item_all).setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View view) {
                    if (TextUtils.equals("1", mStatus)) {
                        // Sends the adapter's whole current list, which is the selected tab's
                        // items, together with the clicked item's type.
                        ArrayList<CommonListInfoBean> data = (ArrayList<CommonListInfoBean>) getData();
                        WalletAllActivity.startActivity(mContext, item.getType(), data);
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

            // Shows the formatted total and title; the amount uses app_main_war when
            // CommonUtils.getIsWar() is true, else app_main.
            helper.setText(R.id.tv_money, BigDecimalUtils.format(item.getAll_money()))
                    .setTextColor(R.id.tv_money, AppUtils.getColor(CommonUtils.getIsWar() ? R.color.app_main_war : R.color.app_main))
                    .setText(R.id.tv_title, item.getTitle());
        }
    }


    /**
     * Login, verification and cash events each rerun the full pay_check then wallet_index chain on
     * the main thread, where views may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(LoginSuccessEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(UserVerifyEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(WalletCashEvent event) {
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with registration in initView, so events after the view is gone
        // no longer reach loadData.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
