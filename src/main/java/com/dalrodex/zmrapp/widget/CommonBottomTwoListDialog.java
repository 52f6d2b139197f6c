/*
 * Shows a bottom popup with two lists for picking a second-level entry from a PcaBean tree read
 * through getList, and passes that entry's code to a listener on confirm. onCreate binds the
 * views, and initView then checks the path to the incoming id, fills both adapters and sets the
 * click handlers. Tapping a left row reloads the right list and clears nowId, while tapping a
 * right row stores its code in nowId for confirm to return. Checked state is kept in the beans'
 * myChecked flags, on the caller's own objects.
 */
package com.dalrodex.zmrapp.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.dalrodex.zmrapp.entity.PcaBean;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonBottomTwoListDialog extends BottomPopupView {
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.rv_list_one)
    RecyclerView rvListOne;
    @BindView(R.id.rv_list_two)
    RecyclerView rvListTwo;
    private Context mContext;
    private String mTitle;
    private String mSubTitle;
    /**
     * Code of the chosen entry; an empty value means confirm is refused. It is compared whole,
     * with no splitting on commas.
     */
    private String nowId = "";
    private List<PcaBean> mOneList = new ArrayList<>();
    /**
     * Holds the children of the checked first-level bean as the same objects, not copies.
     */
    private List<PcaBean> mTwoList = new ArrayList<>();
    private LeftListItemAdapter mOneAdapter;
    private ListRightItemAdapter mTwoAdapter;
    private ICommonBottomThreeClickListener mListener;

    /**
     * mOneList becomes the caller's list itself, so the flags set later stay on the caller's
     * beans.
     */
    public CommonBottomTwoListDialog(Context context, String title, String subTitle, List<PcaBean> lists, String id, ICommonBottomThreeClickListener listener) {
        super(context);
        mContext = context;
        mTitle = title;
        mSubTitle = subTitle;
        mOneList = lists;
        nowId = id;
        mListener = listener;
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_bottom_two_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, because initView dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mSubTitle)) {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(mSubTitle);
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }
        // Marks the first-level bean whose child has the given code and loads that bean's
        // children. break exits only the inner loop, so later first-level beans are still scanned.
        // With no match, nowId keeps its preset value and the right list starts empty.
        if (!TextUtils.isEmpty(nowId)) {
            for (int i = 0; i < mOneList.size(); i++) {
                PcaBean oneBean = mOneList.get(i);
                for (int j = 0; j < oneBean.getList().size(); j++) {
                    PcaBean twoBean = oneBean.getList().get(j);
                    if (TextUtils.equals(twoBean.getCode(), nowId)) {
                        mOneList.get(i).setMyChecked(true);
                        mTwoList.clear();
                        mTwoList.addAll(mOneList.get(i).getList());
                        mTwoList.get(j).setMyChecked(true);
                        break;
                    }
                }
            }
        }
        // The level-one handler calls mTwoAdapter, which is assigned a few steps later. Taps only
        // come after initView returns.
        rvListOne.setLayoutManager(new LinearLayoutManager(mContext));
        mOneAdapter = new LeftListItemAdapter();
        rvListOne.setAdapter(mOneAdapter);
        mOneAdapter.setNewData(mOneList);
        mOneAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mOneAdapter.getData().size(); i++) {
                mOneAdapter.getData().get(i).setMyChecked(false);
            }
            mOneAdapter.getData().get(position).setMyChecked(true);
            mOneAdapter.notifyDataSetChanged();
            // A new first-level choice drops the chosen entry and clears stale flags on its
            // children before they are shown.
            nowId = "";
            mTwoList.clear();
            for (PcaBean pcaBean : mOneList.get(position).getList()) {
                pcaBean.setMyChecked(false);
            }
            mTwoList.addAll(mOneList.get(position).getList());
            mTwoAdapter.setNewData(mTwoList);
        });
        rvListTwo.setLayoutManager(new LinearLayoutManager(mContext));
        mTwoAdapter = new ListRightItemAdapter();
        rvListTwo.setAdapter(mTwoAdapter);
        mTwoAdapter.setNewData(mTwoList);
        mTwoAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mTwoAdapter.getData().size(); i++) {
                mTwoAdapter.getData().get(i).setMyChecked(false);
            }
            mTwoAdapter.getData().get(position).setMyChecked(true);
            mTwoAdapter.notifyDataSetChanged();
            // Apart from the constructor, this tap is the only place nowId gets a non-empty value.
            nowId = mTwoAdapter.getData().get(position).getCode();
        });
    }

    /**
     * Close dismisses. Confirm without a listener or a chosen code shows a centered toast asking
     * for a category and stays open; otherwise it dismisses and then passes nowId on.
     */
    @OnClick({R.id.tv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (mListener == null || TextUtils.isEmpty(nowId)) {
                    ToastUtils.showCenterToast4Api("请选择类目");
                    return;
                }
                dismiss();
                mListener.onClick(nowId);
                break;
        }
    }

    /**
     * 右侧列表
     */
    public class ListRightItemAdapter extends BaseQuickAdapter<PcaBean, BaseViewHolder> {

        /**
         * A checked row shows the check icon and a selected title.
         */
        public ListRightItemAdapter() {
            super(R.layout.item_common_bottom_two_right_list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, PcaBean pcaBean) {
            ImageView ivChecked = baseViewHolder.getView(R.id.iv_checked);
            if (pcaBean.isMyChecked()) {
                ivChecked.setVisibility(View.VISIBLE);
            } else {
                ivChecked.setVisibility(View.GONE);
            }
            TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
            tvTitle.setSelected(pcaBean.isMyChecked());
            tvTitle.setText(pcaBean.getName());
        }
    }

    /**
     * 左侧列表
     */
    public class LeftListItemAdapter extends BaseQuickAdapter<PcaBean, BaseViewHolder> {

        /**
         * A checked row gets a white background and a visible left marker. Other rows are
         * transparent with the marker hidden.
         */
        public LeftListItemAdapter() {
            super(R.layout.item_common_bottom_two_left_list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, PcaBean pcaBean) {
            RelativeLayout rlItemAll = baseViewHolder.getView(R.id.rl_item_all);
            TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
            if (pcaBean.isMyChecked()) {
                rlItemAll.setBackgroundResource(R.color.app_white);
            } else {
                rlItemAll.setBackgroundResource(R.color.app_transparent);
            }
            tvTitle.setSelected(pcaBean.isMyChecked());
            baseViewHolder.setText(R.id.tv_title, pcaBean.getName())
                    .setVisible(R.id.view_left, pcaBean.isMyChecked());
        }
    }

    /**
     * This is nested in this class, so it is a different type from the same-named interface in
     * CommonBottomThreeListDialog, and callers must implement this one. It receives the confirmed
     * code.
     */
    public interface ICommonBottomThreeClickListener {
        void onClick(String id);
    }
}
