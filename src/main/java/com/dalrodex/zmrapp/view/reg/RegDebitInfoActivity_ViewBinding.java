/*
 * Connects the debit-card registration screen's layout to RegDebitInfoActivity: the constructor
 * finds each required view by id and stores it in the activity's fields, and eight clickable views
 * get listeners that all forward to the activity's single onViewClicked(View). The clickable views
 * are also kept in this binder's own fields so that unbind() can detach their listeners later.
 * unbind() clears both the activity's fields and the listeners, and may be called only once per
 * binder.
 */
package com.dalrodex.zmrapp.view.reg;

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
 * The binder holds the activity in target from construction until unbind(), and a null target is
 * what marks the bindings as already cleared.
 */
public class RegDebitInfoActivity_ViewBinding implements Unbinder {
  private RegDebitInfoActivity target;

  /**
   * These hold the views that carry click listeners, so unbind() can remove those listeners; two
   * of them, back and scan, have no matching field on the activity.
   */
  private View ivBankImgView;
  private View ivBankImgDelView;
  private View tvBankTypeView;
  private View tvBankPcaView;
  private View tvBankBranchView;
  private View rbNextView;
  private View ivBackView;
  private View ivScanBankIdView;

  public RegDebitInfoActivity_ViewBinding(RegDebitInfoActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must be
    // somewhere in the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public RegDebitInfoActivity_ViewBinding(final RegDebitInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.rlBankImg = Utils.findRequiredViewAsType(source, R.id.rl_bank_img, "field 'rlBankImg'", RelativeLayout.class);
    // findRequiredView throws if the id is missing from the layout, and castView then checks that
    // the view is an ImageView; the description string only appears in those error messages.
    view = Utils.findRequiredView(source, R.id.iv_bank_img, "field 'ivBankImg' and method 'onViewClicked'");
    target.ivBankImg = Utils.castView(view, R.id.iv_bank_img, "field 'ivBankImg'", ImageView.class);
    ivBankImgView = view;
    // Every listener in this constructor calls the same target.onViewClicked, so that method has
    // to tell the eight views apart by the id of the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bank_img_del, "field 'ivBankImgDel' and method 'onViewClicked'");
    target.ivBankImgDel = Utils.castView(view, R.id.iv_bank_img_del, "field 'ivBankImgDel'", ImageView.class);
    ivBankImgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etBankId = Utils.findRequiredViewAsType(source, R.id.et_bank_id, "field 'etBankId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_type, "field 'tvBankType' and method 'onViewClicked'");
    target.tvBankType = Utils.castView(view, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    tvBankTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_pca, "field 'tvBankPca' and method 'onViewClicked'");
    target.tvBankPca = Utils.castView(view, R.id.tv_bank_pca, "field 'tvBankPca'", TextView.class);
    tvBankPcaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_branch, "field 'tvBankBranch' and method 'onViewClicked'");
    target.tvBankBranch = Utils.castView(view, R.id.tv_bank_branch, "field 'tvBankBranch'", TextView.class);
    tvBankBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etBankBranch = Utils.findRequiredViewAsType(source, R.id.et_bank_branch, "field 'etBankBranch'", EditText.class);
    target.llBankPhone = Utils.findRequiredViewAsType(source, R.id.ll_bank_phone, "field 'llBankPhone'", LinearLayout.class);
    target.etBankPhone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'etBankPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_next, "field 'rbNext' and method 'onViewClicked'");
    target.rbNext = Utils.castView(view, R.id.rb_next, "field 'rbNext'", QMUIRoundButton.class);
    rbNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and scan views are looked up only so they can take clicks; the activity gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_bank_id, "method 'onViewClicked'");
    ivScanBankIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and this.target is cleared first, so a second unbind() call
    // hits the null check and throws IllegalStateException instead of clearing twice.
    RegDebitInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvUserInfo = null;
    target.rlBankImg = null;
    target.ivBankImg = null;
    target.ivBankImgDel = null;
    target.etBankId = null;
    target.tvBankType = null;
    target.tvBankPca = null;
    target.tvBankBranch = null;
    target.etBankBranch = null;
    target.llBankPhone = null;
    target.etBankPhone = null;
    target.rbNext = null;

    // Setting each listener to null drops the anonymous listener, which holds a reference to the
    // activity, so the views no longer keep the activity reachable.
    ivBankImgView.setOnClickListener(null);
    ivBankImgView = null;
    ivBankImgDelView.setOnClickListener(null);
    ivBankImgDelView = null;
    tvBankTypeView.setOnClickListener(null);
    tvBankTypeView = null;
    tvBankPcaView.setOnClickListener(null);
    tvBankPcaView = null;
    tvBankBranchView.setOnClickListener(null);
    tvBankBranchView = null;
    rbNextView.setOnClickListener(null);
    rbNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivScanBankIdView.setOnClickListener(null);
    ivScanBankIdView = null;
  }
}
