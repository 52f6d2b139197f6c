/*
 * Withdrawal screen listing wallet balances. startActivity passes a MyProfitBean as JSON.
 * initViews shows wallet or wallet2 from it, depending on CommonUtils.getIsWar(), and adds a
 * footer with channel cards in the non-war case. Row taps open WalletCashActivity for a withdrawal
 * or WalletBillsActivity for bills. Registration with EventBus lets a WalletCashEvent trigger
 * loadData, which posts "wallet_index". The reply comes back through getCommonInfo, which replaces
 * the list data.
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

import androidx.recyclerview.widget.GridLayoutManager;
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
 * 我的钱包
 * 提现
 */
public class WalletAtmActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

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
     * Adapter for the main wallet rows; the footer built in addFooterView is attached to this
     * adapter too.
     */
    private MyAdapter mAdapter;

    /**
     * The profit data travels as a JSON string under "tag_data" and is parsed in initViews.
     */
    public static void startActivity(Context context, String data) {
        Intent intent = new Intent(context, WalletAtmActivity.class);
        intent.putExtra("tag_data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_title_recyclerview;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Registering here is what lets onEventMain receive WalletCashEvent on the main thread.
        EventBus.getDefault().register(this);
        tvTopTitle.setText("提现");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("变更结算卡");
        viewLineBottom.setVisibility(View.GONE);

        rvCommonList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // The error layout is shown whenever the adapter has no rows, for example when tag_data is
        // missing.
        View emptyView = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is taken as an index into the adapter's data, and a null item is
                // ignored.
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.rl_all:
                    // Tapping the whole row and tapping the withdraw button both start the same
                    // withdrawal flow with name, channel and type.
                    case R.id.rb_withdraw:
                        //提现
                        WalletCashActivity.startActivity(WalletAtmActivity.this, bean.getName(), bean.getChannel(), bean.getType());
                        break;
                    case R.id.tv_detail:
                        //账单
                        if (CommonUtils.getIsWar()) {
                            WalletBillsActivity.startActivity(WalletAtmActivity.this, bean.getChannel2());
                        } else {
                            WalletBillsActivity.startActivity(WalletAtmActivity.this, bean.getChannel());
                        }
                        break;
                }
            }
        });
        String tag_data = getIntent().getStringExtra("tag_data");
        if (!TextUtils.isEmpty(tag_data)) {
            MyProfitBean data = GsonUtils.jsonToBean(tag_data, MyProfitBean.class);
            // getIsWar decides which list is shown: wallet when true, wallet2 when false. An empty
            // list leaves the adapter empty, so the error view appears.
            if (CommonUtils.getIsWar()) {
                if (EmptyUtils.isNotEmpty(data.getWallet())) {
                    mAdapter.setNewData(data.getWallet());
                }
            } else {
                if (EmptyUtils.isNotEmpty(data.getWallet2())) {
                    mAdapter.setNewData(data.getWallet2());
                }
                // The footer is only added in the non-war branch, and it is added even when
                // wallet2 is empty.
                addFooterView(data);
            }
        }
    }

    /**
     * Builds a footer with a rules link and a two-column grid of channel cards, then attaches it
     * below the main list.
     */
    private void addFooterView(MyProfitBean data) {
        View footerView = View.inflate(this, R.layout.footer_wallet_atm, null);

        TextView fileTxt = footerView.findViewById(R.id.tv_file_url);
        RecyclerView rvList = footerView.findViewById(R.id.rv_list);
        // The click reads file_url from the data captured when the footer was built, not from any
        // later loadData reply.
        fileTxt.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                //服务费发放规则
                ImgLookActivity.startActivity(WalletAtmActivity.this, "服务费发放规则"
                        , data.getFile_url());
            }
        });

        // The rules link is shown only when a file_url is present.
        if (!TextUtils.isEmpty(data.getFile_url())) {
            fileTxt.setVisibility(View.VISIBLE);
        } else {
            fileTxt.setVisibility(View.GONE);
        }

        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        MyAdapter2 mAdapter2 = new MyAdapter2();
        rvList.setAdapter(mAdapter2);
        // Mirrors the main list's handler, except that the bills action is on rl_detail and the
        // card itself has no withdraw action.
        mAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean bean = mAdapter2.getData().get(position);
                if (bean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.rb_withdraw:
                        //提现
                        WalletCashActivity.startActivity(WalletAtmActivity.this, bean.getName(), bean.getChannel(), bean.getType());
                        break;
                    case R.id.rl_detail:
                        //账单
                        if (CommonUtils.getIsWar()) {
                            WalletBillsActivity.startActivity(WalletAtmActivity.this, bean.getChannel2());
                        } else {
                            WalletBillsActivity.startActivity(WalletAtmActivity.this, bean.getChannel());
                        }
                        break;
                }
            }
        });
        // With no channel entries, the grid is hidden instead of showing an empty area.
        if (EmptyUtils.isNotEmpty(data.getChannel())) {
            rvList.setVisibility(View.VISIBLE);
            mAdapter2.setNewData(data.getChannel());
        } else {
            rvList.setVisibility(View.GONE);
        }
        mAdapter.addFooterView(footerView);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    /**
     * Params are empty; only the last argument differs between modes, "War" or "Wallet". The reply
     * arrives in getCommonInfo with the tag "wallet_index".
     */
    public void loadData() {
        HashMap<String, String> params = new HashMap<>();
        if (CommonUtils.getIsWar()) {
            NetworkUtils.postData(params, getPresenter(), "wallet_index", "War");
        } else {
            NetworkUtils.postData(params, getPresenter(), "wallet_index", "Wallet");
        }
    }

    @Override
    public void getCommonInfo(String data, String tag) {
        if (tag.equals("wallet_index")) {
            //钱包信息接口返回
            MyProfitBean bean = GsonUtils.jsonToBean(data, MyProfitBean.class);
            // A failed or unparsable reply leaves the current rows untouched. Only the main list
            // is refreshed; the footer keeps its first data.
            if (bean != null && bean.isSucceed()) {
                if (CommonUtils.getIsWar()) {
                    if (EmptyUtils.isNotEmpty(bean.getWallet())) {
                        mAdapter.setNewData(bean.getWallet());
                    }
                } else {
                    if (EmptyUtils.isNotEmpty(bean.getWallet2())) {
                        mAdapter.setNewData(bean.getWallet2());
                    }
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                //变更结算卡
                Bundle bundle = new Bundle();
                // CheckPwdActivity is opened with the route "change_debit_card" rather than going
                // straight to a card screen.
                bundle.putString("route", "change_debit_card");
                ActivityTool.skipActivity(this, CheckPwdActivity.class, bundle);
                break;
        }
    }

    /**
     * Runs on the main thread because loadData's result ends up updating the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(WalletCashEvent event) {
        //钱包提现成功后重新请求一次
        loadData();
    }

    /**
     * Each wallet row gets war-mode colors when getIsWar is true, with its balance formatted by
     * BigDecimalUtils and prefixed with ¥.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_wallet_atm);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean bean) {
            RelativeLayout rlAll = helper.getView(R.id.rl_all);
            ImageView icon = helper.getView(R.id.iv_icon);
            QMUIRoundButton rbWithdraw = helper.getView(R.id.rb_withdraw);
            if (CommonUtils.getIsWar()) {
                rlAll.setBackgroundResource(R.drawable.r8_blue_war_null);
                icon.setImageResource(R.mipmap.ic_yhk_blue_war);
                rbWithdraw.setTextColor(WalletAtmActivity.this.getResources().getColor(R.color.app_main_war));
            }
            helper.setText(R.id.tv_name, bean.getName())
                    .setText(R.id.tv_money, "¥" + BigDecimalUtils.format(bean.getMoney()))
                    .setGone(R.id.tv_detail, CommonUtils.getIsWar())
                    .addOnClickListener(R.id.rl_all, R.id.rb_withdraw, R.id.tv_detail);
        }
    }

    /**
     * Channel card adapter for the footer grid; the money text is shown as given, without
     * formatting.
     */
    public class MyAdapter2 extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter2() {
            super(R.layout.item_wallet_atm_channel);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean bean) {
            ImageView icon = helper.getView(R.id.iv_icon);
            // The icon is loaded by Glide from the bean's icon value.
            Glide.with(mContext).load(bean.getIcon()).into(icon);
            helper.setText(R.id.tv_name, bean.getName())
                    .setText(R.id.tv_money, bean.getMoney())
                    .addOnClickListener(R.id.rl_detail, R.id.rb_withdraw);
        }
    }
}
