/*
 * Binds the MerchantCertifiedActivity view fields to the views with matching ids under a root
 * view, and routes back icon clicks to the activity's onClick. unbind clears every field and the
 * listener again. Unbind can be called only once.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.NoScrollViewPager;

public class MerchantCertifiedActivity_ViewBinding implements Unbinder {
  private MerchantCertifiedActivity target;

  private View ivBackView;

  /**
   * The window's decor view serves as the root, so the lookup searches the whole activity layout.
   */
  public MerchantCertifiedActivity_ViewBinding(MerchantCertifiedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantCertifiedActivity_ViewBinding(final MerchantCertifiedActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept so that unbind can remove its listener.
    ivBackView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so goBack
    // does not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
    target.ivIconOne = Utils.findRequiredViewAsType(source, R.id.iv_icon_one, "field 'ivIconOne'", ImageView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.ivIconTwo = Utils.findRequiredViewAsType(source, R.id.iv_icon_two, "field 'ivIconTwo'", ImageView.class);
    target.tvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tvTitleThree'", TextView.class);
    target.ivIconThree = Utils.findRequiredViewAsType(source, R.id.iv_icon_three, "field 'ivIconThree'", ImageView.class);
    target.tvTitleFour = Utils.findRequiredViewAsType(source, R.id.tv_title_four, "field 'tvTitleFour'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MerchantCertifiedActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call fails instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.tvTitleOne = null;
    target.ivIconOne = null;
    target.tvTitleTwo = null;
    target.ivIconTwo = null;
    target.tvTitleThree = null;
    target.ivIconThree = null;
    target.tvTitleFour = null;
    target.viewPager = null;

    // Removing the listener stops the view from holding a reference to the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
