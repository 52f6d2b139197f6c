/*
 * Connects RegInfoActivity's layout to its fields: the constructor finds the title, the header
 * step views and the pager by id, and routes clicks on the back button to the activity's onClick.
 * The back view is kept in this binder so unbind() can remove its listener. unbind() nulls the
 * activity's fields and may be called only once per binder.
 */
package com.dalrodex.zmrapp.view.reg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.NoScrollViewPager;

public class RegInfoActivity_ViewBinding implements Unbinder {
  private RegInfoActivity target;

  private View ivBackView;

  public RegInfoActivity_ViewBinding(RegInfoActivity target) {
    // Searches from the window's decor view, so each required id must be in the activity's whole
    // view tree, and a missing one throws.
    this(target, target.getWindow().getDecorView());
  }

  public RegInfoActivity_ViewBinding(final RegInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
    target.ivIconOne1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_one1, "field 'ivIconOne1'", ImageView.class);
    target.ivIconOne2 = Utils.findRequiredViewAsType(source, R.id.iv_icon_one2, "field 'ivIconOne2'", ImageView.class);
    target.ivIconOne3 = Utils.findRequiredViewAsType(source, R.id.iv_icon_one3, "field 'ivIconOne3'", ImageView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.ivIconTwo1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_two1, "field 'ivIconTwo1'", ImageView.class);
    target.ivIconTwo2 = Utils.findRequiredViewAsType(source, R.id.iv_icon_two2, "field 'ivIconTwo2'", ImageView.class);
    target.ivIconTwo3 = Utils.findRequiredViewAsType(source, R.id.iv_icon_two3, "field 'ivIconTwo3'", ImageView.class);
    target.tvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tvTitleThree'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    // The back button is looked up only to take clicks; the activity has no field for it, which is
    // why this binder keeps it in ivBackView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields makes any second unbind() call fail the null check
    // with IllegalStateException.
    RegInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvTitleOne = null;
    target.ivIconOne1 = null;
    target.ivIconOne2 = null;
    target.ivIconOne3 = null;
    target.tvTitleTwo = null;
    target.ivIconTwo1 = null;
    target.ivIconTwo2 = null;
    target.ivIconTwo3 = null;
    target.tvTitleThree = null;
    target.viewPager = null;

    // Removing the listener drops its reference to the activity, so the view no longer keeps the
    // activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
