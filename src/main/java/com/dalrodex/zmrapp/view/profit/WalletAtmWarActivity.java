/*
 * Shows the wallet's balances as a list and sends taps on them to the cash-out and bills screens.
 * The first rows come from the JSON handed over by startActivity. Later refreshes come from a
 * "wallet_index" post whose reply arrives in getCommonInfo, and each posted WalletCashEvent
 * triggers one. CommonUtils.getIsWar() picks the mode throughout: War mode shows getWallet() rows
 * with blue styling and a detail link, while the other mode shows getWallet2() rows plus a footer
 * with a rules link and a second channel list. Both adapters read that flag again on every bind
 * and click rather than storing it.
 */
package com.dalrodex.zmrapp.view.profit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.MyProfitBean;
import com.dalrodex.zmrapp.event.WalletCashEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ActivityTool;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.view.setting.CheckPwdActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收益 - 我的钱包
 */
public class WalletAtmWarActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    /**
     * Main list adapter, created in initViews; initViews must run before getCommonInfo or
     * addFooterView use it.
     */
    private MyAdapter mAdapter;

    /**
     * The extra named "tag_data" carries JSON that initViews parses as a MyProfitBean. A null or
     * empty string shows the screen with no rows until loadData runs.
     */
    public static void startActivity(Context context, String data) {
        Intent intent = new Intent(context, WalletAtmWarActivity.class);
        intent.putExtra("tag_data", data);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Registered before any data is shown, so a WalletCashEvent posted while this screen
        // exists reloads the list through onEventMain.
        EventBus.getDefault().register(this);
        tvTopTitle.setText("提现");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("变更结算卡");
        viewLineBottom.setVisibility(View.GONE);
        rvCommonList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // The error layout appears whenever the adapter holds no rows, for example when no JSON
        // was passed or the list for the current mode was empty.
        View errorView = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(errorView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mAdapter's own data; taps in the footer's nested list are
                // handled by a separate listener in addFooterView.
                CommonListInfoBean infoBean = mAdapter.getData().get(position);
                if (infoBean != null) {
                    switch (view.getId()) {
                        // Tapping the row or its withdraw button opens the cash-out screen with
                        // that row's name, channel and type.
                        case R.id.rb_withdraw:
                        case R.id.rl_all:
                            WalletCashActivity.startActivity(WalletAtmWarActivity.this, infoBean.getName(),
                                    infoBean.getChannel(), infoBean.getType());
                            break;
                        // MyAdapter hides tv_detail outside War mode, so this tap normally arrives
                        // with getIsWar() true and passes getChannel2().
                        case R.id.tv_detail:
                            if (CommonUtils.getIsWar()) {
                                WalletBillsActivity.startActivity(WalletAtmWarActivity.this, infoBean.getChannel2());
                            } else {
                                WalletBillsActivity.startActivity(WalletAtmWarActivity.this, infoBean.getChannel());
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // A missing or empty extra skips both the rows and the footer, leaving the error view
        // until a refresh fills the list.
        String data = getIntent().getStringExtra("tag_data");
        if (!TextUtils.isEmpty(data)) {
            final MyProfitBean infoBean = GsonUtils.jsonToBean(data, MyProfitBean.class);
            // War mode reads getWallet() and the other mode getWallet2(); an empty list is not
            // applied, so the adapter stays empty.
            if (CommonUtils.getIsWar()) {
                if (EmptyUtils.isNotEmpty(infoBean.getWallet())) {
                    mAdapter.setNewData(infoBean.getWallet());
                }
            } else {
                if (EmptyUtils.isNotEmpty(infoBean.getWallet2())) {
                    mAdapter.setNewData(infoBean.getWallet2());
                }
            }
            // The footer is built only outside War mode and only here, so later refreshes through
            // getCommonInfo replace the rows but keep the footer contents from launch.
            if (!CommonUtils.getIsWar()) {
                addFooterView(infoBean);
            }
        }
    }

    /**
     * 底部
     */
    private void addFooterView(final MyProfitBean data) {
        // Builds the footer from the launch bean: a rules link shown only when getFile_url() is
        // non-empty, and a nested channel list hidden when getChannel() is empty.
        View footerView = View.inflate(this, R.layout.footer_wallet_atm_war, null);
        TextView tvFileUrl = footerView.findViewById(R.id.tv_file_url);
        final RecyclerView rvList = footerView.findViewById(R.id.rv_list);
        tvFileUrl.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                // Opens the image viewer on the file URL captured from the launch bean, with a
                // fixed title.
                ImgLookActivity.startActivity(WalletAtmWarActivity.this, "服务费发放规则", data.getFile_url());
            }
        });
        if (!TextUtils.isEmpty(data.getFile_url())) {
            tvFileUrl.setVisibility(View.VISIBLE);
        } else {
            tvFileUrl.setVisibility(View.GONE);
        }
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Declared final so the click listener below can look up rows in the nested adapter's own
        // data by position.
        final MyAdapter2 mAdapter2 = new MyAdapter2();
        rvList.setAdapter(mAdapter2);
        mAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean infoBean = mAdapter2.getData().get(position);
                if (infoBean != null) {
                    switch (view.getId()) {
                        // The row and its detail link both open the bills screen. The footer only
                        // exists outside War mode, so unless the mode flag changes later, the
                        // getChannel() branch is the one taken.
                        case R.id.rl_all:
                        case R.id.tv_detail:
                            if (CommonUtils.getIsWar()) {
                                WalletBillsActivity.startActivity(WalletAtmWarActivity.this, infoBean.getChannel2());
                            } else {
                                WalletBillsActivity.startActivity(WalletAtmWarActivity.this, infoBean.getChannel());
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        if (EmptyUtils.isNotEmpty(data.getChannel())) {
            rvList.setVisibility(View.VISIBLE);
            mAdapter2.setNewData(data.getChannel());
        } else {
            rvList.setVisibility(View.GONE);
        }
        // The footer is attached to the main adapter only after its nested list has been filled.
        mAdapter.addFooterView(footerView);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_title_recyclerview;
    }

    /**
     * Posts an empty parameter map under action "wallet_index". The last argument is "War" or
     * "Wallet" by mode, and the reply returns to getCommonInfo with the same action name.
     */
    public void loadData() {
        HashMap params = new HashMap<>();
        if (CommonUtils.getIsWar()) {
            NetworkUtils.postData(params, getPresenter(), "wallet_index", "War");
        } else {
            NetworkUtils.postData(params, getPresenter(), "wallet_index", "Wallet");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Changing the settlement card goes through CheckPwdActivity first; the only data
                // handed over is the "route" value "change_debit_card".
                Bundle bundle = new Bundle();
                bundle.putString("route", "change_debit_card");
                ActivityTool.skipActivity(this, CheckPwdActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void getCommonInfo(String result, String action) {
        // Only the "wallet_index" reply is handled; any other action delivered to this view is
        // ignored.
        if (action.equals("wallet_index")) {
            MyProfitBean infoBean = GsonUtils.jsonToBean(result, MyProfitBean.class);
            // A null parse, an unsuccessful reply, or an empty list for the current mode leaves
            // the rows already shown in place.
            if (infoBean != null && infoBean.isSucceed()) {
                if (CommonUtils.getIsWar()) {
                    if (EmptyUtils.isNotEmpty(infoBean.getWallet())) {
                        mAdapter.setNewData(infoBean.getWallet());
                    }
                } else {
                    if (EmptyUtils.isNotEmpty(infoBean.getWallet2())) {
                        mAdapter.setNewData(infoBean.getWallet2());
                    }
                }
            }
        }
    }

    /**
     * 订阅events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(WalletCashEvent event) {
        // Runs on the main thread for each posted WalletCashEvent and refetches balances; the
        // event's contents are not read.
        loadData();
    }

    /**
     * Binds one balance row from item_wallet_atm_war. Clicks on the row, the withdraw button or
     * the detail link reach the listener set in initViews.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_wallet_atm_war);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean infoBean) {
            RelativeLayout rlAll = helper.getView(R.id.rl_all);
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            QMUIRoundButton rbWithdraw = helper.getView(R.id.rb_withdraw);
            // Only War mode restyles the row, and the other mode keeps the layout's own
            // background, icon and colour. Every row shares one mode, so recycled rows never need
            // the styling undone.
            if (CommonUtils.getIsWar()) {
                rlAll.setBackgroundResource(R.drawable.r8_blue_war_null);
                ivIcon.setImageResource(R.mipmap.ic_yhk_blue_war);
                rbWithdraw.setTextColor(getResources().getColor(R.color.app_main_war));
            }
            // Money is prefixed with ¥ and passed through BigDecimalUtils.format. setGone shows
            // tv_detail only when getIsWar() is true and removes it otherwise.
            helper.setText(R.id.tv_name, infoBean.getName())
                    .setText(R.id.tv_money, "¥" + BigDecimalUtils.format(infoBean.getMoney()))
                    .setGone(R.id.tv_detail, CommonUtils.getIsWar())
                    .addOnClickListener(R.id.rl_all, R.id.rb_withdraw, R.id.tv_detail);
        }
    }

    /**
     * Binds the footer's channel rows: an icon loaded by Glide from getIcon(), the name, and the
     * money text shown as given, with no currency sign or formatting, unlike MyAdapter.
     */
    public class MyAdapter2 extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter2() {
            super(R.layout.item_wallet_atm_channel_war);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean infoBean) {
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            Glide.with(mContext).load(infoBean.getIcon()).into(ivIcon);
            helper.setText(R.id.tv_name, infoBean.getName())
                    .setText(R.id.tv_money, infoBean.getMoney())
                    .addOnClickListener(R.id.rl_all, R.id.tv_detail);
        }
    }
}
