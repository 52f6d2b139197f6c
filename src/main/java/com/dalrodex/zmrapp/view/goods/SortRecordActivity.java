/*
 * Shows a paged, searchable list of machine records in one of two modes chosen by the "from_type"
 * extra. "dialout" lists trade-log entries through the "sn_trade_log" action; any other value
 * lists managed machines through "sn_manage", with an optional style filter. Every fresh load
 * (first load, pull-to-refresh, search key, scan result, style pick, successful return) sets page
 * to 1 and isLoadMore to false before calling loadData. The adapter's load-more hook instead
 * increments page and sets isLoadMore. Replies arrive in getCommonInfo keyed by action name, and
 * isLoadMore decides there whether rows are appended or replaced.
 */
package com.dalrodex.zmrapp.view.goods;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.SortRecordListAdapter;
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
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.QrCodeScanActivity;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.MachineTypeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * getCommonInfo, the IPoetryView callback, handles the replies for each action name passed to
 * NetworkUtils.postData from this class.
 */
public class SortRecordActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.search_icon)
    ImageView mSearchIcon;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_top_search)
    RelativeLayout mRlTopSearch;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_top_parent)
    RelativeLayout mRlTopParent;
    @BindView(R.id.tv_select_type)
    TextView mTvSelectType;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    private SortRecordListAdapter mAdapter;
    /**
     * One-based page number sent as "page". It is reset to 1 on every fresh load, incremented by
     * load-more, and decremented when a load-more reply fails so a retry asks for the same page.
     * For example, after pages 1 and 2 are shown, a failed request for page 3 leaves page at 2.
     */
    private int page = 1;

    /**
     * True only when the pending request came from the adapter's load-more hook. getCommonInfo
     * reads it to choose between appending and replacing rows.
     */
    private boolean isLoadMore;

    /**
     * Search text, sent as "search" only when it is non-empty. It is set from the search box on a
     * key event or from a scan result.
     */
    private String mSearch = "";
    /**
     * Style options from the "sn_index" reply, with a title-only entry at index 0. While the list
     * is non-empty the picker reuses it instead of requesting it again.
     */
    private List<CommonListInfoBean> styleList = new ArrayList<>();
    /**
     * Selected style code, sent as "style" only in non-dialout mode and only when EmptyUtils
     * reports it non-empty.
     */
    private String style = "";
    /**
     * Mode read from the intent. A missing extra leaves it null, and TextUtils.equals then treats
     * it as the non-dialout mode.
     */
    private String fromType = "";

    /**
     * Passing "dialout" opens the trade-log list; any other value opens the machine list.
     */
    public static void startActivity(Context context, String fromType) {
        Intent intent = new Intent(context, SortRecordActivity.class);
        intent.putExtra("from_type", fromType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sort_record;
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setStatusBarLightMode(this);
        if (getIntent() != null) {
            fromType = getIntent().getStringExtra("from_type");
        }
        // In dialout mode the right title link and the confirm button are hidden. Otherwise the
        // right link opens the dialout mode, and the confirm button appears only when
        // CommonUtils.getIsWar() is true.
        if (TextUtils.equals("dialout", fromType)) {
            mTvTopTitle.setText("拨出记录");
            mTvTitleRight.setVisibility(View.GONE);
            mTvConfirm.setVisibility(View.GONE);
        } else {
            mTvTopTitle.setText("总机具");
            mTvTitleRight.setVisibility(View.VISIBLE);
            mTvTitleRight.setText("拨出记录");
            if (CommonUtils.getIsWar()) {
                mTvConfirm.setVisibility(View.VISIBLE);
                mTvConfirm.setOnClickListener(new OnClickMultiListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Joins the serials of checked rows, each followed by a comma. With rows
                        // "A" and "B" checked this builds "A,B,", and the substring below sends
                        // "A,B".
                        StringBuilder sn = new StringBuilder();
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            CommonListInfoBean info = mAdapter.getData().get(i);
                            if (info.isMyChecked()) {
                                sn.append(info.getSn());
                                sn.append(",");
                            }
                        }
                        // An empty builder means no row is checked, so a toast is shown and no
                        // request is sent.
                        if (!TextUtils.isEmpty(sn)) {
                            String snStr = sn.substring(0, sn.length() - 1);
                            Map<String, Object> params = new HashMap<>();
                            params.put("sn", snStr);
                            NetworkUtils.postData(params, getPresenter(), "sn_return", "War");
                        } else {
                            ToastUtils.showCenterToast4Api("请选择回拨机具");
                        }
                    }
                });
            } else {
                mTvConfirm.setVisibility(View.GONE);
            }
        }
        // 下拉刷新
        mSrlRefresh.setEnableRefresh(true);
        // Paging is driven by the adapter's own load-more listener below, so the refresh layout's
        // load-more stays off and its onLoadMore is empty.
        mSrlRefresh.setEnableLoadMore(false);
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Reloads page 1 after 500 ms. finishRefresh is called right after the request
                // starts, not when the reply arrives.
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
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(manager);
        mAdapter = new SortRecordListAdapter(fromType);
        mRvList.setAdapter(mAdapter);
        // 空数据页面
        View emptyView = View.inflate(this, R.layout.common_layout_error, null);
        // The adapter shows this view whenever its data is empty, for example after setNewData
        // with an empty list.
        mAdapter.setEmptyView(emptyView);
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                page++;
                loadData();
            }
        }, mRvList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only in non-dialout mode, and only when getIsWar is true, a tap on rl_item_all
                // flips the checked flag of a row whose title contains the fixed marker text. Taps
                // on other rows do nothing. These flags are what the confirm button collects.
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    if (view.getId() == R.id.rl_item_all) {
                        if (!TextUtils.equals("dialout", fromType)) {
                            // 判断是否为战神版
                            if (CommonUtils.getIsWar() && !TextUtils.isEmpty(bean.getTitle()) && bean.getTitle().contains("战神版")) {
                                mAdapter.getData().get(position).setMyChecked(!mAdapter.getData().get(position).isMyChecked());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search runs only when a key event is supplied; an editor action with a null
                // event is ignored. Returning false leaves the editor's default handling in place.
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(SortRecordActivity.this, etSearch);
                    mSearch = etSearch.getText().toString().trim();
                    showProgressDialog();
                    page = 1;
                    isLoadMore = false;
                    loadData();
                }
                return false;
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // First load: shows the progress dialog and requests page 1 with the current search and
        // style.
        showProgressDialog();
        page = 1;
        isLoadMore = false;
        loadData();
    }

    /**
     * Builds the request from the shared state. page is sent as a string, search only when set,
     * and style only in non-dialout mode. The action name chosen here picks the branch in
     * getCommonInfo that handles the reply.
     */
    public void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page + "");
        if (!TextUtils.isEmpty(mSearch)) {
            params.put("search", mSearch);
        }
        if (TextUtils.equals("dialout", fromType)) {
            NetworkUtils.postData(params, getPresenter(), "sn_trade_log");
        } else {
            if (EmptyUtils.isNotEmpty(style)) {
                params.put("style", style);
            }
            NetworkUtils.postData(params, getPresenter(), "sn_manage");
        }
    }

    @Override
    public void getCommonInfo(String result, String action) {
        // The progress dialog is hidden before any branch runs, whatever the action.
        hideProgressDialog();
        if (action.equals("sn_manage")) {
            CommonBean resultBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (resultBean.isSucceed()) {
                // Rows with load-more: append and mark complete. Rows without: replace the list.
                // No rows with load-more: loadMoreEnd stops further paging. No rows on a fresh
                // load: an empty list shows the empty view. A failure rolls back page for
                // load-more, and every failure shows the server message.
                if (EmptyUtils.isNotEmpty(resultBean.getList())) {
                    if (isLoadMore) {
                        mAdapter.addData(resultBean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(resultBean.getList());
                    }
                } else {
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }
            } else {
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
                ToastUtils.showCenterToast4Api(resultBean.getMsg());
            }
        } else if (action.equals("sn_trade_log")) {
            // Same handling as "sn_manage", applied to trade-log replies.
            CommonBean resultBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (resultBean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(resultBean.getList())) {
                    if (isLoadMore) {
                        mAdapter.addData(resultBean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(resultBean.getList());
                    }
                } else {
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }
            } else {
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
                ToastUtils.showCenterToast4Api(resultBean.getMsg());
            }
        } else if (action.equals("sn_index")) {
            CommonBean resultBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (resultBean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(resultBean.getList())) {
                    // A title-only entry is inserted at index 0 before the options are cached. The
                    // picker opens only when the reply has items; a successful empty reply shows
                    // nothing.
                    CommonListInfoBean allBean = new CommonListInfoBean();
                    allBean.setTitle("全部产品");
                    resultBean.getList().add(0, allBean);
                    styleList.clear();
                    styleList.addAll(resultBean.getList());
                    showMachineTypeDialog();
                }
            } else {
                ToastUtils.showCenterToast4Api(resultBean.getMsg());
            }
        } else if (action.equals("sn_return")) {
            CommonBean resultBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (resultBean.isSucceed()) {
                // After a successful return, page 1 is reloaded, which replaces the rows and their
                // checked flags with fresh data.
                UIHelper.showCommonSucceedDialog(this, "回拨成功", "确认", null);
                page = 1;
                isLoadMore = false;
                loadData();
            } else {
                ToastUtils.showCenterToast4Api(resultBean.getMsg());
            }
        }
    }

    /**
     * The dialog gets the current style and the cached options. Its callback stores the chosen
     * style, updates the label and reloads page 1.
     */
    public void showMachineTypeDialog() {
        MachineTypeDialog dialog = new MachineTypeDialog(this, style, "全部产品", styleList,
                new MachineTypeDialog.OnPayDialogListener() {
                    @Override
                    public void checkOrderState(CommonListInfoBean bean) {
                        style = bean.getStyle();
                        mTvSelectType.setText(bean.getTitle());
                        showProgressDialog();
                        page = 1;
                        isLoadMore = false;
                        loadData();
                    }
                });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    @OnClick({R.id.iv_back, R.id.iv_scan, R.id.ll_select_type, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan:
                // The scanner opens only after the camera permission check succeeds. Request code
                // 101 is matched in onActivityResult.
                PermissionUtils.checkCameraPermission(SortRecordActivity.this, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void success() {
                        QrCodeScanActivity.startActivity(SortRecordActivity.this, "", 101);
                    }

                    @Override
                    public void failed(String permissionName, boolean isNever) {
                        if (!TextUtils.isEmpty(permissionName)) {
                            UIHelper.showPermissionDialog(SortRecordActivity.this, permissionName);
                        }
                    }
                });
                break;
            case R.id.ll_select_type:
                if (EmptyUtils.isNotEmpty(styleList)) {
                    showMachineTypeDialog();
                } else {
                    showProgressDialog();
                    // The first tap fetches the options through "sn_index", and its reply opens
                    // the picker. Later taps reuse styleList.
                    NetworkUtils.postData(new HashMap<>(), getPresenter(), "sn_index");
                }
                break;
            case R.id.tv_title_right:
                // Opens another instance of this screen, in dialout mode, on top of the current
                // one.
                startActivity(SortRecordActivity.this, "dialout");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result must come back with RESULT_OK and non-null data under request code 101. A
        // non-empty "SCAN_RESULT" replaces the search text and reloads from page 1.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 101) {
                String result = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(result)) {
                    AppUtils.hideSoftKeyBroad(this, etSearch);
                    etSearch.setText(result);
                    mSearch = result;
                    showProgressDialog();
                    page = 1;
                    isLoadMore = false;
                    loadData();
                } else {
                    ToastUtils.showCenterToast4Api("未检测到扫描结果");
                }
            }
        }
    }
}
