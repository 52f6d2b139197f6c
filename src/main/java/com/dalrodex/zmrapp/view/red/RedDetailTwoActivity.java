/*
 * Shows rows of names and amounts for a chosen year, fetched over the network and reloaded by
 * pull-down or by picking another year. initViews binds the views, seeds mYm with the year of the
 * previous month and builds a year-only picker; initDatas then shows a progress dialog and calls
 * loadData, which posts mYm under the tag "red_detail". getCommonInfo parses replies that carry
 * that tag and replaces the adapter's rows. The picker callback and pull-to-refresh both reuse
 * mYm, the only request state.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RedDetailTwoActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView{
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Its data set is replaced as a whole on each successful reply.
     */
    private MyAdapter mAdapter;

    //时间选择器
    private TimePickerView tpvTime = null;
    //yyyy
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
    /**
     * Holds a year although it feeds the "ym" key; it is empty before initViews, and loadData
     * omits the key in that case.
     */
    private String mYm = "";
    /**
     * Needs no extras, because the request depends only on the chosen year.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context, RedDetailTwoActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvTopTitle.setText("我的分红");
        //默认填写上个月所在的年份
        Calendar calendar = Calendar.getInstance();
        // Going back one month means a January launch defaults to the previous year, while any
        // later month keeps the current year.
        calendar.add(Calendar.MONTH,-1);
        mYm = simpleDateFormat.format(calendar.getTime());
        tvDate.setText(mYm);
        initTimePicker();
        srlCommonRefresh.setEnableRefresh(true);
        // Pull-down only; each reply replaces the full list, so load-more is off and its callback
        // is empty.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Reissues the request for the current year after 500 ms and ends the refresh
                // animation right after loadData returns, not when the reply reaches
                // getCommonInfo.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新数据
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(linearLayoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        View emptyView = View.inflate(this, R.layout.common_layout_error, null);
        // Shown by the adapter whenever its data set is empty.
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * Builds a picker whose setType array enables only the year column, bounded from 1 January
     * five years back to now and preselected on the previous month's date, so in January it opens
     * on last year. Choosing a date rewrites mYm and tvDate, shows the progress dialog and
     * reloads; the yyyy format drops the month and day of the chosen Date.
     */
    private void initTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        //默认填写上个月的
        selectedDate.add(Calendar.MONTH,-1);
        //startDate即为你想设定的最小时间
        Calendar startDate = Calendar.getInstance();
        //这里是往前推五年
        startDate.add(Calendar.YEAR,-5);
        //从那一年的1月1日开始
        startDate.set(startDate.get(Calendar.YEAR), 0, 1);
        //系统当前时间
        Calendar endDate = Calendar.getInstance();
        tpvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mYm = simpleDateFormat.format(date);
                tvDate.setText(mYm);
                showProgressDialog();
                loadData();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        //时间选择改变监听
                    }
                })
                .setType(new boolean[]{true, false, false, false,false, false})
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
        // When the picker runs as a dialog, its content sits full-width at the bottom and the
        // window uses the bottom_dialog animation; with no dialog or no window these steps are
        // skipped.
        Dialog mTimeDialog = tpvTime.getDialog();
        if (mTimeDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mTimeDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }
    @Override
    protected void initDatas() {
        super.initDatas();
        // Closed again at the top of getCommonInfo.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        // Unlike RedDetailActivity, no "type" key is sent; "ym" carries the four-digit year and is
        // left out only while mYm is empty. The "red_detail" tag routes the reply back to
        // getCommonInfo.
        Map hashMap = new HashMap();
        if (!TextUtils.isEmpty(mYm)){
            hashMap.put("ym",mYm);
        }
        NetworkUtils.postData(hashMap,getPresenter(),"red_detail","Explore");

    }

    @Override
    public void getCommonInfo(String info, String tag) {
        hideProgressDialog();
        // The progress dialog is hidden before this check, so replies with other tags still
        // dismiss it but change nothing else.
        if (tag.equals("red_detail")){
            CommonBean commonBean = GsonUtils.jsonToBean(info, CommonBean.class);
            // JSON that does not parse yields a null bean and, like an unsuccessful reply, keeps
            // the current rows and only shows a toast, using the server message when present.
            if (commonBean != null&&commonBean.isSucceed()){
                //成功
                if (EmptyUtils.isNotEmpty(commonBean.getList())) {
                    mAdapter.setNewData(commonBean.getList());
                } else {
                    // An empty list still clears the old rows, which lets the empty view show.
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            }else {
                if (commonBean != null&&!TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                }else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * 单击
     * @param view 被点击的控件
     */
    @OnClick({R.id.iv_back,R.id.rl_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_date:
                // Ignores the click if the picker has not been built.
                if (tpvTime != null) {
                    tpvTime.show();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_detail_two;
    }

    /**
     * Row adapter that inflates item_red_detail_two for each CommonListInfoBean.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_red_detail_two);
        }
        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean bean) {
            // Writes each name and amount pair from z2 to z7, plus the total pair and the row
            // date, straight from the bean's getters; every field is set on each bind, so recycled
            // rows never keep values from an earlier bean.
            helper.setText(R.id.tv_bot_left_time,bean.getYmd())
                    .setText(R.id.tv_z2_name,bean.getZ2_name())
                    .setText(R.id.tv_z2_money,bean.getZ2_money())
                    .setText(R.id.tv_z3_name,bean.getZ3_name())
                    .setText(R.id.tv_z3_money,bean.getZ3_money())
                    .setText(R.id.tv_z4_name,bean.getZ4_name())
                    .setText(R.id.tv_z4_money,bean.getZ4_money())
                    .setText(R.id.tv_z5_name,bean.getZ5_name())
                    .setText(R.id.tv_z5_money,bean.getZ5_money())
                    .setText(R.id.tv_z6_name,bean.getZ6_name())
                    .setText(R.id.tv_z6_money,bean.getZ6_money())
                    .setText(R.id.tv_z7_name,bean.getZ7_name())
                    .setText(R.id.tv_z7_money,bean.getZ7_money())
                    .setText(R.id.tv_all_name,bean.getAll_name())
                    .setText(R.id.tv_all_money,bean.getAll_money());

        }
    }
}
