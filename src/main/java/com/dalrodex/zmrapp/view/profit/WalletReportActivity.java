/*
 * Shows one month's report figures and lets the user step between months. The first request goes
 * out without a month, and the month label in each reply is parsed into the shared calendar and
 * ymd fields. The left and right buttons move calendar by one month, rewrite ymd and request
 * again; the right button stops at the current month. The person and team buttons open
 * WalletReportSubActivity for the month held in ymd. When CommonUtils.getIsWar() is true,
 * initViews swaps several titles and colours.
 */
package com.dalrodex.zmrapp.view.profit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WalletReportActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rb_left)
    QMUIRoundButton rbLeft;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rb_right)
    QMUIRoundButton rbRight;
    @BindView(R.id.rl_pyj)
    RelativeLayout rl_pyj;
    @BindView(R.id.tv_pyj_title)
    TextView tvPyjTitle;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.rb_person)
    QMUIRoundButton rbPerson;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.rb_team)
    QMUIRoundButton rbTeam;
    @BindView(R.id.tv_trainer)
    TextView tvTrainer;
    @BindView(R.id.rl_ldj)
    RelativeLayout rl_ldj;
    @BindView(R.id.tv_ldj_title)
    TextView tvLdjTitle;
    @BindView(R.id.tv_leader)
    TextView tvLeader;
    @BindView(R.id.rl_fh)
    RelativeLayout rl_fh;
    @BindView(R.id.tv_fh_title)
    TextView tvFhTitle;
    @BindView(R.id.tv_bonus)
    TextView tvBonus;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Formats calendar's month as a six-digit year-month string, the form sent as the "ymd"
     * parameter.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());
    /**
     * Starts at the current time. It is replaced by the month parsed from each successful reply,
     * and the month buttons step it from there.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Stays empty until the first successful reply. While it is empty the "ymd" parameter is left
     * out, so the server picks the month.
     */
    private String ymd;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, WalletReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_report;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        if (CommonUtils.getIsWar()) {
            tvPyjTitle.setText("培养奖");
            tvLdjTitle.setText("领导奖");
            tvFhTitle.setText("共享分红");
            rbLeft.setTextColor(getResources().getColor(R.color.app_main_war));
            rbRight.setTextColor(getResources().getColor(R.color.app_main_war));
            tvPerson.setTextColor(getResources().getColor(R.color.app_main_war));
            QMUIUtils.setQMUIRoundButtonStroke(this, rbPerson, R.color.app_main_war);
            rbPerson.setTextColor(getResources().getColor(R.color.app_main_war));
            QMUIUtils.setQMUIRoundButtonStroke(this, rbTeam, R.color.app_main_war);
            rbTeam.setTextColor(getResources().getColor(R.color.app_main_war));
        }

        tvTopTitle.setText("服务费报表");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Starting empty lets the server choose the first month shown; the reply then sets
        // calendar and ymd.
        ymd = "";
        loadData();
    }

    private void loadData() {
        // The dialog is shown for every request, including month changes; getCommonInfo hides it.
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(ymd)) {
            params.put("ymd", ymd);
        }
        NetworkUtils.postData(params, getPresenter(), "wallet_report", "Wallet");
    }

    @Override
    public void getCommonInfo(String data, String api) {
        hideProgressDialog();
        if (api.equals("wallet_report")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                try {
                    // The month label in the reply is parsed with this year-month pattern. If
                    // parsing fails, the exception is only printed: calendar and ymd keep their
                    // previous month, while the labels below still update.
                    Date date = new SimpleDateFormat("yyyy年MM月", Locale.getDefault()).parse(bean.getYmd());
                    calendar.setTime(date);
                    ymd = new SimpleDateFormat("yyyyMM").format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Each figure is shown exactly as the text the server sent.
                tvDate.setText(bean.getYmd());
                tvPerson.setText(bean.getPerson());
                tvTeam.setText(bean.getTeam());
                tvTrainer.setText(bean.getTrainer());
                tvLeader.setText(bean.getLeader());
                tvBonus.setText(bean.getBonus());
                tvAll.setText(bean.getAll());
                tvSend.setText(bean.getSend());
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                // Called with an empty message when the reply could not be parsed or had no
                // message.
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rb_left, R.id.rb_right, R.id.rb_person, R.id.rb_team})
    public void onViewClicked(View view) {
        Calendar cal;
        Date dt;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_left:
                // Setting the day to 1 together with the month avoids overflow; keeping a 31st in
                // a 30-day month would roll into the following month. In January (MONTH 0) the
                // month becomes -1, which the lenient Calendar turns into December of the previous
                // year.
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - 1, 1);
                ymd = simpleDateFormat.format(calendar.getTime());
                loadData();
                break;
            case R.id.rb_right:
                cal = Calendar.getInstance();
                dt = new Date();
                cal.setTime(dt);
                // The current month is the latest one that can be shown
                if (calendar.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == cal.get(Calendar.MONTH)) {
                    return;
                }
                // December is MONTH 11, so adding one gives 12, which Calendar rolls into January
                // of the next year.
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1);
                ymd = simpleDateFormat.format(calendar.getTime());
                loadData();
                break;
            case R.id.rb_person:
                // The person button passes "1" and the team button passes "2", each with the
                // current ymd. That value is still empty if no reply has been parsed yet.
                WalletReportSubActivity.startActivity(this, ymd, "1");
                break;
            case R.id.rb_team:
                WalletReportSubActivity.startActivity(this, ymd, "2");
                break;
        }
    }

}
