/*
 * Shows a team list with three summary counts, loaded from the "service_index" API. The filter
 * state shared by the handlers is mOrderType, mLevelTag and search. A change to any of them, from
 * a bottom dialog or the search field, calls loadData with all three current values. Each reply
 * replaces the whole list and the counts. initViews must run first: it binds the views, sets the
 * theme, installs the adapter and attaches the app-bar and search listeners. initDatas then makes
 * the first request. Tapping a row opens the detail screen for that row's id.
 */
package com.dalrodex.zmrapp.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.CircleImageView;
import com.dalrodex.zmrapp.widget.LevelTagBottomDialog;
import com.dalrodex.zmrapp.widget.OrderTypeBottomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ServiceIndexActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    /**
     * These fields are filled by ButterKnife.bind in initViews and must not be used before that
     * call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_war_fwstj)
    TextView tv_war_fwstj;
    @BindView(R.id.fl_top_title)
    FrameLayout fl_top_title;
    @BindView(R.id.view_top_bg)
    View viewTopBg;
    @BindView(R.id.view_top_white_bg)
    View viewTopWhiteBg;
    @BindView(R.id.rl_top_bg)
    RelativeLayout rlTopBg;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_verify_num)
    TextView tvVerifyNum;
    @BindView(R.id.tv_un_verify_num)
    TextView tvUnVerifyNum;
    @BindView(R.id.ll_all_num)
    LinearLayout ll_all_num;
    @BindView(R.id.ll_verify_num)
    LinearLayout ll_verify_num;
    @BindView(R.id.ll_un_verify_num)
    LinearLayout llUnVerifyNum;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tv_level_tag)
    TextView tvLevelTag;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.ll_top_title)
    LinearLayout ll_top_title;
    @BindView(R.id.rl_search_war)
    RelativeLayout rl_search_war;

    /**
     * Current filters sent with every request. order_type starts at "1" and level_tag starts
     * empty. search is sent only when it is not empty.
     */
    private String mOrderType = "1";
    private String mLevelTag = "";
    private String search = "";

    /**
     * Entry point; it needs no extras because the first load uses the default filters.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ServiceIndexActivity.class));
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    /**
     * Last app-bar position seen by the offset listener, null until the first callback. Comparing
     * with it lets the white bar change only when the position actually changes.
     */
    private CollapsingToolbarLayoutState state;

    @Override
    protected void initViews() {
        // Must come before any use of a bound view below, or those fields are still null.
        ButterKnife.bind(this);
        // The alternate theme hides the normal title row, shows a second title and search area,
        // and recolors the header, count panels and count text.
        if (CommonUtils.getIsWar()) {
            setStatusBar(false, R.color.app_main_war);
            ll_top_title.setVisibility(View.GONE);
            tv_war_fwstj.setVisibility(View.VISIBLE);
            rl_search_war.setVisibility(View.VISIBLE);
            fl_top_title.setBackgroundResource(R.color.app_main_war);
            ll_list.setBackgroundResource(R.drawable.r8_white_lt_rt);
            ll_all_num.setBackgroundResource(R.color.app_white);
            ll_verify_num.setBackgroundResource(R.color.app_white);
            llUnVerifyNum.setBackgroundResource(R.color.app_white);
            rlTopBg.setBackgroundResource(R.color.app_main_war);
            viewTopBg.setBackgroundResource(R.color.app_main_war);
            tvAllNum.setTextColor(getResources().getColor(R.color.app_black));
            tvVerifyNum.setTextColor(getResources().getColor(R.color.app_black));
            tvUnVerifyNum.setTextColor(getResources().getColor(R.color.app_black));
        } else {
            setStatusBar(false, R.color.app_main);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(ServiceIndexActivity.this);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // The adapter shows this error layout whenever its data is empty, including after a reply
        // with no list.
        View view = View.inflate(ServiceIndexActivity.this, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);
        // Fires only for child views registered with addOnClickListener in convert, here ll_all.
        // position indexes the adapter's current data, and the item's id and isMe flag are passed
        // on.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean item = mAdapter.getData().get(position);
                if (item != null) {
                    ServiceDetailActivity.startActivity(ServiceIndexActivity.this, item.getId(), item.isMe());
                }
            }
        });
        //appbar滑动监听
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully open and grows negative as it scrolls
                // up. With a scroll range of 300, -300 counts as collapsed and -120 as
                // intermediate.
                if (verticalOffset == 0) {
                    //当展开时的位置
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    //当折叠时的位置
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
                        // The white top background is shown on reaching the collapsed position. It
                        // is hidden again only when the bar moves from collapsed into the
                        // intermediate range.
                        viewTopWhiteBg.setVisibility(View.VISIBLE);
                    }
                } else {//中间
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                            viewTopWhiteBg.setVisibility(View.GONE);
                        } else if (state == CollapsingToolbarLayoutState.EXPANDED) {

                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                    }
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Editor actions that come without a KeyEvent are ignored. Returning false leaves
                // the event unconsumed, so default editor handling still runs.
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(ServiceIndexActivity.this, etSearch);
                    // Trimmed text replaces the previous search. An empty result drops the search
                    // key from the next request.
                    search = etSearch.getText().toString().trim();
                    showProgressDialog();
                    loadData();
                }
                return false;
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    /**
     * Builds the request from the current filter fields only. The reply arrives asynchronously in
     * getCommonInfo.
     */
    private void loadData() {
        Map params = new HashMap<>();
        params.put("order_type", mOrderType);
        params.put("level_tag", mLevelTag);
        if (!TextUtils.isEmpty(search)) {
            params.put("search", search);
        }
        NetworkUtils.postData(params, getPresenter(), "service_index", "Team");


    }

    @Override
    public void getCommonInfo(String response, String method) {
        hideProgressDialog();
        // Replies for other method names are ignored. The progress dialog is hidden for every
        // reply, whatever the method.
        if (method.equals("service_index")) {
            CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                tvAllNum.setText(bean.getAll_num());
                tvVerifyNum.setText(bean.getVerify_num());
                tvUnVerifyNum.setText(bean.getUn_verify_num());
                // A null or empty list is replaced with an empty one, so old rows are cleared and
                // the empty view appears.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * The total and verified count panels have no handler here; only the unverified panel opens a
     * screen.
     */
    @OnClick({R.id.iv_back, R.id.ll_un_verify_num, R.id.tv_level_tag, R.id.tv_order_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_level_tag:
                // The dialog receives the current level tag. On confirm it stores the chosen type
                // as the filter, shows the chosen title and reloads.
                LevelTagBottomDialog levelTagBottomDialog = new LevelTagBottomDialog(ServiceIndexActivity.this, mLevelTag, "服务商职级", new LevelTagBottomDialog.OnListener() {
                    @Override
                    public void confirm(CommonListInfoBean levelTagInfoBean) {
                        mLevelTag = levelTagInfoBean.getType();
                        tvLevelTag.setText(levelTagInfoBean.getTitle());
                        showProgressDialog();
                        loadData();
                    }
                });
                new XPopup.Builder(ServiceIndexActivity.this)
                        .asCustom(levelTagBottomDialog)
                        .show();
                break;
            case R.id.tv_order_type://交易量交易额
                // On confirm the type becomes order_type and the label shows the tag in brackets;
                // for example, tag "X" gives "交易额(X)".
                OrderTypeBottomDialog orderTypeBottomDialog = new OrderTypeBottomDialog(ServiceIndexActivity.this, mOrderType, "交易额", new OrderTypeBottomDialog.OnListener() {
                    @Override
                    public void confirm(CommonListInfoBean orderTypeInfoBean) {
                        mOrderType = orderTypeInfoBean.getType();
                        tvOrderType.setText("交易额(" + orderTypeInfoBean.getTag() + ")");
                        showProgressDialog();
                        loadData();
                    }
                });
                new XPopup.Builder(ServiceIndexActivity.this)
                        .asCustom(orderTypeBottomDialog)
                        .show();
                break;
            case R.id.ll_un_verify_num:
                ServiceUnverifyListActivity.startActivity(ServiceIndexActivity.this);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_index;
    }

    private MyAdapter mAdapter;

    /**
     * Binds one row per list item: avatar, "me" badge, change percentage with an arrow, name,
     * registration time and money.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_service_index);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            CircleImageView civ_icon = helper.getView(R.id.civ_avatar);
            // The avatar is cleared when there is no URL, so a recycled row does not keep the
            // previous member's image.
            if (EmptyUtils.isNotEmpty(item.getAvatar())) {
                Glide.with(mContext).load(item.getAvatar())
                        .into(civ_icon);
            } else {
                Glide.with(mContext).clear(civ_icon);
            }
            QMUIRoundButton qmuiRoundButton = helper.getView(R.id.tv_me);
            // Only the alternate theme restyles the badge. Otherwise it keeps its layout style.
            if (CommonUtils.getIsWar()) {
                qmuiRoundButton.setTextColor(AppUtils.getColor(R.color.app_main_war));
                QMUIUtils.setQMUIRoundButtonBg(mContext, qmuiRoundButton, R.color.app_main_war_10);
            }
            ImageView iv_compare = helper.getView(R.id.iv_compare);
            // Positive values are red with an up arrow. Zero and negative values are green with a
            // down arrow: 5 shows "5%" red, -3 shows "-3%" green, and 0 shows "0%" green.
            if (item.getCompare() > 0) {
                helper.setTextColor(R.id.tv_compare, AppUtils.getColor(R.color.c_E86060))
                        .setText(R.id.tv_compare, item.getCompare() + "%");
                iv_compare.setImageResource(R.mipmap.ic_red_up);
            } else {
                helper.setTextColor(R.id.tv_compare, AppUtils.getColor(R.color.c_31D9AB))
                        .setText(R.id.tv_compare, item.getCompare() + "%");
                iv_compare.setImageResource(R.mipmap.ic_green_down);
            }
            // The tv_me badge is visible only when isMe is true. ll_all is registered so that its
            // taps reach the item-child listener set in initViews.
            helper.setText(R.id.tv_name, item.getTruename())
                    .setGone(R.id.tv_me, item.isMe())
                    .setText(R.id.tv_time, "注册时间 : " + item.getReg())
                    .setText(R.id.tv_money, item.getMoney())
                    .addOnClickListener(R.id.ll_all);
        }
    }

    /**
     * The three app-bar positions tracked by the offset listener; the constant INTERNEDIATE is the
     * in-between range.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }
}
