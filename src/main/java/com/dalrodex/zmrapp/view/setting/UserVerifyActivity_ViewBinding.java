/*
 * Binds UserVerifyActivity's six clickable views by id. Each view is stored in its matching field
 * and given a listener that calls onViewClicked, so one handler serves back, the four photo slots
 * and confirm. A reference to every view is also kept here, because unbind must detach the
 * listeners after it has nulled the activity's fields. Building the binding needs the activity's
 * layout in place, and unbind may run only once.
 */
package com.dalrodex.zmrapp.view.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class UserVerifyActivity_ViewBinding implements Unbinder {
  private UserVerifyActivity target;

  private View ivBlackView;

  private View ivIdCardFrontView;

  private View ivIdCardReverseView;

  private View ivIdCardOnhandView;

  private View ivBankCardView;

  private View tvConfirmView;

  public UserVerifyActivity_ViewBinding(UserVerifyActivity target) {
    // Uses the window's decor view as the root to search from.
    this(target, target.getWindow().getDecorView());
  }

  public UserVerifyActivity_ViewBinding(final UserVerifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. castView throws if the view is
    // not an ImageView, and its message names the field and method.
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'mIvBlack' and method 'onViewClicked'");
    target.mIvBlack = Utils.castView(view, R.id.iv_black, "field 'mIvBlack'", ImageView.class);
    ivBlackView = view;
    // The debouncing listener suppresses rapid repeat taps. In the activity, isGet separately
    // guards confirm across the network round trip.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, store and listen steps repeat for the front, back, hand-held and bank
    // card slots, and each calls the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_id_card_front, "field 'mIvIdCardFront' and method 'onViewClicked'");
    target.mIvIdCardFront = Utils.castView(view, R.id.iv_id_card_front, "field 'mIvIdCardFront'", ImageView.class);
    ivIdCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_reverse, "field 'mIvIdCardReverse' and method 'onViewClicked'");
    target.mIvIdCardReverse = Utils.castView(view, R.id.iv_id_card_reverse, "field 'mIvIdCardReverse'", ImageView.class);
    ivIdCardReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_onhand, "field 'mIvIdCardOnhand' and method 'onViewClicked'");
    target.mIvIdCardOnhand = Utils.castView(view, R.id.iv_id_card_onhand, "field 'mIvIdCardOnhand'", ImageView.class);
    ivIdCardOnhandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bank_card, "field 'mIvBankCard' and method 'onViewClicked'");
    target.mIvBankCard = Utils.castView(view, R.id.iv_bank_card, "field 'mIvBankCard'", ImageView.class);
    ivBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    // The confirm view is cast to TextView to match the activity's tvConfirm field.
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserVerifyActivity target = this.target;
    // A second unbind throws, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mIvIdCardFront = null;
    target.mIvIdCardReverse = null;
    target.mIvIdCardOnhand = null;
    target.mIvBankCard = null;
    target.tvConfirm = null;

    // Listeners are removed through the views held here, which stay reachable after the activity's
    // fields are cleared.
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
    ivIdCardFrontView.setOnClickListener(null);
    ivIdCardFrontView = null;
    ivIdCardReverseView.setOnClickListener(null);
    ivIdCardReverseView = null;
    ivIdCardOnhandView.setOnClickListener(null);
    ivIdCardOnhandView = null;
    ivBankCardView.setOnClickListener(null);
    ivBankCardView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
