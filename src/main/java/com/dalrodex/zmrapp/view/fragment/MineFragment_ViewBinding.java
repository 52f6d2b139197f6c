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

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view7f000096;

  private View view7f00013a;

  private View view7f000278;

  private View view7f000118;

  private View view7f000139;

  private View view7f000268;

  private View view7f000247;

  private View view7f0001b2;

  private View view7f00028a;

  private View view7f0002b5;

  private View view7f0002a2;

  private View view7f0002a3;

  private View view7f000296;

  private View view7f00025f;

  private View view7f000281;

  private View view7f00024f;

  private View view7f0002c9;

  private View view7f000211;

  private View view7f000293;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.civ_user_header, "field 'mCivUserHeader' and method 'onViewClicked'");
    target.mCivUserHeader = Utils.castView(view, R.id.civ_user_header, "field 'mCivUserHeader'", CircleImageView.class);
    view7f000096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_message, "field 'mIvMineMessage' and method 'onViewClicked'");
    target.mIvMineMessage = Utils.castView(view, R.id.iv_mine_message, "field 'mIvMineMessage'", ImageView.class);
    view7f00013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMineMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_message_num, "field 'mTvMineMessageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_inventory, "field 'mRlInventory' and method 'onViewClicked'");
    target.mRlInventory = Utils.castView(view, R.id.rl_inventory, "field 'mRlInventory'", RelativeLayout.class);
    view7f000278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_service, "field 'mIvHomeService' and method 'onViewClicked'");
    target.mIvHomeService = Utils.castView(view, R.id.iv_home_service, "field 'mIvHomeService'", ImageView.class);
    view7f000118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_code, "field 'mIvMineCode' and method 'onViewClicked'");
    target.mIvMineCode = Utils.castView(view, R.id.iv_mine_code, "field 'mIvMineCode'", ImageView.class);
    view7f000139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvRecommendCode = Utils.findRequiredViewAsType(source, R.id.tv_recommend_code, "field 'mTvRecommendCode'", TextView.class);
    target.rlQyrz = Utils.findRequiredViewAsType(source, R.id.rl_qyrz, "field 'rlQyrz'", RelativeLayout.class);
    target.rlInvoice = Utils.findRequiredViewAsType(source, R.id.rl_invoice, "field 'rlInvoice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_ckdb, "field 'rlCkdb' and method 'onViewClicked'");
    target.rlCkdb = Utils.castView(view, R.id.rl_ckdb, "field 'rlCkdb'", RelativeLayout.class);
    view7f000268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.rlUserLevel2 = Utils.findRequiredViewAsType(source, R.id.rl_user_level2, "field 'rlUserLevel2'", RelativeLayout.class);
    target.ivUserLevel2 = Utils.findRequiredViewAsType(source, R.id.iv_user_level2, "field 'ivUserLevel2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rb_user_level2, "field 'rbUserLevel2' and method 'onViewClicked'");
    target.rbUserLevel2 = Utils.castView(view, R.id.rb_user_level2, "field 'rbUserLevel2'", QMUIRoundButton.class);
    view7f000247 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_dwbq, "method 'onViewClicked'");
    view7f0001b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_order, "method 'onViewClicked'");
    view7f00028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_team_order, "method 'onViewClicked'");
    view7f0002b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_rule, "method 'onViewClicked'");
    view7f0002a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    view7f0002a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qdjl, "method 'onViewClicked'");
    view7f000296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cert_auth, "method 'onViewClicked'");
    view7f00025f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kqzx, "method 'onViewClicked'");
    view7f000281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    view7f00024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ysbsh, "method 'onViewClicked'");
    view7f0002c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yqhy, "method 'onViewClicked'");
    view7f000211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_point_center, "method 'onViewClicked'");
    view7f000293 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    view7f000096.setOnClickListener(null);
    view7f000096 = null;
    view7f00013a.setOnClickListener(null);
    view7f00013a = null;
    view7f000278.setOnClickListener(null);
    view7f000278 = null;
    view7f000118.setOnClickListener(null);
    view7f000118 = null;
    view7f000139.setOnClickListener(null);
    view7f000139 = null;
    view7f000268.setOnClickListener(null);
    view7f000268 = null;
    view7f000247.setOnClickListener(null);
    view7f000247 = null;
    view7f0001b2.setOnClickListener(null);
    view7f0001b2 = null;
    view7f00028a.setOnClickListener(null);
    view7f00028a = null;
    view7f0002b5.setOnClickListener(null);
    view7f0002b5 = null;
    view7f0002a2.setOnClickListener(null);
    view7f0002a2 = null;
    view7f0002a3.setOnClickListener(null);
    view7f0002a3 = null;
    view7f000296.setOnClickListener(null);
    view7f000296 = null;
    view7f00025f.setOnClickListener(null);
    view7f00025f = null;
    view7f000281.setOnClickListener(null);
    view7f000281 = null;
    view7f00024f.setOnClickListener(null);
    view7f00024f = null;
    view7f0002c9.setOnClickListener(null);
    view7f0002c9 = null;
    view7f000211.setOnClickListener(null);
    view7f000211 = null;
    view7f000293.setOnClickListener(null);
    view7f000293 = null;
  }
}
