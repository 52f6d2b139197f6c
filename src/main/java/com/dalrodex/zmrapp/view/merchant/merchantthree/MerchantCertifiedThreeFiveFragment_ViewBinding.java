/*
 * Attaches MerchantCertifiedThreeFiveFragment's view fields and its single onClick handler to
 * views found under a given root, then undoes that in unbind. The constructor fills one EditText,
 * eighteen image views in pairs of an image and its delete icon, and two round buttons. It
 * registers the same onClick on all of those except the EditText, and also on three text views
 * that get a listener but no field. Each clickable view is kept in a private field so unbind can
 * remove its listener. The source view must already contain every listed id, and unbind may run
 * only once.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class MerchantCertifiedThreeFiveFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which relies on null to detect a second call.
     */
    private MerchantCertifiedThreeFiveFragment target;

    /**
     * Twenty-three saved views, one for each listener set in the constructor. unbind reads these
     * rather than the fragment's fields, which it has already nulled by then.
     */
    private View ivShopHeadView;
    private View ivShopHeadDelView;
    private View ivShopAreaView;
    private View ivShopAreaDelView;
    private View ivShopCashView;
    private View ivShopCashDelView;
    private View ivSettlementView;
    private View ivSettlementDelView;
    private View ivTradeLicenseView;
    private View ivTradeLicenseDelView;
    private View ivSpecialTradeView;
    private View ivSpecialTradeDelView;
    private View ivShopFieldView;
    private View ivShopFieldDelView;
    private View ivShopCardView;
    private View ivShopCardDelView;
    private View ivShopContractView;
    private View ivShopContractDelView;
    private View rbBackView;
    private View rbNextView;
    /**
     * These last three have no matching fragment field, so these saved references are the only way
     * unbind can reach them.
     */
    private View tvXqyqView;
    private View tvCkslView;
    private View tvSmxkzView;

    /**
     * Only this two-argument constructor exists, so callers must supply the root view to search.
     * Each view is found before its listener is set, and the first absent id throws at that point,
     * leaving any fields assigned before it in place.
     */
    public MerchantCertifiedThreeFiveFragment_ViewBinding(final MerchantCertifiedThreeFiveFragment target, View source) {
        this.target = target;

        View view;
        // The manager field is only looked up and typed, with no listener, so unbind clears it but
        // has no saved view for it.
        target.etManager = Utils.findRequiredViewAsType(source, R.id.et_manager, "field 'etManager'", EditText.class);
        // The local view is reused for each clickable id: it is found once, cast into the
        // fragment's field, saved for unbind, and then given a listener.
        view = Utils.findRequiredView(source, R.id.iv_shop_head, "field 'ivShopHead' and method 'onClick'");
        // castView throws if the view at this id is not an ImageView, and the description names
        // the field in that error.
        target.ivShopHead = Utils.castView(view, R.id.iv_shop_head, "field 'ivShopHead'", ImageView.class);
        ivShopHeadView = view;
        // Every listener forwards to the same target.onClick, so the fragment must tell sources
        // apart by the clicked view's id. The anonymous class captures the final target parameter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Each image has a delete partner bound the same way. Both reach one handler, which
        // receives the clicked view, for example iv_shop_head versus iv_shop_head_del.
        view = Utils.findRequiredView(source, R.id.iv_shop_head_del, "field 'ivShopHeadDel' and method 'onClick'");
        target.ivShopHeadDel = Utils.castView(view, R.id.iv_shop_head_del, "field 'ivShopHeadDel'", ImageView.class);
        ivShopHeadDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_area, "field 'ivShopArea' and method 'onClick'");
        target.ivShopArea = Utils.castView(view, R.id.iv_shop_area, "field 'ivShopArea'", ImageView.class);
        ivShopAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_area_del, "field 'ivShopAreaDel' and method 'onClick'");
        target.ivShopAreaDel = Utils.castView(view, R.id.iv_shop_area_del, "field 'ivShopAreaDel'", ImageView.class);
        ivShopAreaDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_cash, "field 'ivShopCash' and method 'onClick'");
        target.ivShopCash = Utils.castView(view, R.id.iv_shop_cash, "field 'ivShopCash'", ImageView.class);
        ivShopCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_cash_del, "field 'ivShopCashDel' and method 'onClick'");
        target.ivShopCashDel = Utils.castView(view, R.id.iv_shop_cash_del, "field 'ivShopCashDel'", ImageView.class);
        ivShopCashDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_settlement, "field 'ivSettlement' and method 'onClick'");
        target.ivSettlement = Utils.castView(view, R.id.iv_settlement, "field 'ivSettlement'", ImageView.class);
        ivSettlementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_settlement_del, "field 'ivSettlementDel' and method 'onClick'");
        target.ivSettlementDel = Utils.castView(view, R.id.iv_settlement_del, "field 'ivSettlementDel'", ImageView.class);
        ivSettlementDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The same block repeats for the trade license, special trade, field, card and contract
        // pairs. Adding a pair means two fragment fields, two saved views, two blocks here, and
        // four lines in unbind.
        view = Utils.findRequiredView(source, R.id.iv_trade_license, "field 'ivTradeLicense' and method 'onClick'");
        target.ivTradeLicense = Utils.castView(view, R.id.iv_trade_license, "field 'ivTradeLicense'", ImageView.class);
        ivTradeLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_trade_license_del, "field 'ivTradeLicenseDel' and method 'onClick'");
        target.ivTradeLicenseDel = Utils.castView(view, R.id.iv_trade_license_del, "field 'ivTradeLicenseDel'", ImageView.class);
        ivTradeLicenseDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_special_trade, "field 'ivSpecialTrade' and method 'onClick'");
        target.ivSpecialTrade = Utils.castView(view, R.id.iv_special_trade, "field 'ivSpecialTrade'", ImageView.class);
        ivSpecialTradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_special_trade_del, "field 'ivSpecialTradeDel' and method 'onClick'");
        target.ivSpecialTradeDel = Utils.castView(view, R.id.iv_special_trade_del, "field 'ivSpecialTradeDel'", ImageView.class);
        ivSpecialTradeDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_field, "field 'ivShopField' and method 'onClick'");
        target.ivShopField = Utils.castView(view, R.id.iv_shop_field, "field 'ivShopField'", ImageView.class);
        ivShopFieldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_field_del, "field 'ivShopFieldDel' and method 'onClick'");
        target.ivShopFieldDel = Utils.castView(view, R.id.iv_shop_field_del, "field 'ivShopFieldDel'", ImageView.class);
        ivShopFieldDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_card, "field 'ivShopCard' and method 'onClick'");
        target.ivShopCard = Utils.castView(view, R.id.iv_shop_card, "field 'ivShopCard'", ImageView.class);
        ivShopCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_card_del, "field 'ivShopCardDel' and method 'onClick'");
        target.ivShopCardDel = Utils.castView(view, R.id.iv_shop_card_del, "field 'ivShopCardDel'", ImageView.class);
        ivShopCardDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_contract, "field 'ivShopContract' and method 'onClick'");
        target.ivShopContract = Utils.castView(view, R.id.iv_shop_contract, "field 'ivShopContract'", ImageView.class);
        ivShopContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_contract_del, "field 'ivShopContractDel' and method 'onClick'");
        target.ivShopContractDel = Utils.castView(view, R.id.iv_shop_contract_del, "field 'ivShopContractDel'", ImageView.class);
        ivShopContractDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The back and next buttons are cast to QMUIRoundButton, so the layout at those ids must
        // hold that widget or castView throws.
        view = Utils.findRequiredView(source, R.id.rb_back, "field 'rbBack' and method 'onClick'");
        target.rbBack = Utils.castView(view, R.id.rb_back, "field 'rbBack'", QMUIRoundButton.class);
        rbBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onClick'");
        target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
        rbNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These three ids are bound for clicks only, with no fragment field, so the description
        // names just the method and nothing is cast.
        view = Utils.findRequiredView(source, R.id.tv_xqyq, "method 'onClick'");
        tvXqyqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cksl, "method 'onClick'");
        tvCkslView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_smxkz, "method 'onClick'");
        tvSmxkzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Clears the fragment's fields first, then detaches and drops every saved listener view.
     */
    @Override
    public void unbind() {
        // Copies target into a local so the fields can still be cleared after this.target is
        // nulled.
        MerchantCertifiedThreeFiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled right after the check, so if a later step throws, a retry reports the bindings as
        // cleared rather than running again.
        this.target = null;

        // Nulling these removes the fragment's references to the views, so they can be collected
        // even if the fragment object outlives them.
        target.etManager = null;
        target.ivShopHead = null;
        target.ivShopHeadDel = null;
        target.ivShopArea = null;
        target.ivShopAreaDel = null;
        target.ivShopCash = null;
        target.ivShopCashDel = null;
        target.ivSettlement = null;
        target.ivSettlementDel = null;
        target.ivTradeLicense = null;
        target.ivTradeLicenseDel = null;
        target.ivSpecialTrade = null;
        target.ivSpecialTradeDel = null;
        target.ivShopField = null;
        target.ivShopFieldDel = null;
        target.ivShopCard = null;
        target.ivShopCardDel = null;
        target.ivShopContract = null;
        target.ivShopContractDel = null;
        // rbBack and rbNext are cleared here as typed buttons. Their listeners are removed below
        // through rbBackView and rbNextView.
        target.rbBack = null;
        target.rbNext = null;

        // Listeners are removed through the saved views because the fragment's fields are already
        // null. Clearing each listener also drops that anonymous listener's hold on target.
        ivShopHeadView.setOnClickListener(null);
        ivShopHeadView = null;
        ivShopHeadDelView.setOnClickListener(null);
        ivShopHeadDelView = null;
        ivShopAreaView.setOnClickListener(null);
        ivShopAreaView = null;
        ivShopAreaDelView.setOnClickListener(null);
        ivShopAreaDelView = null;
        ivShopCashView.setOnClickListener(null);
        ivShopCashView = null;
        ivShopCashDelView.setOnClickListener(null);
        ivShopCashDelView = null;
        ivSettlementView.setOnClickListener(null);
        ivSettlementView = null;
        ivSettlementDelView.setOnClickListener(null);
        ivSettlementDelView = null;
        ivTradeLicenseView.setOnClickListener(null);
        ivTradeLicenseView = null;
        ivTradeLicenseDelView.setOnClickListener(null);
        ivTradeLicenseDelView = null;
        ivSpecialTradeView.setOnClickListener(null);
        ivSpecialTradeView = null;
        ivSpecialTradeDelView.setOnClickListener(null);
        ivSpecialTradeDelView = null;
        ivShopFieldView.setOnClickListener(null);
        ivShopFieldView = null;
        ivShopFieldDelView.setOnClickListener(null);
        ivShopFieldDelView = null;
        ivShopCardView.setOnClickListener(null);
        ivShopCardView = null;
        ivShopCardDelView.setOnClickListener(null);
        ivShopCardDelView = null;
        ivShopContractView.setOnClickListener(null);
        ivShopContractView = null;
        ivShopContractDelView.setOnClickListener(null);
        ivShopContractDelView = null;
        rbBackView.setOnClickListener(null);
        rbBackView = null;
        rbNextView.setOnClickListener(null);
        rbNextView = null;
        // The three text views without fragment fields are detached only here, since no fragment
        // field refers to them.
        tvXqyqView.setOnClickListener(null);
        tvXqyqView = null;
        tvCkslView.setOnClickListener(null);
        tvCkslView = null;
        tvSmxkzView.setOnClickListener(null);
        tvSmxkzView = null;
    }
}
