/*
 * Binds the widgets of the registration record info screen to the activity's fields and sends
 * clicks on the back icon to the activity's onViewClicked handler. The constructor does every
 * lookup up front, so each listed id must exist in the inflated layout or binding fails. unbind
 * then clears the fields and the listener, and it may run only once.
 */
package com.dalrodex.zmrapp.view.reg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class RegRecordInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can null the activity's fields; unbind sets it to null, which also marks the
     * binding as cleared.
     */
    private RegRecordInfoActivity target;

    /**
     * Kept only so unbind can remove the click listener, because the back icon has no field on the
     * activity.
     */
    private View ivBackView;

    public RegRecordInfoActivity_ViewBinding(RegRecordInfoActivity target) {
        // Searches the whole window decor view, so this must run after the activity's layout has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    public RegRecordInfoActivity_ViewBinding(RegRecordInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the quoted field when the id is
        // missing or the widget has another class, so removing or retyping a widget fails here at
        // bind time.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvErrorDesc = Utils.findRequiredViewAsType(source, R.id.tv_error_desc, "field 'tvErrorDesc'", TextView.class);
        target.rlBranch = Utils.findRequiredViewAsType(source, R.id.rl_branch, "field 'rlBranch'", RelativeLayout.class);
        target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tv_branch_name, "field 'tvBranchName'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvSdpMerchant = Utils.findRequiredViewAsType(source, R.id.tv_sdp_merchant, "field 'tvSdpMerchant'", TextView.class);
        target.tvRegYmd = Utils.findRequiredViewAsType(source, R.id.tv_reg_ymd, "field 'tvRegYmd'", TextView.class);
        target.tvSnType = Utils.findRequiredViewAsType(source, R.id.tv_sn_type, "field 'tvSnType'", TextView.class);
        target.rbConfirm = Utils.findRequiredViewAsType(source, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // The debouncing listener ignores a click that arrives before the previous click's
        // re-enable has run on the main thread, so a quick double tap on back calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RegRecordInfoActivity target = this.target;
        // The field is cleared right after this check, so a second unbind throws here instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.ivStatus = null;
        target.tvStatus = null;
        target.tvErrorDesc = null;
        target.rlBranch = null;
        target.tvBranchName = null;
        target.tvShopName = null;
        target.tvSdpMerchant = null;
        target.tvRegYmd = null;
        target.tvSnType = null;
        target.rbConfirm = null;

        // Removing the listener drops the anonymous class's reference to the activity that the
        // view was holding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
