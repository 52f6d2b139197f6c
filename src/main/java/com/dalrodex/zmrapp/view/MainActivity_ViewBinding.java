/*
 * Connects MainActivity's four view fields to the views with matching ids, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view. Each lookup throws if
 * the view is missing or has the wrong type, naming the quoted field in the message.
 */
package com.dalrodex.zmrapp.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalrodex.zmrapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mLlFrameLayout = Utils.findRequiredViewAsType(source, R.id.ll_frameLayout, "field 'mLlFrameLayout'", FrameLayout.class);
    target.navigationViewPwd = Utils.findRequiredViewAsType(source, R.id.navigation_view_pwd, "field 'navigationViewPwd'", BottomNavigationView.class);
    target.navigationViewCode = Utils.findRequiredViewAsType(source, R.id.navigation_view_code, "field 'navigationViewCode'", BottomNavigationView.class);
    target.navigationViewWar = Utils.findRequiredViewAsType(source, R.id.navigation_view_war, "field 'navigationViewWar'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding is allowed only once. target is set to null right after this check, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views; any later use of them in
    // MainActivity sees null.
    target.mLlFrameLayout = null;
    target.navigationViewPwd = null;
    target.navigationViewCode = null;
    target.navigationViewWar = null;
  }
}
