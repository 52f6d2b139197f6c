/*
 * Binds the refund screen's views into fields of a RefundActivity and sends clicks on several of
 * them to the activity's single onClick. The constructor finds each view under a root and casts it
 * to the field's type. For clickable views it also keeps a private copy and attaches a debouncing
 * listener. unbind clears every bound field on the activity, then detaches the listeners through
 * the private copies, and may run only once.
 */
package com.dalrodex.zmrapp.view.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class RefundActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a second unbind sees null and throws.
     */
    private RefundActivity target;

    /**
     * Private copies of the clickable views, so unbind can still detach their listeners after the
     * activity's fields are nulled.
     */
    private View ivBackView;
    private View tvTitleRightView;
    private View tvLookSnView;
    private View ivScanView;
    private View tvProblemTwoView;
    private View rbConfirmView;

    /**
     * Uses the window's decor view as the search root, which holds the layout only after the
     * activity's content view has been set.
     */
    public RefundActivity_ViewBinding(RefundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RefundActivity_ViewBinding(final RefundActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the handler, so a missing id reports which
        // binding failed; findRequiredView throws rather than returning null.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // castView reuses the view already found and checks that it is an ImageView, failing with
        // the same description if the layout uses another type.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Every clickable view routes to the one onClick with the clicked view, so the activity
        // must branch on its id. The debouncing listener ignores a click that arrives before the
        // previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        tvTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look_sn, "field 'tvLookSn' and method 'onClick'");
        target.tvLookSn = Utils.castView(view, R.id.tv_look_sn, "field 'tvLookSn'", TextView.class);
        tvLookSnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are looked up and cast in a single call and need no
        // private copy.
        target.etSn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'etSn'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_problem_two, "field 'tvProblemTwo' and method 'onClick'");
        target.tvProblemTwo = Utils.castView(view, R.id.tv_problem_two, "field 'tvProblemTwo'", TextView.class);
        tvProblemTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvUpPic = Utils.findRequiredViewAsType(source, R.id.tv_up_pic, "field 'tvUpPic'", TextView.class);
        target.rvUpPic = Utils.findRequiredViewAsType(source, R.id.rv_up_pic, "field 'rvUpPic'", RecyclerView.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        target.tvDescNumber = Utils.findRequiredViewAsType(source, R.id.tv_desc_number, "field 'tvDescNumber'", TextView.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        // Bound as a QMUIRoundButton, so a different widget type for this id in the layout fails
        // at bind time.
        view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onClick'");
        target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
        rbConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the method can still write to
        // the activity after marking the bindings cleared.
        RefundActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleRight = null;
        target.tvLookSn = null;
        target.etSn = null;
        target.ivScan = null;
        target.tvMethod = null;
        target.tvProblemTwo = null;
        target.tvUpPic = null;
        target.rvUpPic = null;
        target.etDesc = null;
        target.tvDescNumber = null;
        target.tvBottom = null;
        target.rbConfirm = null;

        // Listeners are removed only after the fields are cleared, using the private copies, which
        // drops each view's link back to the activity through its listener.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
        tvLookSnView.setOnClickListener(null);
        tvLookSnView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        tvProblemTwoView.setOnClickListener(null);
        tvProblemTwoView = null;
        rbConfirmView.setOnClickListener(null);
        rbConfirmView = null;
    }
}
