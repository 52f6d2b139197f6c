/*
 * Shows a month's counts from the server (person, merchant and exp, each followed by "台") and lets
 * the user pick another year and month to reload them. initViews binds the views, labels the
 * current month and builds the picker, and initDatas sends the first request. Picking a month
 * stores it in mYmd, updates the label and sends a new request. Each request is a
 * "repertory_month_detail" post, and its reply comes back through getCommonInfo, which fills the
 * three counts or shows a toast. The progress dialog is shown before each request and hidden in
 * getCommonInfo.
 */
package com.dalrodex.zmrapp.view.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * @fun 库存月详情
 */
public class RepertoryMonthDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_merchant)
    TextView tvMerchant;
    @BindView(R.id.tv_exp)
    TextView tvExp;

    private TimePickerView tpvTime = null;
    /**
     * Request format: for example, March 2024 becomes "202403", which is sent as the "ymd"
     * parameter.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());
    /**
     * Display format for the date label: March 2024 is shown as "2024年03月".
     */
    private SimpleDateFormat simpleDateFormatShow = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
    /**
     * Stays empty until the picker's submit callback sets it, so requests sent before a pick carry
     * no "ymd" key.
     */
    private String mYmd = "";

    /**
     * Starts this screen with a plain Intent and no extras; the month is chosen only inside the
     * screen.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RepertoryMonthDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvTopTitle.setText("分拣详情");
        // The label shows the current month while mYmd is still empty, so the first request omits
        // "ymd" rather than sending this month.
        tvDate.setText(simpleDateFormatShow.format(new Date(System.currentTimeMillis())));
        initTimePicker();
    }

    private void initTimePicker() {
        // The picker opens on the current date and can go back to 1 January 2000 (Calendar months
        // are 0-based, so 0 is January), but no later than now.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        tpvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is kept as yyyyMM for the request and shown as yyyy年MM月, so the
                // label and the request always match after a pick.
                mYmd = simpleDateFormat.format(date);
                tvDate.setText(simpleDateFormatShow.format(date));
                // The dialog shown here is hidden in getCommonInfo whatever the reply's action or
                // result.
                showProgressDialog();
                loadData();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .isDialog(true)
                .setTitleText("")
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        // When the picker has a dialog, its container is stretched to full width with no side
        // margins and pinned to the bottom, and the window slides in using the bottom_dialog
        // style.
        Dialog mDialog = tpvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Same sequence as a picker selection: show the dialog, then request the month's data.
        showProgressDialog();
        loadData();
    }

    /**
     * The action string must match the one getCommonInfo checks, or the reply is ignored and only
     * the dialog is hidden.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(mYmd)) {
            params.put("ymd", mYmd);
        }
        NetworkUtils.postData(params, getPresenter(), "repertory_month_detail");
    }

    @Override
    public void getCommonInfo(String result, String action) {
        // The progress dialog is hidden for every action, before the action is checked.
        hideProgressDialog();
        // Only the reply for "repertory_month_detail" is handled; other actions are ignored.
        if (action.equals("repertory_month_detail")) {
            // A reply that fails to parse or is not marked as succeeded leaves the counts
            // unchanged and shows a toast with the server's msg, or with an empty string when msg
            // is missing.
            CommonBean responseObj = GsonUtils.jsonToBean(result, CommonBean.class);
            if (responseObj != null && responseObj.isSucceed()) {
                tvPerson.setText(responseObj.getPerson() + "台");
                tvMerchant.setText(responseObj.getMerchant() + "台");
                tvExp.setText(responseObj.getExp() + "台");
            } else {
                if (responseObj != null && !TextUtils.isEmpty(responseObj.getMsg())) {
                    ToastUtils.showCenterToast4Api(responseObj.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * Back closes the screen; the date row opens the picker only if initTimePicker has already
     * built it.
     */
    @OnClick({R.id.iv_back, R.id.rl_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_date:
                if (tpvTime != null) {
                    tpvTime.show();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repertory_month_detail;
    }
}
