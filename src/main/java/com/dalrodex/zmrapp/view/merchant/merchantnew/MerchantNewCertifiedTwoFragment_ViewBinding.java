/*
 * Wires the views of a merchant certification form layout into a MerchantNewCertifiedTwoFragment
 * and routes their clicks back to it. The constructor looks up every required view in the given
 * root by resource id, stores it in the fragment's fields, and for fourteen of them also attaches
 * a debouncing click listener that forwards to the fragment's single onClick method. Each
 * clickable view is also kept in a private field so that unbind can later detach its listener. The
 * constructor must run once against an inflated layout before the fragment touches those fields,
 * and unbind must be called at most once afterwards; a second call throws.
 */
package com.dalrodex.zmrapp.view.merchant.merchantnew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

/**
 * Holds one binding between a fragment instance and its inflated view tree, and implements the
 * Butterknife Unbinder contract so the owner can release it when the view is destroyed.
 */
public class MerchantNewCertifiedTwoFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it is non-null from construction until unbind runs, and unbind uses a
     * null value here to detect a repeated call.
     */
    private MerchantNewCertifiedTwoFragment target;

    /**
     * These fourteen fields keep the views that received a click listener, independent of the
     * fragment's own fields, so unbind can still reach them after it has nulled the fragment's
     * references.
     */
    private View rlLicenseImgClickView;
    private View tvLicenseStartClickView;
    private View llLicenseEndTypeChooseClickView;
    private View llLicenseEndTypeLongClickView;
    private View llLicenseEndChooseClickView;
    private View rlCardFrontImgClickView;
    private View rlCardBackImgClickView;
    private View tvCardStartClickView;
    private View llCardEndTypeChooseClickView;
    private View llCardEndTypeLongClickView;
    private View llCardEndChooseClickView;
    private View rlCardHandImgClickView;
    private View rbBackClickView;
    private View rbNextClickView;

    /**
     * Binds views in the order they appear here; if any lookup fails, the constructor throws
     * partway through and the fragment is left with only the earlier fields set.
     */
    public MerchantNewCertifiedTwoFragment_ViewBinding(final MerchantNewCertifiedTwoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception when the id is absent from source or the
        // view has the wrong type, and the quoted description is used in that error message to
        // name the field.
        target.llLicense = Utils.findRequiredViewAsType(source, R.id.ll_license, "field 'llLicense'", LinearLayout.class);
        target.ivLicenseImg = Utils.findRequiredViewAsType(source, R.id.iv_license_img, "field 'ivLicenseImg'", ImageView.class);
        // One local variable is reused for each clickable view, because the view is needed both
        // for the typed cast into the fragment field and for attaching the listener.
        View view;
        // Lookup and cast are split for clickable views: findRequiredView gets the untyped view,
        // then castView checks that it is a RelativeLayout before assigning it.
        view = Utils.findRequiredView(source, R.id.rl_license_img, "field 'rlLicenseImg' and method 'onClick'");
        target.rlLicenseImg = Utils.castView(view, R.id.rl_license_img, "field 'rlLicenseImg'", RelativeLayout.class);
        // Keeping this reference lets unbind remove the listener below, which captures the final
        // target parameter.
        rlLicenseImgClickView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap on this area does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener in this constructor forwards to the same target.onClick, so that
                // method has to tell the views apart, for example by the clicked view's id.
                target.onClick(clickedView);
            }
        });
        target.etLicenseName = Utils.findRequiredViewAsType(source, R.id.et_license_name, "field 'etLicenseName'", EditText.class);
        target.etLicenseNo = Utils.findRequiredViewAsType(source, R.id.et_license_no, "field 'etLicenseNo'", EditText.class);
        // The start-date text view is clickable as well as displayed, so it gets both a field and
        // a listener.
        view = Utils.findRequiredView(source, R.id.tv_license_start, "field 'tvLicenseStart' and method 'onClick'");
        target.tvLicenseStart = Utils.castView(view, R.id.tv_license_start, "field 'tvLicenseStart'", TextView.class);
        tvLicenseStartClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The license end-date choice, the long-term option and the end-date picker row each get
        // their own listener but share the one onClick handler.
        view = Utils.findRequiredView(source, R.id.ll_license_end_type_choose, "field 'llLicenseEndTypeChoose' and method 'onClick'");
        target.llLicenseEndTypeChoose = Utils.castView(view, R.id.ll_license_end_type_choose, "field 'llLicenseEndTypeChoose'", LinearLayout.class);
        llLicenseEndTypeChooseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ivLicenseEndChoose = Utils.findRequiredViewAsType(source, R.id.iv_license_end_choose, "field 'ivLicenseEndChoose'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_license_end_type_long, "field 'llLicenseEndTypeLong' and method 'onClick'");
        target.llLicenseEndTypeLong = Utils.castView(view, R.id.ll_license_end_type_long, "field 'llLicenseEndTypeLong'", LinearLayout.class);
        llLicenseEndTypeLongClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ivLicenseEndLong = Utils.findRequiredViewAsType(source, R.id.iv_license_end_long, "field 'ivLicenseEndLong'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_license_end_choose, "field 'llLicenseEndChoose' and method 'onClick'");
        target.llLicenseEndChoose = Utils.castView(view, R.id.ll_license_end_choose, "field 'llLicenseEndChoose'", LinearLayout.class);
        llLicenseEndChooseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // tvLicenseEnd is bound only as a field; clicks on the end-date area reach the fragment
        // through the surrounding llLicenseEndChoose row bound just above.
        target.tvLicenseEnd = Utils.findRequiredViewAsType(source, R.id.tv_license_end, "field 'tvLicenseEnd'", TextView.class);
        // The card photo areas follow the same pattern: the RelativeLayout container takes the
        // click, while the ImageView and TextView inside it are bound only as fields.
        view = Utils.findRequiredView(source, R.id.rl_card_front_img, "field 'rlCardFrontImg' and method 'onClick'");
        target.rlCardFrontImg = Utils.castView(view, R.id.rl_card_front_img, "field 'rlCardFrontImg'", RelativeLayout.class);
        rlCardFrontImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ivCardFrontImg = Utils.findRequiredViewAsType(source, R.id.iv_card_front_img, "field 'ivCardFrontImg'", ImageView.class);
        target.tvCardFrontImg = Utils.findRequiredViewAsType(source, R.id.tv_card_front_img, "field 'tvCardFrontImg'", TextView.class);
        target.ivCardBackImg = Utils.findRequiredViewAsType(source, R.id.iv_card_back_img, "field 'ivCardBackImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_card_back_img, "field 'rlCardBackImg' and method 'onClick'");
        target.rlCardBackImg = Utils.castView(view, R.id.rl_card_back_img, "field 'rlCardBackImg'", RelativeLayout.class);
        rlCardBackImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvCardBackImg = Utils.findRequiredViewAsType(source, R.id.tv_card_back_img, "field 'tvCardBackImg'", TextView.class);
        target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
        target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_card_start, "field 'tvCardStart' and method 'onClick'");
        target.tvCardStart = Utils.castView(view, R.id.tv_card_start, "field 'tvCardStart'", TextView.class);
        tvCardStartClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Field names in this card end-date group use underscores, so the description strings and
        // the fragment fields must match that spelling exactly.
        view = Utils.findRequiredView(source, R.id.ll_card_end_type_choose, "field 'll_card_end_type_choose' and method 'onClick'");
        target.ll_card_end_type_choose = Utils.castView(view, R.id.ll_card_end_type_choose, "field 'll_card_end_type_choose'", LinearLayout.class);
        llCardEndTypeChooseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.iv_card_end_choose = Utils.findRequiredViewAsType(source, R.id.iv_card_end_choose, "field 'iv_card_end_choose'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_card_end_type_long, "field 'll_card_end_type_long' and method 'onClick'");
        target.ll_card_end_type_long = Utils.castView(view, R.id.ll_card_end_type_long, "field 'll_card_end_type_long'", LinearLayout.class);
        llCardEndTypeLongClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.iv_card_end_long = Utils.findRequiredViewAsType(source, R.id.iv_card_end_long, "field 'iv_card_end_long'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_card_end_choose, "field 'll_card_end_choose' and method 'onClick'");
        target.ll_card_end_choose = Utils.castView(view, R.id.ll_card_end_choose, "field 'll_card_end_choose'", LinearLayout.class);
        llCardEndChooseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvCardEnd = Utils.findRequiredViewAsType(source, R.id.tv_card_end, "field 'tvCardEnd'", TextView.class);
        // The hand-held card photo area is bound like the other photo areas, with its image view
        // bound separately just below.
        view = Utils.findRequiredView(source, R.id.rl_card_hand_img, "field 'rlCardHandImg' and method 'onClick'");
        target.rlCardHandImg = Utils.castView(view, R.id.rl_card_hand_img, "field 'rlCardHandImg'", RelativeLayout.class);
        rlCardHandImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ivCardHandImg = Utils.findRequiredViewAsType(source, R.id.iv_card_hand_img, "field 'ivCardHandImg'", ImageView.class);
        // Both navigation buttons are cast to QMUIRoundButton, so the layout must declare rb_back
        // and rb_next with that widget class or the cast fails.
        view = Utils.findRequiredView(source, R.id.rb_back, "field 'rbBack' and method 'onClick'");
        target.rbBack = Utils.castView(view, R.id.rb_back, "field 'rbBack'", QMUIRoundButton.class);
        rbBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // rbNext is the last binding; reaching the end of the constructor means every required
        // view was found with the expected type.
        view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onClick'");
        target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
        rbNextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Releases the fragment's view references and every click listener so that the view tree is no
     * longer reachable through this binding or the fragment once the view is gone.
     */
    @Override
    public void unbind() {
        // Copies the target into a local first, because the field is cleared before the fragment's
        // fields are reset.
        MerchantNewCertifiedTwoFragment target = this.target;
        // A null target means unbind has already run; throwing here stops the listener fields,
        // already set to null by that earlier run, from being dereferenced.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field before anything else means that even if a later step threw, a further
        // call would still be rejected rather than partly repeating the release.
        this.target = null;

        // All thirty-one fragment fields assigned in the constructor are reset to null, including
        // the non-clickable ones, so the fragment holds no stale views after the layout is
        // destroyed.
        target.llLicense = null;
        target.ivLicenseImg = null;
        target.rlLicenseImg = null;
        target.etLicenseName = null;
        target.etLicenseNo = null;
        target.tvLicenseStart = null;
        target.llLicenseEndTypeChoose = null;
        target.ivLicenseEndChoose = null;
        target.llLicenseEndTypeLong = null;
        target.ivLicenseEndLong = null;
        target.llLicenseEndChoose = null;
        target.tvLicenseEnd = null;
        target.rlCardFrontImg = null;
        target.ivCardFrontImg = null;
        target.tvCardFrontImg = null;
        target.ivCardBackImg = null;
        target.rlCardBackImg = null;
        target.tvCardBackImg = null;
        target.etMerchantName = null;
        target.etCardId = null;
        target.tvCardStart = null;
        target.ll_card_end_type_choose = null;
        target.iv_card_end_choose = null;
        target.ll_card_end_type_long = null;
        target.iv_card_end_long = null;
        target.ll_card_end_choose = null;
        target.tvCardEnd = null;
        target.rlCardHandImg = null;
        target.ivCardHandImg = null;
        target.rbBack = null;
        target.rbNext = null;

        // Each listener is removed from its view before the reference is dropped, since the
        // anonymous listener holds the fragment and would otherwise keep it reachable from a
        // surviving view.
        rlLicenseImgClickView.setOnClickListener(null);
        rlLicenseImgClickView = null;
        tvLicenseStartClickView.setOnClickListener(null);
        tvLicenseStartClickView = null;
        llLicenseEndTypeChooseClickView.setOnClickListener(null);
        llLicenseEndTypeChooseClickView = null;
        llLicenseEndTypeLongClickView.setOnClickListener(null);
        llLicenseEndTypeLongClickView = null;
        llLicenseEndChooseClickView.setOnClickListener(null);
        llLicenseEndChooseClickView = null;
        rlCardFrontImgClickView.setOnClickListener(null);
        rlCardFrontImgClickView = null;
        rlCardBackImgClickView.setOnClickListener(null);
        rlCardBackImgClickView = null;
        tvCardStartClickView.setOnClickListener(null);
        tvCardStartClickView = null;
        llCardEndTypeChooseClickView.setOnClickListener(null);
        llCardEndTypeChooseClickView = null;
        llCardEndTypeLongClickView.setOnClickListener(null);
        llCardEndTypeLongClickView = null;
        llCardEndChooseClickView.setOnClickListener(null);
        llCardEndChooseClickView = null;
        rlCardHandImgClickView.setOnClickListener(null);
        rlCardHandImgClickView = null;
        rbBackClickView.setOnClickListener(null);
        rbBackClickView = null;
        // The next button is released last; after this line the binding holds no references and
        // can only be discarded.
        rbNextClickView.setOnClickListener(null);
        rbNextClickView = null;
    }
}
