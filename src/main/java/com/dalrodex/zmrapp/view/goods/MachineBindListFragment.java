/*
 * Lists the terminals that can be assigned, loads them page by page from the server, lets the user
 * tick rows of a single color and hands the ticked rows to a bind dialog. initView reads the
 * arguments and wires the refresh, selection and load-more listeners. lazyLoad, goSearch,
 * pull-to-refresh and the BindSnSuccessEvent handler all reset or advance page and isLoadMore and
 * then call loadData. The server's reply comes back through getCommonInfo, keyed by tag, which
 * uses isLoadMore to choose between appending rows and replacing them. Tick state lives on the
 * adapter's beans, so setOkEnabled must run after every change to keep the select-all box and the
 * confirm button color in step.
 */
package com.dalrodex.zmrapp.view.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.MachineBindListAdapter;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.MachineBindBean;
import com.dalrodex.zmrapp.event.BindSnSuccessEvent;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.QrCodeScanActivity;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.MachineBindDialog;
import com.dalrodex.zmrapp.widget.MachineBindTwoDialog;
import com.dalrodex.zmrapp.widget.MachineBindWarDialog;
import com.dalrodex.zmrapp.widget.MachineWarBindDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 机具绑定
 */
public class MachineBindListFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    QMUIRoundButton tvSearch;
    @BindView(R.id.iv_all_check)
    ImageView ivAllCheck;
    @BindView(R.id.ll_all_check)
    LinearLayout llAllCheck;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;

    /**
     * Owns the displayed rows; each MachineBindBean.ListBean carries its own check flag, and every
     * selection pass reads that flag back from getData().
     */
    private MachineBindListAdapter mMachineBindListAdapter;

    /**
     * One-based page number sent to the server; load-more increments it before the request, and a
     * failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * isLoadMore tells getCommonInfo whether to append or replace. isDuiHuan is true when the most
     * recently ticked row's color is "blue", and it is passed to the non-is_super_big_dick
     * dialogs. is_super_big_dick chooses which confirm path runs.
     */
    private boolean isLoadMore, isDuiHuan = false, is_super_big_dick = false;
    private String snstyle;
    /**
     * The "1" default is overwritten in initView by the argument value, or by an empty string when
     * the argument is absent.
     */
    private String sntype = "1";

    /**
     * An empty value means loadData sends no search parameter.
     */
    private String mSearch = "";

    /**
     * Set from MachineBindWarDialog before the sn_trade_check request is posted. Its agent_id is
     * read again when that reply arrives, so it must not change between request and reply.
     */
    private CommonListInfoBean mBean = new CommonListInfoBean();

    /**
     * These bundle keys must match the keys read back in initView.
     */
    public static MachineBindListFragment newInstance(boolean is_super_big_dick, String style, String type) {
        MachineBindListFragment fragment = new MachineBindListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_super_big_dick", is_super_big_dick);
        bundle.putString("snstyle", style);
        bundle.putString("sntype", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();

        // Paired with the unregister in onDestroyView, so BindSnSuccessEvent reaches the fragment
        // only while its view exists.
        EventBus.getDefault().register(this);

        is_super_big_dick = getArguments().getBoolean("is_super_big_dick", false);
        snstyle = getArguments().getString("snstyle", "");
        // A missing sntype becomes "", which hides the confirm button and passes false to the
        // adapter, the same as any type other than "1".
        sntype = getArguments().getString("sntype", "");
        if (CommonUtils.getIsWar()) {
            QMUIUtils.setQMUIRoundButtonBg(getActivity(), tvSearch, R.color.app_main_war);
            tvExplain.setTextColor(getResources().getColor(R.color.app_main_war));
        }

        // Only type "1" allows assigning; the button label depends on which dialog path
        // is_super_big_dick selects.
        if (TextUtils.equals("1", sntype)) {
            rbConfirm.setVisibility(View.VISIBLE);
            if(is_super_big_dick) {
                rbConfirm.setText("下一步");
            }else {
                rbConfirm.setText("划拨");
            }
        } else {
            rbConfirm.setVisibility(View.GONE);
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search runs only when the editor action carries a KeyEvent, such as a
                // hardware Enter key. Returning false leaves the default IME handling in place.
                if (event != null) {
                    goSearch();
                }
                return false;
            }
        });

        mSrlRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        // Paging is driven by the adapter's own load-more listener further down, not by the
        // refresh layout.
        mSrlRefresh.setEnableLoadMore(false);//是否启用加载更多功能
        //刷新和加载
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay the list restarts at page 1. finishRefresh is called right
                // after the request is posted, not when the reply arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isLoadMore = false;
                        loadData();
                        refreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        // True only for type "1", the same condition that shows the confirm button.
        mMachineBindListAdapter = new MachineBindListAdapter(TextUtils.equals("1", sntype));
        mMachineBindListAdapter.setOldStyle(CommonUtils.getIsOldStyle(snstyle));
        mRvList.setAdapter(mMachineBindListAdapter);
        View emptyView = View.inflate(mActivity, R.layout.common_layout_error, null);
        mMachineBindListAdapter.setEmptyView(emptyView);//没有数据的空布局
        mMachineBindListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Unticking is always allowed. Before ticking, the loop records the color of the
                // last ticked row and refuses a row of a different color. Example: rows blue, red,
                // blue with row 0 ticked. Tapping row 1 shows the toast. Tapping row 2 ticks it
                // and sets isDuiHuan to true.
                if (view.getId() == R.id.rl_item_all) {
                    boolean isCheck = mMachineBindListAdapter.getData().get(position).isCheck();
                    if (isCheck) {
                        mMachineBindListAdapter.getData().get(position).setCheck(false);
                    } else {
                        String color_str = "";
                        for (int i = 0; i < mMachineBindListAdapter.getData().size(); i++) {
                            if (mMachineBindListAdapter.getData().get(i).isCheck()) {
                                color_str = mMachineBindListAdapter.getData().get(i).getColor();
                            }
                        }
                        if (!color_str.equals("") && !mMachineBindListAdapter.getData().get(position).getColor().equals(color_str)) {
                            ToastUtils.showCenterToast4Api("不同类型不可同时划拨");
                        } else {
                            isDuiHuan = TextUtils.equals("blue", mMachineBindListAdapter.getData().get(position).getColor());
                            mMachineBindListAdapter.getData().get(position).setCheck(true);
                        }
                    }
                    // The whole list is redrawn, and setOkEnabled then updates the select-all box
                    // and the button color from the new flags.
                    mMachineBindListAdapter.notifyDataSetChanged();
                    setOkEnabled();
                }
            }
        });
        mMachineBindListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // getCommonInfo rolls this increment back if the request fails while the adapter
                // is still loading.
                isLoadMore = true;
                page++;
                loadData();
            }
        }, mRvList);

        // Select-all exists only for type "1" in war mode. In every other case the checkbox and
        // the row listener are left as the layout defines them.
        if (TextUtils.equals("1", sntype) && CommonUtils.getIsWar()) {
            ivAllCheck.setVisibility(View.VISIBLE);
            ivAllCheck.setBackgroundResource(R.drawable.home_checkbox_check_war_new);

            llAllCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // First pass: the reference color is taken from the first row with a non-empty
                    // color, and any later row with another color stops the scan. With a uniform
                    // list the second pass toggles all rows; a mixed list shows the toast instead.
                    if (EmptyUtils.isNotEmpty(mMachineBindListAdapter.getData())) {
                        String color = "";
                        boolean isSame = true;
                        for (int i = 0; i < mMachineBindListAdapter.getData().size(); i++) {
                            MachineBindBean.ListBean bean = mMachineBindListAdapter.getData().get(i);
                            if (TextUtils.isEmpty(color)) {
                                color = bean.getColor();
                            }
                            if (!TextUtils.equals(color, bean.getColor())) {
                                isSame = false;
                                break;
                            }
                        }
                        if (isSame) {//是否同一机具类型，否则不能全选
                            boolean isAllCheck = true;
                            int size = mMachineBindListAdapter.getData().size();
                            for (int i = 0; i < size; i++) {
                                MachineBindBean.ListBean bean = mMachineBindListAdapter.getData().get(i);
                                if (!bean.isCheck()) {
                                    isAllCheck = false;
                                }
                            }
                            // If every row was already ticked, this unticks them all; otherwise it
                            // ticks all of them. Example: 3 rows with 2 ticked gives false, so all
                            // three become ticked.
                            isAllCheck = !isAllCheck;
                            for (int i = 0; i < size; i++) {
                                MachineBindBean.ListBean bean = mMachineBindListAdapter.getData().get(i);
                                bean.setCheck(isAllCheck);
                            }
                            // isDuiHuan is recomputed from the last row only when ticking.
                            // Unticking everything leaves its previous value in place.
                            if(isAllCheck) {
                                MachineBindBean.ListBean bean = mMachineBindListAdapter.getData().get(size - 1);
                                isDuiHuan = TextUtils.equals("blue", bean.getColor());
                            }
                            mMachineBindListAdapter.notifyDataSetChanged();
                            setOkEnabled();
                        } else {
                            ToastUtils.showCenterToast4Api("机具政策不一致");
                        }
                    }
                }
            });
        }
        setOkEnabled();
    }

    /**
     * The select-all box shows selected only when the list is non-empty and every row is ticked.
     * The confirm button is only recolored, grey when nothing is ticked, and never disabled, so a
     * tap with nothing ticked still reaches the "请选择机具" toast in onViewClicked.
     */
    private void setOkEnabled() {
        List<MachineBindBean.ListBean> checkList = new ArrayList<>();
        boolean isAllCheck = false;
        if (EmptyUtils.isNotEmpty(mMachineBindListAdapter.getData())) {
            isAllCheck = true;
            for (int i = 0; i < mMachineBindListAdapter.getData().size(); i++) {
                boolean isCheck = mMachineBindListAdapter.getData().get(i).isCheck();
                if (isCheck) {
                    checkList.add(mMachineBindListAdapter.getData().get(i));
                } else {
                    isAllCheck = false;
                }
            }
        }
        ivAllCheck.setSelected(isAllCheck);
        if (EmptyUtils.isNotEmpty(checkList)) {
            if (CommonUtils.getIsWar()) {
                QMUIUtils.setQMUIRoundButtonBg(mActivity, rbConfirm, R.color.app_main_war);
            } else {
                QMUIUtils.setQMUIRoundButtonBg(mActivity, rbConfirm, R.color.app_main);
            }
        } else {
            QMUIUtils.setQMUIRoundButtonBg(mActivity, rbConfirm, R.color.c_979797);
        }
    }

    /**
     * Trims the query and restarts from page 1 with a progress dialog. An empty query clears the
     * filter, because loadData then leaves out the search key.
     */
    private void goSearch() {
        AppUtils.hideSoftKeyBroad(mActivity, etSearch);
        mSearch = etSearch.getText().toString().trim();
        showProgressDialog();
        page = 1;
        isLoadMore = false;
        loadData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    /**
     * Both endpoints get the same parameters; only the tag differs, chosen by the style.
     * getCommonInfo handles either tag the same way.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("style", snstyle);
        map.put("type", sntype);
        if (!TextUtils.isEmpty(mSearch)) {
            map.put("search", mSearch);
        }
        if (CommonUtils.getIsOldStyle(snstyle)) {
            NetworkUtils.postData(map, getPresenter(), "sn_list");
        } else {
            NetworkUtils.postData(map, getPresenter(), "sn_list2");
        }
    }

    @Override
    public void getCommonInfo(String info, String tag) {
        // Hidden for every reply tag, which also closes the dialog opened by goSearch or by the
        // sn_trade_check request.
        hideProgressDialog();
        if (TextUtils.equals("sn_list", tag) || TextUtils.equals("sn_list2", tag)) {
            MachineBindBean bean = GsonUtils.jsonToBean(info, MachineBindBean.class);
            // Code 0 is success; any other code shows the server message when one is present and
            // fails a pending load-more.
            if (bean.getCode() == 0) {
                // With rows, load-more appends them and marks loading complete, while a fresh load
                // replaces the list. The total shown always comes from the server's all_num, not
                // from the row count.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    if (isLoadMore) {
                        mMachineBindListAdapter.addData(bean.getList());
                        mMachineBindListAdapter.loadMoreComplete();
                    } else {
                        mMachineBindListAdapter.setNewData(bean.getList());
                    }

                    mTvTotalNum.setText("总计：" + bean.getAll_num() + "台");
                } else {
                    // An empty page during load-more ends paging and keeps the rows already shown.
                    // An empty fresh load clears the list and shows a total of 0.
                    if (isLoadMore) {
                        mMachineBindListAdapter.loadMoreEnd();
                        mTvTotalNum.setText("总计：" + bean.getAll_num() + "台");
                    } else {
                        mMachineBindListAdapter.setNewData(new ArrayList<>());
                        mTvTotalNum.setText("总计：0台");
                    }
                }
            } else {
                if (EmptyUtils.isNotEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                }
                // Rolls back only while the adapter is still loading. Example: page 3 fails, page
                // returns to 2, and the retry increments it to 3 again.
                if (isLoadMore && mMachineBindListAdapter.isLoading()) {
                    page--;
                    mMachineBindListAdapter.loadMoreFail();
                }
            }
        } else if (tag.equals("sn_trade_check")) {
            // On success the stored agent id is attached to the reply before it is handed to
            // MachineWarBindDialog.
            CommonBean bean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (bean.getCode() == 0) {
                bean.setUid(mBean.getAgent_id());
                new XPopup.Builder(mActivity).asCustom(new MachineWarBindDialog(mActivity, bean)).show();
            } else {
                if (EmptyUtils.isNotEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                }
            }
        } else if (tag.equals("deal_done")) {
            // The pickup scan moves no terminal, so only the server's answer is shown.
            CommonBean bean = GsonUtils.jsonToBean(info, CommonBean.class);
            ToastUtils.showCenterToast4Api(bean.getMsg());
        }
    }

    @Override
    public void onError(String errMsg) {

    }

    /**
     * Click dispatcher wired by MachineBindListFragment_ViewBinding for the four ids listed here.
     */
    @OnClick({R.id.tv_search, R.id.rb_confirm, R.id.tv_explain, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                goSearch();
                break;
            case R.id.tv_explain:
                // War mode always uses the war dialog; otherwise the style picks between the old
                // and the new explanation.
                if (CommonUtils.getIsWar()) {
                    UIHelper.showMachineBindWarDialog(mActivity);
                } else {
                    if (CommonUtils.getIsOldStyle(snstyle)) {
                        UIHelper.showMachineBindDialog(mActivity);
                    } else {
                        UIHelper.showMachineBindTwoDialog(mActivity);
                    }
                }
                break;
            case R.id.rb_confirm:
                List<MachineBindBean.ListBean> sncheckList = new ArrayList<>();
                StringBuilder totalSncheckStr = new StringBuilder();
                for (int i = 0; i < mMachineBindListAdapter.getData().size(); i++) {
                    MachineBindBean.ListBean bean = mMachineBindListAdapter.getData().get(i);
                    if (bean.isCheck()) {
                        sncheckList.add(bean);
                        totalSncheckStr.append(bean.getSn()).append(",");
                    }
                }
                if (sncheckList.size() <= 0) {
                    ToastUtils.showCenterToast4Api("请选择机具");
                } else {
                    // This path posts the joined SNs with the chosen agent to sn_trade_check under
                    // "War", and the reply continues in getCommonInfo.
                    if (is_super_big_dick) {
                        String mSn = totalSncheckStr.substring(0, totalSncheckStr.length() - 1);
                        new XPopup.Builder(mActivity).asCustom(new MachineBindWarDialog(mActivity, sncheckList, new MachineBindWarDialog.OnPayDialogListener() {
                            @Override
                            public void checkOrderState(CommonListInfoBean listInfoBean) {
                                mBean = listInfoBean;
                                showProgressDialog();
                                Map<String, String> map = new HashMap<>();
                                map.put("sn", mSn);
                                map.put("agent_id", mBean.getAgent_id());
                                NetworkUtils.postData(map, getPresenter(), "sn_trade_check", "War");
                            }
                        })).show();
                    } else {
                        // Both dialogs get the ticked rows and isDuiHuan. On completion they post
                        // BindSnSuccessEvent, which onEventMain turns into a reload from page 1.
                        if (CommonUtils.getIsOldStyle(snstyle)) {
                            new XPopup.Builder(mActivity).asCustom(new MachineBindDialog(mActivity, sncheckList, isDuiHuan, new MachineBindDialog.OnPayDialogListener() {
                                @Override
                                public void checkOrderState() {
                                    EventBus.getDefault().post(new BindSnSuccessEvent());
                                }
                            })).show();
                        } else {
                            new XPopup.Builder(mActivity).asCustom(new MachineBindTwoDialog(mActivity, sncheckList, isDuiHuan, new MachineBindTwoDialog.OnPayDialogListener() {
                                @Override
                                public void checkOrderState() {
                                    EventBus.getDefault().post(new BindSnSuccessEvent());
                                }
                            })).show();
                        }
                    }
                }
                break;
            case R.id.iv_scan:
                // The scanner opens only after the camera permission is granted, using request
                // code 101, which onActivityResult matches. A failure shows the permission dialog
                // only when a code is returned.
                PermissionUtils.checkCameraPermission(mActivity, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void success() {
                        Intent intent = new Intent(mActivity, QrCodeScanActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "扫描机具SN号");
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 101);
                    }

                    @Override
                    public void failed(String code, boolean isPerssion) {
                        if (!TextUtils.isEmpty(code)) {
                            UIHelper.showPermissionDialog(mActivity, code);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Runs on the main thread after a bind and reloads the list from page 1 with the current search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(BindSnSuccessEvent event) {
        page = 1;
        isLoadMore = false;
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard keeps unregister limited to a subscriber that initView actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二维码扫描结果
         */
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case 101:
                    String result = data.getStringExtra("SCAN_RESULT");
                    if (!TextUtils.isEmpty(result)) {
                        Map<String, String> map = new HashMap<>();
                        map.put("code", result);
                        NetworkUtils.postData(map, getPresenter(), "deal_done", "Api");
                    }else {
                        ToastUtils.showCenterToast4Api("未检测到扫描结果");
                    }
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id that MachineBindListFragment_ViewBinding looks up, or
        // binding fails.
        return R.layout.fragment_machine_bind_list;
    }
}
