/*
 * Shows the merchant registrations of one channel as a refreshable list and sends taps on each row
 * to the matching registration screen. The channel comes from the launching intent and goes with
 * every "merchant_list" request. Replies arrive in getCommonInfo, which fills the adapter or shows
 * a toast. Tapping a row whose status is "认证失败" first requests "merchant_log" and keeps the row in
 * nowBean, so the reply's dialog can reopen that row for editing. Pull-to-refresh and a
 * RefreshRegEvent with code 1 both reload the list. loadData relies on mChannel and mAdapter,
 * which initViews sets.
 */
package com.dalrodex.zmrapp.view.reg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 入驻列表
 */
public class RegListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    @BindView(R.id.rb_add)
    QMUIRoundButton rbAdd;
    /**
     * Compared with "7" and "1" to choose screens, labels and row states. initViews replaces this
     * default with getStringExtra, which is null when the extra is absent; TextUtils.equals treats
     * null as unequal to both values.
     */
    private String mChannel = "";

    private MyAdapter mAdapter;
    /**
     * Holds the row whose failure reason was last requested, so the dialog callback can reopen it
     * after the reply. Each tap on a failed row overwrites it.
     */
    private CommonListInfoBean nowBean = new CommonListInfoBean();

    /**
     * Puts both extras that initViews reads back. The title is shown only when non-empty, and the
     * channel drives all the routing below.
     */
    public static void startActivity(Context context, String title, String channel) {
        Intent intent = new Intent(context, RegListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("channel", channel);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        // Returns the presenter's shared instance, not a new one, so replies for this screen come
        // through whatever that instance is wired to.
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_list;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Registration lets onEventMain receive RefreshRegEvent posts from the registration
        // screens opened here.
        EventBus.getDefault().register(this);
        String title = getIntent().getStringExtra("title");
        mChannel = getIntent().getStringExtra("channel");
        if (!TextUtils.isEmpty(title)) {
            tvTopTitle.setText(title);
        }
        srlCommonRefresh.setEnableRefresh(true);
        // Only pull-down refresh is active, so the empty onLoadMore is never reached.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload runs 500 ms after the pull. finishRefresh is called as soon as the
                // request is sent, not when the reply arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });

        rvCommonList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        View errorView = View.inflate(this, R.layout.common_layout_error, null);
        // Shown whenever the adapter holds no rows, including after a successful reply with an
        // empty list.
        mAdapter.setEmptyView(errorView);
        // Fires only for the child views registered with addOnClickListener in convert. Routing
        // goes by row status first, then channel, then the tapped view id.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean item = mAdapter.getData().get(position);
                if (item != null) {
                    // A row still "未提交" reopens the step screen with its id and SN whatever child
                    // was tapped. Channel "7" uses RegZeroTwoActivity and every other channel uses
                    // RegZeroActivity.
                    if (TextUtils.equals("未提交", item.getStatus())) { //未提交
                        if (TextUtils.equals("7", mChannel)) {
                            RegZeroTwoActivity.startActivity(RegListActivity.this, mChannel, item.getId(), item.getSn());
                        } else {
                            RegZeroActivity.startActivity(RegListActivity.this, mChannel, item.getId(), item.getSn());
                        }
                    } else if (TextUtils.equals("认证失败", item.getStatus())) { //认证失败
                        nowBean = item;
                        showProgressDialog();
                        Map<String, String> map = new HashMap<>();
                        map.put("id", item.getId());
                        // The reply reaches getCommonInfo under "merchant_log", which hides this
                        // progress dialog.
                        NetworkUtils.postData(map, getPresenter(), "merchant_log", "Business");
                    } else if (TextUtils.equals("已通过", item.getStatus()) || TextUtils.equals("已认证", item.getStatus())) { //已通过/已认证
                        // Example: on channel "7", a "已通过" row with record_status "0" responds
                        // only to ll_reg_bbzt. The same row with record_status "1" goes to the
                        // full switch below.
                        if (TextUtils.equals("7", mChannel) && TextUtils.equals("0", item.getRecord_status())) {
                            if (view.getId() == R.id.ll_reg_bbzt) {
                                RegRecordInfoActivity.startActivity(RegListActivity.this, item.getId(), item.getSn(), mChannel);
                            }
                        } else {
                            // ll_status is registered in convert but has no case here, so tapping
                            // it does nothing. A row in any other status, such as "审核中", is not
                            // matched above and gets no action.
                            switch (view.getId()) {
                                case R.id.rb_sn:
                                    RegSnBindActivity.startActivity(RegListActivity.this, item.getId());
                                    break;
                                case R.id.ll_reg_wdxx:
                                    RegBasicInfoActivity.startActivity(RegListActivity.this, item.getId());
                                    break;
                                case R.id.ll_reg_bbzt:
                                    RegRecordInfoActivity.startActivity(RegListActivity.this, item.getId(), item.getSn(), mChannel);
                                    break;
                                case R.id.ll_reg_jyjl:
                                    RegTradeIndexActivity.startActivity(RegListActivity.this, item.getId());
                                    break;
                                case R.id.ll_reg_jsxx:
                                    RegDebitInfoActivity.startActivity(RegListActivity.this, item.getId());
                                    break;
                                case R.id.ll_reg_smrz:
                                    RegPayTypeBindActivity.startActivity(RegListActivity.this, item.getId());
                                    break;
                                case R.id.ll_reg_kprz:
                                    // Channel "1" opens RegBigBindActivity, which matches the
                                    // "大额认证" label that convert sets for that channel.
                                    if (TextUtils.equals("1", mChannel)) {
                                        RegBigBindActivity.startActivity(RegListActivity.this, item.getId(), mChannel);
                                    } else {
                                        RegCardBindActivity.startActivity(RegListActivity.this, item.getId(), mChannel);
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // The dialog is shown only for this first load; refresh and event reloads send the request
        // without it.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // A null channel is put into the map as is.
        map.put("channel", mChannel);
        NetworkUtils.postData(map, getPresenter(), "merchant_list", "Business");
    }

    @Override
    public void getCommonInfo(String data, String action) {
        // Hidden for every reply before routing. The action must equal the name passed to
        // NetworkUtils.postData, or the reply is ignored.
        hideProgressDialog();
        // A reply for any other action, or for "merchant_log", is not parsed as a list.
        if (TextUtils.equals("merchant_list", action)) {
            CommonListBean listBean = GsonUtils.jsonToBean(data, CommonListBean.class);
            if (listBean != null && listBean.isSucceed()) {
                //填充数据
                if(EmptyUtils.isNotEmpty(listBean.getList())) {
                    mAdapter.setNewData(listBean.getList());
                } else {
                    // An empty list clears any earlier rows so the empty view appears, rather than
                    // leaving stale rows.
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else if (listBean != null && !TextUtils.isEmpty(listBean.getMsg())) {
                ToastUtils.showCenterToast4Api(listBean.getMsg());
            } else {
                // Reached when the reply can't be parsed or carries no message. The toast helper
                // then gets an empty string.
                ToastUtils.showCenterToast4Api("");
            }
        } else if (TextUtils.equals("merchant_log", action)) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                //认证失败显示——去修改
                UIHelper.showCommonFailureTwoDialog(this, "商户认证", bean.getReason(), "去修改", new IOneClickListener() {
                    @Override
                    public void onClick(Object object) {
                        PromptManager.closeCustomDialog();
                        // Only "next" opens the edit screen; any other value just closes the
                        // dialog.
                        if (TextUtils.equals("next", (String) object)) {
                            if (TextUtils.equals("7", mChannel)) {
                                RegZeroTwoActivity.startActivity(RegListActivity.this, mChannel, nowBean.getId(), nowBean.getSn());
                            } else {
                                RegZeroActivity.startActivity(RegListActivity.this, mChannel, nowBean.getId(), nowBean.getSn());
                            }
                        }
                    }
                });
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @Override
    public void onError(String error) {
    }

    @OnClick({R.id.iv_back, R.id.rb_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_add:
                if (TextUtils.equals("7", mChannel)) {
                    RegZeroTwoActivity.startActivity(RegListActivity.this, mChannel);
                } else {
                    RegZeroActivity.startActivity(RegListActivity.this, mChannel);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshRegEvent event) {
        // Only code 1 reloads, with no progress dialog. Other codes are ignored.
        if (event.getCode() == 1) {
            loadData();
        }
    }

    /**
     * An inner class, because each row's state and labels depend on the activity's mChannel.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_reg_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            //信息是否都已填
            boolean basic = false;
            //报备状态是否验证成功
            boolean record = false;
            // Worked example for channel "7": "已认证" with record_status "1" gives basic true and
            // record false. With record_status "0" it gives basic false and record true. Any other
            // status gives both false. On other channels record is always false and basic depends
            // on status alone.
            if (TextUtils.equals("7", mChannel)) {
                basic = (TextUtils.equals("已通过", item.getStatus()) || TextUtils.equals("已认证", item.getStatus())) && TextUtils.equals("1", item.getRecord_status());
                record = (TextUtils.equals("已通过", item.getStatus()) || TextUtils.equals("已认证", item.getStatus())) && TextUtils.equals("0", item.getRecord_status());
            } else {
                basic = TextUtils.equals("已通过", item.getStatus()) || TextUtils.equals("已认证", item.getStatus());
                record = false;
            }
            // With record true only, the status color and the ll_reg_bbzt icon and text take their
            // active look while the other entries stay greyed. The arrow's flag is false only when
            // neither flag is set and the status is not "审核中". The rb_sn flag needs basic and an
            // empty SN. Every listed child is registered for the item child click listener.
            helper.setText(R.id.tv_branch_name, "渠道：" + item.getBranch_name())
                    .setGone(R.id.tv_branch_name, !TextUtils.isEmpty(item.getBranch_name()))
                    .setText(R.id.tv_sn, !TextUtils.isEmpty(item.getSn()) ? "SN：" + item.getSn() : "SN：——")
                    .setText(R.id.tv_status, item.getStatus())
                    .setTextColor(R.id.tv_status, AppUtils.getColor(basic || record ? R.color.c_65E9A7 : R.color.c_FA5051))
                    .setGone(R.id.iv_arrow, !basic && !record && !TextUtils.equals("审核中", item.getStatus()))
                    .setImageResource(R.id.iv_reg_wdxx, basic ? R.mipmap.ic_reg_wdxx : R.mipmap.ic_reg_wdxx_un)
                    .setTextColor(R.id.tv_reg_wdxx, basic ? AppUtils.getColor(R.color.app_black) : AppUtils.getColor(R.color.c_999999))
                    .setImageResource(R.id.iv_reg_bbzt, basic || record ? R.mipmap.ic_reg_bbzt : R.mipmap.ic_reg_bbzt_un)
                    .setTextColor(R.id.tv_reg_bbzt, basic || record ? AppUtils.getColor(R.color.app_black) : AppUtils.getColor(R.color.c_999999))
                    .setImageResource(R.id.iv_reg_jyjl, basic ? R.mipmap.ic_reg_jyjl : R.mipmap.ic_reg_jyjl_un)
                    .setTextColor(R.id.tv_reg_jyjl, basic ? AppUtils.getColor(R.color.app_black) : AppUtils.getColor(R.color.c_999999))
                    .setImageResource(R.id.iv_reg_jsxx, basic ? R.mipmap.ic_reg_jsxx : R.mipmap.ic_reg_jsxx_un)
                    .setTextColor(R.id.tv_reg_jsxx, basic ? AppUtils.getColor(R.color.app_black) : AppUtils.getColor(R.color.c_999999))
                    .setImageResource(R.id.iv_reg_smrz, basic ? R.mipmap.ic_reg_smrz : R.mipmap.ic_reg_smrz_un)
                    .setTextColor(R.id.tv_reg_smrz, basic ? AppUtils.getColor(R.color.app_black) : AppUtils.getColor(R.color.c_999999))
                    .setImageResource(R.id.iv_reg_kprz, basic ? R.mipmap.ic_reg_kprz : R.mipmap.ic_reg_kprz_un)
                    .setTextColor(R.id.tv_reg_kprz, basic ? AppUtils.getColor(R.color.app_black) : AppUtils.getColor(R.color.c_999999))
                    .setText(R.id.tv_reg_kprz, TextUtils.equals("1", mChannel) ? "大额认证" : "卡片认证")
                    .setGone(R.id.rb_sn, basic && TextUtils.isEmpty(item.getSn()))
                    .setGone(R.id.ll_reg_smrz, TextUtils.equals("1", mChannel))
                    .addOnClickListener(R.id.ll_status, R.id.ll_reg_wdxx, R.id.ll_reg_bbzt, R.id.ll_reg_jyjl, R.id.ll_reg_jsxx, R.id.ll_reg_smrz, R.id.ll_reg_kprz, R.id.rb_sn);
        }
    }
}
