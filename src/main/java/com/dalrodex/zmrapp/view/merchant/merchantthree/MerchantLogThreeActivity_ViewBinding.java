/*
 * Fills the activity's view fields and sends taps on iv_back to onClick through a
 * DebouncingOnClickListener, which ignores repeated taps in quick succession. The one-argument
 * constructor searches the window's decor view. unbind nulls the fields and removes the back
 * button's listener. ivBackView is kept only so that this removal is possible.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class MerchantLogThreeActivity_ViewBinding implements Unbinder {
  private MerchantLogThreeActivity target;

  private View ivBackView;

  public MerchantLogThreeActivity_ViewBinding(MerchantLogThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantLogThreeActivity_ViewBinding(final MerchantLogThreeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // This field only needs to be a View, so no typed cast is done.
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantLogThreeActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.viewLineBottom = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;

    // The anonymous listener holds target, so clearing it stops the back button from keeping the
    // activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
