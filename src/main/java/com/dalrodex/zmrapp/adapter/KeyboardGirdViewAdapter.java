/*
 * Renders keyboard keys for a grid through CommonAdapter, styling each cell by its key string. A
 * key equal to "delete" shows the delete icon, an empty key shows a blank gray cell, and any other
 * key shows its text.
 */
package com.dalrodex.zmrapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.entity.KeybordModel;

import java.util.List;

/**
 * <p>desc : 键盘按键adapter</p>
 */
public class KeyboardGirdViewAdapter extends CommonAdapter<KeybordModel> {

    public KeyboardGirdViewAdapter(Context context, List<KeybordModel> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolders holder, KeybordModel keybordModel, int position) {
        // Three cases are handled in order: the literal "delete", then an empty key, then a normal
        // key; each case sets every view's visibility so recycled cells carry nothing over.
        if(keybordModel.getKey().equals("delete")){
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            holder.getView(R.id.rela_item).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.item_bg_selector_gray));
            // INVISIBLE rather than GONE keeps the text block's space, so delete and blank cells
            // stay the same size as key cells.
            holder.getView(R.id.ll_keys).setVisibility(View.INVISIBLE);
        }else{
            if(TextUtils.isEmpty(keybordModel.getKey())){
                holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                holder.getView(R.id.rela_item).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.item_bg_selector_gray));
                // A blank key uses the same gray background as delete but hides the icon too,
                // leaving an empty cell.
                holder.getView(R.id.ll_keys).setVisibility(View.INVISIBLE);
            }else{
                holder.getView(R.id.rela_item).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.item_bg_selector));
                holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                holder.getView(R.id.ll_keys).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_key,keybordModel.getKey());
                holder.setText(R.id.tv_key_eng,keybordModel.getKeyEng());
                // The English text is filled in but hidden on every normal key.
                holder.getView(R.id.tv_key_eng).setVisibility(View.GONE);
            }
        }
    }
}
