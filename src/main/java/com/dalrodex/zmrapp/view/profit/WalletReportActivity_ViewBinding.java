/*
 * Connects the wallet report screen's views to fields of its activity and sends taps on the back
 * button and four round buttons to the activity's single onViewClicked handler. The constructor
 * finds each required view in the source hierarchy by id and casts it to the field's type before
 * storing it in the target. For each clickable view it also attaches a debouncing listener and
 * keeps the view in a private field. unbind reverses this: it drops the target reference, nulls
 * every field it set, then detaches the five listeners through the kept views, and a second call
 * throws.
 */
package com.dalrodex.zmrapp.view.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;

public class WalletReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound fields; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private WalletReportActivity target;

  /**
   * Kept only so unbind can remove the listener, because the target's matching field has already
   * been nulled by then.
   */
  private View ivBackClickView;
  private View rbLeftClickView;
  private View rbRightClickView;
  private View rbPersonClickView;
  private View rbTeamClickView;

  /**
   * Binds against the activity's window decor view, so the layout must already be set or the
   * required-view lookups fail.
   */
  public WalletReportActivity_ViewBinding(WalletReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletReportActivity_ViewBinding(final WalletReportActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails the lookup, and the description string names the field and method in that
    // failure.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener ignores a click that arrives right after one it has just handled, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // The same pattern repeats for each round button; all five share onViewClicked, which has to
    // tell them apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.rb_left, "field 'rbLeft' and method 'onViewClicked'");
    target.rbLeft = Utils.castView(view, R.id.rb_left, "field 'rbLeft'", QMUIRoundButton.class);
    rbLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_right, "field 'rbRight' and method 'onViewClicked'");
    target.rbRight = Utils.castView(view, R.id.rb_right, "field 'rbRight'", QMUIRoundButton.class);
    rbRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_person, "field 'rbPerson' and method 'onViewClicked'");
    target.rbPerson = Utils.castView(view, R.id.rb_person, "field 'rbPerson'", QMUIRoundButton.class);
    rbPersonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_team, "field 'rbTeam' and method 'onViewClicked'");
    target.rbTeam = Utils.castView(view, R.id.rb_team, "field 'rbTeam'", QMUIRoundButton.class);
    rbTeamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a type-checked lookup and no listener, so unbind only clears their
    // fields.
    target.tvTrainer = Utils.findRequiredViewAsType(source, R.id.tv_trainer, "field 'tvTrainer'", TextView.class);
    target.tvLeader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'tvLeader'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.rl_pyj = Utils.findRequiredViewAsType(source, R.id.rl_pyj, "field 'rl_pyj'", RelativeLayout.class);
    target.tvPyjTitle = Utils.findRequiredViewAsType(source, R.id.tv_pyj_title, "field 'tvPyjTitle'", TextView.class);
    target.rl_ldj = Utils.findRequiredViewAsType(source, R.id.rl_ldj, "field 'rl_ldj'", RelativeLayout.class);
    target.tvLdjTitle = Utils.findRequiredViewAsType(source, R.id.tv_ldj_title, "field 'tvLdjTitle'", TextView.class);
    target.rl_fh = Utils.findRequiredViewAsType(source, R.id.rl_fh, "field 'rl_fh'", RelativeLayout.class);
    target.tvFhTitle = Utils.findRequiredViewAsType(source, R.id.tv_fh_title, "field 'tvFhTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is nulled before anything else, so this binding no longer holds the activity even
    // if a later step fails.
    WalletReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.rbLeft = null;
    target.tvDate = null;
    target.rbRight = null;
    target.tvPerson = null;
    target.rbPerson = null;
    target.tvTeam = null;
    target.rbTeam = null;
    target.tvTrainer = null;
    target.tvLeader = null;
    target.tvBonus = null;
    target.tvAll = null;
    target.tvSend = null;
    target.rl_pyj = null;
    target.tvPyjTitle = null;
    target.rl_ldj = null;
    target.tvLdjTitle = null;
    target.rl_fh = null;
    target.tvFhTitle = null;

    // Listeners are removed through the views kept at bind time, since the target's fields are
    // already null here.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    rbLeftClickView.setOnClickListener(null);
    rbLeftClickView = null;
    rbRightClickView.setOnClickListener(null);
    rbRightClickView = null;
    rbPersonClickView.setOnClickListener(null);
    rbPersonClickView = null;
    rbTeamClickView.setOnClickListener(null);
    rbTeamClickView = null;
  }
}
