// Generated code from Butter Knife. Do not modify!
package com.dalrodex.zmrapp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.CircleImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects MineFragment to the views under a given root. The constructor stores typed views in the
 * fragment's fields and gives each clickable view a listener that calls target.onViewClicked with
 * that view; unbind undoes both. source must already hold every id looked up here, and unbind may
 * run only once after the constructor.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind, where null means the bindings are
   * already gone.
   */
  private MineFragment target;

  /**
   * Each of these 19 fields keeps a view that received a click listener, only so unbind can remove
   * that listener. Views without a click handler are not kept here.
   */
  private View civUserHeaderView;

  private View ivMineMessageView;

  private View rlInventoryView;

  private View ivHomeServiceView;

  private View ivMineCodeView;

  private View rlCkdbView;

  private View rbUserLevel2View;

  private View llDwbqView;

  private View rlMyOrderView;

  private View rlTeamOrderView;

  private View rlServiceRuleView;

  private View rlSettingView;

  private View rlQdjlView;

  private View rlCertAuthView;

  private View rlKqzxView;

  private View rlAddressView;

  private View rlYsbshView;

  private View llYqhyView;

  private View rlPointCenterView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, before it is saved into its own field.
    View view;
    // Each clickable view that has a fragment field goes through four steps: find it, cast it into
    // the field, remember it for unbind, attach the listener.
    view = Utils.findRequiredView(source, R.id.civ_user_header, "field 'mCivUserHeader' and method 'onViewClicked'");
    // castView fails if the view is not a CircleImageView, so changing the widget type in the
    // layout needs the field type changed too.
    target.mCivUserHeader = Utils.castView(view, R.id.civ_user_header, "field 'mCivUserHeader'", CircleImageView.class);
    civUserHeaderView = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just passed
    // on; doClick is where the fragment's handler receives the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked, so the fragment tells the views apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and cast; nothing is kept for unbind.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_message, "field 'mIvMineMessage' and method 'onViewClicked'");
    target.mIvMineMessage = Utils.castView(view, R.id.iv_mine_message, "field 'mIvMineMessage'", ImageView.class);
    ivMineMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMineMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_message_num, "field 'mTvMineMessageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_inventory, "field 'mRlInventory' and method 'onViewClicked'");
    target.mRlInventory = Utils.castView(view, R.id.rl_inventory, "field 'mRlInventory'", RelativeLayout.class);
    rlInventoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_service, "field 'mIvHomeService' and method 'onViewClicked'");
    target.mIvHomeService = Utils.castView(view, R.id.iv_home_service, "field 'mIvHomeService'", ImageView.class);
    ivHomeServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_code, "field 'mIvMineCode' and method 'onViewClicked'");
    target.mIvMineCode = Utils.castView(view, R.id.iv_mine_code, "field 'mIvMineCode'", ImageView.class);
    ivMineCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlQyrz and rlInvoice are kept as fields but get no listener here.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvRecommendCode = Utils.findRequiredViewAsType(source, R.id.tv_recommend_code, "field 'mTvRecommendCode'", TextView.class);
    target.rlQyrz = Utils.findRequiredViewAsType(source, R.id.rl_qyrz, "field 'rlQyrz'", RelativeLayout.class);
    target.rlInvoice = Utils.findRequiredViewAsType(source, R.id.rl_invoice, "field 'rlInvoice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_ckdb, "field 'rlCkdb' and method 'onViewClicked'");
    target.rlCkdb = Utils.castView(view, R.id.rl_ckdb, "field 'rlCkdb'", RelativeLayout.class);
    rlCkdbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both progress bars, like the other plain fields, are reset to null in unbind.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.rlUserLevel2 = Utils.findRequiredViewAsType(source, R.id.rl_user_level2, "field 'rlUserLevel2'", RelativeLayout.class);
    target.ivUserLevel2 = Utils.findRequiredViewAsType(source, R.id.iv_user_level2, "field 'ivUserLevel2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rb_user_level2, "field 'rbUserLevel2' and method 'onViewClicked'");
    // rb_user_level2 is the only QMUIRoundButton bound here, and it is also clickable.
    target.rbUserLevel2 = Utils.castView(view, R.id.rb_user_level2, "field 'rbUserLevel2'", QMUIRoundButton.class);
    rbUserLevel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserLevelLeft = Utils.findRequiredViewAsType(source, R.id.tv_user_level_left, "field 'mTvUserLevelLeft'", TextView.class);
    target.mTvUserLevelRight = Utils.findRequiredViewAsType(source, R.id.tv_user_level_right, "field 'mTvUserLevelRight'", TextView.class);
    target.mTvUserLevelTwoLeft = Utils.findRequiredViewAsType(source, R.id.tv_user_level_two_left, "field 'mTvUserLevelTwoLeft'", TextView.class);
    target.mTvUserLevelTwoRight = Utils.findRequiredViewAsType(source, R.id.tv_user_level_two_right, "field 'mTvUserLevelTwoRight'", TextView.class);
    target.mTvInfoTwo = Utils.findRequiredViewAsType(source, R.id.tv_info_two, "field 'mTvInfoTwo'", TextView.class);
    target.pbTwo = Utils.findRequiredViewAsType(source, R.id.pb_two, "field 'pbTwo'", ProgressBar.class);
    // From here on, views are bound for clicks only. The fragment has no field for them and sees
    // them only as the argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_dwbq, "method 'onViewClicked'");
    llDwbqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_order, "method 'onViewClicked'");
    rlMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_team_order, "method 'onViewClicked'");
    rlTeamOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_rule, "method 'onViewClicked'");
    rlServiceRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qdjl, "method 'onViewClicked'");
    rlQdjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cert_auth, "method 'onViewClicked'");
    rlCertAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kqzx, "method 'onViewClicked'");
    rlKqzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ysbsh, "method 'onViewClicked'");
    rlYsbshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yqhy, "method 'onViewClicked'");
    llYqhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable view. Any new one needs its own saved field and matching lines in
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_point_center, "method 'onViewClicked'");
    rlPointCenterView = view;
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
    MineFragment target = this.target;
    // A second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front, so the check above catches every later call.
    this.target = null;

    // Drops the fragment's references to the views of the bound layout, so they can no longer be
    // reached through the fragment after this call.
    target.mCivUserHeader = null;
    target.rlTop = null;
    target.mIvMineMessage = null;
    target.mTvMineMessageNum = null;
    target.mRlInventory = null;
    target.mIvHomeService = null;
    target.mIvMineCode = null;
    target.mTvUserName = null;
    target.mTvRecommendCode = null;
    target.rlQyrz = null;
    target.rlInvoice = null;
    target.rlCkdb = null;
    target.mProgressBar = null;
    target.tvVersion = null;
    target.mTvInfo = null;
    target.rlUserLevel2 = null;
    target.ivUserLevel2 = null;
    target.rbUserLevel2 = null;
    target.mTvUserLevelLeft = null;
    target.mTvUserLevelRight = null;
    target.mTvUserLevelTwoLeft = null;
    target.mTvUserLevelTwoRight = null;
    target.mTvInfoTwo = null;
    target.pbTwo = null;

    // Each listener is an anonymous class that holds target. Removing it stops the views from
    // keeping the fragment reachable, and the saved view is then dropped too.
    civUserHeaderView.setOnClickListener(null);
    civUserHeaderView = null;
    ivMineMessageView.setOnClickListener(null);
    ivMineMessageView = null;
    rlInventoryView.setOnClickListener(null);
    rlInventoryView = null;
    ivHomeServiceView.setOnClickListener(null);
    ivHomeServiceView = null;
    ivMineCodeView.setOnClickListener(null);
    ivMineCodeView = null;
    rlCkdbView.setOnClickListener(null);
    rlCkdbView = null;
    rbUserLevel2View.setOnClickListener(null);
    rbUserLevel2View = null;
    llDwbqView.setOnClickListener(null);
    llDwbqView = null;
    rlMyOrderView.setOnClickListener(null);
    rlMyOrderView = null;
    rlTeamOrderView.setOnClickListener(null);
    rlTeamOrderView = null;
    rlServiceRuleView.setOnClickListener(null);
    rlServiceRuleView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlQdjlView.setOnClickListener(null);
    rlQdjlView = null;
    rlCertAuthView.setOnClickListener(null);
    rlCertAuthView = null;
    rlKqzxView.setOnClickListener(null);
    rlKqzxView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlYsbshView.setOnClickListener(null);
    rlYsbshView = null;
    llYqhyView.setOnClickListener(null);
    llYqhyView = null;
    rlPointCenterView.setOnClickListener(null);
    // After this line, every reference set in the constructor is null again, on both the fragment
    // and this object.
    rlPointCenterView = null;
  }
}
