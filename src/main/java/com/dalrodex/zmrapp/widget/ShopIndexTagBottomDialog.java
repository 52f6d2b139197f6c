/*
 * Shows a bottom popup with every tag in a four-column grid, marks the ones already chosen, and
 * lets the user check up to five. onCreate binds the views and then builds the rows, so the
 * handlers below only read the adapter's data. The checked state lives on each CommonListInfoBean,
 * and the on-screen count is recomputed from it on every tap. Confirm hands back the checked
 * titles in grid order, reset hands back an empty list, and close hands back nothing.
 */
package com.dalrodex.zmrapp.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.BottomDialogItemAdapter;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopIndexTagBottomDialog extends BottomPopupView {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    private Context mContext;
    private OnListener mListener;
    private List<String> tagsAllList = new ArrayList<>();
    private List<String> tagsNowList = new ArrayList<>();

    private BottomDialogItemAdapter mThreeAdapter;
    private List<CommonListInfoBean> mThreeList = new ArrayList<>();

    /**
     * Both lists are stored as given and must be non-null, because initView calls size() on them.
     */
    public ShopIndexTagBottomDialog(Context context, List<String> tagsAllList, List<String> tagsNowList, OnListener listener) {
        super(context);
        mContext = context;
        this.tagsAllList = tagsAllList;
        this.tagsNowList = tagsNowList;
        mListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView, which reads rvTop.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rvTop.setLayoutManager(gridLayoutManager);
        mThreeAdapter = new BottomDialogItemAdapter();
        rvTop.setAdapter(mThreeAdapter);

        for (int i = 0; i<tagsAllList.size(); i++) {
            String title = tagsAllList.get(i);
            CommonListInfoBean commonListInfoBean = new CommonListInfoBean();
            commonListInfoBean.setTitle(title);
            // A tag is pre-checked if it appears anywhere in the current list, and duplicate
            // titles in the full list each become their own row.
            for (int j = 0; j<tagsNowList.size(); j++) {
                if (TextUtils.equals(tagsNowList.get(j), title)) {
                    commonListInfoBean.setMyChecked(true);
                }
            }
            mThreeList.add(commonListInfoBean);
        }
        mThreeAdapter.setNewData(mThreeList);
        // If more than five current tags are passed in, all of them open checked and new checks
        // are refused until enough are unchecked; with six checked, unchecking one shows "5/5".
        mThreeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // count of checked tags plus one
            int checkNum = 1;
            for (int i = 0; i<mThreeAdapter.getData().size(); i++) {
                if (mThreeAdapter.getData().get(i).isMyChecked()) { checkNum = checkNum + 1; }
            }
            // Unchecking shows the count after removal: 3 checked gives checkNum 4, shown as
            // "2/5".
            if (mThreeAdapter.getData().get(position).isMyChecked()) {
                tvNumber.setText((checkNum-2) + "/5");
                mThreeAdapter.getData().get(position).setMyChecked(false);
                // Redraws every row so the tapped cell shows its new state.
                mThreeAdapter.notifyDataSetChanged();
            } else {
                // Below 6 means at most four are checked. With four, checkNum is 5, so "5/5"
                // appears once the fifth is checked. A sixth is refused with a toast.
                if (checkNum < 6) {
                    // Example: with two checked, checkNum is 3, and checking a third shows "3/5".
                    tvNumber.setText(checkNum + "/5");
                    mThreeAdapter.getData().get(position).setMyChecked(true);
                    mThreeAdapter.notifyDataSetChanged();
                } else { ToastUtils.showCenterToast4Api("标签最多选择五个"); }
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // Dismisses first, then collects the titles of checked rows in adapter order. The
            // local list shadows the field, so the field still holds the list given to the
            // constructor.
            case R.id.tv_confirm:
                dismiss();
                if (mListener != null) {
                    List<String> tagsNowList = new ArrayList<>();
                    for (int i = 0; i<mThreeAdapter.getData().size(); i++) {
                        if (mThreeAdapter.getData().get(i).isMyChecked()) {
                            tagsNowList.add(mThreeAdapter.getData().get(i).getTitle());
                        }
                    }
                    mListener.confirm(tagsNowList);
                }
                break;
            case R.id.tv_reset:
                // Rows are not unchecked here; the listener just receives a new empty list.
                dismiss();
                if (mListener != null) {
                    List<String> resetList = new ArrayList<>();
                    mListener.confirm(resetList);
                }
                break;
        }
    }

    /****  协议回调 ****/
    public interface OnListener { void confirm(List<String> tagsList); }

    /**
     * XPopup inflates this layout as the popup content before onCreate, so it must contain every
     * id bound above.
     */
    @Override
    protected int getImplLayoutId() { return R.layout.dialog_shop_index_tag; }
}
