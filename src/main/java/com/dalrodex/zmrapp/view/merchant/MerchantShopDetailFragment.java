/*
 * Shows one filterable list of merchant shops for the cate value passed in the fragment's
 * arguments, fetched under the "shop_check" method. loadData builds the request from mCate, mStyle
 * and mYmd. The reply arrives in getCommonInfo, which stores the full list in mAllList and passes
 * it to setSearchData; that method filters by the remembered search text into MyAdapter. Picking a
 * month, picking a product type or pulling to refresh each calls loadData again, while the search
 * box filters only locally. Product types are fetched under "sn_index" on first need and cached in
 * styleList.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.app.Dialog;
import android.os.Bundle;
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
import com.dalrodex.zmrapp.base.BaseFragment;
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

public class MerchantShopDetailFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    private MyAdapter mAdapter;
    /**
     * Product types for the type dialog, with an added first entry titled 全部产品. While it is empty,
     * a click on rl_style fetches the types instead of opening the dialog.
     */
    private List<CommonListInfoBean> styleList = new ArrayList<>();
    /**
     * Selected product style, sent as "style"; while it is empty the parameter is left out of the
     * request.
     */
    private String mStyle = "";
    /**
     * Month in yyyyMM form, six digits with a two-digit month, so a March date gives the year
     * followed by 03. initView sets it to the current month and each time-picker choice replaces
     * it.
     */
    private String mYmd = "";
    private String mCate = "";
    /**
     * Last search text; setSearchData stores it so a fresh server list is filtered the same way as
     * the previous one.
     */
    private String mSearch = "";
    /**
     * Unfiltered rows of the latest shop_check reply, kept so a local search can rerun without a
     * new request.
     */
    private List<CommonListInfoBean> mAllList = new ArrayList<>();
    private TimePickerView tpvTime = null;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());
    /**
     * Label format for tvDate: year, then the month without zero padding, each followed by its
     * Chinese unit character.
     */
    private SimpleDateFormat simpleDateShowFormat = new SimpleDateFormat("yyyy年M月", Locale.getDefault());


    /**
     * Stores cate in the arguments bundle, which Android restores when it re-creates the fragment;
     * initView reads it back.
     */
    public static MerchantShopDetailFragment newInstance(String cate) {

        MerchantShopDetailFragment fragment = new MerchantShopDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cate", cate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_shop_detail;
    }

    @Override
    public CommonPresenter initPresenter() {


        return CommonPresenter.getInstance();
    }


    @Override
    protected void initView() {
        super.initView();

        // Arguments are present when the fragment was made through newInstance.
        mCate = getArguments().getString("cate");

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The filter runs only when the action carries a KeyEvent, which Android supplies
                // when an Enter key triggered it. Returning false lets the default editor action
                // handling continue.
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(getActivity(), etSearch);
                    // Filters the last full server list.
                    setSearchData(mAllList, etSearch.getText().toString().trim());
                }
                return false;
            }
        });

        Calendar cal_now = Calendar.getInstance();
        // The default month is the current one, so the first request asks for this month.
        mYmd = simpleDateFormat.format(cal_now.getTime());


        //下拉刷新
        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload runs 500 ms later on the refresh layout's view. finishRefresh then
                // ends the pull animation right after the request is sent, not when its reply
                // arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        //设备子项RecyclerView布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        View errorView = View.inflate(mContext, R.layout.common_layout_error, null);
        // The adapter shows this view whenever its data is empty, including after an empty reply.
        mAdapter.setEmptyView(errorView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the phone icon is registered as a child click view in convert, so this
                // dials the row's number; the empty check guards the dial call.
                CommonListInfoBean commonListInfoBean = mAdapter.getData().get(position);
                if (commonListInfoBean != null) {
                    if (!TextUtils.isEmpty(commonListInfoBean.getPhone())) {
                        CommonUtils.skipSystemDial(mContext, commonListInfoBean.getPhone());
                    }
                }
            }
        });

        // The picker is built once here; a click on rl_date only shows it.
        initTimePicker();
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first request comes from lazyLoad rather than from initView.
        loadData();

    }

    private void loadData() {
        //从服务器获取
        showProgressDialog();

        Map<String, String> params = new HashMap<>();
        // cate is always sent; style and ymd are added only when non-empty.
        params.put("cate", mCate);
        if (!TextUtils.isEmpty(mStyle))
            params.put("style", mStyle);
        if (!TextUtils.isEmpty(mYmd))
            params.put("ymd", mYmd);
        // The reply comes back through getCommonInfo with method "shop_check".
        NetworkUtils.postData(params, getPresenter(), "shop_check", "Shop");
    }


    @Override
    public void onError(String err) {
    }

    @Override
    public void getCommonInfo(String response, String method) {
        // The progress dialog is hidden for both reply kinds before the reply is parsed.
        hideProgressDialog();


        if (method.equals("shop_check")) {
            CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // A non-empty list replaces mAllList and is shown through the current search
                // filter. An empty or missing list clears mAllList and the table, which brings up
                // the empty view.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAllList = bean.getList();
                    setSearchData(bean.getList(), mSearch);
                } else {
                    mAllList = new ArrayList<>();
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                // On failure, the toast shows the server message when the reply has one.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg()))
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                else
                    ToastUtils.showCenterToast4Api("");
            }
        } else if (method.equals("sn_index")) {
            //获取设备类型
            CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {

                    // A blank item titled 全部产品 is inserted at index 0 of the reply, so the dialog
                    // always offers it first. An empty reply leaves styleList empty and shows no
                    // dialog.
                    CommonListInfoBean item = new CommonListInfoBean();
                    item.setTitle("全部产品");
                    bean.getList().add(0, item);

                    // styleList is replaced rather than appended to, so it holds a single
                    // all-products entry.
                    styleList.clear();
                    styleList.addAll(bean.getList());
                    showMachineTypeDialog();

                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg()))
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                else
                    ToastUtils.showCenterToast4Api("");
            }

        }
    }

    public void showMachineTypeDialog() {

        // Choosing an entry stores its style, shows its title in tvStyle and reloads the list for
        // that style.
        MachineTypeDialog dialog = new MachineTypeDialog(mContext, mStyle, "全部产品", styleList, new MachineTypeDialog.OnPayDialogListener() {
            @Override
            public void checkOrderState(CommonListInfoBean infoBean) {
                mStyle = infoBean.getStyle();
                tvStyle.setText(infoBean.getTitle());


                showProgressDialog();
                loadData();

            }
        });
        new XPopup.Builder(mContext)
                .asCustom(dialog)
                .show();
    }

    /**
     * Filters list into the adapter. With empty search text every row is shown; otherwise a row
     * stays when its merchant number, SN or username contains the text, so search "12" keeps a row
     * whose SN is "A123". An empty or null list leaves the adapter unchanged, although the search
     * text is still stored.
     */
    public void setSearchData(List<CommonListInfoBean> list, String search) {
        this.mSearch = search;
        if (EmptyUtils.isNotEmpty(list)) {

            if (!TextUtils.isEmpty(search)) {
                List<CommonListInfoBean> showList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    CommonListInfoBean item = list.get(i);
                    // && binds tighter than ||, so each field is checked for emptiness before
                    // contains is called on it.
                    if (!TextUtils.isEmpty(item.getMerchant_no()) && item.getMerchant_no().contains(search) || !TextUtils.isEmpty(item.getSn()) && item.getSn().contains(search) || !TextUtils.isEmpty(item.getUsername()) && item.getUsername().contains(search)) {
                        showList.add(item);
                    }
                }
                mAdapter.setNewData(showList);
            } else {
                mAdapter.setNewData(list);
            }
        }
    }

    private void initTimePicker() {
        // The picker opens on the current date. Its range runs from the start date set below to
        // the current time.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is the first month of the year.
        startDate.set(2000, 0, 1);

        Calendar endDate = Calendar.getInstance();


        tpvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // setType shows only year and month, so the chosen date is reduced to yyyyMM for
                // the request and to the year-month label for tvDate. The list is then reloaded.
                mYmd = simpleDateFormat.format(date);
                tvDate.setText(simpleDateShowFormat.format(date));

                loadData();

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, false, false, false, false})//设置选择器上各个时间单位的展现
                .isDialog(true)//设置为对话框模式
                .setTitleText("选择日期")
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(15)//设置上下确定取消按钮文字大小
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))//中间线条颜色
                .setTextColorCenter(getResources().getColor(R.color.app_black))//选定的文字颜色
                .setContentTextSize(18)//滚轮上下item文字大小
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))//外层背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();

        // In dialog mode the picker owns a Dialog. Its container is widened to full width and
        // pinned to the bottom, and the window gets a bottom animation and gravity, so the picker
        // appears as a bottom sheet.
        final Dialog mDialog = tpvTime.getDialog();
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

    @OnClick({R.id.rl_style, R.id.rl_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_style:
                //机具类型
                if (EmptyUtils.isNotEmpty(styleList)) {
                    showMachineTypeDialog();
                } else {
                    showProgressDialog();
                    Map<String, String> params = new HashMap<>();
                    NetworkUtils.postData(params, getPresenter(), "sn_index");
                }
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

    /**
     * Binds one CommonListInfoBean to each row of item_merchant_shop_detail.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_shop_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {

            CircleImageView civ_avatar = helper.getView(R.id.civ_avatar);
            // Clearing the avatar when there is no icon stops a recycled row from keeping the
            // previous merchant's image.
            if (EmptyUtils.isNotEmpty(item.getIcon())) {
                Glide.with(mContext).load(item.getIcon()).into(civ_avatar);
            } else {
                Glide.with(mContext).clear(civ_avatar);
            }

            ImageView iv_compare = helper.getView(R.id.iv_compare);

            // A positive compare shows red text with an up arrow; zero or negative shows green
            // with a down arrow. For example, 5 gives a red "5%" and -3 gives a green "-3%".
            if (item.getCompare() > 0) {
                helper.setTextColor(R.id.tv_compare, AppUtils.getColor(R.color.c_E86060)).setText(R.id.tv_compare, item.getCompare() + "%");
                iv_compare.setImageResource(R.mipmap.ic_red_up);
            } else {
                helper.setTextColor(R.id.tv_compare, AppUtils.getColor(R.color.c_31D9AB)).setText(R.id.tv_compare, item.getCompare() + "%");
                iv_compare.setImageResource(R.mipmap.ic_green_down);
            }

            // The phone icon is visible only when a phone number exists. It is registered as the
            // child click view that the fragment's dial listener handles.
            helper.setText(R.id.tv_name, item.getUsername())
                    .setText(R.id.tv_sn, "SN：" + item.getSn())
                    .setText(R.id.tv_money, BigDecimalUtils.formatFtoY2(item.getMoney()))
                    .setGone(R.id.iv_phone, !TextUtils.isEmpty(item.getPhone()))
                    .addOnClickListener(R.id.iv_phone)
            ;


        }
    }

}
