/*
 * Shows one tab's pages of card-voucher orders, filtered by a status code and a channel code taken
 * from the fragment arguments, with pull-to-refresh, append-on-scroll paging and a keyword search.
 * Every request goes through loadData, which posts the current page, status, channel and optional
 * search text under the action "card_order". getCommonInfo then replaces or appends the adapter
 * data, depending on isLoadMore. The fields page, isLoadMore and search are shared state: each
 * trigger (refresh, scroll to end, search, first lazy load) sets them before calling loadData, and
 * a failed load-more rolls page back.
 */
package com.dalrodex.zmrapp.view.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.dalrodex.zmrapp.util.ClipboardUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Des: 卡券订单列表（按状态、渠道分页加载）
 * CardOrderChildFragment
 */
public class CardOrderChildFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_header_desc)
    TextView tvHeaderDesc;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;


    /**
     * 1-based page number sent with each request; load-more raises it before the call and lowers
     * it again on failure.
     */
    private int page = 1;
    /**
     * Tells getCommonInfo whether a response belongs to a load-more request, which appends to the
     * list, or to a first page, which replaces it.
     */
    private boolean isLoadMore;
    private MyAdapter mAdapter;
    private String mCate = "";
    private String mChannel = "";
    /**
     * Trimmed text from the search box; once set it goes into every later request, including
     * refreshes and load-more, until a new search replaces it.
     */
    private String search = "";

    /**
     * Creates a page for one order status and one channel; both codes travel in the arguments, so
     * they are still there when the fragment is recreated.
     */
    public static CardOrderChildFragment newInstance(String cate, String channel) {
        CardOrderChildFragment tabFragment = new CardOrderChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cate", cate);
        bundle.putString("channel", channel);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_order_child;
    }

    @Override
    protected void initView() {
        super.initView();
        // Missing arguments fall back to "", and that value is then sent as-is in the status and
        // channel fields.
        mCate = getArguments().getString("cate", "");
        mChannel = getArguments().getString("channel", "");
        // Channel "4" rows are identified by voucher code, so the hint asks for a code instead of
        // the default text.
        if (TextUtils.equals("4", mChannel)) {
            etSearch.setHint("请输入券码查看");
        }
        srlCommonRefresh.setEnableRefresh(true);
        // Paging is driven by the adapter's load-more listener below, not by the refresh layout,
        // so the layout's own load-more gesture stays off.
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 500 ms delay the list restarts from page 1; finishRefresh runs right
                // after the request is issued, so the spinner stops before the response arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isLoadMore = false;
                        loadData();//获取数据核心方法
                        refreshLayout.finishRefresh();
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
        //添加空布局
        View emptyView = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(emptyView);
        // 设置监听 ChildClick
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter data by the clicked position; only the copy and
                // phone icons are acted on here.
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (null == bean) return;
                int id = view.getId();
                if (id == R.id.iv_copy) {
                    //复制 ClipboardUtils
                    ClipboardUtils.copyText(bean.getOrder_no());
                    ToastUtils.showToast("复制成功");

                } else if (id == R.id.iv_phone) {
                    // Dials the full phone field, while the row text shows the masked
                    // getPhone_cover value.
                    CommonUtils.skipSystemDial(mActivity, bean.getPhone());
                }
            }
        });
        //加载更多监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before loading. For example, after page 2 is shown this
                // requests page 3; if that fails, getCommonInfo sets page back to 2, so the next
                // scroll asks for page 3 again.
                isLoadMore = true;
                page++;
                loadData();
            }
        }, rvCommonList);

        // 搜索监听
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only editor actions that carry a KeyEvent start a search; returning false also
                // leaves the event to the default handling.
                if (keyEvent != null) {
                    //隐藏软键盘
                    AppUtils.hideSoftKeyBroad(mContext, etSearch);
                    search = etSearch.getText().toString().trim();
                    // A new search always restarts at page 1 and replaces the list rather than
                    // appending to it.
                    page = 1;
                    isLoadMore = false;
                    showProgressDialog();
                    loadData();
                }
                return false;
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        showProgressDialog();
        loadData();
    }

    /**
     * Builds the request fields in one place so every trigger sends the same shape; "search" is
     * left out entirely when empty rather than sent as "".
     */
    private void loadData() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("page", String.valueOf(page));
        stringMap.put("status", mCate);
        stringMap.put("channel", mChannel);
        if (!TextUtils.isEmpty(search)) {
            stringMap.put("search", search);
        }
        NetworkUtils.postData(stringMap, getPresenter(), "card_order", "Card");
    }

    @Override
    public void getCommonInfo(String str, String action) {
        // Hides the dialog for any action, even ones this method does not otherwise handle.
        hideProgressDialog();
        if (action.equals("card_order")) {
            CommonBean bean = GsonUtils.jsonToBean(str, CommonBean.class);
            // On success, a non-empty tip is shown above the list and an empty tip hides it.
            if (bean != null && bean.isSucceed()) {
                if (!TextUtils.isEmpty(bean.getTips())) {
                    tvHeaderDesc.setVisibility(View.VISIBLE);
                    tvHeaderDesc.setText(bean.getTips());
                } else {
                    tvHeaderDesc.setVisibility(View.GONE);
                }

                // With rows, load-more appends and reopens loading, while a first page replaces
                // everything. Without rows, load-more marks the end so no further pages are
                // requested, and a first page sets an empty list so the empty view shows.
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    if (isLoadMore) {
                        mAdapter.addData(bean.getList());
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.setNewData(bean.getList());
                    }
                } else {
                    if (isLoadMore) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(new ArrayList<CommonListInfoBean>());
                    }
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                // A failed load-more steps page back so the same page is requested again; a failed
                // first page leaves the current list as it was.
                ToastUtils.showCenterToast4Api(bean.getMsg());
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
            } else {
                // With no parsable bean or message, the toast gets an empty string; the page
                // rollback is the same as in the branch above.
                ToastUtils.showCenterToast4Api("");
                if (isLoadMore) {
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        }

    }

    @Override
    public void onError(String message) {

    }

    /**
     * Binds one order row; which fields show depends on the fragment's mChannel, so all rows on a
     * page share the same layout.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_card_order);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean bean) {
            ImageView ivImg = (ImageView) helper.getView(R.id.iv_img);
            // Without a logo the image view is cleared.
            if (EmptyUtils.isNotEmpty(bean.getLogo())) {
                Glide.with(mContext).load(bean.getLogo()).into(ivImg);
            } else {
                Glide.with(mContext).clear(ivImg);
            }
            // Channel "4" shows the voucher code in place of the masked user name, as "券码："
            // followed by getTrade.
            String nameText = "姓名：" + bean.getUsername_cover();
            if (TextUtils.equals("4", mChannel)) {
                nameText = "券码：" + bean.getTrade();
            }
            // Visibility by channel: the phone icon and phone text are hidden only for "4".
            // tv_right_money shows only for "4". tv_money shows for all but "2" and "4". rl_number
            // shows only for "2".
            helper.setText(R.id.tv_order_no, "订单号：" + bean.getOrder_no())
                    .setText(R.id.tv_title, bean.getName())
                    .setText(R.id.tv_name, nameText)
                    .setGone(R.id.iv_phone, !TextUtils.equals("4", mChannel))
                    .setGone(R.id.tv_phone, !TextUtils.equals("4", mChannel))
                    .setText(R.id.tv_phone, "电话：" + bean.getPhone_cover())
                    .setGone(R.id.tv_right_money, TextUtils.equals("4", mChannel))
                    .setText(R.id.tv_right_money, "￥" + bean.getMoney())
                    .setText(R.id.tv_time, "申请时间：" + bean.getYmd())
                    .setGone(R.id.tv_money, !TextUtils.equals("2", mChannel) && !TextUtils.equals("4", mChannel))
                    .setText(R.id.tv_money, "佣金：¥" + bean.getMoney())
                    .setGone(R.id.rl_number, TextUtils.equals("2", mChannel))
                    .setText(R.id.tv_points, "兑换积分数：" + bean.getPoints())
                    .setText(R.id.tv_bonus, "佣金：¥" + bean.getBonus())
                    .addOnClickListener(R.id.rl_all, R.id.iv_copy, R.id.iv_phone);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the soft keyboard when the page pauses, so it is not left open after leaving
        // the screen.
        AppUtils.hideKeyBroad(mContext);
    }
}
