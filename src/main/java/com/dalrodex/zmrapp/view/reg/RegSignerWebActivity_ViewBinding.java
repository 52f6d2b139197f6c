/*
 * Connects RegSignerWebActivity's annotated fields to views in its layout and routes clicks on the
 * two signature views and the back button to onViewClicked. The constructor fills the activity's
 * fields and attaches one debouncing listener per clickable view. It keeps those views so unbind
 * can detach the listeners and null out the fields. unbind may run only once.
 */
package com.dalrodex.zmrapp.view.reg;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class RegSignerWebActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind. That null is what marks the binding as already cleared.
   */
  private RegSignerWebActivity target;

  /**
   * Kept so unbind can remove their listeners. The back button has no field in the activity, so
   * this is its only reference.
   */
  private View ivSignerView;
  private View tvSignerView;
  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public RegSignerWebActivity_ViewBinding(RegSignerWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegSignerWebActivity_ViewBinding(final RegSignerWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted text names the field in that error.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_signer, "field 'tvSigner' and method 'onViewClicked'");
    target.tvSigner = Utils.castView(view, R.id.tv_signer, "field 'tvSigner'", TextView.class);
    tvSignerView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the signer
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_signer, "field 'ivSigner' and method 'onViewClicked'");
    target.ivSigner = Utils.castView(view, R.id.iv_signer, "field 'ivSigner'", ImageView.class);
    ivSignerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener only. The back button is not stored in any activity field.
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
    RegSignerWebActivity target = this.target;
    // A second call to unbind throws instead of dereferencing nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.llAll = null;
    target.mWebview = null;
    target.tvSigner = null;
    target.ivSigner = null;

    // Detaching the listeners stops the views from holding on to the activity through the
    // anonymous click handlers.
    tvSignerView.setOnClickListener(null);
    tvSignerView = null;
    ivSignerView.setOnClickListener(null);
    ivSignerView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
