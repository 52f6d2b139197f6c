// Generated code from Butter Knife. Do not modify!
package com.dalrodex.zmrapp.view.team;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalrodex.zmrapp.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up PointTransferActivity's views, stores them in its fields, and sends clicks on iv_close,
 * rb_confirm, cv_user and iv_back to the one onViewClicked, which tells them apart by the View
 * passed in.
 */
public class PointTransferActivity_ViewBinding implements Unbinder {
  private PointTransferActivity target;

  /**
   * Click views are kept here only so unbind can remove their listeners.
   */
  private View ivCloseView;

  private View rbConfirmView;

  private View cvUserView;

  private View ivBackView;

  @UiThread
  public PointTransferActivity_ViewBinding(PointTransferActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up in the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointTransferActivity_ViewBinding(final PointTransferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is absent or the view
    // has another type, so the layout must contain every bound id.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    rbConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_user, "field 'cvUser' and method 'onViewClicked'");
    target.cvUser = Utils.castView(view, R.id.cv_user, "field 'cvUser'", CardView.class);
    cvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // iv_back has no field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    PointTransferActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.srlCommonRefresh = null;
    target.etNumber = null;
    target.ivClose = null;
    target.rbConfirm = null;
    target.cvUser = null;
    target.tvName = null;
    target.tvLeft = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous click listeners.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rbConfirmView.setOnClickListener(null);
    rbConfirmView = null;
    cvUserView.setOnClickListener(null);
    cvUserView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
