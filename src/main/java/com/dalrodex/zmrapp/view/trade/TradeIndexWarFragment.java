/*
 * Shows self or team trade figures in two parallel groups of TextViews: the tvSelf group comes
 * from the plain getters and the tvLd group from the getters ending in 2. lazyLoad and setDate
 * both call loadData, which posts a "trade_index" request with an extra "War" argument, while the
 * team-total tap posts "trade_history". getCommonInfo routes replies by tag, fills both groups
 * from either getSelf() or getTeam() depending on mType, and passes the reply's ymd to
 * TradeIndexActivity. mYmd holds the month filter; when it is empty no ymd parameter is sent.
 */
package com.dalrodex.zmrapp.view.trade;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonDataBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.HashMap;
import java.util.Map;

public class TradeIndexWarFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {


    /**
     * Hidden when mType is "1" and shown otherwise; tapping it requests the cumulative total.
     */
    @BindView(R.id.tv_team_all_money)
    TextView tvTeamAllMoney;
    /**
     * This group shows the plain getter values for both self and team, despite the tvSelf names.
     */
    @BindView(R.id.tv_self_all_money)
    TextView tvSelfAllMoney;
    @BindView(R.id.tv_self_cal_money)
    TextView tvSelfCalMoney;
    @BindView(R.id.tv_self_borrow_money)
    TextView tvSelfBorrowMoney;
    @BindView(R.id.tv_self_service_num)
    TextView tvSelfServiceNum;
    @BindView(R.id.tv_self_service_num_plug)
    TextView tvSelfServiceNumPlug;
    @BindView(R.id.tv_self_check_num)
    TextView tvSelfCheckNum;
    @BindView(R.id.tv_self_check_num_plug)
    TextView tvSelfCheckNumPlug;
    /**
     * This group shows the values whose getters end in 2, for both self and team.
     */
    @BindView(R.id.tv_ld_cal_money)
    TextView tvLdCalMoney;
    @BindView(R.id.tv_ld_borrow_money)
    TextView tvLdBorrowMoney;
    @BindView(R.id.tv_ld_service_num)
    TextView tvLdServiceNum;
    @BindView(R.id.tv_ld_service_num_plug)
    TextView tvLdServiceNumPlug;
    @BindView(R.id.tv_ld_check_num)
    TextView tvLdCheckNum;
    @BindView(R.id.tv_ld_check_num_plug)
    TextView tvLdCheckNumPlug;

    /**
     * "1" selects the self figures; any other value, including the empty default, selects team
     * figures.
     */
    private String mType = "";
    /**
     * Set only by setDate and cleared by lazyLoad; when empty, no ymd parameter is sent.
     */
    private String mYmd = "";

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    /**
     * Stores type in the arguments Bundle so it survives re-creation; initView reads it from there
     * and would fail if the fragment had no arguments.
     */
    public static TradeIndexWarFragment newInstance(String type) {
        TradeIndexWarFragment fragment = new TradeIndexWarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mType = getArguments().getString("type", "");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Clears the month filter and opens the progress dialog here, because loadData itself does
        // not open it.
        mYmd = "";
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(mYmd)) {
            map.put("ymd", mYmd);
        }
        // The tag stays "trade_index", so the reply follows the same parsing path; the extra "War"
        // argument is passed through to NetworkUtils.
        NetworkUtils.postData(map, getPresenter(), "trade_index", "War");
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void getCommonInfo(String json, String tag) {
        // Runs before the tag check, so both kinds of reply close the progress dialog.
        hideProgressDialog();
        if (tag.equals("trade_index")) {
            CommonDataBean bean = GsonUtils.jsonToBean(json, CommonDataBean.class);
            if (bean != null && bean.isSucceed()) {
                // The month is shown by the activity instead of this fragment, and the update is
                // skipped when getInstance() returns null.
                if (TradeIndexActivity.getInstance() != null) {
                    TradeIndexActivity.getInstance().setYmd(bean.getYmd());
                }
                // Both branches fill the same two groups of views; only the data source and the
                // team-total visibility differ.
                if (TextUtils.equals("1", mType)) {//是自己
                    tvTeamAllMoney.setVisibility(View.GONE);
                    if (bean.getSelf() != null) {
                        tvSelfAllMoney.setText("¥" + BigDecimalUtils.format(bean.getSelf().getTrade_all_money()));
                        tvSelfCalMoney.setText(BigDecimalUtils.format(bean.getSelf().getCal_money()));
                        tvSelfServiceNumPlug.setText(bean.getSelf().getService_num_plug());
                        tvSelfServiceNum.setText(bean.getSelf().getService_num());
                        tvSelfCheckNum.setText(bean.getSelf().getCheck_num());
                        tvSelfCheckNumPlug.setText(bean.getSelf().getCheck_num_plug());
                        tvSelfBorrowMoney.setText(BigDecimalUtils.format(bean.getSelf().getBorrow_money()));
                        // From here on, the second group is filled from the matching getters
                        // ending in 2.
                        tvLdCalMoney.setText(BigDecimalUtils.format(bean.getSelf().getCal_money2()));
                        tvLdServiceNumPlug.setText(bean.getSelf().getService_num_plug2());
                        tvLdServiceNum.setText(bean.getSelf().getService_num2());
                        tvLdCheckNum.setText(bean.getSelf().getCheck_num2());
                        tvLdCheckNumPlug.setText(bean.getSelf().getCheck_num_plug2());
                        tvLdBorrowMoney.setText(BigDecimalUtils.format(bean.getSelf().getBorrow_money2()));
                    }
                } else {
                    tvTeamAllMoney.setVisibility(View.VISIBLE);
                    if (bean.getTeam() != null) {
                        tvSelfAllMoney.setText("¥" + BigDecimalUtils.format(bean.getTeam().getTrade_all_money()));
                        tvSelfCalMoney.setText(BigDecimalUtils.format(bean.getTeam().getCal_money()));
                        tvSelfServiceNumPlug.setText(bean.getTeam().getService_num_plug());
                        tvSelfServiceNum.setText(bean.getTeam().getService_num());
                        tvSelfCheckNum.setText(bean.getTeam().getCheck_num());
                        tvSelfCheckNumPlug.setText(bean.getTeam().getCheck_num_plug());
                        tvSelfBorrowMoney.setText(BigDecimalUtils.format(bean.getTeam().getBorrow_money()));
                        tvLdCalMoney.setText(BigDecimalUtils.format(bean.getTeam().getCal_money2()));
                        tvLdServiceNumPlug.setText(bean.getTeam().getService_num_plug2());
                        tvLdServiceNum.setText(bean.getTeam().getService_num2());
                        tvLdCheckNum.setText(bean.getTeam().getCheck_num2());
                        tvLdCheckNumPlug.setText(bean.getTeam().getCheck_num_plug2());
                        tvLdBorrowMoney.setText(BigDecimalUtils.format(bean.getTeam().getBorrow_money2()));
                    }
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                // A failed reply with a message shows that message; otherwise ToastUtils is called
                // with an empty string.
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (tag.equals("trade_history")) {
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // The cumulative all_money value is shown in a dialog, not in this layout.
                UIHelper.showTradeIndexDialog(getActivity(), bean.getAll_money());
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @OnClick({R.id.tv_team_all_money, R.id.ll_ld, R.id.ll_syb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both entries fall through to open the same search screen.
            case R.id.ll_ld:
            case R.id.ll_syb:
                TradeSearchActivity.startActivity(getActivity());
                break;

            case R.id.tv_team_all_money://累计
                showProgressDialog();
                Map<String, String> map = new HashMap<>();
                // Uses the month last set through setDate, so the total matches the figures shown.
                if (!TextUtils.isEmpty(mYmd)) {
                    map.put("ymd", mYmd);
                }
                NetworkUtils.postData(map, getPresenter(), "trade_history");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_index_war;
    }

    /**
     * 设置日期
     *
     * @param data
     */
    public void setDate(String data) {
        // Stores the month and reloads straight away; later team-total taps reuse it until
        // lazyLoad clears it again.
        mYmd = data;
        loadData();
    }
}
