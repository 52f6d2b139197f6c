/*
 * Shows a bottom sheet with a four-column grid of ten choices: a leading entry whose type is the
 * empty string, then "V1" through "V9". The entry whose type equals the type given to the
 * constructor starts checked and becomes the current selection. Tapping a cell makes it the only
 * checked entry. Confirm closes the sheet and hands the current selection to the listener, while
 * reset only closes it. Views are bound in onCreate, so initView runs after the layout named by
 * getImplLayoutId has been inflated.
 */
package com.dalrodex.zmrapp.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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
import com.dalrodex.zmrapp.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签选择
 */
public class LevelTagBottomDialog extends BottomPopupView {


    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private Context mContext;
    private List<CommonListInfoBean> mTopList = new ArrayList<>();
    private BottomDialogItemAdapter mTopAdapter;

    private OnListener mListener;
    private String mType;
    private String mTitle;
    /**
     * Current selection passed to confirm. It stays null when no entry matches the starting type;
     * for example, a null type matches nothing because TextUtils.equals(null, "") is false.
     */
    private CommonListInfoBean mBean;

    public LevelTagBottomDialog(Context context, String type, OnListener listener) {
        super(context);
        mContext = context;
        mType = type;
        mListener = listener;
    }

    /**
     * Same as the other constructor but also supplies a title. A null or empty title leaves the
     * layout's own title text in place.
     */
    public LevelTagBottomDialog(Context context, String type, String title, OnListener listener) {
        super(context);
        mContext = context;
        mType = type;
        mTitle = title;
        mListener = listener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_level_tag;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (CommonUtils.getIsWar()) {
            tvConfirm.setTextColor(mContext.getResources().getColor(R.color.app_main_war));
        }
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }

        //全部
        GridLayoutManager topManager = new GridLayoutManager(mContext, 4);
        rvTop.setLayoutManager(topManager);
        mTopAdapter = new BottomDialogItemAdapter();
        rvTop.setAdapter(mTopAdapter);
        CommonListInfoBean tmp = new CommonListInfoBean();
        tmp.setTitle("全部");
        tmp.setType("");
        mTopList.add(tmp);
        // Indexes 1 to 9 add nine entries whose title and type are the same text, so the grid
        // holds 10 cells in total.
        for (int i = 1; i < 10; i++) {
            String msg = "V" + i;
            CommonListInfoBean bean = new CommonListInfoBean();
            bean.setTitle(msg);
            bean.setType(msg);
            mTopList.add(bean);
        }


        // Preselection stops at the first match; the types are distinct, so at most one entry
        // starts checked.
        for (int i = 0; i < mTopList.size(); i++) {
            if (TextUtils.equals(mType, mTopList.get(i).getType())) {
                mTopList.get(i).setMyChecked(true);
                mBean = mTopList.get(i);
                break;
            }
        }
        mTopAdapter.setNewData(mTopList);


        // Every check flag is cleared before the tapped one is set, which keeps exactly one entry
        // checked. A full notify redraws all cells because any of them may have changed.
        mTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mTopAdapter.getData().size(); i++) {
                mTopAdapter.getData().get(i).setMyChecked(false);
            }
            mBean = mTopAdapter.getData().get(position);
            mTopAdapter.getData().get(position).setMyChecked(true);
            mTopAdapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:

                // Reset only closes the sheet; the listener is not called.
                dismiss();
                break;
            case R.id.tv_confirm:
                // The sheet is dismissed before the callback runs, and the listener may receive
                // null as described at mBean.
                dismiss();
                if (mListener != null) {
                    mListener.confirm(mBean);
                }
                break;
        }
    }

    public interface OnListener {
        void confirm(CommonListInfoBean msg);
    }
}
