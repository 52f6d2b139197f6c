/*
 * Connects MerchantOpenThreeActivity's view fields and click handler to the views under a root.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it.
 * It also gives the nine clickable views a DebouncingOnClickListener that forwards to
 * onViewClicked, and keeps those views here. unbind nulls the activity's fields, detaches the
 * listeners and clears the kept views, and it may succeed only once per instance.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class MerchantOpenThreeActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private MerchantOpenThreeActivity target;

    /**
     * The clickable views are held only so unbind can remove their listeners.
     */
    private View ivBackView;
    private View tvTitleRightView;
    private View rlNewView;
    private View tvSl1View;
    private View tvSl2View;
    private View tvSl3View;
    private View tvSl4View;
    private View tvSl5View;
    private View tvSl6View;

    public MerchantOpenThreeActivity_ViewBinding(MerchantOpenThreeActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public MerchantOpenThreeActivity_ViewBinding(final MerchantOpenThreeActivity target, View source) {
        this.target = target;

        // The findRequired* helpers throw if the id is absent under source. The quoted text names
        // the field or method in that error message.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // tv_title_right is both a field and a click target, so it is found once, cast for the
        // field and then given a listener.
        View tvTitleRight = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
        target.mTvTitleRight = Utils.castView(tvTitleRight, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        tvTitleRightView = tvTitleRight;
        // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
        // onViewClicked once.
        tvTitleRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rv_gslx = Utils.findRequiredViewAsType(source, R.id.rv_gslx, "field 'rv_gslx'", RecyclerView.class);
        target.rv_zjjs = Utils.findRequiredViewAsType(source, R.id.rv_zjjs, "field 'rv_zjjs'", RecyclerView.class);
        target.rl_frjjk = Utils.findRequiredViewAsType(source, R.id.rl_frjjk, "field 'rl_frjjk'", RelativeLayout.class);
        target.rl_not_frjjk = Utils.findRequiredViewAsType(source, R.id.rl_not_frjjk, "field 'rl_not_frjjk'", RelativeLayout.class);
        target.rl_qydg = Utils.findRequiredViewAsType(source, R.id.rl_qydg, "field 'rl_qydg'", RelativeLayout.class);
        target.rl_not_frsfz = Utils.findRequiredViewAsType(source, R.id.rl_not_frsfz, "field 'rl_not_frsfz'", RelativeLayout.class);
        // view_not_frsfz is declared as a plain View, so it needs no cast.
        target.view_not_frsfz = Utils.findRequiredView(source, R.id.view_not_frsfz, "field 'view_not_frsfz'");
        target.rl_not_frsfz_sc = Utils.findRequiredViewAsType(source, R.id.rl_not_frsfz_sc, "field 'rl_not_frsfz_sc'", RelativeLayout.class);
        target.rl_not_frjjk_two = Utils.findRequiredViewAsType(source, R.id.rl_not_frjjk_two, "field 'rl_not_frjjk_two'", RelativeLayout.class);
        target.rl_grxxsqs = Utils.findRequiredViewAsType(source, R.id.rl_grxxsqs, "field 'rl_grxxsqs'", RelativeLayout.class);
        target.rl_khpz = Utils.findRequiredViewAsType(source, R.id.rl_khpz, "field 'rl_khpz'", RelativeLayout.class);

        // Views bound only for clicks have no field in the activity, so their reference is kept in
        // this object instead.
        View ivBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = ivBack;
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View rlNew = Utils.findRequiredView(source, R.id.rl_new, "method 'onViewClicked'");
        rlNewView = rlNew;
        rlNew.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Each tv_sl view forwards to the same onViewClicked, which branches on the view id.
        View tvSl1 = Utils.findRequiredView(source, R.id.tv_sl_1, "method 'onViewClicked'");
        tvSl1View = tvSl1;
        tvSl1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View tvSl2 = Utils.findRequiredView(source, R.id.tv_sl_2, "method 'onViewClicked'");
        tvSl2View = tvSl2;
        tvSl2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View tvSl3 = Utils.findRequiredView(source, R.id.tv_sl_3, "method 'onViewClicked'");
        tvSl3View = tvSl3;
        tvSl3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View tvSl4 = Utils.findRequiredView(source, R.id.tv_sl_4, "method 'onViewClicked'");
        tvSl4View = tvSl4;
        tvSl4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View tvSl5 = Utils.findRequiredView(source, R.id.tv_sl_5, "method 'onViewClicked'");
        tvSl5View = tvSl5;
        tvSl5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View tvSl6 = Utils.findRequiredView(source, R.id.tv_sl_6, "method 'onViewClicked'");
        tvSl6View = tvSl6;
        tvSl6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is cleared, so the following lines can
        // still null the activity's fields.
        MerchantOpenThreeActivity target = this.target;
        // A second unbind call throws instead of silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTopTitle = null;
        target.mTvTitleRight = null;
        target.rv_gslx = null;
        target.rv_zjjs = null;
        target.rl_frjjk = null;
        target.rl_not_frjjk = null;
        target.rl_qydg = null;
        target.rl_not_frsfz = null;
        target.view_not_frsfz = null;
        target.rl_not_frsfz_sc = null;
        target.rl_not_frjjk_two = null;
        target.rl_grxxsqs = null;
        target.rl_khpz = null;

        // Removing the listeners drops their hold on the activity through the captured target.
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlNewView.setOnClickListener(null);
        rlNewView = null;
        tvSl1View.setOnClickListener(null);
        tvSl1View = null;
        tvSl2View.setOnClickListener(null);
        tvSl2View = null;
        tvSl3View.setOnClickListener(null);
        tvSl3View = null;
        tvSl4View.setOnClickListener(null);
        tvSl4View = null;
        tvSl5View.setOnClickListener(null);
        tvSl5View = null;
        tvSl6View.setOnClickListener(null);
        tvSl6View = null;
    }
}
