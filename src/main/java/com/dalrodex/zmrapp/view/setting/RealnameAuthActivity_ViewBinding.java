/*
 * Connects a RealnameAuthActivity to the views in its layout and sends clicks on seven of those
 * views to the activity's single onViewClicked handler, then undoes all of this in unbind. The
 * constructor looks up each id under the source view, casts it to the field's type and stores it
 * on the activity. The clickable views also get a DebouncingOnClickListener and are kept in
 * private fields of this binding, so that unbind can detach their listeners later. unbind may run
 * only once, because a second call throws IllegalStateException.
 */
package com.dalrodex.zmrapp.view.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class RealnameAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind call is detected.
   */
  private RealnameAuthActivity target;

  /**
   * The clickable views are held here only so that unbind can remove their listeners. The
   * activity's own fields are cleared separately.
   */
  private View ivBlackView;

  private View ivIdCardFrontView;

  private View ivIdCardReverseView;

  private View ivIdCardOnhandView;

  private View ivBankCardView;

  private View etBankView;

  private View rbConfirmView;

  @UiThread
  public RealnameAuthActivity_ViewBinding(RealnameAuthActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's window can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealnameAuthActivity_ViewBinding(final RealnameAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its error message uses the description
    // string. That string names both the field and the click method that need this view.
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'mIvBlack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is assigned, so a layout type
    // mismatch fails here instead of later in the activity.
    target.mIvBlack = Utils.castView(view, R.id.iv_black, "field 'mIvBlack'", ImageView.class);
    ivBlackView = view;
    // The anonymous listener captures the activity, which is why unbind must detach it. Every
    // clickable view passes its own view to the one shared handler, and the handler tells them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // These views are bound as fields only. They get no listener, so nothing about them is kept
    // for unbind.
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mEtUserIdCard = Utils.findRequiredViewAsType(source, R.id.et_user_id_card, "field 'mEtUserIdCard'", EditText.class);
    target.mEtBankCardNum = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num, "field 'mEtBankCardNum'", EditText.class);
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    // mEtBank is cast to TextView, not EditText, and its clicks go to the same handler as the
    // image views.
    view = Utils.findRequiredView(source, R.id.et_bank, "field 'mEtBank' and method 'onViewClicked'");
    target.mEtBank = Utils.castView(view, R.id.et_bank, "field 'mEtBank'", TextView.class);
    etBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvUserMyCodeRight = Utils.findRequiredViewAsType(source, R.id.iv_user_my_code_right, "field 'mIvUserMyCodeRight'", ImageView.class);
    target.mRlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'mRlBank'", RelativeLayout.class);
    // The confirm button is a QMUIRoundButton from the QMUI library.
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    rbConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy, so the field can be cleared at once and a second call hits the null
    // check.
    RealnameAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference on the activity, so it no longer points at views after
    // unbinding.
    target.mIvBlack = null;
    target.mIvIdCardFront = null;
    target.mIvIdCardReverse = null;
    target.mIvIdCardOnhand = null;
    target.mIvBankCard = null;
    target.mTvUserPhone = null;
    target.mEtUserName = null;
    target.mEtUserIdCard = null;
    target.mEtBankCardNum = null;
    target.mTvBank = null;
    target.mEtBank = null;
    target.mIvUserMyCodeRight = null;
    target.mRlBank = null;
    target.rbConfirm = null;

    // Detaching each listener breaks the link from the view back to the activity held by the
    // captured target. Each view reference is then dropped.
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
    etBankView.setOnClickListener(null);
    etBankView = null;
    rbConfirmView.setOnClickListener(null);
    rbConfirmView = null;
  }
}
