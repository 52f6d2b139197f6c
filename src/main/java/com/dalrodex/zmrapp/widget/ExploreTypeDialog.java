package com.dalrodex.zmrapp.widget;

import android.content.Context;

import com.dalrodex.zmrapp.entity.CommonListInfoBean;

import java.util.List;

/**
 * 选择产品
 * Product-type picker of the SN transfer screen. It is the machine type picker under this
 * screen's name: the same bottom grid of titles, first entry preselected for an empty type, and
 * confirm reports the chosen entry through OnPayDialogListener.checkOrderState.
 */
public class ExploreTypeDialog extends MachineTypeDialog {

    public ExploreTypeDialog(Context context, String type, String title, List<CommonListInfoBean> list, OnPayDialogListener mOnPayDialogListener) {
        super(context, type, title, list, mOnPayDialogListener);
    }
}
