/*
 * Connects a MerchantCertifiedFourFragment to its inflated layout. The constructor finds each view
 * by resource id under source and stores it in the matching fragment field. Nine of those views
 * also get a click listener that forwards to target.onClick(View), and this object keeps its own
 * references to them so unbind can detach the listeners after the fragment's fields are gone.
 * Construct it only once source contains every listed id, and call unbind at most once, because a
 * second call throws IllegalStateException.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class MerchantCertifiedFourFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; nulling it is what marks the binding as cleared.
   */
  private MerchantCertifiedFourFragment target;

  /**
   * Private references to the nine click targets, independent of the fragment's fields, so
   * removing listeners in unbind does not depend on the fragment still holding its views.
   */
  private View rlShopLicenseClick;
  private View rlShopHeadClick;
  private View rlShopAreaClick;
  private View rlShopCashClick;
  private View rlShopCardClick;
  private View rlShopFieldClick;
  private View rlShopContractClick;
  private View rbBackClick;
  private View rbNextClick;

  public MerchantCertifiedFourFragment_ViewBinding(final MerchantCertifiedFourFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once as a plain View, then cast for the
    // field and given the listener, so each clickable id is found only once.
    View view;
    // A missing id or a view of the wrong class makes ButterKnife throw IllegalStateException
    // naming the field in the quoted description, so a layout change without a matching field
    // change fails here at bind time instead of later as a null.
    target.ivShopLicense = Utils.findRequiredViewAsType(source, R.id.iv_shop_license, "field 'ivShopLicense'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_license, "field 'rlShopLicense' and method 'onClick'");
    target.rlShopLicense = Utils.castView(view, R.id.rl_shop_license, "field 'rlShopLicense'", RelativeLayout.class);
    rlShopLicenseClick = view;
    // Every listener calls the same target.onClick, so the fragment learns which control was
    // tapped only from the View argument. For example, tapping the license row passes the
    // RelativeLayout with id rl_shop_license, not ivShopLicense. DebouncingOnClickListener drops a
    // repeat click that arrives before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining image rows repeat this pattern: the ImageView is bound only as a field, and
    // its RelativeLayout takes the click.
    target.ivShopHead = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'ivShopHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_head, "field 'rlShopHead' and method 'onClick'");
    target.rlShopHead = Utils.castView(view, R.id.rl_shop_head, "field 'rlShopHead'", RelativeLayout.class);
    rlShopHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivShopArea = Utils.findRequiredViewAsType(source, R.id.iv_shop_area, "field 'ivShopArea'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_area, "field 'rlShopArea' and method 'onClick'");
    target.rlShopArea = Utils.castView(view, R.id.rl_shop_area, "field 'rlShopArea'", RelativeLayout.class);
    rlShopAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivShopCash = Utils.findRequiredViewAsType(source, R.id.iv_shop_cash, "field 'ivShopCash'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_cash, "field 'rlShopCash' and method 'onClick'");
    target.rlShopCash = Utils.castView(view, R.id.rl_shop_cash, "field 'rlShopCash'", RelativeLayout.class);
    rlShopCashClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivShopCard = Utils.findRequiredViewAsType(source, R.id.iv_shop_card, "field 'ivShopCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_card, "field 'rlShopCard' and method 'onClick'");
    target.rlShopCard = Utils.castView(view, R.id.rl_shop_card, "field 'rlShopCard'", RelativeLayout.class);
    rlShopCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivShopField = Utils.findRequiredViewAsType(source, R.id.iv_shop_field, "field 'ivShopField'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_field, "field 'rlShopField' and method 'onClick'");
    target.rlShopField = Utils.castView(view, R.id.rl_shop_field, "field 'rlShopField'", RelativeLayout.class);
    rlShopFieldClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivShopContract = Utils.findRequiredViewAsType(source, R.id.iv_shop_contract, "field 'ivShopContract'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_contract, "field 'rlShopContract' and method 'onClick'");
    target.rlShopContract = Utils.castView(view, R.id.rl_shop_contract, "field 'rlShopContract'", RelativeLayout.class);
    rlShopContractClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rb_back and rb_next are cast to QMUIRoundButton, and their clicks go to the same onClick as
    // the rows.
    view = Utils.findRequiredView(source, R.id.rb_back, "field 'rbBack' and method 'onClick'");
    target.rbBack = Utils.castView(view, R.id.rb_back, "field 'rbBack'", QMUIRoundButton.class);
    rbBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onClick'");
    target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
    rbNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantCertifiedFourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view references so it stops holding views after their layout is
    // discarded; fragment code that reads these fields after unbind sees null.
    target.ivShopLicense = null;
    target.rlShopLicense = null;
    target.ivShopHead = null;
    target.rlShopHead = null;
    target.ivShopArea = null;
    target.rlShopArea = null;
    target.ivShopCash = null;
    target.rlShopCash = null;
    target.ivShopCard = null;
    target.rlShopCard = null;
    target.ivShopField = null;
    target.rlShopField = null;
    target.ivShopContract = null;
    target.rlShopContract = null;
    target.rbBack = null;
    target.rbNext = null;

    // Each listener captured the constructor's final target, not this.target. Left in place, a
    // later tap would still call onClick on a fragment whose view fields are now null.
    rlShopLicenseClick.setOnClickListener(null);
    rlShopLicenseClick = null;
    rlShopHeadClick.setOnClickListener(null);
    rlShopHeadClick = null;
    rlShopAreaClick.setOnClickListener(null);
    rlShopAreaClick = null;
    rlShopCashClick.setOnClickListener(null);
    rlShopCashClick = null;
    rlShopCardClick.setOnClickListener(null);
    rlShopCardClick = null;
    rlShopFieldClick.setOnClickListener(null);
    rlShopFieldClick = null;
    rlShopContractClick.setOnClickListener(null);
    rlShopContractClick = null;
    rbBackClick.setOnClickListener(null);
    rbBackClick = null;
    rbNextClick.setOnClickListener(null);
    rbNextClick = null;
  }
}
