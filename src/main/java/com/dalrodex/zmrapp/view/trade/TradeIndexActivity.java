/*
 * Hosts two performance tabs in a ViewPager tied to a sliding tab bar, each tab a fragment created
 * with type "1" or "2". When CommonUtils.getIsWar() is true, it uses TradeIndexWarFragment pages,
 * recolors the selected tab, and builds a year-month picker that opens from the right title. A
 * chosen month is formatted and pushed to every war fragment through setDate. A static weak
 * reference set in initViews lets getInstance hand the live activity to other code, for example to
 * show a date through setYmd.
 */
package com.dalrodex.zmrapp.view.trade;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 交易额主页面
 */
public class TradeIndexActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private TabFragmentAdapter fragmentAdapter;
    private TimePickerView tpvTime = null;

    //弱引用，避免内存泄露
    private static WeakReference<TradeIndexActivity> mActivityRef;

    /**
     * Returns null until initViews has run once, and again after the activity has been garbage
     * collected. Each new instance replaces the reference when it initializes.
     */
    public static TradeIndexActivity getInstance() {
        if (null == mActivityRef) {
            return null;
        }

        return mActivityRef.get();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TradeIndexActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mActivityRef = new WeakReference<>(this);

        if (CommonUtils.getIsWar()) {
            tabLayout.setTextSelectColor(getResources().getColor(R.color.app_main_war));
        }

        // The lists are cleared first so that running initViews again does not duplicate the tabs.
        mFragmentList.clear();
        titleList.clear();
        // Titles pair with the fragments below by index: tab 0 uses type 1 and tab 1 uses type 2.
        titleList.add("我的业绩");
        titleList.add("团队业绩");

        if (CommonUtils.getIsWar()) {
            mFragmentList.add(TradeIndexWarFragment.newInstance("1"));
            mFragmentList.add(TradeIndexWarFragment.newInstance("2"));
        } else {
            mFragmentList.add(TradeIndexFragment.newInstance("1"));
            mFragmentList.add(TradeIndexFragment.newInstance("2"));
        }

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // Setting the limit to the page count keeps both pages alive instead of recreating them on
        // swipe.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);

        // Only war mode builds the picker. Otherwise tpvTime stays null and a tap on the right
        // title does nothing.
        if (CommonUtils.getIsWar()) {
            initTimePicker();
        }
    }

    /**
     * Turns a picked Date into six digits, four for the year followed by two for the month.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());
    public void setYmd(String ymd) {
        // Shows the month as the right-hand title, and tapping it opens the picker when one was
        // built.
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(ymd);
    }

    private void initTimePicker() {
        Calendar today = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // A lenient Calendar rolls a negative month into the previous year: with MONTH 2, 2 minus
        // 6 gives -4, which becomes month 8 of last year. Day 1 starts the range on that month's
        // first day, so seven calendar months up to today can be chosen.
        startDate.set(today.get(Calendar.YEAR),today.get(Calendar.MONTH) - 6,1);

        tpvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String dateStr = simpleDateFormat.format(date);

                // Each war fragment receives the same month string, and fragments of any other
                // type are skipped.
                for (int i = 0; i < mFragmentList.size(); i++) {
                    Fragment fragment = mFragmentList.get(i);
                    if (fragment instanceof TradeIndexWarFragment){
                        ((TradeIndexWarFragment)fragment).setDate(dateStr);
                    }
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
        .setType(new boolean[]{true, true, false, false, false, false})
        .isDialog(true)
        .setTitleText("选择日期")
        .setSubmitColor(getResources().getColor(R.color.app_main))
        .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
        .setSubCalSize(15)
        .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
        .setTextColorCenter(getResources().getColor(R.color.app_black))//设置选中项文字颜色
        .setContentTextSize(18)
        .setTitleBgColor(getResources().getColor(R.color.app_white))
        .setBgColor(getResources().getColor(R.color.app_gray_bg))
        .setDate(today)
        .setRangDate(startDate,today)
        .build();

        // When a dialog exists, the picker content is pinned full width to the bottom and given
        // the bottom_dialog animation, so it rises from the lower edge of the screen.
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

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                // tpvTime is null outside war mode, because initTimePicker runs only there.
                if (tpvTime != null) {
                    tpvTime.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getCommonInfo(String json, String cmd) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_index;
    }
}
