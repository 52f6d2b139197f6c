/*
 * Connects UserInfoActivity to its layout. It looks up each view by id, stores the eleven typed
 * views in the activity's fields, and sends clicks from six views to onViewClicked. Views with
 * handlers are also kept in this object, so unbind can later null the activity fields and detach
 * every listener.
 */
package com.dalrodex.zmrapp.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.CircleImageView;

/**
 * An instance lives from binding until unbind. target becoming null marks it as used up.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * These references exist only so unbind can remove the click listeners. The activity fields
   * alone would not cover rl_user_header, rl_user_auth or rl_user_my_code, which have no field.
   */
  private View blackView;
  private View callPhoneView;
  private View copyView;
  private View headerView;
  private View authView;
  private View myCodeView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent. castView then checks
    // that the view is an ImageView before storing it.
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'mIvBlack' and method 'onViewClicked'");
    target.mIvBlack = Utils.castView(view, R.id.iv_black, "field 'mIvBlack'", ImageView.class);
    blackView = view;
    // The debouncing listener drops rapid repeat taps, so one tap does not, for example, open the
    // picker sheet twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mTvUserAuthState = Utils.findRequiredViewAsType(source, R.id.tv_user_auth_state, "field 'mTvUserAuthState'", TextView.class);
    target.mTvUserRecommendCode = Utils.findRequiredViewAsType(source, R.id.tv_user_recommend_code, "field 'mTvUserRecommendCode'", TextView.class);
    // iv_user_my_code is bound as a field only. Taps in that row are handled by the
    // rl_user_my_code listener further down.
    target.mIvUserMyCode = Utils.findRequiredViewAsType(source, R.id.iv_user_my_code, "field 'mIvUserMyCode'", ImageView.class);
    target.mTvUserRecommendName = Utils.findRequiredViewAsType(source, R.id.tv_user_recommend_name, "field 'mTvUserRecommendName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_call_phone, "field 'ivUserCallPhone' and method 'onViewClicked'");
    target.ivUserCallPhone = Utils.castView(view, R.id.iv_user_call_phone, "field 'ivUserCallPhone'", ImageView.class);
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvUserRecommendPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_recommend_phone, "field 'mTvUserRecommendPhone'", TextView.class);
    target.mIvUserHeaderCode = Utils.findRequiredViewAsType(source, R.id.iv_user_header_code, "field 'mIvUserHeaderCode'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'onViewClicked'");
    target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The header row needs no field; only its click handler is wired.
    view = Utils.findRequiredView(source, R.id.rl_user_header, "method 'onViewClicked'");
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_auth, "method 'onViewClicked'");
    authView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_my_code, "method 'onViewClicked'");
    myCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvUserAuthState = null;
    target.mTvUserRecommendCode = null;
    target.mIvUserMyCode = null;
    target.mTvUserRecommendName = null;
    target.ivUserCallPhone = null;
    target.mTvUserRecommendPhone = null;
    target.mIvUserHeaderCode = null;
    target.ivCopy = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable after unbinding.
    blackView.setOnClickListener(null);
    blackView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    authView.setOnClickListener(null);
    authView = null;
    myCodeView.setOnClickListener(null);
    myCodeView = null;
  }
}
