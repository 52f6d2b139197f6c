/*
 * Binds MachineWarBindListActivity's title text view and routes clicks on the back view to its
 * onClick. The constructor looks the views up under a root view, and unbind later clears the field
 * and the listener so the activity and views are not held after teardown.
 */
package com.dalrodex.zmrapp.view.goods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class MachineWarBindListActivity_ViewBinding implements Unbinder {
  private MachineWarBindListActivity target;

  private View ivBackView;

  public MachineWarBindListActivity_ViewBinding(MachineWarBindListActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MachineWarBindListActivity_ViewBinding(final MachineWarBindListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Each tap on the back view is forwarded to target.onClick, which checks the id and finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MachineWarBindListActivity target = this.target;
    // unbind works once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
