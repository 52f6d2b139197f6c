/*
 * Runs a merchant-opening screen with two horizontal single-choice lists. One list offers the type
 * codes "1" and "2", the other "1", "2" and "3", and the pair of codes chosen decides which layout
 * rows are shown. initViews fills both lists, preselects the first item of each and calls setType
 * once, so the rows match the defaults. Each item tap moves the check mark, stores the tapped
 * item's type in mGslxType or mZjjsType and calls setType again. Taps on the header, on rl_new and
 * on the tv_sl_* views only open other activities.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.QMUIUtils;

import java.util.ArrayList;
import java.util.List;

public class MerchantOpenThreeActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.rv_gslx)
    RecyclerView rv_gslx;
    private MyAdapter mGslxAdapter;
    /**
     * Backing items for rv_gslx. The click listener reads the adapter's data but flips flags in
     * this list at the same position, so both must hold the same items in the same order.
     */
    private List<CommonListInfoBean> mGslxList = new ArrayList<>();
    @BindView(R.id.rv_zjjs)
    RecyclerView rv_zjjs;
    private MyAdapter mZjjsAdapter;
    private List<CommonListInfoBean> mZjjsList = new ArrayList<>();

    @BindView(R.id.rl_frjjk)
    RelativeLayout rl_frjjk;
    @BindView(R.id.rl_not_frjjk)
    RelativeLayout rl_not_frjjk;
    @BindView(R.id.rl_qydg)
    RelativeLayout rl_qydg;
    @BindView(R.id.rl_not_frsfz)
    RelativeLayout rl_not_frsfz;
    @BindView(R.id.view_not_frsfz)
    View view_not_frsfz;
    @BindView(R.id.rl_not_frsfz_sc)
    RelativeLayout rl_not_frsfz_sc;
    @BindView(R.id.rl_not_frjjk_two)
    RelativeLayout rl_not_frjjk_two;
    @BindView(R.id.rl_grxxsqs)
    RelativeLayout rl_grxxsqs;
    @BindView(R.id.rl_khpz)
    RelativeLayout rl_khpz;

    /**
     * Type code of the checked rv_gslx item. It starts at "1" to agree with the item preselected
     * in initViews, and setType reads it together with mZjjsType.
     */
    private String mGslxType = "1";
    /**
     * Type code of the checked rv_zjjs item; it starts at "1" for the same reason as mGslxType.
     */
    private String mZjjsType = "1";

    /**
     * Opens this screen with an explicit intent from the given context.
     */
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, MerchantOpenThreeActivity.class));
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_open_three;
    }

    @Override
    protected void initViews() {
        // Fills every @BindView field, which is needed before any of them is used below.
        ButterKnife.bind(this);
        tvTopTitle.setText("开通商户");

        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText("申请订单管理");

        // Nested scrolling is turned off so this horizontal list does not take part in its
        // parent's scrolling.
        rv_gslx.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rv_gslx.setLayoutManager(linearLayoutManager);
        mGslxAdapter = new MyAdapter();
        rv_gslx.setAdapter(mGslxAdapter);
        mGslxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonListInfoBean commonListInfoBean = mGslxAdapter.getData().get(position);
                // Single-choice update: every flag is cleared, the tapped one is set and the whole
                // list is redrawn, so the old highlight disappears. Example: tapping position 1
                // unchecks "1", checks "2", sets mGslxType to "2" and re-runs setType.
                if (commonListInfoBean != null) {
                    for (int i = 0; i < mGslxList.size(); i++) {
                        mGslxList.get(i).setMyChecked(false);
                    }
                    mGslxList.get(position).setMyChecked(true);
                    mGslxAdapter.notifyDataSetChanged();

                    mGslxType = commonListInfoBean.getType();
                    setType();
                }
            }
        });

        // 数据
        mGslxList.clear();
        // The list is cleared first so that running this again does not append duplicate options.
        CommonListInfoBean gslxBean1 = new CommonListInfoBean("个体工商户", "1");
        // Preselected so the highlight agrees with the initial mGslxType of "1".
        gslxBean1.setMyChecked(true);
        mGslxList.add(gslxBean1);
        CommonListInfoBean gslxBean2 = new CommonListInfoBean("其他企业商户", "2");
        mGslxList.add(gslxBean2);
        mGslxAdapter.setNewData(mGslxList);

        rv_zjjs.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rv_zjjs.setLayoutManager(linearLayoutManager2);
        mZjjsAdapter = new MyAdapter();
        rv_zjjs.setAdapter(mZjjsAdapter);
        mZjjsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-choice pattern as the first list, over three items. Positions 0, 1
                // and 2 carry the types "1", "2" and "3", so tapping position 2 sets mZjjsType to
                // "3".
                CommonListInfoBean commonListInfoBean = mZjjsAdapter.getData().get(position);
                if (commonListInfoBean != null) {
                    for (int i = 0; i < mZjjsList.size(); i++) {
                        mZjjsList.get(i).setMyChecked(false);
                    }
                    mZjjsList.get(position).setMyChecked(true);
                    mZjjsAdapter.notifyDataSetChanged();

                    mZjjsType = commonListInfoBean.getType();
                    setType();
                }
            }
        });

        // 数据
        mZjjsList.clear();
        CommonListInfoBean zjjsBean1 = new CommonListInfoBean("法人", "1");
        // Preselected to agree with the initial mZjjsType of "1".
        zjjsBean1.setMyChecked(true);
        mZjjsList.add(zjjsBean1);
        CommonListInfoBean zjjsBean2 = new CommonListInfoBean("非法人", "2");
        mZjjsList.add(zjjsBean2);
        CommonListInfoBean zjjsBean3 = new CommonListInfoBean("企业对公账户", "3");
        mZjjsList.add(zjjsBean3);
        mZjjsAdapter.setNewData(mZjjsList);

        // Applies the row visibility for the default pair "1"/"1" before any tap.
        setType();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right, R.id.rl_new, R.id.tv_sl_1, R.id.tv_sl_2, R.id.tv_sl_3, R.id.tv_sl_4, R.id.tv_sl_5, R.id.tv_sl_6})
    public void onViewClicked(View view) {
        // tv_sl_1 through tv_sl_5 share one target screen, while tv_sl_6 opens a different one.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                MerchantListThreeActivity.startActivity(this);
                break;
            case R.id.rl_new:
                MerchantCertifiedThreeActivity.startActivity(this);
                break;
            case R.id.tv_sl_1:
            case R.id.tv_sl_2:
            case R.id.tv_sl_3:
            case R.id.tv_sl_4:
            case R.id.tv_sl_5:
                MerchantCertifiedThreeExamplesActivity.startActivity(this);
                break;
            case R.id.tv_sl_6:
                MerchantCertifiedThreeExamplesTwoActivity.startActivity(this);
                break;
        }
    }

    /**
     * Draws each option as a round button tinted by its checked flag. ll_all and rb_title are both
     * registered as child click views, so a tap on either one reaches the activity's item-child
     * listener.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_merchant_open_three);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            QMUIRoundButton rb_title = helper.getView(R.id.rb_title);
            // Both branches set background, stroke and text colour because view holders are
            // recycled. A property left unset here would keep the look of an earlier item.
            if (item.isMyChecked()) {
                QMUIUtils.setQMUIRoundButtonBg(MerchantOpenThreeActivity.this, rb_title, R.color.app_main_10);
                QMUIUtils.setQMUIRoundButtonStroke(MerchantOpenThreeActivity.this, rb_title, R.color.app_main);
                rb_title.setTextColor(getResources().getColor(R.color.app_main));
            } else {
                QMUIUtils.setQMUIRoundButtonBg(MerchantOpenThreeActivity.this, rb_title, R.color.color_f2f2f2);
                QMUIUtils.setQMUIRoundButtonStroke(MerchantOpenThreeActivity.this, rb_title, R.color.color_f2f2f2);
                rb_title.setTextColor(getResources().getColor(R.color.c_333333));
            }

            helper.setText(R.id.rb_title, item.getTitle())
                    .addOnClickListener(R.id.ll_all, R.id.rb_title);
        }
    }

    /**
     * Hides all nine rows, then shows the subset for the current (mGslxType, mZjjsType) pair.
     * Hiding first ensures a row from the previous pair never stays visible. Example: "2"/"2"
     * shows rl_not_frsfz, rl_not_frsfz_sc, rl_not_frjjk_two, rl_grxxsqs and rl_khpz. A code
     * outside the listed values leaves every row hidden.
     */
    private void setType() {
        // 全部隐藏
        rl_frjjk.setVisibility(View.GONE);
        rl_not_frjjk.setVisibility(View.GONE);
        rl_qydg.setVisibility(View.GONE);
        rl_not_frsfz.setVisibility(View.GONE);
        view_not_frsfz.setVisibility(View.GONE);
        rl_not_frsfz_sc.setVisibility(View.GONE);
        rl_not_frjjk_two.setVisibility(View.GONE);
        rl_grxxsqs.setVisibility(View.GONE);
        rl_khpz.setVisibility(View.GONE);

        if (TextUtils.equals("1", mGslxType)) {
            if (TextUtils.equals("1", mZjjsType)) {
                rl_frjjk.setVisibility(View.VISIBLE);
                rl_grxxsqs.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("2", mZjjsType)) {
                rl_not_frjjk.setVisibility(View.VISIBLE);
                rl_not_frsfz.setVisibility(View.VISIBLE);
                view_not_frsfz.setVisibility(View.VISIBLE);
                rl_grxxsqs.setVisibility(View.VISIBLE);
                rl_khpz.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("3", mZjjsType)) {
                rl_qydg.setVisibility(View.VISIBLE);
                rl_khpz.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals("2", mGslxType)) {
            if (TextUtils.equals("1", mZjjsType)) {
                rl_frjjk.setVisibility(View.VISIBLE);
                rl_grxxsqs.setVisibility(View.VISIBLE);
                rl_khpz.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("2", mZjjsType)) {
                rl_not_frsfz.setVisibility(View.VISIBLE);
                rl_not_frsfz_sc.setVisibility(View.VISIBLE);
                rl_not_frjjk_two.setVisibility(View.VISIBLE);
                rl_grxxsqs.setVisibility(View.VISIBLE);
                rl_khpz.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("3", mZjjsType)) {
                rl_qydg.setVisibility(View.VISIBLE);
                rl_grxxsqs.setVisibility(View.VISIBLE);
                rl_khpz.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getCommonInfo(String result, String methodType) {

    }

}
