/*
 * Shows a bottom popup with three side-by-side lists for picking a leaf from a three-level PcaBean
 * tree, and passes the picked leaf's key to a listener on confirm. The type string sets how the
 * tree is read: "2" walks getList and compares getCode, while any other value walks getChild and
 * compares getId. onCreate binds the views, and initView then preselects the path to the incoming
 * id, fills the three adapters and installs cascading click handlers. Selection state lives in the
 * beans' myChecked flags and in nowId, which holds the key that confirm returns. nowId is cleared
 * whenever a higher level changes.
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

public class CommonBottomThreeListDialog extends BottomPopupView {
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
    @BindView(R.id.rv_list_three)
    RecyclerView rvListThree;
    private Context mContext;
    // "2": entries use getList()/getCode(); otherwise getChild()/getId()
    private String mType = "1";
    private String mTitle = "";
    private String mSubTitle = "";
    /**
     * Key of the chosen leaf; an empty value means confirm is refused. It starts as the caller's
     * id, which may be cut down to its last comma segment.
     */
    private String nowId = "";
    /**
     * Both constructors replace this with the caller's list, so the myChecked changes made here
     * land on the caller's beans.
     */
    private List<PcaBean> mOneList = new ArrayList<>();
    /**
     * mTwoList and mThreeList hold the children of the checked first- and second-level beans. They
     * contain the same bean objects as the tree, not copies.
     */
    private List<PcaBean> mTwoList = new ArrayList<>();
    private List<PcaBean> mThreeList = new ArrayList<>();
    private LeftListItemAdapter mOneAdapter;
    private ListRightItemAdapter mThreeAdapter;
    private LeftCenterItemAdapter mTwoAdapter;
    private ICommonBottomThreeClickListener mListener;

    public CommonBottomThreeListDialog(Context context, String type, String title, String subTitle, List<PcaBean> lists, String id, ICommonBottomThreeClickListener listener) {
        super(context);
        mContext = context;
        mType = type;
        mTitle = title;
        mSubTitle = subTitle;
        mOneList = lists;
        nowId = id;
        mListener = listener;
    }

    /**
     * Leaves mSubTitle at its empty default, so initView hides the subtitle row.
     */
    public CommonBottomThreeListDialog(Context context, String type, String title,  List<PcaBean> lists, String id, ICommonBottomThreeClickListener listener) {
        super(context);
        mContext = context;
        mType = type;
        mTitle = title;
        mOneList = lists;
        nowId = id;
        mListener = listener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_bottom_three_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView, which dereferences every bound view field.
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
        if (!TextUtils.isEmpty(nowId)) {
            if (TextUtils.equals("2", mType)) {
                // For type "2", a comma-separated path keeps only its last segment, which is then
                // matched against leaf codes. For example, "11,1101,110101" becomes "110101". The
                // other type matches nowId whole.
                if (nowId.contains(",")) {
                    String[] strings = nowId.split(",");
                    nowId = strings[strings.length - 1];
                }
                // Walks every level-one, level-two and level-three bean. On a leaf match it marks
                // the path as checked and loads the lower lists. break leaves only the innermost
                // loop, so the scan continues, and a later leaf with the same key would reload
                // both lists. If nothing matches, nowId keeps its preset value and the lower lists
                // start empty.
                for (int i = 0; i < mOneList.size(); i++) {
                    PcaBean oneBean = mOneList.get(i);
                    for (int j = 0; j < oneBean.getList().size(); j++) {
                        PcaBean twoBean = oneBean.getList().get(j);
                        for (int k = 0; k < twoBean.getList().size(); k++) {
                            PcaBean threeBean = twoBean.getList().get(k);
                            if (TextUtils.equals(threeBean.getCode(), nowId)) {
                                mOneList.get(i).setMyChecked(true);
                                mTwoList.clear();
                                mTwoList.addAll(mOneList.get(i).getList());
                                mTwoList.get(j).setMyChecked(true);
                                mThreeList.clear();
                                mThreeList.addAll(mTwoList.get(j).getList());
                                mThreeList.get(k).setMyChecked(true);
                                break;
                            }
                        }
                    }
                }
            } else {
                for (int i = 0; i < mOneList.size(); i++) {
                    PcaBean oneBean = mOneList.get(i);
                    for (int j = 0; j < oneBean.getChild().size(); j++) {
                        PcaBean twoBean = oneBean.getChild().get(j);
                        for (int k = 0; k < twoBean.getChild().size(); k++) {
                            PcaBean threeBean = twoBean.getChild().get(k);
                            if (TextUtils.equals(threeBean.getId(), nowId)) {
                                mOneList.get(i).setMyChecked(true);
                                mTwoList.clear();
                                mTwoList.addAll(mOneList.get(i).getChild());
                                mTwoList.get(j).setMyChecked(true);
                                mThreeList.clear();
                                mThreeList.addAll(mTwoList.get(j).getChild());
                                mThreeList.get(k).setMyChecked(true);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The level-one handler uses mTwoAdapter and mThreeAdapter, which are created further
        // down. This works because taps only arrive after initView has returned.
        rvListOne.setLayoutManager(new LinearLayoutManager(mContext));
        mOneAdapter = new LeftListItemAdapter();
        rvListOne.setAdapter(mOneAdapter);
        mOneAdapter.setNewData(mOneList);
        mOneAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes both the adapter data and mOneList, which hold the same items
            // because the adapter was given mOneList.
            for (int i = 0; i < mOneAdapter.getData().size(); i++) {
                mOneAdapter.getData().get(i).setMyChecked(false);
            }
            mOneAdapter.getData().get(position).setMyChecked(true);
            mOneAdapter.notifyDataSetChanged();
            // A new level-one choice invalidates any chosen leaf, so confirm is refused until a
            // level-three row is tapped again.
            nowId = "";
            mTwoList.clear();
            List<PcaBean> pcaBeans;
            if (TextUtils.equals("2", mType)) {
                pcaBeans = mOneList.get(position).getList();
            } else {
                pcaBeans = mOneList.get(position).getChild();
            }
            // Children may still carry checked flags from an earlier pass, so the flags are
            // cleared before the children are shown.
            for (PcaBean pcaBean : pcaBeans) {
                pcaBean.setMyChecked(false);
            }
            mTwoList.addAll(pcaBeans);
            mTwoAdapter.setNewData(mTwoList);
            // The third list is emptied because no second-level row is chosen yet.
            mThreeList.clear();
            mThreeAdapter.setNewData(mThreeList);
        });
        rvListTwo.setLayoutManager(new LinearLayoutManager(mContext));
        mTwoAdapter = new LeftCenterItemAdapter();
        rvListTwo.setAdapter(mTwoAdapter);
        mTwoAdapter.setNewData(mTwoList);
        mTwoAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mTwoAdapter.getData().size(); i++) {
                mTwoAdapter.getData().get(i).setMyChecked(false);
            }
            mTwoAdapter.getData().get(position).setMyChecked(true);
            mTwoAdapter.notifyDataSetChanged();
            // Changing level two also drops the chosen leaf.
            nowId = "";
            mThreeList.clear();
            List<PcaBean> pcaBeans;
            if (TextUtils.equals("2", mType)) {
                pcaBeans = mTwoList.get(position).getList();
            } else {
                pcaBeans = mTwoList.get(position).getChild();
            }
            for (PcaBean pcaBean : pcaBeans) {
                pcaBean.setMyChecked(false);
            }
            mThreeList.addAll(pcaBeans);
            mThreeAdapter.setNewData(mThreeList);
        });
        rvListThree.setLayoutManager(new LinearLayoutManager(mContext));
        mThreeAdapter = new ListRightItemAdapter();
        rvListThree.setAdapter( mThreeAdapter);
        mThreeAdapter.setNewData(mThreeList);
        mThreeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mThreeAdapter.getData().size(); i++) {
                mThreeAdapter.getData().get(i).setMyChecked(false);
            }
            mThreeAdapter.getData().get(position).setMyChecked(true);
            mThreeAdapter.notifyDataSetChanged();
            // Only a level-three tap sets nowId here. It takes the code for type "2" and the id
            // otherwise.
            if (TextUtils.equals("2", mType)) {
                nowId = mThreeAdapter.getData().get(position).getCode();
            } else {
                nowId = mThreeAdapter.getData().get(position).getId();
            }
        });
    }

    /**
     * Close only dismisses. Confirm with no listener or no chosen key shows a centered toast
     * asking for a category and keeps the dialog open. Otherwise it dismisses first and then
     * passes nowId to the listener.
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
     * 第三级列表
     */
    public class ListRightItemAdapter extends BaseQuickAdapter<PcaBean, BaseViewHolder> {

        /**
         * Third-level rows use the same row layout as CommonBottomTwoListDialog's right list. A
         * checked bean shows the check icon and a selected title.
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
     * 第二级列表
     */
    public class LeftCenterItemAdapter extends BaseQuickAdapter<PcaBean, BaseViewHolder> {

        /**
         * Second-level rows show the name with the selected state only, with no icon or background
         * change.
         */
        public LeftCenterItemAdapter() {
            super(R.layout.item_common_bottom_three_center_list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, PcaBean pcaBean) {
            TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
            tvTitle.setSelected(pcaBean.isMyChecked());
            tvTitle.setText(pcaBean.getName());
        }
    }

    /**
     * 第一级列表
     */
    public class LeftListItemAdapter extends BaseQuickAdapter<PcaBean, BaseViewHolder> {

        /**
         * The checked first-level row gets a white background and a visible left marker view.
         * Other rows are transparent with the marker hidden.
         */
        public LeftListItemAdapter() {
            super(R.layout.item_common_bottom_three_left_list);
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
     * Receives the confirmed leaf key, which is a code when the type is "2" and an id otherwise.
     */
    public interface ICommonBottomThreeClickListener {
        void onClick(String id);
    }
}
