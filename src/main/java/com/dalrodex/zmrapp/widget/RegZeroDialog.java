/*
 * Bottom popup listing the caller's entries in a three-column grid with single selection. onCreate
 * checks the entry whose id matches the given type, and tapping an item moves the check and the
 * selected bean to that item. Confirm passes the selected bean to the listener. The checked flag
 * is written on the caller's beans, so it persists after the dialog closes.
 */
package com.dalrodex.zmrapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.CommonBottomListItemAdapter;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Type picker of the registration start screens: a single-choice grid of type names with the
 * entry whose id equals the current type preselected. Confirm hands the checked entry to the
 * listener; with nothing checked it only closes.
 */
@SuppressLint("ViewConstructor")
public class RegZeroDialog extends BottomPopupView {

    private String mType;
    private List<CommonListInfoBean> mList = new ArrayList<>();
    private IOneClickListener<CommonListInfoBean> mListener;
    private CommonBottomListItemAdapter mAdapter;
    /**
     * Entry handed over on confirm; stays null until a match is found or an item is tapped.
     */
    private CommonListInfoBean nowBean = null;

    public RegZeroDialog(@NonNull Context context, String type, List<CommonListInfoBean> list,
                         IOneClickListener<CommonListInfoBean> listener) {
        super(context);
        mType = type;
        // The checked flags are written on the caller's own beans.
        mList = list;
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_reg_zero;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rvList = findViewById(R.id.rv_list);
        TextView tvClose = findViewById(R.id.tv_close);
        TextView tvConfirm = findViewById(R.id.tv_confirm);

        // Cleared before matching, so only an entry from this list can be selected.
        nowBean = null;
        for (int i = 0; i < mList.size(); i++) {
            // An empty type checks nothing. Otherwise each entry whose id equals the type is
            // checked, and with duplicate ids the last one becomes nowBean. Example: type "2"
            // against ids "1","2","3" checks only the second.
            boolean checked = !TextUtils.isEmpty(mType) && TextUtils.equals(mType, mList.get(i).getId());
            mList.get(i).setMyChecked(checked);
            if (checked) {
                nowBean = mList.get(i);
            }
        }

        // Three items per row.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter = new CommonBottomListItemAdapter(mType);
        rvList.setAdapter(mAdapter);
        mAdapter.setNewData(mList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears every entry before checking the tapped one, so exactly one stays checked.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setMyChecked(false);
            }
            nowBean = mAdapter.getData().get(position);
            nowBean.setMyChecked(true);
            // Full refresh, because both the previously checked item and the new one change.
            mAdapter.notifyDataSetChanged();
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With no entry checked, confirm behaves like close.
                if (mListener != null && nowBean != null) {
                    mListener.onClick(nowBean);
                }
            }
        });
    }
}
