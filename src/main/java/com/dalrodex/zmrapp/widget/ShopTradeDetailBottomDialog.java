/*
 * Shows a bottom popup listing the trade records carried by one CommonBean, titled with the bean's
 * title plus a fixed suffix. onCreate binds the views and then fills the list: it copies the
 * bean's records into mTopList and hands that list to MyAdapter. MyAdapter draws each record's
 * time, amount and a colored card-type badge. Only the close button is clickable, and it just
 * dismisses the popup.
 */
package com.dalrodex.zmrapp.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopTradeDetailBottomDialog extends BottomPopupView {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;

    private Context mContext;
    private Activity mActivity;
    private String mCate = "";
    private CommonBean data;

    private MyAdapter mTopAdapter;
    private List<CommonListInfoBean> mTopList = new ArrayList<>();

    public ShopTradeDetailBottomDialog(Context context, String cate, CommonBean commonBean) {
        super(context);
        mContext = context;
        // The cast throws ClassCastException unless the context is an Activity.
        mActivity = (Activity) context;
        mCate = cate;
        // Must not be null; initView reads its title.
        data = commonBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(data.getTitle()+"交易记录");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvTop.setLayoutManager(layoutManager);
        mTopAdapter = new MyAdapter();
        rvTop.setAdapter(mTopAdapter);
        // mTopList is rebuilt from the bean here; when EmptyUtils reports the bean's list empty,
        // the dialog opens with no rows.
        mTopList.clear();
        if (EmptyUtils.isNotEmpty(data.getList())) {
            mTopList.addAll(data.getList());
        }
        mTopAdapter.setNewData(mTopList);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * Binds each CommonListInfoBean to a row of item_shop_detail_two. Taps on ll_all go to
     * whatever item-child-click listener the adapter has, not to onViewClicked.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_shop_detail_two);
        }

        /**
         * Maps card_type to a badge. OA, CC, DC and SCC each set visibility, background, text
         * color and label together. Any other value, null included since TextUtils.equals accepts
         * null, hides the badge. Every branch sets all four because rows are recycled, and a row
         * reused from a badged record would otherwise keep its old badge.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, CommonListInfoBean commonListInfoBean) {
            TextView tvType = baseViewHolder.getView(R.id.tv_type);
            if (TextUtils.equals("OA", commonListInfoBean.getCard_type())) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setBackgroundResource(R.drawable.r4_45b035_10);
                tvType.setTextColor(AppUtils.getColor(R.color.c_45B035));
                tvType.setText("扫码");
            } else if (TextUtils.equals("CC", commonListInfoBean.getCard_type())) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setBackgroundResource(R.drawable.r4_blue_10);
                tvType.setTextColor(AppUtils.getColor(R.color.app_main));
                tvType.setText("贷记卡");
            } else if (TextUtils.equals("DC", commonListInfoBean.getCard_type())) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setBackgroundResource(R.drawable.r4_feb03d_10);
                tvType.setTextColor(AppUtils.getColor(R.color.c_FEB03D));
                tvType.setText("借记卡");
            } else if (TextUtils.equals("SCC", commonListInfoBean.getCard_type())) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setBackgroundResource(R.drawable.r4_9139f5_10);
                tvType.setTextColor(AppUtils.getColor(R.color.c_9139F5));
                tvType.setText("准贷记卡");
            } else {
                // GONE rather than INVISIBLE, so the badge takes no space on rows without a known
                // type.
                tvType.setVisibility(View.GONE);
            }

            // Like the merchant's trade list, each row shows its own ymd and amount.
            baseViewHolder.setText(R.id.tv_time, commonListInfoBean.getYmd())
                    .setText(R.id.tv_money, commonListInfoBean.getMoney())
                    .addOnClickListener(R.id.ll_all);
        }
    }

    /**
     * XPopup inflates this layout as the popup content before onCreate runs, so it must hold
     * iv_close, tv_title and rv_top.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_trade_detail;
    }
}
