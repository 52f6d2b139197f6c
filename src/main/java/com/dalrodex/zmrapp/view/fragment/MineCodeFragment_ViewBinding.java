/*
 * Connects MineCodeFragment to its layout. The constructor looks up four views into the fragment's
 * fields and attaches click listeners to five rows, each of which forwards to onViewClicked. It
 * keeps those rows so unbind can detach them. unbind clears the fields and listeners and may run
 * only once, since a second call finds target null and throws.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class MineCodeFragment_ViewBinding implements Unbinder {
  private MineCodeFragment target;

  /**
   * Held only so unbind can remove its listener; the other row fields below serve the same
   * purpose.
   */
  private View rlLdView;

  private View rlZfView;

  private View rlDlmmView;

  private View rlYsxyView;

  private View rbLogoutView;

  public MineCodeFragment_ViewBinding(final MineCodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ld, "method 'onViewClicked'");
    rlLdView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // does not send the same request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zf, "method 'onViewClicked'");
    rlZfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dlmm, "method 'onViewClicked'");
    rlDlmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ysxy, "method 'onViewClicked'");
    rlYsxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_logout, "method 'onViewClicked'");
    rbLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.rlTop = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.tvVersion = null;

    // Removing the listeners stops clicks from reaching the fragment after its views are released.
    rlLdView.setOnClickListener(null);
    rlLdView = null;
    rlZfView.setOnClickListener(null);
    rlZfView = null;
    rlDlmmView.setOnClickListener(null);
    rlDlmmView = null;
    rlYsxyView.setOnClickListener(null);
    rlYsxyView = null;
    rbLogoutView.setOnClickListener(null);
    rbLogoutView = null;
  }
}
