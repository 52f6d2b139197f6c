/*
 * Looks up the widgets of a registration form in the view it is given, stores them in the
 * fragment's fields, and attaches a click listener to each tappable widget that forwards to the
 * fragment's single onClick method. The widgets fall into three groups: plain fields, such as text
 * inputs and containers, that are only assigned to the fragment; widgets that are both a fragment
 * field and clickable; and click-only widgets that the fragment never holds as fields. Each
 * clickable view is also kept in a private field here so that unbind can remove its listener. The
 * constructor must finish before unbind is called, and unbind may run only once.
 */
package com.dalrodex.zmrapp.view.reg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class RegRecordOneFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is non-null from construction until unbind, which sets it to
     * null and uses that as its guard against a second call.
     */
    private RegRecordOneFragment target;

    /**
     * Each of these 30 private references mirrors one view that the constructor gives a click
     * listener. This includes the six click-only views that have no fragment field, so unbind can
     * clear exactly the listeners that were set.
     */
    private View ivLicenseFrontImgView;
    private View ivLicenseFrontImgDelView;
    private View ivShopHeadView;
    private View ivShopHeadDelView;
    private View ivShopCashImgTopView;
    private View ivShopCashImgTopDelView;
    private View ivShopCashImgBottomView;
    private View ivShopCashImgBottomDelView;
    private View ivShopAreaView;
    private View ivShopAreaDelView;
    private View tvPcaView;
    private View tvLicenseStartView;
    private View tvLicenseEndView;
    private View llLicenseEndTypeLongView;
    private View ivCardFrontImgView;
    private View ivCardFrontImgDelView;
    private View ivCardBackImgView;
    private View ivCardBackImgDelView;
    private View ivCardHandImgView;
    private View ivCardHandImgDelView;
    private View tvCardStartView;
    private View tvCardEndView;
    private View llCardEndTypeLongView;
    private View rbNextView;
    private View llSelectTypeView;
    private View llAccountTypeView;
    private View ivScanLicenseNameView;
    private View ivScanLicenseNoView;
    private View ivScanCardNameView;
    private View ivScanCardIdView;

    /**
     * This is the only constructor, and it takes the search root explicitly, so the caller must
     * pass a view whose subtree already holds every id below. A missing id or a widget of the
     * wrong class throws IllegalStateException with the quoted description. Any fragment fields
     * assigned before the failure keep their values.
     */
    public RegRecordOneFragment_ViewBinding(RegRecordOneFragment target, View source) {
        this.target = target;

        // Reused for each clickable lookup. After each block its value has already been copied
        // into the matching private field, so overwriting it loses nothing.
        View view;
        // Non-clickable widgets go straight into the fragment field with one typed lookup and need
        // no private copy.
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'mTvSelectType'", TextView.class);
        target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
        // Clickable widgets that also have a field take two steps. findRequiredView checks that
        // the id exists, then castView checks the widget's class. The description names both the
        // field and the method, so a failure message shows which binding broke.
        view = Utils.findRequiredView(source, R.id.iv_license_front_img, "field 'ivLicenseFrontImg' and method 'onClick'");
        target.ivLicenseFrontImg = Utils.castView(view, R.id.iv_license_front_img, "field 'ivLicenseFrontImg'", ImageView.class);
        ivLicenseFrontImgView = view;
        // Every listener in this constructor forwards to the same target.onClick, so the fragment
        // can only tell the sources apart by the view it receives, for example by its id. The
        // debouncing base class ignores a click that arrives before the previous click's re-enable
        // has run on the main thread, so a quick double tap fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each photo slot is bound as a pair, an image and its delete icon, and both go to
        // onClick. The same pattern repeats for the shop head, the two cash images, the shop area
        // and the three card images.
        view = Utils.findRequiredView(source, R.id.iv_license_front_img_del, "field 'ivLicenseFrontImgDel' and method 'onClick'");
        target.ivLicenseFrontImgDel = Utils.castView(view, R.id.iv_license_front_img_del, "field 'ivLicenseFrontImgDel'", ImageView.class);
        ivLicenseFrontImgDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_head, "field 'ivShopHead' and method 'onClick'");
        target.ivShopHead = Utils.castView(view, R.id.iv_shop_head, "field 'ivShopHead'", ImageView.class);
        ivShopHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_head_del, "field 'ivShopHeadDel' and method 'onClick'");
        target.ivShopHeadDel = Utils.castView(view, R.id.iv_shop_head_del, "field 'ivShopHeadDel'", ImageView.class);
        ivShopHeadDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_cash_img_top, "field 'ivShopCashImgTop' and method 'onClick'");
        target.ivShopCashImgTop = Utils.castView(view, R.id.iv_shop_cash_img_top, "field 'ivShopCashImgTop'", ImageView.class);
        ivShopCashImgTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_cash_img_top_del, "field 'ivShopCashImgTopDel' and method 'onClick'");
        target.ivShopCashImgTopDel = Utils.castView(view, R.id.iv_shop_cash_img_top_del, "field 'ivShopCashImgTopDel'", ImageView.class);
        ivShopCashImgTopDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_cash_img_bottom, "field 'ivShopCashImgBottom' and method 'onClick'");
        target.ivShopCashImgBottom = Utils.castView(view, R.id.iv_shop_cash_img_bottom, "field 'ivShopCashImgBottom'", ImageView.class);
        ivShopCashImgBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_cash_img_bottom_del, "field 'ivShopCashImgBottomDel' and method 'onClick'");
        target.ivShopCashImgBottomDel = Utils.castView(view, R.id.iv_shop_cash_img_bottom_del, "field 'ivShopCashImgBottomDel'", ImageView.class);
        ivShopCashImgBottomDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_area, "field 'ivShopArea' and method 'onClick'");
        target.ivShopArea = Utils.castView(view, R.id.iv_shop_area, "field 'ivShopArea'", ImageView.class);
        ivShopAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_area_del, "field 'ivShopAreaDel' and method 'onClick'");
        target.ivShopAreaDel = Utils.castView(view, R.id.iv_shop_area_del, "field 'ivShopAreaDel'", ImageView.class);
        ivShopAreaDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Text inputs get no listener, so there is no private copy, and unbind only nulls their
        // fields.
        target.etLicenseName = Utils.findRequiredViewAsType(source, R.id.et_license_name, "field 'etLicenseName'", EditText.class);
        target.etLicenseNo = Utils.findRequiredViewAsType(source, R.id.et_license_no, "field 'etLicenseNo'", EditText.class);
        // tvPca is a TextView that is also clickable, so it gets both a fragment field and a
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_pca, "field 'tvPca' and method 'onClick'");
        target.tvPca = Utils.castView(view, R.id.tv_pca, "field 'tvPca'", TextView.class);
        tvPcaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_license_start, "field 'tvLicenseStart' and method 'onClick'");
        target.tvLicenseStart = Utils.castView(view, R.id.tv_license_start, "field 'tvLicenseStart'", TextView.class);
        tvLicenseStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_license_end, "field 'tvLicenseEnd' and method 'onClick'");
        target.tvLicenseEnd = Utils.castView(view, R.id.tv_license_end, "field 'tvLicenseEnd'", TextView.class);
        tvLicenseEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This container is clickable, while the image bound right after it is a plain field.
        // onClick receives the container view, not the inner image.
        view = Utils.findRequiredView(source, R.id.ll_license_end_type_long, "field 'llLicenseEndTypeLong' and method 'onClick'");
        target.llLicenseEndTypeLong = Utils.castView(view, R.id.ll_license_end_type_long, "field 'llLicenseEndTypeLong'", LinearLayout.class);
        llLicenseEndTypeLongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivLicenseEndLong = Utils.findRequiredViewAsType(source, R.id.iv_license_end_long, "field 'ivLicenseEndLong'", ImageView.class);
        target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
        // The card photo slots repeat the image plus delete-icon pairing used for the shop photos
        // above, each half with its own listener.
        view = Utils.findRequiredView(source, R.id.iv_card_front_img, "field 'ivCardFrontImg' and method 'onClick'");
        target.ivCardFrontImg = Utils.castView(view, R.id.iv_card_front_img, "field 'ivCardFrontImg'", ImageView.class);
        ivCardFrontImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_front_img_del, "field 'ivCardFrontImgDel' and method 'onClick'");
        target.ivCardFrontImgDel = Utils.castView(view, R.id.iv_card_front_img_del, "field 'ivCardFrontImgDel'", ImageView.class);
        ivCardFrontImgDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_back_img, "field 'ivCardBackImg' and method 'onClick'");
        target.ivCardBackImg = Utils.castView(view, R.id.iv_card_back_img, "field 'ivCardBackImg'", ImageView.class);
        ivCardBackImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_back_img_del, "field 'ivCardBackImgDel' and method 'onClick'");
        target.ivCardBackImgDel = Utils.castView(view, R.id.iv_card_back_img_del, "field 'ivCardBackImgDel'", ImageView.class);
        ivCardBackImgDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_hand_img, "field 'ivCardHandImg' and method 'onClick'");
        target.ivCardHandImg = Utils.castView(view, R.id.iv_card_hand_img, "field 'ivCardHandImg'", ImageView.class);
        ivCardHandImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_hand_img_del, "field 'ivCardHandImgDel' and method 'onClick'");
        target.ivCardHandImgDel = Utils.castView(view, R.id.iv_card_hand_img_del, "field 'ivCardHandImgDel'", ImageView.class);
        ivCardHandImgDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
        target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_card_start, "field 'tvCardStart' and method 'onClick'");
        target.tvCardStart = Utils.castView(view, R.id.tv_card_start, "field 'tvCardStart'", TextView.class);
        tvCardStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_card_end, "field 'tvCardEnd' and method 'onClick'");
        target.tvCardEnd = Utils.castView(view, R.id.tv_card_end, "field 'tvCardEnd'", TextView.class);
        tvCardEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_card_end_type_long, "field 'llCardEndTypeLong' and method 'onClick'");
        target.llCardEndTypeLong = Utils.castView(view, R.id.ll_card_end_type_long, "field 'llCardEndTypeLong'", LinearLayout.class);
        llCardEndTypeLongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This is the same container-and-image arrangement as the license end block, applied to
        // the card.
        target.ivCardEndLong = Utils.findRequiredViewAsType(source, R.id.iv_card_end_long, "field 'ivCardEndLong'", ImageView.class);
        // The next button is both a field and clickable, so the fragment can change it directly
        // and also receives its clicks through onClick.
        view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onClick'");
        target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
        rbNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on the views are click-only. The description names only the method, nothing is
        // cast, and the fragment holds no field for them, so the private copy here is the only
        // reference that lets unbind remove the listener.
        view = Utils.findRequiredView(source, R.id.ll_select_type, "method 'onClick'");
        llSelectTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_account_type, "method 'onClick'");
        llAccountTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The four scan icons also share onClick with every other clickable view in this binding.
        view = Utils.findRequiredView(source, R.id.iv_scan_license_name, "method 'onClick'");
        ivScanLicenseNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan_license_no, "method 'onClick'");
        ivScanLicenseNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan_card_name, "method 'onClick'");
        ivScanCardNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan_card_id, "method 'onClick'");
        ivScanCardIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and cleared before any other work, so a second call fails
        // the null check with IllegalStateException instead of running on released views.
        RegRecordOneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 35 fragment fields that the constructor assigned, so the fragment keeps no
        // references to the unbound views. Click-only views have no field and so do not appear in
        // this list.
        target.llInfo = null;
        target.mTvSelectType = null;
        target.tvAccountType = null;
        target.ivLicenseFrontImg = null;
        target.ivLicenseFrontImgDel = null;
        target.ivShopHead = null;
        target.ivShopHeadDel = null;
        target.ivShopCashImgTop = null;
        target.ivShopCashImgTopDel = null;
        target.ivShopCashImgBottom = null;
        target.ivShopCashImgBottomDel = null;
        target.ivShopArea = null;
        target.ivShopAreaDel = null;
        target.etLicenseName = null;
        target.etLicenseNo = null;
        target.tvPca = null;
        target.etAddress = null;
        target.tvLicenseStart = null;
        target.tvLicenseEnd = null;
        target.llLicenseEndTypeLong = null;
        target.ivLicenseEndLong = null;
        target.llCard = null;
        target.ivCardFrontImg = null;
        target.ivCardFrontImgDel = null;
        target.ivCardBackImg = null;
        target.ivCardBackImgDel = null;
        target.ivCardHandImg = null;
        target.ivCardHandImgDel = null;
        target.etCardName = null;
        target.etCardId = null;
        target.tvCardStart = null;
        target.tvCardEnd = null;
        target.llCardEndTypeLong = null;
        target.ivCardEndLong = null;
        target.rbNext = null;

        // No null checks are needed here. The constructor sets each of these references right
        // after a required lookup that would otherwise have thrown, so all of them are non-null
        // once construction returns. Clearing each listener drops the anonymous class's reference
        // to the fragment that the view was holding.
        ivLicenseFrontImgView.setOnClickListener(null);
        ivLicenseFrontImgView = null;
        ivLicenseFrontImgDelView.setOnClickListener(null);
        ivLicenseFrontImgDelView = null;
        ivShopHeadView.setOnClickListener(null);
        ivShopHeadView = null;
        ivShopHeadDelView.setOnClickListener(null);
        ivShopHeadDelView = null;
        ivShopCashImgTopView.setOnClickListener(null);
        ivShopCashImgTopView = null;
        ivShopCashImgTopDelView.setOnClickListener(null);
        ivShopCashImgTopDelView = null;
        ivShopCashImgBottomView.setOnClickListener(null);
        ivShopCashImgBottomView = null;
        ivShopCashImgBottomDelView.setOnClickListener(null);
        ivShopCashImgBottomDelView = null;
        ivShopAreaView.setOnClickListener(null);
        ivShopAreaView = null;
        ivShopAreaDelView.setOnClickListener(null);
        ivShopAreaDelView = null;
        tvPcaView.setOnClickListener(null);
        tvPcaView = null;
        tvLicenseStartView.setOnClickListener(null);
        tvLicenseStartView = null;
        tvLicenseEndView.setOnClickListener(null);
        tvLicenseEndView = null;
        llLicenseEndTypeLongView.setOnClickListener(null);
        llLicenseEndTypeLongView = null;
        ivCardFrontImgView.setOnClickListener(null);
        ivCardFrontImgView = null;
        ivCardFrontImgDelView.setOnClickListener(null);
        ivCardFrontImgDelView = null;
        ivCardBackImgView.setOnClickListener(null);
        ivCardBackImgView = null;
        ivCardBackImgDelView.setOnClickListener(null);
        ivCardBackImgDelView = null;
        ivCardHandImgView.setOnClickListener(null);
        ivCardHandImgView = null;
        ivCardHandImgDelView.setOnClickListener(null);
        ivCardHandImgDelView = null;
        tvCardStartView.setOnClickListener(null);
        tvCardStartView = null;
        tvCardEndView.setOnClickListener(null);
        tvCardEndView = null;
        llCardEndTypeLongView.setOnClickListener(null);
        llCardEndTypeLongView = null;
        rbNextView.setOnClickListener(null);
        rbNextView = null;
        // The six click-only views are released the same way, even though the fragment never held
        // them.
        llSelectTypeView.setOnClickListener(null);
        llSelectTypeView = null;
        llAccountTypeView.setOnClickListener(null);
        llAccountTypeView = null;
        ivScanLicenseNameView.setOnClickListener(null);
        ivScanLicenseNameView = null;
        ivScanLicenseNoView.setOnClickListener(null);
        ivScanLicenseNoView = null;
        ivScanCardNameView.setOnClickListener(null);
        ivScanCardNameView = null;
        // This is the last listener the constructor attached, so after this line no view bound
        // here still refers to the fragment.
        ivScanCardIdView.setOnClickListener(null);
        ivScanCardIdView = null;
    }
}
