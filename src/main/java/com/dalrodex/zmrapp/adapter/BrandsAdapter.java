package com.dalrodex.zmrapp.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;

/**
 * 进件品牌选择
 * Brand rows with a check mark. Merchant type "2" may take several brands, so a tap toggles the
 * row; any other type takes one brand, so a tap checks this row and unchecks the rest.
 */
public class BrandsAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

    private String mType;

    public BrandsAdapter(String type) {
        super(R.layout.item_brands_list);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommonListInfoBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setImageResource(R.id.iv_check, item.isMyChecked() ? R.mipmap.ic_confirm : R.mipmap.ic_confirm_nor);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals("2", mType)) {
                    item.setMyChecked(!item.isMyChecked());
                } else {
                    for (int i = 0; i < getData().size(); i++) {
                        getData().get(i).setMyChecked(false);
                    }
                    item.setMyChecked(true);
                }
                notifyDataSetChanged();
            }
        });
    }
}
