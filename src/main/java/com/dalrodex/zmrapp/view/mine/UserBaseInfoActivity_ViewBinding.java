/*
 * Binds UserBaseInfoActivity's views and its one click. The constructor looks up each required
 * view by id in the given root (the decor view by default) and assigns it to the activity's field,
 * casting it to the field's type. The back icon also gets a debounced listener. unbind nulls every
 * field and removes that listener, and it may run only once.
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

public class UserBaseInfoActivity_ViewBinding implements Unbinder {
  private UserBaseInfoActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field is cleared.
   */
  private View ivBlackView;

  public UserBaseInfoActivity_ViewBinding(UserBaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserBaseInfoActivity_ViewBinding(final UserBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target; its handler takes no view argument, so the
    // clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'mIvBlack' and method 'onViewClicked'");
    target.mIvBlack = Utils.castView(view, R.id.iv_black, "field 'mIvBlack'", ImageView.class);
    ivBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views only need typed lookups; a missing id fails here rather than later when
    // the reply is shown.
    target.mIvUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'mIvUserHeader'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'mTvUserLevel'", TextView.class);
    target.mTvUserLevelTwo = Utils.findRequiredViewAsType(source, R.id.tv_user_level_two, "field 'mTvUserLevelTwo'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    target.mTvRecommendCode = Utils.findRequiredViewAsType(source, R.id.tv_recommend_code, "field 'mTvRecommendCode'", TextView.class);
  }

  @Override
  public void unbind() {
    UserBaseInfoActivity target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mIvUserHeader = null;
    target.mTvUserName = null;
    target.mTvUserLevel = null;
    target.mTvUserLevelTwo = null;
    target.mTvUserPhone = null;
    target.mIvQrcode = null;
    target.mTvRecommendCode = null;

    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
  }
}
