/*
 * Shows two activation targets for one chosen month and lets the user pick another month.
 * initViews seeds the shared mYm key and the date label from the current month, then builds a
 * year-month picker. initDatas and each picker confirmation show a progress dialog and call
 * loadData, which posts the month to the presenter under "z8_check". The presenter answers through
 * getCommonInfo, which hides the dialog, fills both target blocks and the rule texts from
 * RedActiveBean, and makes the second block open RedActiveDetailActivity with that same bean. mYm
 * is the only state shared by the picker, the request and the response.
 */
package com.dalrodex.zmrapp.view.red;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.dalrodex.zmrapp.entity.RedActiveBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Description:激活分红统计
 */
public class RedActiveActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_one_number)
    TextView tvOneNumber;
    @BindView(R.id.pb_one)
    ProgressBar pbOne;
    @BindView(R.id.tv_one_now)
    TextView tvOneNow;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_rule_one)
    TextView tvRuleOne;
    @BindView(R.id.tv_rule_two)
    TextView tvRuleTwo;
    @BindView(R.id.tv_one_text)
    TextView tvOneText;
    @BindView(R.id.tv_one_status)
    TextView tvOneStatus;
    @BindView(R.id.tv_two_status)
    TextView tvTwoStatus;
    @BindView(R.id.tv_two_text)
    TextView tvTwoText;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.tv_two_number)
    TextView tvTwoNumber;
    @BindView(R.id.pb_two)
    ProgressBar pbTwo;
    @BindView(R.id.tv_two_now)
    TextView tvTwoNow;

    /**
     * Built once in initTimePicker and shown only from the date row click; it stays null until
     * then, which is why the click handler checks it.
     */
    private TimePickerView tpvTime = null;
    //data format
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());
    private SimpleDateFormat simpleDateFormatShow = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

    /**
     * Month key sent as ym; while it is empty loadData leaves the parameter out. It is overwritten
     * in initViews and by each picker selection.
     */
    private String mYm = "";

    /**
     * Opens the screen with no extras; the month comes from the device clock in initViews.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, RedActiveActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_active;
    }


    @Override
    protected void initViews() {
        // Binding must come before any use of the views below, because the @BindView fields stay
        // null until then.
        ButterKnife.bind(this);
        mTvTopTitle.setText("激活分红统计");

        Calendar calendar = Calendar.getInstance();
        // The request key and the visible label come from one Calendar read, so they name the same
        // month.
        mYm = simpleDateFormat.format(calendar.getTime());
        tvDate.setText(simpleDateFormatShow.format(calendar.getTime()));

        initTimePicker();
    }

    private void initTimePicker() {
        // The picker range has no start bound and ends one month ahead, so earlier months, the
        // current month and the next month can be chosen.
        Calendar startCalendar = null;
        Calendar endCalendar = Calendar.getInstance();

        // Initially selected month of the picker, passed to setDate: the current month.
        Calendar calendar = Calendar.getInstance();
        endCalendar.add(Calendar.MONTH,1);

        // On confirm the chosen month replaces mYm and the label before loadData runs, so the
        // request carries the new month; the progress dialog opened here is closed again in
        // getCommonInfo.
        tpvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mYm = simpleDateFormat.format(date);
                tvDate.setText(simpleDateFormatShow.format(date));
                //重新加载数据
                showProgressDialog();
                loadData();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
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
                .setDate(calendar)
                .setRangDate(startCalendar, endCalendar)
                .build();

        // With isDialog(true) the picker lives in its own Dialog. Its container is stretched to
        // full width at the bottom, and the window slides in with the bottom_dialog style. Both
        // lookups are null-checked, so a picker without a dialog or window is left as built.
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
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // First load for the month set in initViews; getCommonInfo hides the dialog opened here.
        showProgressDialog();
        loadData();
    }

    /**
     * Sends one request per call and keeps no result; the response arrives later through
     * getCommonInfo with apiName "z8_check".
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(mYm)) {
            params.put("ym", mYm);
        }
        NetworkUtils.postData(params, getPresenter(), "z8_check", "Explore");
    }

    @OnClick({R.id.iv_back, R.id.rl_date})
    public void onViewClicked(View view) {
        // Back closes the screen; the date row opens the month picker if it has been built.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_date:
                if (tpvTime != null) {
                    tpvTime.show();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void getCommonInfo(String json, String apiName) {
        // Hidden before the apiName check, so any presenter callback closes the dialog opened for
        // loadData.
        hideProgressDialog();
        if (apiName.equals("z8_check")) {
            RedActiveBean bean = GsonUtils.jsonToBean(json, RedActiveBean.class);
            // Only a non-null, succeeded bean fills the views. Otherwise the server message is
            // toasted, or an empty message when there is none, and the previous values stay on
            // screen.
            if (bean != null && bean.isSucceed()) {
                //展示界面
                tvOneText.setText(bean.getNum_word());
                // Block one: when BigDecimalUtils.compare(all_num, num_limit) is true, the status
                // turns orange and the count text reads completed. Otherwise the status is grey
                // and the count text shows BigDecimalUtils.sub of limit and count as the machines
                // still missing.
                if (BigDecimalUtils.compare(bean.getAll_num(),bean.getNum_limit())) {
                    tvOneStatus.setText("已达标");
                    tvOneStatus.setTextColor(AppUtils.getColor(R.color.c_FF7800));
                    tvOneNumber.setText("已完成");
                } else {
                    tvOneStatus.setText("未达标");
                    tvOneStatus.setTextColor(AppUtils.getColor(R.color.c_666666));
                    tvOneNumber.setText(String.format("还差%s台",BigDecimalUtils.sub(bean.getNum_limit(),bean.getAll_num())));
                }
                // The progress bar takes int values of the same strings; for example num_limit
                // "50" and all_num "32" give max 50 and progress 32.
                pbOne.setMax(Integer.parseInt(bean.getNum_limit()));
                pbOne.setProgress(Integer.parseInt(bean.getAll_num()));
                tvOneNow.setText(String.format("当前激活%s台机器",bean.getAll_num()));

                // Block two repeats the same logic with the fields ending in 2; its count line
                // uses all_num2.
                tvTwoText.setText(bean.getNum_word2());
                if (BigDecimalUtils.compare(bean.getAll_num2(),bean.getNum_limit2())) {
                    tvTwoStatus.setText("已达标");
                    tvTwoStatus.setTextColor(AppUtils.getColor(R.color.c_FF7800));
                    tvTwoNumber.setText("已完成");
                } else {
                    tvTwoStatus.setText("未达标");
                    tvTwoStatus.setTextColor(AppUtils.getColor(R.color.c_666666));
                    tvTwoNumber.setText(String.format("还差%s台",BigDecimalUtils.sub(bean.getNum_limit2(),bean.getAll_num2())));
                }
                pbTwo.setMax(Integer.parseInt(bean.getNum_limit2()));
                pbTwo.setProgress(Integer.parseInt(bean.getAll_num2()));
                tvTwoNow.setText(String.format("当前已达标%s台",bean.getAll_num2()));

                tvRuleOne.setText(bean.getRule1());
                tvRuleTwo.setText(bean.getRule2());

                // Set again on each successful response, replacing the previous listener, so a tap
                // opens the detail screen with the bean loaded most recently. Before the first
                // success this code sets no listener on the block.
                rlTwo.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View view) {
                        RedActiveDetailActivity.startActivity(RedActiveActivity.this,bean);
                    }
                });
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

}
