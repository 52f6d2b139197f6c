/*
 * Lists the merchants of one category for a chosen month and product type, with a local text
 * filter. The cate extra picks the title and goes to the shop_check request with the yyyyMM month
 * and any selected style. The reply reaches getCommonInfo, which stores the rows in list and shows
 * them through setSearchData with the last search text. The month picker and the product-type
 * dialog each update their state and reload. The types come from an sn_index request on the first
 * tap of the type label, and a row's phone block opens the dialer.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.util.ZmrDataUtils;
import com.dalrodex.zmrapp.widget.CircleImageView;
import com.dalrodex.zmrapp.widget.MachineTypeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 商户明细列表
 */
public class MerchantShopDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;

    /**
     * Category from the launch intent; "1" gives the quality-merchant title and any other value
     * the silent-merchant title.
     */
    private String mCate = "";
    /**
     * Selected product style; while it is empty, loadData leaves the style key out of the request.
     */
    private String mStyle = "";
    /**
     * Label for the current style, shown in tvStyle and passed to the type dialog together with
     * mStyle.
     */
    private String mStyleTitle = "全部产品";
    /**
     * Month in yyyyMM form. initViews sets it to the current month and the picker replaces it; it
     * is sent as ymd when not empty.
     */
    private String mYmd = "";
    private MyAdapter mAdapter;

    /**
     * Full rows from the last load. Search filters this copy and never refetches.
     */
    private List<CommonListInfoBean> list = new ArrayList<>();
    /**
     * Product types for the type dialog, fetched (sn_index) on the first tap.
     */
    private List<CommonListInfoBean> styleList = new ArrayList<>();
    /**
     * Last search text, kept so a reload filters the new rows the same way.
     */
    private String mSearch = "";

    //时间选择器
    private TimePickerView tpvTime = null;
    /**
     * Year and month only, matching the two columns the picker shows.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());

    /**
     * cate is the only extra initViews reads; pass "1" for the quality list.
     */
    public static void startActivity(Context mContext, String cate) {
        Intent intent = new Intent(mContext, MerchantShopDetailActivity.class);
        intent.putExtra("cate", cate);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_shop_detail;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setStatusBar(false, R.color.app_blue);

        // A missing extra gives null, which TextUtils.equals treats as not equal to "1", so the
        // silent-merchant title shows.
        mCate = getIntent().getStringExtra("cate");

        Calendar calendar = Calendar.getInstance();
        mYmd = simpleDateFormat.format(calendar.getTime());

        if (TextUtils.equals("1", mCate)) {
            tvTopTitle.setText("优质商户");
        } else {
            tvTopTitle.setText("沉默商户");
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Filtering runs only when the callback carries a KeyEvent; for a null event it
                // does nothing.
                if (keyEvent != null) {
                    AppUtils.hideSoftKeyBroad(MerchantShopDetailActivity.this, etSearch);
                    setSearchData(etSearch.getText().toString().trim());
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });

        srlCommonRefresh.setEnableRefresh(true);
        // Load more stays off because loadData has no paging, which is why onLoadMore is empty.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 500 ms delay, starts a new request and ends the pull animation at once;
                // the rows arrive later in getCommonInfo.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        rvCommonList.setBackgroundResource(R.color.app_white);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        // The adapter shows this view whenever its data is empty, for example after a shop_check
        // reply with no rows.
        View layoutView = View.inflate(this, R.layout.common_layout_error, null);
        layoutView.setVisibility(View.VISIBLE);
        mAdapter.setEmptyView(layoutView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current, possibly filtered, data rather than
                // list. The phone block is the only child target, so a tap dials that row's phone
                // when it has one.
                CommonListInfoBean itemBean = mAdapter.getData().get(position);
                if (itemBean != null && !TextUtils.isEmpty(itemBean.getPhone())) {
                    CommonUtils.skipSystemDial(MerchantShopDetailActivity.this, itemBean.getPhone());
                }
            }
        });
        // The picker is built once here, so a tap on the date label only has to show it.
        initTimePicker();
    }

    private void initTimePicker() {
        Calendar minCalendar = Calendar.getInstance();

        Calendar maxCalendar = Calendar.getInstance();
        // Calendar months start at 0, so the range begins on the first day of that year;
        // maxCalendar stays at now, which keeps later months out of reach.
        minCalendar.set(2000, 0, 1);

        Calendar selectedDate = Calendar.getInstance();


        // The setType flags keep only the year and month columns, in line with simpleDateFormat.
        tpvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the picked date back to yyyyMM, shows it and reloads for that month.
                mYmd = simpleDateFormat.format(date);
                tvDate.setText(mYmd);
                loadData();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.app_blue))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))//选中文字的颜色
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setDate(selectedDate)
                .setRangDate(minCalendar, maxCalendar)
                .build();

        // Docks the picker dialog at the bottom at full width with the bottom animation; this is
        // skipped when the picker has no dialog.
        Dialog mDialog = tpvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog); //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM); //改成Bottom,底部显示
            }
        }
    }


    @Override
    protected void initDatas() {
        super.initDatas();
        // The first load uses the category, the current month and no style.
        loadData();
    }

    private void loadData() {
        // The progress dialog is hidden again when getCommonInfo receives the reply.
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        // cate is always sent; style and ymd are sent only when they are not empty.
        map.put("cate", mCate);
        if (!TextUtils.isEmpty(mStyle)) {
            map.put("style", mStyle);
        }
        if (!TextUtils.isEmpty(mYmd)) {
            map.put("ymd", mYmd);
        }
        // Posts with request type shop_check, so the reply comes back to getCommonInfo under that
        // tag.
        ZmrDataUtils.zmrPostData(map, getPresenter(), "shop_check", "Shop");
    }

    @Override
    public void getCommonInfo(String result, String requestType) {
        // Hidden before the branch, so replies to both shop_check and sn_index close the dialog.
        hideProgressDialog();
        if (requestType.equals("shop_check")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // Rows that are present replace list and are shown through the current filter. An
                // empty reply clears list and gives the adapter an empty list, so the empty view
                // appears.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    list.clear();
                    list.addAll(bean.getList());
                    setSearchData(mSearch);
                } else {
                    list.clear();
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else {
                // On failure the shown rows stay as they were; the server message is shown if
                // there is one, otherwise the toast helper is called without text.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (requestType.equals("sn_index")) {
            // The product types, after an entry for all of them, as MerchantShopDetailFragment lists them.
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            // On failure or with no rows, styleList stays empty and no dialog opens, so the next
            // tap on the type label requests sn_index again.
            if (bean != null && bean.isSucceed() && EmptyUtils.isNotEmpty(bean.getList())) {
                CommonListInfoBean all = new CommonListInfoBean();
                all.setTitle("全部产品");
                bean.getList().add(0, all);
                styleList.clear();
                styleList.addAll(bean.getList());
                // Opens the dialog straight away, so the tap that started the sn_index request
                // still ends with the dialog showing.
                showMachineTypeDialog();
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        }
    }

    @Override
    public void onError(String message) {

    }

    /**
     * Row adapter for merchants; its rows come from setSearchData, or are an empty list when
     * shop_check returns none.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_shop_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            //头像
            CircleImageView civAvatar = (CircleImageView) helper.getView(R.id.civ_avatar);
            // Clearing the image when there is no icon stops a recycled row from keeping the
            // previous merchant's avatar.
            if (EmptyUtils.isNotEmpty(item.getIcon())) {
                Glide.with(mContext).load(item.getIcon())
                        .into(civAvatar);
            } else {
                Glide.with(mContext).clear(civAvatar);
            }

            helper.setText(R.id.tv_compare, item.getCompare() + "%");
            // compare is shown as a percent, and zero hides the arrow; for example 12 shows "12%"
            // with the red icon and -5 shows "-5%" with the green one.
            if (item.getCompare() == 0) {
                helper.setGone(R.id.iv_compare_type, false);
            } else {
                helper.setGone(R.id.iv_compare_type, true);
                if (item.getCompare() > 0) {
                    //红色箭头朝下
                    helper.setImageResource(R.id.iv_compare_type, R.mipmap.ic_arrow_down_red);
                } else {
                    //绿色箭头朝上
                    helper.setImageResource(R.id.iv_compare_type, R.mipmap.ic_arrow_up_grren);
                }
            }


            // money is formatted by formatFtoY2 before display; the phone block shows only when a
            // phone exists and serves as the row's child click target.
            helper.setText(R.id.tv_name, item.getUsername())
                    .setText(R.id.tv_sn, "SN:" + item.getSn())
                    .setText(R.id.tv_money, BigDecimalUtils.formatFtoY2(item.getMoney()))
                    .setGone(R.id.ll_phone, TextUtils.isEmpty(item.getPhone()) ? false : true)
            .addOnClickListener(R.id.ll_phone);
        }
    }

    /**
     * Built fresh on each open with the current style and label. A pick stores the chosen bean's
     * style and title, updates the label and reloads.
     */
    private void showMachineTypeDialog() {
        MachineTypeDialog machineTypeDialog = new MachineTypeDialog(this, mStyle, mStyleTitle, styleList, new MachineTypeDialog.OnPayDialogListener() {
            @Override
            public void checkOrderState(CommonListInfoBean checkBean) {
                mStyle = checkBean.getStyle();
                mStyleTitle = checkBean.getTitle();
                tvStyle.setText(mStyleTitle);
                loadData();
            }
        });
        new XPopup.Builder(this)
                .asCustom(machineTypeDialog)
                .show();
    }

    @OnClick({R.id.iv_back, R.id.tv_style, R.id.tv_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppUtils.hideSoftKeyBroad(this, etSearch);
                finish();
                break;
            case R.id.tv_style:
                // Types are fetched only while styleList is empty; after the first successful
                // reply the stored list is reused.
                if (EmptyUtils.isNotEmpty(styleList)) {
                    showMachineTypeDialog();
                } else {
                    showProgressDialog();
                    NetworkUtils.postData(new HashMap<String, String>(), getPresenter(), "sn_index");
                }
                break;
            case R.id.tv_date:
                if (tpvTime != null) {
                    tpvTime.show();
                }
                break;
        }
    }


    /**
     * Stores the text even when list is empty, so the next load applies it. An empty search shows
     * every row. Otherwise it keeps the rows whose merchant number, SN or user name contains the
     * text, case-sensitive; for example "12" keeps a row whose SN contains 12. When list is empty
     * the adapter keeps what it had.
     */
    public void setSearchData(String search) {
        mSearch = search;
        if (EmptyUtils.isNotEmpty(list)) {
            if (TextUtils.isEmpty(search)) {
                mAdapter.setNewData(list);
            } else {
                List<CommonListInfoBean> searchList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    CommonListInfoBean bean = list.get(i);
                    if (bean.getMerchant_no().contains(search) ||
                            bean.getSn().contains(search) ||
                            bean.getUsername().contains(search)) {
                        searchList.add(bean);
                    }
                }
                mAdapter.setNewData(searchList);
            }
        }
    }
}
