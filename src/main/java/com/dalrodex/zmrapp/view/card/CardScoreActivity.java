/*
 * Shows the user's performance figures for one chosen month. The month is kept in mYmd as a
 * six-digit year-month key and shown in the title's right-hand text. loadData posts the key under
 * the "card_score" tag, and getCommonInfo fills the level banner, the three totals and the team
 * row from the reply. Tapping the right-hand title opens a year-and-month picker whose confirm
 * callback updates both the key and the label, then reloads. The team row opens a team detail
 * screen with the same month key and label, so both screens query the same period.
 */
package com.dalrodex.zmrapp.view.card;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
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
 * 我的业绩
 */
public class CardScoreActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.nsv_all)
    NestedScrollView nsvAll;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.ll_team)
    LinearLayout llTeam;
    @BindView(R.id.rl_top_parent)
    RelativeLayout rlTopParent;

    /**
     * 时间选择器
     */
    private TimePickerView tpvTime = null;
    /***
     * 时间格式
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());
    /**
     * Same date as shown to the user, with a dash between year and month. Both formats must be
     * applied to the same Date so the label and the request key stay in step.
     */
    private SimpleDateFormat simpleDateFormatShow = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

    /**
     * Month key sent as "ymd"; while it is empty no month parameter is sent. It is written by
     * initViews and the picker callback, and read by loadData and the team-row click.
     */
    private String mYmd = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_score;
    }


    /**
     * Launches this screen with no extras, so the month always starts at the current one.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CardScoreActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }


    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        Calendar calendar = Calendar.getInstance();
        // Defaults to the current month so the request key and the title label agree before the
        // user picks anything.
        mYmd = simpleDateFormat.format(calendar.getTime());
        mTvTopTitle.setText("我的业绩");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(simpleDateFormatShow.format(calendar.getTime()));
        initTimePicker();
    }

    /**
     * Builds the picker once and keeps it in tpvTime. onClick only shows it, so a tap on the title
     * does nothing if this has not run.
     */
    private void initTimePicker() {
        /**
         * 时间选择器
         *
         * */
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar startDate = Calendar.getInstance();

        // Lower bound of the range. The upper bound endDate stays at the current time, so future
        // months cannot be chosen.
        startDate.set(2000, Calendar.JANUARY, 1);

        Calendar endDate = Calendar.getInstance();

        tpvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Both strings come from the picked date. The request is then resent behind a
                // progress dialog that getCommonInfo hides.
                mYmd = simpleDateFormat.format(date);
                tvTitleRight.setText(simpleDateFormatShow.format(date));
                showProgressDialog();
                loadData();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .setTitleText("")
                .setSubmitColor(getResources().getColor(R.color.app_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))//取消按钮文字颜色
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))//滚轮选中文字颜色
                .setContentTextSize(18)//滚轮文字大小
                .setTitleBgColor(getResources().getColor(R.color.app_white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.app_gray_bg))//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
        Dialog mDialog = tpvTime.getDialog();
        // In dialog mode the picker sits in a Dialog. Its container is stretched to full width
        // with no side margins and the window is centred; all of this is skipped when there is no
        // dialog.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);

            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvTime.getDialogContainerLayout().setLayoutParams(params);

            Window window = mDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
            }
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    /**
     * Builds the request map fresh on each call. The "card_score" tag is how getCommonInfo
     * recognises the reply, and the last argument is passed through to NetworkUtils unchanged.
     */
    private void loadData() {
        Map<String, String> mapTemp = new HashMap<>();
        if (!TextUtils.isEmpty(mYmd)) {
            mapTemp.put("ymd", mYmd);
        }
        NetworkUtils.postData(mapTemp, getPresenter(), "card_score", "Card");
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Guard in case the picker was never built.
                if (null != tpvTime) {
                    tpvTime.show();
                }
                break;
        }
    }

    @Override
    public void getCommonInfo(String json, String tag) {
        // Hides the progress dialog for every reply, whatever its tag or outcome, before the tag
        // is checked.
        hideProgressDialog();
        if (TextUtils.equals(tag, "card_score")) {
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            // On success the background image is loaded with full disk caching. The level, the gap
            // to the next level and the three figures are then filled, with the totals passed
            // through BigDecimalUtils.format.
            if (null != bean && bean.isSucceed()) {
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(bean.getBackground()).apply(requestOptions).into(ivPic);
                tvLevel.setText("当前等级：" + bean.getLevel());
                tvUpgrade.setText("距离" + bean.getNext_level() + "还差" + bean.getUpgrade() + "业绩");
                tvAll.setText(BigDecimalUtils.format(bean.getAll()));
                tvPerson.setText(BigDecimalUtils.format(bean.getPerson()));
                tvTeam.setText(BigDecimalUtils.format(bean.getTeam()));


                // The listener is replaced on each successful load. It reads mYmd and the label at
                // click time, so it follows the latest month picked.
                llTeam.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View view) {
                        CardTeamScoreActivity.startActivity(CardScoreActivity.this, mYmd, tvTitleRight.getText().toString());
                    }
                });
            } else if (null != bean && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }
}
