/*
 * Binds RegListActivity's views and click handlers from its layout, and clears them again on
 * unbind. The constructor fills the activity's four view fields and routes taps on iv_back and
 * rb_add to the activity's onClick. It keeps those two views so unbind can detach their listeners.
 */
package com.dalrodex.zmrapp.view.reg;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class RegListActivity_ViewBinding implements Unbinder {
  private RegListActivity target;

  private View rbAddViewRef;
  private View ivBackViewRef;

  public RegListActivity_ViewBinding(RegListActivity target) {
    // Binds against the activity's decor view, so every id must exist in the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegListActivity_ViewBinding(final RegListActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has another type, so a layout change
    // must keep these ids.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    View viewRb = Utils.findRequiredView(source, R.id.rb_add, "field 'rbAdd' and method 'onClick'");
    target.rbAdd = Utils.castView(viewRb, R.id.rb_add, "field 'rbAdd'", QMUIRoundButton.class);
    rbAddViewRef=viewRb;
    // The debouncing listener drops a second click that arrives right after the first, so a double
    // tap opens one screen rather than two.
    viewRb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View viewBack=Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackViewRef=viewBack;
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegListActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;
    target.rbAdd = null;

    rbAddViewRef.setOnClickListener(null);
    rbAddViewRef=null;
    ivBackViewRef.setOnClickListener(null);
    ivBackViewRef=null;
  }
}
