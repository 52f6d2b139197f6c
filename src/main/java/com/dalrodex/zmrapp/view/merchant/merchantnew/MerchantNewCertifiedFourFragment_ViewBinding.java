// Generated code from Butter Knife. Do not modify!
package com.dalrodex.zmrapp.view.merchant.merchantnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalrodex.zmrapp.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MerchantNewCertifiedFourFragment's image views, row layouts and two round buttons, and
 * sends eight clicks to the fragment's onClick.
 */
public class MerchantNewCertifiedFourFragment_ViewBinding implements Unbinder {
  private MerchantNewCertifiedFourFragment target;

  /**
   * Holds the clicked row so unbind can remove its listener after target.rlShopHead is nulled;
   * each of the following View fields plays the same role for its own click binding.
   */
  private View rlShopHeadView;

  private View rlShopAreaView;

  private View rlShopCashView;

  private View rlShopCardView;

  private View rbBackView;

  private View rbNextView;

  private View rlShopContractView;

  private View rlShopFieldView;

  /**
   * Fragments get no decor-view constructor: the caller passes the fragment's inflated root, and
   * every id below must be inside that view tree.
   */
  @UiThread
  public MerchantNewCertifiedFourFragment_ViewBinding(final MerchantNewCertifiedFourFragment target,
      View source) {
    this.target = target;

    View view;
    // The four image views are looked up on their own with no click binding, while the rows at the
    // next steps receive the clicks.
    target.ivShopHead = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'ivShopHead'", ImageView.class);
    target.ivShopArea = Utils.findRequiredViewAsType(source, R.id.iv_shop_area, "field 'ivShopArea'", ImageView.class);
    target.ivShopCash = Utils.findRequiredViewAsType(source, R.id.iv_shop_cash, "field 'ivShopCash'", ImageView.class);
    target.ivShopCard = Utils.findRequiredViewAsType(source, R.id.iv_shop_card, "field 'ivShopCard'", ImageView.class);
    // Each clickable row is found once, cast for the field, then given a listener; if the id is
    // missing, the thrown message names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.rl_shop_head, "field 'rlShopHead' and method 'onClick'");
    target.rlShopHead = Utils.castView(view, R.id.rl_shop_head, "field 'rlShopHead'", RelativeLayout.class);
    rlShopHeadView = view;
    // All listeners in this binding share one debouncing gate, so two different rows tapped almost
    // together produce one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_area, "field 'rlShopArea' and method 'onClick'");
    target.rlShopArea = Utils.castView(view, R.id.rl_shop_area, "field 'rlShopArea'", RelativeLayout.class);
    rlShopAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_cash, "field 'rlShopCash' and method 'onClick'");
    target.rlShopCash = Utils.castView(view, R.id.rl_shop_cash, "field 'rlShopCash'", RelativeLayout.class);
    rlShopCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_card, "field 'rlShopCard' and method 'onClick'");
    target.rlShopCard = Utils.castView(view, R.id.rl_shop_card, "field 'rlShopCard'", RelativeLayout.class);
    rlShopCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and next buttons are cast to QMUIRoundButton; a layout that uses another widget
    // type under these ids fails in castView.
    view = Utils.findRequiredView(source, R.id.rb_back, "field 'rbBack' and method 'onClick'");
    target.rbBack = Utils.castView(view, R.id.rb_back, "field 'rbBack'", QMUIRoundButton.class);
    rbBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rb_next goes to the same onClick as the rows, so navigation and picking an image are told
    // apart only by view id inside the fragment.
    view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onClick'");
    target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
    rbNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The contract row is bound before its image (iv_shop_contract), unlike the first four rows,
    // whose images are bound first; the order does not matter because each lookup stands alone.
    view = Utils.findRequiredView(source, R.id.rl_shop_contract, "field 'rlShopContract' and method 'onClick'");
    target.rlShopContract = Utils.castView(view, R.id.rl_shop_contract, "field 'rlShopContract'", RelativeLayout.class);
    rlShopContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivShopContract = Utils.findRequiredViewAsType(source, R.id.iv_shop_contract, "field 'ivShopContract'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_field, "field 'rlShopField' and method 'onClick'");
    target.rlShopField = Utils.castView(view, R.id.rl_shop_field, "field 'rlShopField'", RelativeLayout.class);
    rlShopFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivShopField is the last required lookup; any missing id earlier aborts the constructor and
    // leaves the fields before it assigned.
    target.ivShopField = Utils.findRequiredViewAsType(source, R.id.iv_shop_field, "field 'ivShopField'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantNewCertifiedFourFragment target = this.target;
    // this.target is cleared before any field, so a second call throws at once instead of nulling
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means code running after unbind, such as a late network
    // callback, sees null rather than a detached view.
    target.ivShopHead = null;
    target.ivShopArea = null;
    target.ivShopCash = null;
    target.ivShopCard = null;
    target.rlShopHead = null;
    target.rlShopArea = null;
    target.rlShopCash = null;
    target.rlShopCard = null;
    target.rbBack = null;
    target.rbNext = null;
    target.rlShopContract = null;
    target.ivShopContract = null;
    target.rlShopField = null;
    target.ivShopField = null;

    // Each stored View is dereferenced here with no null check, so these fields must not be
    // cleared anywhere but in this method.
    rlShopHeadView.setOnClickListener(null);
    rlShopHeadView = null;
    rlShopAreaView.setOnClickListener(null);
    rlShopAreaView = null;
    rlShopCashView.setOnClickListener(null);
    rlShopCashView = null;
    rlShopCardView.setOnClickListener(null);
    rlShopCardView = null;
    rbBackView.setOnClickListener(null);
    rbBackView = null;
    rbNextView.setOnClickListener(null);
    rbNextView = null;
    rlShopContractView.setOnClickListener(null);
    rlShopContractView = null;
    rlShopFieldView.setOnClickListener(null);
    rlShopFieldView = null;
  }
}
