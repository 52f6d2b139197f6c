/*
 * Lists machine types as selectable text rows, showing each entry's title or, failing that, its
 * name. The row layout is picked once in the constructor from CommonUtils.getIsWar() and the
 * constructor used.
 */
package com.dalrodex.zmrapp.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.util.CommonUtils;

/**
 * <pre>
 * 设备类型列表
 * </pre>
 */
public class MachineTypeListAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

    /**
     * getIsWar() is read only here, so later changes to it do not switch this adapter's layout.
     */
    public MachineTypeListAdapter() {
        super(CommonUtils.getIsWar() ? R.layout.item_machine_type_list_war : R.layout.item_machine_type_list);
    }

    /**
     * The string argument is not read; calling this overload only selects the
     * item_machine_type_two layouts.
     */
    public MachineTypeListAdapter(String machineDetails) {
        super(CommonUtils.getIsWar() ? R.layout.item_machine_type_two_war : R.layout.item_machine_type_two);
    }



    @Override
    protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
        TextView mTVTitle = helper.getView(R.id.tv_name);
        // The choice flag sets the selected state, and the layout draws it through its selectors.
        mTVTitle.setSelected(item.isChoice());
        // A non-empty title wins over the name.
        if (!TextUtils.isEmpty(item.getTitle())) {
            mTVTitle.setText(item.getTitle());
        } else if (!TextUtils.isEmpty(item.getName())) {
            mTVTitle.setText(item.getName());
        }
    }
}
