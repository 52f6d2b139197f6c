/*
 * Shows each common-question entry's title in an item_question_list row.
 */
package com.dalrodex.zmrapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.RespBean;

/**
 * <pre>
 *     desc   : 常见问题
 * </pre>
 */
public class QuestionAdapter extends BaseQuickAdapter<RespBean.ServiceCernetSubList,BaseViewHolder> {

    public QuestionAdapter() {
        super(R.layout.item_question_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespBean.ServiceCernetSubList item) {
        // The title goes into the view with id tv_bank_name, which is this layout's text field.
        helper.setText(R.id.tv_bank_name,item.getTitle());
    }
}
