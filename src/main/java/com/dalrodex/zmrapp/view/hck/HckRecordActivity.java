/*
 * Shows two tabs of HckRecordFragment, created with "1" and "2", plus an in-layout edit panel
 * (rlDialog) for a team size and a start/end date range. The launch intent carries a JSON
 * CommonBean whose period and man_min/man_max, when present and numeric, build a date picker and a
 * number picker. showDialog seeds mPerson, mDateStart and mDateEnd from a list item and opens the
 * panel. The pickers overwrite those values, and confirm hands them to the second tab's fragment
 * through postHckSaveEdit. getInstance exposes the latest created instance through a weak
 * reference, and back closes the open panel before leaving the screen.
 */
package com.dalrodex.zmrapp.view.hck;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.TabFragmentAdapter;
import com.dalrodex.zmrapp.base.BaseActivity;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.util.DateUtil;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.widget.tablayout.SlidingTabLayout;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HckRecordActivity extends BaseActivity {
    /**
     * Weak, so this static does not keep a finished activity in memory. It is set in initViews, so
     * getInstance returns null before that and after the activity has been collected.
     */
    private static WeakReference<HckRecordActivity> mActivityRef;
    @BindView(R.id.rl_top_parent)
    RelativeLayout mRlTopParent;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Titles and fragments are matched by index: entry 0 of titleList labels entry 0 of
     * mFragmentList.
     */
    private TabFragmentAdapter fragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    @BindView(R.id.rl_dialog)
    RelativeLayout rlDialog;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_desc_one)
    TextView tvDescOne;
    @BindView(R.id.tv_desc_two)
    TextView tvDescTwo;

    /**
     * Stays null unless the launch JSON has a numeric period; tapping the date row then does
     * nothing.
     */
    private TimePickerView tpvTime = null;
    /**
     * The compact form used for the mDateStart/mDateEnd values that confirm sends to the fragment.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    /**
     * The dotted form, used only for the date text shown in the panel.
     */
    private SimpleDateFormat simpleDateFormatTwo = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    /**
     * Stays null unless man_min and man_max both parse; tapping the size row then does nothing.
     */
    private OptionsPickerView opvNumber = null;
    /**
     * Holds the picker's option strings, so the index the picker returns maps back to a size.
     */
    private List<String> numberList = new ArrayList<>();
    /**
     * The pending edit, seeded by showDialog, changed by picker selections and read when confirm
     * is tapped.
     */
    private String mPerson = "";
    private String mDateStart = "";
    private String mDateEnd = "";

    /**
     * May return null, so callers must check the result.
     */
    public static HckRecordActivity getInstance(){
        return mActivityRef == null ? null : mActivityRef.get();
    }

    /**
     * The JSON is passed under the extra key "json", which initViews reads back.
     */
    public static void startActivity(Context context, String json) {
        Intent intent = new Intent(context, HckRecordActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hck_record;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initViews() {
        // Must run before any @BindView field is used below.
        ButterKnife.bind(this);

        mActivityRef = new WeakReference<>(this);

        // The lists are cleared first so that running initViews again does not duplicate the tabs.
        titleList.clear();
        mFragmentList.clear();
        titleList.add("我报名的");
        // The tab types are "1" and "2". Confirm in showDialog relies on the "2" fragment sitting
        // at index 1.
        mFragmentList.add(HckRecordFragment.newInstance("1"));
        titleList.add("我发起的");
        mFragmentList.add(HckRecordFragment.newInstance("2"));

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList, titleList);
        viewPager.setAdapter(fragmentAdapter);
        // With the limit equal to the page count (2), both pages stay attached while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(mFragmentList.size());

        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);

        String json = getIntent().getStringExtra("json");
        // A missing or empty extra skips picker setup, which leaves both pickers null.
        if (!TextUtils.isEmpty(json)) {
            CommonBean commonBean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (commonBean != null) {
                // A non-numeric value throws NumberFormatException, which is caught here. Because
                // period is parsed first, a bad period also skips the number picker.
                try {
                    if (!TextUtils.isEmpty(commonBean.getPeriod())) {
                        int period = Integer.parseInt(commonBean.getPeriod());
                        initTimePicker(period);
                    }
                    if ((!TextUtils.isEmpty(commonBean.getMan_min())) && (!TextUtils.isEmpty(commonBean.getMan_max()))) {
                        int intMin = Integer.parseInt(commonBean.getMan_min());
                        int intMax = Integer.parseInt(commonBean.getMan_max());
                        // The picker loop excludes its upper bound, hence max + 1. For example,
                        // min 3 and max 5 give the options 3, 4 and 5.
                        initNumberPicker(intMin, intMax + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }

    /**
     * The click listeners for these ids are attached by the generated binding, not here.
     */
    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                HckRankActivity.startActivity(HckRecordActivity.this);
                break;
        }

    }

    /**
     * The sent dates are converted with DateUtil.getYMD_DEL_DIAN, while the panel shows bean's
     * start and end as given. Each call replaces the listeners from the previous call. Picker
     * selections are not reset, but their callbacks overwrite the fields again.
     */
    public void showDialog(CommonListInfoBean bean) {
            mPerson = bean.getPerson();
            mDateStart = DateUtil.getYMD_DEL_DIAN(bean.getStart());
            mDateEnd = DateUtil.getYMD_DEL_DIAN(bean.getEnd());
        rlDialog.setVisibility(View.VISIBLE);
        tvDescOne.setText("团队规模：" + bean.getPerson() + "人");
        tvDescTwo.setText("起止时间：" + bean.getStart() + "  至  " + bean.getEnd());

        tvDescOne.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                if (opvNumber != null) {
                    opvNumber.show();
                }
            }
        });

        tvDescTwo.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                if (tpvTime != null) {
                    tpvTime.show();
                }
            }
        });

        // An empty listener still makes the panel clickable, so taps on its background are
        // consumed and do not reach the views beneath it.
        rlDialog.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
            }
        });

        tvClose.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                rlDialog.setVisibility(View.GONE);
            }
        });

        // Closing simply hides the panel and keeps the values, whereas confirm also sends them.
        tvConfirm.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                rlDialog.setVisibility(View.GONE);
                // After initViews the list always holds two fragments, so index 1 is present.
                if (EmptyUtils.isNotEmpty(mFragmentList)) {
                    ((HckRecordFragment) mFragmentList.get(1)).postHckSaveEdit(mPerson, mDateStart, mDateEnd);
                }
            }
        });
    }

    /**
     * The options are min..max-1. If max <= min the list is empty, and the select callback's guard
     * keeps mPerson unchanged.
     */
    private void initNumberPicker(int min, int max) {
        numberList.clear();
        for (int i = min; i < max; i++) {
            numberList.add(i + "");
        }
        opvNumber = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes numberList directly, because setPicker below is given that
                // list.
                if (EmptyUtils.isNotEmpty(numberList)) {
                    mPerson = numberList.get(options1);
                    tvDescOne.setText("团队规模：" + mPerson + "人");
                }
            }
        }).setSubmitColor(this.getResources().getColor(R.color.app_main))
                .setCancelColor(this.getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(15)
                .setDividerColor(this.getResources().getColor(R.color.app_line))
                .setTextColorCenter(this.getResources().getColor(R.color.app_black))
                .setContentTextSize(24) //滚轮文字大小
                .setTitleBgColor(this.getResources().getColor(R.color.app_white))
                .setBgColor(this.getResources().getColor(R.color.color_F7F7FF))
                .isRestoreItem(true)  //切换时是否还原，设置默认选中第一项。
                .build();

        // If the picker has a dialog, its container is stretched to full width and pinned to the
        // bottom with a slide animation.
        Dialog dialog = opvNumber.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            opvNumber.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);  //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);   //改成Bottom,底部显示
            }
        }
        // The options are supplied after the style setup is done; later changes to numberList do
        // not reach the picker unless setPicker is called again.
        opvNumber.setPicker(numberList);
    }

    /**
     * period is added as days, not months: a value of 30 makes the end 30 days after the picked
     * start. The selectable range runs from now to the fixed end below.
     */
    private void initTimePicker(int period) {
        //获取当前系统时间
        Calendar selectedDate = Calendar.getInstance();
        //控制时间范围——起始时间
        Calendar startDate = Calendar.getInstance();
        //控制时间范围——结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.JANUARY, 1);

        // On selection, the start is formatted in both styles and the end is the start plus period
        // days. Calendar.add rolls over month and year boundaries, so the end can fall in a later
        // month or year.
        tpvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mDateStart = simpleDateFormat.format(date);
                String strTimeFirst = simpleDateFormatTwo.format(date);

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DAY_OF_YEAR, period);
                mDateEnd = simpleDateFormat.format(calendar.getTime());
                String strTimeLast = simpleDateFormatTwo.format(calendar.getTime());

                tvDescTwo.setText("起止时间：" + strTimeFirst + "  至  " + strTimeLast);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(this.getResources().getColor(R.color.app_main))
                .setCancelColor(this.getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(15)
                .setDividerColor(this.getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(this.getResources().getColor(R.color.app_black))
                .setContentTextSize(18) //滚轮文字大小
                .setTitleBgColor(this.getResources().getColor(R.color.app_white))
                .setBgColor(this.getResources().getColor(R.color.app_gray_bg))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();

        Dialog dialog = tpvTime.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);  //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);   //改成Bottom,底部显示
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the edit panel is open, back only hides it and leaves the screen open.
        if(rlDialog.getVisibility()==View.VISIBLE){
            rlDialog.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }
}
