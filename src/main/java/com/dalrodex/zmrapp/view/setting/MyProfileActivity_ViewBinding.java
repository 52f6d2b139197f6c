/*
 * Binds MyProfileActivity's title text to its field and sends back-icon clicks to onViewClicked
 * through a debouncing listener. The back view is kept so that unbind can remove its listener.
 * unbind clears the activity's field and this object's references, and throws if it is called a
 * second time.
 */
package com.dalrodex.zmrapp.view.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class MyProfileActivity_ViewBinding implements Unbinder {
  private MyProfileActivity target;

  private View ivBackView;

  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    // There is no field for the back icon, only the click method, so the view is used without a
    // cast.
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
  public void unbind() {
    MyProfileActivity target = this.target;
    // A second unbind fails here, because the first call nulls target before it clears anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;

    // Detaching the listener releases its reference to the activity through the captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
