/*
 * Shows a team's merchant list for one category, with local text search, a filter dialog applied
 * on the server, and a merchant-lock switch. lazyLoad posts shop_index, sn_index and tags requests
 * through the shared CommonPresenter. Each successful reply returns to getCommonInfo, which
 * dispatches on the method name to fill allList, styleList and tagsAllList and to update the lock
 * row. Filtering by order type, style and tag changes the request parameters and reloads, while
 * search text only narrows the loaded allList in memory. isON and merchantLock are shared between
 * the lock dialog, the lock_merchant request and the handler for its reply.
 */
package com.dalrodex.zmrapp.view.team;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.TDevice;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.CircleImageView;
import com.dalrodex.zmrapp.widget.ShopIndexBottomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the presenter's view callback, so each reply to the requests posted below arrives in
 * getCommonInfo or onError on this fragment.
 */
public class ShopIndexFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_merchant_lock)
    LinearLayout llMerchantLock;
    @BindView(R.id.iv_merchant_lock)
    ImageView ivMerchantLock;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.iv_order_type)
    ImageView iv_order_type;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    /**
     * Category read from the arguments and sent as cate with every shop_index request.
     */
    private String mCate = "";
    private MyAdapter mAdapter;
    /**
     * Style options from sn_index for the filter dialog; while this list is empty, the filter
     * button fetches it instead of opening the dialog.
     */
    private List<CommonListInfoBean> styleList = new ArrayList<>();
    private String mStyle = "";
    /**
     * All tag options from the tags request; like styleList, it must be non-empty before the
     * filter dialog opens.
     */
    private List<String> tagsAllList = new ArrayList<>();
    /**
     * Tags currently chosen in the filter dialog, passed back to the dialog so it can show the
     * previous choice.
     */
    private List<String> tagsNowList = new ArrayList<>();
    /**
     * Comma-joined form of tagsNowList sent as tag; when empty, the parameter is left out.
     */
    private String mTag = "";
    private String mOrderType = "";
    /**
     * Becomes true after the first lock state is applied, so the ID-number prompt can appear at
     * most once per fragment instance.
     */
    private boolean hasLoadedLockState=false;
    /**
     * Lock state from the server, "1" meaning on; the lock dialog compares the user's choice
     * against it.
     */
    private String merchantLock = "";
    /**
     * Choice made in the lock dialog, read again when building the lock_merchant flag and when
     * applying a successful reply.
     */
    private boolean isON = true;
    /**
     * Last search text, reapplied to each fresh list so a reload keeps the current search.
     */
    private String mSearch="";
    /**
     * Unfiltered list from the last successful shop_index reply; search filters this list, and the
     * adapter gets the result.
     */
    private List<CommonListInfoBean> allList = new ArrayList<>();

    /**
     * initView reads cate from the arguments, so the fragment must be created through this method.
     */
    public static ShopIndexFragment newInstance(String cate) {
        ShopIndexFragment fragment = new ShopIndexFragment();
        Bundle args = new Bundle();
        args.putString("cate", cate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_index;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        mCate = getArguments().getString("cate", "");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches only when the action carries a key event, hiding the keyboard first;
                // returning false leaves the editor's own action handling in place.
                if(event!=null){
                    //隐藏键盘
                    AppUtils.hideSoftKeyBroad(getActivity(), etSearch);
                    setSearchData(etSearch.getText().toString().trim());
                }
                return false;
            }
        });

        // Pull-to-refresh is on and load-more is off, so the whole list arrives in one shop_index
        // reply and onLoadMore stays empty.
        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 500 ms, ends the refresh animation, then reloads; the list is replaced
                // only when the reply arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        loadData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // The adapter shows this view whenever its data is empty, including when a search matches
        // nothing.
        View emptyView = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, which is the filtered list, so the
                // bean matches the tapped row even while a search is active.
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    // A row tap opens merchant detail by id; each of the two badge images opens a
                    // dialog with that row's overdue or moverdue text.
                    switch (view.getId()) {
                        case R.id.ll_all:
                            //商户详情
                            ShopDetailActivity.startActivity(mContext, bean.getId());
                            break;
                        case R.id.iv_id_card_expired:
                            //身份证过期
                            UIHelper.showIdCardExpiredDialog(mActivity, "身份证认证过期", bean.getOverdue());
                            break;
                        case R.id.iv_moverdue:
                            UIHelper.showIdCardExpiredDialog(mActivity, "商户材料补充", bean.getMoverdue());
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Loads the list and prefetches style and tag options, so the filter dialog can open on
        // the first tap.
        loadData();//列表数据
        NetworkUtils.postData(new HashMap(), getPresenter(), "sn_index");//sn码类别
        NetworkUtils.postData(new HashMap(), getPresenter(), "tags", "Team");//标签筛选
    }

    private void loadData() {
        showProgressDialog();
        // cate is always sent, while order_type, style and tag are added only when non-empty; for
        // example, with only a style chosen, the map holds cate and style.
        Map<String, String> params = new HashMap<>();
        params.put("cate", mCate);
        if (!TextUtils.isEmpty(mOrderType)) {
            params.put("order_type", mOrderType);
        }
        if (!TextUtils.isEmpty(mStyle)) {
            params.put("style", mStyle);//sn码类型
        }
        if (!TextUtils.isEmpty(mTag)) {
            params.put("tag", mTag);//标签
        }
        NetworkUtils.postData(params, getPresenter(), "shop_index", "Team");
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void getCommonInfo(String data, String method) {
        // Each handled reply first closes the progress dialog, because the requests that lead here
        // show one.
        hideProgressDialog();
        if (method.equals("shop_index")) {
            CommonBean commonBean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // The lock row is refreshed on each successful list load, along with the ID suffix
                // used by the first-time prompt.
                setMerchant_lock(commonBean.getMerchant_lock(),commonBean.getSuffix());
                if(EmptyUtils.isNotEmpty(commonBean.getList())){
                    // A copy is kept in allList and run through the current search, so typed text
                    // still applies after a refresh.
                    allList = new ArrayList<>(commonBean.getList());
                    setSearchData(allList,mSearch);
                }else{
                    // Handled here because setSearchData ignores an empty list, which would
                    // otherwise leave the old rows and count on screen.
                    allList.clear();
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                    tv_number.setText("0");
                }
            } else {
                // On failure, shows the server message when the parsed reply has one.
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }else if (TextUtils.equals(method,"tags")) {
            CommonListBean commonBean = GsonUtils.jsonToBean(data, CommonListBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // An empty tags reply leaves the previous options in place.
                if(EmptyUtils.isNotEmpty(commonBean.getTags())){
                    tagsAllList.clear();
                    tagsAllList.addAll(commonBean.getTags());
                }
            } else {
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (method.equals("sn_index")) {
            CommonBean commonBean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // Style options are replaced only by a non-empty list, so an empty reply keeps the
                // earlier options.
                if(EmptyUtils.isNotEmpty(commonBean.getList())){
                    styleList.clear();
                    styleList.addAll(commonBean.getList());
                }
            } else {
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }else if (method.equals("lock_merchant")) {
            CommonBean commonBean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // The server accepted the change, so the new state follows the dialog choice: isON
                // true gives "1", false gives "2". The empty suffix is never compared, because
                // hasLoadedLockState is already true once the lock row can be clicked.
                setMerchant_lock(isON?"1":"2","");
            } else {
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.rl_order_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_order_type:
                // Opens the dialog only when both option lists are loaded; otherwise a tap fetches
                // the missing list, styles first, and the user taps again once it arrives.
                if (!EmptyUtils.isNotEmpty(styleList)) {
                    showProgressDialog();
                    NetworkUtils.postData(new HashMap(), getPresenter(), "sn_index");
                } else if (!EmptyUtils.isNotEmpty(tagsAllList)) {
                    showProgressDialog();
                    NetworkUtils.postData(new HashMap(), getPresenter(), "tags", "Team");
                } else {
                    // Passes the current selections so the dialog starts from them; confirm writes
                    // the new choices back and reloads.
                    ShopIndexBottomDialog shopIndexBottomDialog = new ShopIndexBottomDialog(mContext, mOrderType, mStyle, styleList, tagsAllList, tagsNowList, new ShopIndexBottomDialog.OnListener() {

                        @Override
                        public void confirm(CommonListInfoBean orderBean, CommonListInfoBean styleBean, List<String> tagsNowList) {

                            // A null choice clears that filter, so its parameter is left out of
                            // the next request.
                            if (orderBean != null) {
                                mOrderType = orderBean.getType();
                            } else {
                                mOrderType = "";
                            }

                            if (styleBean != null) {
                                mStyle = styleBean.getStyle();
                            } else {
                                mStyle = "";
                            }

                            // The field is refilled from the dialog's list, then joined; for
                            // example, tags a and b become "a,b".
                            ShopIndexFragment.this.tagsNowList.clear();
                            if (EmptyUtils.isNotEmpty(tagsNowList)) {
                                ShopIndexFragment.this.tagsNowList.addAll(tagsNowList);
                                mTag = TextUtils.join(",", ShopIndexFragment.this.tagsNowList);
                            } else {
                                mTag = "";
                            }

                            // When CommonUtils.getIsWar() is false, the filter label turns the
                            // main colour with a blue icon while any filter is set, and black when
                            // all three are empty.
                            if(!CommonUtils.getIsWar()){
                                if (TextUtils.isEmpty(mOrderType) && TextUtils.isEmpty(mStyle) && TextUtils.isEmpty(mTag)) {
                                    tv_order_type.setTextColor(getResources().getColor(R.color.app_black));
                                    iv_order_type.setImageResource(R.mipmap.ic_shaixuan_black);
                                } else {
                                    tv_order_type.setTextColor(getResources().getColor(R.color.app_main));
                                    iv_order_type.setImageResource(R.mipmap.ic_shaixuan_blue);
                                }
                            }

                            showProgressDialog();
                            loadData();
                        }
                    });

                    // Caps the sheet at 700 dp converted to pixels, and destroys it on dismiss, so
                    // each tap builds a new dialog.
                    XPopup.Builder popup = new XPopup.Builder(mContext)
                            .maxHeight(TDevice.dip2px(700))
                            .isDestroyOnDismiss(true);
                    popup.asCustom(shopIndexBottomDialog).show();

                }
                break;
        }
    }

    //搜索
    public void setSearchData(String key) {
        // Keyboard search entry: stores the text and filters the loaded list without a network
        // call.
        onSearch(key);
    }

    public void setMerchant_lock(String data,String suffix) {
        // When CommonUtils.getIsWar() is true, the lock row is hidden and merchantLock keeps its
        // previous value; otherwise the state is stored and drawn.
        if(CommonUtils.getIsWar()){
            llMerchantLock.setVisibility(View.GONE);
        }else{
            merchantLock = data;
            if (TextUtils.equals("1", merchantLock)) {
                ivMerchantLock.setImageResource(CommonUtils.getIsWar()?R.mipmap.ic_merchant_lock_on_war:R.mipmap.ic_merchant_lock_on);
                // Only a first applied state of "1" prompts for the last six ID digits, with input
                // limited to 6 characters from 0-9, x and X. Cancel closes the dialog and finishes
                // the host activity; confirm closes it only when the text equals suffix.
                if(!hasLoadedLockState){//第一次进入弹出输入身份证号弹框
                    UIHelper.showCommonEditTextDialog(getActivity(), "验证身份证", "请输入身份证后六位", 6, "0123456789xX", "请输入身份证后六位", "取消",
                            "确定", false,new ITwoClickListener<String>() {
                                @Override
                                public void onOneClick(String data) {
                                    PromptManager.closeCustomDialog();
                                    getActivity().finish();
                                }

                                @Override
                                public void onTwoClick(String data) {
                                    if(TextUtils.equals(data,suffix)){
                                        PromptManager.closeCustomDialog();
                                    }else{
                                        ToastUtils.showCenterToast4Api("身份证号后六位输入有误");
                                    }
                                }
                            });
                }
            } else {
                // Any value other than "1", including "2" or null, shows the off icon.
                ivMerchantLock.setImageResource(R.mipmap.ic_merchant_lock_off);
            }
            // Set for both states, so if the first state is "2", a later switch to "1" never
            // prompts.
            hasLoadedLockState=true;
            llMerchantLock.setVisibility(View.VISIBLE);
            // The listener is replaced on each call; its confirm callback posts lock_merchant with
            // flag 1 to turn the lock on or 2 to turn it off, read from isON as set in the dialog.
            llMerchantLock.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View view) {
                    showMerchantLockDialog(getActivity(), new IOneClickListener() {
                        @Override
                        public void onClick(Object data) {
                            showProgressDialog();
                            Map<String, String> params = new HashMap<>();
                            params.put("flag", isON ? "1" : "2");// flag（1开启，2关闭）
                            NetworkUtils.postData(params, getPresenter(), "lock_merchant");
                        }
                    });
                }
            });
        }

    }

    public View showMerchantLockDialog(Activity activity, IOneClickListener clickListener) {
        // Builds the lock dialog, preselects the current state into isON, shows the dialog and
        // returns its inflated view.
        final View dialogMerchantLockView = LayoutInflater.from(activity).inflate(R.layout.dialog_merchant_lock, null);
        View view_top_bg = dialogMerchantLockView.findViewById(R.id.view_top_bg);
        ImageView iv_close = dialogMerchantLockView.findViewById(R.id.iv_close);
        LinearLayout ll_on = dialogMerchantLockView.findViewById(R.id.ll_on);
        ImageView iv_on = dialogMerchantLockView.findViewById(R.id.iv_on);
        LinearLayout ll_off = dialogMerchantLockView.findViewById(R.id.ll_off);
        ImageView iv_off = dialogMerchantLockView.findViewById(R.id.iv_off);
        QMUIRoundButton rb_confirm = dialogMerchantLockView.findViewById(R.id.rb_confirm);

        // When getIsWar() is true, the header background and confirm button colour change.
        if(CommonUtils.getIsWar()){
            view_top_bg.setBackgroundResource(R.drawable.gradient_d7f3f9_white_r8_lt_rt);
            QMUIUtils.setQMUIRoundButtonBg(mContext,rb_confirm, R.color.app_main_war);
        }

        // isON starts from merchantLock each time the dialog opens, so an earlier cancelled choice
        // does not carry over.
        if (TextUtils.equals("1", merchantLock)) {
            isON = true;
            iv_on.setImageResource(CommonUtils.getIsWar()? R.mipmap.ic_confirm_war:R.mipmap.ic_confirm);
            iv_off.setImageResource(R.mipmap.ic_confirm_nor);
        } else {
            isON = false;
            iv_on.setImageResource(R.mipmap.ic_confirm_nor);
            iv_off.setImageResource(CommonUtils.getIsWar()? R.mipmap.ic_confirm_war:R.mipmap.ic_confirm);
        }

        //选择开
        ll_on.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                // Each option only updates isON and the two check icons; nothing is sent until
                // confirm.
                isON = true;
                iv_on.setImageResource(CommonUtils.getIsWar()? R.mipmap.ic_confirm_war:R.mipmap.ic_confirm);
                iv_off.setImageResource(R.mipmap.ic_confirm_nor);
            }
        });
        //选择关
        ll_off.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                isON = false;
                iv_on.setImageResource(R.mipmap.ic_confirm_nor);
                iv_off.setImageResource(CommonUtils.getIsWar()? R.mipmap.ic_confirm_war:R.mipmap.ic_confirm);
            }
        });
        //取消
        iv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
            }
        });

        rb_confirm.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                // Closes first, then calls the listener only when the choice differs from
                // merchantLock. For example, state "1" with on chosen does nothing, while state
                // "1" with off chosen leads to a post with flag 2. If merchantLock is neither "1"
                // nor "2", any choice is sent.
                PromptManager.closeCustomDialog();
                if ((TextUtils.equals("1", merchantLock) && isON) || (TextUtils.equals("2", merchantLock) && !isON)) {
                } else {
                    if (clickListener != null) {
                        clickListener.onClick("");
                    }
                }
            }
        });
        PromptManager.showCommonDialog(activity, dialogMerchantLockView, true);
        return dialogMerchantLockView;
    }

    public void onSearch(String newText) {
        // Remembers the text so the next shop_index reply is filtered the same way.
        mSearch = newText;
        setSearchData(allList, mSearch);
    }

    public void setSearchData(List<CommonListInfoBean> list, String key) {
        // A null or empty list changes nothing, so callers that may pass one must clear the
        // adapter themselves, as getCommonInfo does.
        if (EmptyUtils.isNotEmpty(list)) {
            // An empty key shows the full list. Otherwise a row stays if its merchant number, SN
            // or username contains the key as a case-sensitive substring; for example, key "12"
            // keeps SN "A123" but not "A1-2".
            if (!TextUtils.isEmpty(key)) {
                List<CommonListInfoBean> searchList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    CommonListInfoBean listInfoBean = list.get(i);
                    if((!TextUtils.isEmpty(listInfoBean.getMerchant_no())&&listInfoBean.getMerchant_no().contains(key))||
                            (!TextUtils.isEmpty(listInfoBean.getSn())&&listInfoBean.getSn().contains(key))||
                            (!TextUtils.isEmpty(listInfoBean.getUsername())&&listInfoBean.getUsername().contains(key))){
                        searchList.add(listInfoBean);
                    }
                }
                mAdapter.setNewData(searchList);
                // The count shows the number of matches, not the total loaded.
                tv_number.setText("" + searchList.size());
            } else {
                mAdapter.setNewData(list);
                tv_number.setText("" + list.size());
            }
        }
    }

    /**
     * Binds each merchant row of item_service_index; the child click ids registered here are the
     * ones handled in initView.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_service_index);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommonListInfoBean bean) {
            CircleImageView civ_avatar = holder.getView(R.id.civ_avatar);
            // Clears the image when there is no icon, so a recycled row does not keep another
            // merchant's avatar.
            if (EmptyUtils.isNotEmpty(bean.getIcon())) {
                Glide.with(mContext).load(bean.getIcon()).into(civ_avatar);
            } else {
                Glide.with(mContext).clear(civ_avatar);
            }
            ImageView iv_compare = holder.getView(R.id.iv_compare);

            // A positive change is red with an up arrow; zero or negative is green with a down
            // arrow, so 0 shows "0%" in green.
            if (bean.getCompare() > 0) {
                holder.setTextColor(R.id.tv_compare, AppUtils.getColor(R.color.c_E86060))
                        .setText(R.id.tv_compare, bean.getCompare() + "%");
                iv_compare.setImageResource(R.mipmap.ic_red_up);
            } else {
                holder.setTextColor(R.id.tv_compare, AppUtils.getColor(R.color.c_31D9AB))
                        .setText(R.id.tv_compare, bean.getCompare() + "%");
                iv_compare.setImageResource(R.mipmap.ic_green_down);
            }

            // setGone's flag shows the view when true: tv_me is always hidden, the repeat badge
            // shows when repeat is "1", and each ID badge shows when its overdue text is
            // non-empty.
            holder.setText(R.id.tv_name, bean.getMerchant_name())
                    .setGone(R.id.tv_me, false)
                    .setText(R.id.tv_time, "注册时间 : " + bean.getReg())
                    .setText(R.id.tv_money, bean.getMoney())
                    .setGone(R.id.iv_repetition, TextUtils.equals("1", bean.getRepeat()))
                    .setGone(R.id.iv_id_card_expired, !TextUtils.isEmpty(bean.getOverdue()))
                    .setGone(R.id.iv_moverdue, !TextUtils.isEmpty(bean.getMoverdue()))
                    .addOnClickListener(R.id.ll_all)
                    .addOnClickListener(R.id.iv_id_card_expired)
                    .addOnClickListener(R.id.iv_moverdue);
        }
    }
}
