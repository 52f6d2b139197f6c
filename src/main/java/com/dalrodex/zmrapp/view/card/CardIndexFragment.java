/*
 * Shows one card group, passed in as JSON, as a three-column grid of entries with a logo, a flag,
 * up to two tags and a bonus figure. initView parses the fragment argument into mData, takes its
 * channel and title, and feeds its array to MyAdapter. A tap on an entry copies holder fields from
 * mData onto that entry, and the channel string then picks the path. Channel "2" opens
 * CardImgActivity, "4" opens CardCouponListActivity, and any other value shows a dialog whose
 * button opens CardDetailActivity. The same channel also decides how MyAdapter and the dialog
 * format the bonus.
 */
package com.dalrodex.zmrapp.view.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CardIndexBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;

import java.util.ArrayList;

public class CardIndexFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    private MyAdapter mAdapter;
    /**
     * Set only when the parsed group has a non-empty array; the click handler reads the holder's
     * name, share code, account and card id from it.
     */
    private CardIndexBean.CardIndexListInfoBean mData;
    /**
     * Starts empty, so when no group was parsed every channel check fails and the dialog and
     * plain-bonus branches are taken.
     */
    private String mChannel = "";

    /**
     * Stores the group JSON under the key "json" in the fragment arguments, where initView reads
     * it back.
     */
    public static CardIndexFragment newInstance(String json) {
        CardIndexFragment fragment = new CardIndexFragment();
        Bundle args = new Bundle();
        args.putString("json", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_index;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvCommonList.setLayoutManager(gridLayoutManager);
        mAdapter = new MyAdapter();
        rvCommonList.setAdapter(mAdapter);

        // The error layout appears whenever the adapter holds no items, including the empty list
        // set below for a group without entries.
        View view = View.inflate(mContext, R.layout.common_layout_error, null);
        mAdapter.setEmptyView(view);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current list, which is the array passed to
                // setNewData below.
                CardIndexBean.CardIndexListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    // Copies the holder details from the parent group onto the entry so the JSON
                    // passed to the next screen carries them; this writes into the adapter's own
                    // list item.
                    bean.setTrue_name(mData.getTrue_name());
                    bean.setShare_code(mData.getShare_code());
                    bean.setAccount(mData.getAccount());
                    bean.setCard_id(mData.getCard_id());
                    if (TextUtils.equals("2", mChannel)) {
                       CardImgActivity.startActivity(mContext,mChannel,GsonUtils.toJson(bean));
                    } else if(TextUtils.equals("4", mChannel)){
                        CardCouponListActivity.startActivity(mContext,mChannel,GsonUtils.toJson(bean));
                    } else {
                        showDialog(bean);
                    }
                }
            }
        });


        // The listener is attached before any data is loaded. An empty "json" argument leaves the
        // adapter untouched, while JSON that fails to parse or has an empty array sets an empty
        // list and so brings up the error view.
        Bundle bundle = getArguments();
        String json = bundle.getString("json", "");
        if (!TextUtils.isEmpty(json)) {
            CardIndexBean.CardIndexListInfoBean bean = GsonUtils.jsonToBean(json, CardIndexBean.CardIndexListInfoBean.class);
            if (bean != null && EmptyUtils.isNotEmpty(bean.getArray())) {
                mData = bean;
                mChannel = bean.getChannel();
                tvTitle.setText(mData.getTitle());
                mAdapter.setNewData(mData.getArray());
            } else {
                mAdapter.setNewData(new ArrayList<>());
            }
        }
    }

    /**
     * Builds the custom dialog for channels other than "2" and "4". A bonus of "5" shows as "5%"
     * on channel "3" and as "5元" on any other channel.
     */
    private void showDialog(CardIndexBean.CardIndexListInfoBean bean) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_card_index, null);
        ImageView ivClose = (ImageView) inflate.findViewById(R.id.iv_close);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tvMoney = (TextView) inflate.findViewById(R.id.tv_money);
        TextView tvDesc = (TextView) inflate.findViewById(R.id.tv_desc);
        QMUIRoundButton rbNext = (QMUIRoundButton) inflate.findViewById(R.id.rb_next);

        tvTitle.setText(bean.getName());
        if (TextUtils.equals("3", mChannel)) {
            tvMoney.setText(bean.getBonus() + "%");
        } else {
            tvMoney.setText(bean.getBonus() + "元");
        }
        tvDesc.setText(bean.getDesc());


        // Closes the dialog first, then starts CardDetailActivity with the entry JSON, which
        // includes the holder fields copied in the click handler.
        rbNext.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
                CardDetailActivity.startActivity(mContext, mChannel, GsonUtils.toJson(bean));
            }
        });
        ivClose.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });
        PromptManager.showCommonDialog(mActivity, inflate, true);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void getCommonInfo(String json, String action) {

    }

    @Override
    public void onError(String error) {

    }


    /**
     * Inner class, so each row reads the fragment's current mChannel when its bonus text is
     * formatted.
     */
    public class MyAdapter extends BaseQuickAdapter<CardIndexBean.CardIndexListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_card_index_banks);
        }

        @Override
        protected void convert(BaseViewHolder helper, CardIndexBean.CardIndexListInfoBean item) {
            // Rows are recycled, so a row without a logo clears any pending Glide load and the old
            // image rather than keep the previous entry's logo.
            if (EmptyUtils.isNotEmpty(item.getLogo())) {
                Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.iv_img));
            } else {
                ImageView ivImg = helper.getView(R.id.iv_img);
                Glide.with(mContext).clear(ivImg);
                ivImg.setImageDrawable(null);
            }

            // The flag label is shown only when the entry has flag text, and is hidden otherwise.
            TextView tvRecommend = helper.getView(R.id.tv_recommend);
            if (!TextUtils.isEmpty(item.getFlag())) {
                tvRecommend.setVisibility(View.VISIBLE);
                tvRecommend.setText(item.getFlag());
            } else {
                tvRecommend.setVisibility(View.GONE);
            }


            QMUIRoundButton rbLeft = helper.getView(R.id.rb_left);
            QMUIRoundButton rbRight = helper.getView(R.id.rb_right);
            // The tag list fills at most two buttons: one tag shows only rbLeft, two or more show
            // both, and tags after the second are ignored.
            if (EmptyUtils.isNotEmpty(item.getTag())) {
                rbLeft.setVisibility(View.VISIBLE);
                rbLeft.setText(item.getTag().get(0));
                if (item.getTag().size() > 1) {
                    rbRight.setVisibility(View.VISIBLE);
                    rbRight.setText(item.getTag().get(1));
                } else {
                    rbRight.setVisibility(View.GONE);
                }
            } else {
                rbLeft.setVisibility(View.GONE);
                rbRight.setVisibility(View.GONE);
            }

            // Channels "2" and "4" show the fixed label 点击查看 instead of a figure; channel "3"
            // appends "%" to the bonus; every other channel shows the bonus as it is.
            String money = "";
            if (TextUtils.equals("2", mChannel) || TextUtils.equals("4", mChannel)) {
                money = "点击查看";
            } else if (TextUtils.equals("3", mChannel)) {
                money = item.getBonus() + "%";
            } else {
                money = item.getBonus();
            }
            // The tv_money_left toggle depends on whether money differs from the label;
            // addOnClickListener sends taps on rl_all to the child-click listener set in initView.
            helper.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_desc, item.getShort_desc())
                    .setGone(R.id.tv_money_left, !TextUtils.equals("点击查看", money))
                    .setText(R.id.tv_money, money)
                    .addOnClickListener(R.id.rl_all);
        }
    }

}
