/*
 * Shows monthly trade figures as either "self" or team data, chosen by the "type" argument, and
 * lets the user pick a month from about the last six to reload them. lazyLoad and the month picker
 * both call loadData, which posts a "trade_index" request through CommonPresenter. Tapping the
 * team total posts "trade_history" instead. Both replies come back through getCommonInfo, which
 * routes on the tag and fills one shared set of TextViews. mYmd is the month filter both requests
 * share: when it is empty no "ymd" parameter is sent, and the title shows whatever ymd the reply
 * carries.
 */
package com.dalrodex.zmrapp.view.trade;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TradeIndexFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {


    /**
     * Made visible and set to the reply's ymd on each successful trade_index reply; tapping it
     * opens the month picker.
     */
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * Hidden when mType is "1" and shown otherwise; tapping it requests the cumulative total for
     * the current mYmd.
     */
    @BindView(R.id.tv_team_all_money)
    TextView tvTeamAllMoney;
    /**
     * Despite the tvSelf names, this field and the ones below also show team figures when mType is
     * not "1".
     */
    @BindView(R.id.tv_self_all_money)
    TextView tvSelfAllMoney;
    @BindView(R.id.tv_self_trade_money)
    TextView tvSelfTradeMoney;
    @BindView(R.id.tv_self_sft_money)
    TextView tvSelfSftMoney;
    @BindView(R.id.tv_self_syb_money)
    TextView tvSelfSybMoney;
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
     * Built once in initTimePicker and null before that, which is why the click handler checks it.
     */
    private TimePickerView tpvTime = null;
    /**
     * Turns the picked date into the ymd request value: a four-digit year followed by a two-digit
     * month, six characters in all.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());
    /**
     * Month filter sent as "ymd"; set by the picker, cleared by lazyLoad, and empty means the
     * parameter is left out.
     */
    private String mYmd = "";
    /**
     * "1" selects the self figures; any other value, including the empty default, selects team
     * figures.
     */
    private String mType = "";

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    /**
     * Puts type in the arguments Bundle so it survives the fragment being re-created; initView
     * reads it from there, so a fragment made without this factory has no arguments and initView
     * would fail.
     */
    public static TradeIndexFragment newInstance(String type) {
        TradeIndexFragment fragment = new TradeIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mType = getArguments().getString("type", "");
        //选择年月
        initTimePicker();
    }


    /**
     * 初始化年月选择控件，范围为近六个月
     */
    private void initTimePicker() {
        // Both the initial selection and the upper bound of the range are the current time.
        Calendar currentTime = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar is lenient, so a negative month rolls back a year: month index 2 minus 6 is -4,
        // which becomes index 8 of the previous year, day 1. That gives the lower bound of the
        // range.
        startDate.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH) - 6, 1);

        // The picker shows only year and month, because setType enables just the first two
        // columns. Confirming a choice formats it into mYmd and reloads at once; the change
        // listener does nothing.
        tpvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mYmd = simpleDateFormat.format(date);
                loadData();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .setTitleText("选择日期")
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setDate(currentTime)
                .setRangDate(startDate, currentTime)
                .build();
        // Stretches the picker to full width at the bottom of the screen with a custom animation;
        // each step is skipped if the picker has no dialog or window.
        Dialog mTimeDialog = tpvTime.getDialog();
        if (mTimeDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mTimeDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog); //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM); //改成Bottom,底部显示
            }
        }
    }

    /**
     * Clears mYmd first, so each lazy load fetches the default period and drops any month picked
     * earlier.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        mYmd = "";
        loadData();
    }

    private void loadData() {
        // The progress dialog opened here is closed at the top of getCommonInfo.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(mYmd)) {
            map.put("ymd", mYmd);
        }
        // The "trade_index" tag is what getCommonInfo uses to pick the reply parser.
        NetworkUtils.postData(map, getPresenter(), "trade_index");
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void getCommonInfo(String json, String tag) {
        // Runs before the tag check, so replies with either tag close the progress dialog.
        hideProgressDialog();
        if (tag.equals("trade_index")) {
            CommonDataBean bean = GsonUtils.jsonToBean(json, CommonDataBean.class);
            // A failed reply with a message shows that message; a null bean or an empty message
            // calls ToastUtils with an empty string.
            if (bean != null && bean.isSucceed()) {
                tvTitleRight.setVisibility(View.VISIBLE);
                tvTitleRight.setText(bean.getYmd());
                // Only this branch hides the team-total button; both branches write into the same
                // views.
                if (TextUtils.equals("1", mType)) {//是自己
                    tvTeamAllMoney.setVisibility(View.GONE);
                    if (bean.getSelf() != null) {
                        // Only the overall figure gets the ¥ prefix; the money fields go through
                        // BigDecimalUtils.format, and the counts below are set as returned.
                        tvSelfAllMoney.setText("¥" + BigDecimalUtils.format(bean.getSelf().getTrade_all_money()));
                        tvSelfTradeMoney.setText(BigDecimalUtils.format(bean.getSelf().getTrade_money()));
                        tvSelfSftMoney.setText(BigDecimalUtils.format(bean.getSelf().getTrade_money_sft()));
                        tvSelfSybMoney.setText(BigDecimalUtils.format(bean.getSelf().getTrade_money_syb()));
                        tvSelfCalMoney.setText(BigDecimalUtils.format(bean.getSelf().getCal_money()));
                        tvSelfBorrowMoney.setText(BigDecimalUtils.format(bean.getSelf().getBorrow_money()));
                        tvSelfServiceNum.setText(bean.getSelf().getService_num());
                        tvSelfServiceNumPlug.setText(bean.getSelf().getService_num_plug());
                        tvSelfCheckNum.setText(bean.getSelf().getCheck_num());
                        tvSelfCheckNumPlug.setText(bean.getSelf().getCheck_num_plug());
                    }
                } else {
                    tvTeamAllMoney.setVisibility(View.VISIBLE);
                    if (bean.getTeam() != null) {
                        tvSelfAllMoney.setText("¥" + BigDecimalUtils.format(bean.getTeam().getTrade_all_money()));
                        tvSelfTradeMoney.setText(BigDecimalUtils.format(bean.getTeam().getTrade_money()));
                        tvSelfSftMoney.setText(BigDecimalUtils.format(bean.getTeam().getTrade_money_sft()));
                        tvSelfSybMoney.setText(BigDecimalUtils.format(bean.getTeam().getTrade_money_syb()));
                        tvSelfCalMoney.setText(BigDecimalUtils.format(bean.getTeam().getCal_money()));
                        tvSelfBorrowMoney.setText(BigDecimalUtils.format(bean.getTeam().getBorrow_money()));
                        tvSelfServiceNum.setText(bean.getTeam().getService_num());
                        tvSelfServiceNumPlug.setText(bean.getTeam().getService_num_plug());
                        tvSelfCheckNum.setText(bean.getTeam().getCheck_num());
                        tvSelfCheckNumPlug.setText(bean.getTeam().getCheck_num_plug());
                    }
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (tag.equals("trade_history")) {
            // The cumulative reply is parsed as CommonBean, and its all_money value is handed to a
            // dialog rather than shown in this layout.
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                UIHelper.showTradeIndexDialog(getActivity(), bean.getAll_money());
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @OnClick({R.id.tv_title_right, R.id.ll_self, R.id.tv_team_all_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right://选择年月
                if (tpvTime != null) {
                    tpvTime.show();
                }
                break;

            // Opens the search screen with no extra data.
            case R.id.ll_self://自己
                TradeSearchActivity.startActivity(getActivity());
                break;

            case R.id.tv_team_all_money://累计
                // Sends the currently selected mYmd, so the total covers the same month shown; the
                // reply arrives under the "trade_history" tag.
                showProgressDialog();
                Map<String, String> map = new HashMap<>();
                if (!TextUtils.isEmpty(mYmd)) {
                    map.put("ymd", mYmd);
                }
                NetworkUtils.postData(map, getPresenter(), "trade_history");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_index;
    }
}
