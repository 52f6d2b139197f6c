package com.dalrodex.zmrapp.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.widget.CircleImageView;

/**
 * 选择银行列表
 *
 */

public class BankListAdapter extends BaseQuickAdapter<RespBean.BankBean, BaseViewHolder> {


    public BankListAdapter() {
        super(R.layout.item_bank_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespBean.BankBean item) {
        CircleImageView civBankIcon = (CircleImageView) helper.getView(R.id.civ_bank_icon);
        // The icon is loaded only when the bank has a non-empty icon value; otherwise the image
        // view is cleared on this bind.
        if (EmptyUtils.isNotEmpty(item.getIcon())) {
            Glide.with(mContext)
                    .load(item.getIcon())
                    .into(civBankIcon);
        } else {
            Glide.with(mContext).clear(civBankIcon);
        }

        helper.setText(R.id.tv_bank_name, item.getName());

    }
}
