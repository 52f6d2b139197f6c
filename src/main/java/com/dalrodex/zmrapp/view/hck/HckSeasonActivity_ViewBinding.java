/*
 * Generated ButterKnife binding that fills HckSeasonActivity's @BindView fields from its layout
 * and routes debounced taps on the back arrow to onClick. unbind reverses both and may be called
 * only once.
 */
package com.dalrodex.zmrapp.view.hck;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class HckSeasonActivity_ViewBinding implements Unbinder {
  private HckSeasonActivity target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set.
   */
  public HckSeasonActivity_ViewBinding(HckSeasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HckSeasonActivity_ViewBinding(final HckSeasonActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, findRequiredView throws, and the description names the
    // missing field and method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTitleWhiteRight = Utils.findRequiredViewAsType(source, R.id.tv_title_white_right, "field 'tvTitleWhiteRight'", TextView.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HckSeasonActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.tvTitleWhiteRight = null;
    target.rvCommonList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
