// Generated code from Butter Knife. Do not modify!
package com.dalrodex.zmrapp.widget;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalrodex.zmrapp.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds a CommonBottomTwoListDialog's views in its layout and routes the close and confirm taps to
 * its onViewClicked. unbind undoes both and may run only once.
 */
public class CommonBottomTwoListDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CommonBottomTwoListDialog target;

  /**
   * Kept so unbind can detach the click listener even after the dialog's own field is cleared.
   */
  private View tvCloseView;

  private View tvConfirmView;

  @UiThread
  public CommonBottomTwoListDialog_ViewBinding(CommonBottomTwoListDialog target) {
    // The dialog itself serves as the root for the view lookups.
    this(target, target);
  }

  @UiThread
  public CommonBottomTwoListDialog_ViewBinding(final CommonBottomTwoListDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // in that message.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onViewClicked, passing the tapped view.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.rvListOne = Utils.findRequiredViewAsType(source, R.id.rv_list_one, "field 'rvListOne'", RecyclerView.class);
    target.rvListTwo = Utils.findRequiredViewAsType(source, R.id.rv_list_two, "field 'rvListTwo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonBottomTwoListDialog target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvTitle = null;
    target.tvConfirm = null;
    target.tvSubTitle = null;
    target.rvListOne = null;
    target.rvListTwo = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous listeners.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
