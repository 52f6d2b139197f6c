/*
 * Binds MerchantListThreeActivity's header views, its four tab boxes with their count labels, and
 * its ViewPager to the activity's fields. Taps on the four boxes and on the back icon go to the
 * activity's onClick(View). Views are looked up under a root view, and the clickable ones are also
 * kept in private fields so unbind can detach their listeners. unbind clears the activity's
 * fields, and it can run only once.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class MerchantListThreeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private MerchantListThreeActivity target;

  private View viewLlOne;

  private View viewLlTwo;

  private View viewLlThree;

  private View viewLlFour;

  private View viewIvBack;

  /**
   * The one-argument form uses the window's decor view as the root, so the activity's content view
   * must be set before this runs.
   */
  public MerchantListThreeActivity_ViewBinding(MerchantListThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantListThreeActivity_ViewBinding(final MerchantListThreeActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, throws IllegalStateException with the quoted
    // field name in the message.
    target.rlTopBg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rlTopBg'", RelativeLayout.class);
    // viewTopBg is declared as a plain View, so it needs no cast.
    target.viewTopBg = Utils.findRequiredView(source, R.id.view_top_bg, "field 'viewTopBg'");
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    // ll_one is both a field and a click source. The found View is cast for the field, kept in
    // viewLlOne for unbind, and given a debounced listener that calls onClick. The other three
    // boxes repeat this pattern.
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'll_one' and method 'onClick'");
    target.ll_one = Utils.castView(view, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    viewLlOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_one_num = Utils.findRequiredViewAsType(source, R.id.tv_one_num, "field 'tv_one_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'll_two' and method 'onClick'");
    target.ll_two = Utils.castView(view, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    viewLlTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_two_num = Utils.findRequiredViewAsType(source, R.id.tv_two_num, "field 'tv_two_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_three, "field 'll_three' and method 'onClick'");
    target.ll_three = Utils.castView(view, R.id.ll_three, "field 'll_three'", LinearLayout.class);
    viewLlThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_three_num = Utils.findRequiredViewAsType(source, R.id.tv_three_num, "field 'tv_three_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_four, "field 'll_four' and method 'onClick'");
    target.ll_four = Utils.castView(view, R.id.ll_four, "field 'll_four'", LinearLayout.class);
    viewLlFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_four_num = Utils.findRequiredViewAsType(source, R.id.tv_four_num, "field 'tv_four_num'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // iv_back has no field on the activity. It is bound only for its click, and viewIvBack is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantListThreeActivity target = this.target;
    // this.target is cleared before any other work, so a second call throws here instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTopBg = null;
    target.viewTopBg = null;
    target.ll_list = null;
    target.ll_one = null;
    target.tv_one_num = null;
    target.ll_two = null;
    target.tv_two_num = null;
    target.ll_three = null;
    target.tv_three_num = null;
    target.ll_four = null;
    target.tv_four_num = null;
    target.viewPager = null;

    // Each listener captures the activity. Removing them leaves the views with no reference back
    // to it, and then the private references are dropped.
    viewLlOne.setOnClickListener(null);
    viewLlOne = null;
    viewLlTwo.setOnClickListener(null);
    viewLlTwo = null;
    viewLlThree.setOnClickListener(null);
    viewLlThree = null;
    viewLlFour.setOnClickListener(null);
    viewLlFour = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
