/*
 * Runs the points-centre screen. It posts a "point_goods" request to the "Team" endpoint through
 * the shared CommonPresenter at startup, on pull-to-refresh and on each RefreshPointBuyEvent.
 * getCommonInfo then fills the balance labels, the waiting-record indicator and a two-column goods
 * grid from the reply. The balance is kept in points, and both the grid adapter and the card click
 * handler read it to decide whether a card is affordable; setNewData follows the points update in
 * the same pass, so the cards are bound against the new balance. An affordable card opens
 * PointBuyMachineActivity with the item, and the header rows open the list, trade-record and
 * transfer screens.
 */
package com.dalrodex.zmrapp.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.StatusBarUtil;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PointListActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * 当前activity存在弱引用
     */
    private static WeakReference<PointListActivity> mActivityRef;

    /**
     * Returns null when no instance has been created yet or the last one has been collected.
     */
    public static PointListActivity getInstance() {
        return mActivityRef == null ? null : mActivityRef.get();
    }
    /**
     * Threshold that the balance is compared against, as a string for BigDecimalUtils.compare,
     * before any card counts as affordable.
     */
    private static final String TAG_START_POINTS = "400";

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.srl_common_refresh)
    SmartRefreshLayout srlCommonRefresh;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_record_waiting)
    ImageView ivRecordWaiting;
    @BindView(R.id.tv_record_right)
    TextView tvRecordRight;
    @BindView(R.id.iv_record_right)
    ImageView ivRecordRight;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;

    private MyAdapter mAdapter;

    /**
     * Balance text from the last successful reply. It starts at "0" so the affordability checks
     * have a number before the first reply, and it keeps its old value when a reply's points field
     * is empty.
     */
    private String points = "0";

    /**
     * 完成activty启动
     *
     * @param context
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PointListActivity.class));
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Registration is what lets onEventMain receive RefreshPointBuyEvent on the main thread.
        EventBus.getDefault().register(this);
        StatusBarUtil.setColorNoTranslucent(this, AppUtils.getColor(R.color.app_main));
        StatusBarUtil.setStatusBarLightMode(this, false);
        // 当前activity存在弱引用，防止内存泄漏
        mActivityRef = new WeakReference<>(this);
        tvTopTitle.setText("积分中心");
        srlCommonRefresh.setEnableRefresh(true);
        srlCommonRefresh.setEnableLoadMore(false);
        srlCommonRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload runs 500 ms later on the layout's own view. finishRefresh closes the
                // header as soon as the request is sent, not when the reply arrives.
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
        GridLayoutManager manager = new GridLayoutManager(this,2);
        rvCommonList.setLayoutManager(manager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);
        // Child clicks fire only for views the adapter registered with addOnClickListener, which
        // here is the cv_goods card.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    // This is the same two-part test the adapter uses to show the price. A card
                    // showing its price opens the purchase screen, and a card showing tv_not gives
                    // the shortage toast. The second operand is start_num multiplied by fen2yuan
                    // of unit_price, turned into a string.
                    if (BigDecimalUtils.compare(points, TAG_START_POINTS) && BigDecimalUtils.compare(points, BigDecimalUtils.multiply(bean.getStart_num(), BigDecimalUtils.fen2yuan(bean.getUnit_price())).toString())) {
                        // The current balance is written into the item so the purchase screen
                        // receives it along with the goods.
                        bean.setPoints(points);
                        PointBuyMachineActivity.startActivity(PointListActivity.this, bean);
                    } else {
                        ToastUtils.showCenterToast4Api("积分不足");
                    }
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Only the first load shows the progress dialog; refresh and event reloads call loadData
        // directly.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // The body is empty; the "point_goods" tag is what getCommonInfo matches to recognise the
        // reply.
        NetworkUtils.postData(map, getPresenter(), "point_goods", "Team");
    }

    @Override
    public void getCommonInfo(String content, String requestTag) {
        // The dialog is hidden for any reply, before the tag is checked.
        hideProgressDialog();
        if (requestTag.equals("point_goods")) {
            CommonBean bean = GsonUtils.jsonToBean(content, CommonBean.class);
            if (bean != null) {
                if (bean.isSucceed()) {
                    if (!TextUtils.isEmpty(bean.getPoints())) {
                        points = bean.getPoints();
                        tvLeft.setText(points);
                    }
                    if (!TextUtils.isEmpty(bean.getAll_points())) {
                        tvRight.setText(bean.getAll_points());
                    }
                    // Only the exact string "1" selects the blue waiting style; null or any other
                    // value selects the gray one.
                    if (TextUtils.equals("1",bean.getIs_waiting())) {
                        ivRecordWaiting.setVisibility(View.VISIBLE);
                        tvRecordRight.setTextColor(AppUtils.getColor(R.color.app_main));
                        ivRecordRight.setImageResource(R.mipmap.ic_arrow_right_blue);
                    } else {
                        ivRecordWaiting.setVisibility(View.GONE);
                        tvRecordRight.setTextColor(AppUtils.getColor(R.color.c_A4A4A4));
                        ivRecordRight.setImageResource(R.mipmap.ic_arrow_gray);
                    }
                    // A missing or empty list clears the grid with a fresh list instead of leaving
                    // stale cards.
                    if (EmptyUtils.isNotEmpty(bean.getList())) {
                        mAdapter.setNewData(bean.getList());
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else if (!TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            } else {
                // Reached when the content cannot be parsed into a CommonBean.
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_get, R.id.rl_record, R.id.rl_zhuanrang, R.id.ll_use})
    public void onViewClicked(View view) {
        // ll_use and ll_get open the same list screen with type "2" and "1"; that type is sent as
        // the request's type field there.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_use:
                PointListNewActivity.startActivity(this, "使用积分", "2");
                break;
            case R.id.ll_get:
                PointListNewActivity.startActivity(this, "获得积分", "1");
                break;
            case R.id.rl_record:
                PointTradeListActivity.startActivity(this);
                break;
            case R.id.rl_zhuanrang:
                PointTransferActivity.startActivity(this);
                break;
            default:
        }
    }

    /**
     * 积分购机刷新事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshPointBuyEvent event) {
        // Reloads the whole screen, so the balance and every card's affordable state are redrawn
        // after the event.
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_list;
    }

    /**
     * Binds goods items into item_point_goods cards. It reads the outer points field, so its
     * output depends on the last reply.
     */
    private class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_point_goods);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
            Glide.with(mContext).load(item.getImage()).into(ivGoodsImage);
            TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
            TextView tvNot = helper.getView(R.id.tv_not);

            // The views are set in both directions because a recycled holder keeps the previous
            // item's visibility.
            if (BigDecimalUtils.compare(points, TAG_START_POINTS) && BigDecimalUtils.compare(points, BigDecimalUtils.multiply(item.getStart_num(), BigDecimalUtils.fen2yuan(item.getUnit_price())).toString())) {
                tvNot.setVisibility(View.GONE);
                tvGoodsPrice.setVisibility(View.VISIBLE);
            } else {
                tvNot.setVisibility(View.VISIBLE);
                tvGoodsPrice.setVisibility(View.GONE);
            }

            // The price text is set even when hidden; registering cv_goods is what makes the
            // activity's child-click handler fire.
            helper.setText(R.id.tv_goods_name, item.getTitle())
                    .setText(R.id.tv_goods_price, item.getPrice())
                    .addOnClickListener(R.id.cv_goods);
        }
    }
}
