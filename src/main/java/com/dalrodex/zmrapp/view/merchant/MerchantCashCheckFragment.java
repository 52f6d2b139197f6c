/*
 * Lists merchant cash-check records of one type, filtered on the server by a chosen product style
 * and on the device by a text search. lazyLoad requests the style list ("cash_style").
 * getCommonInfo then picks the first style and requests the records ("cash_check") with type,
 * style and price. Record responses are cached in mAllList and shown through setSearchData, which
 * keeps entries whose merchant number, SN or username contains the search text. Choosing a style
 * in the popup or pulling to refresh asks the server again. The keyboard search action only
 * re-filters the cached list. mStyleBean, mSearch and mAllList carry state between these paths.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dalrodex.zmrapp.entity.CommonListBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.TDevice;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.CircleImageView;
import com.dalrodex.zmrapp.widget.MachineTypeTwoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantCashCheckFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * The type goes into the arguments so it survives fragment recreation; initView reads it back.
     */
    public static MerchantCashCheckFragment newInstance(String type) {
        MerchantCashCheckFragment fragment = new MerchantCashCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Decides whether results are appended or replace the list; every path shown sets it to false
     * before loading, so results replace the list.
     */
    private boolean isLoadMore;
    private String mType = "1";
    private MyAdapter mAdapter;
    private List<CommonListInfoBean> styleList = new ArrayList<>();
    /**
     * Stays null until the first successful style response; loadData sends style and price only
     * once it is set.
     */
    private CommonListInfoBean mStyleBean = null;
    /**
     * The last search text, reapplied to each new record response so a refresh keeps the current
     * filter.
     */
    private String mSearch = "";
    private List<CommonListInfoBean> mAllList = new ArrayList<>();

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_cash;
    }

    @Override
    protected void initView() {
        super.initView();
        // Assumes the arguments exist, which newInstance guarantees; a missing key gives "" and
        // not the field's default "1".
        mType = getArguments().getString("type", "");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {//软键盘搜索按钮点击事件
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Filters only when a KeyEvent comes with the action; actions reported with a null
                // event are ignored, and returning false leaves the EditText's default handling in
                // place.
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(getActivity(), etSearch);
                    isLoadMore = false;
                    // Filters the last full server list. A pull to refresh reloads from the server.
                    setSearchData(mAllList, etSearch.getText().toString().trim());
                }
                return false;
            }
        });
        srlCommonRefresh.setEnableRefresh(true);//启用刷新
        // Load-more is off, so the empty onLoadMore below is not triggered by the layout.
        srlCommonRefresh.setEnableLoadMore(false);//禁用加载更多
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads after a 500 ms delay; finishRefresh is called right after the request is
                // issued, not from getCommonInfo, and no progress dialog is shown on this path.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvCommonList.setLayoutManager(linearLayoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // The adapter shows this view whenever its data is empty, for example after setNewData
        // with an empty list.
        View emptyView = View.inflate(getActivity(), R.layout.common_layout_error, null);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        isLoadMore = false;
        showProgressDialog();
        // The first load fetches only the styles; records are requested once the style response
        // arrives in getCommonInfo.
        NetworkUtils.postData(new HashMap<>(), getPresenter(), "cash_style", "Shop");
    }

    private void loadData() {
        // For example, type "2" with a chosen style sends type, style and price; before any style
        // is set, only type is sent.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", mType);
        if (mStyleBean != null) {
            paramsMap.put("style", mStyleBean.getStyle());
            paramsMap.put("price", mStyleBean.getPrice());
        }
        NetworkUtils.postData(paramsMap, getPresenter(), "cash_check", "Shop");
    }

    @OnClick({R.id.rl_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select:
                // The popup opens only once styles have loaded; mStyleBean is then non-null
                // because it is set in the same step that fills styleList.
                if (EmptyUtils.isNotEmpty(styleList)) {
                    new XPopup.Builder(
                            getActivity()).maxWidth(TDevice.dip2px(400))
                            .isDestroyOnDismiss(true)
                            .asCustom(new MachineTypeTwoDialog(
                                    getActivity(), mStyleBean.getName(), "选择产品", styleList, new MachineTypeTwoDialog.OnPayDialogListener() {
                                @Override
                                public void checkOrderState(CommonListInfoBean bean) {
                                    // The chosen style becomes the server filter and its name goes
                                    // on the label; the reload keeps applying mSearch.
                                    mStyleBean = bean;
                                    tvType.setText(mStyleBean.getName());

                                    showProgressDialog();
                                    loadData();
                                }
                            }))
                            .show();
                }
                break;
        }
    }

    @Override
    public void onError(String error_message) {
    }

    @Override
    public void getCommonInfo(String result, String api) {
        // The dialog is hidden for either api before the response is parsed.
        hideProgressDialog();
        if (api.equals("cash_check")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    // The full list is cached before filtering, so later keyboard searches can
                    // re-filter it without a request.
                    mAllList = bean.getList();
                    setSearchData(bean.getList(), mSearch);
                } else {
                    // An empty response also resets the cache, so a later search cannot bring back
                    // stale records.
                    mAllList = new ArrayList<>();
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                // Reached when parsing fails or the response has no message; the toast helper then
                // gets an empty string.
                ToastUtils.showCenterToast4Api("");
            }
        } else if (api.equals("cash_style")) {
            CommonListBean bean = GsonUtils.jsonToBean(result, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                // The list is cleared even if the new one is empty; in that case no record request
                // follows, and the selector stays closed.
                styleList.clear();
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    styleList.addAll(bean.getList());
                    // The first style is marked as chosen and becomes the initial filter, which
                    // starts the first record request.
                    styleList.get(0).setChoice(true);
                    mStyleBean = styleList.get(0);
                    tvType.setText(mStyleBean.getName());

                    showProgressDialog();
                    loadData();
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Matching is a case-sensitive substring test on merchant_no, sn and username, and empty
     * fields are skipped; for example, "123" matches a record with sn "A1234" but not one whose
     * fields lack "123". Empty search text shows the whole list, and an empty or null list clears
     * the display.
     */
    public void setSearchData(List<CommonListInfoBean> mList, String searchText) {//搜索功能
        // Stored before the list is checked, so later responses reuse this text even if the
        // current list is empty.
        mSearch = searchText;
        if (EmptyUtils.isNotEmpty(mList)) {
            if (!TextUtils.isEmpty(searchText)) {
                List<CommonListInfoBean> searchList = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    CommonListInfoBean bean = mList.get(i);
                    if ((!TextUtils.isEmpty(bean.getMerchant_no()) && bean.getMerchant_no().contains(searchText))
                            || (!TextUtils.isEmpty(bean.getSn()) && bean.getSn().contains(searchText))
                            || (!TextUtils.isEmpty(bean.getUsername()) && bean.getUsername().contains(searchText))) {
                        searchList.add(bean);
                    }
                }
                if (isLoadMore) {
                    mAdapter.addData(searchList);
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.setNewData(searchList);
                }
            } else {
                if (isLoadMore) {
                    mAdapter.addData(mList);
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.setNewData(mList);
                }
            }
        } else {
            if (isLoadMore) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setNewData(new ArrayList<>());
            }
        }
    }

    /**
     * One row per record, inflated from item_merchant_cash.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_merchant_cash);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            CircleImageView civAvatar = helper.getView(R.id.civ_avatar);
            // The avatar is loaded only when an icon URL is present, and cleared otherwise.
            if (EmptyUtils.isNotEmpty(item.getIcon())) {
                Glide.with(mContext).load(item.getIcon()).into(civAvatar);
            } else {
                // Clearing matters because rows are recycled; otherwise a row would keep the
                // previous record's avatar.
                Glide.with(mContext).clear(civAvatar);
            }
            helper.setText(R.id.tv_name, item.getUsername())
                    .setText(R.id.tv_type, item.getTag())
                    .setText(R.id.tv_sn, "SN:" + item.getSn())
                    .setText(R.id.tv_desc, item.getDesc());
        }
    }
}
