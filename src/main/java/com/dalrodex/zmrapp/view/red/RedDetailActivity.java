/*
 * Shows one list of names, codes and amounts for a chosen month and for the type string passed in
 * the launch intent. The list is fetched over the network and reloaded by pull-down or by picking
 * another month. initViews binds the views, maps the type to a heading, seeds mYm with the
 * previous month and builds the month picker; initDatas then shows a progress dialog and calls
 * loadData. loadData posts mYm and mType under the tag "red_list", and getCommonInfo, which
 * receives results by tag, fills the adapter and the two summary labels. mYm is the shared state:
 * the picker callback rewrites it before each reload, and every refresh sends whatever it holds.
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

@Deprecated
public class RedDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView{
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Row adapter created in initViews; getCommonInfo replaces its whole data set on each
     * successful reply, so rows never pile up across reloads.
     */
    private MyAdapter mAdapter;

    //时间选择器
    private TimePickerView tpvTime = null;
    //yyyyMM
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());
    /**
     * Label form of the same month shown in tvDate; it always formats the same Date as
     * simpleDateFormat, so label and request stay in step.
     */
    private SimpleDateFormat simpleDateFormatShow = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
    /**
     * Request month in yyyyMM form; empty until initViews fills it, and loadData omits the "ym"
     * key while it is empty.
     */
    private String mYm = "";
    /**
     * Type string from the launch intent, sent unchanged as "type" on every request and used to
     * pick the heading.
     */
    private String mType = "";
    /**
     * The only entry point shown that puts the "type" extra; initViews reads it back and switches
     * on it, so a launch without it leaves mType null, and switching on a null String throws
     * NullPointerException.
     */
    public static void startActivity(Context context,String type){
        Intent intent = new Intent(context, RedDetailActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }


    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mType = getIntent().getStringExtra("type");
        mTvTopTitle.setText("分红名单");
        // Values other than z1 to z5 match no case and leave tvType with whatever text the layout
        // gives it.
        switch (mType){
            case "z1":
                tvType.setText("无限增量分红奖励名单");
                break;
            case "z2":
                tvType.setText("铁骑王者分红奖励名单");
                break;
            case "z3":
                tvType.setText("掌门家Z3分红奖励名单");
                break;
            case "z4":
                tvType.setText("掌门家Z4分红奖励名单");
                break;
            case "z5":
                tvType.setText("掌门家Z5分红奖励名单");
                break;
        }
        //默认填写上个月的
        Calendar calendar = Calendar.getInstance();
        // Subtracting one month rolls the year back when needed, so a January launch defaults to
        // December of the previous year; both formats read this same Calendar, so label and
        // request agree.
        calendar.add(Calendar.MONTH,-1);
        mYm = simpleDateFormat.format(calendar.getTime());
        tvDate.setText(simpleDateFormatShow.format(calendar.getTime()));
        initTimePicker();
        srlCommonRefresh.setEnableRefresh(true);
        // Only pull-to-refresh is used; each reply replaces the whole list, so there is no paging
        // and onLoadMore stays empty.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 500 ms delay the same request is reissued for the current mYm and mType;
                // finishRefresh is called right after loadData returns rather than from
                // getCommonInfo, so the spinner does not wait for the reply.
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
        // Shown by the adapter whenever its data set is empty, including after a successful reply
        // with no rows.
        View emptyView = View.inflate(this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * Builds a year-and-month picker ranging from 1 January five years back to the current moment,
     * preselected on the previous month; startDate keeps the current time of day because set only
     * changes year, month and day. Choosing a month rewrites mYm and tvDate from the same Date,
     * shows the progress dialog and reloads.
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
                tvDate.setText(simpleDateFormatShow.format(date));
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
                .setType(new boolean[]{true, true, false, false,false, false})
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
        // In dialog mode the picker content is placed full-width at the bottom and the window uses
        // the bottom_dialog animation; both steps are skipped if no dialog or no window is
        // available.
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
        // The progress dialog shown here is closed by getCommonInfo, which hides it first on every
        // call regardless of tag.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        // "ym" is added only when mYm is non-empty, while "type" is always added, even when null;
        // getCommonInfo matches the "red_list" tag to recognise this reply.
        Map hashMap = new HashMap();
        if (!TextUtils.isEmpty(mYm)){
            hashMap.put("ym",mYm);
        }
        hashMap.put("type", mType);
        NetworkUtils.postData(hashMap,getPresenter(),"red_list","Explore");

    }

    @Override
    public void getCommonInfo(String info, String tag) {
        hideProgressDialog();
        // Replies with other tags are ignored, though the progress dialog has already been hidden.
        if (tag.equals("red_list")){
            CommonBean commonBean = GsonUtils.jsonToBean(info, CommonBean.class);
            // A null bean (JSON that did not parse) or an unsuccessful one takes the else branch,
            // which keeps the current rows and labels and only shows a toast, using the server
            // message when there is one.
            if (commonBean != null&&commonBean.isSucceed()){
                //成功
                if (EmptyUtils.isNotEmpty(commonBean.getList())) {
                    mAdapter.setNewData(commonBean.getList());
                } else {
                    // An empty or missing list still resets the adapter, so rows from the previous
                    // month disappear and the empty view appears.
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
                // The summary labels change only on success, so after a failure they still show
                // the previous month's values.
                tv_left.setText(commonBean.getUsername());
                tv_right.setText(commonBean.getMoney());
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
                // Guards against a picker that initTimePicker has not built yet.
                if (tpvTime != null) {
                    tpvTime.show();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_detail;
    }

    /**
     * Single-layout row adapter that inflates item_red_detail for each CommonListInfoBean.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_red_detail);
        }
        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean bean) {
            // The visibility of view_top depends only on whether the row sits at adapter position
            // 0, so the first row is drawn differently from the rest; name, code and money are
            // written as given.
            helper.setGone(R.id.view_top,helper.getAdapterPosition()==0)
                    .setText(R.id.tv_left,bean.getName())
                    .setText(R.id.tv_code,bean.getCode())
                    .setText(R.id.tv_right,bean.getMoney()) ;
        }
    }
}
