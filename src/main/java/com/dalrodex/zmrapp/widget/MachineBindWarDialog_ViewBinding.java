/*
 * Connects MachineBindWarDialog's bound fields and click handler to the views in its layout, and
 * releases them again. The constructor looks up each id in the source view, fails if a view is
 * missing or has the wrong type, and stores the views on the dialog. Clicks on tv_next and
 * iv_close go to onViewClicked through ButterKnife's debouncing listeners, which drop rapid repeat
 * taps. unbind clears those fields and listeners, and it may run only once.
 */
package com.dalrodex.zmrapp.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class MachineBindWarDialog_ViewBinding implements Unbinder {
  private MachineBindWarDialog target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View tvNextView;
  private View ivCloseView;

  public MachineBindWarDialog_ViewBinding(MachineBindWarDialog target) {
    // The dialog itself is used as the view to search.
    this(target, target);
  }

  public MachineBindWarDialog_ViewBinding(final MachineBindWarDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'mTvContext'", TextView.class);
    target.mEpcNum = Utils.findRequiredViewAsType(source, R.id.epc_num, "field 'mEpcNum'", EditPhoneCode.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MachineBindWarDialog target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.mTvContext = null;
    target.mEpcNum = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
