/*
 * Butter Knife binding for RegSignerActivity: the constructor looks up the title and palette views
 * and wires three click targets to onViewClicked, and unbind reverses all of it. The one-argument
 * constructor searches the window's decor view.
 */
package com.dalrodex.zmrapp.view.reg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.PaletteView;

public class RegSignerActivity_ViewBinding implements Unbinder {
  private RegSignerActivity target;

  private View ivBackView;

  private View rbResetView;

  private View rbConfirmView;

  public RegSignerActivity_ViewBinding(RegSignerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegSignerActivity_ViewBinding(final RegSignerActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the view id is absent or of the wrong type, naming the field
    // or method in the message.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.mPaletteView = Utils.findRequiredViewAsType(source, R.id.pv_signer, "field 'mPaletteView'", PaletteView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Each listener extends DebouncingOnClickListener, which ignores a tap arriving while the
    // previous one is still being handled before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_reset, "method 'onViewClicked'");
    rbResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_confirm, "method 'onViewClicked'");
    rbConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared here; listeners are then removed so the
    // views no longer hold the activity.
    RegSignerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.mPaletteView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rbResetView.setOnClickListener(null);
    rbResetView = null;
    rbConfirmView.setOnClickListener(null);
    rbConfirmView = null;
  }
}
