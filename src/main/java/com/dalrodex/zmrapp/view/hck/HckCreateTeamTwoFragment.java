/*
 * Runs the second step of creating a team. The user picks a region, a start date and a member
 * count, and types a name, slogan and description, then submits them. newInstance stores a JSON
 * string, and initView reads it back to show the season and to build the date and number pickers.
 * lazyLoad requests the "pca" region list, and getCommonInfo turns the reply into the two-level
 * region picker. Every picker selection and every keystroke calls setOkEnabled, which gates the
 * next button. That button posts "hck_create_team", and a successful reply moves
 * HckCreateTeamActivity on with setNext(2).
 */
package com.dalrodex.zmrapp.view.hck;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.AddressBean;
import com.dalrodex.zmrapp.entity.BaseBean;
import com.dalrodex.zmrapp.entity.CityBean;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CountyBean;
import com.dalrodex.zmrapp.entity.ProvinceBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.DialogUtil;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.IDialog;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.ClearEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 创建战队-2
 */

public class HckCreateTeamTwoFragment extends BaseFragment<CommonPresenter>
        implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_season)
    TextView tvSeason;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_date_start)
    TextView tvDateStart;
    @BindView(R.id.tv_date_end)
    TextView tvDateEnd;
    @BindView(R.id.tv_team_date)
    TextView tvTeamDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_team_number)
    TextView tvTeamNumber;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_slogan)
    ClearEditText etSlogan;
    @BindView(R.id.et_desc)
    ClearEditText etDesc;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Stays null unless the JSON carries a non-empty, numeric period, so onClick must null-check
     * it before showing it.
     */
    private TimePickerView tpvTime = null;
    /**
     * Formats to a four-digit year, two-digit month and two-digit day with no separators; these
     * strings are shown on screen and are also sent as "start" and "end".
     */
    private SimpleDateFormat simpleDateFormat
            = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    /**
     * Stays null when either the minimum or maximum member count is missing or fails to parse.
     */
    private OptionsPickerView opvNumber = null;
    /**
     * Backs the number picker, so the index the picker reports is an index into this list.
     */
    private List<String> numberList = new ArrayList<>();
    /**
     * mProvince through mNumber start empty; setOkEnabled treats empty as "not chosen yet", and
     * onClick sends them unchanged.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mDateStart = "";
    private String mDateEnd = "";
    private String mNumber = "";
    // 地区相关 ----------------------- Start
    // 一级列表
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    // 二级列表
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    /**
     * Built only after a "pca" reply with a non-empty province list, so until then tapping the
     * city row does nothing.
     */
    private OptionsPickerView opvBankCity = null;
    // 地区相关 ----------------------- End

    /**
     * 获取实例
     * @return mFragment
     */
    public static HckCreateTeamTwoFragment newInstance(String json) {
        // initView reads this value back under the same key; an empty string skips all picker
        // setup.
        Bundle args = new Bundle();
        args.putString("json", json);
        HckCreateTeamTwoFragment mFragment = new HckCreateTeamTwoFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // Assumes the fragment was created through newInstance, since getArguments() is used
        // without a null check.
        String json = getArguments().getString("json", "");
        if(!TextUtils.isEmpty(json)){
            CommonBean commonBean = GsonUtils.jsonToBean(json, CommonBean.class);
            if(commonBean != null) {
                // A non-numeric period or member bound throws from parseInt here. Because the
                // period is parsed first, a bad period also skips the number picker, though the
                // season text is already set.
                try {
                    tvSeason.setText(commonBean.getSeason());
                    if(!TextUtils.isEmpty(commonBean.getPeriod())) {
                        initTimePicker(Integer.parseInt(commonBean.getPeriod()));
                    }
                    if(!TextUtils.isEmpty(commonBean.getMan_min())
                            && !TextUtils.isEmpty(commonBean.getMan_max())) {
                        // The picker's upper bound is exclusive, so one is added to keep the
                        // maximum. For example, min 3 and max 5 become the list 3, 4, 5.
                        initNumberPicker(Integer.parseInt(commonBean.getMan_min()),
                                Integer.parseInt(commonBean.getMan_max()) + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Each of the three watchers re-evaluates the next button on every text change, so
        // clearing a field disables it again at once.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSlogan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // All selections are still empty at this point, so this first call leaves the next button
        // disabled.
        setOkEnabled();
    }

    /**
     * Builds a year-month-day picker whose selection also fixes the end date, which lies period
     * days after the start, counting the start day itself.
     */
    private void initTimePicker(final int period) {
        // Both the initial selection and the lower bound are "now", so the wheel opens on today.
        final Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range begins today, so past days cannot be chosen.
        endDate.set(2100, Calendar.JANUARY, 1);

        tpvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The start date is both stored and displayed, and the end date is derived from it
                // right away, so the two can never disagree.
                mDateStart = simpleDateFormat.format(date);
                tvDateStart.setText(mDateStart);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Subtracting one counts the start day itself. A period of 7 puts the end six days
                // later, and a period of 1 makes start and end the same day.
                calendar.add(Calendar.DAY_OF_YEAR, period -1);
                mDateEnd = simpleDateFormat.format(calendar.getTime());
                tvDateEnd.setText(mDateEnd);
                setOkEnabled();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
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

        // Stretches the picker across the full width, anchors it at the bottom and applies the
        // bottom_dialog animation, but only when the picker has a dialog window.
        Dialog mDialog = tpvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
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

    /**
     * Fills numberList with every integer from start, inclusive, up to end, exclusive. If start is
     * not below end the list stays empty and selections are ignored.
     */
    private void initNumberPicker(int start, int end) {
        numberList.clear();
        for (int i = start; i < end; i ++) {
            numberList.add(i + "");
        }

        opvNumber = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards against an empty list, where get(options1) would throw.
                if(EmptyUtils.isNotEmpty(numberList)) {
                    mNumber = numberList.get(options1);
                    tvNumber.setText(mNumber);
                    setOkEnabled();
                }
            }
        })
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.app_line))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(24)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.color_F7F7FF))
                .isRestoreItem(true)
                .build();

        Dialog mDialog = opvNumber.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            opvNumber.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // The options are attached after the dialog layout is adjusted, and the picker shows the
        // same list object that the select listener indexes.
        opvNumber.setPicker(numberList);
    }

    /**
     * Enables the next button only when all five picked values and all three text fields are
     * non-empty. The texts are trimmed, so whitespace alone counts as empty.
     */
    private void setOkEnabled() {
        if(!TextUtils.isEmpty(mProvince) && !TextUtils.isEmpty(mCity)
                && !TextUtils.isEmpty(mDateStart) && !TextUtils.isEmpty(mDateEnd)
                && !TextUtils.isEmpty(mNumber)
                && !TextUtils.isEmpty(etName.getText().toString().trim())
                && !TextUtils.isEmpty(etSlogan.getText().toString().trim())
                && !TextUtils.isEmpty(etDesc.getText().toString().trim())) {
            tvNext.setEnabled(true);
        } else {
            tvNext.setEnabled(false);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The region list is fetched from here and not from initView, so the city picker appears
        // only once this load finishes.
        loadData();
    }

    private void loadData() {
        // The progress dialog shown here is hidden at the top of getCommonInfo.
        showProgressDialog();
        // An empty parameter map is sent; the "pca" tag comes back as the type in getCommonInfo
        // and routes the reply.
        NetworkUtils.postData(new HashMap<>(), getPresenter(), "pca");
    }

    @Override
    public void getCommonInfo(String data, String type) {
        // Hidden first for both request types, so the spinner clears whether the reply succeeds or
        // not.
        hideProgressDialog();
        if(type.equals("pca")){
            AddressBean addressBean = GsonUtils.jsonToBean(data, AddressBean.class);
            // Only code 0 counts as success; any other code, or a reply that fails to parse, shows
            // a toast with an empty message.
            if(addressBean != null && addressBean.getCode() == 0) {
                initRegionData(addressBean.getPca());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if(type.equals("hck_create_team")){
            BaseBean baseBean = GsonUtils.jsonToBean(data, BaseBean.class);
            // On success the host activity is told to advance with setNext(2). If no activity
            // instance is registered, nothing advances and no toast appears.
            if (baseBean != null && baseBean.isSucceed()) {
                if (HckCreateTeamActivity.getInstance() != null) {
                    HckCreateTeamActivity.getInstance().setNext(2);
                }
            } else {
                // Shows the server's message when there is one, otherwise a toast with an empty
                // message.
                if(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(baseBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * Rebuilds both picker lists from scratch, and clearing first keeps a repeated reply from
     * duplicating entries. Row i of options2Items holds the cities of province i, which lets the
     * select listener index both lists with the same options1.
     */
    private void initRegionData(List<ProvinceBean> list) {
        options1Items.clear();
        options2Items.clear();
        if(EmptyUtils.isNotEmpty(list)) {
            options1Items.addAll(list);
            for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                ArrayList<CityBean> cityList = new ArrayList<CityBean>();
                ArrayList<ArrayList<CountyBean>> area = new ArrayList<ArrayList<CountyBean>>();
                for (int c = 0; c < options1Items.get(i).getChild().size(); c++) {//遍历该省份的所有城市
                    CityBean cityBean = options1Items.get(i).getChild().get(c);
                    cityList.add(cityBean);

                    ArrayList<CountyBean> countyList = new ArrayList<>();
                    if(cityBean.getChild() == null || cityBean.getChild().size() == 0) {
                        countyList.add(new CountyBean(""));
                    } else {
                        countyList.addAll(cityBean.getChild());
                    }
                    area.add(countyList);
                }
                options2Items.add(cityList);
            }
            // Reached only with a non-empty province list; an empty one leaves opvBankCity null.
            initBankPicker();
        }
    }

    /**
     * Builds the two-column province and city picker. A selection maps its two indices back into
     * the parallel lists and stores the names for submission.
     */
    private void initBankPicker(){
        opvBankCity = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 picks the province, and options2 is the city's position within that
                // province's own row.
                String province = options1Items.get(options1).getPickerViewText();
                String city = options2Items.get(options1).get(options2).getPickerViewText();
                // The label joins the two names with a space, but they are stored separately
                // because the request sends "province" and "city" as distinct keys.
                tvCity.setText(province + " " + city);
                mProvince = province;
                mCity = city;
                setOkEnabled();
            }
        })
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(14)//确定和取消文字大小
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))//设置选中项文字颜色
                .setTitleText(" ")
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)
                .isRestoreItem(true)
                .isDialog(true)
                .build();

        // Same bottom-anchored, full-width layout and animation as the other two pickers.
        Dialog mDialog = opvBankCity.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            opvBankCity.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // Passing two lists gives two linked columns, where each province shows only its own row
        // of cities.
        opvBankCity.setPicker(options1Items, options2Items);
    }

    @OnClick({R.id.ll_city, R.id.ll_date, R.id.ll_number, R.id.tv_next})
    public void onClick(View view) {
        // The keyboard is hidden first so that it does not cover a picker or the dialog.
        AppUtils.hideKeyBroad(mContext);
        switch (view.getId()) {
            case R.id.ll_city:
                // Each picker may still be null if its source data was missing or has not arrived,
                // so a tap is ignored.
                if (opvBankCity != null) {
                    opvBankCity.show();
                }
                break;
            case R.id.ll_date:
                if(tpvTime != null) {
                    tpvTime.show();
                }
                break;
            case R.id.ll_number:
                if(opvNumber != null) {
                    opvNumber.show();
                }
                break;
            // The button is enabled only after setOkEnabled passes, and the user must still
            // confirm, because the dialog states that the data cannot be changed after submitting.
            case R.id.tv_next:
                DialogUtil.createDefaultDialog(mContext, "",
                        "请确认信息是否填写无误, 提交后不能修改",
                        "确认", new IDialog.OnClickListener() {
                            @Override
                            public void onClick(IDialog dialog) {
                                dialog.dismiss();
                                showProgressDialog();
                                // Values go out as held: dates as year-month-day strings, "person"
                                // as the chosen number's text, and the three texts trimmed.
                                Map<String, Object> params = new HashMap<>();
                                params.put("province", mProvince);
                                params.put("city", mCity);
                                params.put("start", mDateStart);
                                params.put("end", mDateEnd);
                                params.put("person", mNumber);
                                params.put("title", etName.getText().toString().trim());
                                params.put("slogan", etSlogan.getText().toString().trim());
                                params.put("memo", etDesc.getText().toString().trim());
                                // The extra "Hck" argument is passed through unchanged; the reply
                                // returns to getCommonInfo tagged "hck_create_team".
                                NetworkUtils.postData(params, getPresenter(), "hck_create_team",
                                        "Hck");
                            }
                        }, "取消", new IDialog.OnClickListener() {
                            @Override
                            public void onClick(IDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound in the binding class.
        return R.layout.fragment_hck_create_team_two;
    }
}
